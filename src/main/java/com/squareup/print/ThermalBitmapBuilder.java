/*
 * Renders receipt and kitchen-ticket content as one black-on-white bitmap sized for a specific
 * thermal printer. The constructor turns the printer's dots-per-line and dots-per-inch into
 * margins, a content width and a set of text paints. Each public builder call lays text out with
 * StaticLayout, draws it into a row bitmap that is usually the content width, and appends that row
 * to a shared ordered list. render() stacks every appended row top to bottom inside the margins,
 * so rows print in call order. Only the logo call does network work, and it blocks the caller for
 * up to five seconds.
 */
package com.squareup.print;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;

import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.marketfont.MarketTypeface;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.printers.HardwarePrinter;
import com.squareup.settings.server.Features;
import com.squareup.text.Fonts;
import com.squareup.text.Spannables;
import com.squareup.text.TabularSpan;
import com.squareup.thread.Main;
import com.squareup.util.Optional;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.util.picasso.PicassoHelpers;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A builder for bitmap receipts to be printed by thermal printers.
 *
 * The prefixes and suffixes of the method names are really important here:
 * "full width" => the text takes up the full width
 * "two columns" => the text has two columns layout
 * "centered" => the text is centered along its lines
 */
public class ThermalBitmapBuilder {
  private static final int INK_COLOR = Color.BLACK;
  private static final int BACKGROUND_COLOR = Color.WHITE;
  private static final int DEBUG_TEXT_COLOR = Color.GRAY;

  /**
   * RGB_565 has no alpha channel. Every bitmap here uses this config and is erased to the
   * background colour first, so anything left undrawn prints as blank paper.
   */
  private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

  /**
   * Reference resolution that point sizes are defined against. pxExact divides by it, so on a 125
   * dpi printer one point maps to exactly SCALE pixels.
   */
  private static final int PPI = 125;

  // Uses the exact, fractional value and truncates it to whole pixels last. See also pxExact.
  private int px(float pt) {
    // For example, at 203 dots per inch px(17) computes 1.35 * 17 * 203 / 125 = 37.27 and returns
    // 37.
    return (int) pxExact(pt);
  }

  /**
   * Converts a pixel count back to inches for the given printer, dividing out SCALE as well as the
   * printer resolution. For example, 270 px on a 200 dpi printer gives 270 / (200 * 1.35) = 1.0
   * inch.
   */
  public static float pxToInches(int px, HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs) {
    return px / (bitmapRenderingSpecs.dotsPerInch * SCALE);
  }

  /**
   * Scales a size by SCALE and by the ratio of printer dpi to PPI, keeping the fraction. At 203
   * dpi a value of 20 becomes 1.35 * 20 * 203 / 125 = 43.85.
   */
  private float pxExact(float pt) {
    return SCALE * pt * bitmapRenderingSpecs.dotsPerInch / (float) PPI;
  }

  /**
   * Outer margin and column gutter, in points; the constructor converts both to pixels through
   * px().
   */
  private static final int MARGIN_PT = 17;
  private static final int GUTTER_PT = 20;

  /** Pixels between listed items in a ticket item. */
  private static final int TICKET_ITEM_LINE_SPACING = 8;

  /** Pixels between the quantity column and the item description column. */
  private static final int TICKET_ITEM_GUTTER = 20;

  /** Width of the quantity column, in pixels. */
  private static final int TICKET_QUANTITY_WIDTH_PX = 36;

  /** Padding above a ticket header, in pixels. */
  private static final int TICKET_TOP_PADDING_IN_PX = 156;

  /** Height of a barcode on a ticket. */
  private static final int BARCODE_HEIGHT_PX = 104;

  /**
   * How big to scale the 1px = 1pt font size when rendering it at a given resolution.
   * For example, a {@code SCALE = 1.35f} would mean a font size of 24pt will get rendered on the
   * final bitmap as 24 * 1.35 = 32.4px. If you do not want a scale factor, use 1.0f here.
   */
  private static final float SCALE = 1.35f;

  /** If the rendered content is narrower than this we'll treat it as narrow. */
  private static final float NARROW_PAPER_THRESHOLD_INCH = 2.0f;

  // Multiplicative constants for line spacing in text layouts.
  private static final float SPACINGMULT_ONE = 1.0f;
  /**
   * Line-height multiplier used for body text. Headlines and single-line rows use SPACINGMULT_ONE
   * instead.
   */
  private static final float SPACINGMULT_BODY = 1.15f;

  // Additive constants for line spacing in text layouts, measured in points.
  private static final float SPACINGADD = 0;

  /**
   * Passed to every StaticLayout, so layouts get no extra space beyond the font's ascent and
   * descent, and row heights follow the font metrics directly.
   */
  private static final boolean INCLUDEPAD = false;

  // Heights
  private static final int REPRINT_BLOCK_HEIGHT_PX = 80;
  /**
   * These heights and spacings are raw pixels and are not passed through px(), so they stay the
   * same size in dots whatever the printer resolution.
   */
  private static final int HEADLINE_BLOCK_HEIGHT_PX = 50;
  // Tall enough to hold a headline with margin around it
  private static final int SECTION_HEADER_BLOCK_HEIGHT_PX = 52;
  // Tall enough to hold a headline with margin around it
  private static final int QUICKTIP_TITLE_HEIGHT_PX = 44;
  private static final int TINY_SPACE_HEIGHT_PX = 12;
  private static final int SMALL_SPACE_HEIGHT_PX = 20;
  private static final int MEDIUM_SPACE_HEIGHT_PX = 25;
  private static final int LARGE_SPACE_HEIGHT_PX = 35;
  private static final int THIN_DIVIDER_HEIGHT_PX = 2;
  private static final int MEDIUM_DIVIDER_HEIGHT_PX = 3;
  private static final int LIGHT_DIVIDER_HEIGHT_PX = 1;
  private static final int WRITE_LINE_LABEL_PADDING_PX = 3;
  private static final int NOTE_MARGIN_PX = 36;

  /**
   * The multiplication sign, printed as the label in front of the signature write line.
   */
  private static final char SIGN_MARK = '\u00D7';

  /**
   * Upper bounds for the logo. downloadLogoImage multiplies them by SCALE, so the requested image
   * box is 405 by 202 pixels.
   */
  private static final int LOGO_MAX_WIDTH_PX = 300;
  private static final int LOGO_MAX_HEIGHT_PX = 150;

  // Rectangle elements
  private static final int CHECKBOX_RIGHT_MARGIN = SpaceSize.SMALL.sizePx;

  /**
   * Border thickness of a quick-tip checkbox: 2 px, taken from RuleSize.SMALL.
   */
  private static final int CHECKBOX_THICKNESS = RuleSize.SMALL.sizePx;

  /** Thickness of lines used to create "Signature:_____ Name:______" block */
  private static final RuleSize WRITE_LINE_THICKNESS = RuleSize.SMALL;

  // -----   End of measurements   ------

  private final Features features;
  /**
   * Picasso, Thumbor and the main scheduler are used only for logo download.
   */
  private final Picasso picasso;
  private final Thumbor thumbor;
  private final Scheduler mainScheduler;

  /** Information about the hardware printer for which we're rendering the image. */
  private final HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs;

  // Constants computed from input params.
  // These constants are expressed in pixels.
  private final boolean narrowContent;
  /**
   * All four are computed once in the constructor. contentWidth is the width of every full-width
   * row, and render() adds horizontalMargin on each side.
   */
  private final int margin;
  private final int gutter;
  private final int horizontalMargin;
  private final int contentWidth;
  /** Content width inside a rectangle. */
  private final int boxContentWidth;

  /**
   * Raw dimension resource values. The constructor passes each through pxExact when it sets a
   * paint's text size, so the value stored here is not the final size on paper.
   */
  private final int textSizeSmallHeadlinePx;
  private final int textSizeHeadlinePx;
  private final int textSizeBigHeadlinePx;
  private final int textSizeExtraBigHeadlinePx;
  private final int textSizeBigPx;
  private final int textSizeStandardPx;
  private final int textSizeSmallPx;
  private final int textSizeMinimumPx;

  // -----   Text Paints   ------
  // These four paints use the Headline typeface (Medium)
  // They are listed in order of ascending size.
  private final TextPaint smallHeadlinePaint;
  /**
   * Paints are shared across every row. Code that needs a different size copies a paint first, as
   * createAutoScaledLayout does, so that later rows are not affected.
   */
  private final TextPaint headlinePaint;
  private final TextPaint bigHeadlinePaint;
  private final TextPaint extraBigHeadlinePaint;

  private final TextPaint standardRegularPaint;
  private final TextPaint smallRegularPaint;
  private final TextPaint bigRegularPaint;
  private final TextPaint smallDiningOptionPaint;
  private final TextPaint diningOptionPaint;
  private final TextPaint standardMediumPaint;
  private final TextPaint smallMediumPaint;
  private final TextPaint bigMediumPaint;

  private final TextPaint standardItalicPaint;
  private final TextPaint invertedStandardMediumPaint;
  /**
   * Used only by the debug overlay in createBitmap, to print each bitmap's height.
   */
  private final TextPaint heightDebugPaint;

  private final TextPaint ticketItemPaint;
  private final TextPaint ticketItemItalicPaint;

  // -----   Brushes   ------
  private final Paint inkPaint;
  private final Paint backgroundPaint;

  // -----   Spans   ------
  private final CharacterStyle mediumSpan;

  /**
   * Rows in the order they were appended. render() reads this list without clearing it, so a
   * second render includes the earlier rows plus any appended since.
   */
  private final List<Bitmap> bitmaps;

  /** Height and width of each selection checkbox in a quicktip. */
  private final int quickTipCheckboxSize;
  /** Usable width in each selection row in a quicktip. */
  private final int quickTipRowTextAvailableWidth;

