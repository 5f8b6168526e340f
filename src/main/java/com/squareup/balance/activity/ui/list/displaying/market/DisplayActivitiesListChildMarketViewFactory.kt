/*
 * Builds the Market-styled view for the balance activity list, showing either a loading block or a
 * pull-to-refresh list of activity rows. Each render first stores the incoming screen in
 * lastScreen, and every row click, retry, refresh and load-more callback reads lastScreen when it
 * fires, so it reaches the newest screen rather than one captured when the row was bound. The
 * RecyclerView is captured once so its layout state can be saved when a balance row or a
 * transfer-reports message is tapped. That state is handed to the screen's callbacks, and showData
 * restores the screen's saved state on each render.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreenV2
import com.squareup.balance.activity.ui.list.displaying.RowState
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivityResult
import com.squareup.balance.activity.ui.list.displaying.market.DisplayBalanceUiExtensions.toTextModel
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.recycler
import com.squareup.cycler.toDataSource
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.swipeToRefresh
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.extend
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.ViewFactory

internal class DisplayActivitiesListChildMarketViewFactory(
  private val merchantImageHelper: MerchantImageHelper
) {
  /**
   * Set only by customOnce in showData, so it stays null until a Success result has been shown;
   * until then recyclerSavedInstance is null as well.
   */
  internal var recyclerView: RecyclerView? = null
  /**
   * Null before the first render, in which case every callback below does nothing because of the
   * safe calls.
   */
  internal var lastScreen: DisplayActivitiesListChildScreenV2? = null

  // Saved layout state of the list, handed out when an activity is selected.
  internal val recyclerSavedInstance: Parcelable?
    get() = recyclerView?.layoutManager?.onSaveInstanceState()

  /**
   * Row ids are the 32-bit hash of each item's stableId widened to a Long, so items keep their
   * identity across data updates as long as their stableId is unchanged.
   */
  private val recyclerConfig: Recycler.Config<UiBalanceActivity>.() -> Unit = {
    stableId { it.stableId.hashCode().toLong() }

    mosaicRow(fun MosaicRowSpec<UiBalanceActivity, UiBalanceActivity.BalanceRow>.() {
      model { _, activity ->
        val stylesheet = marketStylesheet()
        blueprint(wrapVertically = false) {
          vertical {
            model {
              marketRow {
                title = FixedText(activity.label)
                secondaryText = activity.subLabel
                setLeadingAccessory(activity.unifiedActivity)
                // The trailing side stacks the transaction amount above the running balance.
                setTrailingText(activity.transactionAmount.toTextModel(), activity.runningBalance, stylesheet)
                // Only SELECTED rows get the emphasis background; every other state keeps the
                // row's default style.
                setSelectedBackground(activity.rowState, stylesheet)
                // Passes along the list's current layout state so it can be restored later through
                // the screen's recyclerSavedInstance.
                onClick = {
                  lastScreen?.onActivitySelected?.invoke(
                    activity.unifiedActivity, recyclerSavedInstance
                  )
                }
              }
            }
          }
        }
      }
    })

    mosaicRow(fun MosaicRowSpec<UiBalanceActivity, UiBalanceActivity.ErrorRow>.() {
      // A failed page shows the error text and a retry button, which refreshes the list.
      model { _, _ ->
        blueprint {
          vertical {
            model { marketLabel(ResourceString(com.squareup.balance.activity.impl.R.string.balance_activity_error)) }
            model { marketButton(ResourceString(com.squareup.balance.activity.impl.R.string.balance_activity_retry), onClick = { lastScreen?.onRefresh?.invoke() }) }
          }
        }
      }
    })

    row<UiBalanceActivity.LoadMore, View> {
      // This row has no click handler: paging is driven by binding. Each time the recycler binds
      // this row, onLoadMore is called, so a rebind of the same row calls it again.
      create(com.squareup.balance.activity.impl.R.layout.unified_activity_v2_load_more_row) {
        bind { _, _ ->
          lastScreen?.onLoadMore?.invoke()
        }
      }
    }

    mosaicRow(fun MosaicRowSpec<UiBalanceActivity, UiBalanceActivity.MessageRow>.() {
      // The message and title rows are a spacer above their label.
      model { _, message ->
        blueprint {
          vertical {
            spacerModel()
            model {
              marketLabel(ResourceString(message.message)) {
                // Only OpenTransferReports messages are clickable, and they pass the current list
                // state along; any other message is a plain label.
                if (message.clickAction == UiBalanceActivity.MessageRow.ClickAction.OpenTransferReports) {
                  onClick = { lastScreen?.onOpenTransferReports?.invoke(recyclerSavedInstance) }
                }
              }
            }
          }
        }
      }
    })

    mosaicRow(fun MosaicRowSpec<UiBalanceActivity, UiBalanceActivity.Title>.() {
      model { _, title ->
        blueprint {
          vertical {
            spacerModel()
            model {
              marketLabel(
                ResourceString(
                  when (title.type) {
                    // The when covers both title types, and the result must be a string resource,
                    // so any new TitleType needs a branch here.
                    UiBalanceActivity.Title.TitleType.PENDING -> com.squareup.balance.activity.impl.R.string.balance_activity_title_pending
                    UiBalanceActivity.Title.TitleType.COMPLETED -> com.squareup.balance.activity.impl.R.string.balance_activity_title_completed
                  }
                )
              )
            }
          }
        }
      }
    })
  }

  /**
   * Puts a label with SpacerLabel as content above the row's text, as the gap used by message and
   * title rows.
   */
  internal fun <P> BlueprintContext<P>.spacerModel() {
    model {
      label(SpacerLabel)
    }
  }

  internal fun <P> VerticalBlock<P>.showData(
    result: UiBalanceActivityResult.Success,
    screen: DisplayActivitiesListChildScreenV2
  ) {
    swipeToRefresh {
      // Refreshing state and the refresh action come straight from the screen, so the spinner
      // stops only when the screen reports isRefreshing as false.
      isRefreshing = screen.isRefreshing
      onRefresh = screen.onRefresh
      recycler<Unit, UiBalanceActivity> {
        // Kept so the list's layout state can be saved on a tap and restored on a render.
        customOnce { recyclerView = this }
        config = recyclerConfig
        // The whole activity list is handed to the recycler on every render; it places each item
        // using the row spec that matches its UiBalanceActivity subtype.
        data = result.activity.toDataSource()
      }
      // Applied on every Success render after the recycler is configured, so the list returns to
      // the position saved with the last tap; it is skipped while recyclerView is still null.
      recyclerView?.also {
        it.layoutManager?.onRestoreInstanceState(screen.recyclerSavedInstance)
      }
    }
  }

  internal fun <P> VerticalBlock<P>.showLoadingState() {
    extend {
      LoadingBlueprintContent()
    }
  }

  /**
   * The image is marked as a bundle only when the activity is a UnifiedActivityV2.Bundle, and the
   * default item drawable is passed along with the merchant image.
   */
  private fun MarketRow.Model<*>.setLeadingAccessory(
    activity: UnifiedActivityData
  ) {
    image(false, false) {
      add(
        merchantImageHelper.populateV2MerchantImage(
          activity.merchant_image,
          com.squareup.balance.activity.impl.R.drawable.unified_activity_v2_item_default_image,
          false,
          activity is UnifiedActivityV2.Bundle
        )
      )
    }
  }

  private fun MarketRow.Model<*>.setTrailingText(
    topLabel: TextModel<CharSequence>,
    runningBalance: CharSequence?,
    stylesheet: MarketStylesheet
  ) {
    // When runningBalance is null, the second label gets null content instead of being left out.
    trailingAccessory = MarketRow.TrailingAccessory.Custom {
      blueprint {
        vertical {
          marketLabel(content = TrailingTextLabelConfig(topLabel, stylesheet))
          marketLabel(runningBalance?.let { FixedText(it) }, stylesheet.textStyles[MarketLabelType.PARAGRAPH_20])
        }
      }
    }
  }

  private fun MarketRow.Model<*>.setSelectedBackground(
    rowState: RowState,
    stylesheet: MarketStylesheet
  ) {
    if (rowState == RowState.SELECTED) {
      style = style.copy(
        rowBlockStyle = style.rowBlockStyle.copy(background = stylesheet.selectedBackground())
      )
    }
  }

  val viewFactory: ViewFactory<DisplayActivitiesListChildScreenV2> =
    mosaicViewFactory { screen, viewEnvironment ->
      marketTheme {
        // Must be assigned before the blueprint below is built, because rows created from it read
        // lastScreen.
        lastScreen = screen
        blueprint {
          vertical {
            // Loading and Success are the only states this when handles; Success renders the list,
            // while Loading replaces it with the loading content.
            when (val state = screen.balanceActivityResult) {
              UiBalanceActivityResult.Loading -> showLoadingState()
              is UiBalanceActivityResult.Success -> showData(state, screen)
            }
          }
        }
      }
    }

  /**
   * Example: a selected row is filled with emphasis40, turns emphasis30 while pressed, and has a 1
   * dp emphasis30 border with 6 dp rounded corners.
   */
  private fun MarketStylesheet.selectedBackground(): RectangleStyle =
    RectangleStyle(
      fillColors = MarketStateColors(
        normal = colors.emphasis40,
        pressed = colors.emphasis30
      ),
      borderColors = MarketStateColors(normal = colors.emphasis30),
      borderWidth = 1.dp,
      cornerRadius = 6.dp
    )
}
