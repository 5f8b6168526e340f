/*
 * A base presenter for catalog-object edit screens that adds multi-location behavior on top of
 * Mortar's ViewPresenter. When more than one location is active and the object is not new, it
 * shows the view's multi-unit content and subscribes to the applied-location count. The primary
 * action-bar button is enabled only when the name is not blank and, in multi-unit mode, the count
 * says the object is active here. Subscriptions, including ones added by subclasses, are cleared
 * on onSave and disposed on onExitScope.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.catalog.online.CatalogAppliedLocationCount;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.log.items.EditCatalogObjectEvent;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Strings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import mortar.ViewPresenter;

public abstract class BaseEditObjectViewPresenter<V extends View & BaseEditObjectView>
    extends ViewPresenter<V>
    implements EditCatalogObjectInfoProvider{

  public static final boolean GLOBAL_SAVE = true;
  /**
   * This is always false. Passed as the global argument, it makes logEditCatalogObjectEvent log a
   * location override.
   */
  public static final boolean LOCATION_OVERRIDE = !GLOBAL_SAVE;

  private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final AccountStatusSettings settings;
  private final Analytics analytics;

  protected MarinActionBar actionBar;
  /**
   * This stays null until the first emission, so in multi-unit mode the primary button stays
   * disabled until data arrives.
   */
  private CatalogAppliedLocationCount appliedLocationCountInfo;

  public abstract String getCurrentName();

  public BaseEditObjectViewPresenter(CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      AccountStatusSettings settings, Analytics analytics) {
    this.appliedLocationCountFetcher = appliedLocationCountFetcher;
    this.settings = settings;
    this.analytics = analytics;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // The action bar is looked up again on each load. updatePrimaryButtonState uses it, so it must
    // not be called before onLoad.
    this.actionBar = ActionBarView.findIn(getView());

    if (useMultiUnitEditingUI()) {
      V baseEvf = getView();

      baseEvf.showMultiUnitContent();
      subscribeToAppliedLocationsCount();
    }
  }

  @Override protected void onSave(Bundle outState) {
    // These disposables are only scoped to the view, so any onSave/onLoad events
    // should result in the disposables being cleared
    disposables.clear();
    super.onSave(outState);
  }

  @Override protected void onExitScope() {
    // Leaving the scope for good: dispose everything so no view stays referenced.
    disposables.dispose();
  }

  public void updatePrimaryButtonState() {
    // For example, in multi-unit mode with active Data and the name "Tea", the button is enabled.
    // With an Error result it is disabled. With a single location and the name "  ", it is
    // disabled because the name is blank.
    actionBar.setPrimaryButtonEnabled(!locationCountUnavailable()
        && !Strings.isBlank(getCurrentName()));
  }

  public boolean locationCountUnavailable() {
    if (!useMultiUnitEditingUI()) {
      return false;
    }

    // An Error result, data that is still missing, and inactive Data all count as unavailable.
    return !isMultiUnitItemActiveAtCurrentLocation();
  }

  private boolean isMultiUnitItemActiveAtCurrentLocation() {
    return appliedLocationCountInfo != null
        && appliedLocationCountInfo instanceof CatalogAppliedLocationCount.Data
        && ((CatalogAppliedLocationCount.Data) appliedLocationCountInfo).getActiveAtCurrentLocation();
  }

  /**
   * The second check matters outside multi-unit mode. There locationCountUnavailable is false even
   * though no Data was ever fetched.
   */
  protected int getAppliedLocationCount() {
    if (locationCountUnavailable()) {
      throw new IllegalStateException(
          "This method must not be called when applied location count is not available.");
    }
    if(!(appliedLocationCountInfo instanceof CatalogAppliedLocationCount.Data)) {
      throw new IllegalStateException(
          "Expect CatalogAppliedLocationCount.Data, but get " + appliedLocationCountInfo);
    }
    return ((CatalogAppliedLocationCount.Data) appliedLocationCountInfo).getAppliedLocationCount();
  }

  /**
   * Added disposables share the view-scoped lifecycle: they are cleared on onSave and disposed on
   * exit.
   */
  public void addToCompositeDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  private void subscribeToAppliedLocationsCount() {
    disposables.add(
        appliedLocationCountFetcher.getAppliedLocationCount().subscribe(appliedLocationCount -> {
          // Each emission replaces the stored result and recomputes the button state at once.
          this.appliedLocationCountInfo = appliedLocationCount;
          updatePrimaryButtonState();
        }));
  }

  public boolean useMultiUnitEditingUI() {
    // The multi-unit UI is only shown to merchants with more than one active location,
    // and never for new catalog objects.
    return appliedLocationCountFetcher.getActiveLocationCount() > 1 && !isNewObject();
  }

  /**
   * The event's third argument gets !global, so GLOBAL_SAVE logs false and LOCATION_OVERRIDE logs
   * true.
   */
  public void logEditCatalogObjectEvent(String objectType, boolean global) {
    analytics.logEvent(new EditCatalogObjectEvent(
        appliedLocationCountFetcher.getActiveLocationCount(),
        objectType,
        !global,
        isNewObject() // Is it new
    ));
  }
}