  /**
   * True when the printable width is under two inches. In that case the constructor sets the
   * horizontal margin to zero so that narrow paper keeps its full width for content.
   */
  public boolean hasNarrowContent() {
    return narrowContent;
  }

  /** Creates a layout whose text size is shrunk, down to the minimum size, to fit the width. */
  private StaticLayout createAutoScaledLayout(
      final TextPaint paint,
      final CharSequence text,
      int targetWidth,
      Layout.Alignment alignment
  ) {
    // Asks Fonts.getFittedTextSize for a size, passing the scaled minimum size and the paint's
    // current size as the bounds. The layout is then built with body line spacing at that size.
    int fittedTextSize = Fonts.getFittedTextSize(paint, text, targetWidth,
        pxExact(textSizeMinimumPx), paint.getTextSize());
    // Copies the shared paint so that changing the text size affects only this layout.
    TextPaint fittedPaint = new TextPaint(paint);
    fittedPaint.setTextSize(fittedTextSize);
    return createStaticLayout(text, fittedPaint, SPACINGMULT_BODY, targetWidth, alignment);
  }

  private static StaticLayout createStaticLayout(
      final CharSequence text,
      final TextPaint paint,
      float spacingMultiplier,
      int widthPx,
      Layout.Alignment alignment
  ) {
    // Null text becomes an empty string, so the layout still has one line of the paint's height
    // instead of failing.
    CharSequence layoutText = text == null ? "" : text;
    return new StaticLayout(layoutText, paint, widthPx, alignment, spacingMultiplier, SPACINGADD,
        INCLUDEPAD);
  }

