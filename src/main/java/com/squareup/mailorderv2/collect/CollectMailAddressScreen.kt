/*
 * Screen data that pairs an address-entry layer and its settings with editable name and phone
 * fields, the warning to show, and callbacks for done and back.
 */
package com.squareup.mailorderv2.collect

import com.squareup.mailorderv2.AddressScreenConfiguration
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.text.WorkflowEditableText

/**
 * Is itself a LayerRendering while wrapping another layer in addressScreen.
 */
data class CollectMailAddressScreen(
  val addressScreen: LayerRendering,
  val addressScreenConfiguration: AddressScreenConfiguration,
  val nameRendering: WorkflowEditableText,
  val warningToDisplay: WarningToDisplay,
  val phoneRendering: WorkflowEditableText,
  val onDoneClicked: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering
