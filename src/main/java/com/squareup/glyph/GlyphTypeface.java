/*
 * Maps each named glyph to one character of a typeface and a size family, and builds drawables
 * from them. A glyph's pixel size is known only after initGlyph converts its family's dp value
 * against the display metrics, and the fixed-size getters return 0 until then. getGlyphFont hands
 * out one typeface created on first use. The two builders compose glyph drawables into
 * LayerDrawables, one over a colored shape and one over another glyph.
 */
package com.squareup.glyph;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The glyph font: each {@link Glyph} is one character of it, drawn at a fixed size unless a view
 * overrides the size. The machine's default sans-serif face stands in for the glyph font, each
 * glyph a distinct character of it.
 */
public final class GlyphTypeface {
  /**
   * Stays null until getGlyphFont first runs, then holds the typeface returned to every later
   * caller.
   */
  private static Typeface glyphFont;

  /** Fixed sizes, in dp, of the glyph families. */
  enum Size {
    TINY(12),
    SMALL(16),
    DEFAULT(24),
    MEDIUM(32),
    LARGE(48),
    CIRCLE(64),
    HUD(96);

    /**
     * A density-independent length; initGlyph turns it into pixels, so the same family is larger
     * in pixels on denser screens.
     */
    final int dp;

    Size(int dp) {
      this.dp = dp;
    }
  }

