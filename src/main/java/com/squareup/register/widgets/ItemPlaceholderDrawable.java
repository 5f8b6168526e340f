package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.squareup.currency_db.Currencies;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.marketfont.MarketUtils;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.text.Fonts;
import com.squareup.util.Colors;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;

/**
 * Draws an item placeholder if the user has no image representation.
 * Use one of the static {@code forItem} methods to construct an instance.
 */
public class ItemPlaceholderDrawable extends Drawable {

  /** Use as you would {@link Drawable#getIntrinsicWidth} */
  public static final int NO_INTRISIC_SIZE = -1;

  private final String text;
  private final String textSpacingTemplate;
  private final Paint backgroundPaint;
  private final TextPaint textPaint;
  private final TextPaint disabledTextPaint;

  private int width = NO_INTRISIC_SIZE;
  private int height = NO_INTRISIC_SIZE;
  private float maxHeight;

  private float textX;
  private float textY;

  private boolean enabled;

  /**
   * Set only by onBoundsChange. While it stays false, draw reuses the last text size and position,
   * so textX and textY stay 0 until the bounds first change.
   */
  private boolean dirty;

  private ItemPlaceholderDrawable(String text, String textSpacingTemplate, int backgroundColor,
      Context context) {
    Resources resources = context.getResources();
    // Default cap on the text size in pixels. setMaxHeight replaces it.
    maxHeight = resources.getDimensionPixelSize(R.dimen.marin_text_header_title);

    // A null text fails here. forItemization passes "" instead when there is no backing item.
    this.text = Preconditions.nonNull(text, "text");
    this.textSpacingTemplate = Preconditions.nonNull(textSpacingTemplate, "textSpacingTemplate");

    backgroundPaint = new Paint();
    backgroundPaint.setColor(backgroundColor);

    textPaint = new TextPaint();
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTypeface(
        MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR, false, false));
    // Only the enabled paint gets a shadow. The disabled paint is drawn without one.
    textPaint.setShadowLayer(1, 0, 1, resources.getColor(R.color.marin_text_shadow));
    MarketUtils.configureOptimalPaintFlags(textPaint);

