/*
 * Switches a payment pad between a sale frame and an edit frame, either at once or through the
 * slide animations that subclasses define. inject() runs from the constructor, and the frames and
 * the done-editing tap are wired up once inflation finishes.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.util.Views;

public abstract class PaymentPadView extends FrameLayout {

  protected static final long SLIDE_DURATION_MS = 250;

  protected View saleFrame;
  protected View editFrame;

  public PaymentPadView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inject();
  }

  protected abstract void inject();

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    saleFrame = Views.findById(this, R.id.sale_frame);
    editFrame = Views.findById(this, R.id.edit_frame);

    Views.findById(this, R.id.done_editing).setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // Taps on done editing are dropped while the presenter reports a slide in progress.
        if (getPresenter().isAnimating()) return;
        getPresenter().onDoneEditingClicked();
      }
    });
  }

  abstract PaymentPadPresenter getPresenter();

  void showEditMode(boolean async) {
    if (!async) {
      saleFrame.setVisibility(View.INVISIBLE);
      editFrame.setVisibility(View.VISIBLE);
    } else {
      animateToEditMode();
    }
  }

  abstract void animateToEditMode();

  void showSaleMode(boolean async) {
    if (!async) {
      // Resets both coordinates so a frame left raised by an earlier slide returns to its place
      // before it is shown.
      saleFrame.setX(0);
      saleFrame.setY(0);

      saleFrame.setVisibility(View.VISIBLE);
      editFrame.setVisibility(View.INVISIBLE);
    } else {
      animateToCartList();
    }
  }

  abstract void animateToCartList();
}
