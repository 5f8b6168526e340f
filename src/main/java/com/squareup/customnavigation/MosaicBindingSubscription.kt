/*
 * Bridges an Rx stream of legacy screens to a mosaic root: calling invoke subscribes to the
 * stream, and each emitted screen's data goes to mosaicUpdate inside a root update.
 */
package com.squareup.customnavigation

import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes to [screens] and updates [root] with the data of each emitted screen. */
class MosaicBindingSubscription(
  private val screens: Observable<Screen<*, *>>,
  private val root: Root,
  private val mosaicUpdate: (MosaicBindingContext, Any, ViewEnvironment) -> Unit,
  private val viewEnvironment: ViewEnvironment
) : () -> Disposable {

  /**
   * The caller holds the returned Disposable, and disposing it stops further updates.
   */
  override fun invoke(): Disposable = screens.subscribe { screen ->
    root.update {
      // The context is built inside the update block so that it captures that update's receiver.
      val bindContext = MosaicBindingContext(root, this)
      mosaicUpdate(bindContext, screen.data, viewEnvironment)
    }
  }
}
