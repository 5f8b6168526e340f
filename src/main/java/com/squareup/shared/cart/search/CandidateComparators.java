/*
 * Builds comparators that order candidates for a discount, where a negative result sorts the first
 * argument earlier. Both orders put pre-matched candidates first and fall back to unit price by
 * mode and then tiebreakers. satisfyComparator puts candidates without the discount ahead and
 * sorts tiebreakers ascending. exhaustComparator first prefers higher unit value, then puts
 * candidates already holding the discount ahead and sorts tiebreakers descending.
 */
package com.squareup.shared.cart.search;

import java.util.Comparator;

public class CandidateComparators {

  public static Comparator<Candidate> satisfyComparator(String discountId, Provider.Mode mode) {
    return (first, second) -> {
      int result = BY_PRE_MATCHED(first, second);
      if (result != 0) {
        return result;
      }
      result = UNIT_PRICE_COMPARATOR(first, second, mode);
      if (result != 0) {
        return result;
      }
      // Arguments swapped: candidates without the discount already applied come first.
      result = BY_EXISTING_AUTO_DISCOUNT(discountId, second, first);
      if (result != 0) {
        return result;
      }
      return BY_TIEBREAKERS(first, second);
    };
  }

  public static Comparator<Candidate> exhaustComparator(String discountId, Provider.Mode mode) {
    return (first, second) -> {
      int result = BY_PRE_MATCHED(first, second);
      if (result != 0) {
        return result;
      }
      result = HIGHER_UNIT_VALUE(first, second);
      if (result != 0) {
        return result;
      }
      result = UNIT_PRICE_COMPARATOR(first, second, mode);
      if (result != 0) {
        return result;
      }
      // Not swapped here, so candidates already holding the discount sort first.
      result = BY_EXISTING_AUTO_DISCOUNT(discountId, first, second);
      if (result != 0) {
        return result;
      }
      // Negated so that larger tiebreakers sort first.
      return -BY_TIEBREAKERS(first, second);
    };
  }

  /**
   * Turns a pair of "better" / "worse" flags into a comparator result: -1 if a is better,
   * 1 if a is worse, 0 otherwise.
   */
  private static int COMPARE_HELPER(final boolean aBetterThanB, final boolean aWorseThanB) {
    if (aBetterThanB) {
      return -1;
    }
    if (aWorseThanB) {
      return 1;
    }

    return 0;
  }

  /**
   * MIN prefers the lower maximum unit price and MAX the higher minimum; other modes treat the
   * candidates as equal. For example, in MIN mode, maximum prices of 500 for x and 700 for y give
   * -1, so x sorts first.
   */
  private static int UNIT_PRICE_COMPARATOR(Candidate x, Candidate y, Provider.Mode mode) {
    switch (mode) {
      case MIN:
        return COMPARE_HELPER(x.getMaxUnitPrice() < y.getMaxUnitPrice(),
            y.getMaxUnitPrice() < x.getMaxUnitPrice());
      case MAX:
        return COMPARE_HELPER(x.getMinUnitPrice() > y.getMinUnitPrice(),
            x.getMinUnitPrice() < y.getMinUnitPrice());
      default:
        return 0;
    }
  }

  /**
   * Pre-matched candidates sort ahead of unmatched ones; two of the same kind compare equal.
   */
  private static int BY_PRE_MATCHED(final Candidate x, final Candidate y) {
    return COMPARE_HELPER(x.getPreMatched() && !y.getPreMatched(),
        !x.getPreMatched() && y.getPreMatched());
  }

  /**
   * Higher unit value sorts first.
   */
  private static int HIGHER_UNIT_VALUE(final Candidate x, final Candidate y) {
    return COMPARE_HELPER(x.getUnitValue() > y.getUnitValue(), y.getUnitValue() > x.getUnitValue());
  }

  private static int BY_EXISTING_AUTO_DISCOUNT(
      final String discountId,
      final Candidate x,
      final Candidate y
  ) {
    return COMPARE_HELPER(
        x.alreadyHasAutoDiscount(discountId) && !y.alreadyHasAutoDiscount(discountId),
        !x.alreadyHasAutoDiscount(discountId) && y.alreadyHasAutoDiscount(discountId));
  }

  /**
   * Ascending by the tiebreakers' own natural order.
   */
  private static int BY_TIEBREAKERS(
      final Candidate x,
      final Candidate y
  ) {
    return x.getTiebreakers().compareTo(y.getTiebreakers());
  }

}
