/*
 * Dagger Factory for the ForBalanceActivity Picasso. Its get() reads the Application, the memory
 * Cache and the transformer from their Providers at call time. It passes them to the static
 * providePicasso, which calls BalanceActivityPicassoReleaseModule and rejects a null result with a
 * message.
 */
package com.squareup.balance.activity

import android.app.Application
import com.squareup.balance.activity.ui.common.ThumborMerchantImageRequestTransformer
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds Providers rather than values, so each dependency is resolved only when get() runs.
 */
public class BalanceActivityPicassoReleaseModule_ProvidePicassoFactory(
  private val context: Provider<Application>,
  private val memoryCache: Provider<Cache>,
  private val
      thumborMerchantImageRequestTransformer: Provider<ThumborMerchantImageRequestTransformer>
) : Factory<Picasso> {
  override fun `get`(): Picasso = providePicasso(context.`get`(), memoryCache.`get`(),
      thumborMerchantImageRequestTransformer.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      context: Provider<Application>,
      memoryCache: Provider<Cache>,
      thumborMerchantImageRequestTransformer: Provider<ThumborMerchantImageRequestTransformer>
    ): BalanceActivityPicassoReleaseModule_ProvidePicassoFactory {
      return BalanceActivityPicassoReleaseModule_ProvidePicassoFactory(context, memoryCache,
          thumborMerchantImageRequestTransformer)
    }

    @JvmStatic
    public fun providePicasso(
      context: Application,
      memoryCache: Cache,
      thumborMerchantImageRequestTransformer: ThumborMerchantImageRequestTransformer
    ): Picasso {
      // Each call runs the module's builder and returns a new Picasso, and the null check keeps
      // the non-null @Provides contract.
      return Preconditions.checkNotNull(BalanceActivityPicassoReleaseModule.providePicasso(context, memoryCache,
          thumborMerchantImageRequestTransformer), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
