/*
 * A bordered row that shows a key and a value and can paint an optional colored strip. The strip
 * is drawn only while enabled. Turning it on or off also moves the key's left margin. One margin
 * is computed in the constructor for when the strip shows. The other is the margin read from the
 * inflated layout, used when the strip is hidden.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.marin.R;
import com.squareup.marin.widgets.BorderPainter;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

public class DiscountRuleRow extends BorderedLinearLayout {
  private final BorderPainter colorStrip;
  /**
   * Sum of the thumbnail-content gap and the tile color-block width, used as the key's left margin
   * while the strip shows.
   */
  private final int marginWithColorStrip;

  private MarketTextView rowKey;
  private MarketTextView rowVal;

  private boolean colorStripEnabled;
  /**
   * Not final because it can only be read after inflation, in onFinishInflate.
   */
  private int marginWithoutColorStrip;

  public DiscountRuleRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources resources = getResources();

    setBorderWidth(resources.getDimensionPixelSize(R.dimen.marin_divider_width_1px));
    setBordersToMultiply();
    addBorder(8);

    colorStrip = new BorderPainter(this,
        com.squareup.editdiscount.R.dimen.discount_rule_row_color_strip_thickness);
    colorStrip.addBorder(1);

    marginWithColorStrip = resources.getDimensionPixelSize(R.dimen.marin_gap_thumbnail_content)
        + resources.getDimensionPixelSize(R.dimen.marin_text_tile_color_block_width);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    rowKey = (MarketTextView) Views.findById(this, com.squareup.editdiscount.R.id.rowKey);
    rowVal = (MarketTextView) Views.findById(this, com.squareup.editdiscount.R.id.rowValue);
    // Records the key's margin from the layout so setColorStrip can put it back when the strip is
    // disabled. rowKey is null until this runs, so the setters must not be called earlier.
    marginWithoutColorStrip = ((LinearLayout.LayoutParams) rowKey.getLayoutParams()).leftMargin;
  }

  public void setRowKey(String key) {
    rowKey.setText(key);
  }

  public void setRowVal(String val) {
    rowVal.setText(val);
  }

  /**
   * A color of -1 disables the strip. When the strip is disabled, the key returns to the left
   * margin it had when inflated.
   */
  public void setColorStrip(int color) {
    // The color is passed to the painter even when it is -1. Only the flag below decides whether
    // anything is drawn.
    colorStrip.setColor(color);
    colorStripEnabled = color != -1;

    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rowKey.getLayoutParams();
    // The same params object is changed in place and then set again so the new margin takes effect
    // in layout.
    layoutParams.leftMargin = colorStripEnabled ? marginWithColorStrip : marginWithoutColorStrip;
    rowKey.setLayoutParams(layoutParams);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The strip is painted after the children, so it appears on top of them.
    super.dispatchDraw(canvas);
    if (colorStripEnabled) {
      colorStrip.drawBorders(canvas);
    }
  }
}
