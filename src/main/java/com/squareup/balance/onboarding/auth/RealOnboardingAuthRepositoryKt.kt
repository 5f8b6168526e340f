@file:JvmName("RealOnboardingAuthRepositoryKt")

package com.squareup.balance.onboarding.auth

import com.squareup.address.Address
import com.squareup.protos.bbqualifier.KybPersona
import com.squareup.util.ProtoDates
import java.util.UUID

/**
 * Each call makes a new random id, so mapping one persona twice gives two different ids. A null
 * name or personal_address throws. A missing birth date gives a null dob, and a missing national
 * id becomes empty.
 */
fun KybPersona.toKybPersonaModel() = Persona(
  id = UUID.randomUUID().toString(),
  roles = roles,
  name = name!!,
  personalAddress = Address.fromGlobalAddress(personal_address!!),
  dob = date_of_birth?.let(ProtoDates::getLocalDateForYearMonthDay),
  nationalIdNumber = national_id_number ?: "",
  kybLegalObjectToken = legal_entity_token
)
