/*
 * Runs the tax editor screen. It reads the tax being edited from the shared TaxState builder and
 * binds its name, rate, enablement, fee type, pricing and applicable counts into TaxDetailView.
 * Row taps open dialogs or child screens through Flow, each keyed by the tax id taken from the
 * screen key when entering scope. Binding waits on the TaxScopeRunner stream: updates are ignored
 * until tax data has loaded, then the progress bar is hidden and the view bound, and
 * onProgressHidden shows content and binds again. Save validates the name and rate, writes through
 * FeesEditor and goes back, while leaving with changes goes through a discard dialog.
 */
package com.squareup.ui.settings.taxes.tax;

import android.os.Bundle;
import android.text.InputType;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Fee;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.TaxRateStrings;
import com.squareup.protos.items.merchant.CatalogObjectType;
import com.squareup.register.widgets.EditTextDialogFactory;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.server.account.FeeTypes;
import com.squareup.server.account.status.FeeType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesEditor;
import com.squareup.settingsapplet.R;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.ui.items.BaseEditObjectViewPresenter;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.warning.WarningIds;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

/** Presents the taxes editor. */
public class TaxDetailPresenter extends BaseEditObjectViewPresenter<TaxDetailView> {

  private final Res res;
  private final Analytics analytics;
  private final AccountStatusSettings settings;
  private final FeesEditor feesEditor;
  private final Flow flow;
  private final TaxState taxState;
  private final CatalogIntegrationController catalogIntegrationController;
  /**
   * Fee types from account settings, loaded in onLoad; the fee type lookups in bindView and
   * onPercentageRowClicked depend on it being set.
   */
  private FeeTypes availableTypes;
  private final TaxScopeRunner taxScopeRunner;
  /**
   * True only when more than one fee type exists; it gates both showing and binding the fee type
   * row.
   */
  private boolean showFeeTypes;
  /**
   * Id of the tax being edited; it is passed to every dialog and child screen opened here so they
   * all target the same tax.
   */
  private String taxCogsId;

  @Inject
  TaxDetailPresenter(Res res, AccountStatusSettings settings, TaxState taxState,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher,
      Analytics analytics, FeesEditor feesEditor, Flow flow, TaxScopeRunner taxScopeRunner,
      CatalogIntegrationController catalogIntegrationController) {

    super(appliedLocationCountFetcher, settings, analytics);

    this.res = res;
    this.settings = settings;
    this.taxState = taxState;
    this.analytics = analytics;
    this.feesEditor = feesEditor;
    this.flow = flow;
    this.taxScopeRunner = taxScopeRunner;
    this.catalogIntegrationController = catalogIntegrationController;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The cast assumes the scope's key is a TaxDetailScreen.
    taxCogsId = ((TaxDetailScreen) RegisterTreeKey.get(scope)).cogsTaxId;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // The title says create or edit depending on whether TaxState holds a new tax; the up button
    // goes through the discard check rather than leaving directly.
    int titleRes = isNewObject() ? R.string.tax_create_tax : R.string.tax_edit;
    actionBar.setConfig(new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(titleRes))
        .showUpButton(this::showConfirmDiscardDialogOrFinish)
        .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
        .showPrimaryButton(this::onSaveClicked).build());
    // Set right after the bar is configured, so Save starts disabled while the location count is
    // unavailable.
    updatePrimaryButtonState();

    availableTypes = settings.getFeeTypes();
    // Hide fee type row if there is only one fee type available
    showFeeTypes = availableTypes.getTypes().size() > 1;

