/*
 * Holds the callback the success dialog runs when the user is done.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.workflow.pos.legacy.LayerRendering

data class CancelStoredBalanceSuccessDialogScreen(
  val onDone: () -> Unit
) : LayerRendering
