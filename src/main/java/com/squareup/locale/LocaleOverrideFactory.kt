/*
 * Builds a Context whose configuration is a copy of the incoming context's with the given locale
 * set, and reads resources and Res from that context. The money, short money, percentage and
 * per-unit formatters share one locale provider and one MoneyLocaleFormatter, so they all format
 * for the same locale. Some formatters are built at construction and others lazily on first
 * access.
 */
package com.squareup.locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.squareup.money.MoneyFormatter
import com.squareup.money.MoneyLocaleFormatter
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.Formatter
import com.squareup.text.PercentageFormatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Provider

/**
 * Builds resources and formatters that are bound to the given [locale].
 **/
public open class LocaleOverrideFactory(
  context: Context,
  public open val locale: Locale
) {
  public val context: Context
  /**
   * Reads the locale property on each call instead of holding the value seen at construction.
   */
  private val localeProvider = Provider { locale }
  private val moneyLocaleFormatter = MoneyLocaleFormatter()

  init {
    // Copies the configuration so that setting the locale leaves the incoming context's
    // configuration object unchanged.
    val configuration: Configuration = Configuration(context.resources.configuration)
    configuration.setLocale(this.locale)
    this.context = context.createConfigurationContext(configuration)
  }

  /**
   * Provides [Res] object that gives access to **strings/resources**
   * in the provider input [locale]
   */
  public open val res: Res by lazy { Res.RealRes(resources) }

  public open val resources: Resources
    get() = context.resources

  /**
   * Built eagerly, so localeProvider and moneyLocaleFormatter must stay declared above this line,
   * or they would still be null when it runs.
   */
  public open val moneyFormatter: Formatter<Money> = MoneyFormatter(localeProvider, moneyLocaleFormatter)

  public open val shortMoneyFormatter: Formatter<Money> by lazy {
    MoneyFormatter(
      localeProvider,
      moneyLocaleFormatter,
      MoneyLocaleFormatter.Mode.SHORTER
    )
  }

  public open val percentageFormatter: Formatter<Percentage> = PercentageFormatter(localeProvider)

  public open val localeFormatter: LocaleFormatter = LocaleFormatter(this.locale)

  public open val perUnitFormatter: PerUnitFormatter by lazy {
    PerUnitFormatter(moneyFormatter, localeProvider)
  }
}
