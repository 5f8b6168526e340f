/*
 * Shows the business-information review step as a Mosaic view for a workflow rendering. The view
 * has a back-arrow action bar, a heading, one tappable business-address row, a hairline and a
 * centered next button. The screen carries only data and callbacks. The view factory builds a
 * themed root once and rebuilds the whole blueprint on every new rendering. Both the system back
 * gesture and the up arrow call the rendering's onBack.
 */
package com.squareup.balance.onboarding.auth.kyb.businessinfo.review

import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.renderHeading
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.nohoActionBar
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
import com.squareup.balance.onboarding.auth.impl.R as AuthR

data class ReviewBusinessInfoScreen(
  val businessAddressRowData: ReviewBusinessRowData,
  val reviewBusinessHeaderData: KybHeaderData,
  val onBack: () -> Unit,
  val onNext: () -> Unit,
) : AndroidViewRendering<ReviewBusinessInfoScreen>, LayerRendering {

  /**
   * Runs once per created view. Later renderings reach the view only through the bindShowRendering
   * callback below, never through this builder.
   */
  override val viewFactory: ViewFactory<ReviewBusinessInfoScreen> =
    BuilderViewFactory(ReviewBusinessInfoScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // Connects the root to the back dispatcher taken from the initial environment. The handler
      // itself is set on each update, so back always calls the newest rendering's onBack.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // Called for the initial rendering and again for each new one. Every call replaces the
      // root's content through update, so no view state is kept between renderings.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
        root.update {
          with(MosaicBindingContext(root, this)) {
            setBackHandler(rendering.onBack)

            // Wraps all content in the Noho theme and carries the current locals into the
            // blueprint.
            val themeModel = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
            themeModel.blueprint {
              vertical {
                nohoActionBar {
                  setTitle(string(AuthR.string.kyb_review_business_information_toolbar_title))
                  setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
                }

                inset(dimen(AuthR.dimen.kyb_horizontal_inset)) {
                  vertical {
                    renderHeading(rendering.reviewBusinessHeaderData)
                    spacing(dimen(AuthR.dimen.kyb_row_spacing_large))

                    // The label and description come from the row data, but the value is always
                    // the fixed edit string. A tap goes to the row data's own onClick, not to
                    // onNext.
                    add(
                      RowUiModel(createParams()).apply {
                        label = rendering.businessAddressRowData.label
                        description = rendering.businessAddressRowData.description
                        value = string(AuthR.string.kyb_edit)
                        accessory = AccessoryType.DISCLOSURE
                        onClick = rendering.businessAddressRowData.onClick
                      })
                    horizontalHairline()

                    spacing(dimen(AuthR.dimen.kyb_button_margin))
                    add(ButtonUiModel(createParams()).apply {
                      text = string(AuthR.string.kyb_button_next)
                      onClick = rendering.onNext
                      // Centers the button through a customization of its view.
                      customOnce { gravity = Gravity.CENTER }
                    })
                  }
                }
              }
            }
            // Runs after the blueprint has been filled and before the model is added to the root.
            themeModel.checkInitialized()
            add(themeModel)
          }
        }
      }
      // This themed, bound root is the view the factory returns.
      root
    }
}
