/*
 * A Dagger module that hands out the real Manage Add-On helper when USE_ADD_ONS is enabled, and
 * the no-op helper otherwise.
 */
package com.squareup.addons.ui.managerwidget.legacy

import com.squareup.settings.server.Features
import dagger.Module
import dagger.Provides

@Module
class ManageAddOnLegacyModule {
  @Provides fun provideManageAddOnHelper(
    features: Features,
    realHelper: RealManageAddOnHelper
  ): ManageAddOnHelper =
    if (features.isEnabled(Features.Feature.USE_ADD_ONS)) realHelper else NoManageAddOnHelper
}
