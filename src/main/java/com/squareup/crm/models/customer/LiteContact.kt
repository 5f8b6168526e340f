/*
 * Contact summary holding display and masked strings, with fullContact as a function that is
 * called to get a FullContact.
 */
package com.squareup.crm.models.customer

data class LiteContact<FullContact>(
  val contactToken: String,
  val avatarInitials: String,
  val givenName: String,
  val surname: String,
  val displayName: String,
  val emailAddress: String,
  val maskedEmailAddress: String,
  val phoneNumber: String,
  val maskedPhoneNumber: String,
  val fullContact: () -> FullContact,
)
