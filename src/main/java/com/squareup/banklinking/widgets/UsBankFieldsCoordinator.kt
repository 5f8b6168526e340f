/*
 * Coordinates the US bank-account form, which has a routing field and an account field. It binds
 * both EditTexts, registers their edits with the base class's change streams, and checks the
 * routing number on each change. The account field is registered but gets no validation in this
 * class.
 */
package com.squareup.banklinking.widgets

import android.view.View
import android.widget.EditText
import com.squareup.banklinking.R
import com.squareup.banklinking.RoutingNumberUtil
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ACCOUNT
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ROUTING
import com.squareup.util.Views

internal class UsBankFieldsCoordinator : BankFieldsCoordinator(
  R.layout.bank_account_fields_us
) {
  private lateinit var routingField: EditText
  private lateinit var accountField: EditText

  override fun attach(view: View) {
    super.attach(view)
    // Must precede registration, since the lateinit fields throw if read before assignment.
    bindViews(view)

    registerFieldChange(routingField, ROUTING)
    registerFieldChange(accountField, ACCOUNT)

    // Each routing change is handed, with the routing view itself, to
    // RoutingNumberUtil.validateRoutingNumber.
    fieldChanged(ROUTING) { number ->
      RoutingNumberUtil.validateRoutingNumber(number, routingField)
    }
  }

  override fun emptyField(): View = Views.getEmptyView(routingField, accountField)

  /**
   * Field types other than ROUTING and ACCOUNT yield an empty string.
   */
  override fun getField(fieldType: FieldType): String = when (fieldType) {
    ROUTING -> Views.getValue(routingField)
    ACCOUNT -> Views.getValue(accountField)
    else -> ""
  }

  override fun setField(
    fieldType: FieldType,
    fieldText: String
  ) {
    // Other field types are ignored.
    when (fieldType) {
      ROUTING -> routingField.setText(fieldText)
      ACCOUNT -> accountField.setText(fieldText)
      else -> {
      }
    }
  }

  private fun bindViews(view: View) {
    routingField = Views.findById(view, R.id.routing_number_field)
    accountField = Views.findById(view, R.id.account_number_field)
  }
}
