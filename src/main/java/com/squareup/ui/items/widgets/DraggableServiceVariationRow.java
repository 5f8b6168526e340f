/*
 * Service variation row that adds duration and price text views to the name, divider and
 * drag-handle views of DraggableVariationRow. It binds both in onFinishInflate after the base
 * class has bound its own.
 */
package com.squareup.ui.items.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.edititem.R;
import com.squareup.marketfont.MarketTextView;

/** The row for the Service Variation in an expanded draggable item edit screen. */
public class DraggableServiceVariationRow extends DraggableVariationRow {

  private MarketTextView durationRow;
  private MarketTextView priceRow;

  public DraggableServiceVariationRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    this.durationRow =
        (MarketTextView) findViewById(R.id.draggable_service_variation_row_duration);
    this.priceRow = (MarketTextView) findViewById(R.id.draggable_service_variation_row_price);
  }

  /**
   * Works only after inflation: before onFinishInflate the field is null and this call throws a
   * NullPointerException.
   */
  public void setDuration(String duration) {
    durationRow.setText(duration);
  }

  public void setPrice(String price) {
    priceRow.setText(price);
  }

}
