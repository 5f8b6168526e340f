/*
 * Provides the buyer's locale, context, resources and money formatter, all taken from one
 * LocaleOverrideFactory held in a BehaviorRelay. The relay starts at the default locale for the
 * injected device locale. updateLocale replaces that factory, and reset restores the default for
 * the latest device locale. While entered in a Mortar scope, it follows device locale changes
 * unless a language has been chosen.
 */
package com.squareup.buyer.language

import android.app.Application
import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.locale.LocaleChangedNotifier
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.mortar.subscribeWith
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.settings.server.MerchantLocationSettingsProvider
import com.squareup.text.Formatter
import com.squareup.util.Res
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject
import mortar.MortarScope

/**
 * The [buyerLocale] follows the device locale until a language is chosen
 * with [updateLocale].
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealBuyerLocaleOverride @Inject constructor(
  private val context: Application,
  private val localeChangedNotifier: LocaleChangedNotifier,
  private val merchantLocationSettingsProvider: MerchantLocationSettingsProvider,
  private val features: Features,
  deviceLocale: Locale
) : BuyerLocaleOverride {

  /**
   * The relay is seeded at construction, so requireValue below always finds a factory and new
   * subscribers get the current one at once.
   */
  private val localeOverride = BehaviorRelay.createDefault<LocaleOverrideFactory>(
    LocaleOverrideFactory(context, getDefaultLocale(deviceLocale))
  )

  override var deviceLocale: Locale = deviceLocale
    private set

  override fun getLocaleContext(): Context = localeOverride.requireValue().context

  override fun getBuyerRes(): Res = localeOverride.requireValue().res

  override val buyerLocale: Locale get() = localeOverride.requireValue().locale

  override fun getBuyerMoneyFormatter(): Formatter<Money> =
    localeOverride.requireValue().moneyFormatter

  override fun onEnterScope(scope: MortarScope) {
    // skip(1) drops the first emitted locale. The override check must run before deviceLocale is
    // reassigned. Say device and buyer are both en_US and the device changes to fr_FR: the check
    // compares en_US with en_US, finds no override and follows the change. Reassigning first would
    // compare en_US with fr_FR, and the change would be ignored.
    localeChangedNotifier.locale.skip(1).subscribeWith(scope) { locale ->
      // Follow device locale changes only while no language has been chosen.
      if (!isOverrideSet()) updateLocale(getDefaultLocale(locale))

      // Always track the latest device locale so that reset() uses it.
      deviceLocale = locale
    }
  }

  override fun onExitScope() {
  }

  override fun localeOverrideFactory(): Observable<LocaleOverrideFactory> {
    return localeOverride.hide()
  }

  override fun updateLocale(locale: Locale) {
    localeOverride.accept(LocaleOverrideFactory(context, locale))
  }

  override fun reset() {
    updateLocale(getDefaultLocale(deviceLocale))
  }

  private fun isOverrideSet(): Boolean {
    // An override counts as set whenever the buyer locale differs from the last known device
    // locale, so choosing the device's own locale reads as no override.
    return localeOverride.requireValue().locale != deviceLocale
  }

  private fun getDefaultLocale(deviceLocale: Locale): Locale {
    // The flag is checked first, so the account country is read only when the flag is on. With
    // both true, the default is Locale.US whatever the device locale is.
    return if (
      features.isEnabled(Features.Feature.T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH) &&
      isUnitedStatesAccount()
    ) {
      Locale.US
    } else {
      deviceLocale
    }
  }

  /**
   * Does the account country match the United States (US) as a boolean
   * based on the [CountryCode].
   */
  private fun isUnitedStatesAccount(): Boolean {
    // requireNotNull throws IllegalArgumentException with this message when no country code is
    // set.
    val accountCountryCode =
      requireNotNull(merchantLocationSettingsProvider.countryCode) {
        "The current account country code is null!"
      }
    return accountCountryCode == CountryCode.US
  }
}
