/*
 * Builds EditSplitTicketPresenter instances for Dagger by drawing each of the six constructor
 * dependencies from its own provider. get resolves every provider on each call and passes the
 * values to newInstance, which calls the presenter's package-private constructor. create is a
 * static shorthand for the constructor.
 */
package com.squareup.ui.ticket;

import com.squareup.opentickets.PredefinedTickets;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditSplitTicketScreen_EditSplitTicketPresenter_Factory implements Factory<EditSplitTicketScreen.EditSplitTicketPresenter> {
  private final Provider<SplitTicketPresenter> splitTicketPresenterProvider;

  private final Provider<Res> resProvider;

  private final Provider<TicketCardNameHandler> cardNameHandlerProvider;

  private final Provider<PredefinedTickets> predefinedTicketsProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Flow> flowProvider;

  /**
   * The providers are stored rather than resolved, so no dependency is built until get is called.
   */
  public EditSplitTicketScreen_EditSplitTicketPresenter_Factory(
      Provider<SplitTicketPresenter> splitTicketPresenterProvider,
      Provider<Res> resProvider,
      Provider<TicketCardNameHandler> cardNameHandlerProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Flow> flowProvider) {
    this.splitTicketPresenterProvider = splitTicketPresenterProvider;
    this.resProvider = resProvider;
    this.cardNameHandlerProvider = cardNameHandlerProvider;
    this.predefinedTicketsProvider = predefinedTicketsProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public EditSplitTicketScreen.EditSplitTicketPresenter get() {
    // A new presenter is made on every call. Any sharing between callers comes from how this
    // factory is scoped, not from this method.
    return newInstance(splitTicketPresenterProvider.get(), resProvider.get(), cardNameHandlerProvider.get(), predefinedTicketsProvider.get(), openTicketsSettingsProvider.get(), flowProvider.get());
  }

  public static EditSplitTicketScreen_EditSplitTicketPresenter_Factory create(
      Provider<SplitTicketPresenter> splitTicketPresenterProvider,
      Provider<Res> resProvider,
      Provider<TicketCardNameHandler> cardNameHandlerProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Flow> flowProvider) {
    return new EditSplitTicketScreen_EditSplitTicketPresenter_Factory(splitTicketPresenterProvider, resProvider, cardNameHandlerProvider, predefinedTicketsProvider, openTicketsSettingsProvider, flowProvider);
  }

  /**
   * splitTicketPresenter is typed Object and cast back to SplitTicketPresenter. A value of any
   * other type fails with ClassCastException here rather than at compile time.
   */
  public static EditSplitTicketScreen.EditSplitTicketPresenter newInstance(
      Object splitTicketPresenter,
      Res res,
      TicketCardNameHandler cardNameHandler,
      PredefinedTickets predefinedTickets,
      OpenTicketsSettings openTicketsSettings,
      Flow flow) {
    return new EditSplitTicketScreen.EditSplitTicketPresenter((SplitTicketPresenter) splitTicketPresenter, res, cardNameHandler, predefinedTickets, openTicketsSettings, flow);
  }
}
