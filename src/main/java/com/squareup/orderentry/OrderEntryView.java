/*
 * Hosts the order entry layout and adapts it to tablet landscape, tablet portrait or phone form,
 * handing behaviour to the injected Presenter. Injection happens first in the constructor, because
 * the device check, the education popup and the fling detector all use injected members.
 * onFinishInflate then wires form-specific children and calls takeView, and onDetachedFromWindow
 * calls dropView. Every touch also passes through a gesture detector that reports horizontal
 * two-finger flings to the Presenter. On tablet landscape the view paints a shadow strip beside
 * the sale frame and repaints that strip while the frame animates.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.squareup.container.VisualTransitionListener;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.flowlegacy.DialogPopup;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * Central point dispatching the different components of Order Entry to its basic configuration
 * (tablet vs phone).
 */
public class OrderEntryView extends FrameLayout implements HandlesBack,
    VisualTransitionListener, HasSpot {

  /**
   * Non-null only on a tablet in landscape; every shadow step tests it before doing anything.
   */
  private final BorderPainter maybeShadowPainter;
  private final DialogPopup switchEmployeeEducationPopup;
  private final WarningPopup warningPopup;
  private final GestureDetectorCompat detector;

  @Inject Device device;
  @Inject OrderEntryScreen.Presenter presenter;
  @Inject SwitchEmployeesEducationPopupFactory switchEmployeesEducationPopupFactory;
  /**
   * Assigned in onFinishInflate only when maybeShadowPainter is non-null, and it must not be null
   * in that case, since dispatchDraw reads it without a check.
   */
  private View maybeShadowedChild;
  /**
   * Null when the inflated layout has no payment_pad_portrait view, for example on a phone.
   */
  private PaymentPadTabletPortraitView paymentPadPortraitTablet;
  /** Flyby animation target on phones. */
  private TextView phoneFlyByDestination;
  /** Whether a second finger has touched during the current gesture. */
  private boolean twoFingerGesture;

  public OrderEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    OrderEntryScreen.BaseComponent component =
        Components.component(context, OrderEntryScreen.BaseComponent.class);
    // Must run before anything below, because device, presenter and the popup factory are injected
    // fields and are null until here.
    component.inject(this);

    // Both checks read the device when the view is built, so an orientation change only shows up
    // in a newly built view.
    if (device.isTablet() && device.isLandscape()) {
      maybeShadowPainter = new BorderPainter(this, R.dimen.home_view_sales_frame_shadow_width,
          R.color.home_view_sales_frame_shadow);
      maybeShadowPainter.drawBorderOutside();
      maybeShadowPainter.addBorder(1);
    } else {
      maybeShadowPainter = null;
    }

    switchEmployeeEducationPopup =
        switchEmployeesEducationPopupFactory.create(context, device,
            presenter.getSwitchEmployeesEducationMessage());
    warningPopup = new WarningPopup(context);

    // Turns the threshold from density-independent pixels into screen pixels, truncating; at
    // density 2.0 the threshold is 25 * 2.0 = 50 px, and at 1.5 it is 37 px (37.5 cut down).
    final int minDistanceForFlingInPixels = (int)
        (MIN_DISTANCE_FOR_FLING_IN_DP * context.getResources().getDisplayMetrics().density);

    detector = new GestureDetectorCompat(
        getContext(),
        new GestureDetector.SimpleOnGestureListener() {
          @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
              float velocityY) {
            // Start minus end, so a finger moving right gives a negative delta; moving from x=300
            // to x=200 gives +100.
            final float deltaX = e1.getX() - e2.getX();
            // Only the horizontal distance is tested; vertical travel and velocity do not matter.
            // With a 50 px threshold, a 60 px two-finger swipe to the left calls
            // onTwoFingerFling(false).
            if (twoFingerGesture && Math.abs(deltaX) >= minDistanceForFlingInPixels) {
              presenter.onTwoFingerFling(deltaX < 0);
            }
            // The value goes back to the detector, and dispatchTouchEvent ignores what the
            // detector returns, so children still receive the touch.
            return true;
          }
        });
  }

  private static final int MIN_DISTANCE_FOR_FLING_IN_DP = 25;

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Portrait is read from the context here, while the constructor asked the device for
    // landscape.
    if (device.isTablet() && Views.isPortrait(getContext())) {
      // Tablet portrait hosts the cart list inside the cart container.
      ViewGroup cartFragmentContainer =
          Views.findById(this, R.id.cart_container);
      View recyclerView =
          Views.inflate(R.layout.cart_recycler_view, cartFragmentContainer);
      cartFragmentContainer.addView(recyclerView);
    }

    if (maybeShadowPainter != null) {
      PaymentPadTabletLandscapeView paymentPad =
          Views.findById(this, R.id.payment_pad_landscape_tablet);
      // Fails fast if the landscape layout lacks the payment pad or its sale frame, because the
      // shadow painting needs both.
      maybeShadowedChild = Preconditions.nonNull(paymentPad, "payment_pad_landscape_tablet")
          .getSaleFrame();
      Preconditions.nonNull(maybeShadowedChild, "salesFrame");
      // Uses the same dimension the painter was built with, so the area repainted matches the
      // width of the drawn shadow.
      final int width =
          getResources().getDimensionPixelSize(R.dimen.home_view_sales_frame_shadow_width);
      final Rect borderBounds = new Rect();
      // Run while the sale frame animates; it works out the strip one shadow width wide just left
      // of the frame, in this view's coordinates, and repaints only that area. For a frame at left
      // 400 and a 12 px width, the strip spans x 388 to 400.
      paymentPad.setSaleFrameAnimationRunnable(() -> {
        borderBounds.left = Views.getLeftRelativeToHost(maybeShadowedChild, OrderEntryView.this)
            - width;
        borderBounds.top =
            Views.getTopRelativeToHost(maybeShadowedChild, OrderEntryView.this);
        borderBounds.right = Views.getLeftRelativeToHost(maybeShadowedChild, OrderEntryView.this);
        borderBounds.bottom =
            Views.getBottomRelativeToHost(maybeShadowedChild, OrderEntryView.this);
        invalidate(borderBounds);
      });
    }

    paymentPadPortraitTablet = findViewById(R.id.payment_pad_portrait);
    phoneFlyByDestination = findViewById(R.id.cart_header_sale_quantity);

    // Called last so the Presenter receives a view whose optional children are already looked up.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is released before the base class detaches, so the Presenter stops using it while
    // it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public Spot getSpot(Context context) {
    OrderEntryScreen screen = RegisterTreeKey.get(getContext());
    // Editing favorites from the items applet lets this screen grow over the previous one; every
    // other mode appears in place.
    if (screen.mode == LegacyOrderEntryMode.EDIT_FAVORITES_FROM_ITEMS_APPLET) {
      return Spots.GROW_OVER;
    }
    return Spots.HERE;
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // The shadow is drawn after the children, so it sits on top, and only while the sale frame is
    // visible and the Presenter asks for it.
    if (maybeShadowPainter != null && maybeShadowedChild.getVisibility() == VISIBLE
        && presenter.shouldDrawShadow()) {
      maybeShadowPainter.drawChildBorders(canvas, maybeShadowedChild);
    }
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Lets the fling detector see every touch while children still receive it as usual. Only a
    // gesture that had two fingers down counts as a two-finger fling.
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      // A new gesture always starts as single-finger, so an earlier two-finger gesture cannot turn
      // a later one-finger swipe into a fling.
      twoFingerGesture = false;
    } else if (ev.getPointerCount() == 2) {
      // The flag stays set for the rest of the gesture once exactly two pointers are seen, even
      // after one finger lifts.
      twoFingerGesture = true;
    }
    detector.onTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }

  public void hideDrawerButton() {
    Views.findById(this, R.id.drawer_button).setVisibility(GONE);
  }

  protected DialogPopup getSwitchEmployeeEducationPopup() {
    return switchEmployeeEducationPopup;
  }

  protected TextView getPhoneFlyByDestination() {
    return phoneFlyByDestination;
  }

  protected TextView getTabletFlyByDestination() {
    // Returns null where there is no portrait payment pad, so callers must check before using it
    // as a flyby target.
    if (paymentPadPortraitTablet == null) {
      return null;
    }
    return paymentPadPortraitTablet.getSaleQuantity();
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }
}
