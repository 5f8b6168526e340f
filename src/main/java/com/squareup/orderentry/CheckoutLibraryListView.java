/*
 * Shows the checkout library list, drawing a border when the layout has no search bar. The
 * presenter can disable the list during animations, and a timed fallback turns it back on.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.librarylist.LibraryListView;
import com.squareup.marin.widgets.BorderPainter;

import timber.log.Timber;

public class CheckoutLibraryListView extends LibraryListView {

  /**
   * Null when the inflated layout lacks library_bar_search; dispatchDraw uses that to decide
   * whether to draw the border.
   */
  private View searchBarOrNull;
  private final BorderPainter borderPainter;
  /**
   * Longest time, in milliseconds, that setListEnabled(false) leaves the list disabled unless it
   * is enabled sooner.
   */
  private static final long MAX_DISABLED_TIME_MS = 3000;
  private final Runnable reenableListViewRunnable;

  public CheckoutLibraryListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fields are injected from the order-entry screen component found through the context.
    Components.<OrderEntryScreen.BaseComponent>component(context, OrderEntryScreen.BaseComponent.class).inject(this);

    borderPainter = new BorderPainter(this);
    borderPainter.setMultiply();

    reenableListViewRunnable = () -> {
      Timber.tag("CheckoutLibraryListView").d("LibraryList view should not be disabled for more than 3 seconds as a result of animations");
      // The null check skips re-enabling when the inherited libraryList has not been set.
      if (libraryList != null) {
        libraryList.setEnabled(true);
      }
    };
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    searchBarOrNull = findViewById(R.id.library_bar_search);
  }

  @Override protected void onDetachedFromWindow() {
    // Cancels a pending re-enable so it does not run after the view has left the window.
    removeCallbacks(reenableListViewRunnable);
    super.onDetachedFromWindow();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // The border is drawn only when there is no search bar, and after the children so it appears
    // over them.
    if (searchBarOrNull == null) {
      borderPainter.drawBorderInside();
      borderPainter.addBorder(2);

      borderPainter.drawBorders(canvas);
    }
  }

  // While the view animates, the list is disabled so it cannot be clicked. In case it is not
  // re-enabled afterwards, it is re-enabled after at most MAX_DISABLED_TIME_MS milliseconds.
  public void setListEnabled(boolean enabled) {
    Timber.tag("CheckoutLibraryListView").d("LibraryList set enabled: %s", enabled);
    libraryList.setEnabled(enabled);

    if (!enabled) {
      postDelayed(reenableListViewRunnable, MAX_DISABLED_TIME_MS);
    } else {
      // Enabling cancels any pending fallback so it cannot fire later.
      removeCallbacks(reenableListViewRunnable);
    }
  }
}
