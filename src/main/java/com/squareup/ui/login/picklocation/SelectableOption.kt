/*
 * One pickable entry: label, id, selection flag and selection callback.
 */
package com.squareup.ui.login.picklocation

data class SelectableOption(
  val title: String,
  val id: String,
  val isSelected: Boolean,
  val onSelected: () -> Unit,
)
