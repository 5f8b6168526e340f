/*
 * Shows a ribbon glyph with a value label placed over it. Text size and color are read once in the
 * constructor, and the child views are looked up after inflation. growBy then scales the glyph
 * drawable from the view's measured size and scales the label container's layout params in place.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.R;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.util.Views;

/**
 * Draws coupon ribbons using the glyph font. It supports growing or shrinking the ribbon.
 */
public class CouponRibbonView extends FrameLayout {

  /**
   * Base glyph text size in pixels; growBy multiplies it to get the drawable's text size.
   */
  private final int textSize;
  private final int ribbonColor;
  /**
   * Null until onFinishInflate runs, so growBy and setText must only be called after inflation.
   */
  private SquareGlyphView ribbon;
  private FrameLayout textContainer;
  private TextView valueText;

  public CouponRibbonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Resources resources = context.getResources();
    textSize = resources.getDimensionPixelSize(R.dimen.glyph_font_size);
    ribbonColor = resources.getColor(com.squareup.widgets.pos.R.color.edit_item_yellow);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    valueText = Views.findById(this, com.squareup.widgets.pos.R.id.coupon_value);
    textContainer = Views.findById(this, com.squareup.widgets.pos.R.id.text_container);
    ribbon = Views.findById(this, com.squareup.widgets.pos.R.id.ribbon_image);
  }

  /**
   * Glyph bounds come from the current measured size, so before the first measure pass they are 0
   * by 0.
   */
  public void growBy(float multiplier) {
    ribbon.setImageDrawable(new SquareGlyphDrawable.Builder(getResources())
            .glyph(GlyphTypeface.Glyph.RIBBON)
            .bounds(new Rect(0, 0, (int) (getMeasuredWidth() * multiplier),
                (int) (getMeasuredHeight() * multiplier)))
            .color(ribbonColor)
            .textPaintSizeOverride(textSize * multiplier)
            .build());

    FrameLayout.LayoutParams params =
        (FrameLayout.LayoutParams) textContainer.getLayoutParams();
    // Params are multiplied in place, so calls compound: a 100px height becomes 200 after
    // growBy(2) and 300 after a later growBy(1.5). The int casts truncate, so a 15px margin scaled
    // by 0.5 becomes 7.
    params.height = (int) (params.height * multiplier);
    params.width = (int) (params.width * multiplier);
    params.topMargin = (int) (params.topMargin * multiplier);

    // Re-setting the params and requesting layout applies the new sizes.
    textContainer.setLayoutParams(params);
    requestLayout();
  }

  public void setText(CharSequence text) {
    valueText.setText(text);
  }

}
