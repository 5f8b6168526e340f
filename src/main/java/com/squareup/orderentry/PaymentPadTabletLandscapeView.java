/*
 * Landscape tablet payment pad view that slides its sale frame horizontally between the cart list
 * and edit mode. When told to, it drops a bitmap snapshot of the current ticket off the bottom of
 * the screen, and it shows or hides a footer banner. The field currentAnimator holds the one
 * running slide. It is cancelled before a new slide starts and cleared when a slide ends, and it
 * decides how long the optional per-frame sale frame callback keeps running.
 */
package com.squareup.orderentry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.util.Views;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class PaymentPadTabletLandscapeView extends PaymentPadView {
  @Inject PaymentPadTabletLandscapePresenter presenter;

  /**
   * Duration of the snapshot drop in animateCurrentTicketContentsAway. The horizontal slides use
   * 250 ms.
   */
  protected static final long FALL_DURATION_MS = 325;

  private ViewGroup container;
  /**
   * Non-null only while a slide from animateToEditMode or animateToCartList is running. Both end
   * listeners reset it to null.
   */
  private ObjectAnimator currentAnimator;
  private ImageView animateOverlay;
  private View chargeAndTicketButtons;
  /**
   * Optional callback from setSaleFrameAnimationRunnable. When set, it runs on every animation
   * frame during a slide.
   */
  private Runnable saleFrameRunnable;
  private View cartFooterBanner;
  private TextView cartFooterBannerText;

  public PaymentPadTabletLandscapeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void inject() {
    Components.component(getContext(), OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    container = (ViewGroup) Views.findById(this, R.id.cart_container);
    View cartRecyclerViewFrame = Views.inflate(R.layout.cart_recycler_view, container);
    container.addView(cartRecyclerViewFrame);
    chargeAndTicketButtons = Views.findById(this, R.id.charge_and_ticket_buttons);
    animateOverlay = (ImageView) Views.findById(this, R.id.cart_ticket_animation_overlay);
    cartFooterBanner = Views.findById(this, R.id.seller_cart_footer_banner);
    cartFooterBannerText = (TextView) Views.findById(this, R.id.seller_cart_footer_banner_text);

    Views.findById(this, R.id.cart_header).setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCurrentSaleClicked();
      }
    });

    // takeView comes last so the presenter gets a view whose child references are already looked
    // up and whose header listener is set.
    presenter.takeView(this);
  }

  public View getSaleFrame() {
    return saleFrame;
  }

  public void setSaleFrameAnimationRunnable(Runnable r) {
    saleFrameRunnable = r;
  }

  /**
   * The running slide is cancelled before dropView, so its end listener still reaches the
   * presenter's endAnimation while the view is bound.
   */
  @Override protected void onDetachedFromWindow() {
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override PaymentPadTabletLandscapePresenter getPresenter() {
    return presenter;
  }

  @Override protected void animateToEditMode() {
    // Cancel before reassigning. A cancelled animator still runs its end listener, which nulls
    // currentAnimator. Doing it in this order lets that happen before the new animator is stored.
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }

    // Slides the frame from its current x to its own width, pushing it off to the right. For
    // example, a 400 px frame at x 0 ends at x 400 after 250 ms, speeding up as it goes.
    currentAnimator = ObjectAnimator.ofFloat(saleFrame, "x",
        saleFrame.getX(),
        saleFrame.getWidth());
    currentAnimator.setDuration(250);
    currentAnimator.setInterpolator(new AccelerateInterpolator());
    Views.endOnDetach(currentAnimator, this);

    currentAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        saleFrame.setVisibility(VISIBLE);
        editFrame.setVisibility(VISIBLE);
        presenter.startAnimation();
        Timber.tag("PaymentPadTabletLandscapeView").d("Start animate to Edit Mode");
      }

      @Override public void onAnimationEnd(Animator animation) {
        currentAnimator = null;
        // At the end only the edit frame stays visible. The start listener made both frames
        // visible so they show side by side during the slide.
        saleFrame.setVisibility(INVISIBLE);
        presenter.endAnimation();
        Timber.tag("PaymentPadTabletLandscapeView").d("End animate to Edit Mode");
      }
    });

    // Posted before start, so the callback first runs on the next animation frame. By then
    // currentAnimator is already set, which keeps the callback rescheduling.
    startSaleFrameRunnable();
    currentAnimator.start();
  }

  @Override protected void animateToCartList() {
    if (currentAnimator != null) {
      currentAnimator.cancel();
    }

    currentAnimator = ObjectAnimator.ofFloat(saleFrame, "x",
        saleFrame.getX(),
        0);

    currentAnimator.setDuration(250);
    currentAnimator.setInterpolator(new AccelerateInterpolator());
    Views.endOnDetach(currentAnimator, this);

    currentAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationStart(Animator animation) {
        saleFrame.setVisibility(VISIBLE);
        editFrame.setVisibility(VISIBLE);
        presenter.startAnimation();
        Timber.tag("PaymentPadTabletLandscapeView").d("Start animate to Cart List");
      }

      @Override public void onAnimationEnd(Animator animation) {
        currentAnimator = null;
        editFrame.setVisibility(INVISIBLE);
        // Pinning x to 0 leaves the frame in place even if the slide was cancelled partway.
        saleFrame.setX(0);
        presenter.endAnimation();
        Timber.tag("PaymentPadTabletLandscapeView").d("End animate to Cart List");
      }
    });

    startSaleFrameRunnable();
    currentAnimator.start();
  }

  void animateCurrentTicketContentsAway() {
    // If no snapshot can be taken, nothing animates and the ticket contents are left as they are.
    final Bitmap bitmap = Views.tryCopyToBitmap(saleFrame);
    if (bitmap != null) {
      animateOverlay.clearAnimation();
      animateOverlay.setImageBitmap(bitmap);
      // The overlay falls from y 0 by the sale frame height. A 600 px frame is crossed in 325 ms
      // on an accelerating curve.
      final ObjectAnimator animator =
          ObjectAnimator.ofFloat(animateOverlay, "y", 0f, saleFrame.getHeight());
      animator.setDuration(FALL_DURATION_MS);
      animator.setInterpolator(new AccelerateInterpolator(1.3f));
      Views.endOnDetach(animator, this);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationStart(Animator animation) {
          // The buttons are white only while the overlay falls. At the end their background is
          // removed and the overlay is hidden and emptied.
          chargeAndTicketButtons.setBackgroundResource(com.squareup.marin.R.color.marin_white);
          animateOverlay.setVisibility(View.VISIBLE);
        }

        @Override public void onAnimationEnd(Animator animation) {
          chargeAndTicketButtons.setBackgroundDrawable(null);
          animateOverlay.setVisibility(View.GONE);
          animateOverlay.setImageDrawable(null);
        }
      });
      animator.start();
    }
  }

  void updateCartFooterBanner(String newText) {
    // Null text hides the banner. Any non-null text, even an empty one, shows it.
    Views.setVisibleOrGone(cartFooterBanner, newText != null);
    cartFooterBannerText.setText(newText);
  }

  private void startSaleFrameRunnable() {
    if (saleFrameRunnable == null) return;

    // Runs the sale frame callback on every animation frame while an animation is in progress.
    Runnable frameRunnable = new Runnable() {
      @Override public void run() {
        saleFrameRunnable.run();
        if (currentAnimator != null) {
          // Reposts itself only while currentAnimator is non-null. After a slide ends, one pending
          // frame still runs the callback, and then the chain stops.
          ViewCompat.postOnAnimation(saleFrame, this);
        }
      }
    };
    ViewCompat.postOnAnimation(saleFrame, frameRunnable);
  }
}
