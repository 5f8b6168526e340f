/*
 * Builds one row of the payment schedule editor. The row has a number box that switches between a
 * percentage field, a money field and a read-only field, next to a description row that can show
 * an edit label. Each text property switches the visible field before writing its text, so the
 * property set last decides the input type. The listener setters keep at most one change watcher
 * per field. inflateWithParent builds a row and installs the money key listener, which the init
 * block does not set.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import android.content.Context
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.invoices.workflow.edit.paymentschedule.PaymentRequestRow.InputType.DISABLED
import com.squareup.invoices.workflow.edit.paymentschedule.PaymentRequestRow.InputType.MONEY
import com.squareup.invoices.workflow.edit.paymentschedule.PaymentRequestRow.InputType.PERCENTAGE
import com.squareup.marketfont.MarketFont
import com.squareup.money.MoneyDigitsKeyListenerFactory
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoRow
import com.squareup.noho.utils.setBorders
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Spannables
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.Views
import com.squareup.widgets.SquareViewAnimator

/**
 * Displays a payment like "25% when job is started".
 */
internal class PaymentRequestRow(
  context: Context,
  attrs: AttributeSet? = null
) : NohoConstraintLayout(context, attrs) {

  /**
   * Watcher now attached to the money field. It is kept so it can be removed before a new one is
   * added or when listeners are cleared, and is null when none is attached.
   */
  private var moneyListener: EmptyTextWatcher? = null
  private var percentageListener: EmptyTextWatcher? = null

  /**
   * Animator whose displayed child is one of the three text boxes. Its displayed child id is the
   * only record of inputType.
   */
  private val numberBox: SquareViewAnimator
  private val descriptionRow: NohoRow
  private val disabledTextBox: NohoEditText
  private val moneyTextBox: NohoEditText
  private val percentageTextBox: NohoEditText

  enum class InputType {
    PERCENTAGE, MONEY, DISABLED
  }

  /**
   * Edit text expecting a number you can translate into
   * [EditPaymentScheduleScreen.NumberAmount.MoneyAmount]
   */
  var moneyText: CharSequence
    get() = moneyTextBox.text.toString()
    set(value) {
      // Switching first makes the money field visible before its text changes.
      inputType = MONEY
      updateText(moneyTextBox, value)
    }

  /**
   * Edit text expecting a number you can translate into
   * [EditPaymentScheduleScreen.NumberAmount.PercentageAmount]
   */
  var percentageText: CharSequence
    get() = percentageTextBox.text.toString()
    set(value) {
      inputType = PERCENTAGE
      updateText(percentageTextBox, value)
      // Puts the cursor just after the last digit. For example, in "25%" the last digit is at
      // index 1, so the cursor lands at 2, before the percent sign. With no digits it goes to 0.
      val index = value.lastDigitIndex()
      percentageTextBox.setSelection(index, index)
    }

  /**
   * Non edit text.
   */
  var disabledText: CharSequence
    get() = disabledTextBox.text.toString()
    set(value) {
      inputType = DISABLED
      disabledTextBox.setText(value)
    }

  var descriptionRowTitle: CharSequence
    get() = descriptionRow.label.toString()
    set(value) {
      descriptionRow.label = value
    }

  var descriptionRowSubtitle: CharSequence
    get() = descriptionRow.description.toString()
    set(value) {
      descriptionRow.description = value
    }

  /**
   * Backed entirely by numberBox. The getter maps the shown child id back to a type and throws if
   * the animator shows any other child.
   */
  var inputType: InputType
    get() = when (numberBox.displayedChildId) {
      R.id.percentage_text_box -> PERCENTAGE
      R.id.fixed_text_box -> MONEY
      R.id.disabled_text_box -> DISABLED
      else -> throw IllegalStateException("Not a child of number box.")
    }
    set(value) {
      numberBox.setDisplayedChildById(
          when (value) {
            PERCENTAGE -> R.id.percentage_text_box
            MONEY -> R.id.fixed_text_box
            DISABLED -> R.id.disabled_text_box
          }
      )
    }

  init {
    // Inflates the contents layout into this view itself, so the lookups below search this view's
    // own children.
    inflate(context, R.layout.payment_request_row_contents, this)
    numberBox = Views.findById<SquareViewAnimator>(this, R.id.number_box)
    descriptionRow = Views.findById<NohoRow>(this, R.id.description_row)
    moneyTextBox = Views.findById<NohoEditText>(this, R.id.fixed_text_box)
        .apply { setBorderEdges(0) }
    percentageTextBox = Views.findById<NohoEditText>(this, R.id.percentage_text_box)
        .apply {
          setBorderEdges(0)
          // Limits typing to digits, the percent sign and the non-breaking space.
          keyListener = DigitsKeyListener.getInstance(ALLOWED_PERCENTAGE_CHARS)
        }
    disabledTextBox = Views.findById<NohoEditText>(this, R.id.disabled_text_box)
        .apply {
          setBorderEdges(0)
          // With no input type and the box disabled, this box never takes typing. It only shows
          // text set through disabledText.
          inputType = android.text.InputType.TYPE_NULL
          isEnabled = false
        }
  }

  // Replaces the text in place; falls back to setText when there is no editable text yet.
  private fun updateText(textBox: NohoEditText, value: CharSequence) {
    if (textBox.text?.replace(0, textBox.text!!.length, value) == null) {
      textBox.setText(value)
    }
  }

  /**
   * Detaches both change watchers and forgets them, so later text updates reach no callback until
   * a listener is set again. Calling it twice does nothing more, since each watcher is nulled.
   */
  fun removeTextListeners() {
    moneyListener?.let {
      moneyTextBox.removeTextChangedListener(it)
      moneyListener = null
    }
    percentageListener?.let {
      percentageTextBox.removeTextChangedListener(it)
      percentageListener = null
    }
  }

  fun setOnMoneyChangedListener(onMoneyChanged: (String) -> Unit) {
    // Removing the old watcher first keeps at most one callback on the field. The new callback
    // gets the whole field text after each change.
    moneyListener?.also(moneyTextBox::removeTextChangedListener)
    moneyListener =
      object : EmptyTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
          onMoneyChanged(editable.toString())
        }
      }
        .also(moneyTextBox::addTextChangedListener)
  }

  fun setOnPercentageChangedListener(onPercentChanged: (String) -> Unit) {
    // Same replace-then-attach pattern as the money field, for the percentage field.
    percentageListener?.also { percentageTextBox.removeTextChangedListener(it) }
    percentageListener =
      object : EmptyTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
          onPercentChanged(editable.toString())
        }
      }
        .also(percentageTextBox::addTextChangedListener)
  }

  fun clearDescriptionRowListener() {
    descriptionRow.setOnClickListener(null)
  }

  fun setDescriptionRowOnClickListener(onClick: () -> Unit) {
    // Wraps onClick in a DebouncedOnClickListener. clearDescriptionRowListener removes it again.
    descriptionRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(row: View) {
        onClick()
      }
    })
  }

  // Border edges are passed as bit flags.
  internal fun drawBorders(isLastRowInGroup: Boolean) {
    if (isLastRowInGroup) {
      numberBox.setBorders(15)
      descriptionRow.setBorders(10)
    } else {
      numberBox.setBorders(7)
      descriptionRow.setBorders(2)
    }
  }

  internal fun setMoneyKeyListener(
    moneyKeyListenerFactory: MoneyDigitsKeyListenerFactory,
    unitFormatter: PerUnitFormatter
  ) {
    // Asks the factory for a key listener built from the formatter's unit suffix for an empty
    // amount.
    moneyTextBox.keyListener =
        moneyKeyListenerFactory.getDigitsKeyListener(unitFormatter.unitSuffix(""))
  }

  /**
   * When display is true, enables the description row and sets its value to a medium-weight,
   * link-coloured "edit" label. When false, disables the row and clears the value.
   */
  fun displayEdit(display: Boolean) {
    descriptionRow.isEnabled = display
    val editText = if (display) {
      Spannables.span(
          descriptionRow.resources.getString(com.squareup.common.strings.R.string.edit),
          linkEnabledColorSpan,
          FontSpan(
              descriptionRow.context,
              MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
          )
      )
    } else {
      null
    }

    descriptionRow.value = editText
  }

  /**
   * A getter, so each call builds a new span from the context's current colour.
   */
  private val linkEnabledColorSpan: ForegroundColorSpan
    get() = ForegroundColorSpan(
        ContextCompat.getColor(context, com.squareup.noho.R.color.noho_text_button_link_enabled)
    )

  companion object {

    private const val ALLOWED_PERCENTAGE_CHARS = "0123456789%\u00A0"

    /**
     * @param [moneyKeyListenerFactory] and [unitFormatter] are needed for the money inputs,
     *   which take localized, unit-qualified money amounts.
     */
    fun inflateWithParent(
      parent: ViewGroup,
      moneyKeyListenerFactory: MoneyDigitsKeyListenerFactory,
      unitFormatter: PerUnitFormatter
    ): PaymentRequestRow {
      // The root of payment_request_row is inflated as a PaymentRequestRow and is not attached, so
      // the caller adds it to parent.
      val view = LayoutInflater.from(parent.context).inflate(
          R.layout.payment_request_row, parent, false) as PaymentRequestRow
      view.setMoneyKeyListener(moneyKeyListenerFactory, unitFormatter)
      return view
    }
  }
}
