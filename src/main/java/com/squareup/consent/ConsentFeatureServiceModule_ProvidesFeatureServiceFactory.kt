/*
 * Dagger factory for providesFeatureService: each get() pulls a ServiceCreator from its Provider
 * and passes it, with the module instance, to the static providesFeatureService.
 */
package com.squareup.consent

import com.squareup.api.ServiceCreator
import com.squareup.consent.featureflag.ConsentLoggedOutFeatureFlagService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "NOTHING_TO_INLINE")
public class ConsentFeatureServiceModule_ProvidesFeatureServiceFactory(
  private val module: ConsentFeatureServiceModule,
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<ConsentLoggedOutFeatureFlagService> {
  /**
   * Nothing is cached, so each call invokes the module method again.
   */
  public override fun `get`(): ConsentLoggedOutFeatureFlagService =
      providesFeatureService(module, serviceCreator.get())

  public companion object {
    // JvmStatic makes these companion methods callable as static methods from Java.
    @JvmStatic
    public fun create(module: ConsentFeatureServiceModule,
        serviceCreator: Provider<ServiceCreator>):
        ConsentFeatureServiceModule_ProvidesFeatureServiceFactory {
      return ConsentFeatureServiceModule_ProvidesFeatureServiceFactory(module, serviceCreator)
    }

    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is non-nullable.
    @JvmStatic
    public fun providesFeatureService(module: ConsentFeatureServiceModule, serviceCreator:
        ServiceCreator): ConsentLoggedOutFeatureFlagService =
        Preconditions.checkNotNull(module.providesFeatureService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
