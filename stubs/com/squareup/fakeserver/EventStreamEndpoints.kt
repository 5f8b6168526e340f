// Part of the back-end stand-in: the app's analytics event streams (`/1.0/log/eventstream` for the
// first stream's batches, `/2.0/log/eventstream` for the second's), taken before and after sign-in.
// The events of each batch are kept in the order they came, each stream apart; a batch is answered
// with the JSON simple response.
package com.squareup.fakeserver

import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.eventstream.v1.LogEventStreamRequest
import com.squareup.protos.sawmill.EventstreamV2Event
import com.squareup.protos.sawmill.LogEventstreamV2Request

object EventStreamEndpoints : Endpoints {
  class Store {
    private val v1 = ArrayList<Event>()
    private val v2 = ArrayList<EventstreamV2Event>()

    @Synchronized fun addV1(events: List<Event>) { v1 += events }

    @Synchronized fun addV2(events: List<EventstreamV2Event>) { v2 += events }

    /** The first stream's events received, oldest first. */
    @Synchronized fun eventsV1(): List<Event> = v1.toList()

    /** The second stream's events received, oldest first. */
    @Synchronized fun eventsV2(): List<EventstreamV2Event> = v2.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/log/eventstream") { request ->
      store(server).addV1(request.proto(LogEventStreamRequest.ADAPTER).events)
      Reply.json(mapOf("success" to true))
    }
    server.route("POST", "/2.0/log/eventstream") { request ->
      store(server).addV2(request.proto(LogEventstreamV2Request.ADAPTER).events)
      Reply.json(mapOf("success" to true))
    }
  }
}
