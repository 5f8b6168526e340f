/*
 * A clickable grid tile with a name label and an image area that can show a glyph, a discount tag,
 * a gift card, a colored placeholder, or a remote image that Picasso loads over a placeholder.
 * Every setter that sets a name also cancels any pending Picasso request for the image area,
 * directly or through redraw, and redraw sizes placeholders once the image area is measured.
 * onMeasure records the image area's size and reloads a remote image at that size when the height
 * changes. A pressed-state scrim is drawn over the children while the tile is clickable.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.MarinGiftCardDrawable;
import com.squareup.marin.widgets.MarinTagDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.register.widgets.ItemPlaceholderDrawable;
import com.squareup.util.Colors;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import javax.inject.Inject;

public class GridTileView extends LinearLayout implements HasEnabledLook {
  private SquareGlyphView glyphView;
  private TextView nameView;

  private final int shadowRadius;
  private final float shadowDx;
  private final float shadowDy;
  private final int shadowColor;

  /**
   * Set by the injection in the constructor, so it is ready before any setter calls cancelRequest.
   */
  @Inject Picasso picasso;
  private final Drawable selector;
  /**
   * Stays -1 until the first measure; redraw uses that to choose fit() over an explicit resize.
   */
  private int lastMeasuredGlyphHeight = -1;
  private int lastMeasuredGlyphWidth = -1;

  /**
   * A non-blank URL marks the image area as showing a remote image; the glyph, discount and gift
   * card setters clear it, so onMeasure does not reload over them.
   */
  private String imageUrl;
  private final int placeholderMaxHeight;
  private final int defaultTileColor;

  interface Component {
    void inject(GridTileView view);
  }

  public GridTileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);

    Resources res = context.getResources();

    // Load a standard scrim-on-pressed selector.
    selector = res.getDrawable(com.squareup.marin.R.drawable.marin_selector_dim_translucent_pressed);

    // Kept so setLooksEnabled can put the glyph shadow back after disabling removed it.
    shadowRadius = res.getDimensionPixelSize(com.squareup.glyph.R.dimen.glyph_shadow_radius);
    shadowDx = res.getDimension(com.squareup.glyph.R.dimen.glyph_shadow_dx);
    shadowDy = res.getDimension(com.squareup.glyph.R.dimen.glyph_shadow_dy);
    shadowColor = res.getColor(com.squareup.marin.R.color.marin_text_shadow);

    placeholderMaxHeight = res.getDimensionPixelSize(
        com.squareup.widgets.pos.R.dimen.grid_placeholder_text_max_size);
    defaultTileColor = ItemPlaceholderDrawable.defaultItemColor(res);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    glyphView = Views.findById(this, com.squareup.widgets.pos.R.id.item_image);
    nameView = Views.findById(this, com.squareup.widgets.pos.R.id.item_name);
  }

  public void setGlyph(CharSequence itemName, GlyphTypeface.Glyph glyphType) {
    imageUrl = null;
    picasso.cancelRequest(glyphView);
    nameView.setText(itemName);
    glyphView.setGlyph(glyphType);
    glyphView.setBackgroundColor(defaultTileColor);
  }

  public void setDiscount(CharSequence discountName, final String discountDisplayText) {
    imageUrl = null;
    picasso.cancelRequest(glyphView);
    nameView.setText(discountName);
    glyphView.setBackgroundColor(defaultTileColor);
    MarinTagDrawable tagDrawable = new MarinTagDrawable(getContext());
    tagDrawable.setText(discountDisplayText);
    glyphView.setImageDrawable(tagDrawable);
  }

  /**
   * Glyph tiles toggle their text shadow, while drawable tiles get the view's current drawable
   * state again, so the drawable can tint for the new enabled state.
   */
  @Override public void setLooksEnabled(boolean enabled) {
    nameView.setEnabled(enabled);
    glyphView.setEnabled(enabled);
    if (glyphView.getGlyph() != null) {
      if (enabled) {
        glyphView.setGlyphShadow(shadowRadius, shadowDx, shadowDy, shadowColor);
      } else {
        // Remove shadow from disabled items.
        glyphView.setGlyphShadow(0, 0, 0, Color.WHITE);
      }
    } else if (glyphView.getDrawable() != null) {
      // Update any enabled-state tinting.
      glyphView.getDrawable().setState(glyphView.getDrawableState());
    }
  }

  /**
   * Reads only the name view, which setLooksEnabled always updates together with the image area.
   */
  @Override public boolean looksEnabled() {
    return nameView.isEnabled();
  }

  public void setGiftCard(CharSequence name, String hexColor, final String giftCardDisplayText) {
    imageUrl = null;
    picasso.cancelRequest(glyphView);
    nameView.setText(name);

    MarinGiftCardDrawable giftCardDrawable = new MarinGiftCardDrawable(getContext());
    giftCardDrawable.setText(giftCardDisplayText);

    glyphView.setBackgroundColor(Colors.parseHex(hexColor, defaultTileColor));
    glyphView.setImageDrawable(giftCardDrawable);
  }

  /**
   * The imageUrl parameter is stored by setPlaceholderDrawable; a blank one shows only the
   * placeholder, otherwise Picasso loads the image over it.
   */
  public void setItem(String itemName, String displayText, String color,
      final String imageUrl) {
    nameView.setText(itemName);
    glyphView.setBackgroundColor(Colors.parseHex(color, defaultTileColor));
    setPlaceholderDrawable(imageUrl, ItemPlaceholderDrawable.forItem(displayText, color,
        getContext()));
  }

  public void setCategory(String categoryName, String nameStub, String categoryColor) {
    nameView.setText(categoryName);
    glyphView.setBackgroundColor(Colors.parseHex(categoryColor, defaultTileColor));
    setPlaceholderDrawable(null,
        ItemPlaceholderDrawable.forItem(nameStub, categoryColor, getContext()));
  }

  public void setContent(String name, String nameStub) {
    nameView.setText(name);
    glyphView.setBackgroundColor(defaultTileColor);
    setPlaceholderDrawable(null, ItemPlaceholderDrawable.forItem(nameStub, getContext()));
  }

  public void setStackedBackground() {
    setBackgroundResource(com.squareup.widgets.pos.R.drawable.stacked_panel_background);
    glyphView.setBackgroundColor(defaultTileColor);
  }

  public CharSequence getName() {
    return nameView.getText();
  }

  /**
   * Only a change in the image area's height triggers a reload; the width is recorded alongside
   * it, so a change in width alone keeps the old size. Example: the first pass measures 120x120,
   * replacing -1, and a set URL reloads at 120x120.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int glyphHeight = glyphView.getMeasuredHeight();
    int nextWidth = glyphView.getMeasuredWidth();

    if (lastMeasuredGlyphHeight != glyphHeight) {
      lastMeasuredGlyphHeight = glyphHeight;
      lastMeasuredGlyphWidth = nextWidth;

      if (!Strings.isBlank(imageUrl)) {
        // The current drawable, either the placeholder or the image already loaded, becomes
        // Picasso's placeholder for the reload.
        redraw(glyphView.getDrawable());
      }
    }
  }

  private void setPlaceholderDrawable(String imageUrl,
      final ItemPlaceholderDrawable placeholderDrawable) {
    this.imageUrl = imageUrl;
    redraw(placeholderDrawable);
  }

  /**
   * The request is cancelled first, so a slower earlier load cannot overwrite this content.
   */
  private void redraw(final Drawable drawable) {
    picasso.cancelRequest(glyphView);
    if (drawable instanceof ItemPlaceholderDrawable) {
      final ItemPlaceholderDrawable placeholder = (ItemPlaceholderDrawable) drawable;

      // Placeholder text is capped at 60 percent of the area's height and at placeholderMaxHeight;
      // a 200 px area allows 120 px unless the resource cap is lower.
      Views.waitForMeasure(glyphView, (v, w, h) -> {
        placeholder.setSize(w, h);
        placeholder.setMaxHeight(Math.min(h * .6f, placeholderMaxHeight));
      });
    }

    if (Strings.isBlank(imageUrl)) {
      glyphView.setImageDrawable(drawable);
    } else {
      // Before any measure there is no size to resize to, so fit() defers to the view's laid-out
      // size.
      if (lastMeasuredGlyphWidth == -1) {
        picasso.load(imageUrl)
            .placeholder(drawable)
            .fit()
            .centerCrop()
            .into(glyphView);
      } else {
        picasso.load(imageUrl)
            .placeholder(drawable)
            .resize(lastMeasuredGlyphWidth, lastMeasuredGlyphHeight)
            .centerCrop()
            .into(glyphView);
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Cancelled here so a request that finishes after detach no longer targets this view.
    picasso.cancelRequest(glyphView);
    super.onDetachedFromWindow();
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    // The scrim's state follows the tile's, so it shows only while the tile is pressed; invalidate
    // redraws it.
    selector.setState(getDrawableState());
    invalidate();
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The scrim covers the padded content area.
    selector.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
        h - getPaddingBottom());
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Drawn after the children so the scrim sits over them; a tile that is not clickable never
    // shows it.
    if (isClickable()) selector.draw(canvas);
  }
}
