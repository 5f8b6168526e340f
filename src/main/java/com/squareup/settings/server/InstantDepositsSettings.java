package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.protos.common.Money;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.InstantDeposits;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.util.Percentage;

/**
 * Holds all the info related to the user's information about the instant deposit feature.
 */
public class InstantDepositsSettings {
  /**
   * Cached when the object is built. Changing the preference later through allowInstantDeposit
   * does not update this field.
   */
  private final boolean allowInstantDeposit;

  private final Features features;
  private final AccountStatusProvider accountStatusProvider;
  private final AccountStatusResponse statusResponse;

  protected InstantDepositsSettings(Boolean allowInstantDeposit,
      Features features,
      AccountStatusProvider accountStatusProvider,
      AccountStatusResponse statusResponse) {
    this.accountStatusProvider = accountStatusProvider;
    this.features = features;
    this.statusResponse = statusResponse;
    // A missing preference (null) counts as allowed. Only an explicit false turns it off.
    this.allowInstantDeposit = allowInstantDeposit == null || allowInstantDeposit;
  }

  /**
   * True if the instant deposits feature is enabled.
   */
  private boolean instantDepositEnabled() {
    return features.isEnabled(Features.Feature.INSTANT_DEPOSITS);
  }

  /**
   * False if the user has toggled off the instant deposit preference value.
   */
  public boolean instantDepositAllowed() {
    // Both the feature flag and the user preference must be on.
    return instantDepositEnabled() && allowInstantDeposit;
  }

  /**
   * True if the top-level Instant Deposits row should show.
   */
  public boolean showInstantDeposit() {
    return instantDepositAllowed();
  }

  /**
   * The fallback is a new object on each call. It has no linked card, so hasLinkedCard() is false,
   * and both fee structures have every field unset.
   */
  private InstantDeposits getInstantDeposits() {
    // Fall back to empty fee structures when the response has no instant deposits.
    if (statusResponse.instant_deposits == null) {
      InstantDeposits.FeeStructure defaultFeeStructure =
          new InstantDeposits.FeeStructure.Builder().build();
      return new InstantDeposits.Builder()
          .instant_deposit_fee(defaultFeeStructure)
          .same_day_deposit_fee(defaultFeeStructure)
          .build();
    }
    return statusResponse.instant_deposits;
  }

  public InstantDeposits.LinkedCard getLinkedCard() {
    return getInstantDeposits().linked_card;
  }

  public boolean hasLinkedCard() {
    return getLinkedCard() != null;
  }

  /**
   * Returns the raw value, which can be null. Use instantDepositFeePercentage() for a value with
   * zero as the default.
   */
  public Integer instantDepositFeeBasisPoints() {
    return getInstantDeposits().instant_deposit_fee.fee_basis_points;
  }

  public Percentage instantDepositFeePercentage() {
    return feePercentage(instantDepositFeeBasisPoints());
  }

  public Money instantDepositFeeAmount() {
    return feeAmount(getInstantDeposits().instant_deposit_fee.fee_amount);
  }

  public Percentage sameDayDepositFeePercentage() {
    return feePercentage(getInstantDeposits().same_day_deposit_fee.fee_basis_points);
  }

  public Money sameDayDepositFeeAmount() {
    return feeAmount(getInstantDeposits().same_day_deposit_fee.fee_amount);
  }

  /**
   * Asks the account status provider to update the instant deposit preference upstream.
   */
  public void allowInstantDeposit(boolean supportInstantDeposit) {
    // Sets only allow_instant_deposit and sends it upstream. This instance keeps the value it was
    // built with.
    PreferencesRequest request = new PreferencesRequest.Builder()
        .allow_instant_deposit(supportInstantDeposit).build();
    accountStatusProvider.maybeUpdatePreferences(request);
  }

  /**
   * Null, zero or negative basis points all become 0. A value of 150 basis points gives 1.5%.
   */
  private Percentage feePercentage(Integer basisPoints) {
    if (basisPoints == null || basisPoints <= 0) {
      return Percentage.fromBasisPoints(0);
    }
    return Percentage.fromBasisPoints(basisPoints);
  }

  /**
   * Returns the given {@link Money} or, if it is not positive, a {@link Money} of zero
   * (in the current user's base currency).
   */
  private Money feeAmount(Money amount) {
    // When the amount is not positive, returns zero in the user's currency so callers always get
    // an amount in that currency.
    if (!MoneyMath.isPositive(amount)) {
      return MoneyBuilder.of(0L, UserUtils.getCurrency(statusResponse.user));
    } else {
      return amount;
    }
  }
}
