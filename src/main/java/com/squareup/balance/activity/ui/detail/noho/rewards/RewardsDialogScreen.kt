/*
 * Immutable rendering for the rewards dialog: preformatted money text, text models the dialog
 * evaluates against its Context, a link-visibility flag and two callbacks.
 */
package com.squareup.balance.activity.ui.detail.noho.rewards

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

public data class RewardsDialogScreen(
  val title: TextModel<CharSequence>,
  val amount: CharSequence,
  val instantDiscount: CharSequence,
  val total: CharSequence,
  val modifierDescription: TextModel<CharSequence>,
  val showDescriptionLink: Boolean,
  val onDismiss: () -> Unit,
  val onLinkTapped: () -> Unit
) : LayerRendering
