/*
 * Runs the email-and-password login worker against a local fake server and checks the sequence of
 * states it emits. Each Retrofit service is built against that server's URL with trampoline
 * schedulers and the unconfined dispatcher. The authentication, session and password services then
 * feed one real authentication endpoint. The captcha verifier and trusted-device store are fixed
 * objects, so only the server's answer decides the outcome. Each test first adds an account to the
 * server, then collects every state the worker emits until its flow completes.
 */
package com.squareup.ui.login.workers

import anvil.register.service.com.squareup.authenticator.services.AuthenticationServiceModule
import anvil.register.service.com.squareup.authenticator.services.PasswordServiceModule
import anvil.register.service.com.squareup.authenticator.services.SessionServiceModule
import com.google.gson.Gson
import com.squareup.account.SecretString
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.authenticator.services.AuthenticationCallResult.Failure.WarningText.CustomWarningText
import com.squareup.authenticator.services.RealAuthenticationServiceEndpoint
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.CaptchaType
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.http.Server
import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.protos.register.api.Unit
import com.squareup.server.RetrofitModule
import com.squareup.server.SessionExpiredHandler
import com.squareup.ui.login.TrustedDeviceDetailsStore
import com.squareup.ui.login.workers.LoginWorker.Credential.EmailPassword
import com.squareup.ui.login.workers.LoginWorker.LoginRequestState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Signing in with email and password through the login worker, against the back-end stand-in. */
class LoginWorkerTest {
  /**
   * JUnit creates a new instance for each test, so every test gets its own started server; stop()
   * closes it afterwards.
   */
  private val backEnd = FakeServer(0).start()

  /**
   * Builds a service creator over a Retrofit pointed at the server, with or without
   * authentication. Trampoline schedulers and Dispatchers.Unconfined run calls on the calling
   * thread, which keeps the collected states in a fixed order.
   */
  private fun creator(authenticated: Boolean) = if (authenticated) {
    RetrofitModule.provideAuthenticatedServiceCreator(
        RetrofitModule.provideAuthenticatedRetrofit(
            Server(backEnd.url), OkHttpClient(), Schedulers.trampoline(), Schedulers.trampoline(),
            Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
        )
    )
  } else {
    RetrofitModule.provideUnauthenticatedServiceCreator(
        RetrofitModule.provideUnauthenticatedRetrofit(
            Server(backEnd.url), OkHttpClient(), Schedulers.trampoline(), Schedulers.trampoline(),
            Dispatchers.Unconfined, Gson(), SessionExpiredHandler()
        )
    )
  }

  /**
   * The authentication and password services use the unauthenticated creator, and the session
   * service uses the authenticated one.
   */
  private val workers = LoginWorkers(
      RealAuthenticationServiceEndpoint(
          AuthenticationServiceModule.provideAuthenticationService(creator(false)),
          SessionServiceModule.provideSessionService(creator(true)),
          PasswordServiceModule.providePasswordService(creator(false)),
          Schedulers.trampoline()
      ),
      // The stand-in back end never asks for a captcha.
      object : MaybeBypassableCaptchaVerifier {
        // Every captcha check fails with an error result.
        override fun verifyCaptcha(captchaServiceApiKey: String?, action: String) =
          Single.just<CaptchaResult>(CaptchaResult.Error)

        // Reports the debug-bypass captcha type.
        override fun getCaptchaType() = CaptchaType.DEBUG_BYPASS
      },
      object : TrustedDeviceDetailsStore {
        override fun activeTrustedDeviceDetails(): Map<String, TrustedDeviceDetails> = emptyMap()

        override fun saveTrustedDeviceDetails(details: TrustedDeviceDetails) = kotlin.Unit
      }
  )

  @After fun stop() {
    backEnd.close()
  }

  /**
   * Starts an email-and-password login and blocks until its state flow completes, returning all
   * emitted states in order.
   */
  private fun states(email: String, password: String): List<LoginRequestState<EmailPassword>> =
    runBlocking { workers.loginWithEmailPassword(email, SecretString(password)).run().toList() }

  /**
   * With a matching account holding one unit, the worker should emit exactly two states: Loading
   * with the credentials, then RequestSucceeded.
   */
  @Test fun loadsThenSignsIn() {
    AuthEndpoints.addAccount(
        backEnd, "owner@example.com", "secret-1",
        listOf(Unit.Builder().unit_token("unit-1").build())
    )
    val credentials = EmailPassword("owner@example.com", SecretString("secret-1"))

    val states = states("owner@example.com", "secret-1")

    assertEquals(LoginRequestState.Loading(credentials), states.first())
    val signedIn = states.last() as LoginRequestState.RequestSucceeded
    assertNotNull(signedIn.response.session_token)
    // Exactly two states: Loading and RequestSucceeded, with nothing between or after them.
    assertEquals(2, states.size)
  }

  /**
   * A password that does not match the account's "secret-1" makes the last state RequestFailed.
   * Its warning carries the server's login-failed title and message as custom text.
   */
  @Test fun aWrongPasswordEndsInTheServersWarning() {
    AuthEndpoints.addAccount(backEnd, "owner@example.com", "secret-1", emptyList())

    val states = states("owner@example.com", "wrong")

    assertEquals(
        LoginRequestState.RequestFailed(
            EmailPassword("owner@example.com", SecretString("wrong")),
            FailureWithWarning(
                CustomWarningText(AuthEndpoints.LOGIN_FAILED_TITLE, AuthEndpoints.LOGIN_FAILED_MESSAGE)
            )
        ),
        states.last()
    )
  }
}
