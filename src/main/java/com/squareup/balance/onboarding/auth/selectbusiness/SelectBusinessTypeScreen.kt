/*
 * A workflow screen lets the user pick a business type from two radio rows under a heading, with a
 * back-arrow action bar and a Next button. The view factory builds one Mosaic Root when the view
 * is created and hooks it into the POS back handler dispatcher. After that, every rendering passed
 * to bindShowRendering rebuilds the whole blueprint from that rendering's data and callbacks. The
 * system back press and the up arrow both call onBack, and the button calls onNext.
 */
package com.squareup.balance.onboarding.auth.selectbusiness

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.KybRadioOptionRow
import com.squareup.balance.onboarding.auth.kyb.renderButton
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.balance.onboarding.auth.kyb.renderRadioSelection
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.R
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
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
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

data class SelectBusinessTypeScreen(
  val selectBusinessHeaderData: KybHeaderData,
  val individualBusinessTypeSelection: KybRadioOptionRow,
  val businessBusinessTypeSelection: KybRadioOptionRow,
  val onBack: () -> Unit,
  val onNext: () -> Unit
) : AndroidViewRendering<SelectBusinessTypeScreen>, LayerRendering {

  // Noho-themed Mosaic root whose model is rebuilt for every new rendering.
  override val viewFactory: ViewFactory<SelectBusinessTypeScreen> =
    BuilderViewFactory<SelectBusinessTypeScreen>(
        SelectBusinessTypeScreen::class) { initialRendering, initialViewEnvironment, contextForNewView,
        _ ->
      val context = ContextThemeWrapper(contextForNewView, R.style.Theme_Noho)
      // The root's locals hold only the base Market context entry; inside update these locals are
      // passed on to the theme model.
      val root = Root(context, locals = Locals.EMPTY.withEntry(MarketContext.BASE))

      // Gives the root the binding-root id from the workflow Mosaic module instead of a generated
      // id.
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root

      // The dispatcher is read once from the initial view environment, so later environments are
      // not consulted for it.
      root.hookIntoPosBackHandlerDispatcher(
          initialViewEnvironment[PosBackHandlerDispatcherKey])

      // The new view environment is ignored; only the rendering's fields drive each update.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update {
          MosaicBindingContext(root, this).apply {
            // Registered again on every update, so back presses reach the current rendering's
            // onBack rather than the first one's.
            setBackHandler(rendering.onBack)
            val themeModel = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
            themeModel.blueprint {
              vertical {
                nohoActionBar {
                  title = string(com.squareup.balance.onboarding.auth.impl.R.string.kyb_toolbar_title)
                  // Same callback as the system back press, so both exits behave alike.
                  setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
                }
                inset(dimen(com.squareup.balance.onboarding.auth.impl.R.dimen.kyb_horizontal_inset)) {
                  vertical {
                    renderHeading(rendering.selectBusinessHeaderData)
                    // The individual row is rendered before the business row.
                    renderRadioSelection(
                        rendering.individualBusinessTypeSelection,
                        rendering.businessBusinessTypeSelection
                    )
                    spacing(dimen(com.squareup.balance.onboarding.auth.impl.R.dimen.kyb_button_margin))
                    renderButton(
                        string(com.squareup.balance.onboarding.auth.impl.R.string.kyb_button_next),
                        rendering.onNext
                    )
                  }
                }
              }
            }
            // The model is checked only after its blueprint is filled in, and only then added to
            // the context.
            themeModel.checkInitialized()
            add(themeModel)
          }
        }
      }

      // This single root is returned as the view and reused for every later rendering.
      root
    }

}
