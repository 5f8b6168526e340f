/*
 * Makes the Firebase-backed availability check the app-wide push availability binding, including
 * the Firebase module it depends on.
 */
package com.squareup.firebase.fcm

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.firebase.common.RealFirebaseModule
import com.squareup.push.PushServiceAvailability
import dagger.Binds
import dagger.Module

@Module(
  includes = [
    RealFirebaseModule::class,
  ],
)
@ContributesTo(AppScope::class)
abstract class FcmPushServiceAvailabilityModule {

  @Binds
  abstract fun bindFirebase(
    firebase: FcmPushServiceAvailability
  ): PushServiceAvailability
}
