/*
 * Shows a name, a color swatch and an optional glyph as a tile, and draws a pressed-state selector
 * over its children when clickable. The selector is loaded in the constructor, sized to the padded
 * area when the size changes, and kept in step with the view's drawable state. The enabled look
 * follows only the name view's enabled flag, apart from the tile's own enabled state.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.util.Colors;
import com.squareup.util.Views;

public class TextTile extends LinearLayout implements HasEnabledLook {
  private TextView nameView;
  private View colorView;
  private SquareGlyphView glyphView;

  private final Drawable selector;
  /**
   * Passed as the fallback value to Colors.parseHex when the swatch color is set.
   */
  private final int defaultColor;

  public TextTile(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources res = context.getResources();
    this.selector = res.getDrawable(
        com.squareup.marin.R.drawable.marin_selector_dim_translucent_pressed);
    this.defaultColor = res.getColor(com.squareup.widgets.pos.R.color.edit_item_gray);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    nameView = Views.findById(this, com.squareup.widgets.pos.R.id.text_tile_name);
    colorView = Views.findById(this, com.squareup.widgets.pos.R.id.text_tile_color);
    glyphView = Views.findById(this, com.squareup.widgets.pos.R.id.text_tile_icon);
  }

  public void setContent(String name, String colorHexCode) {
    setName(name);
    setColor(colorHexCode);
  }

  /**
   * The glyph view is only ever made visible here; nothing in this class hides it again.
   */
  public void setGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);
  }

  public void setStackedBackground() {
    setBackgroundResource(com.squareup.widgets.pos.R.drawable.stacked_panel_background);
  }

  public void setName(String name) {
    nameView.setText(name);
  }

  public void setColor(String colorHexCode) {
    int tint = Colors.parseHex(colorHexCode, defaultColor);
    colorView.setBackgroundColor(tint);
  }

  public CharSequence getName() {
    return nameView.getText();
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Copies the pressed and other states into the selector, and invalidate redraws so the change
    // shows.
    selector.setState(getDrawableState());
    invalidate();
  }

  @Override protected void onSizeChanged(int w, int h, int pw, int ph) {
    super.onSizeChanged(w, h, pw, ph);
    // A 200x100 tile with padding 8 on every side gets selector bounds (8, 8, 192, 92).
    selector.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
        h - getPaddingBottom());
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Only draw the pressed selector for clickable tiles.
    if (isClickable()) {
      // Drawn after super.dispatchDraw so it lies on top of the children.
      selector.draw(canvas);
    }
  }

  @Override public void setLooksEnabled(boolean enabled) {
    // Changes only how the name looks; the tile stays enabled and clickable.
    nameView.setEnabled(enabled);
  }

  @Override public boolean looksEnabled() {
    return nameView.isEnabled();
  }
}
