/*
 * Rendering for the unverified-address screen: contact, texts, and the callbacks its buttons and
 * back navigation call.
 */
package com.squareup.mailorderv2.confirmunverified

import com.squareup.mailorderv2.ConfirmUnverifiedAddressConfiguration
import com.squareup.mailorderv2.ContactInfo
import com.squareup.workflow.pos.legacy.LayerRendering

data class ConfirmUnverifiedAddressScreen(
  val contactInfo: ContactInfo,
  val configuration: ConfirmUnverifiedAddressConfiguration,
  val onBack: () -> Unit,
  val onConfirmUnverifiedAddress: () -> Unit
) : LayerRendering
