// Stand-in for the workflow UI library (com.squareup.workflow1.ui): Compatible, how renderings
// say whether one view can show both, and Named, a rendering made distinct by a name.
package com.squareup.workflow1.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * A rendering that a view can be updated to from another only when both have the same
 * [compatibilityKey] (as well as the same class).
 */
interface Compatible {
  val compatibilityKey: String

  companion object {
    /** A key for [value]: its class (and own key, if it is [Compatible]) and [name]. */
    fun keyFor(value: Any, name: String = ""): String =
      ((value as? Compatible)?.compatibilityKey ?: value::class.java.name) +
        if (name.isEmpty()) "" else "+$name"
  }
}

/** Whether a view showing [me] can be updated to show [you]. */
fun compatible(me: Any, you: Any): Boolean = when {
  me::class != you::class -> false
  me !is Compatible -> true
  else -> me.compatibilityKey == (you as Compatible).compatibilityKey
}

/** [wrapped], made distinct from other renderings of its type by [name]. */
data class Named<W : Any>(
  val wrapped: W,
  val name: String
) : Compatible {
  init {
    require(name.isNotBlank()) { "name must not be blank." }
  }

  override val compatibilityKey: String = Compatible.keyFor(wrapped, "Named($name)")

  override fun toString(): String = "${super.toString()}: $compatibilityKey"
}

/** Shows a [Named] rendering in the view of its [Named.wrapped] rendering. */
internal object NamedViewFactory : ViewFactory<Named<*>> {
  override val type: KClass<Named<*>> = Named::class

  override fun buildView(
    initialRendering: Named<*>,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = initialViewEnvironment[ViewRegistry]
    .buildView(initialRendering.wrapped, initialViewEnvironment, contextForNewView, container)
    .also { view ->
      val showWrapped = view.getShowRendering<Any>()!!
      val wrappedStarter = view.starter
      view.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
        showWrapped(rendering.wrapped, environment)
      }
      view.starter = wrappedStarter
    }
}
