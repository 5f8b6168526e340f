/*
 * Runs one catalog operation chosen by the render props against the local Cogs catalog, reports
 * the result as output, and renders the empty CogsScreen. Updates and deletes are written first.
 * Then taxes, tax rules, dining options and non-empty categories are read back and combined into a
 * success output, and any error becomes ErrorFromCogs.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.api.items.Item
import com.squareup.cogs.Cogs
import com.squareup.protos.common.CurrencyCode
import com.squareup.rulebasedtaxes.list.DiningOption
import com.squareup.rulebasedtaxes.list.cogs.CogsAction.CountServices
import com.squareup.rulebasedtaxes.list.cogs.CogsAction.Delete
import com.squareup.rulebasedtaxes.list.cogs.CogsAction.Update
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class CogsWorkflow @Inject constructor(
  private val cogs: Cogs,
  private val currencyCode: CurrencyCode
) : StatelessWorkflow<CogsAction, CogsOutput, CogsScreen>() {

  override fun render(
    renderProps: CogsAction,
    context: RenderContext
  ): CogsScreen {
    cogs.asSingle { local ->
      // Handle updates or deletes for appropriate entities.
      if (renderProps is CountServices) {
        // Counting services returns early, so no write, sync or read happens for that action.
        return@asSingle CogsOutput.NumServices(
          local.countItems(listOf(Item.Type.APPOINTMENTS_SERVICE))
        )
      } else if (renderProps is Update) {
        // Saves the tax's catalog entities: write takes entities to save first and entities to
        // delete second, as the Delete branch shows by swapping the lists.
        local.write(local.getCatalogEntities(renderProps.tax, currencyCode), emptyList())
      } else if (renderProps is Delete) {
        // Delete sub entities
        val taxTuple = local.getCatalogEntities(renderProps.tax, currencyCode)
        local.write(emptyList(), taxTuple)
      }

      // When an updated tax has an exemption id but its exemption rule was deleted, the product
      // set and tax rule built from it are deleted too, so the catalog keeps no rule for it.
      if (renderProps is Update
          && renderProps.tax.exemptionId.isNotEmpty()
          && renderProps.tax.exemptionRuleDeleted
      ) {
        val productSet =
          local.toCatalogProductSet(renderProps.tax.exemptProductSet)
        val taxRuleSet = local.toCatalogTaxRule(
            renderProps.tax,
            renderProps.tax.id,
            productSet.id,
            currencyCode
        )
        local.write(emptyList(), listOf(productSet, taxRuleSet))
      }
      cogs.syncAsSingle()
      val taxRules = local.readAllTaxRules()
      val diningOptions = local.readAllDiningOptions().map {
        DiningOption(it.id, it.name)
      }
      val itemReader = local.getSyntheticTableReader(LibraryTableReader::class.java)
      // Only the keys of the per-category counts are kept, that is, the categories holding at
      // least one regular item.
      val nonEmptyItemCategories = itemReader.countCatalogItemsForAllNonEmptyCategory(
          listOf(Item.Type.REGULAR)
      ).keys
      val nonEmptyServiceCategories =
        itemReader.countCatalogItemsForAllNonEmptyCategory(
            listOf(Item.Type.APPOINTMENTS_SERVICE)
        ).keys
      val taxes = local.readAllTaxes().map {
        local.toTax(
            it,
            taxRules,
            diningOptions,
            nonEmptyItemCategories,
            nonEmptyServiceCategories
        )
      }
      // Return the transformed entities
      return@asSingle CogsOutput.SuccessFromCogs(
          taxes, diningOptions, nonEmptyItemCategories, nonEmptyServiceCategories
      )
    }.onErrorReturn {
      // Any failure inside the block maps to this output rather than failing the workflow.
      CogsOutput.ErrorFromCogs
    }.asWorker().also {
      context.runningWorker(it, "Cogs Taxes") { output -> action { setOutput(output) } }
    }

    return CogsScreen
  }
}
