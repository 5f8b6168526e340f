/*
 * Builds a workflow screen for the business manager and beneficial owner step, drawn as a Mosaic
 * view tree. The data class holds the screen data plus back and next callbacks. Its view factory
 * creates one themed Root per view, then rebuilds the whole scrolling column from each new
 * rendering. Two extension functions draw the persona rows: one for the single optional business
 * manager, one for the beneficial owner list followed by an add action. The beneficial owner block
 * appears only when the screen data flag allows it, and the Next button's enabled state comes
 * straight from the screen data.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanager

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.balance.onboarding.auth.kyb.emptyLabel
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.UpIcon
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.getFullName
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.row
import com.squareup.ui.blueprint.BlueprintContext

/**
 * Renders the screen.
 */
internal data class BusinessManagerBeneficialOwnerScreen(
  val screenData: BusinessManagerBeneficialOwnerScreenData,
  val onBack: () -> Unit,
  val onNext: () -> Unit
) : AndroidViewRendering<BusinessManagerBeneficialOwnerScreen>, LayerRendering {

  /**
   * Initialized per instance through run, so the update lambda and the factory it captures are
   * built when the screen object is constructed.
   */
  override val viewFactory: ViewFactory<BusinessManagerBeneficialOwnerScreen> = run {
    // Describes the full UI from one rendering and ignores the ViewEnvironment. Setting
    // backHandler on every update makes system back call the latest rendering's onBack rather than
    // the first one's.
    val mosaicUpdate: MosaicBindingContext.(BusinessManagerBeneficialOwnerScreen, ViewEnvironment) -> Unit =
      { rendering, _ ->
        backHandler = rendering.onBack

        val themeModel = ThemeUiModel(createParams(), com.squareup.noho.R.style.Theme_Noho).locals(locals)
        themeModel.verticalScroll {
          blueprint {
            vertical {

              nohoActionBar {
                title = ResourceString(com.squareup.balance.onboarding.auth.impl.R.string.kyb_toolbar_title)
                // The toolbar arrow calls the same onBack as system back, so both exits behave
                // identically.
                setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
              }
              inset(dimen(com.squareup.balance.onboarding.auth.impl.R.dimen.kyb_horizontal_inset)) {
                vertical {
                  renderHeading(rendering.screenData.businessManagerHeaderData)
                  horizontalHairline()
                  // onEditPersona is shared with the owner list, so the receiver gets the tapped
                  // Persona and must tell manager from owner itself.
                  renderBusinessManager(
                    rendering.screenData.businessManager,
                    rendering.screenData.onAddBusinessManager,
                    rendering.screenData.onEditPersona
                  )
                  horizontalHairline()
                  // When false, the beneficial owner heading, hairline and rows are left out
                  // entirely, so the manager section's hairline is followed directly by the button
                  // spacing.
                  if (rendering.screenData.showBeneficialOwnerBlock) {
                    spacing(dimen(com.squareup.balance.onboarding.auth.impl.R.dimen.kyb_row_spacing_large))
                    renderHeading(rendering.screenData.beneficialOwnerHeaderData)
                    horizontalHairline()

                    renderBeneficialOwners(
                      rendering.screenData.beneficialOwners, rendering.screenData.onAddBeneficialOwner, rendering.screenData.onEditPersona
                    )
                  }
                  spacing(dimen(com.squareup.balance.onboarding.auth.impl.R.dimen.kyb_button_margin))
                  add(
                    ButtonUiModel(createParams()).apply {
                      text = string(com.squareup.balance.onboarding.auth.impl.R.string.kyb_button_next)
                      onClick = rendering.onNext
                      // The button is always added; isNextEnabled only toggles whether it
                      // responds.
                      enabled = rendering.screenData.isNextEnabled
                      customOnce { gravity = Gravity.CENTER }
                    }
                  )
                  spacing(dimen(com.squareup.balance.onboarding.auth.impl.R.dimen.kyb_button_margin))
                  emptyLabel()
                }
              }
            }
          }
        }
        themeModel.checkInitialized()
        add(themeModel)
      }

    BuilderViewFactory(BusinessManagerBeneficialOwnerScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      // Mosaic root themed with Noho, hooked into the POS back handler and re-rendered on every update.
      val root = Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The back handler dispatcher is read from the initial environment and hooked once, when the
      // view is created, not on later updates.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // The callback runs for the initial rendering and again for each later one, and each run
      // rebuilds the Mosaic tree through root.update.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
        root.update {
          // Wraps the root and its update scope in a MosaicBindingContext, which is the receiver
          // that mosaicUpdate expects.
          MosaicBindingContext(root, this).mosaicUpdate(rendering, viewEnv)
        }
      }
      root
    }
  }
}

/**
 * Draws exactly one row. A null manager yields an add action row that calls onAddBusinessManager.
 * Otherwise it shows the manager's full name with a person icon.
 */
internal fun <P> BlueprintContext<P>.renderBusinessManager(
  businessManager: Persona?,
  onAddBusinessManager: () -> Unit,
  onEditPersona: (Persona) -> Unit
) {
  if (businessManager == null) {
    row {
      label = string(R.string.kyb_add_business_manager)
      icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_plus_24)
      onClick = onAddBusinessManager
      customOnce {
        labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_ActionLink
        iconStyleId = R.style.kyb_add_persona_icon
      }
    }
  } else {
    row {
      label = string(businessManager.name.getFullName())
      icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_person_16)
      // Captures this render's persona, so a tap edits the manager as shown when the tree was last
      // rebuilt.
      onClick = { onEditPersona(businessManager) }
    }
  }
}

/**
 * Emits one name row and one hairline per owner, in list order, then always an add row and a
 * closing hairline. For example, two owners give three rows and three hairlines, and an empty list
 * gives just the add row and one hairline.
 */
internal fun <P> BlueprintContext<P>.renderBeneficialOwners(
  beneficialOwners: List<Persona>,
  onAddBeneficialOwner: () -> Unit,
  onEditPersona: (Persona) -> Unit
) {
  beneficialOwners.forEach { beneficialOwner ->
    row {
      label = string(beneficialOwner.name.getFullName())
      icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_person_16)
      // Each click lambda captures its own loop element, so taps edit the matching owner.
      onClick = { onEditPersona(beneficialOwner) }
    }
    horizontalHairline()
  }

  // Appended after the loop regardless of list size, so another owner can always be added.
  row {
    label = string(R.string.kyb_add_beneficial_owner)
    icon = RowUiModel.IconModel.SimpleIcon(com.squareup.vectoricons.R.drawable.ui_plus_24)
    onClick = onAddBeneficialOwner
    customOnce {
      labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_ActionLink
      iconStyleId = R.style.kyb_add_persona_icon
    }
  }

  horizontalHairline()
}
