/*
 * Draws a glyph and, optionally, a short text label that subclasses render in doDrawText. The
 * constructor fetches shared shadow, font and color resources. It then asks the subclass hooks for
 * the glyph and the text bounds, and these values stay fixed afterwards. Each appearance change,
 * whether from a drawable state change, setText, setAlpha or setColorFilter, goes through
 * updateDrawableApperance. That method rebuilds the inner SquareGlyphDrawable and recolors
 * textPaint for the enabled or disabled state. setText fits the label into the subclass bounds and
 * drops it when it would fall below the minimum font size.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.text.Fonts;
import com.squareup.util.Strings;

/**
 * Base drawable that draws a glyph with an optional text label.
 */
public abstract class MarinLabeledGlyphDrawable extends Drawable {

  /**
   * These state sets are used only to look up the enabled and disabled colors. The negative
   * attribute in the second set matches states that lack state_enabled.
   */
  private static final int[] stateEnabled =
      new int[] { android.R.attr.state_enabled };
  private static final int[] stateDisabled =
      new int[] { -android.R.attr.state_enabled };

  private final Resources resources;

  private final ColorStateList colorStateList;
  private final int shadowRadius;
  private final float shadowDx;
  private final float shadowDy;
  private final float textShadowDx;
  private final float minFontSize;
  private final float maxFontSize;
  private final int shadowColor;
  private final int textBoundWidth;
  private final int textBoundTop;
  private final int textBoundBottom;
  /**
   * This is computed once by the subclass and read by doDrawText implementations.
   */
  protected final float textXPosition;

  /**
   * Centers the text (defined by <code>textBoundTop</code> and
   * <code>textBoundBottom</code>) in the tile.
   */
  protected float textYPosition;
  /**
   * This glyph comes from the subclass hook and keeps the same value for the drawable's whole
   * life.
   */
  private GlyphTypeface.Glyph glyph;

  /**
   * This starts true, and only onStateChange changes it.
   */
  private boolean enabled;
  private boolean drawText;
  private int paintColor;

  /**
   * Text to render, {@link String#isEmpty() empty} if none.
   */
  protected String text;
  /**
   * A new inner drawable replaces this one on every appearance update. The draw method relies on
   * it being non-null, which the constructor ensures.
   */
  private SquareGlyphDrawable glyphDrawable;

  protected final TextPaint textPaint;

