package com.squareup.ui;

import android.content.Context;

import com.squareup.marin.R;

/** Row with a title, an optional subtitle and a radio button. */
public class RadioButtonListRow extends AbstractCompoundButtonListRow {

  @SuppressWarnings("deprecation")
  public RadioButtonListRow(Context context) {
    super(context, context.getResources().getDrawable(R.drawable.marin_selector_button_radio));
  }
}
