/*
 * Dagger factory for ContactSection; create returns one shared factory, lazily built through the
 * holder class, while each get still constructs a new section.
 */
package com.squareup.ui.help.contact;

import dagger.internal.Factory;

public final class ContactSection_Factory implements Factory<ContactSection> {
  @Override
  public ContactSection get() {
    return newInstance();
  }

  public static ContactSection_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactSection newInstance() {
    return new ContactSection();
  }

  private static final class InstanceHolder {
    private static final ContactSection_Factory INSTANCE = new ContactSection_Factory();
  }
}
