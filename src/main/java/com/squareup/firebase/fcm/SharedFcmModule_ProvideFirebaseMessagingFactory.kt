/*
 * Supplies FirebaseMessaging to the dependency graph through SharedFcmModule, fetching the
 * Firebase app from its provider on every get() call.
 */
package com.squareup.firebase.fcm

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SharedFcmModule_ProvideFirebaseMessagingFactory(
  private val firebaseApp: Provider<FirebaseApp>,
) : Factory<FirebaseMessaging> {
  override fun `get`(): FirebaseMessaging = provideFirebaseMessaging(firebaseApp.get())

  public companion object {
    @JvmStatic
    public fun create(firebaseApp: Provider<FirebaseApp>):
        SharedFcmModule_ProvideFirebaseMessagingFactory =
        SharedFcmModule_ProvideFirebaseMessagingFactory(firebaseApp)

    // A null result from the module method is turned into an exception carrying the given message
    // rather than returned.
    @JvmStatic
    public fun provideFirebaseMessaging(firebaseApp: FirebaseApp): FirebaseMessaging =
        Preconditions.checkNotNull(
          SharedFcmModule.provideFirebaseMessaging(firebaseApp),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
