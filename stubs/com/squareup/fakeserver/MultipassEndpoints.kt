// Part of the back-end stand-in: the password check of the signed-in account, and a forgotten
// password's reset. Passwords are kept per account, set by whoever sets up the server's state; an
// account without one fails the check. A reset asked for an account with a password is recorded
// (the email with its link is not sent) and answered with a message naming the address; one asked
// for an address with no account is refused with a title and message.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.multipass.CheckPasswordRequest
import com.squareup.protos.client.multipass.CheckPasswordResponse

object MultipassEndpoints : Endpoints {
  /** The accounts' passwords. */
  class Store {
    private val passwords = HashMap<String, String>()
    private val resets = mutableListOf<String>()

    @Synchronized
    fun setPassword(account: String, password: String) {
      passwords[account] = password
    }

    @Synchronized
    fun matches(account: String, password: String?): Boolean =
      password != null && passwords[account] == password

    /** Records a reset of [account]'s password; false when there is no such account. */
    @Synchronized
    fun askReset(account: String): Boolean = (account in passwords).also { if (it) resets += account }

    /** The accounts whose reset was asked, in order. */
    @Synchronized
    fun resetsAsked(): List<String> = resets.toList()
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
    server.route("POST", "/1.0/multipass/forgot-password") { request ->
      val email = request.json<ForgotPassword>().email?.trim().orEmpty()
      if (store(server).askReset(email)) {
        Reply.json(mapOf("success" to true, "message" to "Password reset instructions were sent to $email."))
      } else {
        Reply.json(mapOf("success" to false, "title" to "No account found", "message" to "There is no account for $email."))
      }
    }
  }

  private class ForgotPassword(val email: String?)
}
