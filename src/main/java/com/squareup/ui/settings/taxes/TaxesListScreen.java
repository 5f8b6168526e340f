/*
 * Singleton settings screen that lists the account's taxes, with its presenter. On entering scope,
 * the presenter subscribes to FeesUpdate events and asks FeesEditor to read. When the read
 * finishes, it sets cogsUpToDate and, if a view is present, copies the taxes into a cache sorted
 * by name and tells the view to drop its progress bar. The view asks for rows by list position,
 * where position 0 is a header, so every row lookup subtracts one. The cache is also refreshed on
 * load once the read is done, and on foreground fee updates.
 */
package com.squareup.ui.settings.taxes;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.badbus.BadBus;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.money.TaxRateStrings;
import com.squareup.mortar.MortarScopes;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesEditor;
import com.squareup.settings.server.FeesUpdate;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.ui.settings.taxes.tax.TaxDetailScreen;
import com.squareup.ui.settings.taxes.tax.TaxScope;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

@WithComponent(TaxesListScreen.Component.class)
public final class TaxesListScreen extends InSettingsAppletScope implements LayoutScreen, InSection {
  public static final TaxesListScreen INSTANCE = new TaxesListScreen();
  public static final Parcelable.Creator<TaxesListScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private TaxesListScreen() {
  }

  @Override public Class<?> getSection() {
    return TaxesSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_TAX_LIST;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.taxes_list_view;
  }

  @Subcomponent
  public interface Component {
    void inject(TaxesListView taxesListView);
  }

  static class Presenter extends SettingsSectionPresenter<TaxesListView> {
    /**
     * Uses the default locale's Collator, so names sort by that locale's rules rather than by raw
     * character codes.
     */
    private final Collator collator = Collator.getInstance();
    /**
     * Name-sorted snapshot of feesEditor.getTaxes(). It stays empty until the first refresh, so
     * getTaxesCount returns 0 before then.
     */
    private final List<CatalogTax> taxListCache = new ArrayList<>();
    /**
     * Set only in the read callback. It gates the refreshes in onLoad and onFeesUpdated, so the
     * cache is never filled before the first read completes.
     */
    private boolean cogsUpToDate = false;

    private final Res res;
    private final AccountStatusSettings settings;
    private final SidebarRefresher sidebarRefresher;

    private final Flow flow;
    private final BadBus badBus;
    private final FeesEditor feesEditor;

    @Inject
    Presenter(SettingsSectionPresenter.CoreParameters params, Res res, FeesEditor feesEditor,
        AccountStatusSettings settings, SidebarRefresher sidebarRefresher) {
      super(params);
      this.badBus = params.getBadBus();
      this.feesEditor = feesEditor;
      this.res = res;
      this.settings = settings;
      this.sidebarRefresher = sidebarRefresher;
      flow = params.getFlow();
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // The subscription is disposed when the scope exits, so no fee events reach this presenter
      // afterward.
      MortarScopes.disposeOnExit(scope, badBus.events(FeesUpdate.class)
          .subscribe(this::onFeesUpdated));

      // The read may finish before or after a view is loaded. This callback handles the
      // view-present case, and onLoad handles the other order.
      feesEditor.read(() -> {
        cogsUpToDate = true;
        // refreshTaxesCacheAndShowList calls getView(), so it must not run without a view.
        if (!hasView()) {
          return;
        }
        refreshTaxesCacheAndShowList();
      });
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Covers the case where the read finished before the view loaded; until then the view waits
      // with its progress bar.
      if (cogsUpToDate) {
        refreshTaxesCacheAndShowList();
      }
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return TaxesListScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(com.squareup.settingsapplet.R.string.tax_taxes);
    }

    /**
     * Only refreshes the sidebar; no tax data is written here.
     */
    @Override protected void saveSettings() {
      sidebarRefresher.refresh();
    }

    void onFeesUpdated(FeesUpdate event) {
      // Updates are ignored with no view, before the first read, or when event.inForeground is
      // false.
      if (hasView() && cogsUpToDate && event.inForeground) {
        refreshTaxesCacheAndShowList();
      }
    }

    /**
     * taxPosition counts the header row, so position 1 opens the first cached tax.
     */
    void onTaxClicked(int taxPosition) {
      launchTax(getTax(taxPosition).getId());
    }

    void onNewTaxClicked() {
      // TaxScope.NEW_TAX as the id opens the detail screen for a tax that does not exist yet.
      launchTax(TaxScope.NEW_TAX);
    }

    private void launchTax(String taxId) {
      flow.set(new TaxDetailScreen(taxId));
    }

    boolean showConditionalTaxesHelpText() {
      // True only if conditional taxes are in use and at least one tax rule exists.
      return settings.shouldUseConditionalTaxes() && !feesEditor.getTaxRules().isEmpty();
    }

    /**
     * Counts taxes only; the header row is not included.
     */
    int getTaxesCount() {
      return taxListCache.size();
    }

    boolean isTaxEnabled(int taxPosition) {
      return getTax(taxPosition).isEnabled();
    }

    String getTaxStatusText(int taxPosition) {
      CatalogTax tax = getTax(taxPosition);
      // An enabled tax shows its formatted rate, with Percentage.ZERO passed as the fallback for
      // parsing its stored percentage. A disabled tax shows the "off" string whatever its rate.
      return tax.isEnabled()
          ? TaxRateStrings.format(Numbers.parsePercentage(tax.getPercentage(), Percentage.ZERO))
          : res.getString(com.squareup.settingsapplet.R.string.tax_off);
    }

    CharSequence getTaxNameText(int taxPosition) {
      return getTax(taxPosition).getName();
    }

    void onProgressHidden() {
      getView().refreshList();
    }

    private void refreshTaxesCacheAndShowList() {
      // Clearing before addAll makes each refresh mirror the editor exactly, with no duplicates
      // from earlier refreshes.
      taxListCache.clear();
      taxListCache.addAll(feesEditor.getTaxes());
      Collections.sort(taxListCache, (o1, o2) -> collator.compare(o1.getName(), o2.getName()));
      // The cache is filled and sorted before this call, so the list shown next reads current
      // rows.
      getView().hideProgressBarToShowList();
    }

    private CatalogTax getTax(int taxPosition) {
      // Position 0 would map to index -1, which ArrayList.get rejects with
      // IndexOutOfBoundsException.
      return taxListCache.get(taxPosition - 1); // The zeroth element is the message header.
    }

    /**
     * Back is handled the same way as the up action.
     */
    void onBackPressed(){
      onUpPressedAction();
    }
  }
}
