// Part of the back-end stand-in: push registration and acknowledgement. The registration token a
// device sends (with its gateway) is kept per account, the latest last, and each acknowledgement
// of a push received is kept; no push is sent from here. Registration answers the JSON simple
// response; an acknowledgement answers an empty AckPushResponse.
package com.squareup.fakeserver

import com.squareup.protos.reliablepush.ack.message.AckPushRequest
import com.squareup.protos.reliablepush.ack.message.AckPushResponse

object PushEndpoints : Endpoints {
  data class Registration(val registration_id: String?, val push_gateway: String?)

  class Store {
    private val registrations = HashMap<String, MutableList<Registration>>()
    private val acks = HashMap<String, MutableList<AckPushRequest>>()

    @Synchronized
    fun register(account: String, registration: Registration) {
      registrations.getOrPut(account) { mutableListOf() } += registration
    }

    @Synchronized
    fun registrations(account: String): List<Registration> = registrations[account].orEmpty().toList()

    @Synchronized
    fun ack(account: String, request: AckPushRequest) {
      acks.getOrPut(account) { mutableListOf() } += request
    }

    @Synchronized
    fun acks(account: String): List<AckPushRequest> = acks[account].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/push/update-registration", authenticated = true) { request ->
      val registration = request.json<Registration>()
      if (registration.registration_id.isNullOrBlank()) {
        Reply.json(mapOf("success" to false, "title" to "No registration", "message" to "No registration id was sent."))
      } else {
        store(server).register(request.session!!.account, registration)
        Reply.json(mapOf("success" to true))
      }
    }
    server.route("POST", "/1.0/push/notifications/ack", authenticated = true) { request ->
      store(server).ack(request.session!!.account, request.proto(AckPushRequest.ADAPTER))
      protoReply(AckPushResponse.ADAPTER, AckPushResponse())
    }
  }
}
