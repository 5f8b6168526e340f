/*
 * Wraps any rendering so it can be shown as a layer, unwrapping it through
 * AsLayerViewFactoryBinding for display; equality and hash code follow only the wrapped value.
 */
package com.squareup.container.inversion

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewFactory

class AsLayerRendering<W : Any>(
  val wrapped: W
) : LayerViewRendering<AsLayerRendering<*>>, Compatible {
  /**
   * The suffix gives the wrapper a key distinct from the bare wrapped rendering's key.
   */
  override val compatibilityKey: String = Compatible.keyFor(wrapped, "-AsLayerRendering")
  override val viewFactory: ViewFactory<AsLayerRendering<*>>
    get() = DecorativeViewFactory(
        AsLayerRendering::class,
        AsLayerViewFactoryBinding
    )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return (other as? AsLayerRendering<*>)?.wrapped == wrapped
  }

  override fun hashCode(): Int = wrapped.hashCode()
}
