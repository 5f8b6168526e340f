package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;

import java.util.List;

/**
 * A bill's processing fees: one row per fee, a "learn more" link under them, and, when there was
 * free processing, its row and link after.
 */
public class BillHistoryFeeSection extends LinearLayout {
  private final LinearLayout rows;
  private final TextView feeLearnMore;
  private final LinearLayout freeProcessingRows;
  private final TextView freeProcessingLearnMore;

  public BillHistoryFeeSection(Context context) {
    super(context);
    setOrientation(VERTICAL);
    rows = new LinearLayout(context);
    rows.setOrientation(VERTICAL);
    feeLearnMore = learnMoreLink(context);
    freeProcessingRows = new LinearLayout(context);
    freeProcessingRows.setOrientation(VERTICAL);
    freeProcessingLearnMore = learnMoreLink(context);
    freeProcessingLearnMore.setVisibility(GONE);
    super.addView(rows);
    super.addView(feeLearnMore);
    super.addView(freeProcessingRows);
    super.addView(freeProcessingLearnMore);
  }

  public void addViews(List<? extends View> feeRows) {
    for (View row : feeRows) {
      rows.addView(row);
    }
  }

  /** A view added afterwards is a free-processing row. */
  @Override public void addView(View view) {
    freeProcessingRows.addView(view);
  }

  /** A null listener leaves the link hidden. */
  public void setFeeLearnMoreClickListener(DebouncedOnClickListener listener) {
    feeLearnMore.setOnClickListener(listener);
    feeLearnMore.setVisibility(listener == null ? GONE : VISIBLE);
  }

  public void showFreeProcessingLearnMoreAndSetClickListener(DebouncedOnClickListener listener) {
    freeProcessingLearnMore.setOnClickListener(listener);
    freeProcessingLearnMore.setVisibility(VISIBLE);
  }

  private static TextView learnMoreLink(Context context) {
    TextView link = new TextView(context);
    link.setText(com.squareup.common.strings.R.string.learn_more);
    return link;
  }
}
