/*
 * Holds the merchant's tipping choices and the server's tipping rules as one immutable value. The
 * static from method reads the choices out of the account preferences, turning missing flags into
 * false, dropping null percentages and defaulting the calculation phase, then hands them to the
 * constructor, which copies the percentage list. The smart tipping and manual limit accessors read
 * straight from the Tipping object passed in, so they need it to be non-null.
 * getCustomPercentageOptions uses the custom-percentages flag to choose between the merchant's own
 * percentages and the server's options.
 */
package com.squareup.settings.server;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.Tipping;
import com.squareup.util.Percentage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The merchant's tipping choices (from the account preferences) together with the server's
 * tipping rules (smart tipping options and manual tip limits).
 */
public final class TipSettings {

  /** Whether a percentage tip is taken of the amount before or after tax. */
  public enum TippingCalculationPhase {
    PRE_TAX_TIP_CALCULATION,
    POST_TAX_TIP_CALCULATION
  }

  private final boolean enabled;
  private final boolean usingCustomPercentages;
  private final boolean usingCustomAmounts;
  private final boolean usingSeparateTippingScreen;
  private final TippingCalculationPhase tippingCalculationPhase;
  private final List<Percentage> customPercentages;
  private final Tipping tipping;
  private final boolean preAuthTippingRequired;

  public TipSettings(boolean enabled, boolean usingCustomPercentages, boolean usingCustomAmounts,
      boolean usingSeparateTippingScreen, TippingCalculationPhase tippingCalculationPhase,
      List<Percentage> customPercentages, Tipping tipping, boolean preAuthTippingRequired) {
    this.enabled = enabled;
    this.usingCustomPercentages = usingCustomPercentages;
    this.usingCustomAmounts = usingCustomAmounts;
    this.usingSeparateTippingScreen = usingSeparateTippingScreen;
    this.tippingCalculationPhase = tippingCalculationPhase;
    // Copying into an unmodifiable list means later changes to the caller's list don't show here.
    // A null list becomes empty, so equals, hashCode and getCustomPercentages never see null.
    this.customPercentages = customPercentages == null
        ? Collections.<Percentage>emptyList()
        : Collections.unmodifiableList(new ArrayList<>(customPercentages));
    this.tipping = tipping;
    this.preAuthTippingRequired = preAuthTippingRequired;
  }

  /**
   * Reads the tip settings of {@code preferences}. A missing flag reads as false, and a missing or
   * unknown calculation phase as post-tax.
   */
  public static TipSettings from(Preferences preferences, Tipping tipping,
      boolean preAuthTippingRequired) {
    // An absent preference array gives an empty list rather than null. Null entries are skipped,
    // so the result can be shorter than the preference array.
    List<Percentage> percentages = new ArrayList<>();
    if (preferences.tipping_custom_percentages != null) {
      for (Double percentage : preferences.tipping_custom_percentages) {
        if (percentage != null) percentages.add(Percentage.fromDouble(percentage));
      }
    }
    return new TipSettings(
        Boolean.TRUE.equals(preferences.tipping_enabled),
        Boolean.TRUE.equals(preferences.tipping_use_custom_percentages),
        Boolean.TRUE.equals(preferences.tipping_use_manual_tip_entry),
        Boolean.TRUE.equals(preferences.use_separate_tipping_screen),
        parsePhase(preferences.tipping_calculation_phase),
        percentages,
        tipping,
        preAuthTippingRequired);
  }

