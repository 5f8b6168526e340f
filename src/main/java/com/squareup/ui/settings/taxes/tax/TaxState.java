/*
 * Holds the editing state for one catalog tax: its current and baseline `CatalogTax` builders, an
 * optional apply-to-all action, pending per-item applies and exemptions, and counts of applicable
 * items and services. `setTax` or `newTax` fills the builder and loads counts through `Cogs`.
 * After that, `apply` and `exempt` adjust the pending sets and counts, which must by then be
 * non-null. `getTaxItemUpdater` copies the pending edits into a `TaxItemUpdater`, which turns them
 * into fee memberships to save or delete. As a mortar `Bundler`, the state is written to and read
 * back from a `Bundle` using tax byte arrays, `Serializable` collections and Gson JSON.
 */
package com.squareup.ui.settings.taxes.tax;

import android.os.Bundle;

import com.google.gson.Gson;
import com.squareup.api.items.Item;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.crash.Breadcrumb;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesEditor;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.Related;
import com.squareup.shared.catalog.TypedCursor;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.util.MaybeBoolean;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class TaxState implements Bundler {

  /**
   * Each key carries the class name as a prefix so these entries stay distinct from other
   * bundlers' keys in the same `Bundle`.
   */
  private static final String CURRENT_TAX = TaxState.class.getName() + ".current";
  private static final String ORIGINAL_TAX = TaxState.class.getName() + ".original";
  private static final String IS_NEW = TaxState.class.getName() + ".new";
  private static final String GLOBAL_ACTION = TaxState.class.getName() + ".global";
  private static final String GLOBAL_ACTION_ORIGINAL = TaxState.class.getName() + ".global_original";
  private static final String APPLY = TaxState.class.getName() + ".apply";
  private static final String APPLY_ORIGINAL = TaxState.class.getName() + ".apply_original";
  private static final String EXEMPT = TaxState.class.getName() + ".exempt";
  private static final String COUNTS = TaxState.class.getName() + ".counts";

  private final Gson gson;
  final AccountStatusSettings settings;
  private final CatalogIntegrationController catalogIntegrationController;

  /**
   * A null value means no global choice, so edits are per item; `APPLY` means every item gets the
   * tax, with `exemptItems` as the exceptions.
   */
  private GlobalAction globalAction;
  private GlobalAction globalActionOriginal;
  /**
   * Holds only items newly applied in this session; items already in `applyItemsOriginal` are
   * never added here.
   */
  LinkedHashSet<String> applyItems = new LinkedHashSet<>();
  LinkedHashSet<String> applyItemsOriginal = new LinkedHashSet<>();
  /**
   * Maps an item id to the existing membership to delete on save; values may be null, and the
   * serializers and updater both allow for that.
   */
  Map<String, CatalogItemFeeMembership> exemptItems = new LinkedHashMap<>();
  private TaxItemCounts itemCounts;
  /**
   * Stays null until `setTax` or `newTax`; `taxBuilderOriginal` is the baseline that
   * `hasTaxChanged` compares against.
   */
  private CatalogTax.Builder taxBuilder;
  private CatalogTax.Builder taxBuilderOriginal;
  private boolean newTax;

  public TaxState(Gson gson, AccountStatusSettings settings,
      CatalogIntegrationController catalogIntegrationController) {
    this.gson = gson;
    this.settings = settings;
    this.catalogIntegrationController = catalogIntegrationController;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }

    // `onSave` writes `CURRENT_TAX` together with all the other keys, so one check decides whether
    // to restore everything.
    if (savedInstanceState.containsKey(CURRENT_TAX)) {
      taxBuilder = CatalogTax.fromByteArray(savedInstanceState.getByteArray(CURRENT_TAX)).builder();
      taxBuilderOriginal =
          CatalogTax.fromByteArray(savedInstanceState.getByteArray(ORIGINAL_TAX)).builder();

      newTax = savedInstanceState.getBoolean(IS_NEW);
      globalAction = (GlobalAction) savedInstanceState.getSerializable(GLOBAL_ACTION);
      globalActionOriginal =
          (GlobalAction) savedInstanceState.getSerializable(GLOBAL_ACTION_ORIGINAL);
      //noinspection unchecked
      applyItems = (LinkedHashSet<String>) savedInstanceState.getSerializable(APPLY);
      //noinspection unchecked
      applyItemsOriginal = (LinkedHashSet<String>) savedInstanceState.getSerializable(APPLY_ORIGINAL);
      // Memberships are saved as byte arrays, so they are rebuilt with `fromSerializable` here.
      exemptItems = fromSerializable(savedInstanceState.getSerializable(EXEMPT));
      itemCounts =
          gson.fromJson(savedInstanceState.getString(COUNTS), TaxItemCounts.class);
    }
  }

  @Override public void onSave(Bundle outState) {
    // onLoad only restores state when a tax was saved, so nothing is saved without a builder.
    if (taxBuilder == null) return;

    outState.putByteArray(CURRENT_TAX, buildTax().toByteArray());
    outState.putByteArray(ORIGINAL_TAX, taxBuilderOriginal.build().toByteArray());

    outState.putBoolean(IS_NEW, newTax);
    outState.putSerializable(GLOBAL_ACTION, globalAction);
    outState.putSerializable(GLOBAL_ACTION_ORIGINAL, globalActionOriginal);
    outState.putSerializable(APPLY, applyItems);
    outState.putSerializable(APPLY_ORIGINAL, applyItemsOriginal);
    outState.putSerializable(EXEMPT, toSerializable(exemptItems));
    outState.putString(COUNTS, gson.toJson(itemCounts));
  }

  @Override public void onExitScope() {
  }

  /**
   * Only the first call takes the snapshot, so later calls keep the baseline from before the user
   * started editing.
   */
  void saveCopyOfTaxState() {
    if (taxBuilderOriginal == null) {
      taxBuilderOriginal = new CatalogTax.Builder(taxBuilder.build());
    }
  }

  /**
   * This baseline of items the tax already covers decides whether `apply` records a new membership
   * and whether `exempt` records a deletion.
   */
  void setOriginalItems(Set<String> originalItems) {
    applyItemsOriginal.clear();
    applyItemsOriginal.addAll(originalItems);
  }

  /**
   * Changed means the built tax differs from the baseline, some item edit is pending, or the
   * global action differs; with either builder missing the answer is false.
   */
  boolean hasTaxChanged() {
    if (taxBuilderOriginal == null || taxBuilder == null) {
      return false;
    }
    return !taxBuilder.build().equals(taxBuilderOriginal.build())
        || !(applyItems.isEmpty() && exemptItems.isEmpty())
        || globalAction != globalActionOriginal;
  }

  boolean hasTaxDataLoaded() {
    return getItemCounts() != null;
  }

  TaxItemCounts getItemCounts() {
    return itemCounts;
  }

  public CatalogTax.Builder getBuilder() {
    return taxBuilder;
  }

  private CatalogTax buildTax() {
    return taxBuilder.build();
  }

  void setTax(final String cogsTaxId, Cogs cogs, final Runnable onTaxLoaded) {
    newTax = false;
    // Loading an existing tax starts without a global action, so any earlier pending edits are
    // dropped.
    setGlobalAction(null);
    globalActionOriginal = null;

    cogs.execute(local -> (CatalogTax) local.findByIdOrNull(CatalogTax.class, cogsTaxId),
        result -> {
          CatalogTax tax = result.get();
          if (tax != null) {
            taxBuilder = tax.builder();
          } else {
            // This exception is thrown inside the result callback, not from `setTax` itself.
            throw new IllegalStateException("Attempted to load tax that does not exist!");
          }
        });

    // Passing the tax id makes the applicable counts reflect the items that are currently linked
    // to this tax.
    cogs.execute(new GetCounts(settings, cogsTaxId), result -> {
      itemCounts = result.get();
      onTaxLoaded.run();
    });
  }

  /**
   * A new tax starts enabled, applies to custom amounts and uses `APPLY` as both current and
   * baseline action. `GetCounts` gets a null id, so the applicable counts equal the totals.
   */
  void newTax(Cogs cogs, final Runnable onTaxLoaded) {
    taxBuilder = new CatalogTax.Builder()
        .setEnabled(true)
        .setAppliesToCustomAmounts(true);
    newTax = true;
    setGlobalAction(GlobalAction.APPLY);
    globalActionOriginal = GlobalAction.APPLY;

    cogs.execute(new GetCounts(settings, null), result -> {
      itemCounts = result.get();
      onTaxLoaded.run();
    });
  }

  boolean isNewTax() {
    return newTax;
  }

  /**
   * `applyItemsOriginal` is not reset here; `setGlobalAction` empties the pending apply and exempt
   * collections.
   */
  public void clear() {
    itemCounts = null;
    taxBuilder = null;
    taxBuilderOriginal = null;
    newTax = false;
    setGlobalAction(null);
    globalActionOriginal = null;
  }

  void applyToAllItems() {
    setGlobalAction(GlobalAction.APPLY);
  }

  /**
   * Any global choice replaces the pending per-item edits, so both collections are emptied first.
   * For `APPLY` with counts loaded, the applicable counts jump to the totals: with 10 items and 3
   * applicable, the count becomes 10.
   */
  private void setGlobalAction(GlobalAction globalAction) {
    this.globalAction = globalAction;
    applyItems.clear();
    exemptItems.clear();
    if (itemCounts != null && globalAction != null) {
      switch (globalAction) {
        case APPLY:
          itemCounts.allItems();
          itemCounts.allServices();
          break;
      }
    }
  }

  /**
   * Cancels any pending exemption. An item the tax already covered is not re-added, so re-applying
   * it only undoes the exemption. The counts rise on every call and need `itemCounts` loaded.
   */
  public void apply(String itemId, boolean isService) {
    exemptItems.remove(itemId);
    if (!applyItemsOriginal.contains(itemId)) {
      applyItems.add(itemId);
    }
    if (isService) {
      itemCounts.incrementService();
    } else {
      itemCounts.incrementItem();
    }
  }

  public void exempt(String itemId, CatalogItemFeeMembership relation, boolean isService) {
    applyItems.remove(itemId);
    // A deletion is recorded only when a membership may exist: the item was originally covered, or
    // `APPLY` was in effect. A newly applied item that is then exempted just leaves `applyItems`.
    if (applyItemsOriginal.contains(itemId) || globalAction == GlobalAction.APPLY) {
      exemptItems.put(itemId, relation);
    }
    if (isService) {
      itemCounts.decrementService();
    } else {
      itemCounts.decrementItem();
    }
  }

  MaybeBoolean getAppliedState(String itemId, boolean alreadyApplied) {
    return getAppliedState(applyItems, exemptItems, globalAction, itemId, alreadyApplied);
  }

  /**
   * `TRUE` means a membership must be added, `FALSE` means one must be removed, and `UNKNOWN`
   * means no change. For example, under `APPLY` an item that is not applied and not exempt gives
   * `TRUE`, while an applied item in `exemptItems` gives `FALSE`.
   */
  private static MaybeBoolean getAppliedState(LinkedHashSet<String> applyItems,
      Map<String, CatalogItemFeeMembership> exemptItems, GlobalAction globalAction, String itemId,
      boolean alreadyApplied) {
    if (applyItems.contains(itemId) && !alreadyApplied) {
      return MaybeBoolean.TRUE;
    } else if (exemptItems.containsKey(itemId) && alreadyApplied) {
      return MaybeBoolean.FALSE;
    } else if (globalAction == GlobalAction.APPLY
        && !exemptItems.containsKey(itemId)
        && !alreadyApplied) {
      return MaybeBoolean.TRUE;
    } else {
      return MaybeBoolean.UNKNOWN;
    }
  }

  /**
   * Returns null when nothing item-related is pending, so the caller has no relationships to
   * update.
   */
  FeesEditor.TaxItemUpdater getTaxItemUpdater() {
    if (globalAction == null && applyItems.isEmpty() && exemptItems.isEmpty()) {
      return null;
    } else {
      return new TaxItemUpdater(this);
    }
  }

  /**
   * Keeps key order and turns each membership into bytes, since `Bundle` stores it as a
   * `Serializable`; null values stay null.
   */
  private static LinkedHashMap<String, byte[]> toSerializable(
      Map<String, CatalogItemFeeMembership> exemptItems) {
    LinkedHashMap<String, byte[]> serializable = new LinkedHashMap<>();
    for (Map.Entry<String, CatalogItemFeeMembership> e : exemptItems.entrySet()) {
      CatalogItemFeeMembership v = e.getValue();
      serializable.put(e.getKey(), v == null ? null : v.toByteArray());
    }
    return serializable;
  }

  /**
   * Reverses `toSerializable` into a `LinkedHashMap`, keeping the saved order and the null
   * entries.
   */
  private static Map<String, CatalogItemFeeMembership> fromSerializable(
      Serializable serializedMembershipMap) {
    //noinspection unchecked
    Map<String, byte[]> saved = (Map<String, byte[]>) serializedMembershipMap;
    Map<String, CatalogItemFeeMembership> restored = new LinkedHashMap<>();
    for (Map.Entry<String, byte[]> s : saved.entrySet()) {
      byte[] v = s.getValue();
      restored.put(s.getKey(), v == null ? null : CatalogItemFeeMembership.fromByteArray(v));
    }
    return restored;
  }

  /**
   * The totals are fixed when counts load, while the applicable counts follow the user's apply,
   * exempt and apply-all actions.
   */
  static class TaxItemCounts {
    public final int itemCount;
    public final int serviceCount;
    // These change as the user applies the tax to items or exempts items from it.
    private int applicableItemCount;
    private int applicableServiceCount;

    TaxItemCounts(int itemCount, int applicableItemCount, int serviceCount,
        int applicableServiceCount) {
      this.itemCount = itemCount;
      this.serviceCount = serviceCount;
      this.applicableItemCount = applicableItemCount;
      this.applicableServiceCount = applicableServiceCount;
    }

    public void incrementItem() {
      applicableItemCount++;
    }

    void decrementItem() {
      applicableItemCount--;
    }

    /**
     * Sets the applicable item count to the total, as `setGlobalAction(APPLY)` does.
     */
    public void allItems() {
      applicableItemCount = itemCount;
    }

    public void noItems() {
      applicableItemCount = 0;
    }

    int getApplicableItemCount() {
      return applicableItemCount;
    }

    public void incrementService() {
      applicableServiceCount++;
    }

    void decrementService() {
      applicableServiceCount--;
    }

    public void allServices() {
      applicableServiceCount = this.serviceCount;
    }

    public void noServices() {
      applicableServiceCount = 0;
    }

    int getApplicableServiceCount() {
      return applicableServiceCount;
    }
  }

  private static class GetCounts implements CatalogTask<TaxItemCounts> {
    private final AccountStatusSettings settings;
    private final String taxId;

    private GetCounts(AccountStatusSettings settings, String taxId) {
      this.settings = settings;
      this.taxId = taxId;
    }

    /**
     * Items exclude appointment services and gift cards, and services are counted on their own.
     * With a null tax id (a new tax), every item counts as applicable.
     */
    @Override public TaxItemCounts perform(Catalog.Local cogs) {
      List<Item.Type> itemTypes =
          settings.supportedCatalogItemTypesExcluding(Item.Type.APPOINTMENTS_SERVICE,
              Item.Type.GIFT_CARD);
      List<Item.Type> serviceTypes = Collections.singletonList(Item.Type.APPOINTMENTS_SERVICE);
      int itemCount = cogs.countItems(itemTypes);
      int serviceCount = cogs.countItems(serviceTypes);
      int itemApplicability =
          taxId == null ? itemCount : cogs.countTaxItems(taxId, itemTypes);
      int serviceApplicability =
          taxId == null ? serviceCount : cogs.countTaxItems(taxId, serviceTypes);
      return new TaxItemCounts(itemCount, itemApplicability, serviceCount, serviceApplicability);
    }
  }

  /**
   * Copies the pending sets when built, so edits made to `TaxState` afterwards do not change what
   * this updater writes.
   */
  private static class TaxItemUpdater implements FeesEditor.TaxItemUpdater {
    private final String feeId;
    private final GlobalAction globalAction;
    private final AccountStatusSettings settings;
    private final LinkedHashSet<String> applyItems;
    private final LinkedHashMap<String, CatalogItemFeeMembership> exemptItems;

    private final CatalogIntegrationController catalogIntegrationController;

    TaxItemUpdater(TaxState tax) {
      feeId = tax.taxBuilder.getId();
      globalAction = tax.globalAction;
      settings = tax.settings;
      catalogIntegrationController = tax.catalogIntegrationController;

      applyItems = new LinkedHashSet<>(tax.applyItems);
      exemptItems = new LinkedHashMap<>(tax.exemptItems);
    }

    @Override
    public OrderEntryEvents.TaxItemRelationshipsChanged findRelationsToUpdate(
        Catalog.Local readOnlyCogs,
        List<CatalogObject<?>> toSaveResult, List<CatalogObject<?>> toDeleteResult) {
      // With a global action the whole catalog is walked; otherwise only the pending edits are
      // turned into deletions and new memberships.
      if (globalAction != null) {
        return performGlobal(readOnlyCogs, toSaveResult, toDeleteResult);
      } else {
        Map<String, Boolean> appliedStateMap = new HashMap<>();

        // Null memberships are skipped because there is nothing stored to delete for those items.
        for (CatalogItemFeeMembership exemptMembership : exemptItems.values()) {
          if (exemptMembership != null) {
            toDeleteResult.add(exemptMembership);
            appliedStateMap.put(exemptMembership.getItemId(), false);
          }
        }

        for (String itemId : applyItems) {
          CatalogItemFeeMembership membership = new CatalogItemFeeMembership.Builder()
              .setFeeId(feeId)
              .setItemId(itemId)
              .build();
          toSaveResult.add(membership);
          // The map records each touched item's new state, with true for applied and false for
          // exempted, for the change event.
          appliedStateMap.put(itemId, true);
        }
        Breadcrumb.drop(OrderEntryEvents.TaxItemRelationshipsChanged.class.getSimpleName());
        return OrderEntryEvents.TaxItemRelationshipsChanged.edits(feeId, appliedStateMap);
      }
    }

    /**
     * Walks every catalog item along with its relation to this fee, then saves or deletes
     * memberships based on `getAppliedState`. The event it returns marks a global change rather
     * than listing items.
     */
    private OrderEntryEvents.TaxItemRelationshipsChanged performGlobal(Catalog.Local readOnlyCogs,
        List<CatalogObject<?>> toSaveResult, List<CatalogObject<?>> toDeleteResult) {
      TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>> cursor =
          readOnlyCogs.findTaxItemRelations(feeId);

      while (cursor.moveToNext()) {
        Related<CatalogItem, CatalogItemFeeMembership> related = cursor.get();

        // Gift cards are always skipped. Appointment services are included only when the
        // controller's new-feature flag is on.
        List<Item.Type> typeFilter = catalogIntegrationController.shouldShowNewFeature()
            ? settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD)
            : settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD,
                Item.Type.APPOINTMENTS_SERVICE);

        if (!(typeFilter.contains(related.object.getItemType()))) {
          continue;
        }

        MaybeBoolean appliedState =
            TaxState.getAppliedState(applyItems, exemptItems, globalAction,
                related.object.getId(), related.related);

        // Checking `related.related` avoids creating a membership that already exists or deleting
        // one that is absent.
        if (appliedState.isTrue() && !related.related) {
          CatalogItemFeeMembership membership = new CatalogItemFeeMembership.Builder()
              .setFeeId(feeId)
              .setItemId(related.object.getId())
              .build();
          toSaveResult.add(membership);
        } else if (appliedState.isFalse() && related.related) {
          toDeleteResult.add(related.relation);
        }
      }
      // The cursor is closed once every row has been read.
      cursor.close();

      Breadcrumb.drop(OrderEntryEvents.TaxItemRelationshipsChanged.class.getSimpleName());
      return OrderEntryEvents.TaxItemRelationshipsChanged.globalAdd(feeId);
    }
  }

  /**
   * `APPLY` is the only constant, so null is how "no global action" is stored.
   */
  private enum GlobalAction {
    APPLY
  }
}
