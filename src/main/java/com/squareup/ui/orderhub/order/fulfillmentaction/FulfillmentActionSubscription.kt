/*
 * Subscribes to a stream of screens and re-renders a Mosaic root from each screen's data through
 * the supplied update function. The returned Disposable ends the subscription.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class FulfillmentActionSubscription(
  private val screens: Observable<Screen<*, *>>,
  private val root: Root,
  private val mosaicUpdate: Function3<
    MosaicBindingContext, Any?, ViewEnvironment, Unit>,
  private val viewEnvironment: ViewEnvironment
) : () -> Disposable {
  // Updates the mosaic root with each emitted screen.
  override fun invoke(): Disposable = screens.subscribe {
    // Each emission builds a fresh binding context from the root and the current update scope, and
    // passes along the screen's untyped data.
    root.update {
      mosaicUpdate(MosaicBindingContext(root, this), it.data, viewEnvironment)
    }
  }
}
