// Part of the back-end stand-in: account creation. A new account is kept with its password in
// MultipassEndpoints' store and one unit (location) of its own merchant in AuthEndpoints' store,
// so it can sign in at once; it may onboard (activate) until activation is done. An email that
// already has an account, or a request without email, password or country, is answered with an
// error message, as the account creation screens expect. `onboard/merchant-analytic` keeps each
// answer the signed-in account gives to onboarding's questions (where it takes payments, how it
// rings up customers), in order; one without a name is refused.
package com.squareup.fakeserver

import com.squareup.protos.client.onboard.MerchantAnalytic
import com.squareup.protos.onboarding.account.CreateRequest
import com.squareup.protos.onboarding.account.CreateResponse
import com.squareup.protos.register.api.Unit
import java.util.concurrent.atomic.AtomicInteger

object AccountCreationEndpoints : Endpoints {
  const val ACCOUNT_EXISTS_MESSAGE = "An account with this email address already exists."
  const val MISSING_FIELDS_MESSAGE = "Enter an email address, a password and a country."

  /** Numbers the merchants made here, and keeps the accounts not yet activated. */
  class Store {
    val merchants = AtomicInteger()
    private val notActivated = HashSet<String>()

    @Synchronized
    fun added(account: String) {
      notActivated += account
    }

    @Synchronized
    fun activated(account: String) {
      notActivated -= account
    }

    @Synchronized
    fun canOnboard(account: String): Boolean = account in notActivated

    private val answers = HashMap<String, MutableList<MerchantAnalytic>>()

    @Synchronized
    fun answered(account: String, answer: MerchantAnalytic) {
      answers.getOrPut(account) { mutableListOf() } += answer
    }

    /** The onboarding answers [account] gave, oldest first. */
    @Synchronized
    fun answers(account: String): List<MerchantAnalytic> = answers[account].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/onboarding/account/create") { request ->
      val create = request.proto(CreateRequest.ADAPTER)
      val email = create.email?.trim()
      val password = create.password
      val auth = AuthEndpoints.store(server)
      val response = synchronized(auth) {
        when {
          email.isNullOrEmpty() || password.isNullOrEmpty() || create.country == null ->
            failure(MISSING_FIELDS_MESSAGE)
          auth.units(email).isNotEmpty() -> failure(ACCOUNT_EXISTS_MESSAGE)
          else -> {
            val number = store(server).merchants.incrementAndGet()
            val unit = Unit.Builder()
              .unit_token("new-unit-$number")
              .merchant_token("new-merchant-$number")
              .build()
            AuthEndpoints.addAccount(server, email, password, listOf(unit))
            store(server).added(email)
            CreateResponse(success = true)
          }
        }
      }
      protoReply(CreateResponse.ADAPTER, response)
    }

    server.route("POST", "/1.0/onboard/merchant-analytic", authenticated = true) { request ->
      val answer = request.proto(MerchantAnalytic.ADAPTER)
      if (answer.name == null) {
        Reply.json(mapOf("success" to false, "title" to "No question", "message" to "The answer names no question."))
      } else {
        store(server).answered(request.session!!.account, answer)
        Reply.json(mapOf("success" to true))
      }
    }
  }

  private fun failure(message: String) =
    CreateResponse(success = false, errors = listOf(CreateResponse.Error(localized_error_message = message)))
}
