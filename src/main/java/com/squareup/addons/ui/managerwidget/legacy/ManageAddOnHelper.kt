package com.squareup.addons.ui.managerwidget.legacy

import android.view.View
import com.squareup.addons.model.AddOnIdentifier

/**
 * Helps the Manage Add-On workflow start from the legacy universe.
 */
interface ManageAddOnHelper {
  /** Ensure a running workflow for [addOn] and update [view]. */
  fun startHelping(
    addOn: AddOnIdentifier,
    view: View
  )

  /** Cancel a workflow and perform any necessary cleanup. */
  fun stopHelping()
}
