/*
 * Defines a workflow rendering for editing business details and the Mosaic view that draws it. The
 * data class carries header and business-name field data, a nested address rendering, the
 * address-same flag and the back, save and checkbox callbacks. Its view factory builds one themed
 * Mosaic root per view and redraws that root whenever a new rendering arrives. Each redraw runs
 * editBusinessInfoContent, which registers back handling, lays out a scrolling column ending in
 * the embedded address workflow and a save button, and then adds the finished theme to the root.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.edit

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybEditTextData
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.emptyLabel
import com.squareup.balance.onboarding.auth.kyb.renderEditText
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.CheckType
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
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.noho.R as NohoR
import com.squareup.workflow.pos.mosaic.R as MosaicR

/**
 * The address field is another LayerRendering that the content embeds inline, so this screen never
 * lays out the address inputs itself.
 */
data class EditBusinessInfoScreen(
  val editBusinessInfoHeaderData: KybHeaderData,
  val businessNameEditTextData: KybEditTextData,
  val address: LayerRendering,
  val isPersonalBusinessAddressSame: Boolean,
  val onPersonalBusinessAddressSameChecked: (Boolean) -> Unit,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
) : AndroidViewRendering<EditBusinessInfoScreen>, LayerRendering {
  /**
   * The builder lambda runs once per created view; every later rendering reaches the view only
   * through the bindShowRendering callback below.
   */
  override val viewFactory: ViewFactory<EditBusinessInfoScreen> =
    BuilderViewFactory(EditBusinessInfoScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      // Mosaic root themed with Noho and seeded with the base market context.
      val root = Root(
        ContextThemeWrapper(context, NohoR.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = MosaicR.id.mosaic_binding_root
      // The back dispatcher is read from the initial view environment only, so a dispatcher
      // supplied in a later environment is not picked up.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // The callback runs for the initial rendering and again for each update, rebuilding the
      // whole Mosaic tree inside root.update each time.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnvironment ->
        root.update {
          // Wrapping the root and the update scope gives the content extension access to
          // setBackHandler, createParams and add.
          MosaicBindingContext(root, this).editBusinessInfoContent(rendering, viewEnvironment)
        }
      }
      root
    }
}

private fun MosaicBindingContext.editBusinessInfoContent(
  rendering: EditBusinessInfoScreen,
  viewEnvironment: ViewEnvironment
) {
  // Re-registered on every update, so system back always calls the newest rendering's onBack, the
  // same callback the up arrow uses.
  setBackHandler(rendering.onBack)

  // All content sits inside this theme model, and the current locals are passed along so the
  // market context set on the root reaches every child.
  val theme = ThemeUiModel(createParams(), NohoR.style.Theme_Noho).locals(locals)
  theme.verticalScroll {
    blueprint {
      vertical {
        nohoActionBar {
          setTitle(string(R.string.kyb_edit_business_info_toolbar_title))
          setUpButton(UpIcon.BACK_ARROW) {
            rendering.onBack()
          }
        }

        inset(dimen(R.dimen.kyb_horizontal_inset)) {
          vertical {
            renderHeading(rendering.editBusinessInfoHeaderData)
            spacing(dimen(R.dimen.kyb_row_spacing_medium))
            renderEditText(rendering.businessNameEditTextData)
            add(
              RowUiModel(createParams()).apply {
                description = string(R.string.kyb_update_business_name_description)
              }
            )
            spacing(dimen(R.dimen.kyb_row_spacing_large))

            add(
              RowUiModel(createParams()).apply {
                description = string(R.string.kyb_business_and_personal_address_same)
                checkType = CheckType.CHECK
                // The checked state is taken from the rendering, so a tap shows up only after the
                // callback leads to a new rendering with the updated flag.
                checked = rendering.isPersonalBusinessAddressSame
                onCheckedChange = rendering.onPersonalBusinessAddressSameChecked
              }
            )
            horizontalHairline()

            spacing(dimen(R.dimen.kyb_row_spacing_medium))

            add(
              RowUiModel(createParams()).apply {
                label = string(R.string.kyb_address)
              }
            )

            // The nested address rendering is shown with the same view environment this screen
            // received.
            workflow(rendering.address, viewEnvironment)

            spacing(dimen(R.dimen.kyb_button_margin))

            add(
              ButtonUiModel(createParams()).apply {
                text = string(R.string.kyb_save)
                onClick = rendering.onSave
                customOnce {
                  gravity = Gravity.CENTER
                }
              }
            )

            spacing(dimen(R.dimen.kyb_button_margin))
            emptyLabel()
          }
        }
      }
    }
  }
  // The theme must pass its initialization check before it is added to the root, so this line
  // stays ahead of add.
  theme.checkInitialized()
  add(theme)
}
