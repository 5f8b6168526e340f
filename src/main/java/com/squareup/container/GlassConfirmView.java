/*
 * Full-window overlay that splits touches: a gesture starting inside the bounds view's window
 * rectangle is forwarded to the delegate with translated coordinates, and any other click calls
 * the debounced cancel listener. Hit bounds are recomputed on every event from the bounds view's
 * current window location, so a moving bounds view is tracked. delegateTargeted records whether
 * the current gesture belongs to the delegate.
 */
package com.squareup.container;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.squareup.debounce.DebouncedOnClickListener;

/**
 * Forwards touches within the bounds view to the delegate view and cancels on any other click.
 */
public class GlassConfirmView extends View {

  private View delegateView;
  private View boundsView;
  /**
   * True from a DOWN inside the bounds until that gesture's UP or CANCEL.
   */
  private boolean delegateTargeted;
  private int slop;
  private OnCancelListener cancelListener;

  GlassConfirmView(View delegateView, View boundsView, final OnCancelListener cancelListener) {
    super(delegateView.getContext());
    this.delegateView = delegateView;
    this.boundsView = boundsView;
    this.cancelListener = cancelListener;
    this.slop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        cancelListener.onCancel();
      }
    });
    // Keeps the overlay out of the accessibility tree.
    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (onDelegateTouchEvent(event)) {
      return true;
    }
    // Events the delegate does not handle reach normal click handling, where a click cancels.
    return super.onTouchEvent(event);
  }

  OnCancelListener getCancelListener() {
    return cancelListener;
  }

  private boolean onDelegateTouchEvent(MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    Rect hitBounds = calculateHitBounds();
    boolean sendToDelegate = false;
    boolean withinHitBounds = true;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (hitBounds.contains(x, y)) {
          sendToDelegate = delegateTargeted = true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        sendToDelegate = delegateTargeted;
        delegateTargeted = false;
        break;
      case MotionEvent.ACTION_MOVE:
      // Once targeted, moves and the lift stay with the delegate and are tested against bounds
      // widened by slop on every side.
      case MotionEvent.ACTION_UP:
        if (delegateTargeted) {
          sendToDelegate = true;
          Rect slopBounds = calculateSlopBounds();
          withinHitBounds = slopBounds.contains(x, y);
        }
        break;
    }
    boolean handled = false;
    if (sendToDelegate) {
      // Example: bounds at (100, 200) and a touch at (150, 210) reach the delegate at (50, 10);
      // past the slop bounds with slop 8 it gets (-16, -16), sees the pointer outside and does not
      // click.
      if (withinHitBounds) {
        // Offset event coordinates to be inside the delegate instead.
        event.setLocation(x - hitBounds.left, y - hitBounds.top);
      } else {
        // Offset event coordinates to be definitely outside the delegate.
        event.setLocation(-(2 * slop), -(2 * slop));
      }
      // The event is changed in place, so an unhandled event passes the moved coordinates on to
      // super.onTouchEvent.
      handled = delegateView.dispatchTouchEvent(event);
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      delegateTargeted = false;
    }
    return handled;
  }

  private Rect calculateHitBounds() {
    int bounds[] = new int[2];
    boundsView.getLocationInWindow(bounds);
    // Built from window coordinates and compared directly with the overlay's own touch
    // coordinates.
    return new Rect(bounds[0], bounds[1], bounds[0] + boundsView.getWidth(),
        bounds[1] + boundsView.getHeight());
  }

  private Rect calculateSlopBounds() {
    Rect slopBounds = calculateHitBounds();
    // A negative inset grows the rectangle by slop on each side.
    slopBounds.inset(-slop, -slop);
    return slopBounds;
  }

  public interface OnCancelListener {
    void onCancel();
  }
}
