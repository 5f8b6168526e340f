// Part of the back-end stand-in: signing in and out. An account signs in with its email and the
// password kept for it in MultipassEndpoints' store; each account has the units (locations) set up
// for it. A wrong email or password is answered with an error title and message, as the sign-in
// screens expect. Logging out ends the session the request names.
package com.squareup.fakeserver

import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.Unit

object AuthEndpoints : Endpoints {
  const val LOGIN_FAILED_TITLE = "Incorrect email or password"
  const val LOGIN_FAILED_MESSAGE = "The email or password you entered does not match an account."

  /** The units each account may sign in to. */
  class Store {
    private val units = HashMap<String, List<Unit>>()

    @Synchronized
    fun setUnits(account: String, accountUnits: List<Unit>) {
      units[account] = accountUnits.toList()
    }

    @Synchronized
    fun units(account: String): List<Unit> = units[account].orEmpty()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** Sets up [account] with [password] and its [units], as if it had been made on the server. */
  fun addAccount(server: FakeServer, account: String, password: String, units: List<Unit>) {
    MultipassEndpoints.store(server).setPassword(account, password)
    store(server).setUnits(account, units)
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/services/squareup.register.api.AuthService/Login") { request ->
      val login = request.proto(LoginRequest.ADAPTER)
      val email = login.email
      val response = if (email != null && MultipassEndpoints.store(server).matches(email, login.password)) {
        LoginResponse.Builder()
          .session_token(server.sessions.signIn(email).token)
          .unit(store(server).units(email))
          .requires_two_factor(false)
          .build()
      } else {
        LoginResponse.Builder()
          .error_title(LOGIN_FAILED_TITLE)
          .error_message(LOGIN_FAILED_MESSAGE)
          .build()
      }
      protoReply(LoginResponse.ADAPTER, response)
    }

    server.route("POST", "/1.0/logout") { request ->
      val token = request.json<Logout>().session_token.orEmpty()
      if (server.sessions.signOut(token)) {
        Reply.json(mapOf("success" to true))
      } else {
        Reply.json(mapOf("success" to false, "title" to "Not signed in", "message" to "There is no such session."))
      }
    }

    server.route(
      "POST", "/services/squareup.register.api.AuthService/SelectUnit", authenticated = true
    ) { request ->
      val account = request.session!!.account
      val unitToken = request.proto(SelectUnitRequest.ADAPTER).unit_token
      val response = if (store(server).units(account).any { it.unit_token == unitToken }) {
        SelectUnitResponse.Builder().session_token(server.sessions.signIn(account, unitToken).token).build()
      } else {
        SelectUnitResponse.Builder()
          .error_title("Unknown location")
          .error_message("This account has no location $unitToken.")
          .build()
      }
      protoReply(SelectUnitResponse.ADAPTER, response)
    }
  }

  @Suppress("PropertyName")
  private class Logout(val session_token: String?)
}
