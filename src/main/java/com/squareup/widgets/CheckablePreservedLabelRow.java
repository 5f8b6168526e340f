/*
 * Row that inflates a layout holding a PreservedLabelView into itself and implements Checkable by
 * storing a flag and mirroring it to the selected state.
 */
package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * Checkable row hosting a PreservedLabelView. The checked state is reflected as the selected state.
 */
public class CheckablePreservedLabelRow extends FrameLayout implements Checkable {
  private final PreservedLabelView preservedLabelView;
  boolean isChecked;

  public CheckablePreservedLabelRow(Context context) {
    this(context, null);
  }

  public CheckablePreservedLabelRow(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.checkablePreservedLabelRowStyle);
  }

  public CheckablePreservedLabelRow(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflates into this row, so the label becomes a descendant that findViewById can reach.
    inflate(context, R.layout.checkable_preserved_label_row, this);

    preservedLabelView = (PreservedLabelView) findViewById(R.id.preserved_label);
  }

  @Override public void setChecked(boolean checked) {
    this.isChecked = checked;
    // The selected state lets selector drawables and colors show the check without a checkbox.
    setSelected(checked);
  }

  @Override public boolean isChecked() {
    return isChecked;
  }

  @Override public void toggle() {
    setChecked(!isChecked);
  }

  public PreservedLabelView getPreservedLabelView() {
    return preservedLabelView;
  }
}
