/*
 * Runs the account creation request workflow against a recording AccountCreator and checks the
 * single output it emits. A successful creation for a new merchant must yield DidCreateAccount
 * with newAccount true, and must send the entered email, password, country and captcha token. A
 * captcha-required failure must yield CaptchaRequired carrying the server's site key.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.CountryCode
import com.squareup.accountcreation.AccountCreationLoginResult
import com.squareup.accountcreation.AccountCreationProps
import com.squareup.accountcreation.AccountCreationResult
import com.squareup.accountcreation.AccountCreator
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationRequestWorkflow.Props
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.CreateBody
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class RealAccountCreationRequestWorkflowTest {

  /**
   * Only create is implemented; the two login calls never emit, so a workflow that reached them
   * would time out instead of producing an output.
   */
  private class RecordingCreator(private val result: AccountCreationResult) : AccountCreator {
    val requests = mutableListOf<AccountCreationProps>()

    // The request is sent when the Single is subscribed to, as the service's call is.
    override fun create(createProps: AccountCreationProps): Single<AccountCreationResult> =
      Single.fromCallable {
        requests += createProps
        result
      }

    override fun postCreateLogin(
      email: String,
      password: String,
      existingMerchant: Boolean
    ): Single<AccountCreationLoginResult> = Single.never()

    override fun createAccountAndLogin(createBody: CreateBody): Single<AccountCreationLoginResult> =
      Single.never()
  }

  private val data = AccountCreationData("a@b.com", "secret123", CountryCode.US)

  /**
   * Each run starts the workflow in a child scope, waits up to five seconds for the first output
   * and then cancels the scope, so only one output is ever read.
   */
  private fun runRequest(creator: AccountCreator, captchaToken: String?): Output = runBlocking {
    val scope = CoroutineScope(coroutineContext + Job())
    val outputs = Channel<Output>(Channel.UNLIMITED)
    renderWorkflowIn(
      RealAccountCreationRequestWorkflow(creator), scope, MutableStateFlow(Props(data, captchaToken)),
      onOutput = { outputs.send(it) }
    )
    val output = withTimeout(5_000) { outputs.receive() }
    scope.cancel()
    output
  }

  @Test fun sendsTheEnteredAccountAndReportsANewAccount() {
    // An existingMerchant of false is what the test expects to turn into newAccount true.
    val creator = RecordingCreator(AccountCreationResult.AccountCreated(existingMerchant = false))

    assertEquals(Output.DidCreateAccount(newAccount = true), runRequest(creator, "token-1"))
    val sent = creator.requests.single()
    assertEquals("a@b.com", sent.email)
    assertEquals("secret123", sent.password)
    // The CountryCode US goes out as the string "US".
    assertEquals("US", sent.country_code)
    assertEquals("token-1", sent.captcha_response)
  }

  @Test fun passesOnTheCaptchaKeyWhenTheServerAsksForOne() {
    // The failure inside is a network error, but the expected output carries only the captcha key.
    val failure = SuccessOrFailure.ShowFailure(ReceivedResponse.Error.NetworkError)
    val creator = RecordingCreator(AccountCreationResult.FailureCaptchaRequired("site-key", failure))

    assertEquals(Output.CaptchaRequired(apiKey = "site-key"), runRequest(creator, null))
  }
}
