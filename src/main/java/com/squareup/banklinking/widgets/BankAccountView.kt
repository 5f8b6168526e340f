/*
 * Shows one bank account as rows inflated into this vertical layout. Callers fill it through one
 * setter per line. Most setters only set text; the two institution numbers and the completion date
 * also hide their row when the value is blank.
 */
package com.squareup.banklinking.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.banklinking.R
import com.squareup.noho.NohoRow
import com.squareup.util.Views

/**
 * One bank account's details: its title, bank, holder, institution numbers, masked account
 * number, verification status and, while verifying, the estimated completion date. A blank
 * number or date hides its line.
 */
class BankAccountView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {
  private val title: TextView
  private val accountType: TextView
  private val accountHolderName: TextView
  private val primaryInstitutionNumber: NohoRow
  private val secondaryInstitutionNumber: NohoRow
  private val accountNumber: TextView
  private val status: TextView
  private val estimatedCompletionDate: TextView

  /**
   * Inflating with this view as the root attaches the contents directly, so each findViewById
   * below searches this view's own children.
   */
  init {
    orientation = VERTICAL
    inflate(context, R.layout.bank_account_view_contents, this)
    title = findViewById(R.id.title)
    accountType = findViewById(R.id.account_type)
    accountHolderName = findViewById(R.id.account_holder_name)
    primaryInstitutionNumber = findViewById(R.id.primary_institution_number)
    secondaryInstitutionNumber = findViewById(R.id.secondary_institution_number)
    accountNumber = findViewById(R.id.account_number)
    status = findViewById(R.id.status)
    estimatedCompletionDate = findViewById(R.id.estimated_completion_date)
  }

  fun setTitle(text: CharSequence) {
    title.text = text
  }

  fun setAccountType(text: CharSequence) {
    accountType.text = text
  }

  fun setAccountHolderName(text: CharSequence) {
    accountHolderName.text = text
  }

  /**
   * Names differ by country (routing number, institution number, bank code), so the caller passes
   * the row's label with its number.
   */
  fun setPrimaryInstitutionalNumber(name: CharSequence, number: CharSequence) {
    setNumber(primaryInstitutionNumber, name, number)
  }

  fun setSecondaryInstitutionalNumber(name: CharSequence, number: CharSequence) {
    setNumber(secondaryInstitutionNumber, name, number)
  }

  fun setAccountNumber(text: CharSequence) {
    accountNumber.text = text
  }

  fun setVerificationStatus(text: CharSequence) {
    status.text = text
  }

  fun setEstimatedCompletionDate(text: CharSequence) {
    estimatedCompletionDate.text = text
    // A date of only spaces counts as blank: " " sets the text but leaves the line gone, and a
    // later non-blank date shows it again.
    Views.setVisibleOrGone(estimatedCompletionDate, text.isNotBlank())
  }

  /**
   * Label and value are set even when the row is hidden, so a later call with a non-blank number
   * needs only to make it visible, as this same line does.
   */
  private fun setNumber(row: NohoRow, name: CharSequence, number: CharSequence) {
    row.label = name
    row.value = number
    Views.setVisibleOrGone(row, number.isNotBlank())
  }
}
