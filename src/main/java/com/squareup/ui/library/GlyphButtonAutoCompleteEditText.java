/*
 * An edit field with a glyph button, built on the shared base with its own layout, whose text
 * field autocompletes. The caller supplies suggestions through setAutoCompleteAdapter, which
 * passes them straight to the inherited textField.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.squareup.widgets.OnScreenRectangleAutoCompleteEditText;
import com.squareup.widgets.pos.R;

public class GlyphButtonAutoCompleteEditText
    extends BaseGlyphButtonEditText<OnScreenRectangleAutoCompleteEditText> {

  public GlyphButtonAutoCompleteEditText(Context context, AttributeSet attrs) {
    super(context, attrs, R.layout.glyph_button_auto_complete_edit_text);
  }

  public void setAutoCompleteAdapter(ArrayAdapter adapter) {
    textField.setAdapter(adapter);
  }
}
