/*
 * Coordinates the Canadian bank-account form. It binds the institution, transit and account
 * EditTexts from the layout, feeds their edits into the base class's field-change streams, and
 * turns those streams into validation results shown on each field. The institution value drives
 * both the account field's maximum input length and the account's validity, so the account check
 * re-runs whenever either field changes. getField and setField map each field type to its bound
 * view.
 */
package com.squareup.banklinking.widgets

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.CountryCode
import com.squareup.banklinking.InstitutionNumberUtil
import com.squareup.banklinking.R
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.ACCOUNT
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.INSTITUTION
import com.squareup.banklinking.widgets.BankAccountFieldsView.FieldType.TRANSIT
import com.squareup.banklinking.widgets.BankFieldsCoordinator.ValidationResult
import com.squareup.util.Views
import com.squareup.util.rx2.Observables

internal class CaBankFieldsCoordinator : BankFieldsCoordinator(
  R.layout.bank_account_fields_ca
) {
  private lateinit var institutionField: EditText
  private lateinit var transitField: EditText
  private lateinit var accountField: EditText

  override fun attach(view: View) {
    super.attach(view)
    // bindViews must run before anything below, because the lateinit fields throw
    // UninitializedPropertyAccessException if read before they are assigned.
    bindViews(view)

    registerFieldChange(institutionField, INSTITUTION)
    registerFieldChange(transitField, TRANSIT)
    registerFieldChange(accountField, ACCOUNT)

    // Keep account number max length up to date based on the input institution field.
    fieldChanged(INSTITUTION) {
      // Replaces the account field's length limit on every institution change; setMaxLength also
      // re-filters text already typed, so a shorter limit trims it.
      setMaxLength(accountField, InstitutionNumberUtil.accountNumberMaxLength(it))
    }

    fieldChanged(INSTITUTION).map(::validateInstitutionNumber)
      .observeValidation(institutionField)

    fieldChanged(TRANSIT).map(::validateTransitNumber)
      .observeValidation(transitField)

    // Account number validity depends on the institution it belongs to.
    Observables.combineLatest(
        fieldChanged(INSTITUTION),
        fieldChanged(ACCOUNT)
    ) { institution, account ->
      when {
        // combineLatest emits only once both streams have produced a value, then re-evaluates on
        // each later change of either. For example, if the institution allows 12 characters, a
        // 13-character account gives Failure.
        account.isBlank() -> ValidationResult.NotApplicable
        account.length <= InstitutionNumberUtil.accountNumberMaxLength(institution) ->
          ValidationResult.Success
        else -> ValidationResult.Failure
      }
    }.observeValidation(accountField)
  }

  /**
   * Blank input is NotApplicable rather than Failure; any other input must pass the CA
   * primary-institution check.
   */
  private fun validateInstitutionNumber(institutionNumber: String): ValidationResult = when {
    institutionNumber.isBlank() -> ValidationResult.NotApplicable
    InstitutionNumberUtil.isPrimaryInstitutionNumber(
        CountryCode.CA, institutionNumber
    ) -> ValidationResult.Success
    else -> ValidationResult.Failure
  }

  /**
   * Same three-way rule as the institution check, using the CA secondary-institution check for the
   * transit number.
   */
  private fun validateTransitNumber(transitNumber: String): ValidationResult = when {
    transitNumber.isBlank() -> ValidationResult.NotApplicable
    InstitutionNumberUtil.isSecondaryInstitutionNumber(CountryCode.CA, transitNumber) -> ValidationResult.Success
    else -> ValidationResult.Failure
  }

  override fun emptyField(): View = Views.getEmptyView(institutionField, transitField, accountField)

  /**
   * Field types this form doesn't hold, such as ROUTING, return an empty string instead of
   * throwing.
   */
  override fun getField(fieldType: FieldType): String = when (fieldType) {
    INSTITUTION -> Views.getValue(institutionField)
    TRANSIT -> Views.getValue(transitField)
    ACCOUNT -> Views.getValue(accountField)
    else -> ""
  }

  override fun setField(
    fieldType: FieldType,
    fieldText: String
  ) {
    // Field types without a view here are ignored.
    when (fieldType) {
      INSTITUTION -> institutionField.setText(fieldText)
      TRANSIT -> transitField.setText(fieldText)
      ACCOUNT -> accountField.setText(fieldText)
      else -> {
      }
    }
  }

  private fun bindViews(view: View) {
    institutionField = Views.findById(view, R.id.institution_number_field)
    transitField = Views.findById(view, R.id.transit_number_field)
    accountField = Views.findById(view, R.id.account_number_field)
  }

  /**
   * Set or reset the max length for a text view.
   */
  private fun setMaxLength(
    view: TextView,
    maxLength: Int
  ) {
    // Only LengthFilter entries are dropped, so other filters on the view keep working alongside
    // the new limit.
    val existingFilters = view.filters
    val newFilters = existingFilters.filter {
      it !is InputFilter.LengthFilter
    }.plus(InputFilter.LengthFilter(maxLength))
    view.filters = newFilters.toTypedArray()
    // Reassigning the same text sends it back through the filters, so existing content is cut to
    // the new max length.
    val temp = view.text
    view.text = temp
  }
}
