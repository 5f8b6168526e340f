/*
 * Lays out the loading state as a single center block that centers vertically, and
 * LoadingCenterBlock fills it with the spinner.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center

internal val LoadingBlueprintContent: BlueprintContext<LinearBlock.Params>.() -> Unit = {
  center(type = CenterBlock.Type.VERTICALLY) { LoadingCenterBlock(this) }
}
