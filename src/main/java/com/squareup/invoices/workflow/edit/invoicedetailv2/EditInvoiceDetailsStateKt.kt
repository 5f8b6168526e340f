/*
 * Writes and reads EditInvoiceDetailsInfo as three length-prefixed UTF-8 strings for the snapshot
 * code of EditInvoiceDetailsState.
 */
@file:JvmName("EditInvoiceDetailsStateKt")

package com.squareup.invoices.workflow.edit.invoicedetailv2

import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeUtf8WithLength
import okio.BufferedSink
import okio.BufferedSource

fun BufferedSink.writeInvoiceDetailsInfo(
  editInvoiceDetailsInfo: EditInvoiceDetailsInfo
) {
  writeUtf8WithLength(editInvoiceDetailsInfo.title)
  writeUtf8WithLength(editInvoiceDetailsInfo.id)
  writeUtf8WithLength(editInvoiceDetailsInfo.message)
}

/**
 * Reads title, id and message in the order writeInvoiceDetailsInfo writes them; changing the order
 * in one function but not the other would silently swap fields.
 */
fun BufferedSource.readInvoiceDetailsInfo(): EditInvoiceDetailsInfo {
  val title = readUtf8WithLength()
  val id = readUtf8WithLength()
  val message = readUtf8WithLength()

  return EditInvoiceDetailsInfo(
    title = title,
    id = id,
    message = message
  )
}
