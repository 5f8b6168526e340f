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
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.mosaic.components.swipeToRefresh
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.ViewFactory

class DisplayActivitiesListChildMarketViewFactory(
  private val merchantImageHelper: MerchantImageHelper
) {
  private var recyclerView: RecyclerView? = null
  private var lastScreen: DisplayActivitiesListChildScreenV2? = null

  // Saved layout state of the list, handed out when an activity is selected.
  private val recyclerSavedInstance: Parcelable?
    get() = recyclerView?.layoutManager?.onSaveInstanceState()

  /**
   * Row IDs come from the hash of each item's stableId, so a row keeps its identity when the data
   * list is replaced.
   */
  private val recyclerConfig: Recycler.Config<UiBalanceActivity>.() -> Unit = {
    stableId { it.stableId.hashCode().toLong() }

    mosaicRow<UiBalanceActivity.BalanceRow> {
      model { _, activity ->
        val stylesheet = marketStylesheet
        blueprint(wrapVertically = false) {
          vertical {
            model {
              row {
                setLeadingAccessory(activity.unifiedActivity)
                setTrailingText(activity.topLabel, activity.runningBalance, stylesheet)
                setSelectedBackground(activity.rowState, stylesheet)
                // Passes along the list's current layout state so it can be restored later through
                // result.savedInstance.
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
    }

    mosaicRow<UiBalanceActivity.LoadingSpinner> {
      model { _, _ ->
        blueprint {
          vertical {
            showLoadingState()
          }
        }
      }
    }

    row<UiBalanceActivity.LoadMore, View> {
      create(com.squareup.balance.activity.impl.R.layout.unified_activity_v2_load_more_row) {
        // Binding this row calls onLoadMore, so the next page is requested whenever the row is
        // bound, for example when it scrolls into view.
        bind { _, _ ->
          lastScreen?.onLoadMore?.invoke()
        }
      }
    }

    mosaicRow<UiBalanceActivity.Footer> {
      // The header and footer rows are only spacers.
      model { _, _ ->
        blueprint {
          spacerModel()
        }
      }
    }

    mosaicRow<UiBalanceActivity.Header> {
      model { _, _ ->
        blueprint {
          spacerModel()
        }
      }
    }
  }

  private fun <P> BlueprintContext<P>.spacerModel() {
    model {
      spacer()
    }
  }

  private fun <P> VerticalBlock<P>.showData(
    result: UiBalanceActivityResult.Success,
    screen: DisplayActivitiesListChildScreenV2
  ) {
    swipeToRefresh {
      recycler {
        configure(recyclerConfig)
      }
      model {
        data = screen.balanceActivities
      }
      // Re-applies the saved layout state on every render. Nothing happens while recyclerView is
      // null.
      recyclerView?.also {
        it.layoutManager?.onRestoreInstanceState(result.savedInstance)
      }
    }
  }

  private fun <P> VerticalBlock<P>.showLoadingState() {
    extend {
      mosaicLoading {
        model {
          state = true
        }
      }
    }
  }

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
    runningBalance: CharSequence,
    stylesheet: MarketStylesheet
  ) {
    trailingAccessory = MarketRow.TrailingAccessory.Custom {
      blueprint {
        vertical {
          marketLabel(topLabel, stylesheet)
          marketLabel(runningBalance, stylesheet)
        }
      }
    }
  }

  private fun MarketRow.Model<*>.setSelectedBackground(
    rowState: RowState,
    stylesheet: MarketStylesheet
  ) {
    // Only SELECTED rows are restyled. All other states keep the default row style.
    if (rowState == RowState.SELECTED) {
      style = style.copy(
        rowBlockStyle = style.rowBlockStyle.copy(background = stylesheet.selectedBackground())
      )
    }
  }

  val viewFactory: ViewFactory<DisplayActivitiesListChildScreenV2> =
    mosaicViewFactory { screen, viewEnvironment ->
      marketTheme {
        // Set before the blueprint is built so that the click and load-more callbacks always call
        // into the most recent screen.
        lastScreen = screen
        blueprint {
          vertical {
            when (val state = screen.state) {
              UiBalanceActivityResult.Loading -> showLoadingState()
              // The error state renders an empty container.
              UiBalanceActivityResult.Error -> Unit
              is UiBalanceActivityResult.Success -> showData(state, screen)
            }
          }
        }
      }
    }

  /**
   * Selected rows get a 1dp border, 6dp rounded corners, and a different fill while pressed.
   */
  private fun MarketStylesheet.selectedBackground(): RectangleStyle =
    RectangleStyle(
      solidColor = MarketStateColors(
        default = colors.emphasis40,
        pressed = colors.emphasis30
      ),
      borderColor = MarketStateColors(default = colors.emphasis30),
      borderWidth = 1.dp,
      cornerRadius = 6.dp
    )
}
