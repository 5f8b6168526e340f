/*
 * Supplies the two injected fields of TicketGroupLimitPopupScreen.DialogBuilder from providers
 * given at construction. On every call, injectMembers asks each provider for a value and assigns
 * it straight to the builder's package-visible fields. It does this through static helpers that
 * can also be called on their own.
 */
package com.squareup.ui.settings.opentickets.ticketgroups;

import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketGroupLimitPopupScreen_DialogBuilder_MembersInjector
    implements MembersInjector<TicketGroupLimitPopupScreen.DialogBuilder> {
  private final Provider<Res> resProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  public TicketGroupLimitPopupScreen_DialogBuilder_MembersInjector(Provider<Res> resProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider) {
    this.resProvider = resProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
  }

  public static MembersInjector<TicketGroupLimitPopupScreen.DialogBuilder> create(
      Provider<Res> resProvider, Provider<OpenTicketsSettings> openTicketsSettingsProvider) {
    return new TicketGroupLimitPopupScreen_DialogBuilder_MembersInjector(resProvider, openTicketsSettingsProvider);
  }

  @Override
  public void injectMembers(TicketGroupLimitPopupScreen.DialogBuilder instance) {
    // Res is set before OpenTicketsSettings. Both providers are queried on each call, so whether
    // the same objects come back depends on the providers.
    injectRes(instance, resProvider.get());
    injectOpenTicketsSettings(instance, openTicketsSettingsProvider.get());
  }

  public static void injectRes(TicketGroupLimitPopupScreen.DialogBuilder instance, Res res) {
    instance.res = res;
  }

  public static void injectOpenTicketsSettings(TicketGroupLimitPopupScreen.DialogBuilder instance,
      OpenTicketsSettings openTicketsSettings) {
    instance.openTicketsSettings = openTicketsSettings;
  }
}
