/*
 * Fills the filterHelper field of a FiltersLayout from a provider. The constructor and create only
 * keep the provider; each injectMembers call takes one FilterHelper from it and passes it to
 * injectFilterHelper, which writes the field directly.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.filters.FilterHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersLayout_MembersInjector implements MembersInjector<FiltersLayout> {
  private final Provider<FilterHelper> filterHelperProvider;

  public FiltersLayout_MembersInjector(Provider<FilterHelper> filterHelperProvider) {
    this.filterHelperProvider = filterHelperProvider;
  }

  public static MembersInjector<FiltersLayout> create(Provider<FilterHelper> filterHelperProvider) {
    return new FiltersLayout_MembersInjector(filterHelperProvider);
  }

  @Override
  public void injectMembers(FiltersLayout instance) {
    injectFilterHelper(instance, filterHelperProvider.get());
  }

  public static void injectFilterHelper(FiltersLayout instance, FilterHelper filterHelper) {
    instance.filterHelper = filterHelper;
  }
}
