/*
 * Checks that the forgot-password workflow trims the entered address before asking for a reset,
 * and that it finishes with a Dismiss output carrying the trimmed address. Every collaborator
 * except the endpoint's resetPassword is a proxy that throws on any call, so a call to anything
 * else fails the test. The endpoint records each requested address and answers with immediate
 * success. The workflow runs in its own scope, and its first output is read from a channel.
 */
package com.squareup.ui.login.workflows

import com.squareup.authenticator.services.AuthenticationServiceEndpoint
import com.squareup.authenticator.services.PasswordService.ForgotPasswordBody
import com.squareup.authenticator.services.PasswordService.ForgotPasswordResponse
import com.squareup.captcha.MaybeBypassableCaptchaVerifier
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.login.AuthenticatorScreenRendering.ForgotPasswordRendering
import com.squareup.ui.login.TrustedDeviceDetailsStore
import com.squareup.ui.login.workers.LoginWorkers
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow.Output
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow.Props
import com.squareup.util.Res
import com.squareup.util.ToastFactory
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
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class ForgotPasswordWorkflowTest {
  /** Stands for a collaborator that the reset never calls. */
  @Suppress("UNCHECKED_CAST")
  private fun <T> unused(type: Class<T>): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf<Class<*>>(type), InvocationHandler { _, method, _ ->
      error("${method.name} is not called")
    }) as T

  /**
   * Addresses passed to resetPassword, in call order.
   */
  private val asked = mutableListOf<String>()

  /**
   * Delegates every endpoint member to a throwing proxy except resetPassword, which is overridden
   * below.
   */
  private val endpoint = object : AuthenticationServiceEndpoint by unused(AuthenticationServiceEndpoint::class.java) {
    override fun resetPassword(
      resetPasswordRequest: ForgotPasswordBody
    ): Single<out SuccessOrFailure<ForgotPasswordResponse>> {
      asked += resetPasswordRequest.email
      // Always succeeds at once with a response built from true and two nulls.
      return Single.just(SuccessOrFailure.HandleSuccess(ForgotPasswordResponse(true, null, null)))
    }
  }

  /**
   * The failure message factory is built over a throwing resources object, so any attempt to build
   * a failure message would fail the test.
   */
  private val workflow = ForgotPasswordWorkflow(
    LoginWorkers(
      endpoint,
      unused(MaybeBypassableCaptchaVerifier::class.java),
      unused(TrustedDeviceDetailsStore::class.java)
    ),
    FailureMessageFactory(unused(Res::class.java)),
    unused(ToastFactory::class.java)
  )

  @Test fun theResetIsAskedForTheAddressWithoutTheSpacesAroundIt() {
    val output = runBlocking {
      val scope = CoroutineScope(coroutineContext + Job())
      // Unlimited capacity means send() from onOutput never suspends the workflow runtime.
      val outputs = Channel<Output>(Channel.UNLIMITED)
      val renderings = renderWorkflowIn(
        workflow, scope, MutableStateFlow(Props()), onOutput = { outputs.send(it) }
      )
      (renderings.value.rendering.mainScreen as ForgotPasswordRendering)
        .onResetPassword("owner@example.com ")
      // Waits up to five seconds for the first output.
      val output = withTimeout(5_000) { outputs.receive() }
      // Cancels the workflow's scope so that runBlocking can return.
      scope.cancel()
      output
    }

    assertEquals(listOf("owner@example.com"), asked)
    assertEquals(Output.Dismiss("owner@example.com"), output)
  }
}