    int disabledTextColor = resources.getColor(R.color.marin_white_translucent);
    disabledTextPaint = new TextPaint();
    disabledTextPaint.setColor(disabledTextColor);
    disabledTextPaint.setTextAlign(Paint.Align.CENTER);
    disabledTextPaint.setTypeface(
        MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR, false, false));
    MarketUtils.configureOptimalPaintFlags(disabledTextPaint);

    // This drawable is always initially enabled.
    enabled = true;
  }

  /**
   * Creates a drawable of the given size for the given abbreviation, using the default item
   * color.
   */
  public static ItemPlaceholderDrawable forCustomItem(String abbreviation, Context context,
      int size) {
    ItemPlaceholderDrawable drawable = new ItemPlaceholderDrawable(abbreviation,
        defaultItemColor(context.getResources()),
        context);
    // Both intrinsic dimensions get the same value, giving a square.
    drawable.setSize(size, size);
    return drawable;
  }

  /** Creates a drawable for the given item name, using default item color. */
  public static ItemPlaceholderDrawable forItem(String name, Context context) {
    return new ItemPlaceholderDrawable(name, defaultItemColor(context.getResources()), context);
  }


  /**
   * Creates a drawable for the itemization's item abbreviation, or its abbreviated name, on the
   * item's color when it has one and the default item color otherwise.
   *
   * @param itemization the itemization backing the drawable
   * @param imageSize the size used when the item has a color
   * @param context the context
   */
  public static ItemPlaceholderDrawable forItemization(Itemization itemization, int imageSize,
      Context context) {
    // Stays "" when there is no backing item, so only the background shows.
    String text = "";
    if (itemization.write_only_backing_details.item != null) {
      text = itemization.write_only_backing_details.item.abbreviation;
      // A blank abbreviation falls back to the abbreviated item name.
      if (Strings.isBlank(text)) {
        text = Strings.abbreviate(itemization.write_only_backing_details.item.name);
      }
      if (itemization.write_only_backing_details.item.color != null) {
        // This is the only branch that applies imageSize. The other branches keep
        // NO_INTRISIC_SIZE.
        return forItem(text, itemization.write_only_backing_details.item.color, imageSize, context);
      }
    }
    return new ItemPlaceholderDrawable(text, defaultItemColor(context.getResources()), context);
  }

  public static ItemPlaceholderDrawable forItem(String name, String colorHex, int size,
      Context context) {
    ItemPlaceholderDrawable drawable = forItem(name, colorHex, context);
    drawable.setSize(size, size);
    return drawable;
  }

  /**
   * Writes the background of the placeholder with the given string. Draws itself on a background
   * of the given color.
   *
   * @param name the name of the item/category
   * @param colorHex hex code of the item color eg "#ff6600"
   * @param context the context
   */
  public static ItemPlaceholderDrawable forItem(String name, String colorHex, Context context) {
    // defaultItemColor is handed to parseHex as the fallback color.
    int backgroundColor = Colors.parseHex(colorHex, defaultItemColor(context.getResources()));
    return new ItemPlaceholderDrawable(name, backgroundColor, context);
  }

  private ItemPlaceholderDrawable(String text, int backgroundColor, Context context) {
    // The spacing template is always derived from the text itself.
    this(text, spacingTemplate(text), backgroundColor, context);
  }

  /** Creates a gift card glyph. */
  public static Drawable forGiftCard(String colorHex, Resources res) {
    int backgroundColor = Colors.parseHex(colorHex, defaultItemColor(res));
    return GlyphTypeface.buildGlyphWithBackground(res,
        res.getDimensionPixelSize(R.dimen.marin_min_height),
        GlyphTypeface.Glyph.GIFT_CARD_SMALL, backgroundColor, true);
  }

  /** @return the default color for an item or category when it has none */
  public static int defaultItemColor(Resources resources) {
    return resources.getColor(com.squareup.widgets.pos.R.color.edit_item_gray);
  }

  public static Drawable forAllItems(Resources res) {
    return GlyphTypeface.buildGlyphWithBackground(res,
        res.getDimensionPixelSize(R.dimen.marin_min_height),
        GlyphTypeface.Glyph.STACK_SMALL,
        defaultItemColor(res), true);
  }

  public static Drawable forAllSurcharges(Resources res) {
    return GlyphTypeface.buildGlyphWithBackground(res,
        res.getDimensionPixelSize(R.dimen.marin_min_height),
        GlyphTypeface.Glyph.DOLLAR_BILL,
        defaultItemColor(res), true);
  }

  public static Drawable forAllServices(Resources res) {
    // Uses the same glyph as forAllItems.
    return GlyphTypeface.buildGlyphWithBackground(res,
        res.getDimensionPixelSize(R.dimen.marin_min_height),
        GlyphTypeface.Glyph.STACK_SMALL,
        defaultItemColor(res), true);
  }

  public static Drawable forDiscount(Context context) {
    Resources res = context.getResources();
    return GlyphTypeface.buildGlyphWithBackground(res,
        res.getDimensionPixelSize(R.dimen.marin_min_height),
        GlyphTypeface.Glyph.TAG_SMALL,
        res.getColor(com.squareup.widgets.pos.R.color.edit_item_gray), true);
  }

  public static Drawable forReward(Resources res) {
    return GlyphTypeface.buildGlyphWithBackground(res,
        res.getDimensionPixelSize(R.dimen.marin_min_height),
        GlyphTypeface.Glyph.REWARDS,
        res.getColor(com.squareup.widgets.pos.R.color.edit_item_gray), true);
  }

  public static Drawable forCustomAmount(CurrencyCode currencyCode, Context context) {
    // The currency symbol is the placeholder text.
    return new ItemPlaceholderDrawable(Currencies.getCurrencySymbol(currencyCode),
        defaultItemColor(context.getResources()),
        context);
  }

  /**
   * The template given to {@link Fonts#autoFitText} to scale the {@code text}.
   * The extra l on either side leaves a bit of spacing but limits the width.
   */
  private static String spacingTemplate(String text) {
    // For example, "AB" becomes "lABl".
    return "l" + text + "l";
  }

  public String getText() {
    return text;
  }

  @Override public void draw(Canvas canvas) {
    Rect bounds = getBounds();

    if (dirty) {
      // The padded template is fitted, not the bare text, so the drawn text keeps some room on
      // either side of the bounds.
      Fonts.autoFitText(textPaint, textSpacingTemplate, bounds, 1f);
      float actualTextSize = textPaint.getTextSize();
      // Keeps short text in large bounds from growing past maxHeight.
      if (actualTextSize > maxHeight) {
        // If the text size is too large, reset the size.
        textPaint.setTextSize(maxHeight);
        disabledTextPaint.setTextSize(maxHeight);
      }
      disabledTextPaint.setTextSize(textPaint.getTextSize());
      // Text is centered horizontally because both paints use Align.CENTER.
      textX = bounds.centerX();
      textY = Fonts.getYForCenteredText(textPaint, bounds.top, bounds.bottom);
      dirty = false;
    }
    // The background fills the whole bounds before the text is drawn over it.
    canvas.drawRect(getBounds(), backgroundPaint);
    if (enabled) {
      canvas.drawText(text, textX, textY, textPaint);
    } else {
      canvas.drawText(text, textX, textY, disabledTextPaint);
    }
  }

  @Override protected boolean onStateChange(int[] newState) {
    // State arrays without state_enabled, including an empty array, count as disabled.
    boolean isEnabledAfterEvent = false;
    final int len = newState.length;
    for (int s = 0; s < len; s++) {
      if (newState[s] == android.R.attr.state_enabled) {
        isEnabledAfterEvent = true;
        break;
      }
    }

    // Returns true only when the enabled flag actually flips. Repeated identical states cause no
    // redraw.
    if (isEnabledAfterEvent != enabled) {
      enabled = isEnabledAfterEvent;
      invalidateSelf();
      return true;
    }

    return false;
  }

  /**
   * Must return true, or the framework never calls onStateChange and the disabled paint is never
   * used.
   */
  @Override public boolean isStateful() {
    return true;
  }

  @Override public void setAlpha(int alpha) {
    backgroundPaint.setAlpha(alpha);
    textPaint.setAlpha(alpha);
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Forces the next draw to refit and recenter the text for the new bounds.
    dirty = true;
  }

  @Override public void setColorFilter(ColorFilter cf) {
  }

  /**
   * Stays NO_INTRISIC_SIZE (-1) until setSize is called, which tells the host there is no
   * intrinsic size.
   */
  @Override public int getIntrinsicHeight() {
    return height;
  }

  @Override public int getIntrinsicWidth() {
    return width;
  }

  /** Sets the intrinsic width and height of this drawable. */
  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
    // Changes only the intrinsic size, not the current bounds. The text is therefore not refitted.
    invalidateSelf();
  }

  /**
   * Sets the maximum height of the given drawable's text.
   * If it's not set the default maximum height is R.dimen.marin_text_header_title
   */
  public void setMaxHeight(float maxHeight) {
    this.maxHeight = maxHeight;
    invalidateSelf();
  }

  @Override public int getOpacity() {
    // Reported as translucent because the alpha and the background color may both be partly
    // transparent.
    return PixelFormat.TRANSLUCENT;
  }
}
