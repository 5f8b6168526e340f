/*
 * A BaseXableEditText whose inner field is a SelectableAutoCompleteEditText inflated from its own
 * layout. The suggestion adapter is forwarded to that field.
 */
package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.squareup.widgets.SelectableAutoCompleteEditText;
import com.squareup.widgets.pos.R;

public class XableAutoCompleteEditText extends BaseXableEditText<SelectableAutoCompleteEditText> {
  public XableAutoCompleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs, R.layout.xable_auto_complete_edit_text);
  }

  public void setAutoCompleteAdapter(ArrayAdapter adapter) {
    // Passing the adapter replaces any suggestions adapter set before.
    editText.setAdapter(adapter);
  }
}
