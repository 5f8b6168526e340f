/*
 * Renders one glyph character from the glyph typeface as a Drawable whose color comes from a
 * ColorStateList. The Builder gathers resources, glyph, color, text size, shadow and bounds and
 * hands them to the private constructor. The constructor sets up a centered, anti-aliased
 * TextPaint, fixes the intrinsic bounds, and decides once whether draw() renders through a text
 * outline path or through drawText(). Later state changes only swap the paint color taken from the
 * list.
 */
package com.squareup.glyph;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.util.Views;

/**
 * A drawable that displays glyphs using a font.
 */
public final class SquareGlyphDrawable extends Drawable {
  /**
   * Marker radius meaning no shadow layer; the Builder starts with it, so setShadowLayer runs only
   * after shadow() has been called.
   */
  public static final int NO_SHADOW = -1;
  private static final float DEFAULT_TEXT_SIZE = Float.NaN;
  /**
   * Glyphs whose final width or height exceed this many dp, converted for the display density, are
   * drawn as a path.
   */
  private static final float TEXT_DRAW_MAX_SIZE_DP = 150;

  private final TextPaint glyphPaint;
  private final Path glyphPath;
  private final Rect glyphBounds;
  private final ColorStateList colorStateList;
  /**
   * Chosen once in the constructor from the intrinsic bounds; bounds set later through setBounds()
   * do not change it.
   */
  private final boolean usePathToDraw;

  private String text;
  private Glyph glyph;

