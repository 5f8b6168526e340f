/*
 * Turns cart items, discounts, taxes, comps, totals, loyalty and fulfilment data into
 * CartEntryViewModel rows, colouring and weighting each part by a Config style. Most row kinds go
 * through row(), which builds a name and an amount with no quantity or sub-label, and model()
 * turns drag off and sets the window background colour. orderItem alone collects sub-label parts
 * in a fixed order and joins them with commas, skipping blank ones. The nested Factory holds the
 * shared dependencies so that callers can make one factory per Config.
 */
package com.squareup.ui.cart;

import android.app.Application;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.squareup.checkout.CartItem;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Builds cart rows in the colours and weights of its {@link Config}. An item row shows the item's
 * name, its quantity when more than one, its total and, under the name, its variation, modifiers,
 * dining option, notes, service time and the reason it was comped or voided.
 */
public class RealCartEntryViewModelFactory implements CartEntryViewModelFactory {
  /**
   * joined puts this only between non-blank parts, so "Large" and "Extra cheese" become "Large,
   * Extra cheese".
   */
  private static final String SUB_LABEL_SEPARATOR = ", ";

  private final Application application;
  private final PerUnitFormatter perUnitFormatter;
  private final VoidCompSettings voidCompSettings;
  private final Res res;
  /**
   * Supplies every colour resource, font weight and the sub-label text size; no style is checked
   * for null, so each style that is used must be set.
   */
  private final Config config;
  private final DurationFormatter durationFormatter;
  private final CurrentTimeZone currentTimeZone;
  /**
   * Formats a service item's start time after it has been moved into the current zone.
   */
  private final DateTimeFormatter timeFormatter;

  @Inject public RealCartEntryViewModelFactory(Application application,
      PerUnitFormatter perUnitFormatter, VoidCompSettings voidCompSettings, Res res,
      Config config, @LongDuration DurationFormatter durationFormatter,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    this.application = application;
    this.perUnitFormatter = perUnitFormatter;
    this.voidCompSettings = voidCompSettings;
    this.res = res;
    this.config = config;
    this.durationFormatter = durationFormatter;
    this.currentTimeZone = currentTimeZone;
    this.timeFormatter = timeFormatter;
  }

  /**
   * showAmount, showNotes and showSeat decide whether those parts appear. enabled applies to the
   * name, amount and sub-label alike. dragAllowed is passed through here, while every other row
   * kind is built with drag off.
   */
  @Override public CartEntryViewModel orderItem(CartItem item, boolean showAmount,
      String cartDiningOption, boolean alwaysShowQuantity, boolean enabled, boolean showNotes,
      boolean dragAllowed, boolean showSeat) {
    CartEntryViewModel.Quantity quantity = null;
    // compareTo, not equals, so a quantity of 1.00 counts as one and hides the quantity, while 2
    // or 0.5 shows it; alwaysShowQuantity shows it even for one.
    if (alwaysShowQuantity || item.quantity.compareTo(BigDecimal.ONE) != 0) {
      // The variation's unit abbreviation follows the number as a suffix; an item with no selected
      // variation gets no unit.
      CharSequence text = perUnitFormatter.quantity(item.quantity)
          .unit(item.selectedVariation == null ? null : item.selectedVariation.getUnitAbbreviation())
          .asSuffix()
          .format();
      quantity = new CartEntryViewModel.Quantity(text, color(config.itemQuantity));
    }
    // The amount is the item's total, not its unit price.
    CartEntryViewModel.Amount amount = showAmount
        ? amount(perUnitFormatter.format(item.total()), config.itemAmount, enabled) : null;

    // The order of these checks is the order shown: variation, modifiers, dining option, service
    // start time and duration, seat count, notes, then the void or comp reason.
    List<String> parts = new ArrayList<>();
    if (item.selectedVariation != null && item.shouldShowVariationName()) {
      parts.add(item.selectedVariation.getDisplayName());
    }
    // Modifiers come out group by group in the iteration order of selectedModifiers, and within
    // each group in ascending key order of its sorted map.
    for (SortedMap<Integer, OrderModifier> modifiers : item.selectedModifiers.values()) {
      for (OrderModifier modifier : modifiers.values()) {
        parts.add(modifier.getDisplayName(res).toString());
      }
    }
    // The item's dining option is added only when shouldShowDiningOption passes against the
    // cart-wide option given.
    if (item.hasDiningOption() && item.shouldShowDiningOption(cartDiningOption)) {
      parts.add(item.getDiningOption(null).getName());
    }
    if (item.isService()) {
      // serviceStartTime is in epoch milliseconds and is turned into a time in the current zone
      // before it is formatted.
      if (item.serviceStartTime != null) {
        parts.add(timeFormatter.format(
            Instant.ofEpochMilli(item.serviceStartTime).atZone(currentTimeZone.zoneId())));
      }
      if (item.getDuration() != null) parts.add(durationFormatter.format(item.getDuration()));
    }
    if (showSeat && item.featureDetails != null && item.featureDetails.seating != null) {
      // The seat phrase gets the number of entries in seat_id_pair as its count, not the seats
      // themselves.
      parts.add(res.phrase(R.string.seating_seat_format)
          .put("count", String.valueOf(item.featureDetails.seating.seat_id_pair.size()))
          .format()
          .toString());
    }
    // Blank notes add nothing, so notes of only whitespace give no part.
    if (showNotes && !Strings.isBlank(item.notes)) parts.add(item.notes);
    // Reasons show only when void and comp are allowed; a voided item shows only its void reason,
    // even if it is also comped.
    if (voidCompSettings.isVoidCompAllowed()) {
      if (item.isVoided()) {
        parts.add(reason(R.string.void_with_reason, item.getVoidReason()));
      } else if (item.isComped()) {
        parts.add(reason(R.string.comped_with_reason, item.getCompReason()));
      }
    }

    // An item with no parts gets no sub-label. If every part is blank, joined returns empty text
    // and an empty sub-label is still made.
    return new CartEntryViewModel(name(item.itemName, config.itemName, enabled), quantity, amount,
        parts.isEmpty() ? null : subLabel(joined(parts), enabled), dragAllowed,
        com.squareup.marin.R.color.marin_window_background);
  }

