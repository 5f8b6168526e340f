/*
 * Screen model: a spinner flag, plus callbacks to submit a password or cancel.
 */
package com.squareup.banklinking.checkpassword

import com.squareup.workflow.pos.legacy.LayerRendering

data class CheckPasswordScreen(
  val showSpinner: Boolean,
  val onCheckPassword: (password: String) -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
