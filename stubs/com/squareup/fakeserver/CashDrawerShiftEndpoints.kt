// Part of the back-end stand-in: the cash drawer shifts of each account. The device sends each
// change of a shift (created, updated, ended, closed) as the whole shift; the latest one sent is
// kept by its client id, and the history lists the kept shifts, filtered by state, id and the
// time they were opened at when the request names them. A shift's report emailed to an address is
// recorded against the shift, once per client key; a shift the account doesn't have is refused.
// Changes and emails are answered with the JSON simple response.
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsResponse
import java.time.Instant
import java.time.OffsetDateTime

object CashDrawerShiftEndpoints : Endpoints {
  /** A shift's report emailed to [address]. */
  data class Email(val shiftId: String, val address: String)

  class Store {
    private val shifts = LinkedHashMap<Pair<String, String>, CashDrawerShift>()
    private val emails = LinkedHashMap<Pair<String, String>, Email>()

    /** Records [email] for [account] under [clientKey]; a key already recorded is kept as it was. */
    @Synchronized
    fun email(account: String, clientKey: String, email: Email) {
      emails.putIfAbsent(account to clientKey, email)
    }

    /** The reports emailed for [account], in the order asked. */
    @Synchronized
    fun emails(account: String): List<Email> = emails.filterKeys { it.first == account }.values.toList()

    @Synchronized
    fun put(account: String, shift: CashDrawerShift) {
      shifts[account to shift.client_cash_drawer_shift_id.orEmpty()] = shift
    }

    /** The shifts of [account], as last sent, in the order they were first sent. */
    @Synchronized
    fun shifts(account: String): List<CashDrawerShift> =
      shifts.filterKeys { it.first == account }.values.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    for (change in listOf("create", "update", "end", "close")) {
      server.route("POST", "/1.0/cash-drawers/shift/$change", authenticated = true) { request ->
        val shift = request.proto(CashDrawerShift.ADAPTER)
        if (shift.client_cash_drawer_shift_id.isNullOrEmpty()) {
          Reply.json(mapOf("success" to false, "title" to "No shift", "message" to "The shift has no id."))
        } else {
          store(server).put(request.session!!.account, shift)
          Reply.json(mapOf("success" to true))
        }
      }
    }
    server.route("POST", "/1.0/cash-drawers/shift/email", authenticated = true) { request ->
      val account = request.session!!.account
      val shiftId = request.queryParam("client_cash_drawer_shift_id").orEmpty()
      val address = request.queryParam("email_address").orEmpty()
      if (store(server).shifts(account).none { it.client_cash_drawer_shift_id == shiftId }) {
        Reply.json(mapOf("success" to false, "title" to "No shift", "message" to "There is no shift $shiftId."))
      } else if (address.isBlank()) {
        Reply.json(mapOf("success" to false, "title" to "No address", "message" to "The email has no address."))
      } else {
        store(server).email(account, request.queryParam("client_unique_key") ?: shiftId, Email(shiftId, address))
        Reply.json(mapOf("success" to true))
      }
    }
    server.route("POST", "/1.0/cash-drawers/shifts", authenticated = true) { request ->
      val asked = request.proto(GetCashDrawerShiftsRequest.ADAPTER)
      val shifts = store(server).shifts(request.session!!.account).filter { shift ->
        val opened = instant(shift.opened_at)
        (asked.include_state.isEmpty() || shift.state in asked.include_state) &&
          (opened == null || instant(asked.start_date)?.isAfter(opened) != true) &&
          (opened == null || instant(asked.end_date)?.isBefore(opened) != true) &&
          (asked.selected_client_cash_drawer_shift_id.isEmpty() ||
            shift.client_cash_drawer_shift_id in asked.selected_client_cash_drawer_shift_id)
      }
      protoReply(GetCashDrawerShiftsResponse.ADAPTER, GetCashDrawerShiftsResponse(shifts))
    }
  }

  private fun instant(date: ISO8601Date?): Instant? =
    date?.date_string?.let { runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull() }
}
