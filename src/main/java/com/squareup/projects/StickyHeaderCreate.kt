/*
 * Sets up a sticky header view. It gives the creator a new mosaic Root with the base market
 * context and registers a binder that redraws that Root for each header string.
 */
package com.squareup.projects

import android.content.Context
import com.squareup.noho.dsl.StickyHeadersSpec
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root

/**
 * How you create your view
 */
internal object StickyHeaderCreate : (StickyHeadersSpec.Creator<String, Root>, Context) -> Unit {
  override fun invoke(creator: StickyHeadersSpec.Creator<String, Root>, context: Context) {
    // The binder reads creator.view only when it runs, so each header update draws into this Root.
    creator.view = Root(context, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    creator.bind(StickyHeaderBind(creator))
  }
}
