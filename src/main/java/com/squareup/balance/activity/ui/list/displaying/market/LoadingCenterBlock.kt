/*
 * Fills the loading center block with one vertical block that holds LoadingSpinnerVertical, the
 * large progress spinner.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.vertical

internal val LoadingCenterBlock: CenterBlock<LinearBlock.Params>.() -> Unit = {
  vertical(LoadingSpinnerVertical)
}
