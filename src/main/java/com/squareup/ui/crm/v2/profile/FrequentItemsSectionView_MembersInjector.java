/*
 * Fills FrequentItemsSectionView's injected Res field. injectMembers takes one value from the
 * provider per call and hands it to injectRes, which writes the field directly, so that field must
 * not be private.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequentItemsSectionView_MembersInjector
    implements MembersInjector<FrequentItemsSectionView> {
  private final Provider<Res> resProvider;

  public FrequentItemsSectionView_MembersInjector(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  public static MembersInjector<FrequentItemsSectionView> create(
      Provider<Res> resProvider) {
    return new FrequentItemsSectionView_MembersInjector(resProvider);}

  @Override
  public void injectMembers(FrequentItemsSectionView instance) {
    injectRes(instance, resProvider.get());
  }

  public static void injectRes(FrequentItemsSectionView instance, Res res) {
    instance.res = res;
  }
}
