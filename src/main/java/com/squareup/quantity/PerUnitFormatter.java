package com.squareup.quantity;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Formats a quantity, a price, or both, with a unit of measure: "1.5 kg", "$3.00/kg",
 * "1.5 kg @ $3.00/kg" or "1.5 kg ($3.00/kg)". Set the parts, then call {@link #format()}, which
 * clears them for the next use.
 */
public class PerUnitFormatter {
  private static final String UNIT_SEPARATOR = "/";

  private final Formatter<Money> moneyFormatter;
  private final Provider<Locale> localeProvider;

  private Money money;
  private String moneyUnit;
  private BigDecimal quantity;
  private Integer quantityPrecision;
  private String unit;
  private boolean inParentheses;
  private boolean asSuffix;

  @Inject
  public PerUnitFormatter(Formatter<Money> moneyFormatter, Provider<Locale> localeProvider) {
    this.moneyFormatter = moneyFormatter;
    this.localeProvider = localeProvider;
  }

  /** The price; with a unit it reads as a price per unit. */
  public PerUnitFormatter money(Money money) {
    this.money = money;
    return this;
  }

  /** The unit of the price only, where it differs from the quantity's. */
  public PerUnitFormatter moneyUnit(String unitAbbreviation) {
    this.moneyUnit = unitAbbreviation;
    return this;
  }

  /** The quantity, shown with the decimals it has. */
  public PerUnitFormatter quantity(BigDecimal quantity) {
    this.quantity = quantity;
    this.quantityPrecision = null;
    return this;
  }

  public PerUnitFormatter quantity(int quantity) {
    return quantity(BigDecimal.valueOf(quantity));
  }

  /** The quantity, shown with exactly {@code precision} decimals. */
  public PerUnitFormatter quantityAndPrecision(BigDecimal quantity, int precision) {
    this.quantity = quantity;
    this.quantityPrecision = precision;
    return this;
  }

  /** The unit of the quantity, and of the price unless {@link #moneyUnit} set another. */
  public PerUnitFormatter unit(String unitAbbreviation) {
    this.unit = unitAbbreviation;
    return this;
  }

  /** Puts the price in parentheses after the quantity. */
  public PerUnitFormatter inParentheses() {
    this.inParentheses = true;
    return this;
  }

  /** Formats as a suffix to a name: " × 1.5 kg". */
  public PerUnitFormatter asSuffix() {
    this.asSuffix = true;
    return this;
  }

  /** The text of the parts set since the last call; clears them. */
  public CharSequence format() {
    try {
      String quantityText = null;
      if (quantity != null) {
        quantityText = formatQuantity(quantity, quantityPrecision);
        if (!isBlank(unit)) quantityText = quantityText + " " + unit;
      }
      String moneyText = null;
      if (money != null) {
        moneyText = format(money, moneyUnit != null ? moneyUnit : unit).toString();
        if (inParentheses) moneyText = "(" + moneyText + ")";
      }
      String text;
      if (quantityText != null && moneyText != null) {
        text = quantityText + (inParentheses ? " " : " @ ") + moneyText;
      } else if (quantityText != null) {
        text = quantityText;
      } else if (moneyText != null) {
        text = moneyText;
      } else {
        text = "";
      }
      return asSuffix && !text.isEmpty() ? " × " + text : text;
    } finally {
      clear();
    }
  }

  /** The price alone. */
  public CharSequence format(Money money) {
    return moneyFormatter.format(money);
  }

  /** The price per unit: "$3.00/kg", or just the price for a blank unit. */
  public CharSequence format(Money money, String unitAbbreviation) {
    return moneyFormatter.format(money) + unitSuffix(unitAbbreviation);
  }

  /** What follows a price per {@code unitAbbreviation}: "/kg", or nothing for a blank unit. */
  public String unitSuffix(String unitAbbreviation) {
    return isBlank(unitAbbreviation) ? "" : UNIT_SEPARATOR + unitAbbreviation;
  }

  /** {@code text} without the unit suffix it ends with, if it does. */
  public String trimUnitSuffix(String text, String unitAbbreviation) {
    String suffix = unitSuffix(unitAbbreviation);
    if (!suffix.isEmpty() && text.endsWith(suffix)) {
      return text.substring(0, text.length() - suffix.length());
    }
    return text;
  }

  private String formatQuantity(BigDecimal quantity, Integer precision) {
    NumberFormat format = NumberFormat.getNumberInstance(localeProvider.get());
    format.setGroupingUsed(false);
    int decimals = precision != null
        ? precision : Math.max(0, quantity.stripTrailingZeros().scale());
    format.setMinimumFractionDigits(decimals);
    format.setMaximumFractionDigits(decimals);
    return format.format(quantity);
  }

  private void clear() {
    money = null;
    moneyUnit = null;
    quantity = null;
    quantityPrecision = null;
    unit = null;
    inParentheses = false;
    asSuffix = false;
  }

  private static boolean isBlank(String text) {
    return text == null || text.trim().isEmpty();
  }
}
