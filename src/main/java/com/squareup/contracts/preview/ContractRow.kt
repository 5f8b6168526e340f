package com.squareup.contracts.preview

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.squareup.common.strings.R as CommonStringsR
import com.squareup.contracts.R as ContractsR
import com.squareup.noho.AccessoryType
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoRow
import com.squareup.noho.R
import com.squareup.noho.constrainValueSize
import com.squareup.noho.setHorizontalGravityForValue
import com.squareup.noho.singleLineLabel
import com.squareup.noho.singleLineValue
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.protos.contracts.v2.common.model.ContractStatus
import com.squareup.protos.contracts.v2.common.model.Recipient
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import kotlin.properties.Delegates

/**
 * A null recipient shows the no-customer text. Otherwise name wins over email, and email over
 * phone number. A recipient with none of the three throws.
 */
val Recipient?.displayName: TextModel<CharSequence>
  get() {
    if (this == null) return ResourceString(CommonStringsR.string.no_customer)
    return when {
      name != null -> FixedText(name!!)
      email != null -> FixedText(email!!)
      phone_number != null -> FixedText(phone_number!!)
      else -> error("Recipient doesn't have a name, an email, or phone number.")
    }
  }

/**
 * Contract row showing the customer name as label, the contract title as value,
 * the contract number as description and the signing status as sub-value.
 *
 * While non-checkable, displays a disclosure arrow.
 * While checkable, displays a checkbox or radio button.
 */
class ContractRow(context: Context) : FrameLayout(context) {

  private var row = createNohoRow()

  /**
   * Gets and sets the Contract displayed in this contract row.
   */
  var contract: ContractMetadata? by Delegates.observable(null) { _, _, _ ->
    contract?.let {
      with(row) {
        label = it.recipient.displayName.evaluate(context)
        value = it.contract_title
        description = "#" + it.contract_number
        subValue = getLabel(it.status)
        subValueAppearanceId = getAppearanceId(it.status)

        // The value gets at most 40% of the row width, so long titles are truncated instead of
        // squeezing the label.
        constrainValueSize(0.4f)
        setHorizontalGravityForValue(Gravity.END)

        singleLineLabel(TextUtils.TruncateAt.END)
        singleLineValue(TextUtils.TruncateAt.END)
      }
    }
  }

  /**
   * Enables checkable mode, allowing this row to have both the [isLocked] and [isChecked] states.
   * Rows enable in checkable mode are checkboxes or radio buttons depending on the value of
   * [isLocked].
   */
  var isCheckable: Boolean
    get() = row is NohoCheckableRow
    set(toCheckable) {
      // An unchanged mode returns early, so the current row and its checked state are kept.
      if (toCheckable == isCheckable) return
      val contract = this.contract
      removeAllViews()
      row = if (toCheckable) createNohoCheckableRow() else createNohoRow()
      // Reassigning the saved contract runs the observer again, so the new row shows the same
      // label, value and status.
      this.contract = contract
      addView(row)
    }

  /**
   * When set to true while checkable, the row shows a radio button instead of a checkbox.
   */
  var isLocked: Boolean
    get() = (row as? NohoCheckableRow)?.type == CheckType.RADIO
    set(value) {
      // This is ignored while not checkable, so set isLocked after enabling checkable mode.
      if (isCheckable) (row as NohoCheckableRow).type = if (value) CheckType.RADIO else CheckType.CHECK
    }

  /**
   * Controls the checked state of this row. If [isCheckable] is false, assigning true to this
   * property will enable [isCheckable].
   */
  var isChecked: Boolean
    get() = (row as? NohoCheckableRow)?.isChecked ?: false
    set(value) {
      // False never leaves checkable mode. A plain row simply has no checked state.
      if (value == true) {
        isCheckable = true
      }
      (row as? NohoCheckableRow)?.isChecked = value
    }

  init {
    addView(row)
    isCheckable = false
  }

  /**
   * The listener is attached only to the current row. Switching isCheckable creates a new row
   * without it, so set the listener after choosing the mode.
   */
  override fun setOnClickListener(listener: View.OnClickListener?) {
    // Forward row click to this view's click listener.
    row.setOnClickListener { listener?.onClick(this) }
  }

  private fun initialize(row: NohoRow) {
    // Horizontal padding is replaced with the card gutter, and the row's own vertical padding is
    // kept.
    val horizontalGutter = row.resources.getDimensionPixelSize(R.dimen.noho_gutter_card_horizontal)
    row.setPadding(
        horizontalGutter, row.internalPaddingTop, horizontalGutter, row.internalPaddingBottom
    )
  }

  private fun createNohoRow(): NohoRow = NohoRow(context).apply {
    accessory = AccessoryType.DISCLOSURE
    initialize(this)
  }

  private fun createNohoCheckableRow(): NohoCheckableRow = NohoCheckableRow(context).apply {
    type = CheckType.CHECK
    accessory = AccessoryType.NONE
    initialize(this)
  }

  private fun getLabel(status: ContractStatus?): String {
    return when (status) {
      // ARCHIVED counts as signed here and in getAppearanceId, so all three statuses share the
      // signed label and style.
      ContractStatus.SIGNED, ContractStatus.MANUALLY_SIGNED, ContractStatus.ARCHIVED ->
        resources.getString(ContractsR.string.contract_status_signed)
      else -> resources.getString(ContractsR.string.contract_status_unsigned)
    }
  }

  private fun getAppearanceId(status: ContractStatus?): Int {
    return when (status) {
      ContractStatus.SIGNED, ContractStatus.MANUALLY_SIGNED, ContractStatus.ARCHIVED ->
        ContractsR.style.TextAppearance_Contracts_SuccessfulStatus
      else ->
        R.style.TextAppearance_Widget_Noho_Row_SubValue
    }
  }

}
