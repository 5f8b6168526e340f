@file:JvmName("PersonaKt")

package com.squareup.balance.onboarding.auth

import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.protos.bbqualifier.KybPersonaName

/**
 * Get a KybPersonaName instance's full name.
 */
fun KybPersonaName.getFullName(): String = buildString {
  // Null or empty parts are skipped: first "Ann" and last "Lee" give "Ann Lee"; no parts give "".
  if (!first_name.isNullOrEmpty()) append(first_name)
  if (!middle_name.isNullOrEmpty()) {
    // A space goes in only after earlier text, so there are no leading or doubled spaces.
    if (isNotEmpty()) append(" ")
    append(middle_name)
  }
  if (!last_name.isNullOrEmpty()) {
    if (isNotEmpty()) append(" ")
    append(last_name)
  }
}

/** Return true if this is an account owner Persona instance. */
fun Persona.isAccountOwner(): Boolean = role.contains(KybPersonRole.SQ_ACCOUNT_HOLDER)
