/*
 * Supplies the Firebase messaging and instance-ID objects; the instance ID is looked up for the
 * given Firebase app, while messaging comes from the default instance.
 */
package com.squareup.firebase.fcm

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides

@Module
object SharedFcmModule {

  @Provides
  fun provideFirebaseMessaging(firebaseApp: FirebaseApp): FirebaseMessaging {
    return FirebaseMessaging.getInstance()
  }

  @Provides
  fun provideFirebaseInstanceId(firebaseApp: FirebaseApp): FirebaseInstanceId {
    return FirebaseInstanceId.getInstance(firebaseApp)
  }
}
