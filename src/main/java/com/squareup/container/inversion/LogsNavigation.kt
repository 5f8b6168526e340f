package com.squareup.container.inversion

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory

/**
 * Wraps around its contents so that navigation to them is logged when their view is attached.
 */
public class LogsNavigation<W : Any>(val wrapped: W) : AndroidViewRendering<LogsNavigation<*>>,
  Compatible {
  override val viewFactory: DecorativeViewFactory<LogsNavigation<*>, Any> = DecorativeViewFactory(
    type = LogsNavigation::class,
    map = { it.wrapped },
    viewStarter = { view, doStart ->
      doStart()
      view.logNavigationOnAttach(wrapped)
    }
  )

  /**
   * The suffix keeps this key distinct from the wrapped rendering's own key.
   */
  override val compatibilityKey: String = Compatible.keyFor(wrapped, "-LogsNavigation")

  /**
   * Equality and hash depend only on wrapped, so wrappers of equal content compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return (other as? LogsNavigation<*>)?.wrapped == wrapped
  }

  override fun hashCode(): Int {
    return wrapped.hashCode()
  }
}
