/*
 * Row view made of a name label, an optional description and an optional glyph, built from the
 * reader_status_row layout. The constructor reads the text and short text from XML attributes,
 * inflates the layout into this view, binds the three children and only then applies the text.
 * Later the setters update individual children, and they hide the description or glyph when given
 * null.
 */
package com.squareup.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.util.Views;
import com.squareup.widgets.ShorteningTextView;
import com.squareup.widgets.pos.R;

public class CardReaderRow extends LinearLayout {
  private TextView description;
  private SquareGlyphView glyph;
  private ShorteningTextView name;

  public CardReaderRow(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Reads the GlyphRadioRow attribute set, so this row takes the same text and shortText
    // attributes as that widget. The array is recycled as soon as both values are read.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GlyphRadioRow, 0, 0);
    CharSequence text = array.getText(R.styleable.GlyphRadioRow_android_text);
    CharSequence shortText = array.getText(R.styleable.GlyphRadioRow_shortText);
    array.recycle();

    // The child views exist only after inflation, so bindViews must run before anything touches
    // name, description or glyph.
    inflate(context, R.layout.reader_status_row, this);
    bindViews();

    name.setText(text);
    name.setShortText(shortText);
  }

  public void setName(CharSequence name) {
    this.name.setText(name);
  }

  public void setDescription(CharSequence description) {
    this.description.setText(description);
    // A null description sets the view to gone rather than leaving it empty, so it takes no layout
    // space.
    Views.setVisibleOrGone(this.description, description != null);
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    // A null glyph keeps whatever glyph was set before and only hides the view.
    if (glyph != null) {
      this.glyph.setGlyph(glyph);
    }
    Views.setVisibleOrGone(this.glyph, glyph != null);
  }

  public void setGlyphColorRes(int color) {
    glyph.setGlyphColorRes(color);
  }

  private void bindViews() {
    description = Views.findById(this, R.id.description);
    glyph = Views.findById(this, R.id.glyph);
    name = Views.findById(this, R.id.name);
  }
}
