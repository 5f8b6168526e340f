/*
 * Creates NewTicketPresenter instances for Dagger. get() asks each of the five providers for a
 * value and passes them to newInstance, which calls the presenter's injected constructor. create
 * is a static alternative to the public constructor that returns the same kind of factory.
 */
package com.squareup.ui.ticket;

import com.squareup.opentickets.AvailableTemplateCountCache;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class NewTicketPresenter_Factory implements Factory<NewTicketPresenter> {
  /**
   * Providers are held instead of values, so each get() asks them afresh, and each provider
   * decides whether it returns a shared or a new object.
   */
  private final Provider<EditTicketScreen.EditTicketController> editTicketControllerProvider;
  private final Provider<PredefinedTickets> predefinedTicketsProvider;
  private final Provider<Res> resProvider;
  private final Provider<AvailableTemplateCountCache> availableTemplateCountCacheProvider;
  private final Provider<Flow> flowProvider;

  public NewTicketPresenter_Factory(
      Provider<EditTicketScreen.EditTicketController> editTicketControllerProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider, Provider<Res> resProvider,
      Provider<AvailableTemplateCountCache> availableTemplateCountCacheProvider,
      Provider<Flow> flowProvider) {
    this.editTicketControllerProvider = editTicketControllerProvider;
    this.predefinedTicketsProvider = predefinedTicketsProvider;
    this.resProvider = resProvider;
    this.availableTemplateCountCacheProvider = availableTemplateCountCacheProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public NewTicketPresenter get() {
    // Arguments are drawn in constructor-parameter order; reordering them would pass the wrong
    // dependency.
    return newInstance(
        editTicketControllerProvider.get(),
        predefinedTicketsProvider.get(),
        resProvider.get(),
        availableTemplateCountCacheProvider.get(),
        flowProvider.get());
  }

  public static NewTicketPresenter_Factory create(
      Provider<EditTicketScreen.EditTicketController> editTicketControllerProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<Res> resProvider,
      Provider<AvailableTemplateCountCache> availableTemplateCountCacheProvider,
      Provider<Flow> flowProvider) {
    return new NewTicketPresenter_Factory(editTicketControllerProvider, predefinedTicketsProvider,
        resProvider, availableTemplateCountCacheProvider, flowProvider);
  }

  /**
   * The controller arrives as Object and is cast, so a value of another type fails here with
   * ClassCastException.
   */
  public static NewTicketPresenter newInstance(Object editTicketController,
      PredefinedTickets predefinedTickets, Res res,
      AvailableTemplateCountCache availableTemplateCountCache, Flow flow) {
    return new NewTicketPresenter((EditTicketScreen.EditTicketController) editTicketController,
        predefinedTickets, res, availableTemplateCountCache, flow);
  }
}
