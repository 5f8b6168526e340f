/*
 * Shows a loading state as a workflow rendering: a centered progress spinner with a text label
 * below it, with back presses sent to a callback. The view factory builds one Mosaic Root per view
 * and hooks it into the POS back handler dispatcher. On each rendering it rebuilds the Mosaic
 * model tree from that rendering's text and back callback.
 */
package com.squareup.balance.twofactorauth.common

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.label
import com.squareup.noho.NohoLabel
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.ui.model.resources.TextModel

data class LoadingScreen(
  val loadingText: TextModel<CharSequence>,
  val onBack: () -> Unit,
) : AndroidViewRendering<LoadingScreen>, LayerRendering {
  /**
   * Runs once per created view; later renderings reach the view only through the bindShowRendering
   * lambda below.
   */
  override val viewFactory: ViewFactory<LoadingScreen> =
    BuilderViewFactory(LoadingScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, R.style.Theme_Noho),
        null,
        Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // Only the dispatcher from the initial view environment is used; later environments do not
      // re-hook the root.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update {
          MosaicBindingContext(root, this).run {
            // Set again on every update, so a new onBack from a newer rendering replaces the old
            // one.
            setBackHandler(rendering.onBack)

            // Centered spinner with the loading text below it.
            val themeModel = ThemeUiModel<Unit>(createParams(), R.style.Theme_Noho).locals(locals)
            themeModel.blueprint {
              center {
                vertical {
                  add(ProgressSpinnerUiModel(createParams()))
                  spacing(dimen(R.dimen.noho_spacing_small))
                  label {
                    text = rendering.loadingText
                    type = NohoLabel.Type.BODY
                  }
                }
              }
            }
            // Ensures the model is fully built before it is attached to the root.
            themeModel.checkInitialized()
            add(themeModel)
          }
        }
      }
      root
    }
}
