/*
 * Coordinates editing of one tax for the whole tax scope. On entering the scope it registers the
 * shared TaxState for state saving, takes a catalog lock, starts a location count fetch for
 * existing taxes, and loads either a new or an existing tax. When loading finishes it fills
 * missing fields from the account's fee types and publishes the TaxState. Screens call the update
 * methods to edit the name or rate, and each change re-emits the same TaxState object through a
 * BehaviorRelay that screens observe via taxState().
 */
package com.squareup.ui.settings.taxes.tax;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.api.items.CalculationPhase;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.cogs.CogsLockScoped;
import com.squareup.container.Flows;
import com.squareup.money.TaxRateStrings;
import com.squareup.server.account.FeeTypes;
import com.squareup.server.account.status.FeeType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.text.PercentageScrubber;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.bundler.BundleService;

@CatalogAppliedLocationCountFetcher.SharedScope
public class TaxScopeRunner implements Scoped {
  private final Cogs cogs;
  private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;
  private final AccountStatusSettings settings;
  private final Res res;
  private final Provider<Locale> localeProvider;
  private final TaxState taxState;
  /**
   * Always emits the same TaxState instance; an emission only signals that its contents changed.
   */
  private final BehaviorRelay<TaxState> taxStateRelay;
  private final Flow flow;

  /**
   * A plain flag, false by default, that screens can set and read; nothing in this class acts on
   * it.
   */
  private boolean applicableDisplayForService = false;

  @Inject TaxScopeRunner(
      Cogs cogs,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      TaxState taxState,
      AccountStatusSettings settings,
      Res res,
      Provider<Locale> localeProvider,
      Flow flow) {
    this.cogs = cogs;
    this.appliedLocationCountFetcher = appliedLocationCountFetcher;
    this.taxState = taxState;
    this.settings = settings;
    this.res = res;
    this.localeProvider = localeProvider;
    // Seeding the relay means a subscriber receives the TaxState at once, even before loading has
    // finished.
    this.taxStateRelay = BehaviorRelay.createDefault(taxState);
    this.flow = flow;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Registering with the BundleService lets TaxState save and restore its own contents across
    // process death.
    BundleService.getBundleService(scope).register(taxState);

    scope.register(new CogsLockScoped(cogs));

    // Assumes this scope's key is a TaxScope; any other key type throws ClassCastException here.
    String taxId = ((TaxScope) RegisterTreeKey.get(scope)).cogsTaxId;

    // The count is fetched only for an existing tax and only when the account has more than one
    // active location; registering the fetcher ties it to this scope's lifecycle.
    if (taxId != null && appliedLocationCountFetcher.getActiveLocationCount() > 1) {
      scope.register(appliedLocationCountFetcher);
      // Start fetching data.
      appliedLocationCountFetcher.fetchAppliedLocationCount(taxId);
    }

    // Runs once the tax is loaded. The copy is taken before updateTaxState fills in defaults, and
    // the emission comes last so observers see the completed state.
    Runnable onReady = () -> {
      taxState.saveCopyOfTaxState();
      updateTaxState();
      taxStateRelay.accept(taxState);
    };
    // A null id means a new tax; anything else is loaded from the catalog by id.
    if (Objects.equal(taxId, TaxScope.NEW_TAX)) {
      taxState.newTax(cogs, onReady);
    } else {
      taxState.setTax(taxId, cogs, onReady);
    }
  }

  @Override public void onExitScope() {
  }

  public boolean isApplicableDisplayForService() {
    return applicableDisplayForService;
  }

  public void setApplicableDisplayForService(boolean applicableDisplayForService) {
    this.applicableDisplayForService = applicableDisplayForService;
  }

  /**
   * Builds a new scrubber on each call, with the decimal precision from the tax_precision resource
   * and the current Locale.
   */
  PercentageScrubber buildTaxPercentageScrubber() {
    int precision = res.getInteger(R.integer.tax_precision);
    return new PercentageScrubber(precision, localeProvider);
  }

  /**
   * Clears the edited state first, then pops every screen in the tax scope off the stack.
   */
  void discardTaxChanges() {
    taxState.clear();
    Flows.goBackPast(flow, InTaxScope.class);
  }

  void updateTaxName(String name) {
    // We want to ignore spaces only entries.
    if (!Strings.isBlank(name)) {
      taxState.getBuilder().setName(name);
      taxStateRelay.accept(taxState);
    }
  }

  /**
   * Does nothing if the input is blank or fee types are not loaded. The builder's fee type
   * percentage is the fallback passed to parsing; if parsing returns null, the builder's
   * percentage is set to null.
   */
  void updateTaxPercentage(String percentageStr) {
    FeeTypes feeTypes = settings.getFeeTypes();
    if (Strings.isBlank(percentageStr) || feeTypes == null) {
      return;
    }

    FeeType type = feeTypes.withId(taxState.getBuilder().getFeeTypeId());
    Percentage defaultValue = type != null ? Percentage.fromDouble(type.percentage) : null;
    Percentage percentage = TaxRateStrings.parse(percentageStr, defaultValue);
    taxState.getBuilder().setPercentage(percentage != null ? percentage.toString() : null);
    taxStateRelay.accept(taxState);
  }

  Observable<TaxState> taxState() {
    return taxStateRelay;
  }

  /**
   * Fills in only missing fields, and only when the account has at least one fee type. The fee
   * type used is the one whose id the builder already holds, or the default when no such id is
   * found.
   */
  void updateTaxState() {
    FeeTypes feeTypes = settings.getFeeTypes();

    if (!feeTypes.getTypes().isEmpty()) {
      CatalogTax.Builder tax = taxState.getBuilder();
      FeeType feeType = feeTypes.withId(tax.getFeeTypeId());

      // An unknown or absent fee type id is replaced with the default type's id, name and
      // calculation phase.
      if (feeType == null) {
        feeType = feeTypes.getDefault();
        tax.setFeeTypeId(feeType.id)
            .setFeeTypeName(feeType.name)
            .setCalculationPhase(CalculationPhase.fromValue(feeType.calculation_phase));
      }

      if (Strings.isBlank(tax.getName())) {
        String defaultName = res.getString(com.squareup.billhistoryui.R.string.tax_name_default);
        tax.setName(defaultName);
      }

      // A null percentage and a missing inclusion type both come from the fee type chosen above,
      // so a new tax takes all its defaults from one fee type.
      if (tax.getPercentage() == null) {
        tax.setPercentage(Percentage.fromDouble(feeType.percentage).toString());
      }

      if (!tax.hasInclusionType()) {
        tax.setInclusionType(feeType.inclusion_type);
      }
    }
  }
}
