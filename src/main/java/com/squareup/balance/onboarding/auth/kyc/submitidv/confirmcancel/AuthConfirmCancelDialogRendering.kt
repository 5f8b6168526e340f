/*
 * Callbacks the confirm-cancel dialog calls for its leave button, its try-again button and
 * cancellation.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel

import com.squareup.workflow.pos.legacy.LayerRendering

internal class AuthConfirmCancelDialogRendering(
  val onCancelIdvFlow: () -> Unit,
  val onContinueIdvFlow: () -> Unit,
  val onCancelDialog: () -> Unit
) : LayerRendering
