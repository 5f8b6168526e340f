/*
 * Adds sticky section headers to a Recycler config, grouping items by the title the caller derives
 * from each one and drawing each header as a Mosaic Root under the Market theme.
 */
package com.squareup.cycler.mosaic.market

import com.squareup.cycler.Recycler
import com.squareup.mosaic.components.stickySectionHeader
import com.squareup.noho.dsl.StickyHeadersSpec
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root

public fun <I> Recycler.Config<I>.marketStickyHeaders(
  groupByHeaderTitle: (I) -> TextModel<CharSequence>,
  topInset: DimenModel = 16.dp,
  insetBeneathDivider: DimenModel = 8.dp,
  horizontalInset: DimenModel = 16.dp,
) {
  extension(StickyHeadersSpec<I, TextModel<CharSequence>, Root> {
    groupBy(groupByHeaderTitle)
    inline = false

    create { context ->
      val mosaicContext = Locals.EMPTY.withEntry(MarketContext.BASE)

      // One Root per header view, with Locals that hold only the Market base context; bind redraws
      // it for each new title.
      view = Root(context, null, mosaicContext)
      bind { title ->
        val titleStr = title.evaluate(context = context)
        // The evaluated string serves only this check; the header still receives the original
        // title model.
        if (titleStr.isEmpty()) {
          // Don't render headers with an empty title.
          view.removeAllViews()
        } else {
          view.update {
            marketTheme {
              // The insets go in as top, horizontal, then beneath-divider, which differs from the
              // parameter order.
              stickySectionHeader(title, topInset, horizontalInset, insetBeneathDivider)
            }
          }
        }
      }
    }
  })
}
