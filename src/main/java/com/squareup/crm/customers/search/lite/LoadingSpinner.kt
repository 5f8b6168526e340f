/*
 * Adds one large, inverse-styled progress spinner to a CenterBlock, sized by the block's params.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.ui.blueprint.CenterBlock

/** [CenterBlock] containing a loading spinner. */
internal object LoadingSpinner : (CenterBlock<Unit>) -> Unit {
  override fun invoke(center: CenterBlock<Unit>) {
    val spinner = ProgressSpinnerUiModel(center.createParams())
    spinner.attr = android.R.attr.progressBarStyleLargeInverse

    // Each call to invoke adds a new spinner.
    center.add(spinner)
  }
}
