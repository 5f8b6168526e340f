package com.squareup.register.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.squareup.ui.NullStateListView;

/**
 * A list view that can accommodate a {@link SmartScrollContainer}'s header.
 *
 * As the list is scrolled, the header offset is tracked and reported to a
 * {@link SmartScrollHeaderCallback}. When scrolling stops, the header is hidden if it was scrolled
 * at least half of its height off, and shown otherwise.
 *
 * To use as part of a {@link SmartScrollContainer}, call
 * {@link #updateForSmartScrollHeader(SmartScrollHeaderCallback)} to register with
 * the header's container. The header height is added to the top padding of the list.
 *
 * A listener set with {@link #setOnScrollListener(AbsListView.OnScrollListener)} still receives
 * all scroll callbacks.
 */

public class SmartScrollListView extends NullStateListView {

  /**
   * The default reports height 0, so the list has no extra padding and never moves a header until
   * a container registers.
   */
  private static class EmptySmartScrollHeaderCallback implements SmartScrollHeaderCallback {

    @Override public void onShown() {
    }

    @Override public void onHide() {
    }

    @Override public void onMoved(int scrollOffset) {
    }

    @Override public int getHeaderHeight() {
      return 0;
    }
  }

  private static class EmptyOnScrollListener implements AbsListView.OnScrollListener {

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
    }
  }

  /**
   * {@link OnScrollListener} that will intercept all scrolling related callbacks
   */
  private static class OnScrollListenerWrapper implements AbsListView.OnScrollListener {

    private int headerOffset;
    private int currentVisibleItemIndex;
    private int currentVisibleItemOffset;
    private int currentVisibleItemHeight;

    private final SmartScrollHeaderCallback smartScrollHeaderCallback;
    private final AbsListView.OnScrollListener delegate;
    private final int headerHeight;

    private OnScrollListenerWrapper(final SmartScrollHeaderCallback smartScrollHeaderCallback,
        final AbsListView.OnScrollListener delegate) {
      this.smartScrollHeaderCallback = smartScrollHeaderCallback;
      this.delegate = delegate;
      // The height is read once. A new wrapper is built whenever the callback or the delegate
      // changes.
      this.headerHeight = smartScrollHeaderCallback.getHeaderHeight();
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
      if (scrollState == SCROLL_STATE_IDLE) {
        // On idle, the header snaps: hidden if at least half is off (height 100, offset 50 hides),
        // shown otherwise. It is always shown while the first item's top is fully visible.
        if (headerOffset >= headerHeight / 2 && !shouldHeaderAlwaysShow(view)) {
          smartScrollHeaderCallback.onHide();
          headerOffset = headerHeight;
        } else {
          smartScrollHeaderCallback.onShown();
          headerOffset = 0;
        }
      }
      // The delegate always gets the callback after the header handling.
      delegate.onScrollStateChanged(view, scrollState);
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
      final int delta = calculateScrollDistance(view, firstVisibleItem);
      // Accumulates only while the offset can still change, then clamps it to [0, headerHeight].
      // For example, height 100, offset 90 and delta 30 give 100.
      if (headerOffset < headerHeight && delta > 0 || (headerOffset > 0 && delta < 0)) {
        // (delta > 0) is upwards swipe gesture, (delta < 0) is downwards swipe gesture
        headerOffset += delta;
        headerOffset = Math.min(headerOffset, headerHeight);
        headerOffset = Math.max(headerOffset, 0);
        smartScrollHeaderCallback.onMoved(headerOffset);
      }
      delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    private boolean shouldHeaderAlwaysShow(final AbsListView view) {
      return currentVisibleItemIndex == 0 && (view.getChildAt(0) == null ||
          view.getChildAt(0).getTop() >= 0);
    }

    private int calculateScrollDistance(final AbsListView view, final int firstVisibleItem) {
      if (view.getChildCount() == 0) {
        return 0;
      }
      final int top = view.getChildAt(0).getTop();
      final int height = view.getChildAt(0).getHeight();
      int delta;
      // A positive delta means content moved up. For the same first item it is the old top minus
      // the new top, so 0 then -20 gives 20.
      if (firstVisibleItem == currentVisibleItemIndex) {
        delta = currentVisibleItemOffset - top;
      } else if (firstVisibleItem > currentVisibleItemIndex) {
        // One item forward: the new first item started at the old item's bottom. With old top -40
        // and height 60 (bottom 20) and a new top of -10, delta is 30.
        if (firstVisibleItem == ++currentVisibleItemIndex) {
          delta = (currentVisibleItemHeight + currentVisibleItemOffset) - top;
        } else {
          // more than one item was scrolled
          delta = headerHeight;
        }
      } else {
        if (firstVisibleItem == --currentVisibleItemIndex) {
          // One item back: the new item's old top was the old offset minus its height. With old
          // offset 10, height 50 and a new top of -20, delta is -20.
          delta = (currentVisibleItemOffset - height) - top;
        } else {
          // more than one item was scrolled
          delta = -headerOffset;
        }
      }

      // Index, offset and height are always overwritten here, including the pre-incremented index
      // above.
      currentVisibleItemOffset = top;
      currentVisibleItemIndex = firstVisibleItem;
      currentVisibleItemHeight = height;

      return delta;
    }
  }

  private SmartScrollHeaderCallback smartScrollHeaderCallback =
      new EmptySmartScrollHeaderCallback();

  /** Delegate that the {@link OnScrollListenerWrapper} passes scroll callbacks on to. */
  private OnScrollListener onScrollListener = new EmptyOnScrollListener();

  public SmartScrollListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The wrapper is always installed, and the caller's listener becomes its delegate.
   */
  @Override public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
    this.onScrollListener = onScrollListener;
    super.setOnScrollListener(
        new OnScrollListenerWrapper(smartScrollHeaderCallback, onScrollListener));
  }

  /**
   * @return the header height that is added to the top padding of this view.
   */
  public int getExtraTopPaddingForHeader() {
    return smartScrollHeaderCallback.getHeaderHeight();
  }

  public void updateForSmartScrollHeader(SmartScrollHeaderCallback newSmartScrollHeaderCallback) {
    int paddingTop = getPaddingTop();
    // The old header height is removed before the new one is added, so re-registering does not
    // stack padding. Padding 8, old 0 and new 56 give 64.
    int extraToRemove = getExtraTopPaddingForHeader();
    this.smartScrollHeaderCallback = newSmartScrollHeaderCallback;
    int extraToAdd = getExtraTopPaddingForHeader();
    setPadding(getPaddingLeft(), paddingTop - extraToRemove + extraToAdd, getPaddingRight(),
        getPaddingBottom());

    super.setOnScrollListener(
        new OnScrollListenerWrapper(newSmartScrollHeaderCallback, onScrollListener));
  }

  public interface SmartScrollHeaderCallback {
    void onShown();

    void onHide();

    /**
     * How far the header has been scrolled off, between 0 and the header height.
     */
    void onMoved(int scrollOffset);

    int getHeaderHeight();
  }
}
