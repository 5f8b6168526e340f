/*
 * Dagger factory for the companion's cart details loader provider. It is a single object because
 * it takes no dependencies.
 */
package com.squareup.prices

import com.squareup.shared.cart.CartDetailsLoader
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

/** A {@link Factory} for {@link CartDetailsLoader}.  */
object PricingEngineModule_Companion_ProvideCartDetailsLoaderFactory :
    Factory<CartDetailsLoader> {
  /**
   * Each get() calls the module provider again, so this factory does not cache.
   */
  override fun `get`(): CartDetailsLoader = provideCartDetailsLoader()

  @JvmStatic
  fun create(): PricingEngineModule_Companion_ProvideCartDetailsLoaderFactory =
      this

  /**
   * Fails with the shown message if the module method returns null.
   */
  @JvmStatic
  fun provideCartDetailsLoader(): CartDetailsLoader =
      Preconditions.checkNotNull(
          PricingEngineModule.provideCartDetailsLoader(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
