// Part of the back-end stand-in: what is done to a sent invoice from its details. Cancel marks a
// kept invoice canceled (an unknown one is refused); send-reminder keeps the reminder sent for a
// kept invoice, with its message; archive-invoice and unarchive-invoice set whether a kept invoice is
// archived; delete removes a kept draft (a sent invoice or an unknown one is refused).
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.invoice.ArchiveInvoiceRequest
import com.squareup.protos.client.invoice.ArchiveInvoiceResponse
import com.squareup.protos.client.invoice.DeleteDraftRequest
import com.squareup.protos.client.invoice.DeleteDraftResponse
import com.squareup.protos.client.invoice.UnarchiveInvoiceRequest
import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse
import com.squareup.protos.client.invoice.CancelInvoiceRequest
import com.squareup.protos.client.invoice.CancelInvoiceResponse
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.SendInvoiceReminderRequest
import com.squareup.protos.client.invoice.SendInvoiceReminderResponse

object InvoiceActionEndpoints : Endpoints {
  private val OK = Status(true, null, null)
  private val NOT_FOUND = Status(false, "Invoice not found", null)

  /** A reminder sent for the invoice [token], with the seller's [message] if one was written. */
  data class Reminder(val token: String, val message: String?)

  class Reminders {
    private val byAccount = HashMap<String, MutableList<Reminder>>()

    @Synchronized fun add(account: String, reminder: Reminder) {
      byAccount.getOrPut(account) { mutableListOf() } += reminder
    }

    @Synchronized fun of(account: String): List<Reminder> = byAccount[account].orEmpty().toList()
  }

  fun reminders(server: FakeServer): Reminders = server.state { Reminders() }

  /** Sets whether the kept invoice [token] of [account] is archived; false when there is none. */
  private fun archive(server: FakeServer, account: String, token: String?, archived: Boolean): Boolean =
    InvoiceEndpoints.store(server).with(account) { invoices ->
      val kept = invoices.byToken[token] ?: return@with false
      invoices.byToken[token!!] = kept.newBuilder().is_archived(archived).build()
      true
    }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/invoices/cancel", authenticated = true) { request ->
      val body = request.proto(CancelInvoiceRequest.ADAPTER)
      val token = body.id_pair?.server_id
      val canceled = InvoiceEndpoints.store(server).with(request.session!!.account) { invoices ->
        invoices.byToken[token]?.let { kept ->
          kept.newBuilder().display_state(DisplayState.CANCELLED).build().also { invoices.byToken[token!!] = it }
        }
      }
      protoReply(
          CancelInvoiceResponse.ADAPTER,
          CancelInvoiceResponse(if (canceled == null) NOT_FOUND else OK, canceled)
      )
    }
    server.route("POST", "/1.0/invoices/send-reminder", authenticated = true) { request ->
      val body = request.proto(SendInvoiceReminderRequest.ADAPTER)
      val account = request.session!!.account
      val token = body.id_pair?.server_id
      val known = InvoiceEndpoints.store(server).with(account) { token in it.byToken }
      if (known) reminders(server).add(account, Reminder(token!!, body.reminder_message))
      protoReply(SendInvoiceReminderResponse.ADAPTER, SendInvoiceReminderResponse(if (known) OK else NOT_FOUND))
    }
    server.route("POST", "/1.0/invoices/archive-invoice", authenticated = true) { request ->
      val body = request.proto(ArchiveInvoiceRequest.ADAPTER)
      val done = archive(server, request.session!!.account, body.id_pair?.server_id, true)
      protoReply(ArchiveInvoiceResponse.ADAPTER, ArchiveInvoiceResponse(if (done) OK else NOT_FOUND))
    }
    server.route("POST", "/1.0/invoices/unarchive-invoice", authenticated = true) { request ->
      val body = request.proto(UnarchiveInvoiceRequest.ADAPTER)
      val done = archive(server, request.session!!.account, body.id_pair?.server_id, false)
      protoReply(UnarchiveInvoiceResponse.ADAPTER, UnarchiveInvoiceResponse(if (done) OK else NOT_FOUND))
    }
    server.route("POST", "/1.0/invoices/delete", authenticated = true) { request ->
      val token = request.proto(DeleteDraftRequest.ADAPTER).id_pair?.server_id
      val status = InvoiceEndpoints.store(server).with(request.session!!.account) { invoices ->
        when (invoices.byToken[token]?.display_state) {
          null -> NOT_FOUND
          DisplayState.DRAFT -> OK.also { invoices.byToken.remove(token) }
          else -> Status(false, "Only a draft can be deleted", null)
        }
      }
      protoReply(DeleteDraftResponse.ADAPTER, DeleteDraftResponse(status))
    }
  }
}
