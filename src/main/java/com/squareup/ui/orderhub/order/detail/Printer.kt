/*
 * Identifies a printer by a string id and gives it a displayable name.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TextModel

data class Printer(
  val id: String,
  val name: TextModel<CharSequence>
)
