/*
 * Holds the data for one selectable row: texts, enabled flag, click callback and stable id.
 */
package com.squareup.authenticator.locationswitching.ui.component

import com.squareup.ui.model.resources.TextModel

internal data class SelectableRowModel(
  val title: TextModel<String>,
  val subtitle: TextModel<String>?,
  val isEnabled: Boolean,
  val onClick: () -> Unit,
  val stableId: Long,
)
