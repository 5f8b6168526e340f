/*
 * Draws the screen that lists records which failed validation. It shows an alert icon, a headline
 * and a description, then one tappable row per invalid persona with full name and role, an
 * optional business-information row, and a try-again button. The rendering holds no state of its
 * own: every tap, the up button and system back are forwarded to callbacks in the rendering, so
 * the owning workflow decides what editing, retrying, going back or exiting does. Role text comes
 * from getRoleMapping, which checks roles in a fixed priority order.
 */
package com.squareup.balance.onboarding.auth.submit.edit

import android.view.Gravity
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.getFullName
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.impl.R as DR
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.vectoricons.R as VR
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * Adds one disclosure row per persona, with a hairline above each row; an empty list adds nothing,
 * so no leading hairline appears either.
 */
internal fun <P> BlueprintContext<P>.renderInvalidPersonas(
  personas: List<Persona>,
  onEdit: (Persona) -> Unit
) {
  personas.forEach { persona ->
    horizontalHairline()
    // The blueprint receiver is cast to UiModelContext so rows can be built with createParams and
    // add; a receiver that is not a UiModelContext would throw here.
    val context = this as UiModelContext<P>
    context.add(
      RowUiModel(context.createParams()).apply {
        label = string(persona.name.getFullName())
        description = persona.getRoleMapping()
        accessory = AccessoryType.DISCLOSURE
        // The persona captured for this row is passed back, so the callback knows which record to
        // edit.
        onClick = { onEdit(persona) }
      }
    )
  }
}

/**
 * Returns the matching string resource for the persona's role, or [TextModel.Companion.empty] if
 * no role is a match.  Currently, the check is that the persona's roles contain the respective
 * role found in [KybPersonRole].
 */
internal fun Persona.getRoleMapping(): TextModel<CharSequence> {
  // The first matching branch wins. For example, a persona holding both BENEFICIAL_OWNER and
  // SQ_ACCOUNT_HOLDER is labelled account holder, because that branch is checked first.
  return when {
    role.contains(KybPersonRole.SQ_ACCOUNT_HOLDER) -> ResourceString(R.string.kyb_role_account_holder)
    role.contains(KybPersonRole.BUSINESS_MANAGER) -> ResourceString(R.string.kyb_role_business_manager)
    role.contains(KybPersonRole.BENEFICIAL_OWNER) -> ResourceString(R.string.kyb_role_beneficial_owner)
    role.contains(KybPersonRole.SOLE_PROPRIETOR) -> ResourceString(R.string.kyb_role_sole_proprietor)
    else -> TextModel.empty
  }
}

/**
 * hasBusinessError defaults to false and onBusinessClicked to a no-op, so callers with only
 * persona errors can omit both.
 */
public data class EditErrorScreen(
  val invalidPersonas: List<Persona>,
  val onEditPersona: (Persona) -> Unit,
  val hasBusinessError: Boolean = false,
  val onBusinessClicked: () -> Unit = {},
  val onTryAgain: () -> Unit,
  val onBack: () -> Unit,
  val onExit: () -> Unit
) : AndroidViewRendering<EditErrorScreen>, LayerRendering {
  // The lambda receives the latest rendering on each update and rebuilds the whole model tree from
  // it, so the callbacks used are always the current ones.
  override val viewFactory: ViewFactory<EditErrorScreen> = mosaicViewFactory(
      com.squareup.noho.R.style.Theme_Noho
  ) { rendering, _ ->
    setBackHandler(rendering.onBack)

    add(
        ThemeUiModel(createParams(), com.squareup.noho.R.style.Theme_Noho).locals(locals).apply {
          // The content sits in a vertical scroll, so long persona lists and the try-again button
          // stay reachable on small screens.
          verticalScroll {
            blueprint {
              vertical {
                nohoActionBar {
                  setUpButton(UpIcon.X) { rendering.onExit() }
                }
                inset(dimen(DR.dimen.kyb_horizontal_inset)) {
                  vertical {
                    spacing(dimen(DR.dimen.kyb_row_spacing_large))

                    center(type = CenterBlock.Type.HORIZONTALLY) {
                      add(
                          ImageUiModel(createParams()).apply {
                            simple(VR.drawable.circle_alert_96)
                          }
                      )
                    }

                    spacing(dimen(DR.dimen.kyb_row_spacing_medium))
                    label {
                      text = string(DR.string.kyb_validation_error_text)
                      type = NohoLabel.Type.LABEL
                      customOnce {
                        gravity = Gravity.CENTER
                      }
                    }

                    spacing(dimen(DR.dimen.kyb_row_spacing_small))

                    label {
                      text = string(DR.string.kyb_validation_error_description)
                      type = NohoLabel.Type.BODY
                      customOnce {
                        gravity = Gravity.CENTER
                      }
                    }

                    spacing(dimen(DR.dimen.kyb_row_spacing_large))

                    // Persona rows come first and the business row after them, so both share one
                    // hairline-separated list.
                    renderInvalidPersonas(rendering.invalidPersonas, rendering.onEditPersona)
                    // The business row is added only when the rendering flags a business error.
                    // Tapping it calls onBusinessClicked directly.
                    if (rendering.hasBusinessError) {
                      horizontalHairline()
                      add(
                          RowUiModel(createParams()).apply {
                            label = string(DR.string.kyb_business_information)
                            accessory = AccessoryType.DISCLOSURE
                            onClick = rendering.onBusinessClicked
                          }
                      )
                    }

                    // This closing hairline bounds the last row. With two personas and a business
                    // error the order is hairline, row, hairline, row, hairline, business row,
                    // hairline.
                    horizontalHairline()

                    spacing(dimen(DR.dimen.kyb_button_margin))
                    add(
                        ButtonUiModel(createParams()).apply {
                          text = string(DR.string.kyb_try_again)
                          onClick = rendering.onTryAgain
                          customOnce {
                            gravity = Gravity.CENTER
                          }
                        }
                    )
                  }
                }
              }
            }
          }
          checkInitialized()
        }
    )
  }
}
