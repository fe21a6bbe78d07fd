/*
 * Binds an AboutUsFragment's text view and scroll view from a root view, and clears them again.
 * The constructor throws when either view is absent or of the wrong type. unbind may run only
 * once.
 */
package com.nortavex.yazdTakhfif.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.txt_about_us = Utils.findRequiredViewAsType(source, R.id.fragmentAboutUsTextAboutUs, "field 'txt_about_us'", TextView.class);
    target.scrollTextAbout = Utils.findRequiredViewAsType(source, R.id.aboutUsFragment_scrollView, "field 'scrollTextAbout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views.
    target.txt_about_us = null;
    target.scrollTextAbout = null;
  }
}
