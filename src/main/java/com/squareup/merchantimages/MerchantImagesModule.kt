package com.squareup.merchantimages

import android.app.Application
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.pollexor.Thumbor
import com.squareup.settings.server.AccountStatusSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

/**
 * The merchant image of the activity: one [RealCuratedImage] serves as the [CuratedImage] and the
 * [MerchantImagePicasso], and runs in the activity scope; [RealMerchantImageWorkflow] renders it.
 */
@Module
internal abstract class MerchantImagesModule {
  @Binds
  abstract fun bindMerchantImageWorkflow(impl: RealMerchantImageWorkflow): MerchantImageWorkflow

  companion object {
    @Provides
    @SingleIn(ActivityScope::class)
    fun provideRealCuratedImage(
      picassoFactory: SingleImagePicassoFactory,
      settings: AccountStatusSettings,
      thumbor: Thumbor,
      application: Application
    ): RealCuratedImage = RealCuratedImage(picassoFactory, settings, thumbor, application)

    @Provides
    fun provideCuratedImage(image: RealCuratedImage): CuratedImage = image

    @Provides
    fun provideMerchantImagePicasso(image: RealCuratedImage): MerchantImagePicasso = image

    @Provides
    @IntoSet
    @ForScope(ActivityScope::class)
    fun provideCuratedImageAsScoped(image: RealCuratedImage): Scoped = image
  }
}
