/*
 * Checkable row that pairs a compound button with a name label, an optional description and an
 * optional glyph, built from the glyph_radio_row layout. The checked state lives only in the inner
 * button. setChecked, isChecked and toggle all pass through to it, so callers can treat the whole
 * row as one Checkable. Text and short text come from XML attributes at construction. When the row
 * is clickable, a debounced click anywhere on it toggles the button.
 */
package com.squareup.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.util.Views;
import com.squareup.widgets.ShorteningTextView;
import com.squareup.widgets.pos.R;

public class GlyphRadioRow extends LinearLayout implements Checkable {
  private CompoundButton button;
  private TextView description;
  private SquareGlyphView glyph;
  private ShorteningTextView name;

  public GlyphRadioRow(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Same attribute set and keys as CardReaderRow, recycled right after the two text values are
    // read.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GlyphRadioRow, 0, 0);
    CharSequence text = array.getText(R.styleable.GlyphRadioRow_android_text);
    CharSequence shortText = array.getText(R.styleable.GlyphRadioRow_shortText);
    array.recycle();

    inflate(context, R.layout.glyph_radio_row, this);
    bindViews();

    name.setText(text);
    name.setShortText(shortText);

    // isClickable reflects the clickable attribute read by the superclass constructor, so only
    // rows declared clickable get the listener. Changing clickability later neither adds nor
    // removes it.
    if (isClickable()) {
      // A debounced listener, so quick repeated taps are not each turned into a toggle.
      setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View ignored) {
          // Toggles the inner button directly, so the row's own toggle and setChecked overrides
          // are not called on click.
          button.toggle();
        }
      });
    }
  }

  @Override public void setChecked(boolean checked) {
    button.setChecked(checked);
  }

  @Override public boolean isChecked() {
    return button.isChecked();
  }

  /**
   * Goes through setChecked, so any subclass override of setChecked also sees toggles.
   */
  @Override public void toggle() {
    setChecked(!isChecked());
  }

  public void setDescription(CharSequence description) {
    this.description.setText(description);
    Views.setVisibleOrGone(this.description, description != null);
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    if (glyph != null) {
      this.glyph.setGlyph(glyph);
    }
    // With null, the previous glyph is kept but hidden.
    Views.setVisibleOrGone(this.glyph, glyph != null);
  }

  public void setGlyphColor(int color) {
    glyph.setGlyphColor(color);
  }

  public void setNameColor(int color) {
    name.setTextColor(color);
  }

  public void setRadioBackgroundRes(int resId) {
    button.setBackgroundResource(resId);
  }

  private void bindViews() {
    button = Views.findById(this, R.id.button);
    description = Views.findById(this, R.id.description);
    glyph = Views.findById(this, R.id.glyph);
    name = Views.findById(this, R.id.name);
  }
}
