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
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import kotlin.reflect.KClass

/**
 * ViewFactory that hosts an AndroidViewRendering in a themed mosaic Root with a caller-chosen id.
 */
public class MosaicViewFactoryImpl<RenderingT : AndroidViewRendering<RenderingT>>(
  override val type: KClass<RenderingT>,
  private val rootId: Int,
  @StyleRes private val themeResId: Int,
  val update: MosaicBindingContext.(ViewEnvironment) -> Unit
) : ViewFactory<RenderingT> {
  override fun buildView(
    initialRendering: RenderingT,
    initialViewEnvironment: ViewEnvironment,
    contextForNewView: Context,
    container: ViewGroup?
  ): View {

    // Apply the requested theme
    val contextWithTheme = ContextThemeWrapper(contextForNewView, themeResId)
    val mosaicRoot = Root(contextWithTheme, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    // The id comes from the factory, so several roots can have distinct ids.
    mosaicRoot.id = rootId

    // The mosaic Root is itself the view handed back to workflow.
    val rxView: View = mosaicRoot

    // Hook the view into the back handler dispatcher from the view environment.
    rxView.hookIntoPosBackHandlerDispatcher(
      initialViewEnvironment[PosBackHandlerDispatcherKey]
    )

    // Each rendering is drawn by its own factory's update, which reads that rendering's fields.
    rxView.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
      val draw = (rendering.viewFactory as? MosaicViewFactoryImpl<*>)?.update ?: update
      mosaicRoot.update { draw(MosaicBindingContext(mosaicRoot, this), environment) }
    }

    // Return the backing rx view for manipulation by workflow
    return rxView
  }
}
