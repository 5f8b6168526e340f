/*
 * Pairs a row's display text with the callback to run when that row is chosen.
 */
package com.squareup.balance.onboarding.auth.kyb.entity.selectentity

import com.squareup.ui.model.resources.TextModel

internal data class RowData(
  val label: TextModel<CharSequence>,
  val onEntitySelected: () -> Unit,
)
