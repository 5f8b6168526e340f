/*
 * Renders one line of a bill's history, such as an item, discount, tax, fee, surcharge, tip,
 * rounding, subtotal or total, as a custom ViewGroup. Each row has a leading thumbnail or color
 * strip, a title with an optional parenthesized label, an optional subtitle and a right-aligned
 * amount. Callers get rows from the nested Factory and then call show methods that fill in the
 * glyph or image, title, subtitle and amount for that kind of line. onMeasure sizes the thumbnail
 * and amount first and gives the text the width that is left, and onLayout centers the children
 * vertically. As a Picasso Target, the row receives the photo requested by showItemImage and fades
 * it in over the placeholder.
 */
package com.squareup.ui.activity.billhistory;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.activity.ui.BillHistorySubtitleFormatterKt;
import com.squareup.api.items.Discount;
import com.squareup.api.items.Fee;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.SubtotalType;
import com.squareup.checkout.Surcharge;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.R;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.marketfont.MarketFont;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.phrase.Phrase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.register.widgets.ItemPlaceholderDrawable;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.Spannables;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.Colors;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.PreservedLabelView;

import javax.inject.Inject;

import timber.log.Timber;

public class BillHistoryEntryRow extends ViewGroup implements Target {
  /**
   * Passed as the addBottomBorder or drawBorder argument; negating it, as showTotal does, selects
   * the borderless variant.
   */
  private static final boolean DRAW_BOTTOM_BORDER = true;

  private final Res res;
  private final PerUnitFormatter perUnitFormatter;
  /**
   * Fixed for the row's lifetime: true shows the color strip instead of the thumbnail, and
   * onLayout then starts the text after the strip.
   */
  private final boolean isTextTile;
  private final CountryCode countryCode;
  /**
   * Taken from the feature flag when the Factory builds the row; selects the EU VAT wording in
   * showTaxMultipleAdjustment.
   */
  private final boolean isEuVatMarket;
  /**
   * Duration in milliseconds of the photo cross-fade in onBitmapLoaded.
   */
  private final int transitionTime;
  private final int marinMediumGray;
  /**
   * Lower bound on the measured row height; it is also the pixel size for item placeholders and
   * photo requests.
   */
  private final int minHeight;
  private final SquareGlyphView thumbnail;
  private final View colorStrip;
  private final int colorStripWidth;
  private final LinearLayout titleAndSubtitleContainer;
  private final PreservedLabelView titleAndQuantity;
  private final TextView subtitle;
  private final MarinGlyphTextView amount;

  /**
   * Builds rows from the injected Features so callers pass only view-level arguments; the EU VAT
   * flag is read on each create call and stays fixed for the row it builds.
   */
  public static class Factory {
    Features features;

    @Inject Factory(Features features) {
      this.features = features;
    }

    public BillHistoryEntryRow create(Context context,
        Res res,
        PerUnitFormatter perUnitFormatter,
        boolean isTextTile,
        CountryCode countryCode) {
      return new BillHistoryEntryRow(context, res, perUnitFormatter, isTextTile, countryCode,
          features.isEnabled(Features.Feature.IS_EU_VAT_MARKET));
    }
  }

