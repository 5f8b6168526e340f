package com.squareup.balance.onboarding.auth.common

import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import org.threeten.bp.LocalDate

/**
 * Props for the date picker.
 *
 * @property label The label to show above the date field.
 */
data class DatePickerProps(
  val label: TextModel<CharSequence> = ResourceString(R.string.auth_square_card_owner_birthdate_label),
  val date: LocalDate?
)
