package com.squareup.crm.models.util

import com.squareup.crm.models.R
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.instruments.InstrumentsOnFile
import com.squareup.protos.client.rolodex.AppField
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.ContactSetType
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res

/**
 * Reads a contact's details (names, email, phone, the data other apps keep on it) and makes the
 * changed copies that the screens hand back after an edit: a note added, changed or removed, an
 * email set, a card kept on file.
 */
object RolodexContactHelper {

  @JvmStatic
  fun getEmail(contact: Contact): String? =
    contact.profile?.email_address?.takeUnless { it.isBlank() }
      ?: contact.profile?.email?.takeUnless { it.isBlank() }

  @JvmStatic
  fun getPhone(contact: Contact): String? =
    contact.profile?.phone_number?.takeUnless { it.isBlank() }

  @JvmStatic
  fun getFirstName(contact: Contact): String? =
    contact.profile?.given_name?.takeUnless { it.isBlank() }
      ?: contact.profile?.first_name?.takeUnless { it.isBlank() }

  @JvmStatic
  fun getLastName(contact: Contact): String? =
    contact.profile?.surname?.takeUnless { it.isBlank() }
      ?: contact.profile?.last_name?.takeUnless { it.isBlank() }

  @JvmStatic
  fun getBirthday(contact: Contact): YearMonthDay? = contact.profile?.birthday

  @JvmStatic
  fun getReferenceId(contact: Contact): String? =
    contact.profile?.reference_id?.takeUnless { it.isBlank() }

  /** The app field of [type] kept on [contact], or null when there is none. */
  @JvmStatic
  fun getAppSpecificData(contact: Contact, type: AppSpecificDataType): AppField? =
    contact.app_fields.firstOrNull { it.data_type == type.key }

  /** The token of the contact's loyalty account, or the empty string when it has none. */
  @JvmStatic
  fun getLoyaltyTokenForContact(contact: Contact?): String {
    if (contact == null) return ""
    return getAppSpecificData(contact, AppSpecificDataType.LOYALTY_ACCOUNT_TOKEN)?.text_value ?: ""
  }

  /**
   * The given name and surname put together, or null when the contact (or both names) is
   * missing.
   */
  @JvmStatic
  fun getFullNameOrNull(contact: Contact?, res: Res): String? {
    if (contact == null) return null
    val first = getFirstName(contact)
    val last = getLastName(contact)
    if (first == null && last == null) return null
    if (first == null) return last
    if (last == null) return first
    return res.phrase(R.string.customer_unit_contact_full_name_format)
      .put("first_name", first)
      .put("last_name", last)
      .format()
      .toString()
  }

  /**
   * The full name; without one, the name the contact shows under, then its email or phone, then
   * the default name for a customer.
   */
  @JvmStatic
  fun getFullName(contact: Contact, res: Res): String =
    getFullNameOrNull(contact, res)
      ?: getNonEmptyDisplayName(contact, res.getString(R.string.crm_contact_default_display_name), false)

  /** As [getNonEmptyDisplayName] with an empty default, the contact's details readable. */
  @JvmStatic
  fun getNonEmptyDisplayName(contact: Contact?): String = getNonEmptyDisplayName(contact, "", false)

  /**
   * The name the contact shows under; without one its given name and surname, then its email,
   * then its phone, and [defaultName] when it has none of these. When [useMaskedInfo] (the
   * employee may not read contact details), the masked email and phone stand in for the real
   * ones.
   */
  @JvmStatic
  fun getNonEmptyDisplayName(
    contact: Contact?,
    defaultName: String,
    useMaskedInfo: Boolean
  ): String {
    if (contact == null) return defaultName
    contact.display_name?.takeUnless { it.isBlank() }?.let { return it }
    val names = listOfNotNull(getFirstName(contact), getLastName(contact))
    if (names.isNotEmpty()) return names.joinToString(" ")
    val profile = contact.profile
    val email = if (useMaskedInfo) profile?.masked_email_address else getEmail(contact)
    email?.takeUnless { it.isBlank() }?.let { return it }
    val phone = if (useMaskedInfo) profile?.masked_phone_number else getPhone(contact)
    phone?.takeUnless { it.isBlank() }?.let { return it }
    return defaultName
  }

  /**
   * A contact set for a bulk action. When [checkedByDefault], it is every contact (of
   * [groupToken] when given) but [xoredContactTokens]; otherwise it is just
   * [xoredContactTokens]. [count] is how many contacts the set holds.
   */
  @JvmStatic
  fun buildContactSet(
    checkedByDefault: Boolean,
    groupToken: String?,
    count: Int,
    xoredContactTokens: Collection<String>
  ): ContactSet {
    val builder = ContactSet.Builder().contact_count(count)
    return if (checkedByDefault) {
      builder.type(ContactSetType.EXCLUDED_CONTACTS)
        .group_token(groupToken)
        .contact_tokens_excluded(xoredContactTokens.toList())
        .build()
    } else {
      builder.type(ContactSetType.INCLUDED_CONTACTS)
        .contact_tokens_included(xoredContactTokens.toList())
        .build()
    }
  }

  /**
   * A contact builder whose profile holds [name]: its first word as the given name and the rest
   * as the surname.
   */
  @JvmStatic
  fun builderForNameString(name: String?): Contact.Builder {
    val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    val profile = CustomerProfile.Builder()
      .given_name(words.firstOrNull())
      .surname(if (words.size > 1) words.drop(1).joinToString(" ") else null)
      .build()
    return Contact.Builder().profile(profile)
  }

