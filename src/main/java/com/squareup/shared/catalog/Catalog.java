package com.squareup.shared.catalog;

import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogItemPageMembership;
import com.squareup.shared.catalog.models.CatalogSurchargeFeeMembership;
import com.squareup.api.items.Item;
import com.squareup.api.sync.ObjectId;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.models.CatalogConfiguration;
import com.squareup.shared.catalog.models.CatalogDiningOption;
import com.squareup.shared.catalog.models.CatalogPage;
import com.squareup.shared.catalog.models.PageTiles;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogPlaceholder;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.models.CatalogVoidReason;
import com.squareup.shared.catalog.sync.CatalogSyncLock;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.ElapsedTime;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The merchant's catalog: a local store of items, variations, categories, discounts and taxes,
 * kept in step with the server by syncs. Local tasks run one at a time on the catalog's file
 * thread; callbacks run on the main thread.
 */
public interface Catalog {

  /** Runs {@code task} against the local catalog and hands its value to {@code callback}. */
  <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback);

  /** Runs {@code task} against the server; a failure comes back inside the result. */
  <T> void executeOnline(CatalogOnlineTask<T> task, SyncCallback<T> callback);

  /** Runs the online half of {@code task}, then, if it succeeded, the local half. */
  <T, S> void executeOnlineThenLocal(CatalogOnlineThenLocalTask<T, S> task, SyncCallback<S> callback);

  /** Brings the local catalog up to the server's version. */
  void sync(SyncCallback<Void> callback, boolean forceSync);

  /** Syncs when the last sync is older than {@code maxAge}, fetching items in batches. */
  void foregroundSync(ElapsedTime maxAge, long itemBatchSize, SyncCallback<Void> callback);

  /** Tells whether the last sync is older than {@code maxAge}. */
  void shouldForegroundSync(ElapsedTime maxAge, CatalogCallback<Boolean> callback);

  /** True once the local catalog has been synced at least once. */
  boolean isReady();

  /** Keeps syncs from starting until the lock is released. */
  CatalogSyncLock preventSync();

  void releaseSyncLock(CatalogSyncLock lock);

  boolean isCloseEnqueued();

  void close();

  CogsMigrationFlags getCogsMigrationFlags();

  /** The local catalog, as a task sees it. */
  interface Local {
    /** The object of {@code type} with {@code id}; throws if there is none. */
    <T extends CatalogObject<?>> T findById(Class<T> type, String id);

    /** The object of {@code type} with {@code id}, or null. */
    <T extends CatalogObject<?>> T findByIdOrNull(Class<T> type, String id);

    /** The object with {@code id} if it is a {@code type} (a model type either catalog may hold). */
    <T extends CatalogModelObject<?>> T findByTypeAndIdOrNull(Class<T> type, String id);

    /** As {@link #findByTypeAndIdOrNull}, but throws if there is none. */
    <T extends CatalogModelObject<?>> T findByTypeAndId(Class<T> type, String id);

    /** The objects of {@code type} among {@code ids}, by id; missing ids are left out. */
    <T extends CatalogObject<?>> Map<String, T> findObjectsByIds(Class<T> type,
        Collection<String> ids);

    /**
     * The objects among {@code ids} that are a {@code type} (a model type either catalog may
     * hold), by id; missing ids are left out.
     */
    default <T extends CatalogModelObject<?>> Map<String, T> findCatalogModelObjectsByTypeAndIds(
        Class<T> type, java.util.Set<String> ids) {
      Map<String, T> found = new java.util.LinkedHashMap<>();
      for (String id : ids) {
        T object = findByTypeAndIdOrNull(type, id);
        if (object != null) found.put(id, object);
      }
      return found;
    }

    /** The objects with the typed ids {@code ids}, by id; missing ids are left out. */
    Map<String, CatalogObject<?>> findObjectsByIds(Collection<ObjectId> ids);

    /**
     * The objects with {@code ids}, of either catalog, by id; missing ids are left out. The items
     * service's objects are looked up first, then each Connect v2 model.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Map<String, CatalogModelObject<?>> findModelObjectsByIds(java.util.Set<String> ids) {
      Map<String, CatalogModelObject<?>> found = new java.util.LinkedHashMap<>();
      List<Class<? extends CatalogConnectV2Object>> connectV2Models = java.util.Arrays.asList(
          com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Item.class,
          com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ItemVariation.class,
          com.squareup.shared.catalog.connectv2.models.CatalogItemOption.class,
          com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit.class,
          com.squareup.shared.catalog.connectv2.models.CatalogResource.class);
      for (String id : ids) {
        CatalogModelObject<?> object = findByTypeAndIdOrNull((Class) CatalogModelObject.class, id);
        for (int i = 0; object == null && i < connectV2Models.size(); i++) {
          object = findCatalogConnectV2Object(connectV2Models.get(i), id);
        }
        if (object != null) found.put(id, object);
      }
      return found;
    }

    /** The items among {@code ids}, by id; missing ids are left out. */
    /** The objects of any type with these ids that the catalog holds, by id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Map<String, CatalogObject> findObjectsByIds(java.util.Set<String> ids) {
      return (Map) findObjectsByIds((Class) CatalogObject.class, ids);
    }

    default Map<String, CatalogItem> readItems(Collection<String> ids) {
      return findObjectsByIds(CatalogItem.class, ids);
    }

    /** All objects of {@code type}. */
    <T extends CatalogObject<?>> List<T> readAll(Class<T> type);

    List<CatalogTax> readAllTaxes();

    List<CatalogTaxRule> readAllTaxRules();

    /** The discounts whose value is set in the catalog, comp discounts left out. */
    List<CatalogDiscount> readAllFixedDiscounts();

    List<CatalogDiscount> readCompDiscounts();

    List<CatalogPlaceholder> readAllPlaceholders();

    List<CatalogDiningOption> readAllDiningOptions();

    List<CatalogPage> readAllPages();

    /** The catalog's configuration; a new one, with image tiles, when none is stored yet. */
    CatalogConfiguration readConfiguration();

    /** The tiles of the favorites page {@code pageId}, leaving out those whose object is gone. */
    PageTiles findPageTiles(String pageId);

    List<CatalogTicketGroup> readAllTicketGroups();

    List<CatalogVoidReason> readVoidReasons();

    List<CatalogTicketTemplate> findTicketTemplates(String ticketGroupId);

    /** Every ticket template, by the id of its group, each group's list by ordinal. */
    java.util.Map<String, List<CatalogTicketTemplate>> findAllTicketTemplatesByGroupId();

    /** The variations of the item {@code itemId}, by ordinal. */
    List<CatalogItemVariation> findItemVariations(String itemId);

    List<CatalogItem> findCategoryItems(String categoryId);

    /** Every category of the catalog, by name. */
    List<CatalogModelCategory> fetchAllCategories();

    List<CatalogItemFeeMembership> findItemFeeMemberships(String itemId);

    /** The tax memberships of the surcharge with {@code surchargeId}. */
    default List<CatalogSurchargeFeeMembership> findSurchargeFeeMemberships(String surchargeId) {
      List<CatalogSurchargeFeeMembership> found = new java.util.ArrayList<>();
      for (CatalogSurchargeFeeMembership membership
          : readAll(CatalogSurchargeFeeMembership.class)) {
        if (surchargeId.equals(membership.getSurchargeId())) found.add(membership);
      }
      return found;
    }

    /** The item memberships of the tax with {@code taxId}. */
    default List<CatalogItemFeeMembership> findItemFeeMembershipsForTax(String taxId) {
      List<CatalogItemFeeMembership> found = new java.util.ArrayList<>();
      for (CatalogItemFeeMembership membership : readAll(CatalogItemFeeMembership.class)) {
        if (taxId.equals(membership.getFeeId())) found.add(membership);
      }
      return found;
    }

    /** The taxes that apply to the item {@code itemId}. */
    List<CatalogTax> findItemTaxes(String itemId);

    List<CatalogItemItemModifierListMembership> findItemModifierMemberships(String itemId);

    /** The memberships that put the modifier list {@code modifierListId} on items. */
    List<CatalogItemItemModifierListMembership> findModifierItemMemberships(String modifierListId);

    /** The options of the modifier list {@code modifierListId}, by ordinal. */
    List<CatalogItemModifierOption> findModifierOptions(String modifierListId);

    /** The name of each category, by the category's id. */
    Map<String, String> getCategoryNameMap();

    /** The tiles of favorites pages that show the object {@code id} of model type {@code type}. */
    List<CatalogItemPageMembership> findTilePageMemberships(String id, CatalogModelObjectType type);

    /**
     * The ids of the objects of {@code relatedTypes} that belong to the object {@code id} of
     * {@code type}.
     */
    List<ObjectId> findObjectIdsForRelatedObjects(Type type, String id, List<Type> relatedTypes);

    /** Writes {@code toWrite} and deletes {@code toDelete}, model objects of the items service. */
    void writeModelObjects(List<? extends CatalogModelObject<?>> toWrite,
        List<? extends CatalogModelObject<?>> toDelete);

    /** The item's modifier lists whose membership is on, each with its options by ordinal. */
    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findEnabledItemModifiers(
        String itemId);

    /** Every item, each with its membership in the tax {@code taxId} or none. */
    TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>> findTaxItemRelations(String taxId);

    /** Every modifier list, each with its membership in the item {@code itemId} or none. */
    TypedCursor<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>>
        findItemModifierRelations(String itemId);

    /** Every tax, each with its membership in the item {@code itemId} or none. */
    List<Related<CatalogTax, CatalogItemFeeMembership>> findItemTaxRelations(String itemId);

    /** Every modifier list with its options by ordinal, lists by ordinal. */
    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findAllItemModifiers();

    /** The number of items of {@code types}. */
    int countItems(List<Item.Type> types);

    /** The number of items of {@code types} that the tax {@code taxId} applies to. */
    int countTaxItems(String taxId, List<Item.Type> types);

    int countDiscounts();

    /** Stores {@code toWrite} and removes {@code toDelete} (none when null), in one transaction. */
    void write(Collection<? extends CatalogObject<?>> toWrite,
        Collection<? extends CatalogObject<?>> toDelete);

    /** False while the catalog may not take local writes. */
    boolean canWrite();

    <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type);

    /** The server version the local catalog was last synced to. */
    long readAppliedServerVersion();

    CatalogFeatureFlags getCatalogFeatureFlags();

    CogsMigrationFlags getCogsMigrationFlags();

    <T extends CatalogConnectV2Object> T findCatalogConnectV2Object(Class<T> type, String id);

    <T extends CatalogConnectV2Object> List<T> findCatalogConnectV2Objects(Class<T> type,
        Collection<String> ids);

    <T extends CatalogConnectV2Object> List<T> readAllCatalogConnectV2Objects(Class<T> type);

    void writeConnectV2Objects(List<? extends CatalogConnectV2Object> objects);
  }

  /** The catalog server, as an online task sees it. */
  interface Online {
    SyncResult<Boolean> deleteCatalogConnectV2Object(String id);

    /** How many variations use the unit with this id, counted up to {@code limit}. */
    SyncResult<Integer> countVariationsWithAssignedUnit(String unitId, int limit);

    /** The object with this id as the server has it now. */
    SyncResult<CatalogConnectV2Object> retrieveCatalogConnectV2Object(String id);

    /**
     * Creates or updates the objects on the server in one request; a retry with the same
     * {@code idempotencyKey} is applied once.
     */
    SyncResult<BatchUpsertCatalogConnectV2ObjectsResult> batchUpsertCatalogConnectV2Objects(
        List<? extends CatalogConnectV2Object> objects, String idempotencyKey);

    /** The server's item variations whose GTIN is one of {@code gtins}. */
    SyncResult<List<CatalogConnectV2ItemVariation>> getItemVariationsForGtins(Set<String> gtins);
  }
}
