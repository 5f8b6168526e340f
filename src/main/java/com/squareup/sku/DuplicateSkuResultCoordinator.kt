/*
 * Shows the variations that share a scanned SKU or GTIN and lets the user pick one. On attach, the
 * coordinator binds its views, sends back presses to the controller and fixes a row height, then
 * uses only the first list the controller emits. That list sets the action bar title and yields
 * one clickable row per variation, each reporting its item and variation IDs back to the
 * controller. The lateinit fields are assigned in attach before the subscription callback reads
 * them.
 */
package com.squareup.sku

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.squareup.coordinators.Coordinator
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.phrase.Phrase
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.GTIN
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.SKU
import com.squareup.sku.DuplicateSkuResultController.VariationInfo
import com.squareup.sku.impl.R
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.util.findById
import com.squareup.util.subscribeWith
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

internal class DuplicateSkuResultCoordinator @Inject constructor(
  private val moneyFormatter: PerUnitFormatter,
  private val controller: DuplicateSkuResultController,
  private val features: Features
) : Coordinator() {
  private lateinit var actionBar: ActionBarView
  private lateinit var variationList: LinearLayout
  private lateinit var rowLayoutParams: ViewGroup.LayoutParams

  override fun attach(rootView: View) {
    super.attach(rootView)

    bindViews(rootView)
    rootView.setBackHandler {
      controller.onBackPressedOnDuplicateSkuResultScreen()
    }

    // Every row shares this one params object; its height comes from the tall list row dimension,
    // truncated to whole pixels.
    rowLayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        rootView.resources.getDimension(com.squareup.marin.R.dimen.marin_tall_list_row_height).toInt()
    )

    // Only the first emission is used, so later emissions never add more rows; if the stream
    // completes without emitting, firstOrError signals an error instead.
    controller.variationsWithDuplicateSku()
        .firstOrError()
        .subscribeWith(rootView) { variations ->
          configureActionBar(rootView, variations)
          inflateVariationList(variations.toMutableList())
        }
  }

  private fun bindViews(rootView: View) {
    actionBar = rootView.findById(com.squareup.containerconstants.R.id.stable_action_bar)
    variationList = rootView.findById(R.id.duplicate_sku_result_variation_list)
  }

  private fun configureActionBar(
    rootView: View,
    variations: List<VariationInfo>
  ) {
    val presenter = actionBar.presenter
    val actionBarConfigBuilder = MarinActionBar.Config.Builder().apply {
      showUpButton { controller.onBackPressedOnDuplicateSkuResultScreen() }
      setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X,
          getTitle(rootView, variations)
      )
      hidePrimaryButton()
    }
    presenter.setConfig(actionBarConfigBuilder.build())
  }

  /**
   * Return the SKU or GTIN variant of an action bar title based on the variation list.
   * A special title is also returned if the variation list contains a mix of SKU and GTIN.
   */
  private fun getTitle(
    rootView: View,
    variationList: List<VariationInfo>
  ): String {
    var hasSkuItems = false
    var hasGtinItems = false
    variationList.forEach {
      // A GTIN variation counts only while the feature is on; with it off, the SKU check below
      // also fails, so that variation sets neither flag.
      if (features.isEnabled(Feature.RETAIL_GTIN_SUPPORT) &&
          it.identifierType == GTIN) {
        hasGtinItems = true
      } else if (it.identifierType == SKU) {
        hasSkuItems = true
      }
    }

    // For example, one SKU and one GTIN variation with the feature on give the combined title,
    // while an all-GTIN list with the feature off leaves both flags false and falls through to the
    // SKU title.
    return when {
      hasGtinItems && hasSkuItems -> rootView.resources.getString(R.string.multiple_sku_or_gtin_results)
      hasGtinItems -> rootView.resources.getString(R.string.multiple_gtin_results)
      else -> rootView.resources.getString(R.string.multiple_sku_results)
    }
  }

  private fun inflateVariationList(variations: MutableList<VariationInfo>) {
    variations.forEach { variation ->
      val row = SmartLineRow.inflateForLayout(variationList)
      val variationPrice = variation.variationPrice
      row.layoutParams = rowLayoutParams
      row.setTitleText(variation.itemName)
      // Follows the same rule as getTitle: only GTIN rows with the feature enabled use the GTIN
      // template, and every other row, including GTIN rows while the feature is off, shows its
      // identifier under the SKU template.
      row.setSubtitleText(
          if (features.isEnabled(Feature.RETAIL_GTIN_SUPPORT) && variation.identifierType == GTIN) {
            Phrase.from(row, R.string.multiple_gtin_results_variation_row_subtitle)
                .put("variation_name", variation.variationName)
                .put("gtin", variation.identifier)
                .format()
          } else {
            Phrase.from(row, R.string.multiple_sku_results_variation_row_subtitle)
                .put("variation_name", variation.variationName)
                .put("sku", variation.identifier)
                .format()
          }
      )
      row.setSubtitleVisible(true)
      val unitAbbreviation = variation.unitAbbreviation
      row.setValueText(
          if (variationPrice == null) {
            val variablePricing = row.resources.getString(com.squareup.common.strings.R.string.variable_price)
            if (unitAbbreviation.isBlank()) {
              variablePricing
            } else {
              Phrase.from(row, R.string.variable_pricing_with_unit)
                  .put("variable_pricing", variablePricing)
                  .put("unit_abbreviation", unitAbbreviation)
                  .format()
            }
          } else {
            moneyFormatter.format(
                variationPrice,
                unitAbbreviation
            )
          }
      )
      row.setValueColor(com.squareup.marin.R.color.marin_dark_gray)
      row.setValueVisible(true)
      // The click hands the item name, IDs and type to the controller, and the row does nothing
      // else itself.
      row.setOnClickListener {
        controller.onVariationSelectedOnDuplicateSkuResultScreen(
            variation.itemName,
            variation.itemId,
            variation.variationId,
            variation.type
        )
      }
      // Rows are appended in the order the controller emitted them.
      variationList.addView(row)
    }
  }
}
