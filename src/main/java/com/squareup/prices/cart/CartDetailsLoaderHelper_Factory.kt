/*
 * Dagger factory for CartDetailsLoaderHelper: get reads a CartDetailsLoader from the held Provider
 * and builds a helper from it, while the static create and newInstance build the factory or the
 * helper directly.
 */
package com.squareup.prices.cart

import com.squareup.shared.cart.CartDetailsLoader
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
    "NAME_SHADOWING", "UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "PackageDirectoryMismatch",
    "RemoveExplicitTypeArguments", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "RedundantNullableReturnType", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RemoveRedundantCallsOfConversionMethods",
    "PropertyName", "RedundantSuppression", "RemoveRedundantQualifierName", "RedundantUnitReturnType"
)
public class CartDetailsLoaderHelper_Factory(
  private val detailsLoader: Provider<CartDetailsLoader>,
) : Factory<CartDetailsLoaderHelper> {
  /**
   * The provider is asked on every call, so each get returns a new helper; whether they share one
   * loader depends on the provider.
   */
  override fun `get`(): CartDetailsLoaderHelper = newInstance(detailsLoader.`get`())

  public companion object {
    @JvmStatic
    public fun create(detailsLoader: Provider<CartDetailsLoader>): CartDetailsLoaderHelper_Factory =
        CartDetailsLoaderHelper_Factory(detailsLoader)

    // Builds a helper from a loader that is already resolved, with no Provider involved.
    @JvmStatic
    public fun newInstance(detailsLoader: CartDetailsLoader): CartDetailsLoaderHelper =
        CartDetailsLoaderHelper(detailsLoader)
  }
}
