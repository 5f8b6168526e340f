/*
 * Text-view form of StockCountCell for nested variation rows. It shows a stock count string or a
 * sold-out label, which can start with a calendar icon, and it hides itself both while loading and
 * when asked to hide.
 */
package com.squareup.ui.items.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.squareup.catalog.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketTextView;

/** StockCountCell for nested item variation rows. */
public class StockCountCellForNestedVariationRow extends MarketTextView
    implements StockCountCell {

  /** Text replaced by the calendar icon span. */
  private static final String CALENDAR_ICON_PLACEHOLDER = "/cal-icon";

  public StockCountCellForNestedVariationRow(Context context) {
    super(context);
  }

  public StockCountCellForNestedVariationRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StockCountCellForNestedVariationRow(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void showViewStockCountField(String stockCount, boolean isHighlightedRed,
      DebouncedOnClickListener onStockCountClick) {
    setText(stockCount);
    setVisibility(VISIBLE);
  }

  @Override
  public void showViewStockCountSoldOutField(DebouncedOnClickListener onStockCountClick,
      boolean isCalendarIconVisible) {
    SpannableStringBuilder spannableStringBuilder =
        SpannableStringBuilder.valueOf(getContext().getString(R.string.sold_out));
    if (isCalendarIconVisible) {
      ImageSpan
          icon = new ImageSpan(getContext(), com.squareup.vectoricons.R.drawable.calendar_icon,
              DynamicDrawableSpan.ALIGN_CENTER);
      // Example: the placeholder is nine characters, so the text becomes the placeholder, two
      // spaces and the label. The span below covers indexes 0 to 9, so the icon is drawn in place
      // of the placeholder and the spaces separate it from the label.
      spannableStringBuilder.insert(0, CALENDAR_ICON_PLACEHOLDER + "  ");
      spannableStringBuilder.setSpan(icon, 0, CALENDAR_ICON_PLACEHOLDER.length(), 0);
    }
    setText(spannableStringBuilder);
    setVisibility(VISIBLE);
  }

  @Override
  public void showLoadingStockCount() {
    // Loading and hidden look the same here: GONE removes the cell from the layout until a show
    // method sets VISIBLE again.
    setVisibility(GONE);
  }

  @Override
  public void hideStockCountField() {
    setVisibility(GONE);
  }
}
