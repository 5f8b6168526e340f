package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The row a {@link NullStateListView} holds while its list is empty. It draws nothing itself: the
 * list paints its null-state text in the row's place.
 */
public class NullStateListRow extends View {
  public NullStateListRow(Context context) {
    super(context);
  }

  public NullStateListRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
