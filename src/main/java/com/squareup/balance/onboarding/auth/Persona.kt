package com.squareup.balance.onboarding.auth

import android.os.Parcelable
import com.squareup.address.Address
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.protos.bbqualifier.KybPersonaName
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import java.util.UUID

/**
 * Client-side volatile data class for Persona used in data collection.
 *
 * It may carry a [legalEntityToken] for the entity created from it.
 */
@Parcelize
data class Persona(
  val id: String = UUID.randomUUID().toString(),
  val role: List<KybPersonRole> = emptyList(),
  val name: KybPersonaName = KybPersonaName(),
  val address: Address = Address.EMPTY,
  val dateOfBirth: LocalDate? = null,
  val ssnOrItin: String? = null,
  val legalEntityToken: String? = null
) : Parcelable
