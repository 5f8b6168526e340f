// Part of the back-end stand-in: activation, the application that lets a new account take
// payments. It offers a few business categories and revenue ranges; an application with a name,
// a phone number and an address is approved at once, which ends the account's onboarding
// (AccountCreationEndpoints), and one without them is answered with an error message. The status
// of an account that has not applied is "no application". Each account's latest application is kept.
// `GET activation/url` answers the stand-in's web activation page for the account
// (`/activation/web/{token}`), kept with the callback URL the app gives; opening the page approves
// the account as an application does and sends the browser back to that callback.
// The free reader an approved account may be mailed: `rewards/get-merchant-balance` finds the
// account's free reader reward (FOUND) until the account has had one mailed or said it has a reader
// (NOT_FOUND); `activation/shipping-address` mails it to the address given (one with a name, street,
// city, state and postal code; else, or when one was already mailed, an error title and message),
// filing the order in HardwareOrderEndpoints' order history; `account/out-of-band-reader` records
// that the account uses a reader it got elsewhere.
package com.squareup.fakeserver

import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationResources
import com.squareup.server.activation.ActivationResources.BusinessCategory
import com.squareup.server.activation.ActivationResources.BusinessSubcategory
import com.squareup.server.activation.ActivationResources.RevenueEntry
import com.squareup.server.activation.ActivationStatus
import com.squareup.protos.client.rewards.GetMerchantBalanceRequest
import com.squareup.protos.client.rewards.GetMerchantBalanceResponse
import com.squareup.protos.client.solidshop.Order
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.server.activation.ActivationUrl
import com.squareup.server.activation.ApplyBody
import com.squareup.server.shipping.ShippingBody
import java.util.UUID

object ActivationEndpoints : Endpoints {
  const val INCOMPLETE_TITLE = "Missing information"
  const val INCOMPLETE_MESSAGE = "Enter your name, phone number and home address."

  /** The activation state and the latest application of each account that has applied. */
  class Store {
    private val states = HashMap<String, ActivationStatus.State>()
    private val applications = HashMap<String, ApplyBody>()

    @Synchronized
    fun application(account: String): ApplyBody? = applications[account]

    @Synchronized
    fun received(account: String, apply: ApplyBody) {
      applications[account] = apply
    }

    @Synchronized
    fun state(account: String): ActivationStatus.State =
      states[account] ?: ActivationStatus.State.NO_APPLICATION

    @Synchronized
    fun setState(account: String, state: ActivationStatus.State) {
      states[account] = state
    }

    private val webActivations = HashMap<String, Pair<String, String>>()
    private val readerShipments = HashMap<String, ShippingBody>()
    private val readerOptOuts = HashSet<String>()

    /** Opens a web activation of [account] returning to [callbackUrl]; returns its token. */
    @Synchronized
    fun openWebActivation(account: String, callbackUrl: String): String =
      UUID.randomUUID().toString().also { webActivations[it] = account to callbackUrl }

    /** Ends the web activation [token]: its account and callback URL; null for an unknown one. */
    @Synchronized
    fun closeWebActivation(token: String): Pair<String, String>? = webActivations.remove(token)

    /** Whether [account] may still have a free reader mailed. */
    @Synchronized
    fun freeReaderAvailable(account: String): Boolean = account !in readerShipments && account !in readerOptOuts

    /** Mails [account]'s free reader to [address]; false when it was already mailed. */
    @Synchronized
    fun shipFreeReader(account: String, address: ShippingBody): Boolean {
      if (account in readerShipments) return false
      readerShipments[account] = address
      return true
    }

    /** Where [account]'s free reader was mailed; null when it wasn't. */
    @Synchronized
    fun freeReaderShipment(account: String): ShippingBody? = readerShipments[account]

    @Synchronized
    fun optOutOfFreeReader(account: String) {
      readerOptOuts += account
    }

    /** Whether [account] said it uses a reader it got elsewhere. */
    @Synchronized
    fun optedOutOfFreeReader(account: String): Boolean = account in readerOptOuts
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** The form's choices. */
  val resources = ActivationResources(
    true, null, null, "Your free reader ships in 3 to 5 business days.",
    listOf(
      BusinessCategory(
        "food_and_drink", "Food and drink", BusinessCategory.SHOW_BUSINESS_INFO, "What do you serve?",
        listOf(
          BusinessSubcategory("restaurant", "Restaurant", false),
          BusinessSubcategory("coffee_shop", "Coffee shop", false),
          BusinessSubcategory("food_truck", "Food truck", false)
        )
      ),
      BusinessCategory(
        "retail", "Retail", BusinessCategory.SHOW_BUSINESS_INFO, "What do you sell?",
        listOf(
          BusinessSubcategory("clothing", "Clothing and accessories", false),
          BusinessSubcategory("books", "Books and music", false)
        )
      ),
      BusinessCategory(
        "professional_services", "Professional services", BusinessCategory.SKIP_BUSINESS_INFO,
        "What services do you offer?",
        listOf(
          BusinessSubcategory("consulting", "Consulting", true),
          BusinessSubcategory("design", "Design", true)
        )
      )
    ),
    listOf(
      RevenueEntry("under_50k", "Less than $50,000"),
      RevenueEntry("50k_to_250k", "$50,000 to $250,000"),
      RevenueEntry("over_250k", "More than $250,000")
    )
  )

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/activation/resources", authenticated = true) { Reply.json(resources) }

