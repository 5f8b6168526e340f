/*
 * Renders a form screen where the user picks an entity type, opens a help link, types an employer
 * number twice and taps Next. The data class carries the display state and callbacks from the
 * owning workflow. Its viewFactory builds a mosaic Root once per view. On each new rendering it
 * re-runs the update lambda, which rebuilds the whole UI tree from the latest screen values. All
 * user actions are routed back through the screen's lambdas, and the screen keeps no state of its
 * own.
 */
package com.squareup.balance.onboarding.auth.kyb.entity

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.kyb.KybEditTextControllerData
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.renderEditText
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.AccessoryType
import com.squareup.noho.R
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.util.Views
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.balance.onboarding.auth.impl.R as AuthR

/**
 * When selectedEntity is null, the entity row shows EntityType.SELECT's label instead of an empty
 * value.
 */
data class EntityTypeScreen(
  val entityTypeHeaderData: KybHeaderData,
  val selectedEntity: EntityType? = null,
  val isNextButtonEnabled: Boolean,
  val employerNumberEditTextData: KybEditTextControllerData,
  val confirmEmployerNumberEditTextData: KybEditTextControllerData,
  val onClickSelectEntity: () -> Unit,
  val onClickWhatIsMyEntity: () -> Unit,
  val onBack: () -> Unit,
  val onNext: () -> Unit,
) : AndroidViewRendering<EntityTypeScreen>, LayerRendering {

  /**
   * The run block builds the update lambda and the factory together, so the factory captures that
   * lambda.
   */
  override val viewFactory: ViewFactory<EntityTypeScreen> = run {
    // Builds the mosaic content of the screen on every rendering update.
    val mosaicUpdate: MosaicBindingContext.(EntityTypeScreen, ViewEnvironment) -> Unit = { r, _ ->
      backHandler = r.onBack
      val selectedEntity = r.selectedEntity?.label ?: EntityType.SELECT.label
      val theme = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
      theme.verticalScroll {
        // blueprint lays out the children declared inside it.
        blueprint {
          // customOnce runs only when the view is first built, so the keyboard-hiding hook is not
          // re-registered on each update.
          customOnce { Views.hideSoftKeyboardOnDetach(this) }

          vertical {
            nohoActionBar {
              title = ResourceString(AuthR.string.kyb_toolbar_title)
              // The toolbar arrow calls the same onBack as the backHandler assigned above.
              setUpButton(UpIcon.BACK_ARROW) { r.onBack() }
            }

            inset(horizontal = dimen(AuthR.dimen.kyb_horizontal_inset)) {
              vertical {

                renderHeading(r.entityTypeHeaderData)
                horizontalHairline()

                add(
                  RowUiModel(createParams()).apply {
                    label = string(AuthR.string.kyb_business_entity_type)
                    // This uses the fallback label computed earlier, so a null selection still
                    // shows text.
                    value = selectedEntity
                    accessory = AccessoryType.DISCLOSURE
                    onClick = { r.onClickSelectEntity() }
                  }
                )
                horizontalHairline()

                add(
                  RowUiModel(createParams()).apply {
                    label = string(AuthR.string.kyb_what_is_my_entity_type)
                    // The link text style is applied once at creation and is not re-set on later
                    // updates.
                    customOnce {
                      labelAppearanceId = R.style.TextAppearance_Widget_Noho_Row_ActionLink
                    }
                    onClick = { r.onClickWhatIsMyEntity() }
                  }
                )
                horizontalHairline()

                // The large, medium and button-margin spacings separate the two employer number
                // fields from the rows above and from the Next button.
                spacing(dimen(AuthR.dimen.kyb_row_spacing_large))
                renderEditText(r.employerNumberEditTextData)
                spacing(dimen(AuthR.dimen.kyb_row_spacing_medium))
                renderEditText(r.confirmEmployerNumberEditTextData)

                spacing(dimen(AuthR.dimen.kyb_button_margin))
                add(
                  ButtonUiModel(createParams()).apply {
                    text = string(AuthR.string.kyb_button_next)
                    onClick = r.onNext
                    // Enablement comes only from the rendering, so the owning workflow decides
                    // when Next can be tapped.
                    enabled = r.isNextButtonEnabled
                    customOnce { gravity = Gravity.CENTER }
                  }
                )
              }
            }
          }
        }
      }
      theme.checkInitialized()
      add(theme)
    }

    // The builder runs once per view, and later renderings reach the view only through
    // bindShowRendering.
    BuilderViewFactory(EntityTypeScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // Only the initial environment's back dispatcher is used; later environments do not re-hook
      // it.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // bindShowRendering calls this lambda for the initial rendering and for every later one.
      // Each call rebuilds the content inside root.update.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
        root.update { MosaicBindingContext(root, this).mosaicUpdate(rendering, viewEnv) }
      }
      // The Root is the Android view returned to the workflow UI.
      root
    }
  }
}
