/*
 * Builds the view for one Persona step of onboarding as a scrollable column: an action bar,
 * optional business-manager and error sections, a nested information rendering, then Save and an
 * optional Remove button. All text, flags and most callbacks come from PersonaScreenData, while
 * onBack and onSave are passed in directly. Back navigation goes through onBack from both the
 * system back handler and the X up button.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import android.view.Gravity
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.emptyLabel
import com.squareup.balance.onboarding.auth.kyb.renderErrorList
import com.squareup.mosaic.components.button
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.row
import com.squareup.mosaic.components.theme
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.CheckType
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.noho.R as NohoR

/**
 * Acts both as an Android view rendering, supplying its own view factory, and as a LayerRendering,
 * so it can be shown as a layer while itself hosting another layer rendering.
 */
internal data class PersonaScreen(
  val screenData: PersonaScreenData,
  val informationScreen: LayerRendering,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
) : AndroidViewRendering<PersonaScreen>, LayerRendering {

  override val viewFactory: ViewFactory<PersonaScreen> = mosaicViewFactory { rendering, viewEnvironment ->
    backHandler = rendering.onBack

    theme(NohoR.style.Theme_Noho) {
      verticalScroll {
        blueprint {
          vertical {
            nohoActionBar {
              title = rendering.screenData.titleText
              setUpButton(UpIcon.X) { rendering.onBack() }
            }

            inset(dimen(R.dimen.kyb_horizontal_inset), dimen(R.dimen.kyb_vertical_inset)) {
              vertical {
                // Only business managers see the centered description and the beneficial-owner
                // checkbox. The box's checked state is read from screenData on every rendering,
                // and changes go to onAlsoBeneficialOwnerClicked, so the box reflects whatever the
                // next screenData reports.
                if (rendering.screenData.isBusinessManager) {
                  label {
                    text = rendering.screenData.businessManagerTitleDescription
                    type = NohoLabel.Type.BODY_2
                    customOnce { gravity = Gravity.CENTER }
                  }
                  spacing(dimen(R.dimen.kyb_row_spacing_large))
                  horizontalHairline()
                  row {
                    label = string(R.string.kyb_also_beneficial_owner)
                    checkType = CheckType.CHECK
                    checked = rendering.screenData.isAlsoBeneficialOwner
                    onCheckedChange = rendering.screenData.onAlsoBeneficialOwnerClicked
                  }
                  horizontalHairline()
                  spacing(dimen(R.dimen.kyb_row_spacing_large))
                }

                // Shown only while isEditingError is set, listing the entries of
                // errorListTextModel below a fixed explanation.
                if (rendering.screenData.isEditingError) {
                  label {
                    text = string(R.string.kyb_review_error_description)
                    type = NohoLabel.Type.BODY_2
                  }
                  spacing(dimen(R.dimen.kyb_row_spacing_medium))

                  renderErrorList(rendering.screenData.errorListTextModel)
                  spacing(dimen(R.dimen.kyb_row_spacing_large))
                }
                // Embeds the nested information rendering with the same view environment and gives
                // its view the id persona_screen.
                workflow(rendering.informationScreen, viewEnvironment) {
                  id = R.id.persona_screen
                }

                spacing(dimen(R.dimen.kyb_button_margin))

                button {
                  text = string(R.string.kyb_save)
                  onClick = rendering.onSave
                  customOnce {
                    gravity = Gravity.CENTER
                  }
                }

                // Remove appears only when isRemovable is set. Its callback comes from screenData
                // rather than from the constructor, unlike Save.
                if (rendering.screenData.isRemovable) {
                  spacing(dimen(R.dimen.kyb_row_spacing_medium))
                  button {
                    text = string(R.string.kyb_remove)
                    onClick = rendering.screenData.onRemove
                    type = NohoButtonType.DESTRUCTIVE
                    customOnce {
                      gravity = Gravity.CENTER
                    }
                  }
                }

                spacing(dimen(R.dimen.kyb_button_margin))

                emptyLabel()
              }
            }
          }
        }
      }
    }
  }
}
