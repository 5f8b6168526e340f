// Part of the back-end stand-in: Help and app feedback. A rating with its feedback sent from the
// app is kept in order and can be read back from the server's state.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.feedback.CreateFeedbackRequest
import com.squareup.protos.client.feedback.CreateFeedbackResponse

object HelpEndpoints : Endpoints {
  /** The app feedback received, in order. */
  class Store {
    private val feedback = mutableListOf<CreateFeedbackRequest>()

    @Synchronized
    fun add(request: CreateFeedbackRequest) {
      feedback += request
    }

    @Synchronized
    fun feedback(): List<CreateFeedbackRequest> = feedback.toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/invoices/create-merchant-feedback") { request ->
      store(server).add(request.proto(CreateFeedbackRequest.ADAPTER))
      protoReply(CreateFeedbackResponse.ADAPTER, CreateFeedbackResponse(Status(true, null, null)))
    }
  }
}