  /**
   * Each constant pairs a character of the glyph font with a size family, and several glyphs share
   * a family. XML picks a glyph by its position in declaration order, so inserting or reordering
   * constants changes which glyph an existing index selects.
   */
  public enum Glyph {
    BACK_ARROW('\u2190', Size.DEFAULT),
    BACK_ARROW_LARGE('\u21d0', Size.LARGE),
    BATTERY_CHARGING('\u0041', Size.DEFAULT),
    BATTERY_FULL('\u0042', Size.DEFAULT),
    BATTERY_HIGH('\u0043', Size.DEFAULT),
    BATTERY_LOW('\u0044', Size.DEFAULT),
    BATTERY_MID('\u0045', Size.DEFAULT),
    BATTERY_OUTLINE('\u0046', Size.DEFAULT),
    BATTERY_TINY_CHARGING('\u0047', Size.TINY),
    BATTERY_TINY_FULL('\u0048', Size.TINY),
    BATTERY_TINY_HIGH('\u0049', Size.TINY),
    BATTERY_TINY_LOW('\u004a', Size.TINY),
    BATTERY_TINY_MID('\u004b', Size.TINY),
    BATTERY_TINY_OUTLINE('\u004c', Size.TINY),
    BOX_DOLLAR_SIGN('\u004d', Size.DEFAULT),
    BOX_EQUALS('\u004e', Size.DEFAULT),
    BOX_PENNIES('\u004f', Size.DEFAULT),
    BOX_PERCENT('\u0050', Size.DEFAULT),
    BOX_PLUS('\u0051', Size.DEFAULT),
    BURGER_SETTINGS('\u0052', Size.DEFAULT),
    CARD_BACK('\u0053', Size.DEFAULT),
    CASH_APP_LOGO('\u0054', Size.DEFAULT),
    CHECK('\u2713', Size.DEFAULT),
    CIRCLE_CHECK('\u2714', Size.CIRCLE),
    CIRCLE_CHECKLIST('\u0055', Size.CIRCLE),
    CIRCLE_CONTACTLESS('\u0056', Size.CIRCLE),
    CIRCLE_ENVELOPE('\u0057', Size.CIRCLE),
    CIRCLE_EXCLAMATION('\u0058', Size.CIRCLE),
    CIRCLE_GIFT_CARD('\u0059', Size.CIRCLE),
    CIRCLE_LOCK('\u005a', Size.CIRCLE),
    CIRCLE_MICROPHONE('\u0061', Size.CIRCLE),
    CIRCLE_PAYROLL('\u0062', Size.CIRCLE),
    CIRCLE_PRINTER('\u0063', Size.CIRCLE),
    CIRCLE_RECEIPT('\u0064', Size.CIRCLE),
    CIRCLE_SMS('\u0065', Size.CIRCLE),
    CIRCLE_STACK('\u0066', Size.CIRCLE),
    CIRCLE_SWIPE_ERROR('\u0067', Size.CIRCLE),
    CIRCLE_TAG('\u0068', Size.CIRCLE),
    CIRCLE_TIMECARDS('\u0069', Size.CIRCLE),
    CIRCLE_WARNING('\u0021', Size.CIRCLE),
    CUSTOMER('\u006a', Size.DEFAULT),
    CUSTOMER_ADD('\u006b', Size.DEFAULT),
    DOLLAR_BILL('\u0024', Size.DEFAULT),
    DOWN_CARET('\u2304', Size.DEFAULT),
    ENVELOPE('\u2709', Size.DEFAULT),
    GIFT_CARD_LARGE('\u006c', Size.LARGE),
    GIFT_CARD_MEDIUM('\u006d', Size.MEDIUM),
    GIFT_CARD_SMALL('\u006e', Size.SMALL),
    HUD_BARCODE_SCANNER_CONNECTED('\u006f', Size.HUD),
    HUD_BARCODE_SCANNER_DISCONNECTED('\u0070', Size.HUD),
    HUD_CARD('\u0071', Size.HUD),
    HUD_CHIP_CARD_NOT_USABLE('\u0072', Size.HUD),
    HUD_CHIP_CARD_USABLE('\u0073', Size.HUD),
    HUD_PRINTER_CONNECTED('\u0074', Size.HUD),
    HUD_PRINTER_DISCONNECTED('\u0075', Size.HUD),
    HUD_R12('\u0076', Size.HUD),
    HUD_R12_DISCONNECTED('\u0077', Size.HUD),
    HUD_R4_READER('\u0078', Size.HUD),
    HUD_R6_READER('\u0079', Size.HUD),
    HUD_SWIPE('\u007a', Size.HUD),
    HUD_WARNING('\u0030', Size.HUD),
    KEYBOARD_ALPHA('\u0031', Size.DEFAULT),
    KEYBOARD_NUMBERS('\u0032', Size.DEFAULT),
    LOCATION_CIRCLE('\u0033', Size.CIRCLE),
    NAVIGATION_1('\u0034', Size.DEFAULT),
    NAVIGATION_2('\u0035', Size.DEFAULT),
    NAVIGATION_3('\u0036', Size.DEFAULT),
    NAVIGATION_4('\u0037', Size.DEFAULT),
    NAVIGATION_5('\u0038', Size.DEFAULT),
    NAVIGATION_6('\u0039', Size.DEFAULT),
    NAVIGATION_7('\u0391', Size.DEFAULT),
    NAVIGATION_KEYPAD('\u0392', Size.DEFAULT),
    NAVIGATION_LIBRARY('\u0393', Size.DEFAULT),
    NOTE('\u266a', Size.DEFAULT),
    OTHER_TENDER('\u0394', Size.DEFAULT),
    PERSON('\u263a', Size.DEFAULT),
    PHONE('\u260e', Size.DEFAULT),
    PRINTER('\u0395', Size.DEFAULT),
    RECEIPT('\u0396', Size.DEFAULT),
    REFUNDED('\u0397', Size.DEFAULT),
    REWARDS('\u0398', Size.DEFAULT),
    REWARDS_LARGE('\u0399', Size.LARGE),
    REWARDS_MEDIUM('\u039a', Size.MEDIUM),
    RIBBON('\u039b', Size.DEFAULT),
    RIGHT_CARET('\u203a', Size.DEFAULT),
    SAVE_CARD('\u039c', Size.DEFAULT),
    SEARCH('\u2315', Size.DEFAULT),
    SORT('\u039d', Size.DEFAULT),
    SQUARE_WALLET_TENDER('\u039e', Size.DEFAULT),
    STACK_LARGE('\u039f', Size.LARGE),
    STACK_MEDIUM('\u03a0', Size.MEDIUM),
    STACK_SMALL('\u03a1', Size.SMALL),
    STOPWATCH('\u23f1', Size.DEFAULT),
    STORAGE('\u03a3', Size.DEFAULT),
    TAG_LARGE('\u03a4', Size.LARGE),
    TAG_MEDIUM('\u03a5', Size.MEDIUM),
    TAG_SMALL('\u03a6', Size.SMALL),
    TAG_TINY('\u03a7', Size.TINY),
    UNKNOWN_TENDER('\u03a8', Size.DEFAULT),
    WARNING_SMALL('\u26a0', Size.SMALL),
    X('\u2715', Size.DEFAULT),
    X2_INFO('\u03a9', Size.DEFAULT),
    BURGER('\u2261', Size.DEFAULT);

    /** Every glyph, in declaration order: an XML glyph value is an index into this list. */
    public static final List<Glyph> ALL_GLYPHS = Collections.unmodifiableList(Arrays.asList(values()));

