/*
 * Connects YourCouponActivity's view fields to the views with matching ids and clears them again
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is
 * absent or the view has another type, using the quoted field name in its message. The
 * one-argument constructor searches the whole window; the two-argument one searches a given root.
 * unbind works once: a second call throws IllegalStateException because the target has already
 * been set to null.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavex.yazdTakhfif.R;

public class YourCouponActivity_ViewBinding implements Unbinder
{
    /**
     * The activity whose fields are filled; null after unbind, which is how a repeat unbind is
     * detected.
     */
    private YourCouponActivity target;

    @UiThread
    public YourCouponActivity_ViewBinding(YourCouponActivity target)
    {
        // Uses the window's decor view as the search root so every view in the activity can be
        // found.
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public YourCouponActivity_ViewBinding(YourCouponActivity target, View source)
    {
        this.target = target;

        // The quoted field name only labels the error raised when the view is missing or has
        // another type.
        target.textToolbar = Utils.findRequiredViewAsType(source, R.id.yourCouponAct_textToolbar,
                "field 'textToolbar'", TextView.class);
        target.textTitleCoupon = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_layQurCode_textTitleCoupon, "field 'textTitleCoupon'", TextView.class);
        target.imgQurCode = Utils.findRequiredViewAsType(source, R.id.yourCouponAct_layQurCode_imgQurCode,
                "field 'imgQurCode'", ImageView.class);
        target.textYourCode = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_layQurCode_textYourCode, "field 'textYourCode'", TextView.class);
        target.textViewYourCode = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_layQurCode_textViewYourCode, "field 'textViewYourCode'", TextView.class);
        target.textViewValidityDuration = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_layMapView_textViewValidityDuration, "field 'textViewValidityDuration'",
                TextView.class);
        target.textNumbericValidityDuration = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_layMapView_textNumbericValidityDuration,
                "field 'textNumbericValidityDuration'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_layMapView_textAddress, "field 'textAddress'", TextView.class);
        target.btnLoadDetailsCoupon = Utils.findRequiredViewAsType(source,
                R.id.yourCouponAct_btnSeeMor, "field 'btnLoadDetailsCoupon'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copied to a local so the fields can still be cleared after this.target is set to null
        // below.
        YourCouponActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so the check above rejects any later call.
        this.target = null;

        // Dropping these references lets the activity stop holding its views once unbound.
        target.textToolbar = null;
        target.textTitleCoupon = null;
        target.imgQurCode = null;
        target.textYourCode = null;
        target.textViewYourCode = null;
        target.textViewValidityDuration = null;
        target.textNumbericValidityDuration = null;
        target.textAddress = null;
        target.btnLoadDetailsCoupon = null;
    }
}
