/*
 * Provides ShippingLabelsService to Dagger through a Factory that pulls a ServiceCreator from its
 * Provider on each get. It delegates to the module's provide method and rejects a null result with
 * an error message.
 */
package anvil.register.service.telleno

import com.squareup.api.ServiceCreator

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import telleno.ShippingLabelsService

/**
 * Holds a Provider rather than a ServiceCreator, so the creator is resolved lazily at each get
 * call.
 */
public class ShippingLabelsServiceModule_ProvideShippingLabelsServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<ShippingLabelsService> {

  /**
   * Every call asks the Provider again and invokes the module method. Any single-instance caching
   * comes from the surrounding scope, not from this class.
   */
  public override fun get(): ShippingLabelsService =
    provideShippingLabelsService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(
      serviceCreator: Provider<ServiceCreator>
    ): ShippingLabelsServiceModule_ProvideShippingLabelsServiceFactory =
      ShippingLabelsServiceModule_ProvideShippingLabelsServiceFactory(serviceCreator)

    // Preconditions.checkNotNull throws with the given message if the module returns null, so
    // callers of get never see a null service.
    @JvmStatic
    public fun provideShippingLabelsService(serviceCreator: ServiceCreator): ShippingLabelsService =
      Preconditions.checkNotNull(
        ShippingLabelsServiceModule.provideShippingLabelsService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method"
      )
  }
}
