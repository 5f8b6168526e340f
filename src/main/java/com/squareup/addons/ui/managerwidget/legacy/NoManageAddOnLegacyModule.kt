/*
 * A Dagger module that always provides the no-op Manage Add-On helper.
 */
package com.squareup.addons.ui.managerwidget.legacy

import dagger.Module
import dagger.Provides

@Module
object NoManageAddOnLegacyModule {
  @Provides fun provideManageAddOnHelper(): ManageAddOnHelper = NoManageAddOnHelper
}
