/*
 * Binds screen data to a row and draws borders for a group of rows. setData writes the title and
 * subtitle every time. It then writes the amount only when it differs from what the matching field
 * shows, and the text setters pick the visible field.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.NumberAmount
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestRowData
import com.squareup.invoices.workflow.edit.paymentschedule.PaymentRequestRow.InputType.MONEY
import com.squareup.invoices.workflow.edit.paymentschedule.PaymentRequestRow.InputType.PERCENTAGE

internal fun PaymentRequestRow.setData(data: PaymentRequestRowData) {
  descriptionRowTitle = data.descriptionTitle
  // A reminder is appended after a space and a line break. For example, "Due now" with reminder
  // "Sent daily" becomes "Due now \nSent daily". Without a reminder the subtitle is used as is.
  descriptionRowSubtitle = data.reminderText?.let { data.descriptionSubtitle + " \n$it" }
      ?: data.descriptionSubtitle

  val numAmount = data.numberAmount
  val isSameText = when (numAmount) {
    is NumberAmount.MoneyAmount -> inputType == MONEY && numAmount.text == moneyText
    is NumberAmount.PercentageAmount -> inputType == PERCENTAGE && numAmount.text == percentageText
    else -> false
  }

  // Rewriting identical text would move the percentage cursor and run the text watchers on text
  // the user just typed.
  if (isSameText) {
    // Don't update an EditText to the same text it already shows.
    return
  }

  when (numAmount) {
    is NumberAmount.MoneyAmount -> moneyText = numAmount.text
    is NumberAmount.PercentageAmount -> percentageText = numAmount.text
    is NumberAmount.Disabled -> disabledText = numAmount.text
  }
  displayEdit(data.isEditable)
}

/**
 * Only the final row is drawn as the last in its group. An empty list does nothing.
 */
internal fun List<PaymentRequestRow>.setBorders() = forEachIndexed { i, row ->
  row.drawBorders(i == size - 1)
}
