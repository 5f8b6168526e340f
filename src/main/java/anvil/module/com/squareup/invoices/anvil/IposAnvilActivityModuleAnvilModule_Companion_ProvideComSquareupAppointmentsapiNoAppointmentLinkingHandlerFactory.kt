/*
 * Supplies AppointmentLinkingHandler to Dagger through a singleton Factory; get() and the static
 * provide method both end in the module's provider call.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.appointmentsapi.AppointmentLinkingHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupAppointmentsapiNoAppointmentLinkingHandlerFactory : Factory<AppointmentLinkingHandler> {
  override fun `get`(): AppointmentLinkingHandler = provideComSquareupAppointmentsapiNoAppointmentLinkingHandler()

  /**
   * Returning this is enough, as the object holds no dependencies to pass in.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupAppointmentsapiNoAppointmentLinkingHandlerFactory =
      this

  /**
   * A null from IposAnvilActivityModuleAnvilModule fails here with a NullPointerException instead
   * of reaching an injection site.
   */
  @JvmStatic
  public fun provideComSquareupAppointmentsapiNoAppointmentLinkingHandler(): AppointmentLinkingHandler
      =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupAppointmentsapiNoAppointmentLinkingHandler(),
      "Cannot return null from a non-@Nullable @Provides method")
}