  /**
   * availableWidth is not used; the row is the item name and total in the item styles.
   */
  @Override public CartEntryViewModel emptyCustomAmount(CartItem item, int availableWidth,
      boolean enabled) {
    return row(item.itemName, config.itemName, enabled, perUnitFormatter.format(item.total()),
        config.itemAmount);
  }

  @Override public CartEntryViewModel discountItem(String name, Money amount, boolean enabled) {
    // The name and the amount both use the discount style, and the amount is always shown
    // negative.
    return row(name, config.discount, enabled, negative(amount), config.discount);
  }

  @Override public CartEntryViewModel discount(int labelId, Money amount, boolean enabled,
      boolean hasUnappliedCoupons) {
    // Coupons that still wait for an item draw the eye to the row.
    return row(res.getString(labelId), hasUnappliedCoupons ? config.action : config.discount,
        enabled, negative(amount), config.discount);
  }

  /**
   * No amount when showAmount is false. The taxes are formatted as given, not negated, and both
   * parts use the tax style.
   */
  @Override public CartEntryViewModel taxes(int labelId, Money additionalTaxes, boolean enabled,
      boolean showAmount) {
    return model(name(res.getString(labelId), config.tax, enabled), null,
        showAmount ? amount(perUnitFormatter.format(additionalTaxes), config.tax, enabled) : null,
        null);
  }

  /**
   * Always enabled; the comp total is shown negative in the comp style.
   */
  @Override public CartEntryViewModel comp(Money amount) {
    return row(res.getString(R.string.cart_comps), config.comp, true, negative(amount),
        config.comp);
  }

  @Override public CartEntryViewModel total(int labelId, Money amount, boolean enabled) {
    return row(res.getString(labelId), config.total, enabled, perUnitFormatter.format(amount),
        config.total);
  }

  /**
   * Both null and zero mean no sub-label, so an id of 0 never reaches getString.
   */
  @Override public CartEntryViewModel loyaltyPoints(int labelId, Integer subLabelId,
      String formattedValue) {
    CartEntryViewModel model =
        row(res.getString(labelId), config.action, true, formattedValue, config.action);
    if (subLabelId == null || subLabelId == 0) return model;
    return withSubLabel(model, res.getString(subLabelId), true);
  }

  @Override public CartEntryViewModel fulfillment(boolean isCurbside, String details) {
    String label = res.getString(isCurbside ? R.string.curbside_label : R.string.pickup_label);
    // Blank details give a row with only the curbside or pickup label.
    return model(name(label, config.action, true), null, null,
        Strings.isBlank(details) ? null : subLabel(details, true));
  }

  @Override public CartEntryViewModel autoGratuitySurcharge(String name, Money amount) {
    return row(name, config.surcharge, true, perUnitFormatter.format(amount), config.surcharge);
  }

  /**
   * The coupon name is the row's name, and the label text sits under it, with no amount.
   */
  @Override public CartEntryViewModel unappliedCoupon(int labelId, String couponName) {
    return model(name(couponName, config.discount, true), null, null,
        subLabel(res.getString(labelId), true));
  }

  /**
   * enabled applies to both the name and the amount, and the row has no quantity or sub-label.
   */
  private CartEntryViewModel row(CharSequence name, Config.Style nameStyle, boolean enabled,
      CharSequence amount, Config.Style amountStyle) {
    return model(name(name, nameStyle, enabled), null,
        amount(amount, amountStyle, enabled), null);
  }

  /**
   * Every row but an item row is built here, so these rows cannot be dragged and all share the
   * window background colour.
   */
  private static CartEntryViewModel model(CartEntryViewModel.Name name,
      CartEntryViewModel.Quantity quantity, CartEntryViewModel.Amount amount,
      CartEntryViewModel.SubLabel subLabel) {
    return new CartEntryViewModel(name, quantity, amount, subLabel, false,
        com.squareup.marin.R.color.marin_window_background);
  }

