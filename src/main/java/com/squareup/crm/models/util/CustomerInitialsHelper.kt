package com.squareup.crm.models.util

import com.squareup.crm.models.R
import com.squareup.protos.client.rolodex.Contact
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject

/**
 * The one or two letters shown in a customer's avatar: the first letters of the given name and
 * surname, or of the first and last words of a name, and the default initials when there are no
 * letters to take.
 */
class CustomerInitialsHelper @Inject constructor(
  private val res: Res
) {
  fun getInitials(contact: Contact): String {
    val first = RolodexContactHelper.getFirstName(contact)
    val last = RolodexContactHelper.getLastName(contact)
    if (first != null || last != null) {
      return initialsOf(listOfNotNull(first, last))
    }
    return getInitials(contact.display_name)
  }

  fun getInitials(name: String?): String {
    val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    if (words.isEmpty()) return defaultInitials()
    return initialsOf(if (words.size > 1) listOf(words.first(), words.last()) else words)
  }

  private fun initialsOf(words: List<String>): String {
    val letters = words.mapNotNull { word -> word.firstOrNull { it.isLetterOrDigit() } }
    if (letters.isEmpty()) return defaultInitials()
    return letters.joinToString("").uppercase(Locale.getDefault())
  }

  private fun defaultInitials(): String = res.getString(R.string.crm_contact_default_display_initials)
}
