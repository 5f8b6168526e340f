/*
 * Decides whether a Cash App payment offers a tip before authorization. Pre-auth tipping is
 * offered only when the feature flag is on and the tender's tip determiner asks for the pre-auth
 * screen; otherwise the result is NoTip.
 */
package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.payment.TipDeterminerFactory
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Determines tip settings for a Cash App prepared payment.
 */
@ContributesBinding(scope = ActivityScope::class)
internal class RealCashAppTipSettingsFactory @Inject constructor(
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val settings: AccountStatusSettings,
  private val features: Features
) : CashAppTipSettingFactory {
  override fun cashAppTipSettings(preparedCashAppPayment: PreparedCashAppPayment): CashAppTipSetting {
    // Requires a BillsPreparedCashAppPayment, and any other type throws ClassCastException.
    val tender = (preparedCashAppPayment as BillsPreparedCashAppPayment).tender
    // && short-circuits, so no tip determiner is created while the feature is off.
    return if (features.isEnabled(Features.Feature.PAY_WITH_CASH_APP_PREAUTH_TIPPING)
        && tipDeterminerFactory.createFor(tender).showPreAuthTipScreen()) {
      // Tip options and the custom tip cap come from the tender, while custom-amount use comes
      // from the account's tip settings.
      CashAppTipSetting.PreAuthTip(
          tender.tipOptions,
          settings.tipSettings.isUsingCustomAmounts,
          tender.customTipMaxMoney
      )
    } else {
      CashAppTipSetting.NoTip
    }
  }
}
