package com.squareup.ui.crm;

import dagger.Binds;

import javax.inject.Inject;

/** Whether a customer's details may be filled in from the device's contact book. */
public interface MaybeContactAddressBookEnabled {
  boolean isContactAddressBookEnabled();

  /** The contact book is offered. */
  final class ContactAddressBookEnabled implements MaybeContactAddressBookEnabled {
    @Inject public ContactAddressBookEnabled() {
    }

    @Override public boolean isContactAddressBookEnabled() {
      return true;
    }
  }

  /** Binds {@link ContactAddressBookEnabled}. */
  @dagger.Module
  abstract class ContactAddressBookEnabledModule {
    @Binds abstract MaybeContactAddressBookEnabled bindContactAddressBookEnabled(
        ContactAddressBookEnabled contactAddressBookEnabled);
  }
}
