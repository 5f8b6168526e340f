// Part of the back-end stand-in: seller feedback. A submitted suggestion is kept (once per
// idempotence token) and can be read back from the server's state.
package com.squareup.fakeserver

import com.squareup.protos.sellerfeedback.external.SubmitFeedbackRequest
import com.squareup.protos.sellerfeedback.external.SubmitFeedbackResponse

object SellerFeedbackEndpoints : Endpoints {
  /** The feedback received, in order. */
  class Store {
    private val byToken = LinkedHashMap<String, SubmitFeedbackRequest>()
    private val all = mutableListOf<SubmitFeedbackRequest>()

    @Synchronized
    fun add(request: SubmitFeedbackRequest) {
      val token = request.idempotence_token
      if (token != null) {
        if (byToken.containsKey(token)) return
        byToken[token] = request
      }
      all += request
    }

    @Synchronized
    fun submitted(): List<SubmitFeedbackRequest> = all.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/seller-feedback/submit") { request ->
      val feedback = request.proto(SubmitFeedbackRequest.ADAPTER)
      store(server).add(feedback)
      protoReply(SubmitFeedbackResponse.ADAPTER, SubmitFeedbackResponse(true, null))
    }
  }
}
