/*
 * Wraps CapitalServiceModule.provideCapitalService in a Dagger Factory: create wraps a
 * ServiceCreator provider, and get feeds that provider's value through a null-checking static
 * method.
 */
package anvil.register.service.com.squareup.capital.flexloan

import com.squareup.api.ServiceCreator
import com.squareup.capital.flexloan.CapitalService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CapitalServiceModule_ProvideCapitalServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<CapitalService> {
  override fun `get`(): CapitalService {
   // The ServiceCreator provider is read again on each get call, and its current value is passed
   // straight on.
   return provideCapitalService(serviceCreator.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreator: Provider<ServiceCreator>): CapitalServiceModule_ProvideCapitalServiceFactory {
      return CapitalServiceModule_ProvideCapitalServiceFactory(serviceCreator)
    }

    @JvmStatic
    fun provideCapitalService(serviceCreator: ServiceCreator): CapitalService {
      // If the module method returns null, Preconditions.checkNotNull throws NullPointerException
      // with this message, so get never passes null onward.
      return Preconditions.checkNotNull(CapitalServiceModule.provideCapitalService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
