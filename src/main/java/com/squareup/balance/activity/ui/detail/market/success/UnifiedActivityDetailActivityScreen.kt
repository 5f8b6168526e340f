/*
 * Renders a detail screen for one activity as a workflow screen that builds its own Android view:
 * a Mosaic Root wrapped in the Noho theme, with the Market base context and the mosaic binding
 * root id, and hooked into the POS back handler. The view is built once, and each new rendering is
 * then drawn again through bindShowRendering. Each pass lays out a scrolling column with a compact
 * header, general details, itemized details, a spacer and a footer. Both the close icon and the
 * system back press call onBack.
 */
package com.squareup.balance.activity.ui.detail.market.success

import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.balance.activity.data.v2.DetailRedirectAction
import com.squareup.balance.activity.data.v2.PillDetail
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.detail.market.success.activity.UnifiedActivityMosaicExtensions
import com.squareup.balance.activity.ui.detail.market.success.activity.spacerModel
import com.squareup.balance.activity.ui.detail.market.success.activity.unifiedActivityFooter
import com.squareup.balance.activity.ui.detail.market.success.activity.unifiedActivityItemizedDetails
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Holds the values and callbacks for one render pass. As a data class, two screens are equal only
 * when every field, including each lambda, is equal.
 */
internal data class UnifiedActivityDetailActivityScreen(
  val title: TextModel<CharSequence>,
  val icon: MerchantImage,
  val amount: TextModel<CharSequence>,
  val status: TextModel<CharSequence>,
  val itemizedDetails: List<ItemizedDetail>,
  val pillDetail: PillDetail?,
  val footerDetail: TextModel<CharSequence>?,
  val redirectAction: DetailRedirectAction?,
  val onBack: () -> Unit,
  val onSelectExpenseType: () -> Unit,
  val onClickTransaction: (String) -> Unit,
  val onClickRedirect: (DetailRedirectAction) -> Unit,
  val merchantImageHelper: MerchantImageHelper
) : AndroidViewRendering<UnifiedActivityDetailActivityScreen>, LayerRendering {

  /**
   * The factory builds the view from the first rendering only; later renderings reach the view
   * only through the bindShowRendering block below. Because this is an instance property, each
   * screen instance creates its own factory.
   */
  override val viewFactory: ViewFactory<UnifiedActivityDetailActivityScreen> =
    BuilderViewFactory(UnifiedActivityDetailActivityScreen::class) { initialRendering, initialViewEnvironment, contextForNewView, container ->
      ContextThemeWrapper(contextForNewView, com.squareup.noho.R.style.Theme_Noho)
        .let { themeWrapper ->
          Root(
            themeWrapper,
            locals = Locals.EMPTY.withEntry(MarketContext.BASE)
          )
        }
        .also { root ->
          root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
        }
        .apply {
          // Uses the dispatcher from the initial view environment, and does so before the first
          // rendering is bound.
          hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
        }
        .also { root ->
          root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
            root.update {
              // The binding context is rebuilt on every update, so the back handler set next
              // always calls the current rendering's onBack, not the first one's.
              val bindingContext = MosaicBindingContext(root, this)
              // The system back press goes to the same callback as the close icon in the header.
              bindingContext.setBackHandler { rendering.onBack() }
              bindingContext.marketTheme {
                blueprint {
                  // The whole column scrolls as one, so a long itemized list pushes the footer
                  // below the visible area instead of clipping it.
                  marketVerticalScroll {
                    blueprint {
                        vertical {
                          // The compact title layout keeps the header short, and the nav slot
                          // holds the close button.
                          marketHeader(
                            rendering.title,
                            Header.TitleLayoutMode.COMPACT,
                            navIcon = {
                              marketIconButton(
                                DrawableModels.drawable {
                                  simple(com.squareup.vectoricons.R.drawable.icon_x)
                                },
                                onClick = rendering.onBack
                              )
                            }
                          )

                          // The image helper comes from the screen that built this factory.
                          with(UnifiedActivityMosaicExtensions) {
                            // Draws the image, amount, status and optional pill. The image comes
                            // through the helper passed first.
                            unifiedActivityGeneralDetails(
                              merchantImageHelper,
                              rendering.icon,
                              rendering.amount,
                              rendering.status,
                              rendering.pillDetail
                            )
                          }

                          // This call gets only the expense-type callback; the other click
                          // callbacks on the screen are not passed here.
                          unifiedActivityItemizedDetails(
                            rendering.itemizedDetails,
                            onSelectExpenseType = rendering.onSelectExpenseType
                          )

                          extend { spacerModel() }

                          vertical {
                            // footerDetail is nullable and is passed through unchanged, so how a
                            // null footer is drawn depends on unifiedActivityFooter.
                            unifiedActivityFooter(rendering.footerDetail)
                          }
                        }
                    }
                  }
                }
              }
            }
          }
        }
    }
}
