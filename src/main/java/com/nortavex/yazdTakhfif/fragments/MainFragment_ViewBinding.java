/*
 * Copies the six views of MainFragment's layout into its bound fields and clears them again. The
 * constructor looks up each id in source through findRequiredViewAsType, which fails when a view
 * is missing or of another type. unbind nulls every field and drops the fragment reference, so the
 * bindings can be cleared only once.
 */
package com.nortavex.yazdTakhfif.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentMainRecycler, "field 'recyclerView'", RecyclerView.class);
    target.loadingFooterView = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayMainFragment, "field 'loadingFooterView'", ConstraintLayout.class);
    target.swipeRefreshLayoutMainFragment = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutMainFragment, "field 'swipeRefreshLayoutMainFragment'", SwipeRefreshLayout.class);
    target.radioGroupSuggestion = Utils.findRequiredViewAsType(source, R.id.FragmentMainSuggestionsRadioGroup, "field 'radioGroupSuggestion'", RadioGroup.class);
    target.btnReloadPage = Utils.findRequiredViewAsType(source, R.id.fragmentMain_btnReloadPage, "field 'btnReloadPage'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.mainFragment_smoothProgressBar, "field 'progressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingFooterView = null;
    target.swipeRefreshLayoutMainFragment = null;
    target.radioGroupSuggestion = null;
    target.btnReloadPage = null;
    target.progressBar = null;
  }
}
