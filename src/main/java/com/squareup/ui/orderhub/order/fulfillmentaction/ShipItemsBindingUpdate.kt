/*
 * Turns one fixed screen into a Mosaic update callback. When invoked, it wraps the given UI model
 * context together with the root into a binding context. It then runs the update function on the
 * screen's data.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

class ShipItemsBindingUpdate(
  private val root: Root,
  private val mosaicUpdate: Function3<
    MosaicBindingContext, Any?, ViewEnvironment, Unit>,
  private val screen: Screen<*, *>,
  private val viewEnvironment: ViewEnvironment
) : (UiModelContext<Unit>) -> Unit {
  override fun invoke(uiModelContext: UiModelContext<Unit>) {
    mosaicUpdate(
      MosaicBindingContext(root, uiModelContext),
      screen.data,
      viewEnvironment
    )
  }

}
