/*
 * Chooses the banner button kind from the bank linking variant, onboarding settings and stored
 * balance status, re-evaluating on each combined emission. Loading statuses are dropped, so
 * nothing is emitted until a settled status arrives, and repeated equal buttons are suppressed.
 */
package com.squareup.onboarding

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus.Enabled
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus.Loading
import com.squareup.banklinking.BankLinkingStarter
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import javax.inject.Inject

@Suppress("unused")
@SingleIn(ActivityScope::class)
open class BannerButtonResolver @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val bankLinkingStarter: BankLinkingStarter,
  private val storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings
) {
  /**
   * Emits the [BannerButton] to show, recomputed whenever the bank linking variant, the account
   * status settings or the stored balance status change.
   */
  open fun bannerButton(): Observable<BannerButton> {
    // The settingsAvailable value is ignored; its emissions only trigger re-reading
    // onboardingSettings, which is fetched fresh inside map.
    return Observables.combineLatest(
        bankLinkingStarter.variant(),
        accountStatusSettings.settingsAvailable(),
        storedBalanceAsDefaultSettings
            .status()
            .filter { it !is Loading }
    ) { variant, _, status -> variant to status }
        .map { (variant, status) ->
          val onboarding = accountStatusSettings.onboardingSettings

          // Branches are checked in order, so post-signup activation wins over access funds, which
          // wins over bank linking.
          when {

            onboarding.showInAppActivationPostSignup() -> {
              if (onboarding.isEligibleForSquareCardPayments()) {
                BannerButton.Kind.ACTIVATE_ACCOUNT
              } else {
                BannerButton.Kind.FINALIZE_ACCOUNT_SETUP
              }
            }

            // Check to see if this should be "Access funds" cta
            variant != BankLinkingStarter.Variant.NONE && status is Enabled -> {
              // An enabled stored balance with an active card shows no button, and the later bank
              // linking branch is not reached.
              if (!status.withActiveCard) {
                BannerButton.Kind.ACCESS_FUNDS
              } else {
                BannerButton.Kind.NONE
              }
            }

            // Reached only when no earlier branch matched; for example variant WEB with a balance
            // status that is not Enabled gives LINK_BANK_ACCOUNT_ON_WEB.
            onboarding.acceptsCards() -> {
              when (variant) {
                BankLinkingStarter.Variant.NONE -> BannerButton.Kind.NONE
                BankLinkingStarter.Variant.NATIVE -> BannerButton.Kind.LINK_BANK_ACCOUNT_IN_APP
                BankLinkingStarter.Variant.WEB -> BannerButton.Kind.LINK_BANK_ACCOUNT_ON_WEB
              }
            }

            else -> {
              BannerButton.Kind.NONE
            }
          }.let { BannerButton(it) }
        }
        .distinctUntilChanged()
  }
}
