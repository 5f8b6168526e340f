/*
 * Renders the success step of two-factor enrollment: a centered check-mark image above a message
 * label, built from Mosaic blueprint models. The view factory creates one Noho-themed Root view
 * and hooks it to the back-handler dispatcher from the view environment. On each new rendering it
 * rebuilds the model tree inside root.update and registers that rendering's onBack as the back
 * handler.
 */
package com.squareup.balance.twofactorauth.success

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.drawables.resource
import com.squareup.noho.R
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.DrawableModels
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

/**
 * Root screen for the Two Factor Auth success screen that shows up after successful enrollment flow.
 *
 * @property onBack Triggered on back press.
 */
data class SuccessTwoFactorEnrollScreen(
  val onBack: () -> Unit
) : AndroidViewRendering<SuccessTwoFactorEnrollScreen>, LayerRendering {

  /**
   * The builder runs once to create the view; later renderings reach it only through the
   * bindShowRendering callback, so anything that depends on the rendering, such as onBack, has to
   * be set inside that callback.
   */
  override val viewFactory: ViewFactory<SuccessTwoFactorEnrollScreen> = BuilderViewFactory(
    SuccessTwoFactorEnrollScreen::class,
    { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The dispatcher is read from the initial environment only and is not looked up again on
      // later updates.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update {
          // A new binding context is made on every update, so the back handler and the model tree
          // are registered again each time rather than carried over.
          val bindingContext = MosaicBindingContext(root, this)
          // Takes onBack from the latest rendering, so a new lambda passed in a later rendering is
          // the one that runs.
          bindingContext.setBackHandler(rendering.onBack)
          // Theme wrapper holding the blueprint content; must be initialized before being added.
          val themeModel = ThemeUiModel(bindingContext.createParams(), R.style.Theme_Noho)
            .locals(bindingContext.locals)
          themeModel.blueprint {
            center {
              vertical {
                // Stack order is the image, then small Noho spacing, then the label.
                add(
                  ImageUiModel(createParams()).apply {
                    drawable = DrawableModels.drawable {
                      resource(com.squareup.vectoricons.R.drawable.circle_check_96)
                    }
                  }
                )
                spacing(dimen(R.dimen.noho_spacing_small))
                label {
                  text = ResourceString(
                    com.squareup.balance.twofactorauth.impl.R.string.success_screen_message
                  )
                }
              }
            }
          }
          themeModel.checkInitialized()
          bindingContext.add(themeModel)
        }
      }
      // The root is returned as the screen's view.
      root
    }
  )
}
