/*
 * Builds a row with a title on the left and a vertical stack of right-aligned text values,
 * inflated from multi_line_row. addValue and addValues append one new MarketTextView per value to
 * the values container, and clearValues empties it so the row can be refilled. setLineRowToCopy
 * must be called before either setContainerPadding, because both take that row's left and right
 * padding and place the vertical padding above and below.
 */
package com.squareup.ui.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;
import com.squareup.widgets.PreservedLabelView;
import com.squareup.widgets.pos.R;

import java.util.List;

/**
 * Renders multiple values in a multi-line row.
 *
 * <pre>
 * +--------------------------------------------+
 * |  Summary Information      ------- | ------ |
 * |                           ------- | ------ |
 * |                           ------- | ------ |
 * +--------------------------------------------+
 * </pre>
 */
public class MultiLineRow extends LinearLayout {
  private PreservedLabelView titleView;
  private LinearLayout valuesLayout;
  private int paddingVertical = 0;
  private LineRow lineRowToCopy;

  public MultiLineRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.multi_line_row, this);
    titleView = Views.findById(this, R.id.preserved_label);
    valuesLayout = Views.findById(this, R.id.values);
  }

  public TextView makeTextView(CharSequence text) {
    TextView tv = new MarketTextView(getContext(), null);
    tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    tv.setGravity(Gravity.RIGHT);
    tv.setText(text);
    return tv;
  }

  /**
   * Pass a line row to copy the apparent paddings of.
   */
  public MultiLineRow setLineRowToCopy(LineRow lineRowToCopy) {
    this.lineRowToCopy = lineRowToCopy;
    return this;
  }

  public MultiLineRow setTitle(CharSequence title) {
    this.titleView.setTitle(title);
    return this;
  }

  public MultiLineRow addValues(List<? extends CharSequence> values) {
    for (CharSequence value : values) {
      addValue(value);
    }
    return this;
  }

  public MultiLineRow addValue(CharSequence value) {
    valuesLayout.addView(makeTextView(value));
    return this;
  }

  public MultiLineRow clearValues() {
    valuesLayout.removeAllViews();
    return this;
  }

  public MultiLineRow setContainerPadding() {
    // getApparentPadding reads measured heights, so the copied LineRow must already be laid out;
    // before layout those heights are 0.
    return setContainerPadding(lineRowToCopy.getApparentPadding());
  }

  public MultiLineRow setContainerPadding(int padding) {
    paddingVertical = padding;
    // Horizontal padding always comes from lineRowToCopy, so even the explicit-padding form throws
    // NullPointerException when none was set.
    setPadding(lineRowToCopy.getPaddingLeft(), paddingVertical, lineRowToCopy.getPaddingRight(), paddingVertical);
    return this;
  }
}
