/*
 * Creates the view for a rendering. It wraps the given context in a theme, builds a mosaic Root
 * with the base market context, and hooks the root into the back handler dispatcher taken from the
 * environment. It then binds the root so the initial rendering and each later one are passed to
 * mosaicUpdate inside root.update.
 */
package com.squareup.projects

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.R
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Builds a [Root] themed with [themeResId] that shows each rendering through [mosaicUpdate].
 */
public class MosaicViewFactory(
  private val themeResId: Int,
  private val mosaicUpdate: (MosaicBindingContext, Any, ViewEnvironment) -> Unit,
) : (Any, ViewEnvironment, Context, ViewGroup?) -> View {
  override fun invoke(
    initialRendering: Any,
    initialViewEnvironment: ViewEnvironment,
    context: Context,
    container: ViewGroup?
  ): View {
    // The wrapper overlays themeResId on the caller's context, and the root is built from it.
    val wrappedContext = ContextThemeWrapper(context, themeResId)

    val rootView = Root(
      context = wrappedContext,
      locals = Locals.EMPTY.withEntry(MarketContext.BASE)
    ).apply {
      // Every root made by this factory gets this same fixed id.
      id = R.id.mosaic_binding_root
    }

    // The dispatcher is read only from the initial environment, not from the environments of later
    // renderings.
    rootView.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])

    rootView.bindShowRendering(
      initialRendering,
      initialViewEnvironment,
      MosaicRenderingBinding(
        root = rootView,
        mosaicUpdate = mosaicUpdate,
      )
    )

    return rootView as View
  }
}
