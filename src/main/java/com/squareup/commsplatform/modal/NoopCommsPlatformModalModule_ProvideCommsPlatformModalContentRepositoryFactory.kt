/*
 * Supplies CommsPlatformModalContentRepository to Dagger by pulling a
 * NoopCommsPlatformModalContentRepository from its Provider and passing it through the module's
 * binding method. get() does this on every call, so whether instances are shared depends on the
 * Provider's scoping, not on this class. The static helpers let callers build the factory or run
 * the binding directly.
 */
package com.squareup.commsplatform.modal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class NoopCommsPlatformModalModule_ProvideCommsPlatformModalContentRepositoryFactory(
  private val noopCommsPlatformModalContentRepository: Provider<NoopCommsPlatformModalContentRepository>
) : Factory<CommsPlatformModalContentRepository> {
  public override fun `get`(): CommsPlatformModalContentRepository {
    return provideCommsPlatformModalContentRepository(noopCommsPlatformModalContentRepository.get())
  }

  public companion object {
    @JvmStatic
    public fun
        create(noopCommsPlatformModalContentRepository: Provider<NoopCommsPlatformModalContentRepository>):
        NoopCommsPlatformModalModule_ProvideCommsPlatformModalContentRepositoryFactory =
        NoopCommsPlatformModalModule_ProvideCommsPlatformModalContentRepositoryFactory(noopCommsPlatformModalContentRepository)

    @JvmStatic
    public fun
        provideCommsPlatformModalContentRepository(noopCommsPlatformModalContentRepository: NoopCommsPlatformModalContentRepository):
        CommsPlatformModalContentRepository {
      // Fails fast with this message if the module method yields null, since the binding is
      // declared non-nullable.
      return Preconditions.checkNotNull(
          NoopCommsPlatformModalModule.provideCommsPlatformModalContentRepository(noopCommsPlatformModalContentRepository),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
