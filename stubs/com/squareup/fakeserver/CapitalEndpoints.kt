// Part of the back-end stand-in: Capital financing as the balance applet's Capital section reads it.
// Each account's Capital customers are kept by partner (the unit the financing is for, as the app
// asks by its unit token), each with where it stands now: a main loan offer or an active plan (none
// unless set; setting one replaces the other); a plan's details (what is paid, left and due) are
// kept by plan id. `search_customers` gives
// the account's customers among the asked partners; `retrieve-plan` a plan of the account, an
// unknown plan answered with a NOT_FOUND error and no plan.
package com.squareup.fakeserver

import com.squareup.protos.capital.external.business.models.Customer
import com.squareup.protos.capital.external.business.service.SearchCustomersRequest
import com.squareup.protos.capital.external.business.service.SearchCustomersResponse
import com.squareup.protos.capital.servicing.plan.models.Plan
import com.squareup.protos.capital.servicing.plan.service.RetrievePlanRequest
import com.squareup.protos.capital.servicing.plan.service.RetrievePlanResponse
import com.squareup.protos.common.Money

object CapitalEndpoints : Endpoints {
  class Store {
    private val customers = HashMap<String, MutableMap<String, Customer>>()
    private val plans = HashMap<String, MutableMap<String, Plan>>()

    /** Offers [partnerId] of [account] a loan of up to [maxFinanced], chosen on the web at [url]. */
    @Synchronized
    fun offer(account: String, partnerId: String, offerSetId: String, maxFinanced: Money, url: String) {
      customers.getOrPut(account) { HashMap() }[partnerId] = Customer.Builder().partner_id(partnerId)
        .preview_main_offer(Customer.OfferPreview(offerSetId, maxFinanced, url))
        .build()
    }

    /** Gives [partnerId] of [account] the active [plan], managed on the web at [url]. */
    @Synchronized
    fun activePlan(account: String, partnerId: String, plan: Plan, url: String) {
      plans.getOrPut(account) { HashMap() }[plan.plan_id] = plan
      customers.getOrPut(account) { HashMap() }[partnerId] = Customer.Builder().partner_id(partnerId)
        .preview_active_plan(Customer.PlanPreview(plan.plan_id, url))
        .build()
    }

    @Synchronized
    fun customers(account: String, partnerIds: List<String>): List<Customer> =
      partnerIds.mapNotNull { customers[account]?.get(it) }

    @Synchronized
    fun plan(account: String, planId: String?): Plan? = plans[account]?.get(planId)
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/capital/search_customers", authenticated = true) { request ->
      val search = request.proto(SearchCustomersRequest.ADAPTER)
      protoReply(
        SearchCustomersResponse.ADAPTER,
        SearchCustomersResponse.Builder()
          .customers(store(server).customers(request.session!!.account, search.partner_ids))
          .build()
      )
    }
    server.route("POST", "/1.0/capital/servicing/plans/retrieve-plan", authenticated = true) { request ->
      val id = request.proto(RetrievePlanRequest.ADAPTER).id
      val plan = store(server).plan(request.session!!.account, id)
      protoReply(
        RetrievePlanResponse.ADAPTER,
        if (plan != null) {
          RetrievePlanResponse.Builder().plan(plan).build()
        } else {
          RetrievePlanResponse.Builder()
            .errors(listOf(RetrievePlanResponse.Error("NOT_FOUND", "No plan $id")))
            .build()
        }
      )
    }
  }
}
