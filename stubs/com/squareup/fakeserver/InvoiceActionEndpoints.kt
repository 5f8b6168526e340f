// Part of the back-end stand-in: what is done to a sent invoice from its details. Cancel marks a
// kept invoice canceled (an unknown one is refused); send-reminder keeps the reminder sent for a
// kept invoice, with its message.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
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
  }
}
