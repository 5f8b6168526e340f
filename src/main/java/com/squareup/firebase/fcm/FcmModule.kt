/*
 * Binds the FCM push implementation as the app-wide push service and pulls in the Firebase modules
 * that supply its dependencies.
 */
package com.squareup.firebase.fcm

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.firebase.common.RealFirebaseModule
import com.squareup.push.PushService
import dagger.Binds
import dagger.Module

@Module(
  includes = [
    RealFirebaseModule::class,
    SharedFcmModule::class
  ],
)
@ContributesTo(AppScope::class)
abstract class FcmModule {

  @Binds
  abstract fun bindPushService(
    fcmPushService: FcmPushService
  ): PushService
}
