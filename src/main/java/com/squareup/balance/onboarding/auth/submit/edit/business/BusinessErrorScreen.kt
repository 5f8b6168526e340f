/*
 * Builds the edit screen shown when business details fail review: a description, a list of error
 * messages, two employer-number fields, a nested address rendering and a save button.
 * BusinessErrorScreen holds the state and callbacks. Its view factory creates one Mosaic Root per
 * view, and each new rendering rebuilds the whole content tree through renderBusinessError. Back
 * navigation goes to onBack, either through the back handler set on the binding context or through
 * the action bar's X button.
 */
package com.squareup.balance.onboarding.auth.submit.edit.business

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextControllerData
import com.squareup.balance.onboarding.auth.kyb.emptyLabel
import com.squareup.balance.onboarding.auth.kyb.renderEditText
import com.squareup.balance.onboarding.auth.kyb.renderErrorList
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * As a data class, two renderings with equal fields compare equal. address is a separate
 * LayerRendering that is shown inline inside this screen rather than as its own layer.
 */
data class BusinessErrorScreen(
  val address: LayerRendering,
  val isSaveButtonEnabled: Boolean,
  val employerNumberEditTextData: KybEditTextControllerData,
  val confirmEmployerNumberEditTextData: KybEditTextControllerData,
  val errorListTextModel: List<TextModel<CharSequence>>,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
) : AndroidViewRendering<BusinessErrorScreen>, LayerRendering {
  /**
   * Each instance creates its own factory. The builder lambda runs only when a view is first
   * created; later renderings reuse that Root through bindShowRendering.
   */
  override val viewFactory: ViewFactory<BusinessErrorScreen> =
    BuilderViewFactory(BusinessErrorScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The back handler dispatcher is read once from the initial environment, so the root stays
      // attached to that dispatcher for its whole life.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // This callback runs for the initial rendering and again for every later one. root.update
      // replaces the previous model tree, so nothing from an earlier rendering's content carries
      // over.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
        root.update {
          MosaicBindingContext(root, this).renderBusinessError(rendering, viewEnv)
        }
      }
      root
    }
}

private fun MosaicBindingContext.renderBusinessError(
  rendering: BusinessErrorScreen,
  viewEnvironment: ViewEnvironment
) {
  // This is reassigned on every render, so a back press always calls the latest rendering's
  // onBack.
  backHandler = rendering.onBack
  // Noho-themed container wrapping the whole scrollable content.
  val themeModel = ThemeUiModel(createParams(), com.squareup.noho.R.style.Theme_Noho).locals(locals)
  // Everything below sits inside one vertical scroll, so the save button and address may need
  // scrolling to reach on short screens.
  themeModel.verticalScroll {
    blueprint {
      vertical {
        nohoActionBar {
          setTitle(this@vertical.string(R.string.kyb_edit_business_info_toolbar_title))
          setUpButton(UpIcon.X) { rendering.onBack() }
        }

        inset(
          dimen(R.dimen.kyb_horizontal_inset),
          dimen(R.dimen.kyb_vertical_inset)
        ) {
          vertical {
            label {
              text = string(R.string.kyb_review_error_description)
              type = NohoLabel.Type.BODY_2
            }
            spacing(dimen(R.dimen.kyb_row_spacing_medium))

            renderErrorList(rendering.errorListTextModel)
            spacing(dimen(R.dimen.kyb_row_spacing_large))

            renderEditText(rendering.employerNumberEditTextData)
            spacing(dimen(R.dimen.kyb_row_spacing_medium))

            renderEditText(rendering.confirmEmployerNumberEditTextData)
            spacing(dimen(R.dimen.kyb_row_spacing_large))

            label {
              text = string(R.string.kyb_business_address)
              type = NohoLabel.Type.LABEL
            }
            spacing(dimen(R.dimen.kyb_row_spacing_small))

            // The nested address rendering is shown with this screen's environment, and its own
            // view factory draws it in place.
            workflow(rendering.address, viewEnvironment)
            spacing(dimen(R.dimen.kyb_button_margin))

            // The button stays visible when isSaveButtonEnabled is false but is disabled. Centre
            // gravity is applied once through customOnce.
            add(ButtonUiModel(createParams()).apply {
              text = string(R.string.kyb_save)
              onClick = rendering.onSave
              enabled = rendering.isSaveButtonEnabled
              customOnce { gravity = Gravity.CENTER }
            })
            spacing(dimen(R.dimen.kyb_button_margin))
            emptyLabel()
          }
        }
      }
    }
  }
  // This is called only after the scroll content has been built and before the theme model is
  // added to the parent.
  themeModel.checkInitialized()
  add(themeModel)
}