  /**
   * Matches the constant's exact name, case-sensitively. "PRE_TAX_TIP_CALCULATION" gives pre-tax,
   * while "pre_tax_tip_calculation", an empty string or any other text falls through to post-tax.
   */
  private static TippingCalculationPhase parsePhase(String phase) {
    if (phase != null) {
      for (TippingCalculationPhase value : TippingCalculationPhase.values()) {
        if (value.toString().equals(phase)) return value;
      }
    }
    return TippingCalculationPhase.POST_TAX_TIP_CALCULATION;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isUsingCustomPercentages() {
    return usingCustomPercentages;
  }

  public boolean isUsingCustomAmounts() {
    return usingCustomAmounts;
  }

  public boolean isUsingSeparateTippingScreen() {
    return usingSeparateTippingScreen;
  }

  public TippingCalculationPhase getTippingCalculationPhase() {
    return tippingCalculationPhase;
  }

  public boolean isUsingTipPreTax() {
    return tippingCalculationPhase == TippingCalculationPhase.PRE_TAX_TIP_CALCULATION;
  }

  public List<Percentage> getCustomPercentages() {
    return customPercentages;
  }

  public Tipping getTipping() {
    return tipping;
  }

  public boolean isPreAuthTippingRequired() {
    return preAuthTippingRequired;
  }

  /**
   * The percentage options offered at or above the smart tipping threshold: the merchant's own
   * percentages when custom percentages are on, otherwise the server's.
   */
  public List<TipOption> getCustomPercentageOptions() {
    // Each custom percentage becomes a TipOption that carries only its percentage as a double. The
    // options keep the merchant's order, and the list is built fresh on each call.
    if (usingCustomPercentages) {
      List<TipOption> options = new ArrayList<>();
      for (Percentage percentage : customPercentages) {
        options.add(new TipOption.Builder().percentage(percentage.doubleValue()).build());
      }
      return options;
    }
    // When custom percentages are off, the server's list is returned as it is, which needs tipping
    // to be non-null.
    return tipping.smart_tipping_over_threshold_options;
  }

  /** The fixed-amount options offered below the smart tipping threshold. */
  public List<TipOption> getSmartTippingUnderThresholdOptions() {
    return tipping.smart_tipping_under_threshold_options;
  }

  public Money getSmartTippingThresholdMoney() {
    return tipping.smart_tipping_threshold_money;
  }

  public Money getManualTipEntryLargestMaxMoney() {
    return tipping.manual_tip_entry_largest_max_money;
  }

  public Money getManualTipEntrySmallestMaxMoney() {
    return tipping.manual_tip_entry_smallest_max_money;
  }

  public Percentage getManualTipEntryMaxPercentage() {
    // Goes through fromNullableDouble rather than fromDouble, so the field is not unboxed here
    // when the server leaves it out.
    return Percentage.fromNullableDouble(tipping.manual_tip_entry_max_percentage);
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TipSettings)) return false;
    TipSettings that = (TipSettings) other;
    // Compares every field, including the whole Tipping object. Two settings with the same
    // merchant choices but different server rules are therefore not equal.
    return enabled == that.enabled
        && usingCustomPercentages == that.usingCustomPercentages
        && usingCustomAmounts == that.usingCustomAmounts
        && usingSeparateTippingScreen == that.usingSeparateTippingScreen
        && preAuthTippingRequired == that.preAuthTippingRequired
        && tippingCalculationPhase == that.tippingCalculationPhase
        && customPercentages.equals(that.customPercentages)
        && Objects.equals(tipping, that.tipping);
  }

  @Override public int hashCode() {
    // Hashes the same eight fields that equals compares, which keeps the two consistent.
    return Objects.hash(enabled, usingCustomPercentages, usingCustomAmounts,
        usingSeparateTippingScreen, tippingCalculationPhase, customPercentages, tipping,
        preAuthTippingRequired);
  }

  @Override public String toString() {
    // Tipping is left out of this string, even though equals compares it.
    return "TipSettings{enabled=" + enabled
        + ", usingCustomPercentages=" + usingCustomPercentages
        + ", usingCustomAmounts=" + usingCustomAmounts
        + ", usingSeparateTippingScreen=" + usingSeparateTippingScreen
        + ", tippingCalculationPhase=" + tippingCalculationPhase
        + ", customPercentages=" + customPercentages
        + ", preAuthTippingRequired=" + preAuthTippingRequired + '}';
  }
}
