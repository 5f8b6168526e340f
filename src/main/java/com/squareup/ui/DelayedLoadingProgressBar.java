package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A progress bar which will wait a bit before showing up. If the progress bar is hidden while
 * still pending, it will not be shown at all. Once shown, we will keep the progress bar up long
 * enough so that it doesn't flicker.
 */
public class DelayedLoadingProgressBar extends ProgressBar {

  public static interface DelayedLoadingProgressBarCallback {
    /** Notified when we actually hide this progress bar. */
    void onHide();
  }

  private static final int START_DELAY_MS = 500;
  private static final int MIN_VISIBLE_TIME_MS = 500;

  private static final int NOT_SHOWN_YET = -1;

  private DelayedLoadingProgressBarCallback callback;
  private boolean dismissed = false;
  private boolean postedHide = false;
  private boolean postedShow = false;
  private long startTime = NOT_SHOWN_YET;

  /**
   * Runs only when hide() had to wait for the minimum visible time.
   */
  private final Runnable delayedHide = new Runnable() {
    @Override public void run() {
      postedHide = false;
      startTime = NOT_SHOWN_YET;
      setVisibility(View.INVISIBLE);
      if (callback != null) {
        callback.onHide();
      }
    }
  };

  private final Runnable delayedShow = () -> {
    postedShow = false;
    // A hide() between posting and running must win, so the bar does not appear after being
    // dismissed.
    if (!dismissed) {
      startTime = System.currentTimeMillis();
      setVisibility(View.VISIBLE);
    }
  };

  public DelayedLoadingProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override public void onDetachedFromWindow() {
    removeCallbacks();
    super.onDetachedFromWindow();
  }

  private void removeCallbacks() {
    removeCallbacks(delayedHide);
    removeCallbacks(delayedShow);
    postedHide = false;
    postedShow = false;
  }

  public void setCallback(DelayedLoadingProgressBarCallback callback) {
    this.callback = callback;
  }

  /**
   * Hides at once if the bar never appeared or has been up at least 500 ms. Otherwise it waits out
   * the rest: shown 200 ms ago means hiding after 300 ms. onHide fires whenever the bar is
   * actually hidden.
   */
  public void hide() {
    dismissed = true;
    removeCallbacks(delayedShow);
    postedShow = false;

    long now = System.currentTimeMillis();
    long timeVisible = now - startTime;
    // timeVisible is meaningless while startTime is NOT_SHOWN_YET, hence the guard.
    boolean tooQuickToHide = startTime != NOT_SHOWN_YET && timeVisible < MIN_VISIBLE_TIME_MS;
    if (tooQuickToHide) {
      // Repeated hide() calls during the wait post only one delayed hide.
      if (!postedHide) {
        postDelayed(delayedHide, MIN_VISIBLE_TIME_MS - timeVisible);
        postedHide = true;
      }
    } else {
      setVisibility(View.INVISIBLE);

      if (callback != null) {
        callback.onHide();
      }
    }
  }

  public void show() {
    // Clearing startTime makes a hide() before the delayed show hide immediately, with no minimum
    // wait.
    startTime = NOT_SHOWN_YET;
    dismissed = false;
    // A pending delayed hide would otherwise make the restarted bar vanish.
    removeCallbacks(delayedHide);
    postedHide = false;

    if (!postedShow) {
      postDelayed(delayedShow, START_DELAY_MS);
      postedShow = true;
    }
  }
}
