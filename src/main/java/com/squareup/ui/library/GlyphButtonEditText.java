/*
 * The plain-text variant of the glyph button edit field: it only supplies its layout to the shared
 * base class.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.widgets.OnScreenRectangleEditText;
import com.squareup.widgets.pos.R;

public class GlyphButtonEditText extends BaseGlyphButtonEditText<OnScreenRectangleEditText> {

  public GlyphButtonEditText(Context context, AttributeSet attrs) {
    super(context, attrs, R.layout.glyph_button_edit_text);
  }
}
