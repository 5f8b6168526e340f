package com.squareup.checkoutflow.emoney.brandselection

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.protos.common.Money
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/** The buyer picks the e-money brand to pay [amountToCollect] with, or checks a card's balance. */
data class EmoneyBrandSelectionScreen(
  val amountToCollect: Money,
  val brands: List<EmoneyBrandRow>,
  val onCancel: () -> Unit,
  val onCheckBalance: () -> Unit,
  val brandSelection: BrandSelection
) : LayerRendering {
  data class EmoneyBrandRow(
    val title: TextModel<CharSequence>,
    val isEnabled: Boolean,
    val brand: EmoneyBrand
  )

  /** Whether a brand may be picked at all (the amount reaches the e-money minimum). */
  sealed class BrandSelection {
    data class Enabled(val onBrandSelected: (EmoneyBrand) -> Unit) : BrandSelection()

    object Disabled : BrandSelection()
  }
}
