package com.squareup.money;

import com.squareup.currency_db.Currencies;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Builds quick cash tender options for an amount due, and trims one option from such a list.
 */
public class QuickCashCalculator {

  @Inject QuickCashCalculator() {
  }

  /**
   * Returns amountDue plus, for each denomination, the smallest multiple at or above it, sorted.
   * With denominations 100, 500 and 1000, amountDue 1234 gives 1234, 1300, 1500, 2000. A set
   * collapses equal values, so amountDue 0 yields a single zero option.
   */
  public List<Money> buildQuickCashOptions(Money amountDue) {
    final CurrencyCode currencyCode = amountDue.currency_code;
    List<Integer> denominations = denominationsForCurrencyCode(currencyCode);
    Set<Money> quickCashOptions = new HashSet<>();
    quickCashOptions.add(amountDue);

    for (int nextDenomination : denominations) {
      final long remainder = amountDue.amount % nextDenomination;

      final long nextMultiple = (remainder == 0) ? amountDue.amount : amountDue.amount + (
          nextDenomination - remainder);
      quickCashOptions.add(MoneyBuilder.of(nextMultiple, currencyCode));
    }
    List<Money> results = new ArrayList<>(quickCashOptions);
    // The order comes from MoneyMath.COMPARATOR. The removal fallbacks below drop whatever ends up
    // last.
    Collections.sort(results, MoneyMath.COMPARATOR);
    return results;
  }

  /**
   * Removes at most one element of quickCashAmounts in place. The currency is read from the first
   * option, so an empty list throws IndexOutOfBoundsException.
   */
  public static void removeQuickCashOption(Money amountDue, List<Money> quickCashAmounts) {
    CurrencyCode currencyCode = quickCashAmounts.get(0).currency_code;
    if (currencyCode == CurrencyCode.USD) {
      removeQuickCashOptionUSD(amountDue, quickCashAmounts);
    } else {
      removeQuickCashOptionOther(amountDue, quickCashAmounts);
    }
  }

  /**
   * Picks the denominations to try removing, in order of preference, based on the target amount.
   */
  private static void removeQuickCashOptionUSD(Money quickCashAmount,
      List<Money> quickCashOptions) {
    // Bounds are in Money.amount units, lower inclusive and upper exclusive, so 400 takes the
    // second branch. Negative amounts and amounts of 2500 or more take the last branch.
    if (amountInRange(quickCashAmount, 0, 400)) {
      tryRemovingAmountsFromOptions(quickCashAmount, quickCashOptions, 1000, 2000);
    } else if (amountInRange(quickCashAmount, 400, 1000)) {
      tryRemovingAmountsFromOptions(quickCashAmount, quickCashOptions, 2000, 1000);
    } else if (amountInRange(quickCashAmount, 1000, 1400)) {
      tryRemovingAmountsFromOptions(quickCashAmount, quickCashOptions, 500, 100);
    } else if (amountInRange(quickCashAmount, 1400, 2000)) {
      tryRemovingAmountsFromOptions(quickCashAmount, quickCashOptions, 100, 500);
    } else if (amountInRange(quickCashAmount, 2000, 2500)) {
      tryRemovingAmountsFromOptions(quickCashAmount, quickCashOptions, 1000, 2000);
    } else {
      tryRemovingAmountsFromOptions(quickCashAmount, quickCashOptions, 1000, 100, 500);
    }
  }

  /**
   * Remove the last option in currencies other than USD
   */
  private static void removeQuickCashOptionOther(Money amountDue, List<Money> quickCashOptions) {
    if (quickCashOptions.size() > 0) {
      quickCashOptions.remove(quickCashOptions.size() - 1);
    }
  }

  private static boolean amountInRange(Money amount, int lowerBound, int upperBound) {
    return amount.amount >= lowerBound && amount.amount < upperBound;
  }

  /**
   * Tries each denomination in order of preference and removes the option equal to the next
   * multiple of that denomination above the target. For denominations above 100, the option is
   * only removed if it is at least 100 above the target and is not a multiple of a larger
   * denomination later in the list. If no option is removed, the last option is removed.
   *
   * @param quickCashAmount The target amount
   * @param quickCashOptions The list of quick cash options to remove from
   * @param quickCashOptionsToTry The denominations to try removing, in order of preference
   */
  private static void tryRemovingAmountsFromOptions(Money quickCashAmount,
      List<Money> quickCashOptions, int... quickCashOptionsToTry) {
    // This rounds up strictly past the target, unlike buildQuickCashOptions. With target 1234 and
    // 500 it compares 1500, and with target 1500 it compares 2000, not 1500.
    for (int i = 0; i < quickCashOptionsToTry.length; i++) {
      final int quickCashAmountToTry = quickCashOptionsToTry[i];
      for (int j = 0; j < quickCashOptions.size(); j++) {
        long amountToCompare =
            quickCashAmount.amount - (quickCashAmount.amount % quickCashAmountToTry)
                + quickCashAmountToTry;
        if (quickCashOptions.get(j).amount == amountToCompare) {
          // Remove the option only if it weren't a bill, or if the option is higher than 1 dollar
          // above the target, and in the case of bills above 100, iff the value of the option is
          // not a multiple of any bill *above* it
          if ((quickCashAmountToTry <= 100 || amountToCompare - quickCashAmount.amount >= 100) &&
              (quickCashAmountToTry <= 100 || !containsMultipleFromArray(amountToCompare, quickCashOptionsToTry, i + 1,
                quickCashOptionsToTry.length,
                quickCashAmountToTry))) {
            // Returning here keeps each call to exactly one removal.
            quickCashOptions.remove(j);
            return;
          }
        }
      }
    }

    // If we didn't find an option, remove the last option in the quick cash amount list
    quickCashOptions.remove(quickCashOptions.size() - 1);
  }

  /**
   * Reports whether any array[startIndex..endIndex) entry larger than limit divides value. A zero
   * entry would throw ArithmeticException.
   */
  private static boolean containsMultipleFromArray(long value, int[] array, int startIndex,
      int endIndex, int limit) {
    for (int i = startIndex; i < endIndex; i++) {
      int check = array[i];
      if (value % check == 0 && check > limit) {
        return true;
      }
    }
    return false;
  }

  /**
   * A currency the database rejects with IllegalArgumentException gets the USD denominations
   * instead.
   */
  private static List<Integer> denominationsForCurrencyCode(CurrencyCode currencyCode) {
    try {
      return Currencies.getDenominations(currencyCode);
    } catch (IllegalArgumentException e) {
      return Currencies.getDenominations(CurrencyCode.USD);
    }
  }
}
