/*
 * Runs the items applet's scope: entering it selects the applet and starts a catalog sync, and
 * exiting it cancels pending variation-selection subscriptions. Navigation methods set a new
 * screen on Flow, or log a discard tap and go back past an edit scope. Barcode lookups lead to a
 * new item, the single matching item, or a duplicate-SKU chooser whose selection opens that item.
 */
package com.squareup.ui.items;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.cogs.Cogs;
import com.squareup.container.Flows;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader;
import com.squareup.sku.DuplicateSkuResultController;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;

import flow.Flow;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;

public class RealItemsAppletScopeRunner implements ItemsAppletScopeRunner {

  private final Analytics analytics;
  private final Cogs cogs;
  private final Flow flow;
  private final ItemsApplet itemsApplet;
  private final AccountStatusSettings settings;
  private final DuplicateSkuResultController duplicateSkuResultController;
  private final EditItemGateway editItemGateway;

  @Inject public RealItemsAppletScopeRunner(Analytics analytics,
      Cogs cogs,
      Flow flow,
      ItemsApplet itemsApplet,
      AccountStatusSettings settings,
      DuplicateSkuResultController duplicateSkuResultController,
      EditItemGateway editItemGateway) {
    this.analytics = analytics;
    this.cogs = cogs;
    this.flow = flow;
    this.itemsApplet = itemsApplet;
    this.settings = settings;
    this.duplicateSkuResultController = duplicateSkuResultController;
    this.editItemGateway = editItemGateway;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    itemsApplet.select();
    // Runs on each scope entry. The sync gets SyncTasks.explodeOnException() as its first
    // argument.
    cogs.sync(SyncTasks.explodeOnException(), false);
  }

  @Override
  public void onExitScope() {
    // clear disposes any selection still pending from the duplicate-SKU chooser, so a selection
    // arriving after exit opens no editor. The composite stays usable for a later scope entry.
    variationSelectionDisposables.clear();
  }

  /**
   * Declared below the methods, but field initializers run before the constructor body, so it is
   * never null when onExitScope or a barcode lookup uses it.
   */
  private final CompositeDisposable variationSelectionDisposables = new CompositeDisposable();

  @Override public void discardCategoryUnsavedChanges() {
    discardUnsavedChangesAndGoBackPast(InEditCategoryScope.class);
  }

  @Override public void discardModifierSetChanges() {
    discardUnsavedChangesAndGoBackPast(InEditModifierSetScope.class);
  }

  /**
   * Only logs the cancel tap; staying on the current screen needs no navigation.
   */
  @Override public void resumeEditing() {
    analytics.logTap(RegisterTapName.ITEMS_APPLET_CANCEL_DISCARD_CHANGES);
  }

  /**
   * Expects a non-null result list and picks one of three outcomes from how many distinct item ids
   * the matching variations have.
   */
  void onResultOfVariationsMatchingBarcode(
      List<ItemVariationLookupTableReader.IdentifierLookupInfo> result, String barcode) {
    // No variation matches, so a new item is started with the scanned barcode as its SKU.
    if (result.isEmpty()) {
      editItemGateway.startEditNewItemFlowWithSku(barcode);
      return;
    }
    Set<String> itemIds = new HashSet<>();
    for (ItemVariationLookupTableReader.IdentifierLookupInfo identifierLookupInfo : result) {
      itemIds.add(identifierLookupInfo.itemId);
    }
    // Counts distinct item ids, not variations. Two variations of item A give {A}, size 1, and A
    // is edited; variations of items A and B give size 2, and the chooser is shown.
    boolean allVariationsMatchingBarcodeBelongToOneItem = itemIds.size() == 1;
    if (allVariationsMatchingBarcodeBelongToOneItem) {
      // Every entry shares the item id, so the first entry is taken and its type is passed on.
      ItemVariationLookupTableReader.IdentifierLookupInfo selection = result.get(0);
      editItemGateway.startEditItemFlow(selection.itemId, selection.type, null);
    } else {
      onVariationsInMultipleItemsMatchingBarcode(result);
    }
  }

  void startNewCategoryFlow() {
    advanceToScreen(EditCategoryScreen.forNewCategory());
  }

  void startEditCategoryFlow(String categoryId) {
    advanceToScreen(EditCategoryScreen.toEditCategory(categoryId));
  }

  void startViewCategoryDetailFlow(String categoryId, String categoryName) {
    advanceToScreen(new CategoryDetailScreen(categoryId, categoryName));
  }

  void startNewModifierSetFlow() {
    advanceToScreen(new EditModifierSetMainScreen(EditModifierSetScope.NEW_MODIFIER_SET));
  }

  void startEditModifierSetFlow(String modifierSetId) {
    advanceToScreen(new EditModifierSetMainScreen(modifierSetId));
  }

  private void advanceToScreen(RegisterTreeKey screen) {
    flow.set(screen);
  }

  private void onVariationsInMultipleItemsMatchingBarcode(
      List<ItemVariationLookupTableReader.IdentifierLookupInfo> matchingVariationsLookupInfo) {
    // Subscribed before the chooser is shown, and only the first emission is taken. An empty
    // Optional ends it without opening anything, while a present one opens that variation's item.
    // The disposable is kept so onExitScope can cancel it.
    variationSelectionDisposables.add(duplicateSkuResultController.variationSelection()
        .firstOrError()
        .filter(option -> option.isPresent())
        .map(Optional::getValue)
        .subscribe(selection ->
            editItemGateway.startEditItemFlow(selection.getItemId(), selection.getType(), null)
        ));

    duplicateSkuResultController.showDuplicateSkuResult(matchingVariationsLookupInfo);
  }

  /**
   * Logs the confirm tap, then pops the back stack past every given scope class, dropping those
   * edit screens.
   */
  private void discardUnsavedChangesAndGoBackPast(Class... screenClasses) {
    analytics.logTap(RegisterTapName.ITEMS_APPLET_CONFIRM_DISCARD_CHANGES);
    Flows.goBackPast(flow, screenClasses);
  }
}
