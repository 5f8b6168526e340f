// Part of the back-end stand-in: the consent feature flags a signed-out device fetches at start
// (whether to load the consent templates and whether to handle consent). Both are off until a test
// turns them on; they are the same for every device of the server.
package com.squareup.fakeserver

import com.squareup.protos.account.status.consent.message.ConsentFeaturesRequest
import com.squareup.protos.account.status.consent.message.ConsentFeaturesResponse

object ConsentFeatureEndpoints : Endpoints {
  class Store {
    @Volatile var initializeLibrary = false
    @Volatile var enableHandling = false
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/account/consent_feature/fetch") { request ->
      request.proto(ConsentFeaturesRequest.ADAPTER)
      val store = store(server)
      protoReply(
        ConsentFeaturesResponse.ADAPTER,
        ConsentFeaturesResponse(
          should_initialize_consent_library = store.initializeLibrary,
          should_enable_consent_handling = store.enableHandling
        )
      )
    }
  }
}
