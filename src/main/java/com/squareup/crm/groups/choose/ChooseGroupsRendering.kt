package com.squareup.crm.groups.choose

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The merchant's groups, each checked when the customer is in it; [onCreateGroup] starts a new
 * group and [onClose] leaves the list.
 */
data class ChooseGroupsRendering(
  val rows: List<RowData>,
  val onCreateGroup: () -> Unit,
  val onClose: () -> Unit
) : LayerRendering {

  /** One group: its [name], whether the customer is in it, and [onClick] to toggle that. */
  data class RowData(
    val name: String,
    val isChecked: Boolean,
    val onClick: () -> Unit
  )
}
