/*
 * Supplies the selected-section preference by passing the provider's RxSharedPreferences to
 * Module.provideTicketGroupSelectedSection. The result goes through a non-null check, so a null
 * preference fails with an exception instead of being injected.
 */
package com.squareup.ui.ticket;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupListPresenter_Module_ProvideTicketGroupSelectedSectionFactory
    implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> prefsProvider;

  public GroupListPresenter_Module_ProvideTicketGroupSelectedSectionFactory(
      Provider<RxSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<String> get() {
    return provideTicketGroupSelectedSection(prefsProvider.get());
  }

  public static GroupListPresenter_Module_ProvideTicketGroupSelectedSectionFactory create(
      Provider<RxSharedPreferences> prefsProvider) {
    return new GroupListPresenter_Module_ProvideTicketGroupSelectedSectionFactory(prefsProvider);
  }

  /**
   * Each call asks the preferences for the same key and default, so separately provided
   * preferences read and write one stored value.
   */
  public static Preference<String> provideTicketGroupSelectedSection(RxSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(
        GroupListPresenter.Module.provideTicketGroupSelectedSection(prefs));
  }
}
