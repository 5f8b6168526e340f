package com.squareup.balance.activity.ui.detail.market.success.activity

import com.squareup.balance.activity.data.MerchantImage
import com.squareup.balance.activity.data.v2.PillDetail
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.dimen

object UnifiedActivityMosaicExtensions {
  /**
   * Lays out, top to bottom: 48 spacing, merchant icon, 24 spacing, amount, 16 spacing, status,
   * pill, and 48 spacing. The call order is the on-screen order.
   */
  fun <P> VerticalBlock<P>.unifiedActivityGeneralDetails(
    merchantImageHelper: MerchantImageHelper,
    icon: MerchantImage,
    amount: TextModel<CharSequence>,
    status: TextModel<CharSequence>,
    pillDetail: PillDetail?,
  ) {
    // Read once so both labels take their typography and colors from the same stylesheet.
    val stylesheet = marketStylesheet()

    spacing(dimen(R.dimen.unified_activity_detail_spacing_48))
    unifiedActivityMerchantIcon(merchantImageHelper, icon)
    spacing(dimen(R.dimen.unified_activity_detail_spacing_24))

    marketLabel {
      setStyle(
        MarketLabelStyle(
          textStyle = stylesheet.typographies.heading30,
          colors = MarketStateColors(
            content = stylesheet.colors.text10,
          ),
          textAlignment = MarketTextAlignment.Center
        )
      )
      setText(amount)
    }
    spacing(dimen(R.dimen.unified_activity_detail_spacing_16))
    marketLabel {
      setStyle(
        MarketLabelStyle(
          textStyle = stylesheet.typographies.paragraph20,
          colors = MarketStateColors(
            content = stylesheet.colors.text20,
          ),
          textAlignment = MarketTextAlignment.Center
        )
      )
      setText(status)
    }
    // No spacing is added before the pill, so it sits directly under the status.
    unifiedActivityPillModel(pillDetail)
    spacing(dimen(R.dimen.unified_activity_detail_spacing_48))
  }
}
