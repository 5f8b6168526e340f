package com.squareup.ui.items.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A type of row for the container of {@link DraggableVariationRow} */
public class DraggableVariationContainerRow extends LinearLayout {

  /**
   * Container for DraggableVariationRow children. It adds no behavior beyond LinearLayout.
   */
  public DraggableVariationContainerRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
