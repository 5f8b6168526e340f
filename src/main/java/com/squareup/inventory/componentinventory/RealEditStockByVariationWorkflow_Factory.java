/*
 * Builds RealEditStockByVariationWorkflow for Dagger from twelve providers. They cover unit
 * assignment, inventory state, ID generation, per-unit formatting, locale, resources, features,
 * account settings, duplicate SKU checks, barcode scanning, price locale and auto SKU fetching.
 * The constructor or create only stores them. get resolves eleven and passes the Locale provider
 * through unresolved, as the layout runner factory does, then newInstance calls the workflow
 * constructor in the same order. Each get yields a new workflow.
 */
package com.squareup.inventory.componentinventory;

import com.squareup.autosku.AutoSkuFetcher;
import com.squareup.barcodescanner.BarcodeScanner;
import com.squareup.cogs.NewIDGenerator;
import com.squareup.inventory.EditInventoryStateController;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.items.sku.DuplicateSkuValidator;
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealEditStockByVariationWorkflow_Factory implements
    Factory<RealEditStockByVariationWorkflow> {
  /**
   * Resolved into an AssignUnitToVariationWorkflow instance that is passed first to the workflow
   * constructor.
   */
  private final Provider<AssignUnitToVariationWorkflow> assignUnitToVariationWorkflowProvider;

  private final Provider<EditInventoryStateController> editInventoryStateControllerProvider;

  private final Provider<NewIDGenerator> idGeneratorProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  /**
   * Stays behind a provider, so the workflow reads the locale when it needs it. It can therefore
   * see a locale that changes after construction, if the bound provider returns the current one.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Same DuplicateSkuValidator type the runner factory takes. Whether both get one shared instance
   * depends on the provider's scoping, not on this class.
   */
  private final Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider;

  private final Provider<BarcodeScanner> barcodeScannerProvider;

  private final Provider<PriceLocaleHelper> priceLocaleHelperProvider;

  private final Provider<AutoSkuFetcher> autoSkuFetcherProvider;

  /**
   * The twelve parameters follow the order shared with create, newInstance and the workflow
   * constructor. Each has a distinct type, so a mismatched reordering fails to compile rather than
   * wiring the wrong object.
   */
  public RealEditStockByVariationWorkflow_Factory(
      Provider<AssignUnitToVariationWorkflow> assignUnitToVariationWorkflowProvider,
      Provider<EditInventoryStateController> editInventoryStateControllerProvider,
      Provider<NewIDGenerator> idGeneratorProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider,
      Provider<BarcodeScanner> barcodeScannerProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<AutoSkuFetcher> autoSkuFetcherProvider) {
    this.assignUnitToVariationWorkflowProvider = assignUnitToVariationWorkflowProvider;
    this.editInventoryStateControllerProvider = editInventoryStateControllerProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.duplicateSkuValidatorProvider = duplicateSkuValidatorProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.priceLocaleHelperProvider = priceLocaleHelperProvider;
    this.autoSkuFetcherProvider = autoSkuFetcherProvider;
  }

  @Override
  public RealEditStockByVariationWorkflow get() {
    // Eleven providers are resolved on each call, while localeProvider is passed as is. If any get
    // throws, the workflow is not built.
    return newInstance(assignUnitToVariationWorkflowProvider.get(), editInventoryStateControllerProvider.get(), idGeneratorProvider.get(), perUnitFormatterProvider.get(), localeProvider, resProvider.get(), featuresProvider.get(), settingsProvider.get(), duplicateSkuValidatorProvider.get(), barcodeScannerProvider.get(), priceLocaleHelperProvider.get(), autoSkuFetcherProvider.get());
  }

  /**
   * Static entry point with the same twelve providers. It resolves nothing until get is called on
   * the returned factory.
   */
  public static RealEditStockByVariationWorkflow_Factory create(
      Provider<AssignUnitToVariationWorkflow> assignUnitToVariationWorkflowProvider,
      Provider<EditInventoryStateController> editInventoryStateControllerProvider,
      Provider<NewIDGenerator> idGeneratorProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider, Provider<Locale> localeProvider,
      Provider<Res> resProvider, Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<DuplicateSkuValidator> duplicateSkuValidatorProvider,
      Provider<BarcodeScanner> barcodeScannerProvider,
      Provider<PriceLocaleHelper> priceLocaleHelperProvider,
      Provider<AutoSkuFetcher> autoSkuFetcherProvider) {
    return new RealEditStockByVariationWorkflow_Factory(assignUnitToVariationWorkflowProvider, editInventoryStateControllerProvider, idGeneratorProvider, perUnitFormatterProvider, localeProvider, resProvider, featuresProvider, settingsProvider, duplicateSkuValidatorProvider, barcodeScannerProvider, priceLocaleHelperProvider, autoSkuFetcherProvider);
  }

  /**
   * Constructs the workflow from ready objects plus the Locale provider. Names ending in Provider
   * refer to resolved instances, except localeProvider.
   */
  public static RealEditStockByVariationWorkflow newInstance(
      AssignUnitToVariationWorkflow assignUnitToVariationWorkflowProvider,
      EditInventoryStateController editInventoryStateControllerProvider,
      NewIDGenerator idGeneratorProvider, PerUnitFormatter perUnitFormatterProvider,
      Provider<Locale> localeProvider, Res resProvider, Features featuresProvider,
      AccountStatusSettings settingsProvider, DuplicateSkuValidator duplicateSkuValidatorProvider,
      BarcodeScanner barcodeScannerProvider, PriceLocaleHelper priceLocaleHelperProvider,
      AutoSkuFetcher autoSkuFetcherProvider) {
    return new RealEditStockByVariationWorkflow(assignUnitToVariationWorkflowProvider, editInventoryStateControllerProvider, idGeneratorProvider, perUnitFormatterProvider, localeProvider, resProvider, featuresProvider, settingsProvider, duplicateSkuValidatorProvider, barcodeScannerProvider, priceLocaleHelperProvider, autoSkuFetcherProvider);
  }
}
