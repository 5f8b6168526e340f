/*
 * Supplies UtteranceRowDataFactory to Dagger. It holds one Provider for each constructor
 * dependency. get() resolves every provider at call time and passes the results to newInstance,
 * which calls the internal constructor. Whether repeated get() calls share mapper instances
 * therefore depends on how each provider is bound, not on this class.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.messages.ui.conversation.data.mappers.AppointmentReservationRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.BotAutomatedRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.CustomerFeedbackRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.CustomerPhotosRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.CustomerTextRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.MerchantRowDataMapper
import com.squareup.messages.ui.conversation.data.mappers.ServiceAutomatedRowDataMapper
import com.squareup.util.Clock
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each provider field matches one constructor parameter of UtteranceRowDataFactory by type, in the
 * same order.
 */
internal class UtteranceRowDataFactory_Factory(
  private val clock: Provider<Clock>,
  private val utteranceTimestampFactory: Provider<UtteranceTimestampFactory>,
  private val botRowMapper: Provider<BotAutomatedRowDataMapper>,
  private val merchantRowMapper: Provider<MerchantRowDataMapper>,
  private val customerTextRowMapper: Provider<CustomerTextRowDataMapper>,
  private val customerFeedbackRowMapper: Provider<CustomerFeedbackRowDataMapper>,
  private val customerPhotosRowMapper: Provider<CustomerPhotosRowDataMapper>,
  private val serviceRowDataMapper: Provider<ServiceAutomatedRowDataMapper>,
  private val appointmentRowDataMapper: Provider<AppointmentReservationRowDataMapper>
) : Factory<UtteranceRowDataFactory> {
  /**
   * Calls every provider's get() on each invocation, so a new UtteranceRowDataFactory is built
   * every time. Arguments are positional, but each dependency has a distinct type, so a mismatch
   * with the constructor order fails to compile.
   */
  override fun `get`(): UtteranceRowDataFactory = newInstance(
          clock.get(),
          utteranceTimestampFactory.get(), botRowMapper.get(), merchantRowMapper.get(),
          customerTextRowMapper.get(), customerFeedbackRowMapper.get(), customerPhotosRowMapper.get(),
          serviceRowDataMapper.get(), appointmentRowDataMapper.get()
      )

  companion object {
    // Static entry point that only wraps the given providers. It resolves none of them, so no
    // dependency is created until get() is called.
    @JvmStatic
    fun create(
      clock: Provider<Clock>,
      utteranceTimestampFactory: Provider<UtteranceTimestampFactory>,
      botRowMapper: Provider<BotAutomatedRowDataMapper>,
      merchantRowMapper: Provider<MerchantRowDataMapper>,
      customerTextRowMapper: Provider<CustomerTextRowDataMapper>,
      customerFeedbackRowMapper: Provider<CustomerFeedbackRowDataMapper>,
      customerPhotosRowMapper: Provider<CustomerPhotosRowDataMapper>,
      serviceRowDataMapper: Provider<ServiceAutomatedRowDataMapper>,
      appointmentRowDataMapper: Provider<AppointmentReservationRowDataMapper>
    ): UtteranceRowDataFactory_Factory = UtteranceRowDataFactory_Factory(
        clock, utteranceTimestampFactory, botRowMapper, merchantRowMapper,
        customerTextRowMapper, customerFeedbackRowMapper, customerPhotosRowMapper, serviceRowDataMapper,
        appointmentRowDataMapper
    )

    // Builds the factory directly from already-resolved dependencies. get() relies on it to keep
    // construction in one place.
    @JvmStatic
    fun newInstance(
      clock: Clock,
      utteranceTimestampFactory: UtteranceTimestampFactory,
      botRowMapper: BotAutomatedRowDataMapper,
      merchantRowMapper: MerchantRowDataMapper,
      customerTextRowMapper: CustomerTextRowDataMapper,
      customerFeedbackRowMapper: CustomerFeedbackRowDataMapper,
      customerPhotosRowMapper: CustomerPhotosRowDataMapper,
      serviceRowDataMapper: ServiceAutomatedRowDataMapper,
      appointmentRowDataMapper: AppointmentReservationRowDataMapper
    ): UtteranceRowDataFactory = UtteranceRowDataFactory(
        clock, utteranceTimestampFactory, botRowMapper,
        merchantRowMapper, customerTextRowMapper, customerFeedbackRowMapper, customerPhotosRowMapper,
        serviceRowDataMapper, appointmentRowDataMapper
    )
  }
}
