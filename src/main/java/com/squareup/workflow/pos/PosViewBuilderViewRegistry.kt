package com.squareup.workflow.pos

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.workflow.legacy.WorkflowInput
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.bindShowRendering
import io.reactivex.subjects.BehaviorSubject
import kotlin.reflect.KClass

/**
 * A [ViewRegistry] holding a view factory for each [LayerRendering] class named by this builder's
 * [keys][PosViewBuilder.keys] (the keys made by `asLegacyScreenKey`; a key naming no loadable
 * [LayerRendering] class is left out). Each view is built by this builder from a stream of legacy
 * [Screen]s under the builder's key, and each later rendering shown in the view goes down that
 * stream.
 */
fun PosViewBuilder.asViewRegistry(): ViewRegistry =
  ViewRegistry(
    *keys.mapNotNull { key ->
      key.layerRenderingClassOrNull()?.let { LegacyKeyViewFactory(this, key, it) }
    }.toTypedArray()
  )

private fun Screen.Key<*, *>.layerRenderingClassOrNull(): KClass<LayerRendering>? {
  // asLegacyScreenKey prefixes some class names with "<interface class name>+".
  val className = typeName.substringAfter('+')
  val type = try {
    Class.forName(className)
  } catch (e: ClassNotFoundException) {
    return null
  }
  @Suppress("UNCHECKED_CAST")
  return if (LayerRendering::class.java.isAssignableFrom(type)) {
    (type as Class<LayerRendering>).kotlin
  } else {
    null
  }
}

private class LegacyKeyViewFactory(
  private val builder: PosViewBuilder,
  private val key: Screen.Key<*, *>,
  override val type: KClass<LayerRendering>
) : ViewFactory<LayerRendering> {
  override fun buildView(
    initialRendering: LayerRendering,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    val screens = BehaviorSubject.createDefault(initialRendering.toScreen())
    val view = checkNotNull(
      builder.buildView(key, screens, container, contextForNewView, initialViewEnvironment)
    ) { "$builder builds no view for $key" }
    view.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
      screens.onNext(rendering.toScreen())
    }
    return view
  }

  @Suppress("UNCHECKED_CAST")
  private fun LayerRendering.toScreen(): Screen<*, *> =
    Screen(key as Screen.Key<Any, Any>, this, WorkflowInput.disabled())
}
