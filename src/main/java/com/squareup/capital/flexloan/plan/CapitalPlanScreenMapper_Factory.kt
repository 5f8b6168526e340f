/*
 * Builds CapitalPlanScreenMapper instances for Dagger from three providers: a money formatter, a
 * date formatter and Android Resources.
 */
package com.squareup.capital.flexloan.plan

import android.content.res.Resources
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import dagger.internal.Factory
import java.text.DateFormat
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class CapitalPlanScreenMapper_Factory(
  private val moneyFormatter: Provider<Formatter<Money>>,
  private val dateFormatter: Provider<DateFormat>,
  private val res: Provider<Resources>
) : Factory<CapitalPlanScreenMapper> {
  /**
   * Calls get() on each provider at every call, so each mapper receives whatever those providers
   * return at that moment, then passes them on to newInstance.
   */
  override fun get(): CapitalPlanScreenMapper =
    newInstance(moneyFormatter.get(), dateFormatter.get(), res.get())

  companion object {
    @JvmStatic
    fun create(
      moneyFormatter: Provider<Formatter<Money>>,
      dateFormatter: Provider<DateFormat>,
      res: Provider<Resources>
    ): CapitalPlanScreenMapper_Factory =
      CapitalPlanScreenMapper_Factory(moneyFormatter, dateFormatter, res)

    // Builds the mapper directly from values that are already resolved, with no providers
    // involved.
    @JvmStatic
    fun newInstance(
      moneyFormatter: Formatter<Money>,
      dateFormatter: DateFormat,
      res: Resources
    ): CapitalPlanScreenMapper = CapitalPlanScreenMapper(moneyFormatter, dateFormatter, res)
  }
}
