/*
 * Extension builders that lay out an activity detail screen inside a vertical blueprint block. The
 * parts are a centered header with merchant icon, amount, status and optional pill, a nested
 * recycler of itemized rows, an optional footer, and a redirect button area. Each builder wraps
 * its content in horizontal insets and spacing taken from dimension resources, and styles labels
 * from marketStylesheet(). The footer and pill builders add nothing at all when given null.
 * DefaultDetail and TransactionDetail rows get separate row specs, and only transaction rows are
 * tappable.
 */
package com.squareup.balance.activity.ui.detail.market.success.activity

import android.text.method.LinkMovementMethod
import android.view.View
import com.squareup.balance.activity.data.MerchantImage
import com.squareup.balance.activity.data.v2.DetailRedirectAction
import com.squareup.balance.activity.data.v2.PillDetail
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.detail.market.success.ItemizedDetail
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.MosaicRowSpec
import com.squareup.cycler.mosaic.RecyclerUiModel
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.toDataSource
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.mosaic.components.label
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.SimpleDrawableModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals

object UnifiedActivityMosaicExtensions {
  /**
   * Builds the header from top to bottom: 48 spacing, icon, 24 spacing, amount, 16 spacing,
   * status, then the optional pill (which adds its own 16 spacing above it), then 48 spacing.
   * These numbers are the spacing resource names.
   */
  fun <P> VerticalBlock<P>.unifiedActivityGeneralDetails(
    merchantImageHelper: MerchantImageHelper,
    icon: MerchantImage,
    amount: TextModel<CharSequence>,
    status: TextModel<CharSequence>,
    pillDetail: PillDetail?,
  ) {
    // Fetched once and shared by both labels, so they draw on the same theme typographies and
    // colors.
    val stylesheet = marketStylesheet()

    spacing(dimen(R.dimen.unified_activity_detail_spacing_48))
    unifiedActivityMerchantIcon(merchantImageHelper, icon)
    spacing(dimen(R.dimen.unified_activity_detail_spacing_24))

    // The amount uses heading30 with text10, and the status below uses the smaller paragraph20
    // with text20. Both are centered to line up under the centered icon.
    marketLabel {
      style =
        MarketLabelStyle(
          textStyle = stylesheet.typographies.heading30,
          colors = MarketStateColors(
            normal = stylesheet.colors.text10,
          ),
          textAlignment = MarketTextAlignment.Center
        )
      text = amount
    }
    spacing(dimen(R.dimen.unified_activity_detail_spacing_16))
    marketLabel {
      style =
        MarketLabelStyle(
          textStyle = stylesheet.typographies.paragraph20,
          colors = MarketStateColors(
            normal = stylesheet.colors.text20,
          ),
          textAlignment = MarketTextAlignment.Center
        )
      text = status
    }
    unifiedActivityPillModel(pillDetail)
    spacing(dimen(R.dimen.unified_activity_detail_spacing_48))
  }
}

/**
 * Nests a recycler inset horizontally by the 40 spacing. Rows follow the order of details, and an
 * empty list yields an empty recycler.
 */
internal fun <P> VerticalBlock<P>.unifiedActivityItemizedDetails(
  details: List<ItemizedDetail>,
  onSelectExpenseType: () -> Unit
) {
  inset {
    horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_40)
    add(
      RecyclerUiModel<_, ItemizedDetail>(createParams()).locals(locals).apply {
        id = R.id.unified_activity_detail_items_reycler
        // customOnce applies to the created RecyclerView, turning off over-scroll effects.
        customOnce { overScrollMode = View.OVER_SCROLL_NEVER }
        config = recyclerConfig(onSelectExpenseType)
        // The data source is rebuilt from the list given on each call.
        data = details.toDataSource()
      }
    )
  }
}

fun <P> VerticalBlock<P>.unifiedActivityFooter(
  footerDetail: TextModel<CharSequence>?
) {
  // With no footer, no inset or spacing is added either, so nothing trails the content.
  if (footerDetail == null) return

  inset {
    horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_24)
    vertical {
      val stylesheet = marketStylesheet()
      spacing(dimen(R.dimen.unified_activity_detail_spacing_24))
      marketLabel {
        // LinkMovementMethod makes link spans in the footer text respond to taps. Without it,
        // links would show but not be clickable.
        customOnce { movementMethod = LinkMovementMethod.getInstance() }
        style = MarketLabelStyle(
          stylesheet.typographies.paragraph20,
          MarketStateColors(stylesheet.colors.text20)
        )
        text = footerDetail
      }
      // The bottom gap comes from the stylesheet's spacing500 rather than a dimension resource.
      spacing(stylesheet.spacings.spacing500)
    }
  }
}

