/*
 * A BaseXableEditText backed by a SelectableEditText. It also applies the optional
 * sq_textAppearance style to the inner field.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.pos.R;

public class XableEditText extends BaseXableEditText<SelectableEditText> {
  public XableEditText(Context context, AttributeSet attrs) {
    super(context, attrs, com.squareup.widgets.pos.R.layout.xable_edit_text);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XableEditText);
    int textAppearance = a.getResourceId(R.styleable.XableEditText_sq_textAppearance, 0);
    a.recycle();
    // A resource id of 0 means the attribute was not set, so the layout's own appearance is kept.
    if (textAppearance != 0) {
      editText.setTextAppearance(context, textAppearance);
    }
  }
}
