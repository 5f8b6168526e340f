package com.squareup.configure.item.resource

import com.squareup.ui.model.resources.TextModel

/** A radio row of the resource list: [onSelected] assigns the resource with [token]. */
data class ResourceRowModel(
  val name: TextModel<CharSequence>,
  val isSelected: Boolean,
  val token: String,
  val onSelected: () -> Unit
)
