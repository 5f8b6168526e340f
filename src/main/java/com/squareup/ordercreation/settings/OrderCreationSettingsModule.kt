/*
 * Supplies the order creation settings dependencies. It binds the real view builder and the real
 * workflow to their interfaces, and it provides the enabled flag as a Boolean preference read from
 * the logged-in settings.
 */
package com.squareup.ordercreation.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class OrderCreationSettingsModule {

  @Binds
  abstract fun bindOrderCreationSettingsViewFactory(
    viewFactory: RealOrderCreationSettingsViewBuilder
  ): OrderCreationSettingsViewBuilder

  @Binds
  abstract fun bindOrderCreationSettingsWorkflow(
    feature: RealOrderCreationSettingsWorkflow
  ): OrderCreationSettingsWorkflow

  companion object {
    @Provides
    @OrderCreationEnabledPreference
    fun provideOrderCreationEnabledPreference(
      @LoggedInSettings prefs: RxSharedPreferences
    ): Preference<Boolean> {
      // Defaults to false, so order creation stays off until the user turns it on.
      return prefs.getBoolean("ordercreation-enabled", false)
    }
  }
}
