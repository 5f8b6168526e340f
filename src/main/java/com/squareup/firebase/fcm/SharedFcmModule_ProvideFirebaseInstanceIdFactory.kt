/*
 * Supplies FirebaseInstanceId to the dependency graph by calling SharedFcmModule each time get()
 * is invoked, resolving the Firebase app from its provider at that moment.
 */
package com.squareup.firebase.fcm

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class SharedFcmModule_ProvideFirebaseInstanceIdFactory(
  private val firebaseApp: Provider<FirebaseApp>,
) : Factory<FirebaseInstanceId> {
  override fun `get`(): FirebaseInstanceId = provideFirebaseInstanceId(firebaseApp.get())

  public companion object {
    @JvmStatic
    public fun create(firebaseApp: Provider<FirebaseApp>):
        SharedFcmModule_ProvideFirebaseInstanceIdFactory =
        SharedFcmModule_ProvideFirebaseInstanceIdFactory(firebaseApp)

    // Fails with the given message instead of passing on a null from the module method.
    @JvmStatic
    public fun provideFirebaseInstanceId(firebaseApp: FirebaseApp): FirebaseInstanceId =
        Preconditions.checkNotNull(
          SharedFcmModule.provideFirebaseInstanceId(firebaseApp),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
