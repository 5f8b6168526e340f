package com.squareup.navigationbar.employeemanagement

import com.squareup.ui.model.resources.TextModel

/**
 * A "Log in/out" button.
 */
internal data class LogInOutButton(
  val text: TextModel<CharSequence>,
  val onClick: () -> Unit,
)
