/*
 * Carries the Int values passed to the dialog builder for title, message and button labels, plus
 * the two button callbacks.
 */
package com.squareup.jail.ui

import com.squareup.workflow.pos.legacy.LayerRendering

data class SignOutConfirmationDialogScreen(
  val title: Int,
  val message: Int,
  val signOutActionTitle: Int,
  val cancelActionTitle: Int,
  val onClickSignOut: Function0<Unit>,
  val onClickCancel: Function0<Unit>
) : LayerRendering
