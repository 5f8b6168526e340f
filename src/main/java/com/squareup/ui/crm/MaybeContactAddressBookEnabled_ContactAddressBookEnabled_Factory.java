/*
 * Dagger factory that returns a new ContactAddressBookEnabled from every get call and injects no
 * dependencies.
 */
package com.squareup.ui.crm;

import dagger.internal.Factory;

public final class MaybeContactAddressBookEnabled_ContactAddressBookEnabled_Factory
    implements Factory<MaybeContactAddressBookEnabled.ContactAddressBookEnabled> {
  @Override
  public MaybeContactAddressBookEnabled.ContactAddressBookEnabled get() {
    return newInstance();
  }

  public static MaybeContactAddressBookEnabled_ContactAddressBookEnabled_Factory create() {
    // The factory holds no state, so all callers share one instance.
    return InstanceHolder.INSTANCE;
  }

  public static MaybeContactAddressBookEnabled.ContactAddressBookEnabled newInstance() {
    return new MaybeContactAddressBookEnabled.ContactAddressBookEnabled();
  }

  /**
   * The holder class delays creating the shared factory until create first runs, and JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final MaybeContactAddressBookEnabled_ContactAddressBookEnabled_Factory INSTANCE =
        new MaybeContactAddressBookEnabled_ContactAddressBookEnabled_Factory();
  }
}
