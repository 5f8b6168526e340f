// Part of the back-end stand-in: the disputes of the seller's Square card transactions. Each
// account's disputes are kept in the server's state, newest first, each with its events; the list
// is paged by position and can be narrowed to the disputes still open or to those resolved.
package com.squareup.fakeserver

import com.squareup.protos.bizbank.Event
import com.squareup.protos.bizbank.GetTransactionDisputeActivityRequest
import com.squareup.protos.bizbank.GetTransactionDisputeActivityResponse
import com.squareup.protos.bizbank.ListTransactionDisputesRequest
import com.squareup.protos.bizbank.ListTransactionDisputesResponse
import com.squareup.protos.bizbank.PublicStatus
import com.squareup.protos.bizbank.TransactionDispute
import java.util.concurrent.ConcurrentHashMap

object BizbankDisputesEndpoints : Endpoints {
  /** The statuses of a dispute that is over. */
  private val RESOLVED = setOf(PublicStatus.SELLER_WON, PublicStatus.SELLER_LOST, PublicStatus.RESOLVED)

  class Store {
    private val disputes = mutableListOf<TransactionDispute>()
    private val events = mutableMapOf<Long, List<Event>>()

    /** Files [dispute] with its [history]; it is listed before the disputes filed earlier. */
    @Synchronized
    fun file(dispute: TransactionDispute, history: List<Event> = emptyList()) {
      disputes.add(0, dispute)
      events[dispute.id!!] = history
    }

    @Synchronized
    fun list(): List<TransactionDispute> = disputes.toList()

    @Synchronized
    fun events(id: Long): List<Event>? = events[id]
  }

  class Stores : ConcurrentHashMap<String, Store>()

  /** The disputes of [account]. */
  fun store(server: FakeServer, account: String): Store = server.state { Stores() }.getOrPut(account) { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bizbank/list-transaction-disputes", authenticated = true) { request ->
      val ask = request.proto(ListTransactionDisputesRequest.ADAPTER)
      val matching = store(server, request.session!!.account).list().filter {
        when {
          ask.in_progress_only == true -> it.public_status !in RESOLVED
          ask.resolved_only == true -> it.public_status in RESOLVED
          else -> true
        }
      }
      val start = ask.batch_request?.pagination_token?.toIntOrNull() ?: 0
      val size = ask.batch_request?.batch_size ?: matching.size
      if (start < 0 || size < 0) throw BadRequest("bad page")
      val end = minOf(matching.size, start + size)
      val page = if (start < matching.size) matching.subList(start, end) else emptyList()
      protoReply(
        ListTransactionDisputesResponse.ADAPTER,
        ListTransactionDisputesResponse(
          transaction_disputes = page,
          pagination_token = if (end < matching.size) end.toString() else null
        )
      )
    }
    server.route("POST", "/1.0/bizbank/get-transaction-dispute-activity", authenticated = true) { request ->
      val ask = request.proto(GetTransactionDisputeActivityRequest.ADAPTER)
      val id = ask.transaction_dispute_id ?: throw BadRequest("missing transaction_dispute_id")
      val history = store(server, request.session!!.account).events(id) ?: return@route Reply.error(404, "no dispute $id")
      protoReply(
        GetTransactionDisputeActivityResponse.ADAPTER,
        GetTransactionDisputeActivityResponse(events = history)
      )
    }
  }
}
