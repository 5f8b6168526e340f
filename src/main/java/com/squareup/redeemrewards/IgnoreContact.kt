/*
 * No-op contact callback that discards the contact it receives.
 */
package com.squareup.redeemrewards

import com.squareup.protos.client.rolodex.Contact

private object IgnoreContact : (Contact) -> Unit {
  override fun invoke(contact: Contact) = Unit
}
