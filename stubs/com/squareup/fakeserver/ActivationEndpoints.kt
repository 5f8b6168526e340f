// Part of the back-end stand-in: activation, the application that lets a new account take
// payments. It offers a few business categories and revenue ranges; an application with a name,
// a phone number and an address is approved at once, which ends the account's onboarding
// (AccountCreationEndpoints), and one without them is answered with an error message. The status
// of an account that has not applied is "no application". Each account's latest application is kept.
package com.squareup.fakeserver

import com.squareup.server.SimpleResponse
import com.squareup.server.activation.ActivationResources
import com.squareup.server.activation.ActivationResources.BusinessCategory
import com.squareup.server.activation.ActivationResources.BusinessSubcategory
import com.squareup.server.activation.ActivationResources.RevenueEntry
import com.squareup.server.activation.ActivationStatus
import com.squareup.server.activation.ApplyBody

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
        val account = request.session!!.account
        store(server).setState(account, ActivationStatus.State.APPROVED)
        AccountCreationEndpoints.store(server).activated(account)
        Reply.json(SimpleResponse(true, null, null))
      } else {
        Reply.json(SimpleResponse(false, INCOMPLETE_TITLE, INCOMPLETE_MESSAGE))
      }
    }
  }

  private fun status(state: ActivationStatus.State) =
    ActivationStatus(true, null, null, state, false, null)
}
