/*
 * Fills the two @BindView text fields of MapViewActivity when ButterKnife.bind runs. The
 * one-argument constructor searches the window's decor view, and each lookup is required, so a
 * missing view or one of the wrong type fails binding at once. unbind nulls both fields and drops
 * its target, so a second call throws IllegalStateException.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  private MapViewActivity target;

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.mapViewAct_txtTitle, "field 'txtTitle'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.mapViewAct_txtAddress, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAddress = null;
  }
}
