/*
 * Outputs of the business management step: going back, or going on with the role, ownership
 * percent and other-owners answers.
 */
package com.squareup.balance.onboarding.auth.kyb.businessmanagement

sealed interface BusinessManagementOutput {
  object BackFromBusinessManagement : BusinessManagementOutput
  data class NextToBusinessManager(
    val significantRole: Boolean,
    val ownershipAmount: Int,
    val otherOwners: Boolean
  ) : BusinessManagementOutput
}
