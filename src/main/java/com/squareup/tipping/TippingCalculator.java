package com.squareup.tipping;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.protos.common.tipping.TippingPreferences;
import com.squareup.settings.server.TipSettings;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A utility class that makes decisions about tipping based on TipSettings. Exclusively handles the
 * "what" of displaying tips, not any of the "how."
 */
public class TippingCalculator {
  private final TipSettings tipSettings;

  // When set, caps both the offered tip amounts and the custom tip maximum.
  private final Money remainingBalance;

  public TippingCalculator(TipSettings tipSettings) {
    this(null, tipSettings);
  }

  private TippingCalculator(Money remainingBalance, TipSettings tipSettings) {
    this.remainingBalance = remainingBalance;
    this.tipSettings = tipSettings;
  }

  /**
   * Custom entry is offered when custom amounts are on and the max is either null or positive. A
   * zero max hides it.
   */
  public static boolean shouldAskForCustomAmount(TipSettings tipSettings, Money customTipMaxMoney) {
    return tipSettings.isUsingCustomAmounts()
        && (customTipMaxMoney == null || customTipMaxMoney.amount > 0);
  }

  public boolean askForTip(Money amountDue, boolean isAutoGratuityAvailable) {
    if (!tipSettings.isEnabled()) {
      return false;
    }

    Money customTipMaxMoney = customTipMaxMoney(amountDue);

    // Unlike shouldAskForCustomAmount, a null max does not count here; it falls through to the
    // preset option check.
    if (tipSettings.isUsingCustomAmounts()
        && customTipMaxMoney != null
        && customTipMaxMoney.amount > 0) {
      return true;
    }

    // Asks only if at least one preset option survives isValidTip.
    return !tipOptions(amountDue, isAutoGratuityAvailable).isEmpty();
  }

  /** Returns tip options based on the seller's preferences and the provided bill total. */
  public List<TipOption> tipOptions(Money amountDue, boolean isAutoGratuityAvailable) {
    if (!tipSettings.isEnabled() || isAutoGratuityAvailable) {
      // There's no point in offering tip options if we can't or won't actually tip.
      return Collections.emptyList();
    }

    // Fixed amounts apply only to smart tipping below the threshold; custom percentages or
    // amounts at or above the threshold use percentage options.
    boolean isUnderPercentageThreshold =
        !tipSettings.isUsingCustomPercentages()
            && amountDue.amount < getTipPercentageThreshold();

    // Under-threshold options are read for their tip_money and the others for their percentage, so
    // each list must carry the field used below.
    List<TipOption> tipOptionPercentages = isUnderPercentageThreshold
        ? tipSettings.getSmartTippingUnderThresholdOptions()
        : tipSettings.getCustomPercentageOptions();

    List<TipOption> options = new ArrayList<>();
    for (int i = 0; i < tipOptionPercentages.size(); i++) {
      // Example: a 20% option on amountDue 2500 gives 500. A fixed option uses its own amount
      // whatever the bill is.
      long calculatedTipAmt = isUnderPercentageThreshold
          ? tipOptionPercentages.get(i).tip_money.amount
          : Percentage.fromDouble(tipOptionPercentages.get(i).percentage).percentOf(
              amountDue.amount);

      // Zero tips, tips above the largest max and tips above the remaining balance are dropped.
      // The result can therefore be shorter than the configured list.
      if (isValidTip(calculatedTipAmt)) {
        Money tipMoney = MoneyBuilder.of(calculatedTipAmt, amountDue.currency_code);

        options.add(new TipOption.Builder()
            .tip_money(tipMoney)
            .percentage(isUnderPercentageThreshold ? null : tipOptionPercentages.get(i).percentage)
            .is_remaining_balance(false)
            .build());
      }
    }
    return options;
  }

  /**
   * Calculates the maximum amount of money that may be entered as a custom tip: a percentage of
   * the amount due, kept between the smallest and largest max amounts, capped by the remaining
   * balance and never negative.
   */
  public Money customTipMaxMoney(Money amountDue) {
    // Example: 10% of 30000 is 3000. With a smallest max of 500 and a largest max of 2000, this
    // gives 2000. A remaining balance of 1500 then lowers it to 1500.
    long maxAllowedManualTipAmount = tipSettings.getManualTipEntryMaxPercentage().percentOf(
        amountDue.amount);
    // The floor is applied before the ceiling, so if the smallest max exceeds the largest, the
    // largest wins.
    if (maxAllowedManualTipAmount < tipSettings.getManualTipEntrySmallestMaxMoney().amount) {
      maxAllowedManualTipAmount = tipSettings.getManualTipEntrySmallestMaxMoney().amount;
    }
    if (maxAllowedManualTipAmount > tipSettings.getManualTipEntryLargestMaxMoney().amount) {
      maxAllowedManualTipAmount = tipSettings.getManualTipEntryLargestMaxMoney().amount;
    }

    if (remainingBalance != null) {
      maxAllowedManualTipAmount = Math.min(maxAllowedManualTipAmount, remainingBalance.amount);
    }
    // Clamps at zero, so a negative remaining balance gives a zero max rather than a negative one.
    return MoneyBuilder.of(Math.max(0L, maxAllowedManualTipAmount), amountDue.currency_code);
  }

  public void fillReceiptDisplayDetails(
      Tender.CompleteTenderDetails.ReceiptDisplayDetails.Builder receiptDisplayDetailsBuilder,
      Money amountDue, boolean isAutoGratuityAvailable) {
    // Converted to double for the proto field.
    double manualTipEntryMaxPercentage = tipSettings.getManualTipEntryMaxPercentage().doubleValue();
    Money customTipMax = customTipMaxMoney(amountDue);

    receiptDisplayDetailsBuilder
        .remaining_tender_balance_money(remainingBalance)
        .display_custom_amount(shouldAskForCustomAmount(tipSettings, customTipMax))
        .tipping_preferences(new TippingPreferences.Builder()
            .manual_tip_entry_largest_max_money(tipSettings.getManualTipEntryLargestMaxMoney())
            .manual_tip_entry_max_percentage(manualTipEntryMaxPercentage)
            .manual_tip_entry_smallest_max_money(tipSettings.getManualTipEntrySmallestMaxMoney())
            .smart_tipping_over_threshold_options(tipSettings.getCustomPercentageOptions())
            .smart_tipping_under_threshold_options(
                tipSettings.getSmartTippingUnderThresholdOptions())
            .smart_tipping_threshold_money(tipSettings.getSmartTippingThresholdMoney())
            .client_calculated_tip_option(tipOptions(amountDue, isAutoGratuityAvailable))
            .allow_manual_tip_entry(tipSettings.isUsingCustomAmounts())
            .build());
  }

  /**
   * An equal balance, including both null, returns this instance unchanged.
   */
  public TippingCalculator withRemainingBalance(Money remainingBalance) {
    if (!Objects.equal(this.remainingBalance, remainingBalance)) {
      return new TippingCalculator(remainingBalance, tipSettings);
    } else {
      return this;
    }
  }

  private long getTipPercentageThreshold() {
    return tipSettings.getSmartTippingThresholdMoney().amount;
  }

  private boolean isValidTip(long tipAmount) {
    // A tip equal to the remaining balance is still allowed; only a larger one is rejected.
    if (remainingBalance != null && tipAmount > remainingBalance.amount) {
      return false;
    }
    return tipAmount > 0
        && tipAmount <= tipSettings.getManualTipEntryLargestMaxMoney().amount;
  }
}
