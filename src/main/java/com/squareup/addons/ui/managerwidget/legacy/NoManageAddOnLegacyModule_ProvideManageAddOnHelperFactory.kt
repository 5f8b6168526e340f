/*
 * A stateless Dagger factory for NoManageAddOnLegacyModule. get() yields the NoManageAddOnHelper
 * object, and create() returns this same factory object.
 */
package com.squareup.addons.ui.managerwidget.legacy

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoManageAddOnLegacyModule_ProvideManageAddOnHelperFactory : Factory<ManageAddOnHelper> {
  override fun `get`(): ManageAddOnHelper = provideManageAddOnHelper()

  @JvmStatic
  fun create(): NoManageAddOnLegacyModule_ProvideManageAddOnHelperFactory =
      NoManageAddOnLegacyModule_ProvideManageAddOnHelperFactory

  /**
   * The module result is null-checked, so a null fails with the given message.
   */
  @JvmStatic
  fun provideManageAddOnHelper(): ManageAddOnHelper =
      Preconditions.checkNotNull(
        NoManageAddOnLegacyModule.provideManageAddOnHelper(),
        "Cannot return null from a non-@Nullable @Provides method"
      )
}