  /**
   * Private, so rows are built only through Factory.create.
   */
  private BillHistoryEntryRow(Context context,
      Res res,
      PerUnitFormatter perUnitFormatter,
      boolean isTextTile,
      CountryCode countryCode,
      boolean isEuVatMarket) {
    super(context);

    this.res = res;
    this.perUnitFormatter = perUnitFormatter;
    this.isTextTile = isTextTile;
    this.countryCode = countryCode;
    this.isEuVatMarket = isEuVatMarket;

    // allow the thumbnail image to overdraw the edges
    setClipChildren(false);
    setClipToPadding(false);

    // Applied to the left and right edges only; top and bottom padding are zero, so vertical space
    // comes entirely from the measured height.
    int verticalPadding = res.getDimensionPixelSize(R.dimen.marin_gutter_half);
    setPadding(verticalPadding, 0, verticalPadding, 0);
    // The inflated layout must contain every id looked up below, because the final fields are used
    // directly in measure and layout.
    inflate(context, com.squareup.billhistoryui.R.layout.bill_history_entry_row_contents, this);

    transitionTime = res.getInteger(android.R.integer.config_shortAnimTime);
    marinMediumGray = res.getColor(R.color.marin_medium_gray);
    minHeight = res.getDimensionPixelSize(R.dimen.marin_min_height);

    thumbnail = Views.findById(this, com.squareup.billhistoryui.R.id.receipt_list_row_thumbnail);
    colorStrip = Views.findById(this, com.squareup.billhistoryui.R.id.receipt_list_row_color_strip);
    colorStripWidth = res.getDimensionPixelSize(R.dimen.marin_text_tile_color_block_width);

    titleAndSubtitleContainer = Views.findById(this,
        com.squareup.billhistoryui.R.id.receipt_list_row_title_and_subtitle_container);
    titleAndQuantity = Views.findById(this,
        com.squareup.billhistoryui.R.id.receipt_list_row_title_and_quantity);
    subtitle = Views.findById(this, com.squareup.billhistoryui.R.id.receipt_list_row_subtitle);
    amount = Views.findById(this, com.squareup.billhistoryui.R.id.receipt_list_row_amount);

    // Visibility is set once here because isTextTile never changes; for the same reason
    // setColorStripBackgroundColor ignores non-text tiles.
    Views.setVisibleOrGone(colorStrip, isTextTile);
    Views.setVisibleOrGone(thumbnail, !isTextTile);
  }

  /**
   * Measures the fixed-size children first so the text gets only the leftover width. Example:
   * width 400 with 16 padding on each side, a 64-wide thumbnail and a 100-wide amount leaves
   * innerWidth 400 - 32 - 64 - 100 = 204, which is then an AT_MOST limit for the title, the
   * subtitle and their container.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);

    thumbnail.measure(getChildMeasureSpec(widthMeasureSpec, 0, thumbnail.getLayoutParams().width),
        getChildMeasureSpec(heightMeasureSpec, 0, thumbnail.getLayoutParams().height));

    amount.measure(getChildMeasureSpec(widthMeasureSpec, 0, amount.getLayoutParams().width),
        getChildMeasureSpec(heightMeasureSpec, 0, amount.getLayoutParams().height));

    int innerWidth = width - getPaddingLeft() - getPaddingRight() - thumbnail.getMeasuredWidth()
        - amount.getMeasuredWidth();

    titleAndQuantity.measure(
        MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST),
        getChildMeasureSpec(heightMeasureSpec, 0, titleAndQuantity.getLayoutParams().height));

    subtitle.measure(
        MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST),
        getChildMeasureSpec(heightMeasureSpec, 0, subtitle.getLayoutParams().height));

    titleAndSubtitleContainer.measure(
        MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST),
        getChildMeasureSpec(heightMeasureSpec, 0,
            titleAndSubtitleContainer.getLayoutParams().height));

    int combo = titleAndQuantity.getMeasuredHeight();
    int line = subtitle.getMeasuredHeight();
    if (line >= 2 * combo) {
      // a subtitle of two or more title heights gets one extra title height of room
      line += combo;
    }
    int height = Math.max(combo + line, minHeight);

    setMeasuredDimension(width, height);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int parentWidth = getMeasuredWidth();
    int parentHeight = getMeasuredHeight();

    // Every child is centered on this line, extending half its measured height above it and half
    // below.
    int parentCenter = parentHeight / 2;

    int leftSide = getPaddingLeft();
    int rightSide = parentWidth - getPaddingRight();

    // text tiles show a color strip in place of the thumbnail
    if (isTextTile) {
      // A zero rect gives the thumbnail no area, and the strip spans the full row height.
      thumbnail.layout(0, 0, 0, 0);
      colorStrip.layout(leftSide, 0, leftSide + colorStripWidth, parentHeight);
    } else {
      // The thumbnail is stretched to the full row height, while its width stays at its measured
      // width.
      thumbnail.layout(leftSide, 0, leftSide + thumbnail.getMeasuredWidth(), parentHeight);
    }

    // Left edge shared by all text views: just past the strip for text tiles, otherwise the right
    // edge of the thumbnail laid out just above, so this must come after that layout call.
    int left2 = isTextTile ? leftSide + colorStripWidth : thumbnail.getRight();

    int height = titleAndQuantity.getMeasuredHeight();
    titleAndQuantity.layout(left2, parentCenter - height / 2, left2 + titleAndQuantity
            .getMeasuredWidth(),
        parentCenter + height / 2);

    height = subtitle.getMeasuredHeight();
    subtitle.layout(left2, parentCenter - height / 2, left2 + subtitle.getMeasuredWidth(),
        parentCenter + height / 2);

    height = titleAndSubtitleContainer.getMeasuredHeight();
    titleAndSubtitleContainer.layout(left2, parentCenter - height / 2,
        left2 + titleAndSubtitleContainer
            .getMeasuredWidth(),
        parentCenter + height / 2);

    height = amount.getMeasuredHeight();
    // Right-aligned against the right padding; onMeasure already took its width out of the text's
    // space.
    amount.layout(rightSide - amount.getMeasuredWidth(), parentCenter - height / 2,
        rightSide, parentCenter + height / 2);
  }

  /**
   * Gives the photo the same 1px bottom border that setImage adds to placeholders, so the border
   * stays after the photo arrives.
   */
  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    LayerDrawable layers = Views.createOverlaidDrawable(getResources(), bitmap, R.drawable
        .marin_clear_border_bottom_dim_translucent_1px);

