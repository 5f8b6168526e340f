/*
 * Supplies the ForBalanceActivity Picasso in the app scope. It includes the main module so that
 * the qualified Thumbor transformer can be injected here.
 */
package com.squareup.balance.activity

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.balance.activity.ui.common.ForBalanceActivity
import com.squareup.balance.activity.ui.common.ThumborMerchantImageRequestTransformer
import com.squareup.dagger.AppScope
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides

/**
 * Defines bindings specific to release Picasso functionality.
 */
@Module(includes = [BalanceActivityPicassoMainModule::class])
@ContributesTo(AppScope::class)
internal object BalanceActivityPicassoReleaseModule {

  /**
   * Builds Picasso with the shared memory cache and with debug indicators turned off. The
   * transformer is added so that each image request passes through it before loading.
   */
  @Provides
  @ForBalanceActivity
  fun providePicasso(
    context: Application,
    memoryCache: Cache,
    @ForBalanceActivity thumborMerchantImageRequestTransformer: ThumborMerchantImageRequestTransformer
  ): Picasso = Picasso.Builder(context)
      .memoryCache(memoryCache)
      .indicatorsEnabled(false)
      .requestTransformer(thumborMerchantImageRequestTransformer)
      .build()
}
