package com.squareup.authenticator.services

import anvil.register.service.com.squareup.authenticator.services.AuthenticationServiceModule
import anvil.register.service.com.squareup.authenticator.services.PasswordServiceModule
import anvil.register.service.com.squareup.authenticator.services.SessionServiceModule
import com.google.gson.Gson
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.AuthenticationCallResult.Success
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.Unit
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Signing in through the endpoint against the back-end stand-in. */
class RealAuthenticationServiceEndpointTest {
  private val backEnd = FakeServer(0).start()

  /**
   * Both creators use a plain client with no added headers, trampoline schedulers and the
   * unconfined dispatcher.
   */
  private val unauthenticated = RetrofitModule.provideUnauthenticatedServiceCreator(
      RetrofitModule.provideUnauthenticatedRetrofit(
          Server(backEnd.url), OkHttpClient(), Schedulers.trampoline(), Schedulers.trampoline(),
          Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
      )
  )
  private val authenticated = RetrofitModule.provideAuthenticatedServiceCreator(
      RetrofitModule.provideAuthenticatedRetrofit(
          Server(backEnd.url), OkHttpClient(), Schedulers.trampoline(), Schedulers.trampoline(),
          Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
      )
  )

  /**
   * The trampoline scheduler keeps any work the endpoint schedules on the calling thread.
   */
  private val endpoint = RealAuthenticationServiceEndpoint(
      AuthenticationServiceModule.provideAuthenticationService(unauthenticated),
      SessionServiceModule.provideSessionService(authenticated),
      PasswordServiceModule.providePasswordService(unauthenticated),
      Schedulers.trampoline()
  )

  @After fun stop() {
    backEnd.close()
  }

  /**
   * Builds the request from the email and password, then blocks for the endpoint's single result.
   */
  private fun login(email: String, password: String) =
    endpoint.login(LoginRequest.Builder().email(email).password(password).build()).blockingGet()

  @Test fun signsInWithTheRightPassword() {
    // An account with a single unit, so the login response should list just that unit.
    AuthEndpoints.addAccount(
        backEnd, "owner@example.com", "secret-1",
        listOf(Unit.Builder().unit_token("unit-1").build())
    )

    val result = login("owner@example.com", "secret-1") as Success
    assertNotNull(result.response.session_token)
    // The response's units appear in the order the account was given them.
    assertEquals(listOf("unit-1"), result.response.unit.map { it.unit_token })
  }

  @Test fun aWrongPasswordGivesTheServersWarning() {
    AuthEndpoints.addAccount(backEnd, "owner@example.com", "secret-1", emptyList())

    assertEquals(
        FailureWithWarning(
            CustomWarningText(AuthEndpoints.LOGIN_FAILED_TITLE, AuthEndpoints.LOGIN_FAILED_MESSAGE)
        ),
        login("owner@example.com", "wrong")
    )
  }
}
