/*
 * Factory that feeds RealPushMessageDelegate into the AppScope Scoped set. Each get() pulls the
 * delegate from its provider and returns it through the module method.
 */
package com.squareup.pushmessages

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import mortar.Scoped

class PushMessageModule_ProvidePushServicesAsSetForLoggedInFactory(
  private val delegate: Provider<RealPushMessageDelegate>
) : Factory<Scoped> {
  override fun get(): Scoped {
      return providePushServicesAsSetForLoggedIn(delegate.get())
  }

  companion object {
    @JvmStatic fun create(delegate: Provider<RealPushMessageDelegate>):
        PushMessageModule_ProvidePushServicesAsSetForLoggedInFactory {
      return PushMessageModule_ProvidePushServicesAsSetForLoggedInFactory(delegate)
    }

    @JvmStatic fun providePushServicesAsSetForLoggedIn(delegate: RealPushMessageDelegate):
        Scoped {
      // Throws with the given message if the module method returns null, because the binding is
      // not @Nullable.
      return Preconditions.checkNotNull(PushMessageModule.providePushServicesAsSetForLoggedIn(delegate),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
