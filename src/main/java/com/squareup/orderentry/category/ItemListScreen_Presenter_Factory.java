/*
 * A Dagger Factory that builds ItemListScreen.Presenter from twelve providers, one per constructor
 * argument. get resolves eleven of them to instances at call time and passes cogsProvider through
 * unresolved, so the Presenter resolves Cogs on each catalog call. The static create and
 * newInstance helpers build the factory or the Presenter directly with the same arguments, in the
 * same order as the Presenter constructor.
 */
package com.squareup.orderentry.category;

import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.cogs.Cogs;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.items.ItemsAppletGateway;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ItemListScreen_Presenter_Factory implements Factory<ItemListScreen.Presenter> {
  /**
   * The fields store providers rather than instances, so nothing is resolved until get is called.
   */
  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<CheckoutEntryHandler> entryHandlerProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<FavoritesTileItemSelectionEvents>
  favoritesTileItemSelectionEventsProvider;

  private final Provider<ItemsAppletGateway> itemsAppletGatewayProvider;

  private final Provider<EditItemGateway> editItemGatewayProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Parameter order matches create and, after resolution, the Presenter constructor; a mismatch
   * between same-typed positions would not be caught by the compiler only where types coincide,
   * and no two positions here share a type.
   */
  public ItemListScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<Cogs> cogsProvider,
      Provider<BadBus> badBusProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<ItemsAppletGateway> itemsAppletGatewayProvider,
      Provider<EditItemGateway> editItemGatewayProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.entryHandlerProvider = entryHandlerProvider;
    this.cogsProvider = cogsProvider;
    this.badBusProvider = badBusProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.settingsProvider = settingsProvider;
    this.favoritesTileItemSelectionEventsProvider = favoritesTileItemSelectionEventsProvider;
    this.itemsAppletGatewayProvider = itemsAppletGatewayProvider;
    this.editItemGatewayProvider = editItemGatewayProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  /**
   * Every call resolves the providers again and builds a new Presenter; keeping a single instance
   * is left to whoever holds the factory.
   */
  @Override
  public ItemListScreen.Presenter get() {
    return newInstance(resProvider.get(), flowProvider.get(), entryHandlerProvider.get(),
        cogsProvider, badBusProvider.get(), orderEntryScreenStateProvider.get(),
        barcodeScannerTrackerProvider.get(), settingsProvider.get(),
        favoritesTileItemSelectionEventsProvider.get(), itemsAppletGatewayProvider.get(),
        editItemGatewayProvider.get(), tutorialCoreProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can build the factory without
   * naming the constructor.
   */
  public static ItemListScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<CheckoutEntryHandler> entryHandlerProvider,
      Provider<Cogs> cogsProvider,
      Provider<BadBus> badBusProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<FavoritesTileItemSelectionEvents> favoritesTileItemSelectionEventsProvider,
      Provider<ItemsAppletGateway> itemsAppletGatewayProvider,
      Provider<EditItemGateway> editItemGatewayProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new ItemListScreen_Presenter_Factory(resProvider, flowProvider, entryHandlerProvider,
        cogsProvider, badBusProvider, orderEntryScreenStateProvider, barcodeScannerTrackerProvider,
        settingsProvider, favoritesTileItemSelectionEventsProvider, itemsAppletGatewayProvider,
        editItemGatewayProvider, tutorialCoreProvider);
  }

  /**
   * Builds a Presenter from already-resolved dependencies, except Cogs, which stays a Provider.
   * This works because the Presenter constructor is package-private and this class shares its
   * package.
   */
  public static ItemListScreen.Presenter newInstance(Res res, Flow flow,
      CheckoutEntryHandler entryHandler,
      Provider<Cogs> cogsProvider, BadBus badBus,
      LegacyOrderEntryScreenState orderEntryScreenState,
      BarcodeScannerTracker barcodeScannerTracker, AccountStatusSettings settings,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
      ItemsAppletGateway itemsAppletGateway, EditItemGateway editItemGateway,
      TutorialCore tutorialCore) {
    return new ItemListScreen.Presenter(res, flow, entryHandler, cogsProvider, badBus,
        orderEntryScreenState, barcodeScannerTracker, settings, favoritesTileItemSelectionEvents,
        itemsAppletGateway, editItemGateway, tutorialCore);
  }
}
