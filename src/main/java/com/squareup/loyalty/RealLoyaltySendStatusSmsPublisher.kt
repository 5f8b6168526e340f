package com.squareup.loyalty

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus
import com.squareup.permissions.EmployeeManagement
import com.squareup.queue.Tasks
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask
import com.squareup.queue.retrofit.RetrofitQueue
import javax.inject.Inject

/**
 * Sends the status text through the task queue, so it goes out once the server is reachable, in
 * the name of the employee signed in.
 */
@ContributesBinding(LoggedInScope::class)
class RealLoyaltySendStatusSmsPublisher @Inject constructor(
  @Tasks private val retrofitQueue: RetrofitQueue,
  private val employeeManagement: EmployeeManagement
) : LoyaltySendStatusSmsPublisher {
  override fun sendStatusSms(enrolledStatus: EnrolledStatus, loyaltyAccountToken: String?) {
    val sendMyStatus = enrolledStatus.sendMyStatusState as? SendMyStatusState.Enabled ?: return
    retrofitQueue.add(
      SendBuyerLoyaltyStatusTask.Builder()
        .phoneToken(sendMyStatus.phoneToken)
        .employeeToken(employeeManagement.currentEmployeeToken)
        .build()
    )
  }
}
