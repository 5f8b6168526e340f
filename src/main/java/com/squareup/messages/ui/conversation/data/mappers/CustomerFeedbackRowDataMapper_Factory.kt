/*
 * Supplies CustomerFeedbackRowDataMapper instances to Dagger from two providers: a date format and
 * a money formatter. The factory keeps the providers and resolves them only when a mapper is
 * requested.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import dagger.internal.Factory
import java.text.DateFormat
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class CustomerFeedbackRowDataMapper_Factory(
  private val mediumDateFormatNoYear: Provider<DateFormat>,
  private val moneyFormatter: Provider<Formatter<Money>>
) : Factory<CustomerFeedbackRowDataMapper> {
  /**
   * Calls get() on both providers on every call, so each call builds a new mapper from whatever
   * the providers return at that moment.
   */
  public override fun `get`(): CustomerFeedbackRowDataMapper =
      newInstance(mediumDateFormatNoYear.get(), moneyFormatter.get())

  public companion object {
    @JvmStatic
    public fun create(
      mediumDateFormatNoYear: Provider<DateFormat>,
      moneyFormatter: Provider<Formatter<Money>>
    ): CustomerFeedbackRowDataMapper_Factory =
        CustomerFeedbackRowDataMapper_Factory(mediumDateFormatNoYear, moneyFormatter)

    // Takes already-resolved values instead of providers, so a caller can build a mapper directly
    // without any provider wrapping.
    @JvmStatic
    public fun newInstance(mediumDateFormatNoYear: DateFormat, moneyFormatter: Formatter<Money>):
        CustomerFeedbackRowDataMapper = CustomerFeedbackRowDataMapper(mediumDateFormatNoYear,
        moneyFormatter)
  }
}
