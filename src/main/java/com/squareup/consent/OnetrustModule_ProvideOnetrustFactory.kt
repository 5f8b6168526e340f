/*
 * Adapts OnetrustModule.provideOnetrust to Dagger's Factory interface. get() reads the Application
 * from its Provider on each call and passes it through the static provideOnetrust, which calls the
 * module. The factory itself caches nothing.
 */
package com.squareup.consent

import android.app.Application
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OnetrustModule_ProvideOnetrustFactory (
  private val context: Provider<Application>
) : Factory<OTPublishersHeadlessSDK> {
  override fun get(): OTPublishersHeadlessSDK {
    return provideOnetrust(context.get())
  }

  companion object {
    @JvmStatic
    fun create(context: Provider<Application>): OnetrustModule_ProvideOnetrustFactory {
      return OnetrustModule_ProvideOnetrustFactory(context)
    }
    @JvmStatic
    fun provideOnetrust(context: Application): OTPublishersHeadlessSDK {
      // Throws with this message if the module returns null, because the provision is not declared
      // @Nullable.
      return Preconditions.checkNotNull(
        OnetrustModule.provideOnetrust(context),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
