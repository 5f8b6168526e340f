/*
 * Sets the presenter field on an existing LibraryListView: injectMembers pulls one presenter from
 * the provider and hands it to injectPresenter, which assigns the field directly.
 */
package com.squareup.librarylist;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LibraryListView_MembersInjector implements MembersInjector<LibraryListView> {
  private final Provider<LibraryListPresenter> presenterProvider;

  public LibraryListView_MembersInjector(Provider<LibraryListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryListView> create(
      Provider<LibraryListPresenter> presenterProvider) {
    return new LibraryListView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryListView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the target field. The field must stay non-private and in this package, or
   * the direct assignment below will not compile.
   */
  @InjectedFieldSignature("com.squareup.librarylist.LibraryListView.presenter")
  public static void injectPresenter(
      LibraryListView instance, LibraryListPresenter presenter) {
    instance.presenter = presenter;
  }
}
