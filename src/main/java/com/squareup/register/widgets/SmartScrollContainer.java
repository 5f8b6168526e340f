package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * A view that holds a {@link SmartScrollListView} and a separate header that moves off the top
 * as the list contents is scrolled. When the user stops scrolling the list, the header either
 * slides back into view or hides.
 * Children:
 * 1. {@link SmartScrollListView}
 * 2. A view to scroll off the top of this view
 */

public abstract class SmartScrollContainer extends FrameLayout {
  /**
   * Child order is required: child 0 must be a SmartScrollListView (otherwise the cast throws),
   * and child 1 is the header.
   */
  protected View header;
  private int headerHeight;
  protected SmartScrollListView listView;

  public SmartScrollContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    listView = (SmartScrollListView) getChildAt(0);
    header = getChildAt(1);
    // Use the height set in xml, assume that it's the view's height.
    headerHeight = header.getLayoutParams().height;

    listView.updateForSmartScrollHeader(new SmartScrollListView.SmartScrollHeaderCallback() {
      @Override public void onShown() {
        if (!isHeaderEnabled()) return;
        ViewCompat.animate(header)
            .translationY(0)
            .setInterpolator(new AccelerateInterpolator(2))
            .start();
      }

      @Override public void onHide() {
        if (!isHeaderEnabled()) return;
        ViewCompat.animate(header)
            .translationY(-headerHeight)
            .setInterpolator(new DecelerateInterpolator(2))
            .start();
      }

      @Override public void onMoved(int diff) {
        // An offset of 0 while fully hidden snaps the header straight back without animating.
        if (diff == 0 && header.getTranslationY() == -headerHeight) {
          // Bypass animation if we need to snap the header from its hiding state all the way to
          // its initial location.
          ViewCompat.animate(header).translationY(0).setDuration(0).start();
        } else {
          // Negative translation moves the header up by the offset, for example -30 for an offset
          // of 30.
          header.setTranslationY(-diff);
        }
      }

      @Override public int getHeaderHeight() {
        // Reporting 0 when disabled means the list adds no top padding, and its offset never
        // moves.
        return isHeaderEnabled() ? headerHeight : 0;
      }
    });

    if (!isHeaderEnabled()) {
      header.setVisibility(View.INVISIBLE);
    }

  }

  public void updateHeaderVisibility(boolean visible) {
    int visibility = visible ? View.VISIBLE : View.INVISIBLE;
    if (header.getVisibility() != visibility) {
      header.setVisibility(visibility);
      // Shifts the list padding by the header's current height. Calling again with the same
      // visibility does nothing, so padding is never applied twice.
      int paddingTopChange = visible ? header.getHeight() : -header.getHeight();
      listView.setPadding(
          listView.getPaddingLeft(),
          listView.getPaddingTop() + paddingTopChange,
          listView.getPaddingRight(),
          listView.getPaddingBottom());
    }
  }

  public void resetHeaderTranslationY() {
    header.setTranslationY(0);
  }

  protected abstract boolean isHeaderEnabled();
}
