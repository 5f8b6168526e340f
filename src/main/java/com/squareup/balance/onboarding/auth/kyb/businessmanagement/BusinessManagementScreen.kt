/*
 * Renders a know-your-business step where the user says whether they manage the business and
 * enters an ownership amount. When the screen data asks for it, the user also answers a second
 * ownership question before tapping Next. The data class holds the screen data plus back and next
 * callbacks. Its view factory builds one Mosaic root, and each new rendering rebuilds the whole UI
 * tree inside that same root. The system back dispatcher and the action bar's up arrow both lead
 * to onBack.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanagement

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.emptyLabel
import com.squareup.balance.onboarding.auth.kyb.renderEditText
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.balance.onboarding.auth.kyb.renderRadioSelection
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
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.ResourceString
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

/** Screen where the user selects if they manage the business or not. */
data class BusinessManagementScreen(
  val screenData: BusinessManagementScreenData,
  val onBack: () -> Unit,
  val onNext: () -> Unit,
) : AndroidViewRendering<BusinessManagementScreen>, LayerRendering {
  // Builds a Noho-themed Mosaic root and re-renders it on every rendering update.
  override val viewFactory: ViewFactory<BusinessManagementScreen> =
    BuilderViewFactory(BusinessManagementScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // The dispatcher is read from the initial view environment only, so it stays fixed for the
      // life of this view even when later renderings bring a new environment.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // This block runs for the initial rendering and again for each later one; its
      // view-environment argument is ignored.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update {
          MosaicBindingContext(root, this).run {
            // Reassigned on every update, so back presses call the latest rendering's onBack
            // rather than the first rendering's.
            backHandler = rendering.onBack

            // The Noho theme is applied again at the model level with the current locals, so child
            // components see the same theme as the root's wrapped context.
            add(
              ThemeUiModel(createParams(), com.squareup.noho.R.style.Theme_Noho).locals(locals).apply {
                verticalScroll {
                  blueprint {
                    vertical {
                      nohoActionBar {
                        setTitle(ResourceString(R.string.kyb_toolbar_title))
                        setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
                      }

                      inset(dimen(R.dimen.kyb_horizontal_inset)) {
                        vertical {
                          // Heading, role title, role description and the yes/no management choice
                          // come first, each separated by small row spacing.
                          renderHeading(rendering.screenData.businessManagementHeaderData)

                          spacing(dimen(R.dimen.kyb_row_spacing_small))

                          label {
                            text = string(R.string.kyb_business_management_your_role_title)
                            type = NohoLabel.Type.LABEL
                          }

                          spacing(dimen(R.dimen.kyb_row_spacing_small))

                          label {
                            text = rendering.screenData.roleDescriptionText
                            type = NohoLabel.Type.BODY_2
                          }

                          spacing(dimen(R.dimen.kyb_row_spacing_small))

                          // Both yes and no selection data come from the screen data, so which
                          // option is checked is decided there, not here.
                          renderRadioSelection(
                            rendering.screenData.managementYesSelection,
                            rendering.screenData.managementNoSelection
                          )

                          spacing(dimen(R.dimen.kyb_row_spacing_large))

                          // The large spacing above sets the ownership amount field apart from the
                          // management choice.
                          renderEditText(
                            rendering.screenData.ownershipAmountEditTextData,
                          )

                          // The second ownership question and its radio pair appear only when this
                          // flag is true; when it is false, the layout goes straight from the
                          // amount field to the button margin.
                          if (rendering.screenData.showOtherOwnershipBlock) {
                            spacing(dimen(R.dimen.kyb_row_spacing_medium))

                            label {
                              text = rendering.screenData.otherOwnershipText
                              type = NohoLabel.Type.BODY_2
                            }

                            spacing(dimen(R.dimen.kyb_row_spacing_small))

                            renderRadioSelection(
                              rendering.screenData.otherOwnershipYesSelection,
                              rendering.screenData.otherOwnershipNoSelection
                            )
                          }

                          spacing(dimen(R.dimen.kyb_button_margin))

                          // The Next button stays shown but disabled while isNextEnabled is false,
                          // and tapping it calls the rendering's onNext directly.
                          add(
                            ButtonUiModel(createParams()).apply {
                              text = string(R.string.kyb_button_next)
                              onClick = rendering.onNext
                              enabled = rendering.screenData.isNextEnabled
                              customOnce {
                                gravity = Gravity.CENTER
                              }
                            }
                          )
                          spacing(dimen(R.dimen.kyb_button_margin))

                          // A trailing empty label after the bottom margin closes the column.
                          emptyLabel()
                        }
                      }
                    }
                  }
                }
                // checkInitialized runs after every child has been added to the theme model and
                // before the model is passed to add.
                checkInitialized()
              }
            )
          }
        }
      }
      // The same root is returned once and reused; later renderings reach it through
      // bindShowRendering above, not through this builder.
      root
    }
}
