/*
 * Singleton Factory for ServicesCustomization; each get() call re-invokes the module's provider,
 * so this factory caches nothing itself.
 */
package anvil.module.com.squareup.invoices.anvil

import com.squareup.appointmentsapi.ServicesCustomization
import dagger.internal.Factory
import dagger.internal.Preconditions

public object IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupAppointmentsapiNoServicesCustomizationFactory : Factory<ServicesCustomization> {
  override fun `get`(): ServicesCustomization = provideComSquareupAppointmentsapiNoServicesCustomization()

  /**
   * The factory takes no inputs, so create() hands back the same object.
   */
  @JvmStatic
  public fun create(): IposAnvilActivityModuleAnvilModule_Companion_ProvideComSquareupAppointmentsapiNoServicesCustomizationFactory =
      this

  /**
   * checkNotNull returns a non-null value unchanged and throws NullPointerException on null.
   */
  @JvmStatic
  public fun provideComSquareupAppointmentsapiNoServicesCustomization(): ServicesCustomization =
      Preconditions.checkNotNull(IposAnvilActivityModuleAnvilModule.provideComSquareupAppointmentsapiNoServicesCustomization(),
      "Cannot return null from a non-@Nullable @Provides method")
}
