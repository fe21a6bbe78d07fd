/*
 * Binds the views of a ProductActivity's layout to that activity's fields, and clears them again.
 * The constructors look up each view by id under a root view and store it in the matching field of
 * the target. The one-argument constructor uses the window's decor view as that root. unbind()
 * later sets every one of those fields to null and drops the held target. The target is used once:
 * it is bound at construction and can be unbound only one time.
 */
package com.nortavex.yazdTakhfif.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.nortavex.yazdTakhfif.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Implements Unbinder, so the activity can keep this object and call unbind() to release every
 * view reference it was given.
 */
public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(); unbind() reads a null here as proof that it
   * already ran.
   */
  private ProductActivity target;

  /**
   * The window's decor view is the root of everything shown in the activity, so any id from the
   * content layout can be found under it. This means the activity must have called setContentView
   * first; otherwise each required lookup below fails.
   */
  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id below is searched under. It may be a narrower view than the
   * decor view, as long as it contains all of these ids.
   */
  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    // The target is stored before any lookup, so the field assignments below and unbind() both
    // refer to the same activity.
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
    // id is absent under source or the view is not of the given class. A layout edit that removes
    // or retypes any of these views therefore fails here, at bind time, rather than with a null
    // later in the activity.
    target.imgBtnAddToFavorite = Utils.findRequiredViewAsType(source, R.id.productAct_imgBtnAddToFavorite, "field 'imgBtnAddToFavorite'", ImageButton.class);
    target.textTitleViewAct = Utils.findRequiredViewAsType(source, R.id.productAct_textTilteAct, "field 'textTitleViewAct'", TextView.class);
    target.smoothProgressBar = Utils.findRequiredViewAsType(source, R.id.productAct_smoothProgressBar, "field 'smoothProgressBar'", SmoothProgressBar.class);
    // toolBarLayout, loadingView, layBuyInScroller and layBuyDownPage are all bound as
    // ConstraintLayout. Their layout elements must be that class or a subclass of it.
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.productAct_layoutToolbarTransparent, "field 'toolBarLayout'", ConstraintLayout.class);
    // Bound as RecyclerView from the support library, matching the android.support import. A
    // layout that declares another RecyclerView class fails the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productAct_recyclerRelatedDiscount, "field 'recyclerView'", RecyclerView.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.productActivity_sliderImg, "field 'sliderLayout'", SliderLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingRelativeLayProductAct, "field 'loadingView'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.productAct_scrollView, "field 'scrollView'", ScrollView.class);
    target.layBuyInScroller = Utils.findRequiredViewAsType(source, R.id.productAct_layoutBuyGreen, "field 'layBuyInScroller'", ConstraintLayout.class);
    target.layBuyDownPage = Utils.findRequiredViewAsType(source, R.id.productAct_layoutBuyDownOfPage, "field 'layBuyDownPage'", ConstraintLayout.class);
    // From here on, most of the bindings are plain TextViews. Any TextView subclass in the layout,
    // such as a Button, also passes the type check.
    target.textTitleProduct = Utils.findRequiredViewAsType(source, R.id.productAct_textTitle, "field 'textTitleProduct'", TextView.class);
    target.textCuntSold = Utils.findRequiredViewAsType(source, R.id.productAct_textCountSold, "field 'textCuntSold'", TextView.class);
    target.txtInputYourPrice = Utils.findRequiredViewAsType(source, R.id.productAct_textPrice, "field 'txtInputYourPrice'", TextView.class);
    target.txtSold = Utils.findRequiredViewAsType(source, R.id.productAct_txtSold, "field 'txtSold'", TextView.class);
    target.txtRealValue = Utils.findRequiredViewAsType(source, R.id.productAct_textRealValue, "field 'txtRealValue'", TextView.class);
    target.txtYourPrice = Utils.findRequiredViewAsType(source, R.id.productAct_txtYourPayment, "field 'txtYourPrice'", TextView.class);
    target.txtSecondPersian = Utils.findRequiredViewAsType(source, R.id.productAct_txtSecondPersian, "field 'txtSecondPersian'", TextView.class);
    target.txtMinPersian = Utils.findRequiredViewAsType(source, R.id.productAct_txtMinPersian, "field 'txtMinPersian'", TextView.class);
    target.txtHourPersian = Utils.findRequiredViewAsType(source, R.id.productAct_txtHourPersian, "field 'txtHourPersian'", TextView.class);
    target.txtDayPersian = Utils.findRequiredViewAsType(source, R.id.productAct_txtDayPersian, "field 'txtDayPersian'", TextView.class);
    target.textFeaturesTitle = Utils.findRequiredViewAsType(source, R.id.productAct_textFeaturesTitle, "field 'textFeaturesTitle'", TextView.class);
    target.txtDateOfUse = Utils.findRequiredViewAsType(source, R.id.productAct_txtDateOfUse, "field 'txtDateOfUse'", TextView.class);
    target.textHighlightsIntro = Utils.findRequiredViewAsType(source, R.id.productAct_textHighlightsIntro, "field 'textHighlightsIntro'", TextView.class);
    target.textUtilExplanation = Utils.findRequiredViewAsType(source, R.id.productAct_textUtilExplanation, "field 'textUtilExplanation'", TextView.class);
    target.TextTitleAddressName = Utils.findRequiredViewAsType(source, R.id.productAct_TextTitleAddressName, "field 'TextTitleAddressName'", TextView.class);
    target.textCompleteAddress = Utils.findRequiredViewAsType(source, R.id.productAct_textCompleteAddress, "field 'textCompleteAddress'", TextView.class);
    target.txtTellPhone = Utils.findRequiredViewAsType(source, R.id.productAct_textTellphone, "field 'txtTellPhone'", TextView.class);
    target.txtTitleRelated = Utils.findRequiredViewAsType(source, R.id.productAct_txtTitleRelated, "field 'txtTitleRelated'", TextView.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.productAct_textSecond, "field 'txtSecond'", TextView.class);
    target.txtMinouts = Utils.findRequiredViewAsType(source, R.id.productAct_textMinouts, "field 'txtMinouts'", TextView.class);
    target.txtHour = Utils.findRequiredViewAsType(source, R.id.productAct_textHour, "field 'txtHour'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.productAct_textDay, "field 'txtDay'", TextView.class);
    target.txtDateStart = Utils.findRequiredViewAsType(source, R.id.productAct_textDateStart, "field 'txtDateStart'", TextView.class);
    target.txtDateEnd = Utils.findRequiredViewAsType(source, R.id.productAct_textDateEnd, "field 'txtDateEnd'", TextView.class);
    target.textPurchasePriceBefore = Utils.findRequiredViewAsType(source, R.id.productAct_textPurchasePriceBefore, "field 'textPurchasePriceBefore'", TextView.class);
    target.textPurchasePriceAfter = Utils.findRequiredViewAsType(source, R.id.productAct_textPurchasePriceAfter, "field 'textPurchasePriceAfter'", TextView.class);
    target.textBuyTitleLayoutBuy = Utils.findRequiredViewAsType(source, R.id.productAct_textBuyTitleLayoutBuy, "field 'textBuyTitleLayoutBuy'", TextView.class);
    // These three fields take the views under the productAct_layDownPage_ ids. They parallel the
    // three just above, which are bound to the in-scroll ids, so each purchase text exists twice:
    // once inside the scroller and once in the layout at the bottom of the page.
    target.textPurchasePriceBeforeLAyDown = Utils.findRequiredViewAsType(source, R.id.productAct_layDownPage_textPurchasePriceBefore, "field 'textPurchasePriceBeforeLAyDown'", TextView.class);
    target.textPurchasePriceAfterLayDown = Utils.findRequiredViewAsType(source, R.id.productAct_layDownPage_textPurchasePriceAfter, "field 'textPurchasePriceAfterLayDown'", TextView.class);
    target.textBuyTitleLayoutBuyLayDown = Utils.findRequiredViewAsType(source, R.id.productAct_layDownPage_textBuyTitleLayoutBuy, "field 'textBuyTitleLayoutBuyLayDown'", TextView.class);
    target.txtSeparatorFeatures = Utils.findRequiredViewAsType(source, R.id.productAct_txtSeparatorFeatures, "field 'txtSeparatorFeatures'", TextView.class);
    target.txtCorditTitleSeparator = Utils.findRequiredViewAsType(source, R.id.productAct_txtCorditTitleSeparator, "field 'txtCorditTitleSeparator'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.productAct_txtFrom, "field 'txtFrom'", TextView.class);
    target.txtUntil = Utils.findRequiredViewAsType(source, R.id.productAct_txtUntil, "field 'txtUntil'", TextView.class);
    // The three buttons are required to be Button or a subclass of it. A plain TextView with the
    // same id would fail the lookup.
    target.btnMoreDate = Utils.findRequiredViewAsType(source, R.id.productAct_btnMoreDate, "field 'btnMoreDate'", Button.class);
    target.btnGuestionAndAnswer = Utils.findRequiredViewAsType(source, R.id.productAct_btnGuestionAndAnswer, "field 'btnGuestionAndAnswer'", Button.class);
    target.btnMoreFeatures = Utils.findRequiredViewAsType(source, R.id.productAct_BtnMoreFeatures, "field 'btnMoreFeatures'", Button.class);
    // The lookup uses the id progressBar1 exactly as it stands. Renaming that id in the layout
    // breaks this line.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.textProgressbar = Utils.findRequiredViewAsType(source, R.id.productAct_textProgressbar, "field 'textProgressbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is refused even if this call is
    // still running.
    this.target = null;

    // Every field set in the constructor is nulled here. After this, the activity holds no views
    // from this binding, and using any of these fields gives a NullPointerException. A field added
    // to the constructor must also be added to this list.
    target.imgBtnAddToFavorite = null;
    target.textTitleViewAct = null;
    target.smoothProgressBar = null;
    target.toolBarLayout = null;
    target.recyclerView = null;
    target.sliderLayout = null;
    target.loadingView = null;
    target.scrollView = null;
    target.layBuyInScroller = null;
    target.layBuyDownPage = null;
    target.textTitleProduct = null;
    target.textCuntSold = null;
    target.txtInputYourPrice = null;
    target.txtSold = null;
    target.txtRealValue = null;
    target.txtYourPrice = null;
    target.txtSecondPersian = null;
    target.txtMinPersian = null;
    target.txtHourPersian = null;
    target.txtDayPersian = null;
    target.textFeaturesTitle = null;
    target.txtDateOfUse = null;
    target.textHighlightsIntro = null;
    target.textUtilExplanation = null;
    target.TextTitleAddressName = null;
    target.textCompleteAddress = null;
    target.txtTellPhone = null;
    target.txtTitleRelated = null;
    target.txtSecond = null;
    target.txtMinouts = null;
    target.txtHour = null;
    target.txtDay = null;
    target.txtDateStart = null;
    target.txtDateEnd = null;
    target.textPurchasePriceBefore = null;
    target.textPurchasePriceAfter = null;
    target.textBuyTitleLayoutBuy = null;
    target.textPurchasePriceBeforeLAyDown = null;
    target.textPurchasePriceAfterLayDown = null;
    target.textBuyTitleLayoutBuyLayDown = null;
    target.txtSeparatorFeatures = null;
    target.txtCorditTitleSeparator = null;
    target.txtFrom = null;
    target.txtUntil = null;
    target.btnMoreDate = null;
    target.btnGuestionAndAnswer = null;
    target.btnMoreFeatures = null;
    target.progressBar = null;
    target.textProgressbar = null;
  }
}
