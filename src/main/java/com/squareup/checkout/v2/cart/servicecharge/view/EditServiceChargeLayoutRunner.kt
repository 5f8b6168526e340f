/*
 * Drives the edit service charge screen from each distinct rendering. It clears the record of
 * taxes switched on, sets up the action bar's close and save actions, and wires the remove button
 * and quantity stepper. It then rebuilds one switch row for each enabled tax. Every rendering
 * generates fresh view ids for those rows, and a map from view id to tax lets the save action turn
 * the group's checked ids back into tax ids. The nested Binding inflates the view and creates the
 * runner through the assisted factory.
 */
package com.squareup.checkout.v2.cart.servicecharge.view

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.squareup.checkout.Tax
import com.squareup.checkout.v2.cart.servicecharge.impl.R
import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.ServiceChargeViewBinding
import com.squareup.checkout.v2.common.DistinctRenderingLayoutRunner
import com.squareup.checkout.v2.common.resources.R as CommonR
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLinearLayout
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Percentage
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The view binding is supplied through the assisted factory, and the money formatter comes from
 * the injection graph.
 */
class EditServiceChargeLayoutRunner @AssistedInject constructor(
  @Assisted private val binding: ServiceChargeViewBinding,
  private val moneyFormatter: Formatter<Money>,
) : DistinctRenderingLayoutRunner<EditServiceChargeRendering>() {

  /**
   * Ids of the taxes the user switched on while this screen is shown. Reset on every distinct
   * rendering and handed to [EditServiceChargeRendering.onSaved].
   */
  private val manuallyAppliedTaxIds = mutableSetOf<String>()

  override fun showDistinctRendering(viewEnvironment: ViewEnvironment) {
    // This is cleared first so that switches flipped under an earlier rendering are not reported
    // by a later save.
    manuallyAppliedTaxIds.clear()

    val serviceCharge = currentRendering.props.serviceCharge
    val serviceChargeIndex = currentRendering.props.serviceChargeIndex
    // Disabled taxes get no row, so they can never end up in the set of ids that is saved.
    val availableTaxes = currentRendering.availableTaxes.filter { it.enabled }
    // The view ids are regenerated on every rendering. Building the map from a list of pairs keeps
    // the taxes in list order, which later sets the row order and the first-row divider.
    val taxesByViewIds: Map<Int, Tax> = availableTaxes.map { View.generateViewId() to it }.toMap()

    binding.run {
      root.setBackHandler { currentRendering.onClosed() }

      stableActionBar.setConfig(stableActionBar.config.buildUpon().apply {
        setUpButton(UpIcon.X, currentRendering.onClosed)
        setTitleCentered(true)
        setActionButton(
            NohoActionButtonStyle.PRIMARY,
            ResourceString(CommonR.string.checkout_common_action_save)
        ) {
          // The checked ids are read when save is clicked, so the saved set reflects the switches
          // as they are at that moment.
          currentRendering.onSaved(
              selectedTaxIds(
                  taxesByViewIds,
                  salesTaxCheckableGroup.getCheckedIds()
              ),
              manuallyAppliedTaxIds
          )
        }
        // The title depends on whether the charge is a percentage or a fixed amount, as decided in
        // getCardTitle.
        setTitle(FixedText(getCardTitle(serviceCharge)))
      }.build())

      removeServiceChargeButton.onDebouncedClick {
        currentRendering.onRemoved(serviceCharge, serviceChargeIndex)
      }

      quantityStepperRow.quantity = currentRendering.serviceChargeQuantity
      quantityStepperRow.onQuantityChanged = currentRendering.setServiceChargeQuantity
      // One visibility value is shared so the label and the stepper always show or hide together.
      val quantityVisibility =
        if (currentRendering.serviceChargeQuantityEnabled) View.VISIBLE else View.GONE
      quantityLabel.visibility = quantityVisibility
      quantityStepperRow.visibility = quantityVisibility

      addTaxes(salesTaxCheckableGroup, taxesByViewIds, currentRendering)
    }
  }

  private fun addTaxes(
    group: NohoCheckableGroup,
    taxesByViewIds: Map<Int, Tax>,
    currentRendering: EditServiceChargeRendering
  ) {
    // The old rows are removed first because they carry view ids from the previous map, and
    // leaving them would duplicate rows.
    group.removeAllViews()
    val selectedTaxIds = currentRendering.selectedTaxIds.toSet()
    taxesByViewIds.toList().forEachIndexed { index, (viewId, tax) ->
      val row = NohoCheckableRow(group.context).apply {
        id = viewId
        label = formatTaxValue(tax, group)
        isCheckableEnabled =
          true
        type = CheckType.SWITCH
        // The initial state comes from the rendering's selection and is not added to
        // manuallyAppliedTaxIds. Only switches the user turns on are recorded there.
        isChecked = tax.id in selectedTaxIds

        // Turning a switch off removes that tax id again, so a tax switched on and then off is not
        // reported as manually applied.
        onCheckedChange { row, checked ->
          row.setChecked(checked)
          if (checked) {
            group.check(row.id)
            manuallyAppliedTaxIds.add(tax.id)
          } else {
            group.uncheck(row.id)
            manuallyAppliedTaxIds.remove(tax.id)
          }
        }
      }
      // The first row uses different divider flags than the rows below it.
      row.layoutParams = NohoLinearLayout.DividerLinearLayoutParams(
          MATCH_PARENT,
          WRAP_CONTENT,
          if (index == 0) 10 else 8
      )
      group.addView(row)
    }
  }

  private fun formatTaxValue(tax: Tax, group: NohoCheckableGroup): CharSequence {
    // The tax's rate is converted to a Percentage and placed in the localized template next to the
    // tax name.
    return Phrase.from(group.context.getString(R.string.percent_service_charge))
        .put("name", tax.name)
        .put("percent", Percentage.fromRate(tax.percentage.doubleRate()).toString())
        .format()
  }

  private fun selectedTaxIds(
    taxesByViewIds: Map<Int, Tax>,
    checkedIds: Set<Int>
  ): Set<String> {
    // Example: with the map {101→A, 102→B} and checked ids {102}, the result is {B.id}. Checked
    // ids that are not in the map are ignored.
    return taxesByViewIds
        .filterKeys { it in checkedIds }
        .values
        .map { it.id }
        .toSet()
  }

  private fun getCardTitle(
    serviceCharge: CartServiceCharge
  ): String {
    // A non-null percentage selects the percentage title. Otherwise the formatted amount is used,
    // and both templates are then filled with the charge name.
    val phrase = serviceCharge.percentage?.let { percentage ->
      Phrase.from(binding.root, R.string.percentage_service_charge_title)
          .put("percent", Percentage.fromRate(percentage.toDouble()).toString())
    } ?: serviceCharge.amount.let {
      Phrase.from(binding.root, R.string.money_service_charge_title)
          .put("amount", moneyFormatter.format(it))
    }

    return phrase.put("name", serviceCharge.name).format().toString()
  }

  @AssistedFactory
  interface Factory {
    fun create(binding: ServiceChargeViewBinding): EditServiceChargeLayoutRunner
  }

  /**
   * Registers the layout under the rendering's legacy screen key and creates one runner for each
   * inflated ServiceChargeViewBinding.
   */
  class Binding(
    factory: EditServiceChargeLayoutRunner.Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealAndroidViewBindingLayoutBinding(
      EditServiceChargeRendering::class.asLegacyScreenKey(),
      ServiceChargeViewBinding::inflate,
      ScreenHint(),
      { layoutBinding, screens, hints ->
        LayoutRunnerCoordinator(
            screens,
            {
              factory.create(layoutBinding as ServiceChargeViewBinding)
            },
            hints
        )
      }
  )
}
