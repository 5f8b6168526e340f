// Part of the back-end stand-in: the password check of the signed-in account. Passwords are kept
// per account, set by whoever sets up the server's state; an account without one fails the check.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.multipass.CheckPasswordRequest
import com.squareup.protos.client.multipass.CheckPasswordResponse

object MultipassEndpoints : Endpoints {
  /** The accounts' passwords. */
  class Store {
    private val passwords = HashMap<String, String>()

    @Synchronized
    fun setPassword(account: String, password: String) {
      passwords[account] = password
    }

    @Synchronized
    fun matches(account: String, password: String?): Boolean =
      password != null && passwords[account] == password
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/multipass/check-password", authenticated = true) { request ->
      val check = request.proto(CheckPasswordRequest.ADAPTER)
      val status = if (store(server).matches(request.session!!.account, check.password)) {
        Status(true, null, null)
      } else {
        Status(false, "Incorrect password", "The password does not match this account.")
      }
      protoReply(CheckPasswordResponse.ADAPTER, CheckPasswordResponse(status))
    }
  }
}
