/*
 * A Dagger module that Anvil adds to the logged-in component, binding each interface of the
 * merchant image code to its implementation.
 */
package com.squareup.merchantimages

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.pollexor.Thumbor
import com.squareup.settings.server.AccountStatusSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The merchant image of the session: one [RealCuratedImage] serves as the [CuratedImage] and the
 * [MerchantImagePicasso]; LoggedInScopeRunner registers it in the logged-in scope.
 * [RealMerchantImageWorkflow] renders it.
 */
@ContributesTo(LoggedInScope::class)
@Module
internal abstract class MerchantImagesModule {
  @Binds
  abstract fun bindMerchantImageWorkflow(impl: RealMerchantImageWorkflow): MerchantImageWorkflow

  @Binds
  abstract fun bindDownloaderFactory(
    impl: SingleImagePicassoFactory.OkHttp3DownloaderFactory
  ): SingleImagePicassoFactory.DownloaderFactory

  companion object {
    /**
     * SingleIn makes one RealCuratedImage per logged-in scope; the two providers below return that
     * same instance, so CuratedImage and MerchantImagePicasso share its state.
     */
    @Provides
    @SingleIn(LoggedInScope::class)
    fun provideRealCuratedImage(
      picassoFactory: SingleImagePicassoFactory,
      settings: AccountStatusSettings,
      thumbor: Thumbor,
      application: Application
    ): RealCuratedImage = RealCuratedImage(picassoFactory, settings, thumbor, application)

    /**
     * Unscoped, yet it creates nothing: it returns the scoped instance.
     */
    @Provides
    fun provideCuratedImage(image: RealCuratedImage): CuratedImage = image

    @Provides
    fun provideMerchantImagePicasso(image: RealCuratedImage): MerchantImagePicasso = image
  }
}
