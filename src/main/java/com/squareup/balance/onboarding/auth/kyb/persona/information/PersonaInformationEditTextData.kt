/*
 * Groups the KybEditTextData for the first, middle and last name fields and the SSN/ITIN field.
 */
package com.squareup.balance.onboarding.auth.kyb.persona.information

import com.squareup.balance.onboarding.auth.kyb.KybEditTextData

data class PersonaInformationEditTextData(
  val firstNameEditTextData: KybEditTextData,
  val middleNameEditTextData: KybEditTextData,
  val lastNameEditTextData: KybEditTextData,
  val ssnOrItinEditTextData: KybEditTextData
)
