/*
 * Parcelable state holding the address and an owner birth date that may be null.
 */
package com.squareup.balance.onboarding.auth.kyc.personalinfo

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.address.Address
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

@SuppressLint("ParcelCreator")
@Parcelize
data class AuthPersonalInfoState(
  val address: Address,
  val ownerBirthDate: LocalDate?
) : Parcelable
