/*
 * Turns coupon and discount protos into localized display text: a short value string, a longer
 * description, a name, and expiration or redemption dates. The description and the name both check
 * for the free-item case first. They then format the amount and the percentage separately, each
 * becoming null when absent, and choose a phrase template by which of the two is present. Names
 * also branch on reward scope: a missing reward or CART uses cart templates, ITEM uses item
 * templates, and any other scope throws. Date text is delegated to DateTimeFormatHelper with the
 * locale read from the provider on each call.
 */
package com.squareup.ui.library.coupon;

import com.squareup.api.items.Discount;
import com.squareup.checkout.R;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.coupons.Scope;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class CouponDiscountFormatter {
  private final Res res;
  private final Formatter<Money> moneyFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final Provider<Locale> localeProvider;

  @Inject
  public CouponDiscountFormatter(Res res, Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter, Provider<Locale> localeProvider) {
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.percentageFormatter = percentageFormatter;
    this.localeProvider = localeProvider;
  }

  /**
   * Returns a brief, localized, human-readable description of the {@link Discount},
   * that balances conciseness and clarity; it favors clarity if there is
   * a conflict.
   *
   * <p>Currently it returns a string for the <em>first</em> amount that appears
   * in the object, favoring percentage over amount in the case that both are set.
   */
  public CharSequence formatShortestDescription(Discount discount) {
    // A blank percentage falls back to the amount, so a percentage of "" shows the amount.
    // tryFormatPercentage checks only for null, so there the empty string counts as present.
    return Strings.isBlank(discount.percentage)
        ? moneyFormatter.format(Dineros.toMoneyOrNull(discount.amount))
        : percentageFormatter.format(Percentage.fromString(discount.percentage));
  }

  /**
   * Returns a longer localized, human-readable description of the {@link Coupon},
   * that provides more information than the shortest description from {@link
   * #formatShortestDescription(Discount)}
   */
  public CharSequence formatLongerDescription(Coupon coupon) {
    // Fails fast on a missing discount, before isFreeItem reads coupon.discount fields.
    Discount discount = Preconditions.nonNull(coupon.discount, "coupon.discount");

    // An ITEM-scope coupon with no amount and a percentage of exactly 100 shows the free-item
    // string instead of a "100%" phrase.
    if (isFreeItem(coupon)) {
      return res.getString(R.string.coupon_free_item);
    }

    CharSequence amountFormatted = tryFormatAmount(discount);
    CharSequence percentageFormatted = tryFormatPercentage(discount);
    // At least one of amount or percentage must be set: with both null, nonNull on the amount
    // throws.
    if (percentageFormatted == null) {
      return res.phrase(R.string.coupon_discount_description_format_amount)
          .put("amount", Preconditions.nonNull(amountFormatted, "amount"))
          .format();
    } else if (amountFormatted == null) {
      return res.phrase(R.string.coupon_discount_description_format_percentage)
          .put("percentage", percentageFormatted)
          .format();
    } else {
      // When both are set, one template carries both values.
      return res //
          .phrase(R.string.coupon_discount_description_format_percentage_and_amount) //
          .put("percentage", percentageFormatted) //
          .put("amount", amountFormatted) //
          .format();
    }
  }

  /**
   * @return A localized, human-readable name for the coupon, favoring the
   * name already returned in the {@link Coupon#discount} field.
   */
  public CharSequence formatName(Coupon coupon) {
    Discount discount = Preconditions.nonNull(coupon.discount, "coupon.discount");

    // A non-blank name wins over everything, even the free-item case; a free item only gets its
    // string when the name is blank.
    if (!Strings.isBlank(discount.name)) {
      return discount.name;
    } else if (isFreeItem(coupon)) {
      return res.getString(R.string.coupon_free_item);
    }

    CharSequence amountFormatted = tryFormatAmount(discount);
    CharSequence percentageFormatted = tryFormatPercentage(discount);
    // A coupon without a reward is named as if its scope were CART.
    if (coupon.reward == null || coupon.reward.scope == Scope.CART) {
      if (percentageFormatted == null) {
        return res.phrase(R.string.coupon_name_cart_scope_format_amount)
            .put("amount", Preconditions.nonNull(amountFormatted, "amount"))
            .format();
      } else if (amountFormatted == null) {
        return res.phrase(R.string.coupon_name_cart_scope_format_percentage)
            .put("percentage", percentageFormatted)
            .format();
      } else {
        return res //
            .phrase(R.string.coupon_name_cart_scope_format_percentage_and_amount) //
            .put("percentage", percentageFormatted) //
            .put("amount", amountFormatted) //
            .format();
      }
    } else if (coupon.reward.scope == Scope.ITEM) {
      if (percentageFormatted == null) {
        return res.phrase(R.string.coupon_name_item_scope_format_amount)
            .put("amount", Preconditions.nonNull(amountFormatted, "amount"))
            .format();
      } else if (amountFormatted == null) {
        return res.phrase(R.string.coupon_name_item_scope_format_percentage)
            .put("percentage", percentageFormatted)
            .format();
      } else {
        return res //
            .phrase(R.string.coupon_name_item_scope_format_percentage_and_amount) //
            .put("percentage", percentageFormatted) //
            .put("amount", amountFormatted) //
            .format();
      }
    }
    // Reached only when the reward is non-null and its scope is neither CART nor ITEM, including a
    // null scope.
    throw new IllegalStateException("coupon.reward.scope: " + coupon.reward.scope);
  }

  /**
   * Null here, rather than an empty string, is what lets the callers pick the amount-only or
   * percentage-only template.
   */
  private CharSequence tryFormatAmount(Discount discount) {
    return discount.amount == null ? null //
        : moneyFormatter.format(Dineros.toMoneyOrNull(discount.amount));
  }

  private CharSequence tryFormatPercentage(Discount discount) {
    return discount.percentage == null ? null //
        : percentageFormatter.format(Percentage.fromString(discount.percentage));
  }

  /**
   * Requires coupon.discount to be non-null, which both callers check first. The percentage must
   * parse to exactly 100.0, so "100" qualifies while "99.99" does not, and any amount disqualifies
   * it.
   */
  private boolean isFreeItem(Coupon coupon) {
    return coupon.reward != null
        && coupon.reward.scope == Scope.ITEM
        && coupon.discount.percentage != null
        && coupon.discount.amount == null
        && Percentage.fromString(coupon.discount.percentage).doubleValue() == 100.0d;
  }

  /**
   * Returns null for a coupon with no expiry, so callers must handle a missing date.
   */
  public String formatCouponExpirationDate(Coupon coupon) {

    if (coupon.expires_at != null) {
      return formatCouponExpirationDate(coupon.expires_at);
    } else {
      return null;
    }
  }

  public String formatCouponExpirationDate(ISO8601Date expiresAt) {
    // The locale is fetched at call time rather than at construction, so each call formats with
    // the provider's current locale.
    return DateTimeFormatHelper.formatCouponExpirationDate(res, expiresAt, localeProvider.get());
  }

  public String formatCouponAlreadyRedeemedDate(ISO8601Date redeemedOn) {
    return DateTimeFormatHelper.formatCouponAlreadyRedeemedDate(res, redeemedOn,
        localeProvider.get());
  }
}
