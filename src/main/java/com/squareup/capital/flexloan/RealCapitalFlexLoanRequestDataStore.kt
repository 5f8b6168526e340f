/*
 * Looks up the current merchant location's Capital flex-loan standing, and single plan details,
 * from the Capital service and turns each response into a status value. fetchFlexLoanStatus
 * searches customers by the location token captured at construction, then picks one status by a
 * fixed priority; fetchFlexPlan retrieves one plan by id. Both pass the service Single through
 * successOrFailure and map its two outcomes, so a response classed as ShowFailure becomes a
 * Failure status inside the emitted value. The two failure handlers share errorStatusCode and
 * errorFailureMessage to fill the same FailureData shape.
 */
package com.squareup.capital.flexloan

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.capital.flexloan.impl.R
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.capital.external.business.models.Customer
import com.squareup.protos.capital.external.business.service.SearchCustomersRequest
import com.squareup.protos.capital.external.business.service.SearchCustomersResponse
import com.squareup.protos.capital.servicing.plan.service.RetrievePlanRequest
import com.squareup.protos.capital.servicing.plan.service.RetrievePlanResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.MerchantLocationSettingsProvider

import io.reactivex.Single

import javax.inject.Inject

/**
 * Real implementation of [CapitalFlexLoanRequestDataStore].
 *
 * Hits the Capital service endpoint to retrieve the [CapitalFlexLoanStatus] for the current unit.
 */
@ContributesBinding(LoggedInScope::class)
public class RealCapitalFlexLoanRequestDataStore
@Inject
constructor(
  private val capitalService: CapitalService,
  merchantLocationSettings: MerchantLocationSettingsProvider,
  private val capitalFlexLoanAnalytics: CapitalFlexLoanAnalytics,
  private val failureMessageFactory: FailureMessageFactory,
) : CapitalFlexLoanRequestDataStore {
  // Read once when the store is built, so later changes to the settings are not seen; the token
  // must be non-null at that moment, because !! throws otherwise.
  private val currentUnit: String = merchantLocationSettings.token!!

  // Success yields PlanData holding the response's plan, and a failure yields
  // CapitalFlexPlanStatus.Failure, so callers branch on the status rather than on stream errors
  // from the failure path.
  override fun fetchFlexPlan(planId: String): Single<CapitalFlexPlanStatus> {
    val request = RetrievePlanRequest.Builder().id(planId).build()
    return capitalService.retrievePlan(request)
      .successOrFailure()
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> handlePlanRequestSuccess(it.response)
          is SuccessOrFailure.ShowFailure -> handleRetrievePlanRequestFailure(it)
        }
      }
  }

  override fun fetchFlexLoanStatus(): Single<CapitalFlexLoanStatus> {
    // Only this unit's token is sent as a partner id, and the success handler filters by the same
    // token again.
    val request = SearchCustomersRequest.Builder().partner_ids(listOf(currentUnit)).build()
    return capitalService.searchCustomers(request)
      .successOrFailure()
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> handleSearchCustomerRequestSuccess(it.response.customers)
          is SuccessOrFailure.ShowFailure -> handleSearchCustomerRequestFailure(it)
        }
      }
  }

  private fun handleSearchCustomerRequestSuccess(customers: List<Customer>): CapitalFlexLoanStatus {
    // An empty customer list, or one with no customer for this unit, gives NoOffer; if several
    // customers match, the first one wins.
    val customer =
      customers.firstOrNull { it.partner_id == currentUnit } ?: return CapitalFlexLoanStatus.NoOffer

    // Checks run top to bottom and the first non-null id decides: a customer with both an active
    // plan and a main offer is CurrentPlan, and a completed plan counts only when there is no
    // active plan, request in review or main offer.
    return when {
      customer.preview_active_plan?.plan_id != null -> CapitalFlexLoanStatus.CurrentPlan(customer)
      customer.preview_financing_request_in_review?.financing_request_id != null ->
        CapitalFlexLoanStatus.FinancingRequest(customer)
      customer.preview_main_offer?.offer_set_id != null -> CapitalFlexLoanStatus.Offer(customer)
      customer.preview_latest_completed_plan?.plan_id != null ->
        CapitalFlexLoanStatus.PreviousPlan(customer)
      else -> CapitalFlexLoanStatus.NoOffer
    }
  }

  private fun handlePlanRequestSuccess(planResponse: RetrievePlanResponse): CapitalFlexPlanStatus {
    return CapitalFlexPlanStatus.PlanData(planResponse.plan)
  }

  // Copies the message parts into FailureData, with body becoming description; the plan failure
  // handler below builds the same fields for CapitalFlexPlanStatus.
  private fun handleSearchCustomerRequestFailure(
    failure: SuccessOrFailure.ShowFailure<SearchCustomersResponse>,
  ): CapitalFlexLoanStatus {
    val errorCode = errorStatusCode(failure)
    val errorMessageParts = errorFailureMessage(failure)
    return CapitalFlexLoanStatus.Failure(
      FailureData(
        title = errorMessageParts.title,
        description = errorMessageParts.body,
        retryable = errorMessageParts.retryable,
        errorCode = errorCode,
      )
    )
  }

  private fun handleRetrievePlanRequestFailure(
    failure: SuccessOrFailure.ShowFailure<RetrievePlanResponse>,
  ): CapitalFlexPlanStatus {
    val errorCode = errorStatusCode(failure)
    val errorMessageParts = errorFailureMessage(failure)
    return CapitalFlexPlanStatus.Failure(
      FailureData(
        title = errorMessageParts.title,
        description = errorMessageParts.body,
        retryable = errorMessageParts.retryable,
        errorCode = errorCode,
      )
    )
  }

  // Only server and client errors carry a status code, rendered as text such as "500"; any other
  // kind of received failure gives an empty code.
  private fun <T> errorStatusCode(failure: SuccessOrFailure.ShowFailure<out T>): String {
    return when (val received = failure.received) {
      is ReceivedResponse.Error.ServerError -> received.statusCode.toString()
      is ReceivedResponse.Error.ClientError -> received.statusCode.toString()
      else -> ""
    }
  }

  // The factory receives the failure, the Capital error title resource and a lambda building a
  // FailureMessage.Parts with its defaults; the returned title, body and retryable flag feed
  // FailureData.
  private fun <T> errorFailureMessage(failure: SuccessOrFailure.ShowFailure<out T>): FailureMessage {
    return failureMessageFactory.get(
      failure,
      R.string.capital_error_title,
      { FailureMessage.Parts() }
    )
  }
}