  private CartEntryViewModel withSubLabel(CartEntryViewModel model, CharSequence text,
      boolean enabled) {
    // Builds a new model that copies every part but the sub-label, keeping the drag flag and
    // background of the model given.
    return new CartEntryViewModel(model.getName(), model.getQuantity(), model.getAmount(),
        subLabel(text, enabled), model.getDragAllowed(), model.getBackgroundColor());
  }

  private CartEntryViewModel.Name name(CharSequence label, Config.Style style, boolean enabled) {
    // A null label becomes empty text.
    return new CartEntryViewModel.Name(label == null ? "" : label, color(style), style.weight,
        enabled);
  }

  private CartEntryViewModel.Amount amount(CharSequence label, Config.Style style,
      boolean enabled) {
    return new CartEntryViewModel.Amount(label, color(style), enabled, style.weight, null, null);
  }

  private CartEntryViewModel.SubLabel subLabel(CharSequence text, boolean enabled) {
    // The text size comes from config.textSize, in pixels, cast to a float.
    return new CartEntryViewModel.SubLabel(new CartEntryViewModel.SubLabelValue.Static(text),
        (float) config.textSize, enabled);
  }

  private ColorStateList color(Config.Style style) {
    // Resolves the style's colour resource against the application context on each call.
    return ContextCompat.getColorStateList(application, style.colorId);
  }

  /**
   * Forces the sign negative whatever sign is given: 500 and -500 in minor units both become -500,
   * keeping the currency. A null amount gives empty text.
   */
  private CharSequence negative(Money amount) {
    Money taken = amount == null ? null
        : new Money.Builder().amount(-Math.abs(amount.amount)).currency_code(amount.currency_code)
            .build();
    return taken == null ? "" : perUnitFormatter.format(taken);
  }

  private String reason(int patternId, String reason) {
    // A null reason becomes empty, so the pattern still formats, just with an empty reason.
    return res.phrase(patternId).put("reason", Strings.nullToEmpty(reason)).format().toString();
  }

  /**
   * Blank parts are skipped and the separator goes only between kept parts, so "Large", " ", "Oat
   * milk" gives "Large, Oat milk"; all-blank input gives empty text.
   */
  private static String joined(List<String> parts) {
    StringBuilder text = new StringBuilder();
    for (String part : parts) {
      if (Strings.isBlank(part)) continue;
      if (text.length() > 0) text.append(SUB_LABEL_SEPARATOR);
      text.append(part);
    }
    return text.toString();
  }

  /**
   * The text size of the sub-labels, in pixels, then the style of each kind of text: the item's name,
   * quantity and amount, the sub-labels, the subtotal, taxes, surcharges, discounts, comps, the
   * total, and the rows that ask for an action (loyalty, pickup).
   */
  public static final class Config {
    /**
     * In pixels; used for every sub-label.
     */
    final int textSize;
    final Style itemName;
    final Style itemQuantity;
    final Style itemAmount;
    final Style subLabel;
    final Style subtotal;
    final Style tax;
    final Style surcharge;
    final Style discount;
    final Style comp;
    final Style total;
    final Style action;

    public Config(int textSize, Style itemName, Style itemQuantity, Style itemAmount,
        Style subLabel, Style subtotal, Style tax, Style surcharge, Style discount, Style comp,
        Style total, Style action) {
      this.textSize = textSize;
      this.itemName = itemName;
      this.itemQuantity = itemQuantity;
      this.itemAmount = itemAmount;
      this.subLabel = subLabel;
      this.subtotal = subtotal;
      this.tax = tax;
      this.surcharge = surcharge;
      this.discount = discount;
      this.comp = comp;
      this.total = total;
      this.action = action;
    }

    /** A colour resource and a font weight. */
    public static final class Style {
      final int colorId;
      final MarketFont.Weight weight;

      public Style(int colorId, MarketFont.Weight weight) {
        this.colorId = colorId;
        this.weight = weight;
      }
    }
  }

  /** Makes factories that share everything but their {@link Config}. */
  public static final class Factory {
    private final Application application;
    private final PerUnitFormatter perUnitFormatter;
    private final VoidCompSettings voidCompSettings;
    private final Res res;
    private final DurationFormatter durationFormatter;
    private final CurrentTimeZone currentTimeZone;
    private final DateTimeFormatter timeFormatter;

    @Inject public Factory(Application application, PerUnitFormatter perUnitFormatter,
        VoidCompSettings voidCompSettings, Res res,
        @LongDuration DurationFormatter durationFormatter,
        CurrentTimeZone currentTimeZone, DateTimeFormatter timeFormatter) {
      this.application = application;
      this.perUnitFormatter = perUnitFormatter;
      this.voidCompSettings = voidCompSettings;
      this.res = res;
      this.durationFormatter = durationFormatter;
      this.currentTimeZone = currentTimeZone;
      this.timeFormatter = timeFormatter;
    }

    /**
     * Each call makes a new factory, and every factory made shares this one's dependencies.
     */
    public RealCartEntryViewModelFactory create(Config config) {
      return new RealCartEntryViewModelFactory(application, perUnitFormatter, voidCompSettings,
          res, config, durationFormatter, currentTimeZone, timeFormatter);
    }
  }
}
