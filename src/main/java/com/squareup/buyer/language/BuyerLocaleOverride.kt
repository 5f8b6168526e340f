package com.squareup.buyer.language

import android.content.Context
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.util.Res
import io.reactivex.Observable
import java.util.Locale
import mortar.Scoped

/**
 * The language shown to the buyer, which may differ from the seller's device language while a
 * buyer goes through a payment.
 */
interface BuyerLocaleOverride : Scoped {
  /** The device's own locale. */
  val deviceLocale: Locale

  /** The buyer's locale: the device's until a buyer chooses a language. */
  val buyerLocale: Locale

  /** A context whose resources are in the buyer's language. */
  val localeContext: Context

  val buyerRes: Res

  val buyerMoneyFormatter: Formatter<Money>

  fun localeOverrideFactory(): Observable<LocaleOverrideFactory>

  fun updateLocale(locale: Locale)

  /** Back to the device's locale. */
  fun reset()
}
