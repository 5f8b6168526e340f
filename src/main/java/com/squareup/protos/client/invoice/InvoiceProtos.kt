package com.squareup.protos.client.invoice

import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile

/** True when the contact has an email address to send to. */
fun InvoiceContact.hasEmail(): Boolean = !buyer_email.isNullOrBlank()

/** The reminders a template sets on its balance (remainder) request; none when it has no such request. */
fun InvoiceTemplate.getDefaultReminders(): List<InvoiceReminderConfig> =
  payment_requests.lastOrNull { it.amount_type == PaymentRequest.AmountType.REMAINDER }
    ?.reminders
    .orEmpty()

/** The default reminders of the default template among these; none when no template is the default. */
fun List<InvoiceTemplate>.getDefaultReminders(): List<InvoiceReminderConfig> =
  firstOrNull { it.is_default == true }?.getDefaultReminders().orEmpty()

/**
 * The directory contact of an invoice's payer: the reverse of the payer made from a contact
 * (token, name, email, phone, company and billing address).
 */
fun InvoiceContact.toRolodexContact(): Contact =
  Contact.Builder()
    .contact_token(contact_token)
    .display_name(buyer_name)
    .profile(
        CustomerProfile.Builder()
          .email_address(buyer_email)
          .phone_number(buyer_phone_number)
          .company_name(buyer_company_name)
          .address(buyer_billing_address)
          .build()
    )
    .build()
