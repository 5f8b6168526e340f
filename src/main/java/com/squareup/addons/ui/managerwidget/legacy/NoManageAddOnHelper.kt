/*
 * A helper that ignores both calls. The modules supply it when add-ons are turned off.
 */
package com.squareup.addons.ui.managerwidget.legacy

import android.view.View
import com.squareup.addons.model.AddOnIdentifier

object NoManageAddOnHelper : ManageAddOnHelper {
  override fun startHelping(
    addOn: AddOnIdentifier,
    view: View
  ) = Unit

  override fun stopHelping() = Unit
}
