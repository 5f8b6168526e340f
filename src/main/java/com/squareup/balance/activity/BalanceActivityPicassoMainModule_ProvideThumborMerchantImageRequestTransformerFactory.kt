/*
 * Dagger Factory for the qualified transformer. Its get() takes a Thumbor from the Provider and
 * passes it to the static provide method. That method calls BalanceActivityPicassoMainModule and
 * fails with a message if the result is null.
 */
package com.squareup.balance.activity

import com.squareup.balance.activity.ui.common.ThumborMerchantImageRequestTransformer
import com.squareup.pollexor.Thumbor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class BalanceActivityPicassoMainModule_ProvideThumborMerchantImageRequestTransformerFactory(
  private val thumbor: Provider<Thumbor>
) : Factory<ThumborMerchantImageRequestTransformer> {
  /**
   * Thumbor is read from its Provider on every call, and the module builds a new transformer each
   * time.
   */
  override fun `get`(): ThumborMerchantImageRequestTransformer =
      provideThumborMerchantImageRequestTransformer(thumbor.`get`())

  public companion object {
    @JvmStatic
    public fun create(thumbor: Provider<Thumbor>):
        BalanceActivityPicassoMainModule_ProvideThumborMerchantImageRequestTransformerFactory {
      return BalanceActivityPicassoMainModule_ProvideThumborMerchantImageRequestTransformerFactory(thumbor)
    }

    @JvmStatic
    public fun provideThumborMerchantImageRequestTransformer(thumbor: Thumbor):
        ThumborMerchantImageRequestTransformer {
      // checkNotNull enforces the non-null contract of the @Provides method.
      return Preconditions.checkNotNull(BalanceActivityPicassoMainModule.provideThumborMerchantImageRequestTransformer(thumbor), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
