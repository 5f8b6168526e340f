/*
 * Supplies MultipassService to Dagger by pairing a ServiceCreator provider with a static provision
 * method, which forwards to MultipassServiceModule and rejects a null result.
 */
package anvil.register.service.com.squareup.api.multipassauth

import com.squareup.api.ServiceCreator
import com.squareup.api.multipassauth.MultipassService

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

public class MultipassServiceModule_ProvideMultipassServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>,
) : Factory<MultipassService> {
  /**
   * Resolves the ServiceCreator only when called, then runs the same path as the static method.
   */
  public override fun get(): MultipassService =
      provideMultipassService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        MultipassServiceModule_ProvideMultipassServiceFactory =
        MultipassServiceModule_ProvideMultipassServiceFactory(serviceCreator)

    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    @JvmStatic
    public fun provideMultipassService(serviceCreator: ServiceCreator): MultipassService =
        Preconditions.checkNotNull(MultipassServiceModule.provideMultipassService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
