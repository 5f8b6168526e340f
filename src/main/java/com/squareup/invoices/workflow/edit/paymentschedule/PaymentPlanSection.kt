/*
 * Builds and binds a payment-plan form section: a header, a percentage-or-fixed-amount radio
 * choice, a fixed set of payment request rows, an optional "add another payment" button and helper
 * text. Callers create it through inflateFromParent, which inflates the section and then calls
 * initialize to add the rows once. Each later render calls setData with exactly one data item per
 * row. setData rewires every row and radio callback on each call, so the listeners always close
 * over the latest callbacks and row indexes.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.money.MoneyDigitsKeyListenerFactory
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoLinearLayout
import com.squareup.quantity.PerUnitFormatter
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.widgets.ScalingRadioButton

class PaymentPlanSection(
  context: Context,
  attrs: AttributeSet? = null
) : NohoLinearLayout(context, attrs) {
  private var sectionHeader: NohoLabel
  private var radioGroup: RadioGroup
  private var fixedAmountButton: ScalingRadioButton
  private var rowContainer: LinearLayout
  private var addPaymentButton: NohoButton
  private var helperTextView: MessageView

  init {
    // The contents are inflated into this view itself, so every lookup below searches this view's
    // own children.
    View.inflate(context, R.layout.payment_plan_section_contents, this)
    orientation = VERTICAL

    sectionHeader = Views.findById(this, R.id.section_header)
    radioGroup = Views.findById(this, R.id.radio_group)
    fixedAmountButton = Views.findById(this, R.id.fixed_amount_button)
    rowContainer = Views.findById(this, R.id.row_container)
    addPaymentButton = Views.findById(this, R.id.add_another_payment_button)
    helperTextView = Views.findById(this, R.id.payment_plan_section_helper)
  }

  /**
   * Equals the number of rows that initialize added, which is the size setData requires.
   */
  val rowCount: Int
    get() = rowContainer.childCount

  /**
   * Run this once before setData. Calling it again appends more rows rather than replacing the
   * existing ones.
   */
  fun initialize(
    rowSize: Int,
    headerText: String,
    currencySymbol: String,
    moneyKeyListenerFactory: MoneyDigitsKeyListenerFactory,
    unitFormatter: PerUnitFormatter
  ) {

    // Create and add the rows
    (0 until rowSize)
        .map { paymentRequestRow(moneyKeyListenerFactory, unitFormatter) }
        .onEach { rowContainer.addView(it) }
        .also(List<PaymentRequestRow>::setBorders)

    sectionHeader.text = headerText
    fixedAmountButton.text = currencySymbol
  }

  fun setData(
    isPercentage: Boolean,
    anotherPaymentButton: PaymentPlanSection.AddAnotherPaymentButton = AddAnotherPaymentButton.Hide,
    rowDataList: List<EditPaymentScheduleScreen.PaymentRequestRowData>,
    helperText: CharSequence,
    onMoneyChanged: (Int, String) -> Unit,
    percentChanged: (Int, String) -> Unit,
    paymentRequestClicked: (Int) -> Unit,
    amountTypeChanged: (Boolean) -> Unit
  ) {
    // Throws IllegalStateException on a size mismatch. For example, 3 rows bound to 2 data items
    // fails here instead of indexing past the end of the list.
    check(rowContainer.childCount == rowDataList.size) {
      "Section does not contain the correct number of rows. View currently has " +
          "${rowContainer.childCount} while you want to display ${rowDataList.size}"
    }

    (0 until rowContainer.childCount)
        .asSequence()
        .map { rowContainer.getChildAt(it) }
        .mapNotNull { it as? PaymentRequestRow }
        .forEachIndexed { index, row ->

          // Set row data
          val rowData = rowDataList[index]
          // Text listeners are removed before the data is written and attached again afterwards,
          // so writing the data runs with no listener left from the earlier bind.
          row.removeTextListeners()
          row.setData(rowData)

          // Set text change listeners
          row.setOnMoneyChangedListener { onMoneyChanged(index, it) }
          row.setOnPercentageChangedListener { percentChanged(index, it) }

          // Rows that are not editable lose their click listener, so tapping them does nothing.
          if (rowData.isEditable) {
            row.setDescriptionRowOnClickListener { paymentRequestClicked(index) }
          } else {
            row.clearDescriptionRowListener()
          }
        }

    // These run after the loop, so the rows are already bound when the radio state and the button
    // update.
    setRadioChecked(isPercentage, amountTypeChanged)
    setAddAnotherPaymentButton(anotherPaymentButton)
    helperTextView.text = helperText
  }

  private fun setAddAnotherPaymentButton(addAnotherPaymentButton: AddAnotherPaymentButton) {
    when (addAnotherPaymentButton) {
      AddAnotherPaymentButton.Hide -> {
        Views.setGone(addPaymentButton)
      }
      AddAnotherPaymentButton.Disabled -> {
        Views.setVisible(addPaymentButton)
        // The Disabled state still shows the button, but it is disabled and has no click handler.
        addPaymentButton.setOnClickListener(null)
        addPaymentButton.isEnabled = false
      }
      is AddAnotherPaymentButton.Show -> {
        Views.setVisible(addPaymentButton)
        addPaymentButton.isEnabled = true
        // The debounced listener calls the onClick that was supplied in this Show instance.
        addPaymentButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            (view as NohoButton).run {
              addAnotherPaymentButton.onClick()
            }
          }
        })
      }
    }
  }

  private fun setRadioChecked(isPercentage: Boolean, amountTypeChanged: (Boolean) -> Unit) {
    // RadioGroup.check fires the change listener, so the listener is detached first. Without this,
    // setting the state in code would echo back through amountTypeChanged.
    radioGroup.setOnCheckedChangeListener(null)

    if (isPercentage) {
      radioGroup.check(R.id.percentage_button)
    } else {
      radioGroup.check(R.id.fixed_amount_button)
    }

    // Picking percentage reports true and picking the fixed amount reports false, so only user
    // taps reach amountTypeChanged.
    radioGroup.setOnCheckedChangeListener { _, checkedId ->
      amountTypeChanged(checkedId == R.id.percentage_button)
    }
  }

  private fun paymentRequestRow(
    moneyKeyListenerFactory: MoneyDigitsKeyListenerFactory,
    unitFormatter: PerUnitFormatter
  ): PaymentRequestRow {
    return PaymentRequestRow.inflateWithParent(this, moneyKeyListenerFactory, unitFormatter)
  }

  /**
   * Hide removes the button from the layout, Disabled shows it greyed out, and Show makes it
   * clickable.
   */
  sealed class AddAnotherPaymentButton {
    object Hide : AddAnotherPaymentButton()
    object Disabled : AddAnotherPaymentButton()
    data class Show(val onClick: () -> Unit) : AddAnotherPaymentButton()
  }

  companion object {
    fun inflateFromParent(
      parent: ViewGroup,
      moneyKeyListenerFactory: MoneyDigitsKeyListenerFactory,
      unitFormatter: PerUnitFormatter,
      rowCount: Int,
      headerText: String,
      currencySymbol: String
    ): PaymentPlanSection {

      // The layout root must be a PaymentPlanSection or this cast throws. Because attachToRoot is
      // false, the caller must add the returned view to its parent.
      return (LayoutInflater.from(parent.context)
          .inflate(R.layout.payment_plan_section, parent, false) as PaymentPlanSection).apply {
        initialize(rowCount, headerText, currencySymbol, moneyKeyListenerFactory, unitFormatter)
      }
    }
  }
}
