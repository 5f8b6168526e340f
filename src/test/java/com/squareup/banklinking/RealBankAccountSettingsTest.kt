/*
 * Exercises RealBankAccountSettings under Robolectric with both services replaced by dynamic
 * proxies. The proxies answer from a map keyed by method name, so each test sets answers before
 * the call that needs them and can swap them between calls. Each answer is wrapped as a
 * StatusResponse over an HTTP-success Retrofit response, with a trampoline scheduler and the
 * Unconfined dispatcher. As a result blockingGet returns on the test thread, and success or
 * failure depends on the body's Status alone. The proxy also records each LinkBankAccountRequest
 * sent, and the Analytics fake records bank account events.
 */
package com.squareup.banklinking

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterReaderName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.api.multipassauth.MultipassService
import com.squareup.banklinking.BankAccountSettings.LatestBankAccountState
import com.squareup.banklinking.BankAccountSettings.LinkBankAccountState
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.protos.client.Status
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountDetails
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.client.bankaccount.LinkBankAccountRequest
import com.squareup.protos.client.bankaccount.LinkBankAccountResponse
import com.squareup.protos.client.multipass.CheckPasswordResponse
import com.squareup.receiving.FailureMessageFactory
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Res
import com.squareup.util.Unique
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** RealBankAccountSettings: loading the accounts, and linking one with and without a password. */
@RunWith(RobolectricTestRunner::class)
class RealBankAccountSettingsTest {
  /**
   * The success flag in these Status values is what the answers use to mark a call as accepted or
   * rejected.
   */
  private val ok = Status.Builder().success(true).build()
  private val rejected = Status.Builder().success(false).build()

  /**
   * Keys are service method names such as getBankAccounts; a method called without an answer set
   * throws from getValue and fails the test.
   */
  private val answers = mutableMapOf<String, Any>()
  private val linkRequests = mutableListOf<LinkBankAccountRequest>()
  private val events = mutableListOf<BankAccountSettingsAnalytics.BankAccountEvent>()

  private fun <T> answer(body: T) = StatusResponse(
    StandardResponse.Factory(
      Single.just(Response.success(body)), null, Schedulers.trampoline(), Dispatchers.Unconfined,
      SessionExpiredHandler()
    )
  )

  /** A service whose methods answer from [answers] by method name. */
  private inline fun <reified S> service(): S =
    Proxy.newProxyInstance(S::class.java.classLoader, arrayOf(S::class.java)) { _, method, args ->
      (args?.firstOrNull() as? LinkBankAccountRequest)?.let { linkRequests += it }
      answer(answers.getValue(method.name))
    } as S

  private val analytics = object : Analytics {
    override fun logEvent(event: EventStreamEvent) = Unit
    override fun logEvent(event: AppEvent) {
      // Any other AppEvent type would fail this cast, so the settings may log only bank account
      // events through this path.
      events += event as BankAccountSettingsAnalytics.BankAccountEvent
    }
    override fun logTap(tapName: RegisterTapName) = Unit
    override fun logAction(actionName: RegisterActionName) = Unit
    override fun logView(viewName: RegisterViewName) = Unit
    override fun logSelect(selectName: RegisterSelectName) = Unit
    override fun logError(errorName: RegisterErrorName) = Unit
    override fun logReaderEvent(readerName: RegisterReaderName) = Unit
  }

  /**
   * Real application resources let the failure titles resolve to the app's own strings, which the
   * assertions compare against.
   */
  private val resources = RuntimeEnvironment.getApplication().resources
  private val settings = RealBankAccountSettings(
    service<BankAccountService>(),
    service<MultipassService>(),
    FailureMessageFactory(Res.RealRes(resources)),
    BankAccountSettingsAnalytics(analytics),
    resources,
    AccountStatusSettings(null, null, null, null, null, null),
    Unique()
  )

  private fun account(token: String) = BankAccount.Builder().bank_account_token(token).build()

  @Test fun aRecentlyFailedAccountStandsInForTheActiveOneAndAFailedLoadClearsBoth() {
    answers["getBankAccounts"] = GetBankAccountsResponse.Builder()
      .status(ok)
      .recently_failed_bank_account(account("failed"))
      .password_required_to_link(true)
      .build()

    // The response has a recently failed account and no active one. The loaded state reports
    // HAS_BANK_ACCOUNT with the failed account in the active slot and no pending account.
    val loaded = settings.refresh().blockingGet()

    assertEquals(LatestBankAccountState.HAS_BANK_ACCOUNT, loaded.latestBankAccountState)
    assertEquals("failed", loaded.activeBankAccount!!.bank_account_token)
    assertNull(loaded.pendingBankAccount)
    assertEquals(true, loaded.isPasswordRequiredToLinkBankAccount)

    answers["getBankAccounts"] = GetBankAccountsResponse.Builder().status(rejected).build()
    // The same call with a rejected status moves to COULD_NOT_LOAD and clears the active account
    // set by the previous load.
    val failed = settings.refresh().blockingGet()

    assertEquals(LatestBankAccountState.COULD_NOT_LOAD, failed.latestBankAccountState)
    assertNull(failed.activeBankAccount)
    // The failed result is also what currentState holds afterwards, so a refresh's outcome is
    // stored as well as returned.
    assertEquals(failed, settings.currentState())
    assertEquals(resources.getString(com.squareup.banklinking.impl.R.string.load_bank_account_error_title), failed.failureMessage!!.title)
  }

  @Test fun aRejectedLinkIsAnAddFailureUntilAPasswordIsCheckedThenLinkingIsAChange() {
    val details = BankAccountDetails.Builder().account_name("Ann").account_number("123").build()
    answers["linkBankAccount"] = LinkBankAccountResponse.Builder()
      .status(rejected)
      .error_message("Routing number not found")
      .build()

    // The third argument becomes the request's idempotence key, and the fourth its instant payout
    // intent, as the second link call's request shows.
    val failed = settings.linkBankAccount(details, false, "key-1", false).blockingGet()

    assertEquals(LinkBankAccountState.FAILURE, failed.linkBankAccountState)
    assertEquals("Routing number not found", failed.failureMessage!!.body)
    // A rejected link logs exactly one event, the Add Failure event, which carries the server's
    // error message as its text property.
    assertEquals("Bank Account: Add Failure", events.single().bank_account_event_name)
    assertEquals("Routing number not found", events.single().mobile_event_properties_text)

    answers["checkPassword"] = CheckPasswordResponse.Builder().status(ok).build()
    // Once checked, the password is sent with the next link request.
    settings.checkPassword("secret").blockingGet()
    answers["linkBankAccount"] = LinkBankAccountResponse.Builder().status(ok).build()
    // The linked state's account token comes only from this getBankAccounts answer, so a
    // successful link must reload the accounts; without this answer getValue would throw.
    answers["getBankAccounts"] = GetBankAccountsResponse.Builder()
      .status(ok)
      .pending_bank_account(account("new"))
      .build()

    val linked = settings.linkBankAccount(details, false, "key-2", true).blockingGet()

    // After the password check, the successful link is logged as a change rather than an add.
    assertEquals("Bank Account: Change Success", events.last().bank_account_event_name)
    assertEquals("new", linked.bankAccount()!!.bank_account_token)
    // The last recorded request belongs to the second link call, so its key, password and intent
    // must match that call.
    val sent = linkRequests.last()
    assertEquals("secret", sent.password)
    assertEquals("key-2", sent.idempotence_key)
    assertEquals(true, sent.instant_payout_intent)
    assertEquals(details, sent.bank_account_details)
  }
}
