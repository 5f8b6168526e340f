package com.squareup.navigationbar.bar

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Show some buttons to let the user navigate around.
 *
 * @param employeeManagementButton A rendering to show the employee management badge.
 * @param shouldShowEmployeeManagementButton If this is true, show the employee management button.
 * @param items the items to display in this screen's navigation bar.
 * @param isOverviewDetail Indicates when the refreshed POS Overview Artboard is being shown in the
 *   detail pane _and_ list-detail is unavailable (compact screens).
 * @param isExtraLargeTablet Indicates if this render call is for an extra large digital signage
 * tablet device.
 */
data class NavigationBar(
  val items: List<NavigationBarItem>,
  val employeeManagementButton: Any? = null,
  val isOverviewDetail: Boolean? = null,
  val isExtraLargeTablet: Boolean,
  val shouldShowEmployeeManagementButton: Boolean
) : LayerRendering
