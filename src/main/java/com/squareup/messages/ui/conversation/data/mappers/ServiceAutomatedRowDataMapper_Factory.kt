/*
 * Builds ServiceAutomatedRowDataMapper for Dagger: create wraps a formatter Provider, and every
 * get() asks that provider for a formatter and constructs a new mapper through newInstance.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import dagger.internal.Factory
import javax.inject.Provider

public class ServiceAutomatedRowDataMapper_Factory(
  private val moneyFormatter: Provider<Formatter<Money>>,
) : Factory<ServiceAutomatedRowDataMapper> {
  /**
   * Nothing is cached here, so each call yields a separate mapper.
   */
  override fun `get`(): ServiceAutomatedRowDataMapper =
      newInstance(moneyFormatter.`get`())

  public companion object {
    @JvmStatic
    public fun create(moneyFormatter: Provider<Formatter<Money>>): ServiceAutomatedRowDataMapper_Factory =
        ServiceAutomatedRowDataMapper_Factory(moneyFormatter)

    @JvmStatic
    public fun newInstance(moneyFormatter: Formatter<Money>): ServiceAutomatedRowDataMapper =
        ServiceAutomatedRowDataMapper(moneyFormatter)
  }
}
