package com.squareup.checkout.v2.cart.servicecharge.entry.view

import com.squareup.checkout.v2.common.SignatureLayerRendering

data class PercentEntryRendering(
  val displayData: EntryDisplayData,
  val onBackPressed: () -> Unit,
  val onPercentUpdated: (String) -> Unit = {},
  val onGetPercentage: () -> String,
  val onSubmitClicked: () -> Unit
) : SignatureLayerRendering {
  // Only displayData feeds the signature, as for the amount entry rendering.
  override val contentSignature = displayData.hashCode()
}
