/*
 * Models the main-layer rendering for managing an add-on, carrying its installation info and click
 * callbacks, and recovers that rendering from a layered screen map.
 */
package com.squareup.addons.ui.managerwidget.workflow

import com.squareup.addons.ui.managerwidget.model.InstallationInfo
import com.squareup.addons.ui.managerwidget.model.SubscriptionAction
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.MainAndModal.MAIN
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen

data class ManageAddOnMainRendering (
  val installationInfo: InstallationInfo,
  val onSubscriptionActionClicked: (action: SubscriptionAction) -> Unit,
  val onViewAddOnDetailsClicked: () -> Unit,
  val onRemoveAddOnClicked: () -> Unit
) : LayerRendering

/**
 * getValue throws when MAIN is absent, and the cast throws if the MAIN screen's data is some other
 * rendering type.
 */
fun Map<MainAndModal, Screen<*, *>>.mainLayerAsUnderlyingType(): ManageAddOnMainRendering =
  getValue(MAIN).data as ManageAddOnMainRendering
