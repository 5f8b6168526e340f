/*
 * Calls static RolodexContactHelper functions on plain proto builders, with no server involved. It
 * covers seeding a new contact from a search term, choosing a display name, building a bulk
 * ContactSet, and editing notes. Each note call returns a contact, which the test reassigns before
 * the next step.
 */
package com.squareup.crm.models.util

import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSetType
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.Note
import com.squareup.text.phone.number.DefaultPhoneNumberHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

/** What the customer screens make of a search term and show of a contact. */
class RolodexContactHelperTest {
  /**
   * Phone numbers are judged here with US numbering rules.
   */
  private val phones = DefaultPhoneNumberHelper { Locale.US }

  @Test fun aSearchTermSeedsTheNewCustomersEmailPhoneOrName() {
    // The spaces around the term are trimmed before it is stored as the email.
    val byEmail = RolodexContactHelper.newContactFromSearchTerm(phones, " zoe@example.com ")
    assertEquals("zoe@example.com", byEmail.profile!!.email_address)

    // A phone term is stored as typed, punctuation included, and no name is set.
    val byPhone = RolodexContactHelper.newContactFromSearchTerm(phones, "(415) 867-5309")
    assertEquals("(415) 867-5309", byPhone.profile!!.phone_number)
    assertNull(byPhone.profile!!.given_name)

    // A name term splits at the first space: "Mary" becomes given_name and the rest, "Ann Lee",
    // becomes the surname.
    val byName = RolodexContactHelper.newContactFromSearchTerm(phones, "Mary Ann Lee")
    assertEquals("Mary", byName.profile!!.given_name)
    assertEquals("Ann Lee", byName.profile!!.surname)
  }

  /**
   * An unnamed contact shows its email, or the masked email when the last argument is true. A
   * contact with no details at all shows the fallback "Customer". Once a given name and surname
   * exist, they win even with masking on, joined by a space.
   */
  @Test fun theDisplayNameFallsBackToNamesThenContactDetailsMaskedWithoutPermission() {
    val unnamed = Contact.Builder()
        .profile(
            CustomerProfile.Builder()
                .email_address("zoe@example.com")
                .masked_email_address("z***@example.com")
                .build()
        )
        .build()
    assertEquals("zoe@example.com", RolodexContactHelper.getNonEmptyDisplayName(unnamed, "Customer", false))
    assertEquals("z***@example.com", RolodexContactHelper.getNonEmptyDisplayName(unnamed, "Customer", true))
    assertEquals("Customer", RolodexContactHelper.getNonEmptyDisplayName(Contact.Builder().build(), "Customer", false))

    val named = unnamed.newBuilder()
        .profile(unnamed.profile!!.newBuilder().given_name("Zoe").surname("Baker").build())
        .build()
    assertEquals("Zoe Baker", RolodexContactHelper.getNonEmptyDisplayName(named, "Customer", true))
  }

  @Test fun aBulkSelectionIsTheCheckedContactsOrAllButTheUnchecked() {
    // With the flag false, the checked tokens a and b are the included contacts.
    val picked = RolodexContactHelper.buildContactSet(false, "group", 2, listOf("a", "b"))
    assertEquals(ContactSetType.INCLUDED_CONTACTS, picked.type)
    assertEquals(listOf("a", "b"), picked.contact_tokens_included)

    // With the flag true, the set means the group's 8 contacts minus the unchecked token c, so it
    // carries the group token and the count.
    val allBut = RolodexContactHelper.buildContactSet(true, "group", 8, listOf("c"))
    assertEquals(ContactSetType.EXCLUDED_CONTACTS, allBut.type)
    assertEquals("group", allBut.group_token)
    assertEquals(listOf("c"), allBut.contact_tokens_excluded)
    assertEquals(8, allBut.contact_count)
  }

  @Test fun notesAreAddedFirstChangedInPlaceAndRemovedByToken() {
    val first = Note.Builder().note_token("n1").body("Likes oat milk").build()
    val second = Note.Builder().note_token("n2").body("Birthday in May").build()
    var contact = RolodexContactHelper.withAddedNote(Contact.Builder().build(), first)
    contact = RolodexContactHelper.withAddedNote(contact, second)
    // Adding puts the newest note first: adding n1 and then n2 gives n2, n1.
    assertEquals(listOf("n2", "n1"), contact.note.map { it.note_token })

    // The update is matched by token and keeps the note in its place in the list.
    contact = RolodexContactHelper.withUpdatedNote(contact, first.newBuilder().body("Oat or soy").build())
    assertEquals(listOf("Birthday in May", "Oat or soy"), contact.note.map { it.body })

    contact = RolodexContactHelper.withRemovedNote(contact, "n2")
    assertEquals(listOf("n1"), contact.note.map { it.note_token })
  }
}