  public ThermalBitmapBuilder thinDivider() {
    // Each divider is a solid ink bar across the content width; the three variants differ only in
    // height (2, 1 and 3 px).
    divider(THIN_DIVIDER_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder lightDivider() {
    divider(LIGHT_DIVIDER_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder mediumDivider() {
    divider(MEDIUM_DIVIDER_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder dividerWithMinText(CharSequence text) {
    // Draws the text centred with a rule on either side, using the small medium-weight paint.
    appendTextCenteredInDivider(text, smallMediumPaint);
    return this;
  }

  public ThermalBitmapBuilder tinySpace() {
    // Blank rows of 12, 20, 25 and 35 px. They are not scaled by printer resolution.
    space(TINY_SPACE_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder smallSpace() {
    space(SMALL_SPACE_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder mediumSpace() {
    space(MEDIUM_SPACE_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder largeSpace() {
    space(LARGE_SPACE_HEIGHT_PX);
    return this;
  }

  /**
   * Inserts a blank row of the enum's pixel height across the content width.
   */
  public ThermalBitmapBuilder space(SpaceSize size) {
    space(size.sizePx);
    return this;
  }

  public ThermalBitmapBuilder ticketTopPadding(boolean isCompact) {
    // Compact tickets get only the 10 px TINY space; otherwise 156 px of blank paper goes above
    // the header.
    if (isCompact) {
      space(SpaceSize.TINY);
    } else {
      space(TICKET_TOP_PADDING_IN_PX);
    }
    return this;
  }

  public ThermalBitmapBuilder transactionTypeBlock(CharSequence text) {
    // Centred medium-weight text with 20 px above and 12 px below.
    smallSpace();
    fullWidthCenteredMediumText(text);
    tinySpace();
    return this;
  }

  public ThermalBitmapBuilder barcode(String content) {
    // The barcode is requested at the full content width and a fixed 104 px height, and is
    // appended as its own row.
    append(BarcodeCreator.generateBarcode(content, contentWidth, BARCODE_HEIGHT_PX));
    return this;
  }

  public ThermalBitmapBuilder fullWidthHeadlineText(final CharSequence text) {
    // The headline variants use the small headline paint with single line spacing; the other text
    // variants use body spacing.
    fullWidthText(smallHeadlinePaint, text, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder fullWidthCenteredHeadlineText(final CharSequence text) {
    centeredText(smallHeadlinePaint, text, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder fullWidthCenteredSmallText(final CharSequence text) {
    centeredText(smallRegularPaint, text, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder fullWidthText(
      final CharSequence text
  ) {
    fullWidthText(standardRegularPaint, text, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder fullWidthMediumText(final CharSequence text) {
    fullWidthText(standardMediumPaint, text, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder fullWidthBigMediumText(final CharSequence text) {
    fullWidthText(bigMediumPaint, text, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder fullWidthCenteredMediumText(final CharSequence text) {
    centeredText(standardMediumPaint, text, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder fullWidthItalicText(final CharSequence text) {
    fullWidthText(standardItalicPaint, text, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder centeredText(final CharSequence text) {
    centeredText(standardRegularPaint, text, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder multilineTextAndAmount(LabelAmountPair pair) {
    // Label text may wrap over several lines beside a regular-weight amount; the row is
    // top-aligned.
    return multilineTextAndAmount(pair.label, pair.amount);
  }

  public ThermalBitmapBuilder multilineTextAndAmount(CharSequence text, String amount) {
    textAndAmount(text, amount, false /* bigAmount */, false /* boldAmount */,
        false /* singleLineText */, false /* strikeThrough amount */);
    return this;
  }

  public ThermalBitmapBuilder multilineTitleAmountAndText(String title, String amount,
      CharSequence text) {
    // The title is set in the medium span and its amount is bold. The follow-up text row, with an
    // empty amount, is added only when the text is non-empty; text must be non-null because its
    // length is read.
    textAndAmount(Spannables.span(title, mediumSpan), amount, false /* bigAmount */,
        true /* boldAmount */, false /* singleLineText */, false /* strikeThrough amount */);
    if (text.length() > 0) {
      textAndAmount(text, "", false /* bigAmount */, false /* boldAmount */,
          false /* singleLineText */, false /* strikeThrough amount */);
    }
    return this;
  }

  public ThermalBitmapBuilder multilineTitleAmountAndTextWithStrikeThroughAmount(
      String title,
      String amount,
      String strikeThroughAmount,
      CharSequence text) {
    // Always emits two rows. The second row's amount is struck through even when the text is
    // empty.
    textAndAmount(Spannables.span(title, mediumSpan), amount,
        false /* bigAmount */, true /* boldAmount */,
        false /* singleLineText */, false /* strikeThrough amount */);
    textAndAmount(text, strikeThroughAmount,
        false /* bigAmount */, false /* boldAmount */,
        false /* singleLineText */, true /* strikeThrough amount */);

    return this;
  }

  public ThermalBitmapBuilder titleAndAmount(LabelAmountPair pair) {
    return titleAndAmount(pair.label, pair.amount);
  }

  public ThermalBitmapBuilder titleAndAmount(CharSequence text, String amount) {
    // singleLineText is true here, which makes twoColumnsAlignRight centre the two columns
    // vertically instead of aligning their tops.
    textAndAmount(text, amount, false /* bigAmount */, false /* boldAmount */,
        true /* singleLineText */, false /* strikeThrough amount */);
    return this;
  }

  public ThermalBitmapBuilder boldTitleAndBoldAmount(LabelAmountPair pair) {
    textAndAmount(Spannables.span(pair.label, mediumSpan), pair.amount,
        false /* bigAmount */, true /* boldAmount */,
        true /* singleLineText */, false /* strikeThrough amount */);
    return this;
  }

  public ThermalBitmapBuilder boldTitleAndBigAmount(LabelAmountPair pair) {
    // bigAmount switches the amount to the small headline paint and bottom-aligns the columns, so
    // the label and the larger amount share a baseline.
    textAndAmount(Spannables.span(pair.label, mediumSpan), pair.amount,
        true /* bigAmount */, false /* boldAmount */,
        true /* singleLineText */, false /* strikeThrough amount */);
    return this;
  }

  public ThermalBitmapBuilder titleAndStrikethroughAmount(LabelAmountPair pair) {
    // Plain label with a struck-through amount, vertically centred.
    textAndAmount(pair.label, pair.amount,
        false /* bigAmount */, false /* boldAmount */,
        true /* singleLineText */, true /* strikeThrough amount */);
    return this;
  }

  public ThermalBitmapBuilder ticketQuantityAndItem(
      final CharSequence quantity,
      CharSequence unitQuantity,
      CharSequence timesSign,
      CharSequence itemName,
      List<? extends CharSequence> modifiersAndVariations,
      CharSequence note
  ) {
    // Builds one ticket line in two columns. Column one holds the quantity, right-aligned and
    // shrunk to fit 36 px, followed by the times sign. Column two stacks the item name, the
    // optional unit quantity, each modifier and the note. With contentWidth 502 and a 14 px times
    // sign, the description is 502 - 20 - 36 - 14 = 432 px wide and starts at x = 36 + 14 + 20 =
    // 70.
    final TextPaint paint = smallHeadlinePaint;
    final TextPaint secondaryPaint = ticketItemPaint;
    final TextPaint italicSecondaryPaint = ticketItemItalicPaint;

    StaticLayout quantityLayout = createAutoScaledLayout(
        paint, quantity, TICKET_QUANTITY_WIDTH_PX, Layout.Alignment.ALIGN_OPPOSITE);

    // The measured width is rounded up so that the sign's layout is never narrower than its glyphs
    // and does not wrap.
    int timesSignWidth = (int) Math.ceil(paint.measureText(timesSign, 0, timesSign.length()));
    StaticLayout timesSignLayout =
        createStaticLayout(timesSign, paint, SPACINGMULT_BODY, timesSignWidth,
            Layout.Alignment.ALIGN_NORMAL);
    int descriptionWidth = contentWidth - TICKET_ITEM_GUTTER - TICKET_QUANTITY_WIDTH_PX
        - timesSignWidth;
    List<Layout> descriptionLayouts = new ArrayList<>();
    descriptionLayouts.add(createStaticLayout(itemName, paint, SPACINGMULT_BODY, descriptionWidth,
        Layout.Alignment.ALIGN_NORMAL));
    // unitQuantity may be null and is then omitted. modifiersAndVariations must be non-null
    // because it is iterated directly.
    if (unitQuantity != null) {
      descriptionLayouts.add(
          createStaticLayout(unitQuantity, secondaryPaint, SPACINGMULT_BODY, descriptionWidth,
              Layout.Alignment.ALIGN_NORMAL));
    }
    for (CharSequence modifierOrVariation : modifiersAndVariations) {
      descriptionLayouts.add(
          createStaticLayout(modifierOrVariation, secondaryPaint, SPACINGMULT_BODY,
              descriptionWidth,
              Layout.Alignment.ALIGN_NORMAL));
    }
    // The note is always added. A blank note is skipped by singleColumnAlignLeftBitmapFromLayouts,
    // which also drops blank names or modifiers.
    descriptionLayouts.add(
        createStaticLayout(note, italicSecondaryPaint, SPACINGMULT_BODY, descriptionWidth,
            Layout.Alignment.ALIGN_NORMAL));

    // horizontalOrder true places the quantity and the sign side by side, with their last
    // baselines aligned. The bitmap is therefore 36 px plus the sign width.
    Bitmap firstColumnBitmap =
        singleRowAlignBottomBitmapFromLayouts(true, quantityLayout, timesSignLayout);
    Bitmap secondColumnBitmap =
        singleColumnAlignLeftBitmapFromLayouts(TICKET_ITEM_LINE_SPACING, descriptionLayouts);

    // The description bitmap is null when every description layout is blank; the row height then
    // comes from the quantity column alone.
    int secondColumnHeight = secondColumnBitmap != null ? secondColumnBitmap.getHeight() : 0;
    int rowHeight = Math.max(firstColumnBitmap.getHeight(), secondColumnHeight);

    Bitmap row = createBitmap(rowHeight, contentWidth);
    Canvas c = new Canvas(row);
    c.drawBitmap(firstColumnBitmap, 0, 0, null);

    // Moves past the first column and the gutter, so the description lands at x = 36 + sign width
    // + 20.
    c.translate(firstColumnBitmap.getWidth() + TICKET_ITEM_GUTTER, 0);
    if (secondColumnBitmap != null) {
      c.drawBitmap(secondColumnBitmap, 0, 0, null);
    }
    append(row);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsLeftExpandingText(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText
  ) {
    // The right column keeps its full measured width and the left column gets whatever remains
    // after the gutter.
    twoColumnsAlignLeft(leftColumnText, rightColumnText, standardRegularPaint, standardRegularPaint,
        SPACINGMULT_BODY, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsLeftExpandingTextMedium(
      final String leftColumnText,
      final String rightColumnText
  ) {
    // The text is spanned medium-weight and also drawn with the medium paint, so both columns
    // print medium-weight.
    final Spannable left = Spannables.span(leftColumnText, mediumSpan);
    final Spannable right = Spannables.span(rightColumnText, mediumSpan);
    twoColumnsAlignLeft(left, right, standardMediumPaint, standardMediumPaint, SPACINGMULT_BODY,
        SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsOrCollapse(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText
  ) {
    // Places both texts on one line when their widest lines fit with the gutter; otherwise stacks
    // them left-aligned.
    twoColumnsCollapse(leftColumnText, rightColumnText, standardRegularPaint, standardRegularPaint,
        SPACINGMULT_BODY, SPACINGMULT_BODY, false);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsOrCollapseMediumText(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText
  ) {
    twoColumnsCollapse(leftColumnText, rightColumnText, standardMediumPaint, standardMediumPaint,
        SPACINGMULT_BODY, SPACINGMULT_BODY, false);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsOrCollapseBigText(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText
  ) {
    twoColumnsCollapse(leftColumnText, rightColumnText, bigRegularPaint, bigRegularPaint,
        SPACINGMULT_BODY, SPACINGMULT_BODY, false);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsOrCollapseBigMediumText(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText
  ) {
    twoColumnsCollapse(leftColumnText, rightColumnText, bigMediumPaint, bigMediumPaint,
        SPACINGMULT_BODY, SPACINGMULT_BODY, false);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsOrCollapseLeftTextBigMedium(
      final String leftColumnText,
      final String rightColumnText
  ) {
    twoColumnsCollapse(leftColumnText, rightColumnText, bigMediumPaint, bigRegularPaint,
        SPACINGMULT_BODY, SPACINGMULT_BODY, false);
    return this;
  }

  public ThermalBitmapBuilder ticketHeaderSingleLine(CharSequence title) {
    // Single-column rows are full width, left-aligned and use single line spacing; these variants
    // differ only in paint.
    singleColumn(title, headlinePaint, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder ticketHeaderCustomerSingleLine(CharSequence title) {
    singleColumn(title, headlinePaint, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder ticketHeaderOrderSource(final CharSequence text) {
    singleColumn(text, bigRegularPaint, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder bigHeaderSingleLine(CharSequence title) {
    singleColumn(title, bigHeadlinePaint, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder stubHeaderSingleLine(CharSequence title) {
    singleColumn(title, headlinePaint, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder singleColumn(final CharSequence text) {
    singleColumn(text, standardRegularPaint, SPACINGMULT_ONE);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsLeftHeadlineOrCollapseRightAlignPadded(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText) {
    // Left column in the small headline paint, right column in regular body text. When the columns
    // collapse, a tiny space separates them.
    twoColumnsCollapse(leftColumnText, rightColumnText, smallHeadlinePaint, standardRegularPaint,
        SPACINGMULT_ONE, SPACINGMULT_BODY, true /* padded right aligned text */);
    return this;
  }

  public ThermalBitmapBuilder twoColumnsRightExpandsLeftOverflows(
      final CharSequence leftColumnText,
      final String rightColumnText
  ) {
    // The right column is as wide as its widest line, and the left column wraps in the width that
    // remains. If the left text needs more than one line beyond the number of right-hand lines,
    // the lines beyond the right-hand line count move into an overflow layout. That overflow is
    // drawn below at full width.
    int leftSideWidth = contentWidth;
    int rightSideWidth = getMaxWidth(rightColumnText, standardRegularPaint);
    // String.split drops trailing empty strings, so trailing newlines in the right text do not
    // count as lines.
    String[] rightLines = rightColumnText.split("\n");
    StaticLayout leftColumn =
        createStaticLayout(
            leftColumnText.subSequence(0, leftColumnText.length()),
            standardRegularPaint,
            SPACINGMULT_BODY,
            leftSideWidth - gutter - rightSideWidth,
            Layout.Alignment.ALIGN_NORMAL
        );

    StaticLayout leftColumnOverflow = null;

    // For example, with right text "A\nB" (2 lines) and left text wrapping to 4 lines, 4 > 3
    // holds. The split happens at the start of the third left line, so two lines sit beside the
    // right column and the rest flows below. With exactly 3 left lines nothing is split.
    if (leftColumn.getLineCount() > rightLines.length + 1) {
      // Character offset where the first left line that would fall below the right-hand lines
      // begins.
      int offset = leftColumn.getLineStart(rightLines.length);
      CharSequence leftSide;
      if (leftColumnText.charAt(offset - 1) == '\n') {
        // don't keep the newline that ends the part beside the right column
        leftSide = leftColumnText.subSequence(0, offset - 1);
      } else {
        leftSide = leftColumnText.subSequence(0, offset);
      }
      // Despite its name, this holds the overflow text that is drawn under both columns.
      CharSequence rightSide = leftColumnText.subSequence(offset, leftColumnText.length());

      leftColumn =
          createStaticLayout(
              leftSide,
              standardRegularPaint,
              SPACINGMULT_BODY,
              leftSideWidth - gutter - rightSideWidth,
              Layout.Alignment.ALIGN_NORMAL
          );

      // The overflow may use the full content width because it sits below the right column.
      leftColumnOverflow =
          createStaticLayout(
              rightSide,
              standardRegularPaint,
              SPACINGMULT_BODY,
              leftSideWidth,
              Layout.Alignment.ALIGN_NORMAL
          );
    }

    // The right column layout spans the full width with opposite alignment, so drawing it at the
    // origin puts its text flush with the right edge.
    final StaticLayout rightColumn =
        createStaticLayout(
            rightColumnText,
            standardRegularPaint,
            SPACINGMULT_BODY,
            leftSideWidth,
            Layout.Alignment.ALIGN_OPPOSITE
        );

    int leftHeight = leftColumn.getHeight();
    if (leftColumnOverflow != null) {
      leftHeight += leftColumnOverflow.getHeight();
    }
    // The row is as tall as whichever is taller: the left part plus its overflow, or the right
    // column.
    int totalHeight = Math.max(leftHeight, rightColumn.getHeight());
    Bitmap row = createBitmap(totalHeight, leftSideWidth);
    Canvas c = new Canvas(row);

    leftColumn.draw(c);
    rightColumn.draw(c);

    if (leftColumnOverflow != null) {
      c.save();
      // The overflow starts directly below the shortened left column.
      c.translate(0, leftColumn.getHeight());
      leftColumnOverflow.draw(c);
      c.restore();
    }
    append(row);
    return this;
  }

  public ThermalBitmapBuilder reprintBlock(CharSequence reprintLabel) {
    // Reprint, item-added and void blocks share the 80 px black rectangle, with white text centred
    // inside it.
    appendTextCenteredInBlackRectangle(reprintLabel, REPRINT_BLOCK_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder itemAddedBlock(CharSequence itemAdded) {
    appendTextCenteredInBlackRectangle(itemAdded, REPRINT_BLOCK_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder voidBlock(CharSequence voided) {
    appendTextCenteredInBlackRectangle(voided, REPRINT_BLOCK_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder eMoneyReprintHeader(CharSequence text) {
    // Centred headline with 12 px of space above and below, with no rectangle.
    tinySpace();
    centeredText(headlinePaint, text, SPACINGMULT_ONE);
    tinySpace();
    return this;
  }

  public ThermalBitmapBuilder headlineBlock(CharSequence headlineLabel) {
    appendTextCenteredInBlackRectangle(headlineLabel, HEADLINE_BLOCK_HEIGHT_PX);
    return this;
  }

  public ThermalBitmapBuilder diningOptionHeader(CharSequence displayName, boolean smallLayout) {
    // The dining option is framed by thin rules with 12 px of space inside each. smallLayout
    // selects the small bold paint instead of the standard-size one.
    thinDivider();
    space(TINY_SPACE_HEIGHT_PX);
    centeredText(smallLayout ? smallDiningOptionPaint : diningOptionPaint, displayName,
        SPACINGMULT_ONE);
    space(TINY_SPACE_HEIGHT_PX);
    thinDivider();
    return this;
  }

  /**
   * Prints a boxed list of tip options, each with a checkbox. When custom tip and total labels
   * are provided, a row with write lines for a custom tip and a total is added.
   */
  public ThermalBitmapBuilder quickTipOptions(String quicktipTitle,
      List<String> quicktipOptions,
      List<String> totalOptions,
      String customTipLabel,
      String totalLabel) {

    // Each tip option needs a matching total because the two lists are read pairwise by index.
    if (quicktipOptions.size() != totalOptions.size()) {
      throw new IllegalArgumentException("Size of options must match size of calculatedOptions.");
    }
    // The custom-tip row needs both labels, so supplying exactly one of them is rejected.
    if (Strings.isBlank(customTipLabel) != Strings.isBlank(totalLabel)) {
      throw new IllegalArgumentException("Must specify custom and total label or neither.");
    }

    // The black title rectangle forms the top edge of the box. The side rules drawn below and the
    // bottom divider close the other edges.
    appendTextCenteredInBlackRectangle(quicktipTitle, QUICKTIP_TITLE_HEIGHT_PX);

    // The capacity of 9 only sizes the list up front and does not limit the number of options.
    List<Bitmap> optionRows = new ArrayList<>(9);
    for (int i = 0; i < quicktipOptions.size(); ++i) {
      optionRows.add(quickTipOptionRow(quicktipOptions.get(i), totalOptions.get(i)));
      // LARGE spaces (45 px) go between option rows only, not after the last one.
      if (i < quicktipOptions.size() - 1) {
        optionRows.add(quickTipSpace(SpaceSize.LARGE));
      }
    }

    // The custom row is preceded by its own space, because the loop left none after the last
    // option.
    if (!Strings.isBlank(customTipLabel)) {
      optionRows.add(quickTipSpace(SpaceSize.LARGE));
      optionRows.add(quickTipCustomTipRow(customTipLabel, totalLabel));
    }

    // 2 px rule plus 35 px space on each side. Since boxContentWidth is contentWidth minus twice
    // this, the padded box comes out exactly contentWidth wide.
    int horizontalPadding = RuleSize.SMALL.sizePx + SpaceSize.MEDIUM.sizePx;
    Bitmap optionsRect = concatenateBitmaps(horizontalPadding, SpaceSize.MEDIUM.sizePx,
        SpaceSize.MEDIUM.sizePx,
        optionRows);
    Canvas optionsCanvas = new Canvas(optionsRect);
    // left side ruling
    optionsCanvas.drawRect(0, 0, RuleSize.SMALL.sizePx, optionsCanvas.getHeight(), inkPaint);
    // right side ruling
    optionsCanvas.drawRect(optionsCanvas.getWidth() - RuleSize.SMALL.sizePx, 0,
        optionsCanvas.getWidth(), optionsCanvas.getHeight(), inkPaint);
    append(optionsRect);

    // The bottom edge is a 2 px divider, matching the side rule thickness.
    divider(RuleSize.SMALL.sizePx);

    return this;
  }

  public ThermalBitmapBuilder signatureLine() {
    // An offset of 0 means the write line starts just after the label's width plus 3 px of
    // padding.
    labelledWriteLineOffset(Character.toString(SIGN_MARK), 0);
    return this;
  }

  public ThermalBitmapBuilder labelledWriteLineHalfWidth(String label) {
    // The line starts at half the content width, or after the label if the label is wider than
    // that.
    labelledWriteLineOffset(label, contentWidth / 2);
    return this;
  }

  public ThermalBitmapBuilder logo(final String url, SpaceSize spaceAfter) {
    // Nothing is appended when the URL is blank or the download yields no bitmap. The trailing
    // space is added only after a logo, and only when spaceAfter is non-null.
    final Bitmap input = downloadLogoImage(url);
    if (input != null) {
      append(centerBitmapHorizontally(input));
      if (spaceAfter != null) {
        space(spaceAfter);
      }
    }
    return this;
  }

  public ThermalBitmapBuilder taxBreakdownRow(
      boolean bold,
      final String columnText1,
      final String columnText2,
      final String columnText3,
      final String columnText4) {
    // bold selects the medium paint for all four columns; otherwise regular is used.
    TextPaint paint = bold ? standardMediumPaint : standardRegularPaint;

    taxBreakdownRow(columnText1, columnText2, columnText3, columnText4, paint, SPACINGMULT_BODY);
    return this;
  }

  public ThermalBitmapBuilder note(String text) {
    // The empty left layout acts as a 36 px indent. The two layouts are placed side by side and
    // bottom-aligned, so the row totals contentWidth.
    int rightColumnWidth = contentWidth - NOTE_MARGIN_PX;
    StaticLayout leftLayout =
        createStaticLayout("", standardRegularPaint, SPACINGMULT_ONE, NOTE_MARGIN_PX,
            Layout.Alignment.ALIGN_NORMAL);
    StaticLayout rightLayout =
        createStaticLayout(text, standardRegularPaint, SPACINGMULT_ONE, rightColumnWidth,
            Layout.Alignment.ALIGN_NORMAL);
    Bitmap result = singleRowAlignBottomBitmapFromLayouts(true, leftLayout, rightLayout);
    append(result);
    return this;
  }

  /** Stacks all appended rows into the final receipt bitmap. */
  public Bitmap render() {
    // Top and bottom always get the margin; the sides get horizontalMargin, which is zero on
    // narrow paper. With 576 dots per line and a 37 px margin, rows are 502 px wide and the result
    // is 576 px wide.
    return concatenateBitmaps(horizontalMargin, margin, margin, bitmaps);
  }

  public void appendSectionHeader(CharSequence text) {
    // Same black rectangle as the other blocks, 52 px tall; unlike the builder methods, it returns
    // nothing.
    appendTextCenteredInBlackRectangle(text, SECTION_HEADER_BLOCK_HEIGHT_PX);
  }

  /**
   * Update the layout metrics and rules to reach the content area available for the printer
   * which will print our content.
   *
   * @param bitmapRenderingSpecs the hardware printer onto which our bitmaps will be rendered.
   */
  private ThermalBitmapBuilder(
      Context context, Features features, Picasso picasso, Thumbor thumbor,
      @Main Scheduler mainScheduler, HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs) {
    this.features = features;
    this.picasso = picasso;
    this.thumbor = thumbor;
    this.mainScheduler = mainScheduler;
    this.bitmapRenderingSpecs = bitmapRenderingSpecs;

    // Printable width in inches compared against two inches. For example, 384 dots at 203 dpi is
    // 1.89 inches (narrow), while 576 dots is 2.84 inches (not narrow).
    narrowContent = ((float) bitmapRenderingSpecs.dotsPerLine)
        / bitmapRenderingSpecs.dotsPerInch < NARROW_PAPER_THRESHOLD_INCH;

    // Dimensions
    margin = px(MARGIN_PT);
    gutter = px(GUTTER_PT);
    // hasNarrowContent reads narrowContent, which is why narrowContent is assigned first.
    horizontalMargin = hasNarrowContent() ? 0 : margin;
    // For example, 576 dots with a 37 px margin leaves 576 - 74 = 502 px; on narrow paper the full
    // dots-per-line is used.
    contentWidth = bitmapRenderingSpecs.dotsPerLine - horizontalMargin * 2;

    // Removes a 2 px rule and 35 px padding from each side, giving 74 px less than contentWidth.
    boxContentWidth = contentWidth - 2 * (RuleSize.SMALL.sizePx + SpaceSize.MEDIUM.sizePx);

    Typeface headlineRegularTypeface =
        MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR);
    Typeface italicTypeface =
        MarketTypeface.getTypeface(context, MarketFont.Weight.REGULAR, false, true);
    Typeface headlineBoldTypeface =
        MarketTypeface.getTypeface(context, MarketFont.Weight.MEDIUM);

    // Text sizes
    Resources resources = context.getResources();
    // getDimensionPixelSize returns device pixels for the app's own display; each value is scaled
    // again by pxExact when assigned to a paint.
    textSizeSmallHeadlinePx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_small_headline);
    textSizeHeadlinePx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_headline);
    textSizeBigHeadlinePx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_big_headline);
    textSizeExtraBigHeadlinePx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_extra_big_headline);
    textSizeBigPx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_big_text);
    textSizeStandardPx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_standard);
    textSizeSmallPx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_small);
    textSizeMinimumPx = resources.getDimensionPixelSize(
        com.squareup.hardware.R.dimen.thermal_bitmap_text_size_minimum);

    // Paints
    smallHeadlinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    smallHeadlinePaint.setTextSize(pxExact(textSizeSmallHeadlinePx));
    smallHeadlinePaint.setColor(INK_COLOR);
    smallHeadlinePaint.setTypeface(headlineBoldTypeface);

    headlinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    headlinePaint.setTextSize(pxExact(textSizeHeadlinePx));
    headlinePaint.setColor(INK_COLOR);
    headlinePaint.setTypeface(headlineBoldTypeface);

    bigHeadlinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    bigHeadlinePaint.setTextSize(pxExact(textSizeBigHeadlinePx));
    bigHeadlinePaint.setColor(INK_COLOR);
    bigHeadlinePaint.setTypeface(headlineBoldTypeface);

    extraBigHeadlinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    extraBigHeadlinePaint.setTextSize(pxExact(textSizeExtraBigHeadlinePx));
    extraBigHeadlinePaint.setColor(INK_COLOR);
    extraBigHeadlinePaint.setTypeface(headlineBoldTypeface);

    standardRegularPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    standardRegularPaint.setTextSize(pxExact(textSizeStandardPx));
    standardRegularPaint.setColor(INK_COLOR);
    standardRegularPaint.setTypeface(headlineRegularTypeface);

    smallRegularPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    smallRegularPaint.setTextSize(pxExact(textSizeSmallPx));
    smallRegularPaint.setColor(INK_COLOR);
    smallRegularPaint.setTypeface(headlineRegularTypeface);

    bigRegularPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    bigRegularPaint.setTextSize(pxExact(textSizeBigPx));
    bigRegularPaint.setColor(INK_COLOR);
    bigRegularPaint.setTypeface(headlineRegularTypeface);

    smallDiningOptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    smallDiningOptionPaint.setTextSize(pxExact(textSizeSmallPx));
    smallDiningOptionPaint.setColor(INK_COLOR);
    smallDiningOptionPaint.setTypeface(headlineBoldTypeface);

    // Copies the small bold dining paint and changes only the size, so both share colour and
    // typeface.
    diningOptionPaint = new TextPaint(smallDiningOptionPaint);
    diningOptionPaint.setTextSize(pxExact(textSizeStandardPx));

    standardMediumPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    standardMediumPaint.setTextSize(pxExact(textSizeStandardPx));
    standardMediumPaint.setColor(INK_COLOR);
    standardMediumPaint.setTypeface(headlineBoldTypeface);

    smallMediumPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    smallMediumPaint.setTextSize(pxExact(textSizeSmallPx));
    smallMediumPaint.setColor(INK_COLOR);
    smallMediumPaint.setTypeface(headlineBoldTypeface);

    bigMediumPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    bigMediumPaint.setTextSize(pxExact(textSizeBigPx));
    bigMediumPaint.setColor(INK_COLOR);
    bigMediumPaint.setTypeface(headlineBoldTypeface);

    // Regular paint with the italic typeface at the same size.
    standardItalicPaint = new TextPaint(standardRegularPaint);
    standardItalicPaint.setTypeface(italicTypeface);

    // White text on a regular-size copy with the medium typeface; used for text drawn inside black
    // rectangles.
    invertedStandardMediumPaint = new TextPaint(standardRegularPaint);
    invertedStandardMediumPaint.setColor(BACKGROUND_COLOR);
    invertedStandardMediumPaint.setTypeface(headlineBoldTypeface);

    heightDebugPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    heightDebugPaint.setTextSize(pxExact(5));
    heightDebugPaint.setColor(DEBUG_TEXT_COLOR);
    heightDebugPaint.setTypeface(headlineRegularTypeface);

    // Ticket Receipts derived constants
    ticketItemPaint = new TextPaint(smallHeadlinePaint);
    ticketItemPaint.setTypeface(headlineRegularTypeface);

    ticketItemItalicPaint = new TextPaint(smallHeadlinePaint);
    ticketItemItalicPaint.setTypeface(italicTypeface);

    // Brushes
    inkPaint = new Paint();
    inkPaint.setColor(INK_COLOR);
    backgroundPaint = new Paint();
    backgroundPaint.setColor(BACKGROUND_COLOR);

    // -----   Spans   ------
    mediumSpan = MarketSpanKt.marketSpanFor(context, MarketFont.Weight.MEDIUM);

    bitmaps = new ArrayList<>();

    // quick select quicktip derived constants
    this.quickTipCheckboxSize =
        -standardRegularPaint.getFontMetricsInt().top
            + standardRegularPaint.getFontMetricsInt().descent;
    // For example, with boxContentWidth 428, a 38 px checkbox and a 25 px gap leave 365 px for
    // text.
    this.quickTipRowTextAvailableWidth =
        boxContentWidth
            // checkbox
            - quickTipCheckboxSize
            // spacing between checkbox and text
            - CHECKBOX_RIGHT_MARGIN;
  }

  private Bitmap quickTipOptionRow(String label, String total) {
    // The label is medium-weight, followed by a space and the regular-weight total, all wrapped
    // within the width left of the checkbox.
    SpannableStringBuilder tipOptionLabel = new SpannableStringBuilder();
    tipOptionLabel.append(Spannables.span(label, mediumSpan))
        .append(" ")
        .append(total);
    StaticLayout tipOptionLayout =
        createStaticLayout(tipOptionLabel, standardRegularPaint, SPACINGMULT_BODY,
            quickTipRowTextAvailableWidth, Layout.Alignment.ALIGN_NORMAL);

    // The row is at least as tall as the checkbox, even for a short label.
    int rowHeight = Math.max(quickTipCheckboxSize, tipOptionLayout.getHeight());

    Bitmap row = createBitmap(rowHeight, boxContentWidth);
    Canvas optionRowCanvas = new Canvas(row);

    drawQuickTipCheckbox(optionRowCanvas);
    // The text starts after the checkbox plus the 25 px gap.
    optionRowCanvas.translate(quickTipCheckboxSize + CHECKBOX_RIGHT_MARGIN, 0);
    tipOptionLayout.draw(optionRowCanvas);
    return row;
  }

  private Bitmap quickTipCustomTipRow(String tipLabel, String totalLabel) {
    // Two equal write-line columns share the text width minus a 25 px gap. For example, 365 px
    // gives columns of (365 - 25) / 2 = 170 px, starting at the label offset and 195 px later.
    int tipSelectionWidth = quickTipRowTextAvailableWidth - SpaceSize.SMALL.sizePx;
    int halfWidth = tipSelectionWidth / 2;

    int labelStartX = quickTipCheckboxSize + CHECKBOX_RIGHT_MARGIN;
    int labelEndX = labelStartX + halfWidth;

    int totalStartX = labelEndX + SpaceSize.SMALL.sizePx;
    int totalEndX = totalStartX + halfWidth;

    StaticLayout leftColumnLayout =
        createStaticLayout(tipLabel, smallMediumPaint, SPACINGMULT_BODY, halfWidth,
            Layout.Alignment.ALIGN_NORMAL);
    StaticLayout rightColumnLayout =
        createStaticLayout(totalLabel, smallMediumPaint, SPACINGMULT_BODY, halfWidth,
            Layout.Alignment.ALIGN_NORMAL);

    // Lines sit on the checkbox's bottom edge, with the labels printed 10 px beneath them. The row
    // height covers the checkbox, that gap and the taller label.
    int rowHeight =
        quickTipCheckboxSize + SpaceSize.TINY.sizePx + Math.max(leftColumnLayout.getHeight(),
            rightColumnLayout.getHeight());
    Bitmap row = createBitmap(rowHeight, boxContentWidth);
    Canvas rowCanvas = new Canvas(row);

    drawQuickTipCheckbox(rowCanvas);
    // The rule's height argument is its bottom edge, so both write lines end exactly at the
    // checkbox's bottom.
    drawHorizontalRule(rowCanvas, quickTipCheckboxSize, labelStartX, labelEndX,
        WRITE_LINE_THICKNESS);
    drawHorizontalRule(rowCanvas, quickTipCheckboxSize, totalStartX, totalEndX,
        WRITE_LINE_THICKNESS);

    rowCanvas.save();
    rowCanvas.translate(labelStartX, quickTipCheckboxSize + SpaceSize.TINY.sizePx);
    leftColumnLayout.draw(rowCanvas);
    rowCanvas.restore();

    rowCanvas.save();
    rowCanvas.translate(totalStartX, quickTipCheckboxSize + SpaceSize.TINY.sizePx);
    rightColumnLayout.draw(rowCanvas);
    rowCanvas.restore();

    return row;
  }

  private void drawQuickTipCheckbox(Canvas canvas) {
    int checkboxSize = quickTipCheckboxSize;
    // An ink square overlaid by a white square inset by the border thickness leaves a 2 px
    // outline.
    canvas.drawRect(0, 0, checkboxSize, checkboxSize, inkPaint);
    canvas.drawRect(CHECKBOX_THICKNESS, CHECKBOX_THICKNESS, checkboxSize - CHECKBOX_THICKNESS,
        checkboxSize - CHECKBOX_THICKNESS, backgroundPaint);
  }

  private Bitmap quickTipSpace(SpaceSize spaceSize) {
    // Blank spacer at box width, which the box padding later brings up to content width.
    return createBitmap(spaceSize.sizePx, boxContentWidth);
  }

  /**
   * A write line is a left-aligned label followed by a line. This is intended for use
   * when the user should write something onto the ticket, such as a signature.
   */
  private void labelledWriteLineOffset(final String label, int lineOffsetPx) {
    StaticLayout ticketStubRequestLayout =
        createStaticLayout(label, standardRegularPaint, SPACINGMULT_ONE, contentWidth,
            Layout.Alignment.ALIGN_NORMAL);
    // The label width is rounded up before the 3 px padding is added, so the line cannot overlap
    // the label's last glyph.
    int spaceLength = (int) Math.ceil(standardRegularPaint.measureText(label));
    int availableWidth = Math.max(spaceLength + WRITE_LINE_LABEL_PADDING_PX, lineOffsetPx);
    // For a one-line label, layout height minus the descent is the baseline, so the rule's bottom
    // rests on the text baseline.
    int lineIndent = standardRegularPaint.getFontMetricsInt().descent;

    Bitmap signatureLine = createBitmap(ticketStubRequestLayout.getHeight(), contentWidth);
    Canvas c = new Canvas(signatureLine);
    ticketStubRequestLayout.draw(c);
    drawHorizontalRuleFromBottom(c, WRITE_LINE_THICKNESS, availableWidth, lineIndent);

    append(signatureLine);
  }

  private void appendTextCenteredInBlackRectangle(CharSequence text, int rectHeight) {
    // build the black section rectangle
    Bitmap marker = createBitmap(rectHeight, contentWidth);
    // Fills the row with ink before drawing white text on it.
    marker.eraseColor(INK_COLOR);
    // Place information into the black rectangle
    final StaticLayout detailsLayout =
        createStaticLayout(text, invertedStandardMediumPaint, SPACINGMULT_BODY, contentWidth,
            Layout.Alignment.ALIGN_CENTER);
    Canvas detailsCanvas = new Canvas(marker);
    // Centres the text block vertically. The offset is negative when the text is taller than the
    // rectangle, and the excess falls outside the bitmap.
    final int topOffset = (rectHeight - detailsLayout.getHeight()) / 2;
    detailsCanvas.translate(0, topOffset);
    detailsLayout.draw(detailsCanvas);
    append(marker);
  }

  private void appendTextCenteredInDivider(CharSequence text, TextPaint paint) {
    StaticLayout centeredTextLayout =
        createStaticLayout(text, paint, SPACINGMULT_BODY, contentWidth, Layout.Alignment.ALIGN_CENTER);
    int layoutHeight = centeredTextLayout.getHeight();

    Bitmap row = createBitmap(layoutHeight, contentWidth);
    Canvas c = new Canvas(row);

    int width = contentWidth;
    int halfWidth = width / 2;

    // Clear space in pixels added around the text, split between both sides of the gap in the
    // rule.
    final int gapPadding = 40;
    // For example, with contentWidth 502 and text 100 px wide, textWidth is 140 and halfTextWidth
    // 70. The rules then run from 0 to 181 and from 321 to 502.
    int textWidth =
        (int) Math.ceil(paint.measureText(text, 0, text.length())) + gapPadding;
    int halfTextWidth = textWidth / 2;

    // The rules are placed at half the layout height, so their bottom edge sits at mid-height.
    int lineHeight = layoutHeight / 2;

    // Left horizontal line
    drawHorizontalRule(c, lineHeight, 0, halfWidth - halfTextWidth, WRITE_LINE_THICKNESS);
    // Right horizontal line
    drawHorizontalRule(c, lineHeight, halfWidth + halfTextWidth, width, WRITE_LINE_THICKNESS);

    // Draw the centered text
    centeredTextLayout.draw(c);

    append(row);
  }

  private void drawHorizontalRuleFromBottom(
      Canvas canvas,
      RuleSize thickness,
      int startX,
      int lineIndent
  ) {
    // Measures up from the canvas bottom; the rule extends from startX to the canvas's right edge.
    int lineHeight = canvas.getHeight() - lineIndent;
    int lineWidth = canvas.getWidth();
    drawHorizontalRule(canvas, lineHeight, startX, lineWidth, thickness);
  }

  private void drawHorizontalRule(Canvas canvas, int height, int startX, int endX,
      RuleSize thickness) {
    // Fills a band whose bottom edge is at the given height, so the rule grows upwards by its
    // thickness.
    canvas.drawRect(startX, height - thickness.sizePx, endX, height, inkPaint);
  }

  private void textAndAmount(
      final CharSequence text,
      final String amount,
      boolean bigAmount,
      boolean boldAmount,
      boolean singleLineText,
      boolean strikeThroughAmount
  ) {
    TextPaint amountTextPaint = bigAmount ? smallHeadlinePaint : standardRegularPaint;
    float amountSpacing = bigAmount ? SPACINGMULT_ONE : SPACINGMULT_BODY;

    // By default the amount gets tabular figures. A strikethrough amount is re-spanned from the
    // plain string, so it carries the strikethrough span instead. A bold amount gets the medium
    // span added on top of whichever span it has.
    CharSequence amountText = Spannables.span(amount, new TabularSpan());
    if (strikeThroughAmount) {
      amountText = Spannables.span(amount, new StrikethroughSpan());
    }
    if (boldAmount) {
      amountText = Spannables.span(amountText, mediumSpan);
    }

    // The left text always uses regular body text. singleLineText is passed as the centring flag
    // and bigAmount as the bottom-alignment flag.
    twoColumnsAlignRight(text, amountText,
        standardRegularPaint /* left */, amountTextPaint,
        SPACINGMULT_BODY, amountSpacing, singleLineText, bigAmount);
  }

  private void singleColumn(
      final CharSequence leftColumnText,
      final TextPaint leftPaint,
      final float leftSpacing
  ) {
    StaticLayout leftColumnLayout =
        createStaticLayout(leftColumnText, leftPaint, leftSpacing, contentWidth,
            Layout.Alignment.ALIGN_NORMAL);
    // Top alignment with a single layout only adjusts for its own top padding, which amounts to no
    // shift.
    append(singleRowAlignTopBitmapFromLayouts(leftColumnLayout));
  }

  private void twoColumnsAlignLeft(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText,
      final TextPaint leftPaint,
      final TextPaint rightPaint,
      final float leftSpacing,
      final float rightSpacing
  ) {
    // The right column is measured as one run, so it stays on a single line and the left column
    // absorbs the rest. For example, with contentWidth 502, gutter 43 and a right text 80 px wide,
    // the left column gets 379 px.
    int rightSideWidth = (int) Math.ceil(rightPaint.measureText(rightColumnText, 0,
        rightColumnText.length()));
    int leftSideWidth = contentWidth - gutter - rightSideWidth;

    StaticLayout leftColumnLayout =
        createStaticLayout(leftColumnText, leftPaint, leftSpacing, leftSideWidth,
            Layout.Alignment.ALIGN_NORMAL);
    StaticLayout rightColumnLayout =
        createStaticLayout(rightColumnText, rightPaint, rightSpacing,
            contentWidth - gutter - leftSideWidth, Layout.Alignment.ALIGN_OPPOSITE);

    // The row takes the taller column's height; both columns are top-aligned.
    int totalHeight = Math.max(leftColumnLayout.getHeight(), rightColumnLayout.getHeight());
    Bitmap row = createBitmap(totalHeight, contentWidth);

    Canvas c = new Canvas(row);
    leftColumnLayout.draw(c);
    c.save();
    c.translate(leftSideWidth + gutter, 0);
    rightColumnLayout.draw(c);
    c.restore();

    append(row);
  }

  private void taxBreakdownRow(
      final CharSequence col1Text,
      final CharSequence col2Text,
      final CharSequence col3Text,
      final CharSequence col4Text,
      final TextPaint textPaint,
      final float textSpacingMultiplier
  ) {
    // All four columns must be non-blank; a blank one fails before any layout is made.
    Preconditions.nonBlank(col1Text, "col1Text");
    Preconditions.nonBlank(col2Text, "col2Text");
    Preconditions.nonBlank(col3Text, "col3Text");
    Preconditions.nonBlank(col4Text, "col4Text");

    int rowHeight = 0;

    // Column two is exactly as wide as its text and ends at the halfway point. Column one takes
    // the rest of the left half. Columns three and four are right-aligned quarters. With
    // contentWidth 502, the quarter is 125, so column three spans 250 to 375 and column four 375
    // to 500.
    int rateWidth =
        (int) Math.ceil(textPaint.measureText(col2Text, 0, col2Text.length()));
    int quarterWidth = contentWidth / 4;
    int halfWidth = quarterWidth * 2;
    int threeQuarterWidth = quarterWidth * 3;

    StaticLayout col1Layout =
        createStaticLayout(col1Text, textPaint, textSpacingMultiplier, halfWidth - rateWidth,
            Layout.Alignment.ALIGN_NORMAL);
    StaticLayout col2Layout =
        createStaticLayout(col2Text, textPaint, textSpacingMultiplier, rateWidth,
            Layout.Alignment.ALIGN_OPPOSITE);
    StaticLayout col3Layout =
        createStaticLayout(col3Text, textPaint, textSpacingMultiplier, quarterWidth,
            Layout.Alignment.ALIGN_OPPOSITE);
    StaticLayout col4Layout =
        createStaticLayout(col4Text, textPaint, textSpacingMultiplier, quarterWidth,
            Layout.Alignment.ALIGN_OPPOSITE);

    rowHeight = Math.max(rowHeight, col1Layout.getHeight());
    rowHeight = Math.max(rowHeight, col2Layout.getHeight());
    rowHeight = Math.max(rowHeight, col3Layout.getHeight());
    rowHeight = Math.max(rowHeight, col4Layout.getHeight());

    Bitmap row = createBitmap(rowHeight, contentWidth);

    Canvas c = new Canvas(row);
    col1Layout.draw(c);
    c.save();
    c.translate(halfWidth - rateWidth, 0);
    col2Layout.draw(c);
    c.restore();
    c.save();
    c.translate(halfWidth, 0);
    col3Layout.draw(c);
    c.restore();
    c.save();
    c.translate(threeQuarterWidth, 0);
    col4Layout.draw(c);
    c.restore();

    append(row);
  }

  private void twoColumnsAlignRight(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText,
      final TextPaint leftPaint,
      final TextPaint rightPaint,
      final float leftSpacing,
      final float rightSpacing,
      boolean centerVertically,
      boolean alignBottom
  ) {
    // The left column wraps short of the right text's width plus the gutter. The right layout
    // spans the full width with opposite alignment, so drawing it at the origin puts the amount
    // flush right.
    int rightTextColumnWidth =
        (int) Math.ceil(rightPaint.measureText(rightColumnText, 0, rightColumnText.length()));

    StaticLayout leftColumnLayout =
        createStaticLayout(leftColumnText, leftPaint, leftSpacing,
            contentWidth - gutter - rightTextColumnWidth, Layout.Alignment.ALIGN_NORMAL);
    StaticLayout rightColumnLayout =
        createStaticLayout(rightColumnText, rightPaint, rightSpacing, contentWidth,
            Layout.Alignment.ALIGN_OPPOSITE);

    Bitmap result;
    // Bottom alignment takes precedence; centring applies only when alignBottom is false, and top
    // alignment is the fallback.
    if (alignBottom) {
      result = singleRowAlignBottomBitmapFromLayouts(false, leftColumnLayout, rightColumnLayout);
    } else if (centerVertically) {
      result = singleRowCenterVerticalBitmapFromLayouts(leftColumnLayout, rightColumnLayout);
    } else {
      result = singleRowAlignTopBitmapFromLayouts(leftColumnLayout, rightColumnLayout);
    }

    append(result);
  }

  /**
   * Returns true if the given left and right column text can fit into a layout with two columns on
   * a single line.
   */
  public boolean canFitIntoTwoColumnsOnSingleLine(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText
  ) {
    // Checks with the standard regular paint on both sides, the same paint twoColumnsOrCollapse
    // uses.
    return canFitIntoTwoColumnsOnSingleLine(leftColumnText,
        rightColumnText,
        standardRegularPaint,
        standardRegularPaint);
  }

  private boolean canFitIntoTwoColumnsOnSingleLine(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText,
      final TextPaint leftPaint,
      final TextPaint rightPaint
  ) {
    // Compares the widest line of each text plus the gutter against the content width; text
    // wrapping is not considered.
    int leftWidth = getMaxWidth(leftColumnText, leftPaint);
    int rightWidth = getMaxWidth(rightColumnText, rightPaint);
    return leftWidth + gutter + rightWidth <= contentWidth;
  }

  private void twoColumnsCollapse(
      final CharSequence leftColumnText,
      final CharSequence rightColumnText,
      final TextPaint leftPaint,
      final TextPaint rightPaint,
      final float leftSpacing,
      final float rightSpacing,
      boolean paddedRightAlignedText
  ) {
    // Uses each text's widest newline-separated line, the same test as
    // canFitIntoTwoColumnsOnSingleLine.
    int leftWidth = getMaxWidth(leftColumnText, leftPaint);
    int rightWidth = getMaxWidth(rightColumnText, rightPaint);
    int totalWidth = leftWidth + gutter + rightWidth;

    // If both fit on one line, just draw both on the same line.
    if (totalWidth <= contentWidth) {
      // Both layouts span the full width, one aligned normally and one opposite, and are drawn
      // over each other in a single row.
      StaticLayout leftColumnLayout =
          createStaticLayout(leftColumnText, leftPaint, leftSpacing, contentWidth,
              Layout.Alignment.ALIGN_NORMAL);
      StaticLayout rightColumnLayout =
          createStaticLayout(rightColumnText, rightPaint, rightSpacing, contentWidth,
              Layout.Alignment.ALIGN_OPPOSITE);

      append(singleRowAlignTopBitmapFromLayouts(leftColumnLayout, rightColumnLayout));

      // If we have a right column but it can't fit on a line, put both columns on separate lines.
    } else {
      // When they do not fit, the left text gets its own full-width row, and the right text goes
      // below it left-aligned rather than right-aligned.
      StaticLayout leftColumnLayout =
          createStaticLayout(leftColumnText, leftPaint, leftSpacing, contentWidth,
              Layout.Alignment.ALIGN_NORMAL);
      append(bitmapFromLayout(leftColumnLayout));

      // Skip the right column when it has no text.
      if (rightWidth == 0) {
        // rightWidth is 0 for empty right text, so no empty second row is appended.
        return;
      }

      if (paddedRightAlignedText) {
        tinySpace(); // make some space between the left and right columns.
      }
      StaticLayout rightColumnLayout =
          createStaticLayout(rightColumnText, rightPaint, rightSpacing, contentWidth,
              Layout.Alignment.ALIGN_NORMAL);
      append(bitmapFromLayout(rightColumnLayout));
    }
  }

  private void fullWidthText(final TextPaint paint, final CharSequence text,
      final float spacingMultiplier) {
    StaticLayout layout =
        createStaticLayout(text, paint, spacingMultiplier, contentWidth,
            Layout.Alignment.ALIGN_NORMAL);
    append(singleRowAlignTopBitmapFromLayouts(layout));
  }

  private void centeredText(final TextPaint paint, final CharSequence text,
      final float spacingMultiplier) {
    StaticLayout layout =
        createStaticLayout(text, paint, spacingMultiplier, contentWidth,
            Layout.Alignment.ALIGN_CENTER);
    append(singleRowAlignTopBitmapFromLayouts(layout));
  }

  private Bitmap bitmapFromLayout(Layout layout) {
    // The bitmap takes the layout's own width, which is contentWidth for every caller.
    Bitmap bitmap = createBitmap(layout.getHeight(), layout.getWidth());
    Canvas canvas = new Canvas(bitmap);
    layout.draw(canvas);
    return bitmap;
  }

  /**
   * Takes a list of {@link Layout}s and stacks them from top to bottom, skipping empty rows.
   * Returns null when all the layouts are blank.
   */
  private Bitmap singleColumnAlignLeftBitmapFromLayouts(
      int rowSpacing,
      final List<Layout> layouts
  ) {
    // An empty list is rejected; a list of only blank layouts yields null instead.
    if (layouts.size() == 0) {
      throw new IllegalArgumentException("No layouts passed.");
    }

    int totalHeight = 0;
    int totalWidth = 0;
    for (Iterator<Layout> iterator = layouts.iterator(); iterator.hasNext(); ) {
      Layout l = iterator.next();
      if (Strings.isBlank(l.getText())) {
        continue;
      }
      // Spacing follows a non-blank layout whenever any layout comes after it in the list, even a
      // blank one. A blank trailing note therefore still leaves 8 px under the last modifier.
      int rowSpace = iterator.hasNext() ? rowSpacing : 0;
      totalHeight = totalHeight + l.getHeight() + rowSpace;
      totalWidth = Math.max(totalWidth, l.getWidth());
    }

    // Any non-blank layout has a positive width, so both totals stay zero only when every layout
    // was skipped.
    if (totalHeight == 0 && totalWidth == 0) {
      return null; // return null when all the layouts are empty/blank.
    }

    Bitmap bitmap = createBitmap(totalHeight, totalWidth);
    Canvas canvas = new Canvas(bitmap);
    for (Iterator<Layout> iterator = layouts.iterator(); iterator.hasNext(); ) {
      Layout l = iterator.next();
      if (Strings.isBlank(l.getText())) {
        continue;
      }
      int rowSpace = iterator.hasNext() ? rowSpacing : 0;
      l.draw(canvas);
      canvas.translate(0, l.getHeight() + rowSpace);
    }
    return bitmap;
  }

  private Bitmap singleRowAlignTopBitmapFromLayouts(Layout... layouts) {
    // The layouts are drawn over each other at the same origin, not side by side. Each is shifted
    // down so that the top of its first line's glyphs lines up with the layout whose glyphs sit
    // lowest. The bitmap is as wide and tall as the largest layout.
    float[] visualTopPadding = new float[layouts.length];
    float maxVisualTopPadding = 0;
    int maxHeight = 0;
    int totalWidth = 0;

    for (int i = 0; i < layouts.length; i++) {
      Layout layout = layouts[i];
      visualTopPadding[i] = calculateTextVisualPaddingTop(layout);
      maxVisualTopPadding = Math.max(visualTopPadding[i], maxVisualTopPadding);
      totalWidth = Math.max(layout.getWidth(), totalWidth);
      maxHeight = Math.max(layout.getHeight(), maxHeight);
    }

    Bitmap singleRowBitmap = createBitmap(Math.round(maxHeight), Math.round(totalWidth));
    Canvas c = new Canvas(singleRowBitmap);
    for (int i = 0; i < layouts.length; i++) {
      float rowPadding = maxVisualTopPadding - visualTopPadding[i];
      c.save();
      c.translate(0, rowPadding);
      layouts[i].draw(c);
      c.restore();
    }
    return singleRowBitmap;
  }

  /**
   * Returns visual top padding of first line of text.
   */
  private float calculateTextVisualPaddingTop(Layout textLayout) {
    // Blank text contributes no padding, so it never shifts other layouts.
    String text = textLayout.getText().toString();
    if (Strings.isBlank(text)) {
      return 0;
    }
    Paint textPaint = textLayout.getPaint();
    Rect lineBounds = new Rect();
    textLayout.getLineBounds(0, lineBounds);
    Rect visualBounds = new Rect();
    // Ink bounds are measured over the whole text as one run. The first line's height minus that
    // ink height minus the descent estimates the empty space above the glyphs.
    textPaint.getTextBounds(text, 0, text.length(), visualBounds);
    float descent = textPaint.getFontMetrics().descent;

    return lineBounds.height() - visualBounds.height() - descent;
  }

  /**
   * Overlays layouts at one origin and centres each vertically within the tallest.
   */
  private Bitmap singleRowCenterVerticalBitmapFromLayouts(Layout... layouts) {
    int totalWidth = 0;
    int bitmapHeight = 0;

    for (Layout layout : layouts) {
      totalWidth = Math.max(layout.getWidth(), totalWidth);
      bitmapHeight = Math.max(layout.getHeight(), bitmapHeight);
    }

    Bitmap singleRowBitmap = createBitmap(bitmapHeight, totalWidth);
    Canvas c = new Canvas(singleRowBitmap);
    for (Layout layout : layouts) {
      int rowHeight = 0;
      int delta = bitmapHeight - layout.getHeight();
      if (delta != 0 && bitmapHeight > 0) {
        // Integer division makes divisor 0 for any layout with positive height, giving an offset
        // of half the height difference. For example, in a 60 px row a 40 px layout is offset by
        // 20 / 2 = 10. A zero-height layout gets divisor 1 and is offset by the whole difference.
        int divisor = (bitmapHeight - layout.getHeight()) / bitmapHeight;
        rowHeight = (bitmapHeight - layout.getHeight()) / 2 * (divisor + 1);
      }
      c.translate(0, rowHeight);
      layout.draw(c);
      c.translate(0, -rowHeight);
    }
    return singleRowBitmap;
  }

  private Bitmap singleRowAlignBottomBitmapFromLayouts(boolean horizontalOrder, Layout... layouts) {
    int totalWidth = 0;
    int bitmapHeight = 0;
    int maxDescent = 0;

    for (Layout layout : layouts) {
      // With horizontalOrder the widths add up and layouts are placed left to right; otherwise
      // they overlap at one origin and the widest sets the width.
      if (horizontalOrder) {
        totalWidth += layout.getWidth();
      } else {
        totalWidth = Math.max(layout.getWidth(), totalWidth);
      }
      int layoutHeight = layout.getHeight();
      // The strict comparison keeps the descent of the first layout reaching the maximum height,
      // which becomes the reference baseline for all layouts.
      if (layoutHeight > bitmapHeight) {
        bitmapHeight = layoutHeight;
        maxDescent = layout.getLineDescent(layout.getLineCount() - 1);
      }
    }

    Bitmap singleRowBitmap = createBitmap(bitmapHeight, totalWidth);
    Canvas c = new Canvas(singleRowBitmap);
    for (Layout layout : layouts) {
      int idx = layout.getLineCount() - 1;
      int diff = maxDescent - layout.getLineDescent(idx);
      // Lines up every layout's last baseline with the tallest one's. For example, in a 60 px row
      // with reference descent 8, a 40 px layout with descent 5 moves down 60 - 40 - 3 = 17,
      // putting its baseline at 52 = 60 - 8.
      int translation = bitmapHeight - layout.getHeight() - diff;
      c.translate(0, translation);
      layout.draw(c);
      c.translate(0, -translation);
      if (horizontalOrder) {
        // Moves right by this layout's width so that the next one starts where this one ends.
        c.translate(layout.getWidth(), 0);
      }
    }
    return singleRowBitmap;
  }

  private void space(int heightPx) {
    // Spaces default to the content width so they match the other rows.
    space(contentWidth, heightPx);
  }

  private void space(int widthPx, int heightPx) {
    append(createBitmap(heightPx, widthPx));
  }

  private void divider(int heightPx) {
    // A solid ink bar of the given height across the content width.
    Bitmap dividerRow = createBitmap(heightPx, contentWidth);
    dividerRow.eraseColor(INK_COLOR);
    append(dividerRow);
  }

  private void append(Bitmap bitmap) {
    bitmaps.add(bitmap);
  }

  /**
   * Takes height before width, the reverse of Bitmap.createBitmap. Both must be positive, because
   * Bitmap.createBitmap rejects zero or negative sizes.
   */
  private Bitmap createBitmap(int heightPx, int widthPx) {
    // The feature flag is checked for every bitmap. When it is on, each bitmap gets a translucent
    // random colour and a centred label showing its height in pixels, so row boundaries are
    // visible on paper.
    boolean debug = features.isEnabled(Features.Feature.PRINTING_DEBUG_RECEIPTS);
    Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, BITMAP_CONFIG);

    bitmap.eraseColor(BACKGROUND_COLOR);
    if (debug) {
      Canvas canvas = new Canvas(bitmap);

      // color block
      Random random = new Random();

      int alpha = 50;
      int red = random.nextInt(255);
      int green = random.nextInt(255);
      int blue = random.nextInt(255);
      int debugColor = Color.argb(alpha, red, green, blue);
      canvas.drawColor(debugColor);

      StaticLayout sizeLayout =
          createStaticLayout(heightPx + "px", heightDebugPaint, SPACINGMULT_ONE, widthPx,
              Layout.Alignment.ALIGN_CENTER);
      canvas.translate(0, heightPx / 2 - sizeLayout.getHeight() / 2);
      sizeLayout.draw(canvas);
    }
    return bitmap;
  }

  private static int getMaxWidth(CharSequence text, TextPaint paint) {
    // Returns the widest newline-separated line in pixels, truncated, or 0 for empty text.
    // Trailing empty lines are dropped by split.
    String[] lines = text.toString().split("\n");
    int maxWidth = 0;
    for (String line : lines) {
      maxWidth = (int) Math.max(maxWidth, paint.measureText(line, 0, line.length()));
    }
    return maxWidth;
  }

  private Bitmap downloadLogoImage(String logoUrl) {
    if (Strings.isBlank(logoUrl)) {
      return null;
    }

    // Asks Thumbor for a two-tone image fitted within 405 by 202 pixels, the logo bounds scaled by
    // SCALE.
    String resizedLogoUrl = thumbor.buildImage(logoUrl)
        .resize((int) (LOGO_MAX_WIDTH_PX * SCALE), (int) (LOGO_MAX_HEIGHT_PX * SCALE))
        .fitIn()
        .filter(PicassoHelpers.twoTone())
        .toUrl();

    // blockingGet blocks the calling thread. If no bitmap arrives within five seconds, the timeout
    // substitutes an empty Optional, so the logo is skipped and the receipt is still produced.
    Optional<Bitmap> opt = PicassoHelpers.optionalBitmap(picasso.load(resizedLogoUrl), mainScheduler)
        .timeout(5, TimeUnit.SECONDS, Single.just(Optional.empty()))
        .blockingGet();
    return opt.getValueOrNull();
  }

  private Bitmap centerBitmapHorizontally(Bitmap bitmap) {
    // A bitmap already at content width is returned unchanged, without copying.
    if (bitmap.getWidth() == contentWidth) {
      return bitmap;
    }
    Bitmap destination = Bitmap.createBitmap(contentWidth, bitmap.getHeight(), BITMAP_CONFIG);
    // Half the spare width goes on the left. A logo wider than the content gets a negative offset
    // and is cropped equally on both sides.
    int x = (contentWidth - bitmap.getWidth()) / 2;
    destination.eraseColor(BACKGROUND_COLOR);
    Canvas c = new Canvas(destination);
    c.drawBitmap(bitmap, x, 0, null);
    return destination;
  }

  private static Bitmap concatenateBitmaps(
      int horizontalPadding,
      int topPadding,
      int bottomPadding,
      List<Bitmap> allLines
  ) {
    // The output is as wide as the widest row plus padding on both sides, and as tall as all rows
    // plus the top and bottom padding. Narrower rows stay left-aligned at the padding.
    int rowHeight = 0;
    int maxRowWidth = 0;
    for (Bitmap bitmap : allLines) {
      maxRowWidth = Math.max(maxRowWidth, bitmap.getWidth());
      rowHeight += bitmap.getHeight();
    }
    int bitmapWidth = maxRowWidth + (horizontalPadding * 2);
    int bitmapHeight = rowHeight + topPadding + bottomPadding;
    Bitmap finalReceipt = Bitmap.createBitmap(bitmapWidth, bitmapHeight, BITMAP_CONFIG);
    finalReceipt.eraseColor(BACKGROUND_COLOR);

    // Draw each bitmap below the previous one
    Canvas layoutCanvas;
    layoutCanvas = new Canvas(finalReceipt);
    layoutCanvas.translate(horizontalPadding, topPadding);

    int offset = 0;
    for (Bitmap bitmap : allLines) {
      // Each row starts where the previous one ended, with no gap between rows.
      layoutCanvas.drawBitmap(bitmap, 0, offset, null);
      offset += bitmap.getHeight();
    }

    return finalReceipt;
  }

  /**
   * Blank-space heights in raw pixels, public so that callers can pass them to space() and logo().
   */
  public enum SpaceSize {
    EXTRA_LARGE(55), LARGE(45), MEDIUM(35), SMALL(25), TINY(10);

    public final int sizePx;

    SpaceSize(int sizePx) {
      this.sizePx = sizePx;
    }
  }

  /**
   * Thicknesses of ruled lines in raw pixels, used for checkbox borders, box sides and write
   * lines.
   */
  private enum RuleSize {
    LARGE(4), SMALL(2);

    public final int sizePx;

    RuleSize(int sizePx) {
      this.sizePx = sizePx;
    }
  }

  /**
   * Creates ThermalBitmapBuilders for given printer rendering specs.
   */
  public static class Factory {
    private final Application application;
    private final Features features;
    private final Picasso picasso;
    private final Thumbor thumbor;
    private final Scheduler mainScheduler;

    @Inject Factory(
        Application application,
        Features features,
        Picasso picasso,
        Thumbor thumbor,
        final @Main Scheduler mainScheduler
    ) {
      this.application = application;
      this.features = features;
      this.picasso = picasso;
      this.thumbor = thumbor;
      this.mainScheduler = mainScheduler;
    }

    /**
     * Each call creates a new builder with its own empty row list, so separate print jobs do not
     * share rows.
     */
    public ThermalBitmapBuilder get(HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs) {
      return new ThermalBitmapBuilder(application, features, picasso, thumbor, mainScheduler,
          bitmapRenderingSpecs);
    }
  }
}