  /**
   * A contact built from the buyer summary a sale keeps: its customer id as the token and the name
   * it shows. Null when there is no summary.
   */
  @JvmStatic
  fun toContact(buyerInfo: Cart.FeatureDetails.BuyerInfo?): Contact? {
    if (buyerInfo == null) return null
    return Contact.Builder()
      .contact_token(buyerInfo.customer_id)
      .display_name(buyerInfo.display_details?.display_name)
      .build()
  }

  /**
   * A new contact seeded from what the merchant searched for: an email when it has an @, a phone
   * number when it is one, and a name otherwise.
   */
  @JvmStatic
  fun newContactFromSearchTerm(phoneNumberHelper: PhoneNumberHelper, searchTerm: String?): Contact =
    newContactFromSearchTermOrGroup(phoneNumberHelper, searchTerm, null)

  /** As [newContactFromSearchTerm], and in [group] when one is given. */
  @JvmStatic
  fun newContactFromSearchTermOrGroup(
    phoneNumberHelper: PhoneNumberHelper,
    searchTerm: String?,
    group: Group?
  ): Contact {
    val term = searchTerm?.trim().orEmpty()
    val builder = when {
      term.isEmpty() -> Contact.Builder().profile(CustomerProfile.Builder().build())
      term.contains('@') ->
        Contact.Builder().profile(CustomerProfile.Builder().email_address(term).build())
      phoneNumberHelper.isValid(term) ->
        Contact.Builder().profile(CustomerProfile.Builder().phone_number(term).build())
      else -> builderForNameString(term)
    }
    if (group != null) builder.group(listOf(group))
    return builder.build()
  }

  /** [contact] with [email] as its email address. */
  @JvmStatic
  fun withEmail(contact: Contact, email: String?): Contact {
    val profile = (contact.profile ?: CustomerProfile.Builder().build()).newBuilder()
      .email_address(email)
      .build()
    return contact.newBuilder().profile(profile).build()
  }

  /** [contact] with [note] first among its notes. */
  @JvmStatic
  fun withAddedNote(contact: Contact, note: Note): Contact =
    contact.newBuilder().note(listOf(note) + contact.note).build()

  /** [contact] with the note of the same token as [note] replaced by it. */
  @JvmStatic
  fun withUpdatedNote(contact: Contact, note: Note): Contact =
    contact.newBuilder()
      .note(contact.note.map { if (it.note_token == note.note_token) note else it })
      .build()

  /** [contact] without the note of [noteToken]. */
  @JvmStatic
  fun withRemovedNote(contact: Contact, noteToken: String?): Contact =
    contact.newBuilder().note(contact.note.filter { it.note_token != noteToken }).build()

  /** [contact] with [instrument] added to the instruments it keeps on file. */
  @JvmStatic
  fun withAddedInstrument(contact: Contact, instrument: InstrumentSummary): Contact {
    val existing = contact.instruments_on_file?.instrument.orEmpty()
    return contact.newBuilder()
      .instruments_on_file(InstrumentsOnFile.Builder().instrument(existing + instrument).build())
      .build()
  }
  /**
   * The cart's record of [contact] (null gives null): its token, its display name and the cards
   * on file the sale may use.
   */
  @JvmStatic
  fun toBuyerInfo(
    contact: Contact?,
    instruments: List<Cart.FeatureDetails.InstrumentDetails>?
  ): Cart.FeatureDetails.BuyerInfo? {
    if (contact == null) return null
    return Cart.FeatureDetails.BuyerInfo.Builder()
      .customer_id(contact.contact_token)
      .display_details(
        Cart.FeatureDetails.BuyerInfo.DisplayDetails.Builder()
          .display_name(getNonEmptyDisplayName(contact))
          .build()
      )
      .available_instrument_details(instruments.orEmpty())
      .build()
  }

  /**
   * [orderDetails] with each fulfillment's recipient turned to [contact]: its token, its name and
   * the address its profile gives (the recipient's address stays when the profile has none).
   */
  @JvmStatic
  fun toUpdatedOrderDetails(
    contact: Contact,
    orderDetails: Cart.FeatureDetails.OrderDetails
  ): Cart.FeatureDetails.OrderDetails {
    val profileAddress = contact.profile?.address
    val details = orderDetails.fulfillment_creation_details.map { fulfillment ->
      val recipient = fulfillment.recipient?.newBuilder()
        ?: Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentRecipient.Builder()
      recipient.customer_id(contact.contact_token)
        .display_name(getNonEmptyDisplayName(contact))
      if (profileAddress != null) {
        recipient.address(
          com.squareup.protos.connect.v2.resources.Address.Builder()
            .address_line_1(profileAddress.address_line_1)
            .address_line_2(profileAddress.address_line_2)
            .locality(profileAddress.locality)
            .administrative_district_level_1(profileAddress.administrative_district_level_1)
            .postal_code(profileAddress.postal_code)
            .country(
              profileAddress.country_code?.let { code ->
                com.squareup.protos.connect.v2.resources.Country.values()
                  .firstOrNull { it.name == code.name }
              }
            )
            .first_name(profileAddress.first_name)
            .last_name(profileAddress.last_name)
            .build()
        )
      }
      fulfillment.newBuilder().recipient(recipient.build()).build()
    }
    return orderDetails.newBuilder().fulfillment_creation_details(details).build()
  }
}
