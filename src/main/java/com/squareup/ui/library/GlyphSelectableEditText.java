/*
 * Reads an optional glyph attribute from XML when the view is built and, if one is set, draws it
 * in dark gray at the start of the text field as a compound drawable.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.util.Views;
import com.squareup.widgets.SelectableEditText;
import com.squareup.widgets.pos.R;

/** A {@link SelectableEditText} that can show a {@link com.squareup.glyph.GlyphTypeface.Glyph}
 * at its start. */
public class GlyphSelectableEditText extends SelectableEditText {
  public GlyphSelectableEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GlyphSelectableEditText);
    final GlyphTypeface.Glyph glyph =
        Views.getEnum(a, R.styleable.GlyphSelectableEditText_glyph,
            GlyphTypeface.Glyph.ALL_GLYPHS, null);
    // The TypedArray is recycled once the enum has been read, because nothing after this line uses
    // it.
    a.recycle();

    // When the attribute is absent the fallback is null, and the field is left with no drawable.
    if (glyph != null) {
      final int color = getResources().getColor(com.squareup.marin.R.color.marin_dark_gray);

      final Drawable glyphImage = new SquareGlyphDrawable.Builder(getResources())
          .glyph(glyph)
          .color(color)
          .build();

      // The left slot is used, and the intrinsic bounds size the drawable to the glyph.
      setCompoundDrawablesWithIntrinsicBounds(glyphImage, null, null, null);
    }
  }
}
