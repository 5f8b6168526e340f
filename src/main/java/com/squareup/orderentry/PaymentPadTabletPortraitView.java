/*
 * Drives a tablet portrait payment pad that slides a sale panel up to reveal an edit panel and
 * slides it back, reporting each slide's start and end to the presenter. The base class finds the
 * two frames. This subclass adds an amount label, a sale quantity label and a tappable left half
 * that forwards taps to the presenter. The presenter takes the view once inflation is done and
 * drops it on detach, after any running slide is cancelled.
 */
package com.squareup.orderentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.util.Views;

import javax.inject.Inject;

public class PaymentPadTabletPortraitView extends PaymentPadView {

  /**
   * Set by inject(), which the base constructor calls, so it is present before onFinishInflate
   * hands this view to the presenter.
   */
  @Inject PaymentPadTabletPortraitPresenter presenter;

  private TextView cartAmount;
  private TextView saleQuantity;
  /**
   * The running slide, or null when none runs; both end callbacks clear it, and each new slide
   * cancels the old one first.
   */
  private ObjectAnimator currentAnimator;
  private View paymentPadLeftHalf;

  public PaymentPadTabletPortraitView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void inject() {
    Components.component(getContext(), OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    saleQuantity = Views.findById(this, R.id.cart_header_sale_quantity);
    cartAmount = Views.findById(this, R.id.payment_pad_portrait_amount);

    paymentPadLeftHalf = Views.findById(this, R.id.payment_pad_left_half);
    paymentPadLeftHalf.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCurrentSaleClicked();
      }
    });
    // Called only after the labels are found, so getSaleQuantity returns a real view once the
    // presenter holds this view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Cancelling runs the slide's end callback, so presenter.endAnimation still reaches the
    // presenter before dropView detaches it.
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override PaymentPadPresenter getPresenter() {
    return presenter;
  }

  @Override protected void animateToEditMode() {
    // Cancelling a sale-mode slide runs its end callback first, which hides the edit frame and
    // resets y to 0; this slide's start callback then shows both frames again.
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }

    // Moves the sale frame up by its full height, so a 400px frame ends at y = -400; an unmeasured
    // frame has height 0 and does not move.
    currentAnimator =
        ObjectAnimator.ofFloat(saleFrame, "y", -saleFrame.getHeight());
    currentAnimator.setDuration(SLIDE_DURATION_MS);
    currentAnimator.setInterpolator(new AccelerateInterpolator());
    Views.endOnDetach(currentAnimator, this);
    currentAnimator.addListener(new AnimatorListenerAdapter() {

      // Both frames stay visible during the slide so the edit frame shows while the sale frame
      // moves away.
      @Override public void onAnimationStart(Animator animation) {
        saleFrame.setVisibility(VISIBLE);
        editFrame.setVisibility(VISIBLE);
        presenter.startAnimation();
      }

      @Override public void onAnimationEnd(Animator animation) {
        currentAnimator = null;
        // The sale frame stays at its raised y; showSaleMode or animateToCartList brings it back.
        saleFrame.setVisibility(INVISIBLE);
        presenter.endAnimation();
      }
    });
    currentAnimator.start();
  }

  @Override protected void animateToCartList() {
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }

    currentAnimator = ObjectAnimator.ofFloat(saleFrame, "y", 0);
    currentAnimator.setDuration(SLIDE_DURATION_MS);
    currentAnimator.setInterpolator(new DecelerateInterpolator());
    Views.endOnDetach(currentAnimator, this);
    currentAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        saleFrame.setVisibility(VISIBLE);
        editFrame.setVisibility(VISIBLE);
        presenter.startAnimation();
      }

      // Android also calls this on cancel, so setY(0) puts the sale frame back in place even when
      // a slide stops midway.
      @Override public void onAnimationEnd(Animator animation) {
        currentAnimator = null;
        editFrame.setVisibility(INVISIBLE);
        saleFrame.setY(0);
        presenter.endAnimation();
      }
    });
    currentAnimator.start();
  }

  public TextView getSaleQuantity() {
    return saleQuantity;
  }

  void initializeForOpenTickets() {
    // Enable the amount text view
    cartAmount.setVisibility(View.VISIBLE);

    // Expand the pad sides to accommodate the total amount.
    ViewGroup rightHalf = Views.findById(this, R.id.payment_pad_right_half);
    // The cast needs the right half's parent to be a LinearLayout. Width 0 with weight 1 lets the
    // right half share leftover width, and requestLayout applies the changed params.
    LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) rightHalf.getLayoutParams();
    layout.weight = 1;
    layout.width = 0;
    layout.rightMargin = getResources().getDimensionPixelSize(
        com.squareup.marin.R.dimen.marin_cart_item_gutter_half);
    rightHalf.requestLayout();
  }

  void setTotalAmount(String amount) {
    cartAmount.setText(amount);
  }

  public void showBottomSaleBorder() {
    saleFrame.setBackgroundResource(R.drawable.payment_pad_portrait_background_sale);
  }

  public void removeBottomSaleBorder() {
    saleFrame.setBackgroundResource(R.drawable.payment_pad_portrait_background_sale_no_border);
  }
}
