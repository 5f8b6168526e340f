package com.squareup.balance.onboarding.auth.kyb.businessmanagement

import com.squareup.balance.onboarding.auth.kyb.KybEditTextData
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.balance.onboarding.auth.kyb.KybRadioOptionRow
import com.squareup.ui.model.resources.TextModel

/**
 * Display data for the business management step: header, role and ownership questions,
 * and whether the next action is enabled.
 */
data class BusinessManagementScreenData(
  val businessManagementHeaderData: KybHeaderData,
  val roleDescriptionText: TextModel<CharSequence>,
  val managementYesSelection: KybRadioOptionRow,
  val managementNoSelection: KybRadioOptionRow,
  val ownershipAmountEditTextData: KybEditTextData,
  val showOtherOwnershipBlock: Boolean,
  val otherOwnershipText: TextModel<CharSequence>,
  val otherOwnershipYesSelection: KybRadioOptionRow,
  val otherOwnershipNoSelection: KybRadioOptionRow,
  val isNextEnabled: Boolean
)
