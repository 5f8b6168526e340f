package com.squareup.balance.onboarding.auth.kyb

import com.squareup.ui.model.resources.TextModel

/**
 * Data model for defining the fields of a row within a KYB radio row option
 */
data class KybRadioOptionRow(
  val label: TextModel<CharSequence>,
  val description: TextModel<CharSequence>? = null,
  val isChecked: Boolean = false,
  val onRowSelected: (Boolean) -> Unit
)
