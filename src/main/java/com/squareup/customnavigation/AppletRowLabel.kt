/*
 * Caps a label TextView's width at the applet_max_width dimension when applyMaxWidth is true. When
 * it is false, the view's max width is left untouched.
 */
package com.squareup.customnavigation

import android.widget.TextView
import com.squareup.customnavigation.impl.R
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.mosaic.core.dimen

internal class AppletRowLabel(
  private val applyMaxWidth: Boolean,
  private val marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>
) : (TextView) -> Unit {
  override fun invoke(textView: TextView) {
    if (applyMaxWidth) {
      // The dimension is looked up through the label model and turned into a size using the view's
      // context.
      textView.maxWidth = marketLabel.dimen(R.dimen.applet_max_width).toSize(textView.context)
    }
  }
}
