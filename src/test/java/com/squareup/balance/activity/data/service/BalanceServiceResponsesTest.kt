/*
 * Checks that the response wrappers for balance reports, report item details and capital plans
 * choose HandleSuccess or ShowFailure from the body alone. Each helper wraps a body in a
 * StandardResponse.Factory whose Retrofit response is always an HTTP success. So a ShowFailure can
 * only come from the wrapper's own rule about the body's contents. The trampoline scheduler and
 * the Unconfined dispatcher keep the work on the test thread, which lets blockingSuccessOrFailure
 * return straight away.
 */
package com.squareup.balance.activity.data.service

import com.squareup.capital.flexloan.CapitalRetrievePlanResponse
import com.squareup.protos.balancereporter.BalanceReportItem
import com.squareup.protos.balancereporter.BalanceReportItemDetail
import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsResponse
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.protos.capital.servicing.plan.models.Plan
import com.squareup.protos.capital.servicing.plan.service.RetrievePlanResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class BalanceServiceResponsesTest {
  private fun <T : Any> factory(body: T) = StandardResponse.Factory(
    Single.just(Response.success(body)), null, Schedulers.trampoline(),
    Dispatchers.Unconfined, SessionExpiredHandler()
  )

  /**
   * The wrapper is generic, so the same helper serves both report bodies and item detail bodies.
   */
  private fun <T : Any> balanceActivity(body: T): SuccessOrFailure<T> =
    BalanceActivityResponse(factory(body)).blockingSuccessOrFailure()

  private fun capitalPlan(body: RetrievePlanResponse): SuccessOrFailure<RetrievePlanResponse> =
    CapitalRetrievePlanResponse(factory(body)).blockingSuccessOrFailure()

  @Test fun aBalanceReportSucceedsOnlyWithoutErrors() {
    assertTrue(balanceActivity(GetBalanceReportResponse(pagination_token = "next")) is HandleSuccess)

    // The only change from the successful case is one error in the list, so that error is what
    // turns the result into ShowFailure.
    val failed = GetBalanceReportResponse(errors = listOf(Error.Builder().detail("unavailable").build()))
    assertTrue(balanceActivity(failed) is ShowFailure)
  }

  @Test fun itemDetailsSucceedOnlyWithADetail() {
    val detail = BalanceReportItemDetail(
      balance_report_item = BalanceReportItem.Builder().id("item-1").title("Card spend").build()
    )
    assertTrue(balanceActivity(GetBalanceReportItemDetailsResponse(detail = detail)) is HandleSuccess)
    // An item details response with no detail set counts as a failure even though the HTTP call
    // succeeded.
    assertTrue(balanceActivity(GetBalanceReportItemDetailsResponse()) is ShowFailure)
  }

  @Test fun aCapitalPlanNeedsAPlanAndNoErrors() {
    val plan = Plan.Builder().plan_id("plan-1").build()
    assertTrue(capitalPlan(RetrievePlanResponse(plan, emptyList())) is HandleSuccess)
    // A missing plan fails even when the error list is empty.
    assertTrue(capitalPlan(RetrievePlanResponse(null, emptyList())) is ShowFailure)

    val error = RetrievePlanResponse.Error.Builder().code("NOT_FOUND").build()
    // A present plan still fails when one error comes with it, so success needs both conditions.
    assertTrue(capitalPlan(RetrievePlanResponse(plan, listOf(error))) is ShowFailure)
  }
}
