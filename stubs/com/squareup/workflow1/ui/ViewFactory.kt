// Stand-in for the workflow UI library (com.squareup.workflow1.ui): ViewFactory, which builds the
// view of one type of rendering, and the kinds of factory the code uses.
package com.squareup.workflow1.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Builds views for renderings of [type]. A view it builds has its rendering bound with
 * [bindShowRendering], so that later renderings can be shown in it with [showRendering].
 */
interface ViewFactory<in RenderingT : Any> {
  val type: KClass<in RenderingT>

  fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup? = null
  ): View
}

/** A rendering that names its own [viewFactory], used when no registry entry is found for it. */
interface AndroidViewRendering<RenderingT : AndroidViewRendering<RenderingT>> {
  val viewFactory: ViewFactory<RenderingT>
}

/** A factory whose views are made by [viewConstructor], which must bind them. */
class BuilderViewFactory<RenderingT : Any>(
  override val type: KClass<RenderingT>,
  private val viewConstructor: (
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ) -> View
) : ViewFactory<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = viewConstructor(initialRendering, initialViewEnvironment, contextForNewView, container)
}

/** The static `inflate(LayoutInflater, ViewGroup?, Boolean)` of a view binding class. */
typealias ViewBindingInflater<BindingT> = (LayoutInflater, ViewGroup?, Boolean) -> BindingT

/** A factory that inflates [layoutId] and shows each rendering with the [LayoutRunner] made for it. */
class LayoutRunnerViewFactory<RenderingT : Any>(
  override val type: KClass<RenderingT>,
  @LayoutRes private val layoutId: Int,
  private val runnerConstructor: (View) -> LayoutRunner<RenderingT>
) : ViewFactory<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = LayoutInflater.from(contextForNewView).cloneInContext(contextForNewView)
    .inflate(layoutId, container, false)
    .also { view ->
      val runner = runnerConstructor(view)
      view.bindShowRendering(initialRendering, initialViewEnvironment, runner::showRendering)
    }
}

/** A factory that inflates a view binding and shows each rendering with its [LayoutRunner]. */
class ViewBindingViewFactory<BindingT : ViewBinding, RenderingT : Any>(
  override val type: KClass<RenderingT>,
  private val bindingInflater: ViewBindingInflater<BindingT>,
  private val runnerConstructor: (BindingT) -> LayoutRunner<RenderingT>
) : ViewFactory<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View = bindingInflater(
    LayoutInflater.from(contextForNewView).cloneInContext(contextForNewView), container, false
  ).let { binding ->
    val runner = runnerConstructor(binding)
    binding.root.also {
      it.bindShowRendering(initialRendering, initialViewEnvironment, runner::showRendering)
    }
  }
}

/**
 * A factory for a rendering that wraps another: it builds the view of the inner rendering that
 * [map] gives (with the environment it gives), and shows each outer rendering through it.
 * [viewStarter] runs when the view is started, around the inner view's own start.
 */
class DecorativeViewFactory<OuterT : Any, InnerT : Any>(
  override val type: KClass<OuterT>,
  private val map: (OuterT, ViewEnvironment) -> Pair<InnerT, ViewEnvironment>,
  private val viewStarter: ViewStarter? = null,
  private val doShowRendering: (
    view: View,
    innerShowRendering: ViewShowRendering<InnerT>,
    outerRendering: OuterT,
    env: ViewEnvironment
  ) -> Unit = { _, innerShowRendering, outerRendering, viewEnvironment ->
    val (innerRendering, processedEnv) = map(outerRendering, viewEnvironment)
    innerShowRendering(innerRendering, processedEnv)
  }
) : ViewFactory<OuterT> {

  constructor(
    type: KClass<OuterT>,
    map: (OuterT) -> InnerT,
    viewStarter: ViewStarter? = null,
    doShowRendering: (
      view: View,
      innerShowRendering: ViewShowRendering<InnerT>,
      outerRendering: OuterT,
      env: ViewEnvironment
    ) -> Unit = { _, innerShowRendering, outerRendering, viewEnvironment ->
      innerShowRendering(map(outerRendering), viewEnvironment)
    }
  ) : this(
    type,
    map = { outer, viewEnvironment -> Pair(map(outer), viewEnvironment) },
    viewStarter = viewStarter,
    doShowRendering = doShowRendering
  )

  override fun buildView(
    initialRendering: OuterT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    val (innerInitialRendering, processedInitialEnv) = map(initialRendering, initialViewEnvironment)
    return processedInitialEnv[ViewRegistry]
      .buildView(innerInitialRendering, processedInitialEnv, contextForNewView, container)
      .also { view ->
        val innerShowRendering: ViewShowRendering<InnerT> = view.getShowRendering()!!
        val innerStarter = view.starter
        view.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, env ->
          doShowRendering(view, innerShowRendering, rendering, env)
        }
        view.starter = if (viewStarter == null) innerStarter else { startingView, doStart ->
          viewStarter.invoke(startingView) { innerStarter(startingView, doStart) }
        }
      }
  }
}
