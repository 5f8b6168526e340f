/*
 * Defines a workflow rendering for a confirmation step. It shows a heading, a grey disclaimer
 * panel, three disclosure rows and an agree button, all built with Mosaic inside a Noho-themed
 * scrolling root view. The view factory creates the root once and hooks it into the POS back
 * handler dispatcher taken from the view environment. bindShowRendering then rebuilds the whole
 * Mosaic model tree for every new rendering. The hardware back handler and the action bar arrow
 * both call onBack, and the agree button calls onNext.
 */
package com.squareup.balance.onboarding.auth.confirmation

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.emptyLabel
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.verticalScroll
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.squareup.noho.R as NohoR
import com.squareup.workflow.pos.mosaic.R as MosaicR

/**
 * Holds the header data, the disclaimer text and two callbacks. As an AndroidViewRendering it
 * supplies its own view factory below, and it also implements LayerRendering.
 */
data class ConfirmationScreen(
  val confirmationHeaderData: KybHeaderData,
  val confirmDisclaimerText: TextModel<CharSequence>,
  val onBack: () -> Unit,
  val onNext: () -> Unit,
) : AndroidViewRendering<ConfirmationScreen>, LayerRendering {

  /**
   * The builder runs when a view is created. The initial rendering and environment are used only
   * to hook the back dispatcher and to seed bindShowRendering, which re-runs the update lambda for
   * each later rendering of this type.
   */
  override val viewFactory: ViewFactory<ConfirmationScreen> = BuilderViewFactory(
      type = ConfirmationScreen::class
  ) { initialRendering: ConfirmationScreen, initialViewEnvironment: ViewEnvironment,
    context: Context, _: ViewGroup? ->
    val view = Root(
        context = ContextThemeWrapper(context, NohoR.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
    ).apply {
      // Tags the root with the Mosaic binding root id from the workflow Mosaic resources.
      id = MosaicR.id.mosaic_binding_root
    }

    view.apply {
      // The dispatcher is read from the initial environment only. The environment passed to later
      // renderings is discarded by the underscore parameter below.
      hookIntoPosBackHandlerDispatcher(
          initialViewEnvironment[PosBackHandlerDispatcherKey]
      )

      // Each call replaces the previous model tree with one built from the latest rendering, so
      // all callbacks and text come from the newest rendering.
      bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        view.update {
          MosaicBindingContext(view, this).apply {
            // Registered again on every update, so a system back press calls the onBack of the
            // current rendering rather than the first one.
            setBackHandler(rendering.onBack)
            // Noho-themed container that carries the binding context's locals.
            val themeModel = ThemeUiModel(createParams(), NohoR.style.Theme_Noho).locals(locals)
            themeModel.verticalScroll {
              blueprint {
                vertical {
                  nohoActionBar {
                    title = ResourceString(R.string.kyb_confirm_toolbar_title)
                    setUpButton(UpIcon.BACK_ARROW) {
                      // The up arrow calls the same onBack callback as the system back handler, so
                      // both paths leave the screen the same way.
                      rendering.onBack()
                    }
                  }

                  inset(dimen(R.dimen.kyb_horizontal_inset)) {
                    vertical {
                      renderHeading(rendering.confirmationHeaderData)
                      spacing(dimen(R.dimen.kyb_row_spacing_large))

                      // A nested blueprint with a filled rectangle drawable draws the grey
                      // background behind the disclaimer panel only.
                      blueprint(
                        style = BlueprintStyle(
                          drawable = DrawableModels.drawable {
                            rectangle(
                              fillColor = ResourceColor(R.color.kyb_color_grey_background)
                            )
                          }
                        )
                      ) {
                        // Both inset arguments use the horizontal inset dimension, so the panel's
                        // padding matches the page's side margin.
                        inset(
                          dimen(R.dimen.kyb_horizontal_inset),
                          dimen(R.dimen.kyb_horizontal_inset)
                        ) {
                          vertical {
                            label {
                              // The disclaimer is a TextModel of CharSequence, so it can carry
                              // styled text built by the caller.
                              text = rendering.confirmDisclaimerText
                              type = NohoLabel.Type.BODY_2
                              appearanceId = NohoR.style.TextAppearance_Noho_HelpText
                            }

                            emptyLabel()
                          }
                        }
                      }

                      spacing(dimen(R.dimen.kyb_row_spacing_large))

                      // The disclosures caption uses the LABEL type to separate it from the BODY_2
                      // disclaimer above.
                      label {
                        text = string(R.string.kyb_confirm_disclosures)
                        type = NohoLabel.Type.LABEL
                      }

                      spacing(dimen(R.dimen.kyb_row_spacing_small))
                      horizontalHairline()

                      // General terms and Conditions
                      val generalTerms = RowUiModel(
                          createParams()
                      ).apply {
                        label = string(R.string.kyb_confirm_general_terms)
                        customOnce {
                          labelAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Row_ActionLink
                        }
                      }
                      add(generalTerms)

                      horizontalHairline()

                      // Deposit Account Agreement
                      val depositAccountTerms = RowUiModel(
                          createParams()
                      ).apply {
                        label = string(R.string.kyb_confirm_deposit_account_terms)
                        customOnce {
                          labelAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Row_ActionLink
                        }
                      }
                      add(depositAccountTerms)

                      horizontalHairline()

                      // E-Sign Consent
                      val eSignDisclosure = RowUiModel(
                          createParams()
                      ).apply {
                        label = string(R.string.kyb_confirm_e_sign_consent)
                        customOnce {
                          labelAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Row_ActionLink
                        }
                      }
                      add(eSignDisclosure)

                      horizontalHairline()

                      spacing(dimen(R.dimen.kyb_button_margin))

                      val agreeButton = ButtonUiModel(
                          createParams()
                      ).apply {
                        text = string(R.string.kyb_button_agree)
                        // The rendering's onNext is passed directly as the click handler, so
                        // tapping agree advances with no extra state kept here.
                        onClick = rendering.onNext
                        customOnce {
                          // Centers the button's content.
                          gravity = Gravity.CENTER
                        }
                      }
                      add(agreeButton)

                      spacing(dimen(R.dimen.kyb_button_margin))

                      emptyLabel()
                    }
                  }
                }
              }
            }
            // The theme model is checked for complete configuration before it is added to the
            // binding context as the root content.
            themeModel.checkInitialized()
            add(themeModel)
          }
        }
      }
    }
    // Returns the same Root instance that every later rendering updates in place.
    return@BuilderViewFactory view
  }
}
