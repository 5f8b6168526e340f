/*
 * Parcelable holder for an invoice's title, id and message text.
 */
package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditInvoiceDetailsInfo(
  val title: String,
  val id: String,
  val message: String
) : Parcelable
