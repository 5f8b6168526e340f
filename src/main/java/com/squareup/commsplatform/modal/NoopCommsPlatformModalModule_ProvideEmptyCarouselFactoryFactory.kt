/*
 * Supplies EmptyCarouselFactory to Dagger by taking a NoopEmptyCarouselFactory from the Provider
 * and returning it through the module's binding method, null-checked so a null never reaches the
 * graph.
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
public class NoopCommsPlatformModalModule_ProvideEmptyCarouselFactoryFactory(
  private val noopEmptyCarouselFactory: Provider<NoopEmptyCarouselFactory>
) : Factory<EmptyCarouselFactory> {
  /**
   * Asks the Provider anew on each call; any reuse of instances comes from that Provider's
   * scoping.
   */
  public override fun `get`(): EmptyCarouselFactory {
    return provideEmptyCarouselFactory(noopEmptyCarouselFactory.get())
  }

  public companion object {
    @JvmStatic
    public fun
        create(noopEmptyCarouselFactory: Provider<NoopEmptyCarouselFactory>):
        NoopCommsPlatformModalModule_ProvideEmptyCarouselFactoryFactory =
        NoopCommsPlatformModalModule_ProvideEmptyCarouselFactoryFactory(noopEmptyCarouselFactory)

    @JvmStatic
    public fun provideEmptyCarouselFactory(noopEmptyCarouselFactory: NoopEmptyCarouselFactory):
        EmptyCarouselFactory =
        Preconditions.checkNotNull(
            NoopCommsPlatformModalModule.provideEmptyCarouselFactory(noopEmptyCarouselFactory),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