    // With no current drawable there is nothing to fade from, so the photo is set directly.
    if (from != Picasso.LoadedFrom.MEMORY && thumbnail.getDrawable() != null) {
      // fade in from the placeholder unless the bitmap came from memory
      TransitionDrawable fadeIn = new TransitionDrawable(new Drawable[] {
          thumbnail.getDrawable(),
          layers
      });
      thumbnail.setImageDrawable(fadeIn);
      // The cross-fade runs for config_shortAnimTime milliseconds, read in the constructor.
      fadeIn.startTransition(transitionTime);
    } else {
      thumbnail.setImageDrawable(layers);
    }
  }

  /**
   * Nothing changes on failure, so the placeholder set by showItemImage stays visible.
   */
  @Override public void onBitmapFailed(Drawable drawable) {
  }

  /**
   * showItemImage sets the placeholder before starting the request, so nothing is needed here.
   */
  @Override public void onPrepareLoad(Drawable drawable) {
  }

  /**
   * The default item color is passed to Colors.parseHex as the fallback; thumbnail rows ignore the
   * call because their strip is gone.
   */
  void setColorStripBackgroundColor(String color) {
    if (isTextTile) {
      colorStrip.setBackgroundColor(
          Colors.parseHex(color, ItemPlaceholderDrawable.defaultItemColor(getResources())));
    }
  }

  /** Try to load the item's image, use a placeholder while that happens. */
  void showItemImage(CartItem cartItem, ItemPhoto.Factory itemPhotos) {
    // The placeholder goes in first so onBitmapLoaded has a drawable to fade from; the photo
    // request is sized by minHeight and delivered to this row as its Target.
    Drawable itemPlaceholder = ItemPlaceholderDrawable.forItem(cartItem.itemAbbreviation,
        cartItem.color, minHeight, getContext());
    setImage(itemPlaceholder, DRAW_BOTTOM_BORDER);
    itemPhotos.get(cartItem).into(minHeight, this);
  }

  void showCustomAmountImage() {
    String customAmountAbbrev = Strings.abbreviate(
        res.getString(com.squareup.common.strings.R.string.default_itemization_name));
    Drawable itemPlaceholder =
        ItemPlaceholderDrawable.forCustomItem(customAmountAbbrev, getContext(), minHeight);
    setImage(itemPlaceholder, DRAW_BOTTOM_BORDER);
  }

  void showGiftCardImage(String hex) {
    Drawable itemPlaceholder = ItemPlaceholderDrawable.forGiftCard(hex, getResources());
    setImage(itemPlaceholder, DRAW_BOTTOM_BORDER);
  }

  /**
   * Making the view visible undoes an earlier hideAmount, and setEnabled(true) re-enables it.
   */
  void showAmount(Money money, Formatter<Money> formatter) {
    amount.setText(formatter.format(money));
    amount.setVisibility(View.VISIBLE);
    amount.setEnabled(true);
  }

  /**
   * A non-blank breakdown is appended after one space, so price "$5.00" and breakdown "A" show as
   * "$5.00 A"; a blank one leaves the price alone.
   */
  void showAmountForItem(Money money, Formatter<Money> formatter, String taxBreakdownText) {
    CharSequence priceText = formatter.format(money);
    if (!Strings.isBlank(taxBreakdownText)) {
      amount.setText(priceText + " " + taxBreakdownText);
    } else {
      amount.setText(priceText);
    }
    amount.setVisibility(View.VISIBLE);
    amount.setEnabled(true);
  }

  /**
   * Only hides the view; showAmount and the tax-included setters make it visible again.
   */
  void hideAmount() {
    amount.setVisibility(View.GONE);
  }

  /**
   * Fills a whole fee row: percent glyph on a bordered background, a plain title with no quantity
   * label, no subtitle, and the formatted amount.
   */
  void showFeeTransparency(String titleText,
      Money amountMoney,
      Formatter<Money> moneyFormatter) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PERCENT, DRAW_BOTTOM_BORDER);
    showTitle(titleText);
    hideSubtitle();
    showAmount(amountMoney, moneyFormatter);
  }

  /**
   * Quantity 0 makes showTitleWithQuantity hide the preserved label, in both showTitle overloads.
   */
  private void showTitle(int resId) {
    showTitleWithQuantity(getResources().getString(resId), 0);
  }

  private void showTitle(CharSequence text) {
    showTitleWithQuantity(text, 0);
  }

  /**
   * A comped discount shows the comped-with-reason phrase around the name and never a percentage.
   * Other adjustments show the name, plus the formatted percentage in parentheses when it is
   * non-blank, and hide the label otherwise.
   */
  private void showTitleWithPercentage(String text, OrderAdjustment orderAdjustment,
      Formatter<Percentage> formatter) {
    if (orderAdjustment.discountApplicationMethod == Discount.ApplicationMethod.COMP) {
      text = Phrase.from(getResources(), com.squareup.checkout.R.string.comped_with_reason)
          .put("reason", text)
          .format()
          .toString();
      titleAndQuantity.setTitle(text);
      titleAndQuantity.hidePreservedLabel();
    } else {
      titleAndQuantity.setTitle(text);
      CharSequence formattedPercentage = orderAdjustment.getPercentage(formatter);
      if (!Strings.isBlank(formattedPercentage)) {
        titleAndQuantity.setPreservedLabel(inParentheses(formattedPercentage.toString()));
      } else {
        titleAndQuantity.hidePreservedLabel();
      }
    }
    titleAndQuantity.setWeight(MarketFont.Weight.MEDIUM);
  }

  /**
   * Quantities of 0 or 1 hide the label, so callers pass 0 to suppress it; above 1, the quantity
   * phrase appears in medium gray beside the title.
   */
  private void showTitleWithQuantity(CharSequence itemName, int quantity) {
    titleAndQuantity.getTitleView().setEnabled(true);
    titleAndQuantity.setTitle(itemName);
    titleAndQuantity.setWeight(MarketFont.Weight.MEDIUM);

    if (quantity > 1) {
      String text = Phrase.from(getResources(),
          com.squareup.checkout.R.string.configure_item_summary_quantity_only)
          .put("quantity", String.valueOf(quantity))
          .format()
          .toString();
      titleAndQuantity.setPreservedLabel(
          Spannables.span(text, new ForegroundColorSpan(marinMediumGray)));
    } else {
      titleAndQuantity.hidePreservedLabel();
    }
  }

  /**
   * Passes quantity 0, so no quantity label appears, though the itemization subtitle is still set.
   */
  void showTitleWithSubtitle(CartItem cartItem) {
    showTitleWithQuantityAndSubtitle(cartItem, 0);
  }

  void showTitleWithQuantityAndSubtitle(CartItem cartItem) {
    // intValueExact throws ArithmeticException instead of truncating when the quantity has no
    // exact int value.
    int quantity = cartItem.quantity.intValueExact();
    showTitleWithQuantityAndSubtitle(cartItem, quantity);
  }

  void showTitleWithQuantityAndSubtitle(CartItem cartItem, int quantity) {
    String itemName;
    // Name fallback: a custom item with a blank name gets the default itemization name; a
    // non-custom item with a blank name also gets it, and a debug line with the item is logged;
    // otherwise the item's own name is used.
    if (cartItem.isCustomItem()) {
      itemName = Strings.isBlank(cartItem.itemName) ? getContext().getString(
          com.squareup.common.strings.R.string.default_itemization_name) : cartItem.itemName;
    } else if (Strings.isBlank(cartItem.itemName)) {
      itemName = getContext().getString(
          com.squareup.common.strings.R.string.default_itemization_name);
      Timber.tag("BillHistoryEntryRow")
          .d("How did an item with no name get here? %s", cartItem);
    } else {
      itemName = cartItem.itemName;
    }
    showTitleWithQuantity(itemName, quantity);
    // The subtitle text is built from the cart item; a blank result hides the subtitle in
    // setSubtitle.
    CharSequence subtitleText = BillHistorySubtitleFormatterKt.createBillHistoryItemizationSubtitle(
        res, perUnitFormatter, cartItem);
    setSubtitle(subtitleText);
  }

  private void hideTitle() {
    titleAndQuantity.setVisibility(View.GONE);
  }

  /**
   * Blank text clears and hides the subtitle; non-blank text only sets the text and leaves
   * visibility as it was.
   */
  void setSubtitle(CharSequence subtitleText) {
    if (!Strings.isBlank(subtitleText)) {
      subtitle.setText(subtitleText);
    } else {
      subtitle.setText("");
      subtitle.setVisibility(View.GONE);
    }
  }

  /**
   * Makes a subtitle-only row by hiding the title and amount; nothing in this method shows them
   * again.
   */
  void showSubtitle(CharSequence subtitleText) {
    setSubtitle(subtitleText);
    hideTitle();
    hideAmount();
  }

  /**
   * Clears the text as well as hiding the view, so making it visible later shows no leftover text.
   */
  void hideSubtitle() {
    subtitle.setText("");
    subtitle.setVisibility(View.GONE);
  }

  /**
   * Glyph, title and amount depend on the subtotal type. Discounts get the tag glyph and other
   * types the percent box. Taxes fall back to the default tax name when blank and use
   * taxPercentageFormatter, discounts use percentageFormatter, and other types get a plain title.
   * Inclusive taxes show the amount inside the tax-included phrase.
   */
  void showAdjustment(OrderAdjustment adjustment, Formatter<Percentage> percentageFormatter,
      Formatter<Percentage> taxPercentageFormatter, Formatter<Money> moneyFormatter) {
    SubtotalType type = adjustment.subtotalType;
    if (type == SubtotalType.DISCOUNT) {
      showGlyphWithBackground(GlyphTypeface.Glyph.TAG_SMALL, DRAW_BOTTOM_BORDER);
    } else {
      showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PERCENT, DRAW_BOTTOM_BORDER);
    }

    if (type == SubtotalType.TAX || type == SubtotalType.INCLUSIVE_TAX) {
      String taxName = Strings.isBlank(adjustment.name)
          ? res.getString(com.squareup.billhistoryui.R.string.tax_name_default)
          : adjustment.name;
      showTitleWithPercentage(taxName, adjustment, taxPercentageFormatter);
    } else if (type == SubtotalType.DISCOUNT) {
      showTitleWithPercentage(adjustment.name, adjustment, percentageFormatter);
    } else {
      showTitle(adjustment.name);
    }

    if (type == SubtotalType.INCLUSIVE_TAX) {
      showInclusiveTaxWithAmount(adjustment.appliedMoney, moneyFormatter);
    } else {
      showAmount(adjustment.appliedMoney, moneyFormatter);
    }
    hideSubtitle();
  }

  /**
   * When subtractTotal is set, the applied amount is negated before formatting, so an applied 200
   * becomes -200. The percentage label is set only when the display details carry a percentage.
   */
  void showDiscountLineItem(DiscountLineItem discount, Formatter<Money> formatter,
      Formatter<Percentage> percentageFormatter, boolean subtractTotal) {
    showGlyphWithBackground(GlyphTypeface.Glyph.TAG_SMALL, DRAW_BOTTOM_BORDER);
    showTitle(discount.read_only_display_details.name);
    if (discount.read_only_display_details.percentage != null) {
      CharSequence formattedPercentage = percentageFormatter.format(
          Percentage.fromString(discount.read_only_display_details.percentage));
      titleAndQuantity.setPreservedLabel(inParentheses(formattedPercentage));
    }
    showAmount(
        subtractTotal ? MoneyMath.negate(discount.amounts.applied_money)
            : discount.amounts.applied_money,
        formatter);
  }

  /**
   * Unlike discounts, the percentage label is always set. Additive fees show the plain amount, and
   * any other inclusion type shows it inside the tax-included phrase; in both cases subtractTotal
   * negates it first.
   */
  void showFeeLineItem(FeeLineItem fee, Formatter<Money> formatter,
      Formatter<Percentage> percentageFormatter, boolean subtractTotal) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PERCENT, DRAW_BOTTOM_BORDER);
    showTitle(fee.read_only_display_details.name);

    CharSequence formattedPercentage = percentageFormatter.format(
        Percentage.fromString(fee.read_only_display_details.percentage));
    titleAndQuantity.setPreservedLabel(inParentheses(formattedPercentage));

    if (fee.read_only_display_details.inclusion_type == Fee.InclusionType.ADDITIVE) {
      showAmount(
          subtractTotal ? MoneyMath.negate(fee.amounts.applied_money) : fee.amounts.applied_money,
          formatter);
    } else {
      showInclusiveTaxWithAmount(
          subtractTotal ? MoneyMath.negate(fee.amounts.applied_money) : fee.amounts.applied_money,
          formatter);
    }
  }

  /**
   * Shows a fixed title and the tax-included text with no money amount; isEuVatMarket picks the
   * VAT wording.
   */
  void showTaxMultipleAdjustment() {
    int titleStringId = isEuVatMarket
        ? com.squareup.billhistoryui.R.string.receipt_detail_tax_multiple_included_eu_vat
        : com.squareup.billhistoryui.R.string.receipt_detail_tax_multiple_included;
    showTitle(titleStringId);
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PERCENT, DRAW_BOTTOM_BORDER);
    showInclusiveTax();
    hideSubtitle();
  }

  /**
   * Shows the surcharge's historical amount, negated when subtractTotal is set.
   */
  void showSurcharge(Surcharge surcharge, Formatter<Money> formatter,
      boolean subtractTotal) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PLUS, DRAW_BOTTOM_BORDER);
    showTitle(surcharge.formattedName(res, false, countryCode));
    Money money = surcharge.getHistoricalAmount();
    showAmount(subtractTotal ? MoneyMath.negate(money) : money, formatter);
    hideSubtitle();
  }

  /**
   * showDescription selects the additional-tip title over the plain tip title; the amount is shown
   * unchanged.
   */
  void showTip(Money amount, Formatter<Money> formatter, boolean showDescription) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PLUS, DRAW_BOTTOM_BORDER);
    final int titleId;
    if (showDescription) {
      titleId = com.squareup.billhistoryui.R.string.additional_tip;
    } else {
      titleId = com.squareup.activity.R.string.tip;
    }
    showTitle(titleId);
    showAmount(amount, formatter);
    hideSubtitle();
  }

  /**
   * Delegates with the adjustment's applied money.
   */
  void showSwedishRounding(OrderAdjustment adjustment,
      Formatter<Money> formatter) {
    showSwedishRounding(adjustment.appliedMoney, formatter);
  }

  void showSwedishRounding(Money amount, Formatter<Money> formatter) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_PENNIES, DRAW_BOTTOM_BORDER);
    showTitle(com.squareup.billhistoryui.R.string.receipt_detail_rounding);
    showAmount(amount, formatter);
    hideSubtitle();
  }

  void showSubtotal(int titleResId, Money amount, Formatter<Money> formatter) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_EQUALS, DRAW_BOTTOM_BORDER);
    showTitle(titleResId);
    showAmount(amount, formatter);
    hideSubtitle();
  }

  /**
   * Unlike the other show methods here, it draws no bottom border: the glyph sits on a plain
   * medium gray background, and both title and amount use medium weight.
   */
  void showTotal(int titleResId, Money amount, Formatter<Money> formatter) {
    showGlyphWithBackground(GlyphTypeface.Glyph.BOX_EQUALS, !DRAW_BOTTOM_BORDER);
    showTitle(titleResId);
    showAmount(amount, formatter);
    this.amount.setWeight(MarketFont.Weight.MEDIUM);
    titleAndQuantity.setWeight(MarketFont.Weight.MEDIUM);
    hideSubtitle();
  }

  /**
   * Recolors only the title to marin blue, keeping its text, and makes the whole row clickable
   * with the given action.
   */
  void enableCheckGiftCardBalance(View.OnClickListener action) {
    titleAndQuantity.setTitle(titleAndQuantity.getTitle(),
        ColorStateList.valueOf(getColor(R.color.marin_blue)));
    setOnClickListener(action);
  }

  /**
   * When requested, overlays the 1px translucent bottom border onto the image, matching the border
   * onBitmapLoaded adds to photos.
   */
  private void setImage(Drawable image, boolean addBottomBorder) {
    if (addBottomBorder) {
      image = Views.createOverlaidDrawable(getResources(), image,
          R.drawable.marin_clear_border_bottom_dim_translucent_1px);
    }
    thumbnail.setImageDrawable(image);
  }

  /**
   * With a border, the glyph sits on the gray bottom-border background drawable; without one, the
   * background is the plain medium gray color.
   */
  private void showGlyphWithBackground(GlyphTypeface.Glyph glyph, boolean drawBorder) {
    thumbnail.setGlyph(glyph);
    if (drawBorder) {
      thumbnail.setBackgroundResource(
          R.drawable.marin_medium_gray_border_bottom_medium_gray_pressed_1px);
    } else {
      thumbnail.setBackgroundColor(marinMediumGray);
    }
  }

  /**
   * Sets the tax-included text with no amount; unlike showAmount, it does not call setEnabled.
   */
  private void showInclusiveTax() {
    amount.setText(com.squareup.billhistoryui.R.string.tax_included);
    amount.setVisibility(View.VISIBLE);
  }

  /**
   * Puts the formatted money into the amount slot of the tax_included_amount phrase, so the
   * wording and order come from the string resource.
   */
  private void showInclusiveTaxWithAmount(Money amount, Formatter<Money> formatter) {
    String formatted = Phrase.from(getResources(),
        com.squareup.billhistoryui.R.string.tax_included_amount)
        .put("amount", formatter.format(amount))
        .format()
        .toString();
    this.amount.setText(formatted);
    this.amount.setVisibility(View.VISIBLE);
  }

  /**
   * The brackets come from a string resource, so a translation can change them.
   */
  private String inParentheses(CharSequence content) {
    return Phrase.from(getResources(), com.squareup.billhistoryui.R.string.parenthesis)
        .put("content", content)
        .format()
        .toString();
  }

  private int getColor(int id) {
    return getResources().getColor(id);
  }
}
