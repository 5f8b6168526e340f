/*
 * Copies the device's current master-detail flag into hub state each time it runs, overwriting any
 * earlier value whether or not it changed.
 */
package com.squareup.ui.orderhub

import com.squareup.util.DeviceScreenSizeInfo
import com.squareup.workflow1.WorkflowAction

internal class MasterDetailUpdater(private val info: DeviceScreenSizeInfo) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		updater.state = updater.state.copy(masterDetail = info.isMasterDetail)
	}

}
