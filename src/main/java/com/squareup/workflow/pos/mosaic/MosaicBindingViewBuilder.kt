package com.squareup.workflow.pos.mosaic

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
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

/**
 * The older form of [mosaicBinding]: only the view builder, for a caller that passes it to
 * [BasePosViewBuilder.bindViewBuilder] with its own key and hint. The view is a mosaic root themed
 * with [themeResId], holding the base [MarketContext]; each screen's rendering goes to
 * [mosaicUpdate] until the view is detached.
 */
@Suppress("UNCHECKED_CAST")
fun <RenderingT : LayerRendering> mosaicBinding(
  @StyleRes themeResId: Int,
  mosaicUpdate: MosaicBindingContext.(RenderingT, ViewEnvironment) -> Unit
): (Observable<Screen<Any?, Any?>>, Context, ViewGroup?, ViewEnvironment) -> View =
  { screens, contextForNewView, _, viewEnvironment ->
    val contextWithTheme = ContextThemeWrapper(contextForNewView, themeResId)
    val mosaicRoot = Root(contextWithTheme, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    mosaicRoot.id = R.id.mosaic_binding_root
    val rxView: View = mosaicRoot
    rxView.hookIntoPosBackHandlerDispatcher(viewEnvironment[PosBackHandlerDispatcherKey])
    rxView.disposeOnDetach {
      screens.subscribe { rendering ->
        mosaicRoot.update {
          MosaicBindingContext(mosaicRoot, this)
            .mosaicUpdate(rendering.data as RenderingT, viewEnvironment)
        }
      }
    }
    rxView
  }