  private SquareGlyphDrawable(Resources resources, Glyph glyph, float glyphTextSize,
      Rect glyphBounds, ColorStateList colorStateList, boolean fontSizeOverride, int shadowRadius,
      float shadowDx, float shadowDy, int shadowColor) {
    this.glyph = glyph;
    this.text = glyph.getCharacterAsString();
    this.colorStateList = colorStateList;
    this.glyphPath = new Path();

    glyph.initGlyph(resources);

    glyphPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    glyphPaint.setTextAlign(Paint.Align.CENTER);
    if (fontSizeOverride && glyphTextSize != DEFAULT_TEXT_SIZE) {
      glyphPaint.setTextSize(glyphTextSize);

      // With a defined size and no calculated bounds, compute the glyph bounds using letter
      // measurements.
      if (glyphBounds == null) {
        Rect rect = new Rect();
        // Measures only the first character and keeps just its width and height, so the bounds
        // start at the origin.
        glyphPaint.getTextBounds(glyph.getCharacterAsString(), 0, 1, rect);
        glyphBounds = new Rect(0, 0, rect.width(), rect.height());
      }
    } else {
      // Use the standard configured font size for this glyph.
      glyphPaint.setTextSize(glyph.getFixedTextSize());
    }
    // Starts with the list's default color; onStateChange() replaces it when a drawable state
    // selects another color.
    glyphPaint.setColor(colorStateList.getDefaultColor());
    glyphPaint.setTypeface(GlyphTypeface.getGlyphFont(resources));

    // Determine the glyph bounds: the given or measured bounds, else the fixed glyph size given
    // by the typeface.
    if (glyphBounds != null) {
      this.glyphBounds = glyphBounds;
    } else {
      this.glyphBounds =
          new Rect(0, 0, glyph.getFixedGlyphWidth(), glyph.getFixedGlyphHeight());
    }

    if (shadowRadius != NO_SHADOW) {
      glyphPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    // Gives the drawable its intrinsic size as bounds, so draw() has a usable area even if the
    // host never calls setBounds().
    setBounds(this.glyphBounds);

    // For sufficiently large text, though, it makes sense to just use a path for the glyph.
    int displayDensity = resources.getDisplayMetrics().densityDpi;
    int maxGlyphDim = Views.dpToPxRounded(TEXT_DRAW_MAX_SIZE_DP, displayDensity);
    usePathToDraw = this.glyphBounds.width() > maxGlyphDim
        || this.glyphBounds.height() > maxGlyphDim;
  }

  @Override public int getIntrinsicWidth() {
    return glyphBounds.width();
  }

  @Override public int getIntrinsicHeight() {
    return glyphBounds.height();
  }

  @Override public void draw(Canvas canvas) {
    Rect bounds = getBounds();

    // With CENTER alignment, x is the horizontal middle of the bounds. The baseline sits half the
    // text size below the vertical middle: for top 0, height 100 and text size 40 it is (100 + 40)
    // / 2 = 70.
    int centerWidth = bounds.left + (int)(bounds.width() / 2);
    int firstBaseline =
        (int)(bounds.top + (bounds.height() + glyphPaint.getTextSize()) / 2);

    // Glyphs larger than the threshold are drawn through a path; smaller ones with drawText().
    if (usePathToDraw) {
      // The outline is written into the reused glyphPath at the same position drawText() would
      // use, then filled with the same paint, so color, alpha and color filter apply either way.
      glyphPaint.getTextPath(text, 0, text.length(), centerWidth, firstBaseline, glyphPath);
      glyphPath.close();
      canvas.drawPath(glyphPath, glyphPaint);
    } else {
      canvas.drawText(text, centerWidth, firstBaseline, glyphPaint);
    }
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override public void setAlpha(int alpha) {
    glyphPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(ColorFilter cf) {
    glyphPaint.setColorFilter(cf);
    invalidateSelf();
  }

  @Override public boolean isStateful() {
    return colorStateList.isStateful();
  }

  @Override protected boolean onStateChange(int[] stateSet) {
    // Redraws and returns true only when the new state selects a different color; states the list
    // does not match fall back to its default color.
    int prevColor = glyphPaint.getColor();
    int newColor = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
    if (newColor != prevColor) {
      glyphPaint.setColor(newColor);
      invalidateSelf();
      return true;
    }
    return false;
  }

  public Glyph getGlyph() {
    return glyph;
  }

  public static class Builder {
    private final Resources resources;

    private ColorStateList colorStateList;
    private Glyph glyph;
    /**
     * Used only when no ColorStateList is supplied; build() wraps it in a single-color list.
     */
    private int color = Color.BLACK;
    private float textPaintSize;
    /**
     * Set only by textPaintSizeOverride(); without it the constructor uses the glyph's fixed text
     * size and ignores textPaintSize.
     */
    private boolean fontSizeOverride;
    private Rect bounds;
    private int shadowRadius = SquareGlyphDrawable.NO_SHADOW;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public Builder(Resources resources) {
      this.resources = resources;
    }

    public Builder glyph(Glyph glyph) {
      this.glyph = glyph;
      // Resets the size to the glyph_font_size dimension, so calling glyph() after
      // textPaintSizeOverride() replaces the override size while the override flag stays set.
      this.textPaintSize = resources.getDimensionPixelSize(R.dimen.glyph_font_size);
      return this;
    }

    public Builder colorId(int color) {
      this.color = resources.getColor(color);
      return this;
    }

    public Builder color(int color) {
      this.color = color;
      return this;
    }

    public Builder colorStateList(ColorStateList colorStateList) {
      this.colorStateList = colorStateList;
      return this;
    }

    public Builder textPaintSizeOverride(float textPaintSize) {
      this.textPaintSize = textPaintSize;
      this.fontSizeOverride = true;
      return this;
    }

    public Builder shadow(int shadowRadius, float shadowDx, float shadowDy, int shadowColor) {
      this.shadowRadius = shadowRadius;
      this.shadowDx = shadowDx;
      this.shadowDy = shadowDy;
      this.shadowColor = shadowColor;
      return this;
    }

    public Builder bounds(Rect bounds) {
      this.bounds = bounds;
      return this;
    }

    /**
     * glyph() must have been called first, because the constructor reads the glyph at once. A
     * supplied ColorStateList takes precedence over any color() or colorId() value.
     */
    public SquareGlyphDrawable build() {
      if (colorStateList == null) {
        colorStateList = ColorStateList.valueOf(color);
      }

      return new SquareGlyphDrawable(resources, glyph, textPaintSize, bounds, colorStateList,
          fontSizeOverride, shadowRadius, shadowDx, shadowDy, shadowColor);
    }
  }
}
