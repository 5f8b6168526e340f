package com.squareup.crm

import com.squareup.datafetch.AbstractLoader
import com.squareup.protos.client.rolodex.Contact
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Scope
import mortar.Scoped

/**
 * A loader for recently selected contacts.
 *
 * @deprecated Use ChooseCustomerFlow
 */
@Deprecated("Use ChooseCustomerFlow")
interface RolodexRecentContactLoader : Scoped {
  /** Whether the first contact was just saved. */
  var firstContactJustSaved: Boolean

  /** Emits the recent contacts. */
  fun contacts(): Observable<List<Contact>>

  /** Emits progress of loading. */
  fun progress(): Observable<Optional<AbstractLoader.LoaderState.Progress<RolodexContactLoader.Input>>>

  /** Adds a contact. */
  fun addContact(contact: Contact)

  /** Removes the contact with the given token. */
  fun removeContact(contactToken: String)

  /** Scope so a single instance can be shared. */
  @Scope
  @Retention(AnnotationRetention.RUNTIME)
  annotation class SharedScope
}