  public MarinLabeledGlyphDrawable(Context context) {
    this.resources = context.getResources();
    shadowColor = this.resources.getColor(R.color.marin_text_shadow);
    shadowRadius =
        resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_radius);
    shadowDx = resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_dx);
    shadowDy = resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_dy);
    minFontSize = resources.getDimensionPixelSize(R.dimen.marin_grid_tile_min_font_size);
    maxFontSize = resources.getDimensionPixelSize(R.dimen.marin_grid_tile_max_font_size);
    colorStateList = resources.getColorStateList(
        R.color.marin_text_selector_white_disabled_white_translucent);

    boolean isLargeTablet =
        resources.getBoolean(com.squareup.utilities.ui.R.bool.sq_is_large_tablet);
    int displayDensity = resources.getDisplayMetrics().densityDpi;

    // The abstract hooks run inside this superclass constructor, before any subclass constructor
    // body. So they must not depend on the subclass's own instance fields.
    glyph = getGlyph(isLargeTablet);
    glyph.initGlyph(resources);
    textShadowDx = fetchTextShadowDx(resources);
    textBoundWidth = calculateTextBoundWidth(isLargeTablet, displayDensity);
    textBoundTop = calculateTextBoundTop(isLargeTablet, displayDensity);
    textBoundBottom = calculateTextBoundBottom(isLargeTablet, displayDensity);
    textXPosition = calculateTextPositionX(isLargeTablet, displayDensity);
    enabled = true;

    // textPaint has to exist before updateDrawableApperance runs below, because that method sets
    // its color and shadow.
    textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(MarketTypeface.getTypeface(context, MarketFont.Weight.MEDIUM));

    updateDrawableApperance();
  }

  /**
   * The size comes from the glyph's fixed dimensions and not from the label text.
   */
  @Override public int getIntrinsicHeight() {
    return glyph.getFixedGlyphHeight();
  }

  @Override public int getIntrinsicWidth() {
    return glyph.getFixedGlyphWidth();
  }

  @Override public final void draw(Canvas canvas) {
    glyphDrawable.draw(canvas);

    if (drawText) {
      doDrawText(canvas);
    }
  }

  /**
   * Draws the text to the canvas. This will not be called if {@link #drawText} is <code>false</code>
   * and subclasses are guaranteed to have a non empty {@link #text}.
   */
  protected abstract void doDrawText(Canvas canvas);

  @Override public void setAlpha(int alpha) {
    updateDrawableApperance();
  }

  @Override public void setColorFilter(ColorFilter cf) {
    updateDrawableApperance();
  }

  @Override @SuppressWarnings("deprecation") public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * When the color list has no states, the drawable reports itself stateless, and then the enabled
   * color is not updated through state changes.
   */
  @Override public boolean isStateful() {
    return colorStateList.isStateful();
  }

  @Override protected boolean onStateChange(final int[] state) {
    // textPaint holds the last paintColor, so this compares against the color currently in use.
    int previousColor = textPaint.getColor();
    int currentColor = colorStateList.getColorForState(state, colorStateList.getDefaultColor());

    boolean stateIsEnabled = false;
    // Any state array lacking state_enabled counts as disabled; for example, a state of only
    // state_pressed yields false.
    for (int stateValue : state) {
      if (stateValue == android.R.attr.state_enabled) {
        stateIsEnabled = true;
        break;
      }
    }
    // A true return tells the caller that this drawable's appearance changed.
    if (currentColor != previousColor || enabled != stateIsEnabled) {
      enabled = stateIsEnabled;
      updateDrawableApperance();
      return true;
    }
    return false;
  }

  /**
   * Subclasses must provide a glyph through this method.
   */
  protected abstract GlyphTypeface.Glyph getGlyph(boolean isLargeTablet);

  /**
   * Calculate the bottom position of the text to render.
   */
  protected abstract int calculateTextBoundBottom(boolean isLargeTablet,
      int displayDensity);

  /**
   * Calculate the top position of the text to render.
   */
  protected abstract int calculateTextBoundTop(boolean isLargeTablet,
      int displayDensity);

  /**
   * Calculate the text width.
   */
  protected abstract int calculateTextBoundWidth(boolean isLargeTablet,
      int displayDensity);

  /**
   * Calculate the x position of the text.
   */
  protected abstract int calculateTextPositionX(boolean isLargeTablet,
      int displayDensity);

  /**
   * Fetch the shadow dx for the text.
   */
  protected float fetchTextShadowDx(Resources resources) {
    return resources.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_dx);
  }

  /**
   * Updates the paint color, shadow and glyph drawable according to the enabled state.
   */
  private void updateDrawableApperance() {
    // The color is picked only from the enabled or disabled state. Other states, such as pressed,
    // do not affect the paint.
    if (enabled) {
      paintColor = colorStateList.getColorForState(stateEnabled, colorStateList.getDefaultColor());
    } else {
      paintColor =
          colorStateList.getColorForState(stateDisabled, colorStateList.getDefaultColor());
    }

    SquareGlyphDrawable.Builder builder =
        new SquareGlyphDrawable.Builder(resources) //
            .glyph(glyph)
            .color(paintColor);

    textPaint.setColor(paintColor);

    // Both the text and the glyph get a shadow only while enabled. The text uses textShadowDx,
    // which subclasses may override, while the glyph keeps shadowDx.
    if (enabled) {
      textPaint.setShadowLayer(shadowRadius, textShadowDx, shadowDy, shadowColor);
      builder.shadow(shadowRadius, shadowDx, shadowDy, shadowColor);
    } else {
      textPaint.clearShadowLayer();
    }

    glyphDrawable = builder.build();
    invalidateSelf();
  }

  public void setText(String text) {
    // A null or blank text disables the label, and a null text is stored as an empty string.
    drawText = !Strings.isBlank(text);
    this.text = Strings.nullToEmpty(text);

    if (drawText) {
      // The font height is capped by both the maximum font size and the height of the bounds. For
      // example, with a maximum of 40 and bounds from 10 to 34, the cap is 24.
      float maxHeight = Math.min(maxFontSize, textBoundBottom - textBoundTop);
      Fonts.autoFitText(textPaint, text, textBoundWidth, 0, maxHeight);
      // The label is dropped, not shrunk further, when the fitted size falls under minFontSize.
      // textYPosition then keeps its previous value.
      if (textPaint.getTextSize() < minFontSize) {
        this.text = "";
        drawText = false;
      } else {
        textYPosition = Fonts.getYForCenteredText(textPaint, textBoundTop, textBoundBottom);
      }
    }
    updateDrawableApperance();
  }
}
