/*
 * Provides one app-scoped FirebaseApp, set up with the package name as its application ID and a
 * fixed sender ID. requireNotNull turns a null from initializeApp into an IllegalArgumentException
 * instead of injecting null.
 */
package com.squareup.firebase.common

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.gms.common.PlayServicesModule
import dagger.Module
import dagger.Provides

@Module(
    includes = [PlayServicesModule::class]
)
object SharedFirebaseModule {
  @SingleIn(AppScope::class)
  @Provides
  fun provideFirebaseApp(context: Application): FirebaseApp {
    val options = FirebaseOptions.Builder()
        .setApplicationId(context.packageName)
        .setGcmSenderId("GCM_SENDER_ID_PLACEHOLDER")
        .build()

    return requireNotNull(FirebaseApp.initializeApp(context, options))
  }
}