/**
 * Only RedirectToTransactions produces a secondary button labelled from the action, and tapping it
 * passes that same action to the callback. For null or any other type, the inset and an empty
 * vertical block are still added.
 */
fun <P> VerticalBlock<P>.unifiedActivityRedirectButton(
  redirectAction: DetailRedirectAction?,
  onClickRedirectAction: (DetailRedirectAction?) -> Unit
) {
  inset {
    horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_24)
    vertical {
      when (redirectAction) {
        is DetailRedirectAction.RedirectToTransactions -> {
          val buttonStyle = buttonStyle(Button.Rank.SECONDARY)
          marketButton(
            text = FixedText(redirectAction.label),
            style = buttonStyle,
            onClick = { onClickRedirectAction(redirectAction) }
          )
        }
        else -> {
          // No other action type is currently supported.
        }
      }
    }
  }
}

/**
 * Centers the icon horizontally. The helper fills the image model from icon, given the default
 * drawable resource and two flags whose meaning is set by the helper.
 */
fun <P> VerticalBlock<P>.unifiedActivityMerchantIcon(
  merchantImageHelper: MerchantImageHelper,
  icon: MerchantImage
) {
  center(type = CenterBlock.Type.HORIZONTALLY) {
    horizontal {
      add(
        ImageUiModel(createParams()).apply {
          add(
            merchantImageHelper.populateV2MerchantImage(
              icon,
              R.drawable.unified_activity_v2_default_image,
              true,
              false
            )
          )
        }
      )
    }
  }
}

/**
 * A null pillDetail adds nothing, not even the spacing above. Otherwise it adds 16 spacing and a
 * centered pill: the label in white over the pill background drawable, padded 16 horizontally and
 * 8 vertically.
 */
fun <P> VerticalBlock<P>.unifiedActivityPillModel(
  pillDetail: PillDetail?
) {
  if (pillDetail == null) return
  val stylesheet = marketStylesheet()
  spacing(dimen(R.dimen.unified_activity_detail_spacing_16))

  center(type = CenterBlock.Type.HORIZONTALLY) {
    horizontal {
      blueprint(
        false,
        false,
        BlueprintStyle(
          background = SimpleDrawableModel(R.drawable.balance_activity_details_pill_background)
        )
      ) {
        inset {
          horizontalInset = dimen(R.dimen.unified_activity_detail_spacing_16)
          verticalInset = dimen(R.dimen.unified_activity_detail_spacing_8)
          vertical {
            marketLabel {
              style = MarketLabelStyle(
                stylesheet.typographies.paragraph20,
                MarketStateColors(stylesheet.colors.textWhite),
                MarketTextAlignment.Center
              )
              text = FixedText(pillDetail.label)
            }
          }
        }
      }
    }
  }
}

// An empty label that only takes up space.
fun <P> BlueprintContext<P>.spacerModel() {
  model { label { } }
}

/**
 * Returns the configuration the recycler applies to itself. Each mosaicRow registers a spec for
 * one ItemizedDetail subtype, and the recycler renders each item with the spec matching its type.
 */
private fun recyclerConfig(onSelectExpenseType: () -> Unit): Recycler.Config<ItemizedDetail>.() -> Unit =
  {
    mosaicRow(fun MosaicRowSpec<ItemizedDetail, ItemizedDetail.DefaultDetail>.() {
      // Default rows show the label as title and the value as side text, with no click handling.
      model { _, item ->
        marketRow {
          title = item.label
          sideText = item.value
        }
      }
    })
    mosaicRow(fun MosaicRowSpec<ItemizedDetail, ItemizedDetail.TransactionDetail>.() {
      model { _, item ->
        marketRow {
          title = item.label
          sideText = item.value
          trailingAccessory = MarketRow.TrailingAccessory.DRILLIN
          onClick = onSelectExpenseType
        }
      }
    })
  }
