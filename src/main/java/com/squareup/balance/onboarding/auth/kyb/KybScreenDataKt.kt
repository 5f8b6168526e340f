/*
 * Return updated copies of KybScreenData and leave the receiver as it is: one sets the
 * address-match flag, the other replaces the three business-info answers together.
 */
@file:JvmName("KybScreenDataKt")

package com.squareup.balance.onboarding.auth.kyb

internal fun KybScreenData.updatePersonalBusinessAddressSame(
  isPersonalBusinessAddressSame: Boolean
): KybScreenData = copy(isPersonalBusinessAddressSame = isPersonalBusinessAddressSame)

/**
 * Takes a non-null ownershipAmount, so a result from this call always carries an amount when
 * written to a parcel.
 */
internal fun KybScreenData.updateBusinessInfoData(
  significantRole: Boolean,
  ownershipAmount: Int,
  otherOwners: Boolean
): KybScreenData = copy(
  significantRole = significantRole,
  ownershipAmount = ownershipAmount,
  otherOwners = otherOwners
)
