package com.squareup.address.workflow

import com.squareup.address.Address
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * The address form for [AddressProps]: each edit is output as the whole new [Address], which the
 * parent passes back in the props.
 */
interface AddressWorkflow : Workflow<AddressProps, Address, AddressWorkflow.Rendering> {
  /** The form ([body]) and the picker it has open, if any ([dialog]). */
  data class Rendering(
    val body: LayerRendering,
    val dialog: LayerRendering? = null
  )
}
