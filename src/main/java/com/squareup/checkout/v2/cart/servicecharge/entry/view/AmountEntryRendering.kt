/*
 * Pairs amount entry display data with callbacks; the content signature hashes only the display
 * data and ignores every callback.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.common.SignatureLayerRendering

data class AmountEntryRendering(
  val displayData: EntryDisplayData,
  val onBackPressed: () -> Unit,
  val onAmountUpdated: (Long) -> Unit = {},
  val onGetAmount: () -> Long,
  val onSubmitClicked: () -> Unit
) : SignatureLayerRendering {
  override val contentSignature = displayData.hashCode()
}
