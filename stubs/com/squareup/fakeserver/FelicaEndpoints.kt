// Part of the back-end stand-in: the FeliCa (e-money) ping that the reader tutorial's speed test
// times. Each ping is answered at once, with no body, and counted.
package com.squareup.fakeserver

import java.util.concurrent.atomic.AtomicInteger

object FelicaEndpoints : Endpoints {
  /** The pings received. */
  class Store {
    val pings = AtomicInteger()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/felica/ping") {
      store(server).pings.incrementAndGet()
      Reply(200, "application/octet-stream", ByteArray(0))
    }
  }
}
