/*
 * Dagger factory for the percentage scrubber: get() pulls the Application from its provider on
 * each call and passes it to the module's provider method, whose result is checked for null before
 * being returned.
 */
package com.squareup.messages.ui.createcoupon

import android.app.Application
import com.squareup.text.SelectableTextScrubber
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class CreateCouponWorkflowModule_ProvidePercentageScrubberFactory(
  private val app: Provider<Application>
) : Factory<SelectableTextScrubber> {
  override fun get(): SelectableTextScrubber = providePercentageScrubber(app.get())

  companion object {
    @JvmStatic
    fun create(app: Provider<Application>): CreateCouponWorkflowModule_ProvidePercentageScrubberFactory {
      return CreateCouponWorkflowModule_ProvidePercentageScrubberFactory(app)
    }

    @JvmStatic
    fun providePercentageScrubber(app: Application): SelectableTextScrubber {
      // Enforces the non-nullable provider contract; a null from the module throws with this
      // message instead of being injected.
      return Preconditions.checkNotNull(
        CreateCouponWorkflowModule.providePercentageScrubber(app),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
