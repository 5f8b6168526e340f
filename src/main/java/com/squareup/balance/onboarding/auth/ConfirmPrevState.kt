/*
 * Declares four plain enum constants that carry no data beyond their name and ordinal.
 */
package com.squareup.balance.onboarding.auth

enum class ConfirmPrevState {
  SelectBusinessType,
  SelectEntity,
  BusinessManagement,
  BusinessManagerBeneficialOwner
}