    // The subscription is disposed when the view detaches, which ties each live subscription to
    // the view it was made for.
    Rx2Views.disposeOnDetach(getView(), () -> taxScopeRunner.taxState()
        .subscribe(this::onTaxStateUpdated));
  }

  @Override public void updatePrimaryButtonState() {
    // Guarded for calls that arrive while no action bar is set.
    if (actionBar != null) {
      actionBar.setPrimaryButtonEnabled(!locationCountUnavailable());
    }
  }

  @Override public boolean isNewObject() {
    return taxState.isNewTax();
  }

  @Override public String getCurrentName() {
    return taxState.getBuilder() == null ? null : taxState.getBuilder().getName();
  }

  /**
   * A validation failure shows a warning dialog and keeps the editor open; only a valid tax is
   * written before the screen is popped.
   */
  void onSaveClicked() {
    if (showValidationErrorIfNeeded()) {
      return;
    }

    logEditCatalogObjectEvent(CatalogObjectType.FEE.name(), true);
    feesEditor.writeTax(taxState.getBuilder().build(), taxState.getTaxItemUpdater());
    flow.goBack();
  }

  void onProgressHidden() {
    getView().showContent();
    bindView();
  }

  /**
   * Runs from both a loaded tax state update and onProgressHidden, rebinding every row from the
   * builder each time.
   */
  void bindView() {
    TaxDetailView view = getView();

    if (showFeeTypes) {
      view.showFeeTypes();
    }

    if (isNewObject()) {
      view.hideRemoveTax();
    }

    if (showFeeTypes) {
      FeeType feeType = availableTypes.withId(taxState.getBuilder().getFeeTypeId());
      // A fee type id that is not in availableTypes is logged, and the type row is left as it was.
      if (feeType == null) {
        Timber.tag("TaxDetailPresenter").d("Ignoring invalid tax ID: %s",
            taxState.getBuilder().getFeeTypeId());
      } else {
        view.setTypeRowValue(feeType.name);
      }
    }

    // Passing null as the default means an empty or unparseable percentage yields null, and the
    // percentage row keeps its current text.
    Percentage percentage = Numbers.parsePercentage(taxState.getBuilder().getPercentage(), null);
    if (percentage != null) {
      view.setPercentageRowValue(TaxRateStrings.format(percentage));
    }

    view.setNameRowValue(getCurrentName());
    view.setTaxEnabledRowChecked(taxState.getBuilder().isEnabled());
    view.setCustomTaxEnabled(taxState.getBuilder().appliesToCustomAmounts());
    view.setApplicableItemsRowValue(buildApplicableItemCountText(taxState, res));
    view.setApplicableServicesRowValue(buildApplicableServiceCountText(taxState, res));
    view.setItemPricingRowValue(getPricingText(taxState.getBuilder().getInclusionType()));
  }

  /**
   * Always consumes the back press; the discard check decides whether the screen is left.
   */
  boolean onBackPressed() {
    showConfirmDiscardDialogOrFinish();
    return true;
  }

  void showConfirmDiscardDialogOrFinish() {
    // With changes, a confirm dialog takes over; otherwise the shared tax state is cleared before
    // popping.
    if (taxState.hasTaxChanged()) {
      flow.set(new ConfirmDiscardTaxChangesDialogScreen(taxCogsId));
    } else {
      taxState.clear();
      flow.goBack();
    }
  }

  void onTaxEnabledClicked(boolean isChecked) {
    // Taps before the tax data loads are ignored, so the builder is not touched and no analytics
    // action is logged.
    if (taxState.hasTaxDataLoaded()) {
      analytics.logAction(
          isChecked ? RegisterActionName.TAX_ENABLED : RegisterActionName.TAX_DISABLED);
      taxState.getBuilder().setEnabled(isChecked);
    }
  }

  private void onTaxValidationError(int titleResId, int errorMessageResId) {
    flow.set(new WarningDialogScreen(new WarningIds(titleResId, errorMessageResId)));
  }

  void onApplicableItemsClicked() {
    // Both applicable rows open the same TaxApplicableScreen; the flag set first on the shared
    // runner selects items (false) or services (true).
    taxScopeRunner.setApplicableDisplayForService(false);
    flow.set(new TaxApplicableScreen(taxCogsId));
  }

  void onApplicableServiceClicked() {
    analytics.logView(RegisterViewName.SERVICES_TAX);
    taxScopeRunner.setApplicableDisplayForService(true);
    flow.set(new TaxApplicableScreen(taxCogsId));
  }

  void onItemPricingClicked() {
    flow.set(new TaxItemPricingScreen(taxCogsId));
  }

  void onEditFeeTypeClicked() {
    flow.set(new TaxFeeTypeScreen(taxCogsId));
  }

  /**
   * Builds the current builder state and hands it to FeesEditor.deleteTax, with flow::goBack as
   * the callback.
   */
  void deleteTax() {
    CatalogTax deletedTax = taxState.getBuilder().build();
    Preconditions.nonNull(deletedTax, "deletedTax");
    feesEditor.deleteTax(deletedTax, flow::goBack);
  }

  void onNameClicked() {
    EditTextDialogFactory editText = new EditTextDialogFactory(
        com.squareup.flowlegacy.R.layout.editor_dialog, R.id.editor,
        InputType.TYPE_TEXT_FLAG_CAP_WORDS,
        res.getString(com.squareup.print.sections.R.string.tax_name),
        getCurrentName(), "");

    flow.set(new EditTaxNameDialogScreen(taxCogsId, editText));
  }

  void onPercentageRowClicked() {
    // The dialog's preset is the selected fee type's default rate, or none when the builder's fee
    // type id is not found.
    FeeType selectedFeeType = availableTypes.withId(taxState.getBuilder().getFeeTypeId());
    String preset = null;
    if (selectedFeeType != null) {
      Percentage percentage = Percentage.fromDouble(selectedFeeType.percentage.doubleValue());
      preset = percentage.toString();
    }

    // Falls back to zero when the stored percentage does not parse, so the dialog always opens
    // with a formatted value.
    Percentage currentValue =
        Numbers.parsePercentage(taxState.getBuilder().getPercentage(), Percentage.ZERO);
    EditTextDialogFactory editText = new EditTextDialogFactory(R.layout.editor_dialog_percentage,
        R.id.editor, -1, res.getString(R.string.tax_percentage_dialog_title),
        TaxRateStrings.format(currentValue), preset);

    flow.set(new EditTaxPercentageDialogScreen(taxCogsId, editText));
  }

  void onCustomAmountRowClicked(boolean checked) {
    taxState.getBuilder().setAppliesToCustomAmounts(checked);
  }

  boolean supportsServices() {
    return catalogIntegrationController.shouldShowNewFeature();
  }

  private void onTaxStateUpdated(TaxState newTaxState) {
    if (!newTaxState.hasTaxDataLoaded()) {
      return;
    }
    getView().hideProgressBar();
    bindView();
  }

  private boolean showValidationErrorIfNeeded() {
    if (Strings.isBlank(getCurrentName())) {
      onTaxValidationError(R.string.tax_error_missing_name_title,
          R.string.tax_error_missing_name_message);
      return true;
    }

    if (!isValidTax()) {
      onTaxValidationError(R.string.tax_error_missing_rate_title,
          R.string.tax_error_missing_rate_message);
      return true;
    }
    return false;
  }

  /**
   * Zero and positive rates pass; a rate that is missing, does not parse, or is negative fails.
   */
  private boolean isValidTax() {
    Percentage percentage = Numbers.parsePercentage(taxState.getBuilder().getPercentage(), null);
    return percentage != null && (percentage.isPositive() || percentage.isZero());
  }

  private CharSequence getPricingText(Fee.InclusionType inclusionType) {
    // Indexes the string array by enum ordinal, so the array must list an entry for each
    // Fee.InclusionType constant in declaration order.
    return res.getStringArray(R.array.fee_inclusion_types_short)[inclusionType.ordinal()];
  }

  /**
   * The checks run in order: an applied count at or above the total gives "all", then zero gives
   * "none", one gives "one", and anything else gives the "some" phrase. With 0 of 0 items the
   * first check wins, so the text is "all"; with 3 of 10 the "some" phrase is formatted with count
   * 3.
   */
  static CharSequence buildApplicableItemCountText(TaxState taxState, Res res) {
    int applicableItemCount = numberOfAppliedItems(taxState);
    int totalItemsAvailable = numberOfTotalItemsAvailable(taxState);

    return applicableItemCount >= totalItemsAvailable
        ? res.getString(R.string.tax_applicable_items_count_all)
        : applicableItemCount == 0
            ? res.getString(R.string.tax_applicable_items_count_none)
            : applicableItemCount == 1
                ? res.getString(R.string.tax_applicable_items_count_one)
                : res.phrase(R.string.tax_applicable_items_count_some)
                    .put("count", applicableItemCount)
                    .format();
  }

  /**
   * Uses the same order of checks as the item text, with the service counts taken from TaxState's
   * item counts.
   */
  static CharSequence buildApplicableServiceCountText(TaxState taxState, Res res) {
    int applicableServicesCount = numberOfAppliedServices(taxState);
    int totalServicesAvailable = numberOfTotalServicesAvailable(taxState);

    return applicableServicesCount >= totalServicesAvailable
        ? res.getString(R.string.tax_applicable_services_count_all)
        : applicableServicesCount == 0
            ? res.getString(R.string.tax_applicable_services_count_none)
            : applicableServicesCount == 1
                ? res.getString(R.string.tax_applicable_services_count_one)
                : res.phrase(R.string.tax_applicable_services_count_some)
                    .put("count", applicableServicesCount)
                    .format();
  }

  private static int numberOfAppliedItems(TaxState taxState) {
    return taxState.getItemCounts().getApplicableItemCount();
  }

  private static int numberOfTotalItemsAvailable(TaxState taxState) {
    return taxState.getItemCounts().itemCount;
  }

  private static int numberOfAppliedServices(TaxState taxState) {
    return taxState.getItemCounts().getApplicableServiceCount();
  }

  private static int numberOfTotalServicesAvailable(TaxState taxState) {
    return taxState.getItemCounts().serviceCount;
  }
}
