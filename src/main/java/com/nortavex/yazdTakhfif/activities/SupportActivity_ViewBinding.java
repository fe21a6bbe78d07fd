/*
 * Binds SupportActivity's call, email and failure-report buttons into its fields by id and
 * releases them on unbind. The search starts at the window's decor view unless a root view is
 * given. Each lookup throws when the id is missing or the view is not a Button. unbind throws if
 * called a second time, because it clears its target first.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // The layout must already be set, since the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.btnCalling = Utils.findRequiredViewAsType(source, R.id.supportFragment_btnCalling, "field 'btnCalling'", Button.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.supportFragment_btnEmail, "field 'btnEmail'", Button.class);
    target.btnFailureReport = Utils.findRequiredViewAsType(source, R.id.supportFragment_btnFailureReport, "field 'btnFailureReport'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the activity's button fields read as null, so any click handling that touches
    // them must not run after unbind.
    target.btnCalling = null;
    target.btnEmail = null;
    target.btnFailureReport = null;
  }
}
