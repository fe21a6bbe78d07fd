/*
 * Fills the three @BindView fields of NewCommentActivity when ButterKnife.bind runs: the comment
 * text box, the loading overlay and the progress bar. The one-argument constructor searches the
 * window's decor view, and each lookup is required, so a missing view or one of another type fails
 * binding immediately. unbind nulls all three fields and drops its target, so a second call throws
 * IllegalStateException.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class NewCommentActivity_ViewBinding implements Unbinder {
  private NewCommentActivity target;

  @UiThread
  public NewCommentActivity_ViewBinding(NewCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommentActivity_ViewBinding(NewCommentActivity target, View source) {
    this.target = target;

    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.newCommentAct_editTextComment, "field 'editTextComment'", EditText.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayNewCommentAct, "field 'layLoading'", ConstraintLayout.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.newCommentAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextComment = null;
    target.layLoading = null;
    target.smoothProgressBar = null;
  }
}
