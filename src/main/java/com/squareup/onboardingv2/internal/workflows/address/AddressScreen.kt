/*
 * Layers an optional district picker popover over the address form body; a null popover leaves
 * only the body.
 */
package com.squareup.onboardingv2.internal.workflows.address

import com.squareup.workflow.pos.legacy.LayerRendering

data class AddressScreen(
  val body: AddressBodyScreen,
  val popover: AdministrativeDistrictPickerPopoverScreen? = null
) : LayerRendering
