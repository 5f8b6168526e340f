/*
 * Builds a themed Mosaic root view for a workflow rendering and keeps it in step with later
 * renderings. The root gets a theme-wrapped context and Market locals, and joins the POS
 * back-handler dispatcher taken from the initial environment. Each new rendering and environment
 * is then applied through root.update, using the supplied mosaicUpdate block.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.workflow.pos.mosaic.R
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Creates views for [DisplayActivitiesListChildMarketViewFactory], applying the theme and the base
 * MarketContext to the mosaic root.
 */
internal class ThemedMosaicViewFactory<RenderingT : Any>(
  @StyleRes private val themeResId: Int,
  private val mosaicUpdate: UiModelContext<Unit>.(RenderingT, ViewEnvironment) -> Unit
) : (RenderingT, ViewEnvironment, Context, ViewGroup?) -> View {
  override fun invoke(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {
    // Wraps the caller's context so the root and its content resolve theme attributes from
    // themeResId rather than from the container's theme.
    val themeContext = ContextThemeWrapper(contextForNewView, themeResId)
    val root = Root(
      themeContext,
      locals = Locals.EMPTY.withEntry(MarketContext.BASE)
    ).apply {
      id = R.id.mosaic_binding_root
    }

    root.apply { hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey]) }
    // Each shown rendering rebuilds the Mosaic content through root.update, using that rendering's
    // own environment rather than the initial one.
    root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnvironment ->
      root.update { mosaicUpdate(rendering, viewEnvironment) }
    }

    return root
  }
}
