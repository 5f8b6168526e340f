/*
 * Shows the coupon offer and passes the buyer's choices to PostAuthCouponPresenter. The
 * constructor injects the presenter. onFinishInflate then binds the child views, wires the X glyph
 * and the two buttons to presenter calls, and registers a one-time measurement pass that enlarges
 * the coupon ribbon when the claim button comes out short. After that it hands itself to the
 * presenter, which fills in the total, subtitle and ribbon text through the package setters.
 * Detaching from the window releases the view from the presenter.
 */
package com.squareup.ui.buyer.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marketfont.MarketButton;
import com.squareup.ui.CouponRibbonView;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.Views;
import com.squareup.widgets.ScalingTextView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

public class PostAuthCouponView extends LinearLayout implements HasSpot, HandlesBack {
  @Inject PostAuthCouponPresenter presenter;

  /**
   * Minimum button height in pixels, taken from the marin_min_height dimension and compared with
   * the claim button's measured height.
   */
  private final int minButtonHeight;

  private BuyerNohoActionBar buyerActionBar;
  private ScalingTextView claimButton;
  private MarketButton cancelButton;
  private TextView title;
  private CouponRibbonView ribbon;
  private LinearLayout content;

  public PostAuthCouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    minButtonHeight = context.getResources()
        .getDimensionPixelOffset(com.squareup.marin.R.dimen.marin_min_height);
    // Injection happens in the constructor, so the presenter is already set when onFinishInflate
    // uses it.
    Components.component(context, PostAuthCouponScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run first, because every step below dereferences the bound child views.
    bindViews();

    // The return value of onBackPressed is ignored here; the lambda returns Unit as the action bar
    // callback requires.
    buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
      presenter.onBackPressed();
      return Unit.INSTANCE;
    });

    // The debounced listener keeps rapid repeat taps from claiming the coupon more than once.
    claimButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        presenter.claimCoupon();
      }
    });

    cancelButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View v) {
        presenter.doNotClaimCoupon();
      }
    });

    // When the claim button measures shorter than the minimum height, scale the ribbon to the
    // space left after padding, a minimum-height button and one line of title.
    Views.waitForMeasure(this, (view, width, height) -> {
      // Example: content 600 px tall with 16 px top and bottom padding, a 48 px minimum button
      // with 8 px of margins, a 40 px title line with 8 px of margins gives fixedHeight 136. With
      // a 200 px ribbon, growBy is (600 - 136) / 200 = 2.32.
      if (claimButton.getMeasuredHeight() < minButtonHeight) {
        int fixedHeight = content.getPaddingBottom() + content.getPaddingTop()
            + minButtonHeight + Views.getVerticalMargins(claimButton)
            + title.getLineHeight() + Views.getVerticalMargins(title);
        // The float cast keeps the division from truncating; integer division would turn 464 / 200
        // into 2.
        float growBy = (content.getMeasuredHeight() - fixedHeight) / (float) ribbon.getMeasuredHeight();
        ribbon.growBy(growBy);
      }
    });

    // Called last so that when the presenter's onLoad runs the setters, the views are bound and
    // the listeners are in place.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the view before calling the superclass, so the presenter stops using this view as it
    // leaves the window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override
  public Spot getSpot(Context context) {
    // Always returns BUYER_RIGHT, whatever Context is passed in.
    return BuyerSpots.BUYER_RIGHT;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setTotal(TextModel<CharSequence> total) {
    buyerActionBar.setTitle(total);
  }

  public void setSubtitle(TextModel<CharSequence> subtitle) {
    buyerActionBar.setSubtitle(subtitle);
  }

  /**
   * Package-private because only the presenter, in the same package, sets the ribbon text.
   */
  void setRibbonValue(CharSequence value) {
    ribbon.setText(value);
  }

  /**
   * Looks up each child by its id in the buyerflow resources; the inflated layout must contain all
   * six ids.
   */
  private void bindViews() {
    buyerActionBar = Views.findById(this, com.squareup.ui.buyerflow.R.id.buyer_action_bar);
    claimButton = Views.findById(this, com.squareup.ui.buyerflow.R.id.coupon_redeem_claim_button);
    cancelButton = Views.findById(this, com.squareup.ui.buyerflow.R.id.coupon_redeem_cancel);
    title = Views.findById(this, com.squareup.ui.buyerflow.R.id.coupon_redeem_title);
    ribbon = Views.findById(this, com.squareup.ui.buyerflow.R.id.coupon_ribbon);
    content = Views.findById(this, com.squareup.ui.buyerflow.R.id.coupon_content);
  }
}
