/*
 * Dagger module that builds a ThumborMerchantImageRequestTransformer from the injected Thumbor and
 * binds it under the ForBalanceActivity qualifier.
 */
package com.squareup.balance.activity

import com.squareup.balance.activity.ui.common.ForBalanceActivity
import com.squareup.balance.activity.ui.common.ThumborMerchantImageRequestTransformer
import com.squareup.pollexor.Thumbor
import dagger.Module
import dagger.Provides

@Module
internal object BalanceActivityPicassoMainModule {

  /**
   * The qualifier lets the Picasso provider ask for this transformer separately from any
   * unqualified binding.
   */
  @ForBalanceActivity
  @Provides
  fun provideThumborMerchantImageRequestTransformer(
    thumbor: Thumbor
  ): ThumborMerchantImageRequestTransformer {
    return ThumborMerchantImageRequestTransformer(thumbor)
  }
}
