/*
 * Sends a create-account request and shows the user its progress and outcome. attemptCreateAccount
 * stores the request body and subscribes to AccountCreator. It then reports the result to the
 * shared ProgressAndFailurePresenter and, on success, tells the runner which screen comes next.
 * When the user retries from the failure view, the stored body is sent again. Every subscription
 * goes into one CompositeDisposable, and that composite is what the caller gets back.
 */
package com.squareup.loggedout.createaccount.legacy

import com.squareup.accountcreation.AccountCreationLoginResult
import com.squareup.accountcreation.AccountCreator
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.event.v1.ActionEvent
import com.squareup.caller.ProgressAndFailurePresenter
import com.squareup.dagger.SingleIn
import com.squareup.loggedout.impl.R
import com.squareup.protos.onboarding.account.CreateResponse
import com.squareup.protos.register.api.LoginResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.request.RequestMessages
import com.squareup.server.SimpleResponse
import com.squareup.server.account.CreateBody
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.loggedout.LoggedOutScopeRunner
import com.squareup.util.Res
import com.squareup.util.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@SingleIn(CreateAccountScreen::class)
class CreateAccountHelper @Inject constructor(
  private val accountCreator: AccountCreator,
  private val runner: LoggedOutScopeRunner,
  private val res: Res,
  @Main threadEnforcer: ThreadEnforcer,
) {
  /**
   * Public so a view can attach to it. It shows the signing-up and signing-up-failure strings for
   * the call keyed "createCall".
   */
  val progressPresenter = ProgressAndFailurePresenter<SimpleResponse>(
      "createCall",
      RequestMessages(res, R.string.signing_up, R.string.signing_up_fail),
      threadEnforcer,
      object : ProgressAndFailurePresenter.ViewListener<SimpleResponse> {
        override fun onProgressViewDismissed(successResponse: SimpleResponse) {
          // No-op
        }

        // On retry, the same body is sent again. requestBody is set by that point because a
        // failure view only appears after attemptCreateAccount has stored it.
        override fun onFailureViewDismissed(retry: Boolean) {
          if (retry) {
            createAccountDisposables += attemptCreateAccount(requestBody!!)
          }
        }
      }
  )
  /**
   * The most recent body, kept so a retry can send it again.
   */
  private var requestBody: CreateBody? = null

  private val createAccountDisposables = CompositeDisposable()
  fun attemptCreateAccount(createBody: CreateBody): Disposable {
    // Stored before subscribing so that a failure on this attempt can be retried.
    requestBody = createBody

    // doOnSubscribe starts the progress indicator as soon as the request is subscribed, before any
    // result arrives.
    createAccountDisposables += accountCreator.createAccountAndLogin(createBody)
        .doOnSubscribe { progressPresenter.beginProgress() }
        .subscribe { loginResult ->
          when (loginResult) {
            is AccountCreationLoginResult.AccountCreatedAndSignedIn -> {
              // Navigation is started before onSuccess ends the progress state.
              runner.goToActivation()
              progressPresenter.onSuccess(SimpleResponse(true))
            }
            is AccountCreationLoginResult.SignedIntoExistingAccount -> {
              // An existing account that still needs onboarding goes to activation; otherwise it
              // goes straight to the payment activity.
              if (loginResult.shouldOnboard) {
                runner.goToActivation()
              } else {
                runner.goToPaymentActivity()
              }
              progressPresenter.onSuccess(SimpleResponse(true))
            }
            is AccountCreationLoginResult.FailureMessage -> {
              progressPresenter.onFailure(loginResult.title, loginResult.message)
            }
            is AccountCreationLoginResult.FailureResponse -> {
              // Rejected and client-error bodies are parsed into a title and message. Server and
              // network errors use the presenter's generic handlers. Any other received kind
              // throws inside the subscriber.
              when (val received = loginResult.failure.received) {
                is ReceivedResponse.Okay.Rejected -> {
                  val response = parseClientError(received.response)
                  progressPresenter.onFailure(response.title, response.message)
                }
                is ReceivedResponse.Error.ClientError -> progressPresenter.onClientError(parseClientError(received.response))
                is ReceivedResponse.Error.ServerError -> progressPresenter.onServerError()
                is ReceivedResponse.Error.NetworkError -> progressPresenter.onNetworkError()
                else -> throw NotImplementedError("Unexpected response $received")
              }
            }
          }
        }

    // Disposing the returned composite cancels every request added to it, including retries.
    return createAccountDisposables
  }

  /**
   * LoginResponse supplies its error title and message, and a SimpleResponse is returned as is. A
   * CreateResponse has no title; its localized messages are joined with newlines, so errors "A"
   * and "B" give "A\nB". Any other body, including null, throws.
   */
  private fun parseClientError(body: Any?): SimpleResponse = when (body) {
    is LoginResponse ->
      SimpleResponse(false, body.error_title, body.error_message)
    is SimpleResponse -> body
    is CreateResponse -> SimpleResponse(
        false,
        null,
        body.errors.joinToString("\n") { it.localized_error_message!! }
    )
    else -> throw NotImplementedError("Unknown error body type: $body")
  }

  /**
   * Analytics action event named PRODUCT_SIGNUP.
   */
  class AccountCreationEvent : ActionEvent(RegisterActionName.PRODUCT_SIGNUP)
}
