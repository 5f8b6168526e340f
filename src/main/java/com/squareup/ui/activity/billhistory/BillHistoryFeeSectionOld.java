/*
 * Builds a fixed column for a bill's fees: the fee total and rate, a fee "learn more" link, and a
 * nested free-processing block with its amount, the total and its own link. Every view is created
 * once in the constructor; afterwards only their text, click listeners and visibility change.
 * Callers fill the fee texts with showFeeTransparencyRow, then call showFreeProcessingRow or
 * hideFreeProcessingRow, and set each link's listener. Until a listener is set, a link keeps its
 * default visibility.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;

/**
 * The earlier look of a bill's processing fees: the total and the rates as text, a "learn more"
 * link, and an optional free-processing row with the total after it.
 */
public class BillHistoryFeeSectionOld extends LinearLayout {
  private final TextView feeAmount;
  private final TextView feeRate;
  private final TextView feeLearnMore;
  /**
   * Visible from construction, so a bill without free processing still shows this row until
   * hideFreeProcessingRow is called.
   */
  private final LinearLayout freeProcessingRow;
  private final TextView freeProcessingAmount;
  private final TextView totalAmount;
  private final TextView freeProcessingLearnMore;

  public BillHistoryFeeSectionOld(Context context) {
    super(context);
    setOrientation(VERTICAL);
    feeAmount = new TextView(context);
    feeRate = new TextView(context);
    feeLearnMore = learnMoreLink(context);
    freeProcessingRow = new LinearLayout(context);
    freeProcessingRow.setOrientation(VERTICAL);
    freeProcessingAmount = new TextView(context);
    totalAmount = new TextView(context);
    freeProcessingLearnMore = learnMoreLink(context);
    // The free-processing link sits inside this row, so hiding the row also hides the link,
    // whatever its listener.
    freeProcessingRow.addView(freeProcessingAmount);
    freeProcessingRow.addView(totalAmount);
    freeProcessingRow.addView(freeProcessingLearnMore);
    addView(feeAmount);
    addView(feeRate);
    addView(feeLearnMore);
    addView(freeProcessingRow);
  }

  public void showFeeTransparencyRow(CharSequence amount, CharSequence rate) {
    feeAmount.setText(amount);
    feeRate.setText(rate);
  }

  /** A null listener leaves the link hidden. */
  public void setFeeLearnMoreClickListener(DebouncedOnClickListener listener) {
    feeLearnMore.setOnClickListener(listener);
    feeLearnMore.setVisibility(listener == null ? GONE : VISIBLE);
  }

  public void showFreeProcessingRow(CharSequence freeProcessing, CharSequence total) {
    freeProcessingAmount.setText(freeProcessing);
    totalAmount.setText(total);
    // This only undoes a previous hideFreeProcessingRow; the two methods toggle the same
    // visibility.
    freeProcessingRow.setVisibility(VISIBLE);
  }

  /** A null listener leaves the link hidden. */
  public void setFreeProcessingLearnMoreClickListener(DebouncedOnClickListener listener) {
    freeProcessingLearnMore.setOnClickListener(listener);
    freeProcessingLearnMore.setVisibility(listener == null ? GONE : VISIBLE);
  }

  public void hideFreeProcessingRow() {
    freeProcessingRow.setVisibility(GONE);
  }

  /**
   * Both links are plain text views showing the shared learn-more string; they respond to taps
   * only through the listeners set later.
   */
  private static TextView learnMoreLink(Context context) {
    TextView link = new TextView(context);
    link.setText(com.squareup.common.strings.R.string.learn_more);
    return link;
  }
}
