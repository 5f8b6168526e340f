// Part of the back-end stand-in: the merchant's ticket counter, which names new order tickets. Each
// account's counter starts at 1 and goes up by one with each number handed out.
package com.squareup.fakeserver

object TicketIdentifierEndpoints : Endpoints {
  class Store {
    private val counters = HashMap<String, Int>()

    /** The next number of [account]'s counter. */
    @Synchronized
    fun next(account: String): Int = (counters[account] ?: 0).plus(1).also { counters[account] = it }

    /** The last number handed out to [account] (0 before any). */
    @Synchronized
    fun last(account: String): Int = counters[account] ?: 0
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/tickets/next-identifier", authenticated = true) { request ->
      Reply.json(mapOf("counter" to store(server).next(request.session!!.account)))
    }
  }
}
