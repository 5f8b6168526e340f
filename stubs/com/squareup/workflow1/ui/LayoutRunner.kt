// Stand-in for the workflow UI library (com.squareup.workflow1.ui): LayoutRunner, which shows each
// rendering in a view built from a layout or a view binding, and its factory builders.
package com.squareup.workflow1.ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/** Shows a rendering in a view: called with each rendering bound to the view. */
fun interface LayoutRunner<RenderingT : Any> {
  fun showRendering(
    rendering: RenderingT,
    viewEnvironment: ViewEnvironment
  )

  companion object {
    /** A factory that inflates [bindingInflater]'s binding and shows renderings with a runner. */
    inline fun <BindingT : ViewBinding, reified RenderingT : Any> bind(
      noinline bindingInflater: ViewBindingInflater<BindingT>,
      noinline constructor: (BindingT) -> LayoutRunner<RenderingT>
    ): ViewFactory<RenderingT> = ViewBindingViewFactory(RenderingT::class, bindingInflater, constructor)

    /** A factory that inflates [bindingInflater]'s binding and shows renderings with [showRendering]. */
    inline fun <BindingT : ViewBinding, reified RenderingT : Any> bind(
      noinline bindingInflater: ViewBindingInflater<BindingT>,
      crossinline showRendering: BindingT.(RenderingT, ViewEnvironment) -> Unit
    ): ViewFactory<RenderingT> = bind(bindingInflater) { binding ->
      object : LayoutRunner<RenderingT> {
        override fun showRendering(rendering: RenderingT, viewEnvironment: ViewEnvironment) =
          binding.showRendering(rendering, viewEnvironment)
      }
    }

    /** A factory that inflates [layoutId] and shows renderings with the runner made for the view. */
    inline fun <reified RenderingT : Any> bind(
      @LayoutRes layoutId: Int,
      noinline constructor: (View) -> LayoutRunner<RenderingT>
    ): ViewFactory<RenderingT> = LayoutRunnerViewFactory(RenderingT::class, layoutId, constructor)

    /** A factory that inflates [layoutId] and shows nothing of its renderings. */
    inline fun <reified RenderingT : Any> bindNoRunner(
      @LayoutRes layoutId: Int
    ): ViewFactory<RenderingT> = bind(layoutId) {
      object : LayoutRunner<RenderingT> {
        override fun showRendering(rendering: RenderingT, viewEnvironment: ViewEnvironment) = Unit
      }
    }
  }
}
