/*
 * Exposes a merchant preference for accepting swipes of chip cards, gated by a feature flag.
 * isEnabled follows the latest account status, skips empty values and turns each status into one
 * boolean. setEnabled checks the same flag first and then asks the account status provider to
 * update preferences, so the new value reaches isEnabled only through a later status emission.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Preconditions;
import com.squareup.util.rx2.Rx2BlockingSupport;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SwipeChipCardsSettings {
  private final AccountStatusProvider accountStatusProvider;
  private final Features features;

  @Inject public SwipeChipCardsSettings(AccountStatusProvider accountStatusProvider,
      Features features) {
    this.accountStatusProvider = accountStatusProvider;
    this.features = features;
  }

  public boolean isAllowed() {
    return features.isEnabled(Features.Feature.CAN_ALLOW_SWIPE_FOR_CHIP_CARDS);
  }

  @Deprecated public boolean isEnabledBlocking() {
    return Rx2BlockingSupport.getValueOrThrow(isEnabled());
  }

  /**
   * Emits true only when the flag is on and the preference is exactly Boolean.TRUE, so a null
   * preference reads as false. The flag is read again for each status, so a flag change shows only
   * with the next status. distinctUntilChanged drops repeats, so three statuses giving true, true,
   * false emit just true, false.
   */
  public Observable<Boolean> isEnabled() {
    return accountStatusProvider.latest()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .map(status -> isAllowed()
            && Boolean.TRUE.equals(
                AccountStatusSettings.getPreferences(status).use_allow_swipe_for_chip_cards))
        .distinctUntilChanged();
  }

  public void setEnabled(boolean useSwipeChipCards) {
    // Fails when the flag is off, before any preferences request is built or sent.
    Preconditions.checkState(isAllowed(), "Changing the setting is not allowed.");

    accountStatusProvider.maybeUpdatePreferences(
        new PreferencesRequest.Builder().use_allow_swipe_for_chip_cards(useSwipeChipCards).build());
  }
}