    /** The glyph that stands for a system permission on the screens that ask for it. */
    public static Glyph permission(com.squareup.systempermissions.SystemPermission permission) {
      // Only these five permissions have a glyph of their own; every other value falls to the
      // default.
      switch (permission) {
        case LOCATION:
          return LOCATION_CIRCLE;
        case STORAGE:
          return STORAGE;
        case PHONE:
          return PHONE;
        case MICROPHONE:
          return CIRCLE_MICROPHONE;
        case CONTACTS:
          return PERSON;
        default:
          // No glyph shows a camera.
          return CIRCLE_WARNING;
      }
    }

    private final char character;
    private final Size size;
    /**
     * One pixel size serves as width, height and text size. It is 0 until initGlyph runs, and it
     * belongs to the constant, so every user of the glyph sees the value from the display metrics
     * passed last.
     */
    private int fixedSize;

    Glyph(char character, Size size) {
      this.character = character;
      this.size = size;
    }

    /** The glyph the PIN pad shows for a card of {@code brand}. */
    public static Glyph pinCard(com.squareup.Card.Brand brand) {
      return com.squareup.util.ProtoGlyphs.card(brand, null);
    }

    public char getCharacter() {
      return character;
    }

    public String getCharacterAsString() {
      return String.valueOf(character);
    }

    /** Resolves the glyph's fixed size against the display; call before the getFixed* getters. */
    public void initGlyph(Resources resources) {
      // Converts the family's dp to pixels and rounds. DEFAULT's 24dp gives 48 on a display of
      // density 2.0 and 36 at density 1.5, and TINY's 12dp gives 18 at density 1.5.
      fixedSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.dp,
          resources.getDisplayMetrics()));
    }

    /**
     * Width, height and text size all return the same number, so a glyph always measures as a
     * square as wide as its text size.
     */
    public float getFixedTextSize() {
      return fixedSize;
    }

    public int getFixedGlyphWidth() {
      return fixedSize;
    }

    public int getFixedGlyphHeight() {
      return fixedSize;
    }
  }

  public static Typeface getGlyphFont(Resources resources) {
    // Built on the first call and reused afterwards, so every caller gets the same Typeface
    // object.
    if (glyphFont == null) {
      glyphFont = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
    }
    return glyphFont;
  }

  /**
   * A {@code size} square of {@code backgroundColor} (a circle if {@code circle}) with the glyph
   * drawn in white at its center.
   */
  public static Drawable buildGlyphWithBackground(Resources resources, int size, Glyph glyph,
      int backgroundColor, boolean circle) {
    GradientDrawable background = new GradientDrawable();
    background.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
    background.setColor(backgroundColor);
    // Gives the shape an intrinsic size, so the combined drawable measures at least size by size.
    background.setSize(size, size);

    Drawable glyphDrawable = new SquareGlyphDrawable.Builder(resources)
        .glyph(glyph)
        .color(0xffffffff)
        .build();
    LayerDrawable layers = new LayerDrawable(new Drawable[] { background, glyphDrawable });
    // Centers the glyph by splitting the leftover space evenly. A 100 px background and a 48 px
    // glyph give (100 - 48) / 2 = 26 on each side. Integer division drops an odd pixel, so a 101
    // px background also gives 26. A glyph larger than the background gives a negative result,
    // which is clamped to 0.
    int insetX = Math.max(0, (size - glyphDrawable.getIntrinsicWidth()) / 2);
    int insetY = Math.max(0, (size - glyphDrawable.getIntrinsicHeight()) / 2);
    // Index 1 is the glyph layer; the background at index 0 has no inset and fills the whole
    // bounds.
    layers.setLayerInset(1, insetX, insetY, insetX, insetY);
    return layers;
  }

  /** Two glyphs drawn one over the other, each in its color resource. */
  public static Drawable buildLayeredGlyphs(Resources resources, Glyph bottom, int bottomColorId,
      Glyph top, int topColorId) {
    // LayerDrawable draws its layers in array order, so bottom is painted first and top over it;
    // neither layer has an inset, so both take the full bounds.
    return new LayerDrawable(new Drawable[] {
        new SquareGlyphDrawable.Builder(resources).glyph(bottom).colorId(bottomColorId).build(),
        new SquareGlyphDrawable.Builder(resources).glyph(top).colorId(topColorId).build()
    });
  }

  /**
   * Private so the class only holds static members and is never instantiated.
   */
  private GlyphTypeface() {
  }
}
