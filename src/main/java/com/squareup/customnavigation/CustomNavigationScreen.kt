/*
 * Shows a custom navigation editing screen as a Workflow rendering that carries titles, two applet
 * row lists, toast and loading flags, and three callbacks. Its view factory builds a single Mosaic
 * root themed with Noho and the base Market context, and registers it with the POS back handler
 * dispatcher. Each new rendering then rebuilds the Mosaic content through
 * customNavigationScreenRendering.
 */
package com.squareup.customnavigation

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * As a data class, equality includes the callback lambdas, which compare by reference.
 */
data class CustomNavigationScreen(
  val title: TextModel<CharSequence>,
  val subTitle: TextModel<CharSequence>,
  val primaryApplets: List<AppletRow> = emptyList(),
  val secondaryApplets: List<AppletRow> = emptyList(),
  val showNavBarFullToast: Boolean = false,
  val isLoading: Boolean = false,
  val onSave: () -> Unit,
  val onClose: () -> Unit,
  val onToastDismissed: () -> Unit
) : AndroidViewRendering<CustomNavigationScreen>, LayerRendering {
  // Themed Mosaic root that re-renders the screen on every rendering update.
  override val viewFactory: ViewFactory<CustomNavigationScreen> =
    BuilderViewFactory(CustomNavigationScreen::class) { initialRendering,
      initialViewEnvironment,
      context,
      _ ->
      val root = Root(
        ContextThemeWrapper(context, R.style.Theme_Noho),
        null,
        Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // Uses only the initial view environment's dispatcher; later environment changes do not
      // re-hook it.
      root.hookIntoPosBackHandlerDispatcher(
        initialViewEnvironment[PosBackHandlerDispatcherKey]
      )
      // The updated ViewEnvironment is ignored, so only rendering fields drive each redraw.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update {
          val bindingContext = MosaicBindingContext(root, this)
          // The flag is true only for portrait screens that are not extra-large tablets: a
          // portrait phone gives true, while a portrait extra-large tablet or any landscape screen
          // gives false. Screen size is read again on each update.
          bindingContext.customNavigationScreenRendering(
            rendering,
            bindingContext.context.getScreenSize().isPortrait &&
              !bindingContext.context.getScreenSize().isExtraLargeTablet
          )
        }
      }
      root
    }
}
