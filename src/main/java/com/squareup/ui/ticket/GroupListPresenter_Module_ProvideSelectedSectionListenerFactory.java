/*
 * Supplies a GroupListListener by reading the selected-section preference from its provider and
 * passing it to Module.provideSelectedSectionListener. The static method wraps that call in a
 * non-null check, so a null from the module fails with an exception instead of being injected.
 */
package com.squareup.ui.ticket;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupListPresenter_Module_ProvideSelectedSectionListenerFactory
    implements Factory<GroupListPresenter.GroupListListener> {
  private final Provider<Preference<String>> ticketGroupSelectedSectionProvider;

  public GroupListPresenter_Module_ProvideSelectedSectionListenerFactory(
      Provider<Preference<String>> ticketGroupSelectedSectionProvider) {
    this.ticketGroupSelectedSectionProvider = ticketGroupSelectedSectionProvider;
  }

  @Override
  public GroupListPresenter.GroupListListener get() {
    // A new listener is built on every call, wrapping whatever preference the provider returns.
    return provideSelectedSectionListener(ticketGroupSelectedSectionProvider.get());
  }

  public static GroupListPresenter_Module_ProvideSelectedSectionListenerFactory create(
      Provider<Preference<String>> ticketGroupSelectedSectionProvider) {
    return new GroupListPresenter_Module_ProvideSelectedSectionListenerFactory(
        ticketGroupSelectedSectionProvider);
  }

  public static GroupListPresenter.GroupListListener provideSelectedSectionListener(
      Preference<String> ticketGroupSelectedSection) {
    return Preconditions.checkNotNullFromProvides(
        GroupListPresenter.Module.provideSelectedSectionListener(ticketGroupSelectedSection));
  }
}
