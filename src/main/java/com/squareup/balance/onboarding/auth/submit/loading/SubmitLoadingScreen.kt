/*
 * Shows a full-screen loading view with a centered spinner above a submitting-information label,
 * and is also usable as a layer rendering. The view factory builds a Noho-themed mosaic Root once,
 * hooks it to the back handler dispatcher from the view environment, and binds it to renderings.
 * For the first rendering and each later one, mosaicUpdate runs inside rootView.update: it
 * installs a back handler that calls that rendering's onBack, then rebuilds the model tree.
 */
package com.squareup.balance.onboarding.auth.submit.loading

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R as ImplR
import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.label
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
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.R as MosaicR
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

data class SubmitLoadingScreen(
  val onBack: () -> Unit
) : AndroidViewRendering<SubmitLoadingScreen>, LayerRendering {
  override val viewFactory: ViewFactory<SubmitLoadingScreen> =
    BuilderViewFactory(SubmitLoadingScreen::class) { initialRendering: SubmitLoadingScreen, initialViewEnvironment: ViewEnvironment, context: Context, container: ViewGroup? ->
      val themedContext = ContextThemeWrapper(context, R.style.Theme_Noho)
      val rootView = Root(
        context = themedContext,
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      rootView.apply {
        this.id = MosaicR.id.mosaic_binding_root
        this.hookIntoPosBackHandlerDispatcher(
          initialViewEnvironment[PosBackHandlerDispatcherKey]
        )
        // The lambda runs for the initial rendering and again for each later one, so the model
        // tree and back handler always follow the latest rendering.
        bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnvironment ->
          rootView.update {
            // MosaicBindingContext pairs the Root with the update scope, which lets mosaicUpdate
            // both set the back handler and add models.
            mosaicUpdate(MosaicBindingContext(rootView, this), rendering, viewEnvironment)
          }
        }
      }
    }

  private val mosaicUpdate: MosaicBindingContext.(SubmitLoadingScreen, ViewEnvironment) -> Unit =
    { rendering, _ ->
      setBackHandler {
        rendering.onBack()
      }

      // Themed container holding a centered spinner above the submitting label.
      val themeModel = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
      themeModel.blueprint {
        center {
          vertical {
            add(ProgressSpinnerUiModel(createParams()))
            spacing(dimen(ImplR.dimen.kyb_row_spacing_small))
            label {
              text = string(ImplR.string.kyb_submitting_information)
            }
          }
        }
      }
      themeModel.checkInitialized()
      add(themeModel)
    }
}
