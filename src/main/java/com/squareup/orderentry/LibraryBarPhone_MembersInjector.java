/*
 * Sets the presenter field on a LibraryBarPhone that has already been built, taking one value from
 * the stored provider on each injectMembers call.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryBarPhone_MembersInjector implements MembersInjector<LibraryBarPhone> {
  private final Provider<LibraryBarPhonePresenter> presenterProvider;

  public LibraryBarPhone_MembersInjector(
      Provider<LibraryBarPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryBarPhone> create(
      Provider<LibraryBarPhonePresenter> presenterProvider) {
    return new LibraryBarPhone_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryBarPhone instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LibraryBarPhone instance, LibraryBarPhonePresenter presenter) {
    // Writes the field directly and replaces any presenter already stored there.
    instance.presenter = presenter;
  }
}
