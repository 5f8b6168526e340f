package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The row at the end of a list that loads more of itself: it shows progress while more is loading,
 * asks to be tapped to try again when loading failed for want of a connection, and is hidden when
 * there is nothing more to load. Tapping is handled by the list that holds the row.
 */
public class LoadMoreRow extends FrameLayout {
  private static final int PADDING_DP = 16;

  private final ProgressBar progress;
  private final TextView retry;
  private LoadMoreState state;

  public LoadMoreRow(Context context) {
    this(context, null);
  }

  public LoadMoreRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
        getResources().getDisplayMetrics());
    setPadding(padding, padding, padding, padding);

    progress = new ProgressBar(context);
    progress.setIndeterminate(true);
    addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));

    retry = new TextView(context);
    retry.setGravity(Gravity.CENTER);
    retry.setText(com.squareup.common.strings.R.string.tap_to_retry);
    addView(retry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));

    setLoadMore(LoadMoreState.NO_MORE);
  }

  public void setLoadMore(LoadMoreState state) {
    this.state = state;
    switch (state) {
      case LOADING:
        setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        break;
      case NO_CONNECTION_RETRY:
        setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        retry.setVisibility(View.VISIBLE);
        break;
      case NO_MORE:
        setVisibility(View.GONE);
        break;
      default:
        throw new IllegalArgumentException("Unknown state " + state);
    }
  }

  public LoadMoreState getLoadMore() {
    return state;
  }
}
