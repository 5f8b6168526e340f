/*
 * Drives the Android screen for editing one item variation's name, stock, GTIN, SKU, unit and
 * price from a workflow rendering. Each showRendering call rebuilds the action bar, rebuilds the
 * recycler's list of sealed row models, refills the error bar and reinstalls the back handler. The
 * recycler is adopted once at construction with one row spec per row subclass, and those specs
 * only bind text, colors and click callbacks. Every decision about which rows appear, and in what
 * order, is made in updateRecycler. Factory holds the injected dependencies so a runner can be
 * built for each inflated view.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.gtin.GtinValidationResult
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.items.unit.SelectableUnit
import com.squareup.noho.LabelPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.CanShowEdges.Companion.BOTTOM
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.BigDecimalFormatter
import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.UnitDisplayData
import com.squareup.recycler.RecyclerFactory
import com.squareup.text.GtinScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.inventory.StockCountState
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Must be built on an already inflated view that contains the action bar, errors bar and recycler
 * ids looked up below. errorBar is declared with a non-null type, so a layout missing that id
 * fails at construction.
 */
class EditStockByVariationLayoutRunner(
  private val view: View,
  internal val moneyFormatter: PerUnitFormatter,
  internal val currencyCode: CurrencyCode,
  internal val localeProvider: Provider<Locale>,
  internal val res: Res,
  recyclerFactory: RecyclerFactory,
  private val gtinScrubber: GtinScrubber
) : LayoutRunner<EditStockByVariationScreen> {
  /**
   * Both colors are resolved once. They are shared by the GTIN and SKU text colors and by the red
   * span on duplicate SKUs in the sell-by summary rows.
   */
  internal val marinErrorColor = res.getColor(com.squareup.marin.R.color.marin_red)
  internal val nohoEditTextColor = res.getColor(com.squareup.noho.R.color.noho_edit_text_color)
  /**
   * Its maxPaddedFractionDigits is reset on every updateRecycler call from the current unit's
   * quantity precision.
   */
  private val bigDecimalFormatter =
    BigDecimalFormatter(localeProvider, BigDecimalFormatter.Format.ROUNDING_SCALE)
  private val clickableValueAppearanceId =
    R.style.TextAppearance_ComponentInventory_Row_ClickableValue
  private val nohoEditLabelAppearanceId =
    com.squareup.noho.R.style.TextAppearance_Widget_Noho_Edit_Label
  private val actionBar =
    view.findViewById<NohoActionBar>(com.squareup.containerconstants.R.id.stable_action_bar)
  private val errorBar: ErrorsBarView =
    view.findViewById(R.id.edit_stock_by_variation_errors_bar)
  private val recyclerView = view.findViewById<RecyclerView>(R.id.edit_stock_by_variation_recycler)
  /**
   * Each row spec below is matched by a type check on the item, so every EditStockByVariationRow
   * subclass needs its own spec. The factory's dispatchers decide where list diffing runs.
   */
  private val recycler: Recycler<EditStockByVariationRow> = Recycler.adopt(recyclerView) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    // Stable ids come from hashing the fixed row strings. Every row type except SellByVariationRow
    // has a single constant id, so at most one of each can sit in the list without clashing.
    // Sell-by rows stay distinct because their id string includes the variation id.
    stableId { it.stableId.hashCode().toLong() }
    // The default of 0 means no edges, so only specs that set edges = BOTTOM draw a bottom
    // divider.
    extension(EdgesExtensionSpec<EditStockByVariationRow>().apply { default = 0 })

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.NameInputRow, NohoEditRow> {
        it is EditStockByVariationRow.NameInputRow
      }.apply {
        // create runs once per new view, while the nested bind runs each time an item is attached
        // to that view.
        create { context ->
          view = getDefaultNohoEditRow(context)
          // The input type capitalizes the first letter of each sentence, since this field holds a
          // display name.
          view.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
          view.addPlugin(
            LabelPlugin(
              context,
              context.getString(com.squareup.common.strings.R.string.variation_name_label),
              nohoEditLabelAppearanceId,
              0f
            )
          )
          // The hint resource id is chosen in updateRecycler from
          // shouldStopDefaultingVariationName. setWorkflowText ties the field to the rendering's
          // editable text.
          bind { _, item ->
            view.hint = context.getString(item.nameHintId)
            view.setWorkflowText(item.name)
          }
        }
        // BOTTOM draws a divider under this row only, overriding the 0 default set above.
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.ReadOnlyNameRow, NohoRow> {
        it is EditStockByVariationRow.ReadOnlyNameRow
      }.apply {
        // The inflated layout supplies all styling, so bind only sets the name as the row value.
        create(R.layout.edit_stock_by_variation_readonly_name_row) {
          bind { _, item ->
            view.value = item.name
          }
        }
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.StockRow, NohoRow> {
        it is EditStockByVariationRow.StockRow
      }.apply {
        create { context ->
          view = NohoRow(context)
          // The listener is replaced on every bind, so a tap always calls the callback from the
          // latest rendering rather than the one present when the view was created.
          bind { _, item ->
            view.setOnClickListener { item.onStockCountClicked() }
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.SalesInformationSectionHeaderRow, NohoLabel> {
        it is EditStockByVariationRow.SalesInformationSectionHeaderRow
      }.apply {
        create { context ->
          view = NohoLabel(context)
          // The header text never changes, so it is set once at create and the spec has no bind.
          view.setText(R.string.edit_stock_by_variation_sales_information_section_header)
        }
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.GTINInputRow, NohoEditRow> {
        it is EditStockByVariationRow.GTINInputRow
      }.apply {
        create { context ->
          view = getDefaultNohoEditRow(context)
          view.hint = context.getText(R.string.edit_stock_by_variation_gtin_field_hint)
          view.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
          // Typed GTIN text passes through gtinScrubber via the watcher before it reaches the
          // editable text.
          view.setScrubber(ScrubbingTextWatcher(gtinScrubber, view))
          view.addPlugin(
            LabelPlugin(
              context,
              context.getString(R.string.edit_stock_by_variation_gtin_field_label),
              nohoEditLabelAppearanceId,
              0f
            )
          )
          bind { _, item ->
            view.setWorkflowText(item.gtin)
            // The color is set on every bind, so a recycled view drops the red once validation
            // passes. Only an Invalid result turns the text red; any other result uses the normal
            // edit color.
            view.setTextColor(
              if (item.gtinValidationResult is GtinValidationResult.Invalid) {
                marinErrorColor
              } else {
                nohoEditTextColor
              }
            )
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.SKUInputRow, NohoEditRow> {
        it is EditStockByVariationRow.SKUInputRow
      }.apply {
        create { context ->
          view = getDefaultNohoEditRow(context)
          view.hint = context.getText(R.string.edit_stock_by_variation_sku_field_hint)
          view.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
          view.addPlugin(
            LabelPlugin(
              context,
              context.getString(R.string.edit_stock_by_variation_sku_field_label),
              nohoEditLabelAppearanceId,
              0f
            )
          )
          bind { _, item ->
            view.setWorkflowText(item.sku)
            // shouldShowRedSku is computed in updateRecycler by checking whether the single
            // sell-by variation's id is among the duplicate-SKU ids.
            view.setTextColor(if (item.shouldShowRedSku) marinErrorColor else nohoEditTextColor)
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.AutoSkuRow, NohoRow> {
        it is EditStockByVariationRow.AutoSkuRow
      }.apply {
        create { context ->
          view = NohoRow(context)
          // The tap calls the rendering's onGenerateSkuClicked callback, which updateRecycler
          // passes in through AutoSkuRow.
          bind { _, item ->
            view.setOnClickListener { item.onGenerateSkusClicked() }
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.UnitRow, NohoRow> {
        it is EditStockByVariationRow.UnitRow
      }.apply {
        create { context ->
          view = NohoRow(context)
          // This plain row copies the edit rows' label appearance and horizontal padding, using
          // the Noho default edit margin on both sides, so it lines up with the NohoEditRow fields
          // around it.
          view.label =
            context.getString(R.string.edit_stock_by_variation_measurement_unit_field_label)
          view.labelAppearanceId = nohoEditLabelAppearanceId
          view.valueAppearanceId = clickableValueAppearanceId
          view.setPadding(
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_edit_default_margin), 0,
            context.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_edit_default_margin), 0
          )
          bind { _, item ->
            view.value = item.unitDisplayData.unitAbbreviation
            view.setOnClickListener { item.onUnitClicked() }
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.PriceInputRow, NohoEditRow> {
        it is EditStockByVariationRow.PriceInputRow
      }.apply {
        create { context ->
          view = getDefaultNohoEditRow(context)
          view.addPlugin(
            LabelPlugin(
              context,
              context.getString(R.string.edit_stock_by_variation_price_field_label),
              nohoEditLabelAppearanceId,
              0f
            )
          )
          bind { _, item ->
            lastUnitAbbreviation = item.unitAbbreviation
            view.setWorkflowText(item.price)
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.NotForSalePriceRow, View> {
        it is EditStockByVariationRow.NotForSalePriceRow
      }.apply {
        // A static layout that shows in place of the price field when there are no sell-by
        // variations; it has nothing to bind.
        create(R.layout.edit_stock_by_variation_not_for_sale_price_row) {}
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.SellByVariationRow, NohoRow> {
        it is EditStockByVariationRow.SellByVariationRow
      }.apply {
        create { context ->
          view = NohoRow(context)
          bind { _, item ->
            view.label = item.label
          }
        }
        edges = BOTTOM
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.SellByUnitsHelpTextRow, NohoLabel> {
        it is EditStockByVariationRow.SellByUnitsHelpTextRow
      }.apply {
        create { context ->
          view = NohoLabel(context)
          bind { _, item ->
            view.text = item.helpText
          }
        }
      }
    )

    row(
      StandardRowSpec<EditStockByVariationRow, EditStockByVariationRow.RemoveVariationButtonRow, View> {
        it is EditStockByVariationRow.RemoveVariationButtonRow
      }.apply {
        // The button layout is inflated from resources. Each bind replaces the listener so a tap
        // calls the current onConfirmRemoveVariationClicked.
        create(R.layout.edit_stock_by_variation_confirm_remove_button_row) {
          bind { _, item ->
            view.setOnClickListener { item.onConfirmTapped() }
          }
        }
      }
    )
  }

  /**
   * Updates the action bar, then the row list, then the error bar, then the back handler. Each
   * step reads only the given rendering, so calling this repeatedly with new renderings fully
   * replaces what was shown before.
   */
  override fun showRendering(
    rendering: EditStockByVariationScreen,
    viewEnvironment: ViewEnvironment
  ) {

    updateActionBar(rendering = rendering)
    updateRecycler(rendering = rendering)
    val duplicateSkuValidationResult = rendering.duplicateSkuValidationResult
    // Clearing first removes any error left from the previous rendering. At most one error row is
    // added, and a GTIN error takes precedence over a duplicate-SKU error.
    errorBar.removeAllRows()
    // A GTIN error is shown only when GTIN entry is enabled. The cast repeats the type check
    // because the property is read again, so no smart cast applies.
    if (rendering.gtinEnabled && rendering.gtinValidationResult is GtinValidationResult.Invalid) {
      errorBar.addRow(
          GTIN_ERROR_BAR_KEY,
          view.context.getString(
              (rendering.gtinValidationResult as GtinValidationResult.Invalid).errorResId
          )
      )
    } else if (duplicateSkuValidationResult.errorMessage != null) {
      // The row key is the list's toString. For example, ids a and b give the key "[a, b]".
      errorBar.addRow(
          duplicateSkuValidationResult.idsOfVariationsWithDuplicateSku.toString(),
          duplicateSkuValidationResult.errorMessage
      )
    }

    // Reinstalled on every rendering so the system back action calls the latest onCancel.
    view.setBackHandler { rendering.onCancel() }
  }

  /**
   * Edit rows are right-aligned and have no background of their own; dividers come from the
   * recycler's edges extension instead.
   */
  private fun getDefaultNohoEditRow(context: Context) =
    NohoEditRow(context).apply {
      alignment = NohoEditRow.Side.END
      background = null
    }

  private fun updateActionBar(rendering: EditStockByVariationScreen) {
    // The title depends on isNewVariation. The X up button calls onCancel, and Done calls onDone,
    // enabled only when isActionButtonEnabled is true.
    actionBar.setConfig(
      NohoActionBar.Config.Builder()
        .setTitle(
          if (rendering.isNewVariation) {
            ResourceString(
              R.string.edit_stock_by_variation_create_screen_title
            )
          } else {
            ResourceString(
              R.string.edit_stock_by_variation_edit_screen_title
            )
          }
        )
        .setUpButton(UpIcon.X) { rendering.onCancel() }
        .setActionButton(
          NohoActionButtonStyle.PRIMARY,
          ResourceString(com.squareup.common.strings.R.string.done),
          rendering.isActionButtonEnabled
        ) { rendering.onDone() }
        .build()
    )
  }

  /**
   * Finds the selectable unit whose id matches. A null list, a null id or no match passes a null
   * backing unit to UnitDisplayData.fromCatalogMeasurementUnit.
   */
  private fun getUnitDisplayData(
    selectedMeasurementUnitId: String?,
    selectableMeasurementUnits: List<SelectableUnit>?
  ) = UnitDisplayData.fromCatalogMeasurementUnit(
      res, selectableMeasurementUnits?.find { it.id == selectedMeasurementUnitId }?.backingUnit
  )

  private fun getFormattedUnitPriceForSellByVariation(
    sellByVariation: SellByVariation,
    selectableMeasurementUnits: List<SelectableUnit>?
  ): String {
    val unitDisplayData = getUnitDisplayData(
        sellByVariation.measurementUnitToken, selectableMeasurementUnits
    )
    // When a price is present it is formatted with the unit abbreviation, for example a price per
    // kilogram with abbreviation "kg". When the price is null, the variable-price string is
    // returned instead.
    return sellByVariation.price?.let {
      moneyFormatter.format(it, unitDisplayData.unitAbbreviation).toString()
    } ?: res.getString(com.squareup.common.strings.R.string.variable_price)
  }

  /**
   * Builds rows in a fixed order: name, stock, sales header, a sell-by section that depends on how
   * many variations there are, then an optional remove button. The whole list is replaced on each
   * call.
   */
  private fun updateRecycler(rendering: EditStockByVariationScreen) {
    // The padded fraction digits follow the selected unit's quantity precision, so a unit with
    // precision 2 allows up to two padded decimals.
    bigDecimalFormatter.maxPaddedFractionDigits = rendering.measurementUnitDisplayData.quantityPrecision
    val components = mutableListOf<EditStockByVariationRow>()
    // A read-only name row replaces the editable name field whenever the rendering asks for it.
    if (rendering.shouldUseReadOnlyNameField) {
      components.add(EditStockByVariationRow.ReadOnlyNameRow(rendering.readOnlyName))
    } else {
      // The hint depends on whether default names have stopped being applied to variations.
      val nameHint = if (rendering.shouldStopDefaultingVariationName) {
        com.squareup.common.strings.R.string.variation_name_hint
      } else {
        R.string.edit_stock_by_variation_name_field_hint
      }
      components.add(
        EditStockByVariationRow.NameInputRow(
            rendering.name, nameHint
        )
      )
    }
    components.add(
      EditStockByVariationRow.StockRow(
          rendering.stockCountState, rendering.onStockCountClicked
      )
    )
    components.add(EditStockByVariationRow.SalesInformationSectionHeaderRow)

    // There are three layouts: more than one sell-by variation gives a summary row for each, none
    // gives a not-for-sale row, and exactly one gives the editable GTIN, SKU, unit and price
    // fields.
    val sellByVariations = rendering.sellByVariations
    if (sellByVariations.size > 1) {
      components.addAll(sellByVariations.mapIndexed { i, sellByVariation ->
        val formattedPriceAndSku =
          getFormattedUnitPriceForSellByVariation(sellByVariation, rendering.selectableMeasurementUnits)
        val sku = sellByVariation.sku
        val hasDuplicateSku =
          rendering.duplicateSkuValidationResult.idsOfVariationsWithDuplicateSku.contains(sellByVariation.id)

        // Highlight the SKU in red if it is a duplicate.
        val formattedChild = when {
          // With an empty SKU only the price is shown. For example, "$5.00/kg" with SKU "A1" gives
          // "$5.00/kg, A1", and if A1 is a duplicate only "A1" is colored red.
          sku.isEmpty() -> formattedPriceAndSku
          hasDuplicateSku ->
            SpannableStringBuilder().run {
              append("$formattedPriceAndSku, ")
              // The span is inclusive-exclusive, so it covers exactly the appended SKU. Copying
              // the builder into a SpannedString keeps the span in the row model.
              append(sku, ForegroundColorSpan(marinErrorColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
              SpannedString.valueOf(this)
            }
          else -> "$formattedPriceAndSku, $sku"
        }
        // Only the first variation, at index 0, is flagged as the default unit.
        EditStockByVariationRow.SellByVariationRow(
            sellByVariation.id,
            formattedChild,
            i == 0
        )
      })
      components.add(
        EditStockByVariationRow.SellByUnitsHelpTextRow(
            res.getString(R.string.edit_stock_by_variation_units_and_sales_information_help_text)
        )
      )
    } else if (sellByVariations.isEmpty()) {
      // With no sell-by variations there is nothing to price, so a fixed not-for-sale row and its
      // help text replace the price inputs.
      components.add(EditStockByVariationRow.NotForSalePriceRow)
      components.add(
        EditStockByVariationRow.SellByUnitsHelpTextRow(
            res.getString(R.string.edit_stock_by_variation_no_sell_by_unit_help_text)
        )
      )
    } else {
      // In this branch the list has exactly one entry, so calling first() below cannot fail.
      if (rendering.gtinEnabled) {
        components.add(
          EditStockByVariationRow.GTINInputRow(rendering.gtin, rendering.gtinValidationResult)
        )
      }
      components.add(
        // Don't show SKU field when we are in generate sku mode
        if (rendering.autoSkuState !is AutoSkuState.ToLoadSku &&
          rendering.autoSkuState !is AutoSkuState.LoadingSkuAutomatically &&
          rendering.autoSkuState !is AutoSkuState.LoadingSkuByUser) {
          EditStockByVariationRow.SKUInputRow(
              rendering.sku,
              rendering.duplicateSkuValidationResult.idsOfVariationsWithDuplicateSku.contains(
                  rendering.sellByVariations.first()
                      .id
              )
          )
        } else {
          EditStockByVariationRow.AutoSkuRow(
              rendering.autoSkuState,
              rendering.onGenerateSkuClicked
          )
        }
      )
      components.add(
        EditStockByVariationRow.UnitRow(
            rendering.measurementUnitDisplayData, rendering.onMeasurementUnitClicked
        )
      )
      // The price row carries the unit abbreviation from the rendering's measurement unit display
      // data.
      components.add(
        EditStockByVariationRow.PriceInputRow(
            rendering.price,
            rendering.measurementUnitDisplayData.unitAbbreviation
        )
      )
    }
    // When the rendering allows it, the remove button is always added last.
    if (rendering.shouldShowRemoveVariationButton) {
      components.add(
        EditStockByVariationRow.RemoveVariationButtonRow(rendering.onConfirmRemoveVariationClicked)
      )
    }
    // The recycler diffs the new data source against the old one using the stable ids above.
    recycler.update {
      data = components.toDataSource()
    }
  }

  /**
   * Row models for the recycler. Each subclass's stableId drives the recycler's stable ids, and
   * data-class equality decides whether a bound row needs rebinding.
   */
  internal sealed class EditStockByVariationRow(val stableId: String) {
    data class NameInputRow(
      val name: WorkflowEditableText,
      val nameHintId: Int
    ) : EditStockByVariationRow("stock-by-variation-name-input")

    data class ReadOnlyNameRow(val name: String) : EditStockByVariationRow("stock-by-variation-name-read-only")

    data class StockRow(
      val stockCountState: StockCountState,
      val onStockCountClicked: () -> Unit
    ) : EditStockByVariationRow("stock-by-variation-stock-count")

    object SalesInformationSectionHeaderRow :
      EditStockByVariationRow("sales-information-section-header")

    data class GTINInputRow(
      val gtin: WorkflowEditableText,
      val gtinValidationResult: GtinValidationResult
    ) : EditStockByVariationRow("default-sell-by-variation-gtin-input")

    data class SKUInputRow(val sku: WorkflowEditableText, val shouldShowRedSku: Boolean) :
      EditStockByVariationRow("default-sell-by-variation-sku-input")

    data class AutoSkuRow(
      val autoSkuState: AutoSkuState,
      val onGenerateSkusClicked: () -> Unit
    ) : EditStockByVariationRow("auto-sku-row")

    data class UnitRow(
      val unitDisplayData: UnitDisplayData,
      val onUnitClicked: () -> Unit
    ) : EditStockByVariationRow("stock-by-variation-stock-unit")

    /**
     * The variation id is built into the stable id, so several sell-by rows can coexist in one
     * list.
     */
    data class SellByVariationRow(
      val id: String,
      val label: CharSequence?,
      val isDefaultUnit: Boolean
    ) : EditStockByVariationRow("sell-by-variation-$id")

    data class SellByUnitsHelpTextRow(val helpText: String) :
      EditStockByVariationRow("sell-by-units-help-text")

    object NotForSalePriceRow : EditStockByVariationRow("not-for-sale-price")

    data class PriceInputRow(
      val price: WorkflowEditableText,
      val unitAbbreviation: String
    ) : EditStockByVariationRow("default-sell-by-variation-price-input")

    data class RemoveVariationButtonRow(val onConfirmTapped: () -> Unit) :
      EditStockByVariationRow("remove_variation")
  }

  /**
   * Holds the injected dependencies so that each inflated view can get its own runner with the
   * same services.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: PerUnitFormatter,
    private val currencyCode: CurrencyCode,
    private val localeProvider: Provider<Locale>,
    private val res: Res,
    private val recyclerFactory: RecyclerFactory,
    private val gtinScrubber: GtinScrubber
  ) {

    fun create(
      view: View
    ): EditStockByVariationLayoutRunner = EditStockByVariationLayoutRunner(
        view,
        moneyFormatter,
        currencyCode,
        localeProvider,
        res,
        recyclerFactory,
        gtinScrubber
    )
  }

  internal var priceTextWatcher: ScrubbingTextWatcher? = null

  /**
   * Null until a PriceInputRow has been bound; it then holds that row's unit abbreviation.
   */
  internal var lastUnitAbbreviation: String? = null

  companion object {
    /**
     * Fixed key for the GTIN error row, so it never matches the duplicate-SKU key built from the
     * ids list.
     */
    const val GTIN_ERROR_BAR_KEY = "GTIN_ERROR_BAR_KEY"
  }
}