    server.route("GET", "/1.0/activation/status", authenticated = true) { request ->
      Reply.json(status(store(server).state(request.session!!.account)))
    }

    server.route("POST", "/1.0/activation/apply", authenticated = true) { request ->
      val apply = request.json<ApplyBody>()
      store(server).received(request.session!!.account, apply)
      val complete = listOf(apply.first_name, apply.last_name, apply.phone_number, apply.street1, apply.city, apply.postal_code)
        .all { !it.isNullOrBlank() }
      if (complete) {
        approve(server, request.session!!.account)
        Reply.json(SimpleResponse(true, null, null))
      } else {
        Reply.json(SimpleResponse(false, INCOMPLETE_TITLE, INCOMPLETE_MESSAGE))
      }
    }

    server.route("GET", "/1.0/activation/url", authenticated = true) { request ->
      val token = store(server).openWebActivation(request.session!!.account, request.queryParam("callback_url").orEmpty())
      Reply.json(ActivationUrl(true, server.url + "activation/web/" + token))
    }

    server.route("GET", "/activation/web/{token}") { request ->
      val (account, callback) = store(server).closeWebActivation(request.pathParam("token"))
        ?: return@route Reply(404, "text/plain; charset=utf-8", "No such activation.".toByteArray())
      approve(server, account)
      if (callback.isBlank()) {
        Reply(200, "text/plain; charset=utf-8", "Your account is activated.".toByteArray())
      } else {
        Reply(302, null, ByteArray(0), listOf("Location" to callback))
      }
    }

    installFreeReader(server)
  }

  /** Approves [account]'s activation, which ends its onboarding (AccountCreationEndpoints). */
  fun approve(server: FakeServer, account: String) {
    store(server).setState(account, ActivationStatus.State.APPROVED)
    AccountCreationEndpoints.store(server).activated(account)
  }

  private fun installFreeReader(server: FakeServer) {
    server.route("POST", "/1.0/rewards/get-merchant-balance", authenticated = true) { request ->
      request.proto(GetMerchantBalanceRequest.ADAPTER)
      val status = if (store(server).freeReaderAvailable(request.session!!.account)) {
        GetMerchantBalanceResponse.Status.FOUND
      } else {
        GetMerchantBalanceResponse.Status.NOT_FOUND
      }
      protoReply(GetMerchantBalanceResponse.ADAPTER, GetMerchantBalanceResponse.Builder().status(status).build())
    }

    server.route("POST", "/1.0/activation/shipping-address", authenticated = true) { request ->
      val account = request.session!!.account
      val address = request.json<ShippingBody>()
      val complete = listOf(address.name, address.street1, address.city, address.state, address.postal_code)
        .all { !it.isNullOrBlank() }
      when {
        !complete -> Reply.json(SimpleResponse(false, "Missing address", "Enter a name and a full shipping address."))
        !store(server).shipFreeReader(account, address) ->
          Reply.json(SimpleResponse(false, "Reader already ordered", "Your free reader has already been mailed."))
        else -> {
          val orders = HardwareOrderEndpoints.store(server)
          val order = Order.Builder()
            .number("R-" + (orders.of(account).size + 1))
            .placed_at(DateTime.Builder().instant_usec(System.currentTimeMillis() * 1000).build())
            .item_count(1)
            .total(Money(0L, CurrencyCode.USD))
            .user_facing_status(Order.UserFacingStatus.PROCESSING)
            .build()
          orders.add(account, order)
          Reply.json(SimpleResponse(true, null, null))
        }
      }
    }

    server.route("POST", "/1.0/account/out-of-band-reader", authenticated = true) { request ->
      store(server).optOutOfFreeReader(request.session!!.account)
      Reply.json(SimpleResponse(true, null, null))
    }
  }

  private fun status(state: ActivationStatus.State) =
    ActivationStatus(true, null, null, state, false, null)
}
