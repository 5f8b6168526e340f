/*
 * Drives the checkout item library list on top of SimpleLibraryListPresenter, adding reactions to
 * the order-entry screen. When its Mortar scope is entered it subscribes to cart changes, to the
 * screen's animation and library search streams, and to account settings. Each subscription is
 * disposed when the scope exits. onLoad applies the current animation state directly and installs
 * the inherited adapter, because the stream handlers drop emissions that arrive while there is no
 * view.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics;
import com.squareup.cogs.Cogs;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.librarylist.LibraryListView;
import com.squareup.librarylist.SimpleLibraryListPresenter;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.prices.DiscountRulesLibraryCursor;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import flow.Flow;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;

import timber.log.Timber;

public class CheckoutLibraryListPresenter extends SimpleLibraryListPresenter {
  /**
   * Source of the animation and search streams, and read synchronously in onLoad for the starting
   * enabled state.
   */
  private final LegacyOrderEntryScreenState orderEntryScreenState;

  /**
   * The same instance is also passed to the superclass; it is kept here to subscribe to
   * settingsAvailable.
   */
  private final AccountStatusSettings settings;

  @Inject public CheckoutLibraryListPresenter(Features features, BadBus bus,
      CurrencyCode currencyCode,
      Device device,
      CheckoutEntryHandler entryHandler,
      ItemPhoto.Factory itemPhotos,
      LegacyOrderEntryScreenState orderEntryScreenState,
      Provider<Cogs> cogsProvider,
      @LegacyCheckoutLibraryList LibraryListStateManager libraryState,
      PerUnitFormatter priceFormatter,
      Formatter<Percentage> percentageFormatter,
      @LongDuration DurationFormatter durationFormatter, Res res, Flow flow,
      AccountStatusSettings settings, TileAppearanceSettings tileAppearanceSettings,
      DiscountRulesLibraryCursor.Factory discountCursorFactory,
      DiscountBundle.Factory discountBundleFactory, Clock clock,
      CheckoutLibraryListConfiguration configuration,
      CheckoutLibraryListAssistant libraryListAssistant,
      Localizer catalogLocalizer,
      Analytics analytics,
      CatalogIntegrationController catalogIntegrationController,
      CheckoutAppletAnalytics checkoutAppletAnalytics) {
    super(res, cogsProvider, itemPhotos, priceFormatter, percentageFormatter, durationFormatter,
        currencyCode, features, settings, tileAppearanceSettings, libraryState, flow, device,
        discountCursorFactory, discountBundleFactory, clock, bus,
        entryHandler, configuration, libraryListAssistant, catalogLocalizer, analytics,
        catalogIntegrationController, checkoutAppletAnalytics);

    this.orderEntryScreenState = orderEntryScreenState;
    this.settings = settings;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Calling super first keeps the superclass's own scope setup ahead of the subscriptions added
    // below.
    super.onEnterScope(scope);

    // The event's content is ignored; any cart change asks the inherited adapter to rebind its
    // rows.
    MortarScopes.disposeOnExit(scope, bus.events(OrderEntryEvents.CartChanged.class).subscribe(it -> onCartChanged()));

    // The list is enabled as the inverse of the animating flag: true disables it, which also
    // starts the view's three-second fallback, and false enables it again. Emissions with no view
    // are dropped, so the cast only runs on an attached view.
    MortarScopes.disposeOnExit(scope,
        orderEntryScreenState.interactionModeIsAnimating()
            .filter(b -> hasView())
            .subscribe(b -> ((CheckoutLibraryListView) getView()).setListEnabled(!b)));
    // The emitted value is not inspected, so search turning on and search turning off both reset
    // the list position.
    MortarScopes.disposeOnExit(scope, orderEntryScreenState.librarySearchIsActive()
            .filter(b -> hasView())
            .subscribe(b -> ((LibraryListView) getView()).resetListPosition()));

    // update the list display when settings become available, once a cursor is loaded
    MortarScopes.disposeOnExit(scope, settings.settingsAvailable()
        .filter(it -> hasCursor())
        .subscribe(it -> updateList()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // The cast assumes the attached view is a CheckoutLibraryListView; any other LibraryListView
    // would throw ClassCastException here.
    CheckoutLibraryListView view = (CheckoutLibraryListView) getView();
    // Reads the current flag instead of waiting for the stream, since emissions made before a view
    // existed were filtered out in onEnterScope.
    boolean isEnabled = !orderEntryScreenState.isInteractionModeAnimating();
    Timber.tag("CheckoutLibraryListPresenter").d("Set LibraryList enabled on load: %s", isEnabled);
    view.setListEnabled(isEnabled);
    // The list receives its adapter only after super.onLoad has run.
    view.setListAdapter(adapter);
  }

  /**
   * Only notifies the adapter that its data changed; no query or cursor load happens here.
   */
  private void onCartChanged() {
    adapter.notifyDataSetChanged();
  }
}
