/*
 * Wraps layer renderings in legacy Screens keyed by their class, and casts a Screen's data back to
 * a rendering type. The key name is prefixed with the AndroidViewRendering or LayerDialogRendering
 * interface name when the class implements it.
 */
package com.squareup.workflow.pos.legacy

import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.LayerDialogRendering
import com.squareup.workflow1.ui.AndroidViewRendering
import kotlin.reflect.KClass

fun <ScreenT : LayerRendering> KClass<ScreenT>.asLegacyScreenKey(
  value: String = "",
  loggedName: String = ""
): Screen.Key<*, *> =
  Screen.Key<Any, Any>(
    when {
      // Checked first, so a class implementing both interfaces gets the AndroidViewRendering
      // prefix.
      AndroidViewRendering::class.java.isAssignableFrom(java) ->
        "${AndroidViewRendering::class.java.name}+${java.name}"
      LayerDialogRendering::class.java.isAssignableFrom(java) ->
        "${LayerDialogRendering::class.java.name}+${java.name}"
      else -> java.name
    },
    value
  ).apply { this.loggedName = loggedName }

fun <ScreenT : LayerRendering> ScreenT.asLegacyScreen(
  value: String = "",
  loggedName: String = this.loggedName
): Screen<*, *> =
  Screen(
    javaClass.kotlin.asLegacyScreenKey(value + renderingName, loggedName),
    this,
    WorkflowInput.disabled()
  )

inline fun <LayerT, reified ScreenT> Map<LayerT, Screen<*, *>>.getAndUnwrapAs(
  layer: LayerT
): ScreenT? {
  // Null only when the layer has no entry; data of another type throws ClassCastException.
  return get(layer)?.let { it.data as ScreenT }
}

fun <ScreenT : LayerRendering> Screen<*, *>.getUnwrapLayerRendering(): ScreenT =
  data as ScreenT

inline fun <reified T : LayerRendering> Screen<*, *>.unwrapAs(): T = data as T
