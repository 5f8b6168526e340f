/*
 * Defines the overflow menu actions for an add-on detail toolbar as a closed set of parcelable
 * variants that differ only by type and display name.
 */
package com.squareup.addons.ui.common.toolbar

import android.os.Parcelable
import com.squareup.common.toolbar.dialog.model.ActionStyle
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * Every variant uses the secondary style and is always enabled; these are not constructor
 * properties, so parcelizing writes only the name.
 */
sealed class AddOnDetailToolbarOverflowAction : ToolbarDialogAction, Parcelable {
  override val style: ActionStyle = ActionStyle.SECONDARY_ACTION
  override val isEnabled: Boolean = true

  @Parcelize
  data class Settings(override val name: TextModel<String>) : AddOnDetailToolbarOverflowAction()

  @Parcelize
  data class Upgrade(override val name: TextModel<String>) : AddOnDetailToolbarOverflowAction()

  @Parcelize
  data class ManagePlan(override val name: TextModel<String>): AddOnDetailToolbarOverflowAction()

  @Parcelize
  data class Remove(override val name: TextModel<String>) : AddOnDetailToolbarOverflowAction()
}
