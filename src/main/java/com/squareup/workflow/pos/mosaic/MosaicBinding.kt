package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Build a mosaic view using workflow style bindings.
 *
 * @param hint passed on to [BasePosViewBuilder] along with the legacy screen key of [RenderingT].
 * @param decorateLocals builds the [Locals] of the mosaic root; by default only the base
 *   [MarketContext] is added via [withEntry].
 */
public inline fun <reified RenderingT : LayerRendering> mosaicBinding(
  hint: ScreenHint = ScreenHint(),
  @StyleRes themeResId: Int = com.squareup.noho.R.style.Theme_Noho,
  noinline decorateLocals: (Context, Locals) -> Locals = { _, _ ->
    Locals.EMPTY.withEntry(MarketContext.BASE)
  },
  noinline mosaicUpdate: MosaicBindingContext.(RenderingT, ViewEnvironment) -> Unit
): BasePosViewBuilder.Binding {
  // The legacy screen key comes from the RenderingT class, so each rendering type gets one
  // binding.
  return BasePosViewBuilder.bindViewBuilder(
    key = RenderingT::class.asLegacyScreenKey(),
    hint = hint
  ) { screens, contextForNewView, _, viewEnvironment ->

    // Apply the requested theme
    val contextWithTheme = ContextThemeWrapper(contextForNewView, themeResId)
    // A custom decorateLocals starts from Locals.EMPTY with the themed context, so it must add
    // MarketContext.BASE itself if it needs it.
    val mosaicRoot = Root(
      contextWithTheme,
      locals = decorateLocals(contextWithTheme, Locals.EMPTY)
    )

    // Every root built by mosaicBinding and the mosaicViewFactory below shares this id; only the
    // extension factory lets callers pick one.
    mosaicRoot.id = R.id.mosaic_binding_root

    // The mosaic Root is itself the view handed back to workflow.
    val rxView: View = mosaicRoot

    // Hook the view into the back handler dispatcher from the view environment.
    rxView.hookIntoPosBackHandlerDispatcher(
      viewEnvironment[PosBackHandlerDispatcherKey]
    )

    // Feed each rendering to the mosaic root until the view is detached.
    rxView.disposeOnDetach {
      // Each emission calls mosaicUpdate with the viewEnvironment captured when the view was
      // built, so later environment changes never reach it.
      screens.subscribe { rendering ->
        mosaicRoot.update { MosaicBindingContext(mosaicRoot, this).mosaicUpdate(rendering.data as RenderingT, viewEnvironment) }
      }
    }

    // Return the backing rx view for manipulation by workflow
    rxView
  }
}

/**
 * Builds a [ViewFactory] that shows [RenderingT] in a mosaic root themed with [themeResId].
 */
public inline fun <reified RenderingT : Any> mosaicViewFactory(
  @StyleRes themeResId: Int = com.squareup.noho.R.style.Theme_Noho,
  noinline mosaicUpdate: MosaicBindingContext.(RenderingT, ViewEnvironment) -> Unit
): ViewFactory<RenderingT> {
  // Renderings arrive through showRendering here instead of an rx stream, so no subscription needs
  // disposing on detach.
  return BuilderViewFactory(RenderingT::class) { initialRendering, initialViewEnvironment, context, _ ->

    // Apply the requested theme
    val contextWithTheme = ContextThemeWrapper(context, themeResId)
    // No decorateLocals hook here, so the locals always hold only MarketContext.BASE.
    val mosaicRoot = Root(contextWithTheme, locals = Locals.EMPTY.withEntry(MarketContext.BASE))

    mosaicRoot.id = R.id.mosaic_binding_root

    val rxView: View = mosaicRoot

    // Only the dispatcher from the initial environment is hooked; later environments do not rehook
    // it.
    rxView.hookIntoPosBackHandlerDispatcher(
      initialViewEnvironment[PosBackHandlerDispatcherKey]
    )

    // Unlike mosaicBinding, each call gets the latest rendering and environment.
    rxView.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
      mosaicRoot.update { MosaicBindingContext(mosaicRoot, this).mosaicUpdate(rendering, environment) }
    }

    rxView
  }
}

/**
 * Builds a [ViewFactory] for this [AndroidViewRendering] that shows it in a mosaic root with
 * id [rootId], themed with [themeResId].
 */
public inline fun <reified RenderingT : AndroidViewRendering<RenderingT>> AndroidViewRendering<RenderingT>.mosaicViewFactory(
  rootId: Int = R.id.mosaic_binding_root,
  @StyleRes themeResId: Int = com.squareup.noho.R.style.Theme_Noho,
  noinline mosaicUpdate: MosaicBindingContext.(ViewEnvironment) -> Unit
): ViewFactory<RenderingT> {
  // The rendering itself never reaches mosaicUpdate; it receives only the binding context and the
  // environment.
  return MosaicViewFactoryImpl(RenderingT::class, rootId, themeResId, mosaicUpdate)
}
