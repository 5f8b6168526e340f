/*
 * A Dagger Factory for ManageAddOnLegacyModule.provideManageAddOnHelper. Each get() pulls Features
 * and RealManageAddOnHelper from their providers and passes them through the module method.
 */
package com.squareup.addons.ui.managerwidget.legacy

import com.squareup.settings.server.Features
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ManageAddOnLegacyModule_ProvideManageAddOnHelperFactory(
  private val module: ManageAddOnLegacyModule,
  private val features: Provider<Features>,
  private val realHelper: Provider<RealManageAddOnHelper>
) : Factory<ManageAddOnHelper> {
  /**
   * Both providers are resolved before the flag is checked, so a RealManageAddOnHelper is obtained
   * even when the no-op helper is returned.
   */
  override fun `get`(): ManageAddOnHelper =
      provideManageAddOnHelper(module, features.`get`(), realHelper.`get`())

  companion object {
    @JvmStatic
    fun create(
      module: ManageAddOnLegacyModule,
      features: Provider<Features>,
      realHelper: Provider<RealManageAddOnHelper>
    ): ManageAddOnLegacyModule_ProvideManageAddOnHelperFactory =
        ManageAddOnLegacyModule_ProvideManageAddOnHelperFactory(module, features, realHelper)

    // The module call is wrapped in a null check, so a null result fails here with the given
    // message instead of being returned.
    @JvmStatic
    fun provideManageAddOnHelper(
      module: ManageAddOnLegacyModule,
      features: Features,
      realHelper: RealManageAddOnHelper
    ): ManageAddOnHelper =
        Preconditions.checkNotNull(
          module.provideManageAddOnHelper(features, realHelper),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
