/*
 * Bundles the nested address rendering with the back and send callbacks the layout runner invokes.
 */
package com.squareup.balance.squarecard.activate.address.confirm

import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmCardAddressInfoRendering(
  val address: LayerRendering,
  val onBack: () -> Unit,
  val onSendAddress: () -> Unit
) : LayerRendering
