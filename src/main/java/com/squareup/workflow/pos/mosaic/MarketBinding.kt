package com.squareup.workflow.pos.mosaic

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.withEntry
import com.squareup.util.SystemDensityCorrector
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder.Companion.wrapContextForNewView
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Creates a view binding for [RenderingT] that renders it with Mosaic into a Market-themed
 * root view.
 *
 * @param hint The initial hint for this binding; it is forced to use Market design via
 * [forceMarketDesign].
 * @param useTrueDensityOnX2 Additionally wraps the context of new views with the
 * [SystemDensityCorrector].
 * @param themeResId The theme new views are wrapped in.
 * @param mosaicUpdate Called on the binding context with each new rendering to update the Mosaic
 * root.
 */
inline fun <reified RenderingT : MarketScreen> marketBinding(
  hint: ScreenHint = ScreenHint(),
  useTrueDensityOnX2: Boolean = false,
  themeResId: Int = com.squareup.noho.R.style.Theme_Noho,
  crossinline mosaicUpdate: MosaicBindingContext.(RenderingT, ViewEnvironment) -> Unit
): BasePosViewBuilder.Binding {
  val adjustedHint = hint.forceMarketDesign()
  val binding = BasePosViewBuilder.bindViewBuilder(
      RenderingT::class.asLegacyScreenKey(),
      adjustedHint
    ) { screens, firstViewContext, _, initialEnvironment ->
      val x2DecoratedContext =
        ContextThemeWrapper(firstViewContext, themeResId)
      // Locals start empty, so the Mosaic root sees only the base Market context.
      val locals = addMarketContext(x2DecoratedContext, Locals.EMPTY)
      val mosaicRoot = Root(x2DecoratedContext, locals = locals)
          .apply { id = R.id.mosaic_binding_root }

      val bindingRoot = mosaicRoot.apply {
        val backhandlerDispatcher = initialEnvironment[PosBackHandlerDispatcherKey]
        // The back handler is hooked once, from the environment given when the view was built.
        hookIntoPosBackHandlerDispatcher(backhandlerDispatcher)
      }
      // The subscription is disposed when the root detaches, so no updates reach a detached view.
      bindingRoot.disposeOnDetach {
        // Renders each new screen into the Mosaic root.
        screens.subscribe { screen ->
          bindingRoot.update {
            // RenderingT is reified, so screen data of another type throws ClassCastException
            // here. Each update gets the build-time environment, not a later one.
            mosaicUpdate(MosaicBindingContext(bindingRoot, this), screen.data as RenderingT, initialEnvironment)
          }
        }
      }
      bindingRoot
    }

  // Density correction is applied only with the flag; otherwise the binding is returned unchanged.
  return if (useTrueDensityOnX2) binding.wrapContextForNewView(
      SystemDensityCorrector::wrap
  ) else binding
}

/**
 * Like [marketBinding], but always wraps the context of new views for X2 Hodor devices.
 */
inline fun <reified RenderingT : MarketScreen> marketX2HodorBinding(
  hint: ScreenHint = ScreenHint(),
  crossinline mosaicUpdate: (
    MosaicBindingContext,
    RenderingT,
    ViewEnvironment
  ) -> Unit
): BasePosViewBuilder.Binding {
  val adjustedHint = hint.forceMarketDesign()
  val binding = BasePosViewBuilder.bindViewBuilder(
      RenderingT::class.asLegacyScreenKey(),
      adjustedHint
    ) { screens, firstViewContext, _, initialEnvironment ->
      val x2DecoratedContext =
        ContextThemeWrapper(firstViewContext, com.squareup.noho.R.style.Theme_Noho)
      val locals = addMarketContext(x2DecoratedContext, Locals.EMPTY)
      val mosaicRoot = Root(x2DecoratedContext, locals = locals)
          .apply { id = R.id.mosaic_binding_root }

      val bindingRoot = mosaicRoot.apply {
        val backhandlerDispatcher = initialEnvironment[PosBackHandlerDispatcherKey]
        hookIntoPosBackHandlerDispatcher(backhandlerDispatcher)
      }
      bindingRoot.disposeOnDetach {
        // Renders each new screen into the Mosaic root.
        screens.subscribe { screen ->
          bindingRoot.update {
            mosaicUpdate(MosaicBindingContext(bindingRoot, this), screen.data as RenderingT, initialEnvironment)
          }
        }
      }
      bindingRoot
    }

  // Unlike marketBinding, the X2 Hodor context wrapper is applied unconditionally.
  return binding.wrapContextForNewView(
      ::x2HodorContextWrapper
  )
}

/**
 * Copies only when needed; a hint already using Market design is returned as the same instance.
 */
fun ScreenHint.forceMarketDesign(): ScreenHint = if (useMarketDesign) this else copy(
    useMarketDesign = true
)

/**
 * Adds the base [MarketContext] entry to the given [locals].
 */
fun addMarketContext(context: Context, locals: Locals): Locals {
  return locals.withEntry(marketContextKey, MarketContext.BASE)
}
