/*
 * Attaches a ViewEnvironment to a rendering so that, when shown, its entries are merged over the
 * parent's environment. withEnvironment wraps every non-dialog layer in UiContainerScreen and
 * keeps any OverviewDetailLayerRendering or AsLayerRendering wrapper outermost.
 * UiContainerScreenViewFactory unwraps the screen and shows root with the merged environment from
 * safeMerge.
 */
package com.squareup.container.inversion

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.Compatible
import com.squareup.workflow1.ui.DecorativeViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry

/**
 * A plain `+` would replace the parent's whole registry; this merge keeps the parent's factories
 * for keys the other registry lacks.
 */
private fun ViewEnvironment.safeMerge(other: ViewEnvironment): ViewEnvironment {
  // Need to merge view registries, do it safely
  val registry1: ViewRegistry = this[ViewRegistry]
  val registry2: ViewRegistry = other[ViewRegistry]

  // Factories from registry2 take precedence over those from registry1.
  val allKeys = registry1.keys + registry2.keys
  // For example, with registry1 holding A and B and registry2 holding B and C, the result takes A
  // from registry1 and B and C from registry2. The `!!` holds because a key missing from registry2
  // came from registry1.
  val mergedFactories = allKeys.asSequence()
      .map {
        registry2.getFactoryFor(it)
            ?: registry1.getFactoryFor(it)!!
      }
      .toList()
      .toTypedArray()
  val mergedViewRegistry = ViewRegistry(*mergedFactories)
  // The merged registry is added last, so it overrides the registry that `other` would otherwise
  // impose.
  return this + other + (ViewRegistry to mergedViewRegistry)
}

fun <T> Map<T, Screen<*, *>>.withEnvironment(
  viewEnvironment: ViewEnvironment
): Map<T, Screen<*, *>> {
  // Each screen's data is cast to LayerRendering, so data of any other type throws
  // ClassCastException.
  return mapValues { (which, legacyScreen) ->
    val rendering = legacyScreen.data as LayerRendering
    val uiContainerRendering = when (which) {
      // Dialog renderings are passed through unwrapped.
      PosLayering.DIALOG -> rendering
      else -> {
        // OverviewDetail renderings get each wrapped element wrapped individually. An existing
        // AsLayerRendering is unwrapped and rewrapped so it is never nested, and anything else
        // gains a new AsLayerRendering.
        when (rendering) {
          is OverviewDetailLayerRendering -> OverviewDetailLayerRendering(
              rendering.loggedName,
              rendering.wrapped.map { UiContainerScreen(it, viewEnvironment) }
          )

          is AsLayerRendering<*> -> AsLayerRendering(
              UiContainerScreen(rendering.wrapped, viewEnvironment)
          )
          else -> AsLayerRendering(UiContainerScreen(rendering, viewEnvironment))
        }
      }
    }
    // The map keys stay the same; only the values are rebuilt as legacy screens.
    uiContainerRendering.asLegacyScreen()
  }
}

/**
 * pairs.toMap() keeps the last value when the same key appears more than once.
 */
fun <T> Map<T, Screen<*, *>>.withEnvironment(
  vararg pairs: Pair<ViewEnvironmentKey<*>, Any>
): Map<T, Screen<*, *>> = withEnvironment(ViewEnvironment(pairs.toMap()))

/**
 * Shows [root] in the environment it is shown in with [viewEnvironment] merged over it: the
 * view registries are merged factory by factory (see [safeMerge]), the other keys replaced.
 */
class UiContainerScreen<out T : Any>(
  val root: T,
  val viewEnvironment: ViewEnvironment
) : AndroidViewRendering<UiContainerScreen<*>>, Compatible {
  /** A screen of another kind of root needs a new view. */
  override val compatibilityKey: String get() = Compatible.keyFor(root, "UiContainerScreen")

  override val viewFactory: ViewFactory<UiContainerScreen<*>> get() = UiContainerScreenViewFactory

  // The environment is part of equality, so a change to it alone makes the rendering unequal.
  override fun equals(other: Any?): Boolean = other is UiContainerScreen<*> &&
    other.root == root && other.viewEnvironment == viewEnvironment

  override fun hashCode(): Int = 31 * root.hashCode() + viewEnvironment.hashCode()

  override fun toString(): String = "UiContainerScreen($root)"
}

/**
 * The parent env is the receiver of safeMerge, so outer.viewEnvironment wins on conflicting keys.
 */
private object UiContainerScreenViewFactory : ViewFactory<UiContainerScreen<*>> by DecorativeViewFactory(
  UiContainerScreen::class,
  map = { outer: UiContainerScreen<*>, env: ViewEnvironment ->
    Pair<Any, ViewEnvironment>(outer.root, env.safeMerge(outer.viewEnvironment))
  }
)
