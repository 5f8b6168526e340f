package com.squareup.ui;

import android.content.Context;

import com.squareup.marin.R;

/** Row with a title, an optional subtitle and a check box. */
public class CheckBoxListRow extends AbstractCompoundButtonListRow {

  @SuppressWarnings("deprecation")
  public CheckBoxListRow(Context context) {
    super(context, context.getResources().getDrawable(R.drawable.marin_selector_button_check));
  }
}
