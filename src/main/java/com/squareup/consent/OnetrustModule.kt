/*
 * Supplies the app with an OTPublishersHeadlessSDK built from the Application context, and marks
 * it @SingleIn(AppScope) so the app scope holds one instance.
 */
package com.squareup.consent

import android.app.Application
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(AppScope::class)
object OnetrustModule {

  @Provides @SingleIn(AppScope::class)
  fun provideOnetrust(context: Application): OTPublishersHeadlessSDK {
    return OTPublishersHeadlessSDK(context)
  }
}
