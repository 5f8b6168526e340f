/*
 * Maps a KYB persona proto to the Persona model that onboarding uses.
 */
@file:JvmName("RealOnboardingAuthRepositoryKt")

package com.squareup.balance.onboarding.auth

import com.squareup.address.Address
import com.squareup.protos.bbqualifier.KybPersona
import com.squareup.util.ProtoDates
import java.util.UUID

/**
 * A null name or personal_address throws NullPointerException. A missing ID number becomes an
 * empty string, and every call generates a new random id.
 */
fun KybPersona.toKybPersonaModel() = Persona(
  id = UUID.randomUUID().toString(),
  role = roles,
  name = name!!,
  address = Address.fromGlobalAddress(personal_address!!),
  dateOfBirth = date_of_birth?.let(ProtoDates::getLocalDateForYearMonthDay),
  ssnOrItin = national_id_number ?: "",
  legalEntityToken = legal_entity_token
)
