// Part of the back-end stand-in: the cash drawer shifts of each account. The device sends each
// change of a shift (created, updated, ended, closed) as the whole shift; the latest one sent is
// kept by its client id, and the history lists the kept shifts, filtered by state, id and the
// time they were opened at when the request names them. Changes are answered with the JSON simple
// response.
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsRequest
import com.squareup.protos.client.cashdrawers.GetCashDrawerShiftsResponse
import java.time.Instant
import java.time.OffsetDateTime

object CashDrawerShiftEndpoints : Endpoints {
  class Store {
    private val shifts = LinkedHashMap<Pair<String, String>, CashDrawerShift>()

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
