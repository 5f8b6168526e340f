// Stand-in for the workflow UI library (com.squareup.workflow1.ui): ViewRegistry, the view
// factories by rendering type, and buildView, which builds the view of any rendering.
package com.squareup.workflow1.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow1.ui.backstack.BackStackContainer
import com.squareup.workflow1.ui.backstack.BackStackScreen
import kotlin.reflect.KClass

/** The [ViewFactory] of each rendering type it knows ([keys]). */
interface ViewRegistry {
  val keys: Set<KClass<*>>

  fun <RenderingT : Any> getFactoryFor(renderingType: KClass<out RenderingT>): ViewFactory<RenderingT>?

  /** Read from a [ViewEnvironment]; with none given, an empty registry. */
  companion object : ViewEnvironmentKey<ViewRegistry>(ViewRegistry::class) {
    override val default: ViewRegistry get() = ViewRegistry()
  }
}

/** A registry of [bindings]; two for one type are an error. */
fun ViewRegistry(vararg bindings: ViewFactory<*>): ViewRegistry =
  TypedViewRegistry(bindings.associateBy { it.type }.also { map ->
    require(map.size == bindings.size) {
      "${bindings.map { it.type }} must not have duplicate entries."
    }
  })

/** A registry of all the factories of [registries]; a type in two of them is an error. */
fun ViewRegistry(vararg registries: ViewRegistry): ViewRegistry =
  registries.fold(ViewRegistry()) { sum, registry -> sum + registry }

/** An empty registry. */
fun ViewRegistry(): ViewRegistry = TypedViewRegistry(emptyMap())

operator fun ViewRegistry.plus(binding: ViewFactory<*>): ViewRegistry = this + ViewRegistry(binding)

operator fun ViewRegistry.plus(other: ViewRegistry): ViewRegistry {
  val duplicates = keys.intersect(other.keys)
  require(duplicates.isEmpty()) { "Must not have duplicate entries: $duplicates." }
  val all = (keys + other.keys).associateWith { type ->
    (getFactoryFor(type) ?: other.getFactoryFor(type))!!
  }
  return TypedViewRegistry(all)
}

private class TypedViewRegistry(
  private val bindings: Map<KClass<*>, ViewFactory<*>>
) : ViewRegistry {
  override val keys: Set<KClass<*>> get() = bindings.keys

  @Suppress("UNCHECKED_CAST")
  override fun <RenderingT : Any> getFactoryFor(
    renderingType: KClass<out RenderingT>
  ): ViewFactory<RenderingT>? = bindings[renderingType] as ViewFactory<RenderingT>?

  override fun toString(): String = "ViewRegistry(${bindings.keys})"
}

/**
 * Builds the view of [initialRendering] with the factory registered for its type, or else the one
 * it names ([AndroidViewRendering]), or else the built-in one of [Named] and [BackStackScreen].
 * The view is bound to the rendering and must still be [start]ed.
 */
fun <RenderingT : Any> ViewRegistry.buildView(
  initialRendering: RenderingT,
  initialViewEnvironment: ViewEnvironment,
  contextForNewView: Context,
  container: ViewGroup? = null
): View {
  @Suppress("UNCHECKED_CAST")
  val factory: ViewFactory<RenderingT> = getFactoryFor(initialRendering::class)
    ?: (initialRendering as? AndroidViewRendering<*>)?.viewFactory as ViewFactory<RenderingT>?
    ?: (initialRendering as? Named<*>)?.let { NamedViewFactory as ViewFactory<RenderingT> }
    ?: (initialRendering as? BackStackScreen<*>)?.let { BackStackContainer as ViewFactory<RenderingT> }
    ?: throw IllegalArgumentException(
      "A ViewFactory should have been registered to display $initialRendering, " +
        "or that class should implement AndroidViewRendering."
    )
  return factory.buildView(initialRendering, initialViewEnvironment, contextForNewView, container)
    .also { view ->
      checkNotNull(view.workflowViewStateOrNull) {
        "View.bindShowRendering should have been called for $view, typically by the " +
          "ViewFactory that created it."
      }
    }
}
