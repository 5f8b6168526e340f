package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;

/**
 * What a screen shows in place of its content when there is none: a glyph over a title and a
 * message, centered.
 */
public class EmptyView extends LinearLayout {
  private final SquareGlyphView glyph;
  private final TextView title;
  private final TextView message;

  public EmptyView(Context context) {
    this(context, null);
  }

  public EmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    glyph = new SquareGlyphView(context, (AttributeSet) null);
    title = new TextView(context);
    message = new TextView(context);
    title.setGravity(Gravity.CENTER_HORIZONTAL);
    message.setGravity(Gravity.CENTER_HORIZONTAL);
    addView(glyph, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    this.glyph.setGlyph(glyph);
  }

  /** Colors the glyph with the color resource {@code colorResId}. */
  public void setGlyphColor(int colorResId) {
    glyph.setGlyphColorRes(colorResId);
  }

  /** One of {@link #VISIBLE}, {@link #INVISIBLE}, {@link #GONE}. */
  public void setGlyphVisibility(int visibility) {
    glyph.setVisibility(visibility);
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
  }

  public void setTitle(int textId) {
    title.setText(textId);
  }

  public void setTitleColorRes(int colorResId) {
    title.setTextColor(getResources().getColor(colorResId, getContext().getTheme()));
  }

  public void setMessage(CharSequence text) {
    message.setText(text);
  }

  public void setMessage(int textId) {
    message.setText(textId);
  }
}
