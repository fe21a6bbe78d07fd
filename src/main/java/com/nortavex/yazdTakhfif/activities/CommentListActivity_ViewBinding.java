/*
 * Finds the comment list screen's seven views in a root view and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor passes the
 * window's decor view as that root, so every lookup searches the whole window. Unbind may run only
 * once per binding, and after it the activity's view fields are null.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class CommentListActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    // A lookup throws an exception naming the quoted field if the id is absent from source or the
    // view has another class. Binding then stops at that line, with the earlier fields already
    // set.
    target.txtViewNoTextFound = Utils.findRequiredViewAsType(source, R.id.commentListAct_txtNoTextFound, "field 'txtViewNoTextFound'", TextView.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayCommentListAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.commentListAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
    target.imgBackToolbar = Utils.findRequiredViewAsType(source, R.id.questionAndAnswerAct_imgBackToolbar, "field 'imgBackToolbar'", ImageButton.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.questionAndAnswerAct_txtToolbat, "field 'txtToolbar'", TextView.class);
    target.textTitlePage = Utils.findRequiredViewAsType(source, R.id.questionAndAnswerAct_layTitle_textTitle, "field 'textTitlePage'", TextView.class);
    target.recyclerCommentList = Utils.findRequiredViewAsType(source, R.id.commentList_recycelerView, "field 'recyclerCommentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewNoTextFound = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
    target.imgBackToolbar = null;
    target.txtToolbar = null;
    target.textTitlePage = null;
    target.recyclerCommentList = null;
  }
}
