/*
 * Supplies MerchantRowDataMapper instances to Dagger. The factory holds providers for a medium
 * date format and a money formatter and resolves them when a mapper is requested. It is internal,
 * so only code in the same module can reach it.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import dagger.internal.Factory
import java.text.DateFormat
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class MerchantRowDataMapper_Factory(
  private val mediumDateFormat: Provider<DateFormat>,
  private val moneyFormatter: Provider<Formatter<Money>>,
) : Factory<MerchantRowDataMapper> {

  /**
   * Resolves both providers on each call and passes the results to newInstance, so every call
   * yields a fresh mapper.
   */
  override fun get(): MerchantRowDataMapper {
    return newInstance(mediumDateFormat.get(), moneyFormatter.get())
  }

  companion object {
    @JvmStatic fun create(
      mediumDateFormat: Provider<DateFormat>,
      moneyFormatter: Provider<Formatter<Money>>,
    ): MerchantRowDataMapper_Factory {
      return MerchantRowDataMapper_Factory(mediumDateFormat, moneyFormatter)
    }

    /**
     * Builds a mapper from resolved values; get() uses it after unwrapping the providers.
     */
    @JvmStatic fun newInstance(
      mediumDateFormat: DateFormat, moneyFormatter: Formatter<Money>,
    ): MerchantRowDataMapper {
      return MerchantRowDataMapper(mediumDateFormat, moneyFormatter)
    }
  }
}
