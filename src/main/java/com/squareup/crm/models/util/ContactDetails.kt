@file:JvmName("ContactDetails")

package com.squareup.crm.models.util

import com.squareup.protos.client.rolodex.Contact

/** The contact's email address, or null when it has none. */
val Contact.email: String?
  get() = RolodexContactHelper.getEmail(this)

/** The contact's phone number, or null when it has none. */
val Contact.phone: String?
  get() = RolodexContactHelper.getPhone(this)

/**
 * The name the contact shows under, falling back to its given name and surname; null when it has
 * neither.
 */
fun Contact.getDisplayNameOrNull(): String? =
  display_name?.takeUnless { it.isBlank() }
    ?: listOfNotNull(RolodexContactHelper.getFirstName(this), RolodexContactHelper.getLastName(this))
      .takeIf { it.isNotEmpty() }
      ?.joinToString(" ")
