/*
 * Keeps the catalog in SQLite and turns the store's queries into scans and lookups over the
 * objects, metadata, pending-request and synced-type tables. Every read goes through a check that
 * the store is still open. Each local write runs in one transaction that updates the objects
 * table, feeds every synthetic table and queues a put request for the server; listeners are told
 * only after the transaction ends. A server sync calls beginVersionSync, then applyVersionBatch
 * once per batch, then endVersionSync. Object types to add are held in memory between the first
 * and last of these calls.
 */
package com.squareup.shared.catalog;

import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.api.items.Discount;
import com.squareup.api.items.Item;
import com.squareup.api.rpc.Request;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.api.sync.PutRequest;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ObjectsTable;
import com.squareup.shared.catalog.connectv2.tables.SyncedObjectTypesTable;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.models.CatalogConfiguration;
import com.squareup.shared.catalog.models.CatalogDiningOption;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemPageMembership;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPlaceholder;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.models.CatalogPage;
import com.squareup.shared.catalog.models.PageTiles;
import com.squareup.shared.catalog.models.Tile;
import com.squareup.shared.catalog.models.CatalogVoidReason;
import com.squareup.shared.catalog.synthetictables.SyntheticTable;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The catalog's store in SQLite: objects in {@link ObjectsTable}, Connect v2 objects in
 * {@link ConnectV2ObjectsTable}, versions and flags in {@link MetadataTable}. Written objects are
 * handed to the update dispatcher.
 */
public class SqliteCatalogStore implements CatalogStore {
  /**
   * Supplies the readable and writable databases, and is closed once by close().
   */
  private final DatabaseHelper helper;
  private final CatalogUpdateDispatcher updateDispatcher;
  /**
   * Each of these gets applyUpdates inside the same transaction as every local write, every sync
   * batch and a local rebuild, so derived tables change together with the objects table.
   */
  private final Set<SyntheticTable> syntheticTables;
  private final Clock clock;
  /**
   * Filled only by registerSyntheticTableReaders and searched in list order by
   * getSyntheticTableReader.
   */
  private final List<SyntheticTableReader> syntheticTableReaders = new ArrayList<>();
  /**
   * Set once by close() and never cleared; checkOpen and canWrite both read it.
   */
  private boolean closed;
  /** The Connect v2 types the version sync under way adds, recorded once it ends well. */
  private List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType>
      pendingObjectTypes = new ArrayList<>();

  public SqliteCatalogStore(DatabaseHelper helper, CatalogUpdateDispatcher updateDispatcher,
      Set<SyntheticTable> syntheticTables, Clock clock) {
    this.helper = helper;
    this.updateDispatcher = updateDispatcher;
    this.syntheticTables = syntheticTables;
    this.clock = clock;
  }

  /** Makes {@code readers} available through {@link #getSyntheticTableReader}. */
  public void registerSyntheticTableReaders(List<SyntheticTableReader> readers) {
    // Readers are appended, so one registered earlier wins a type lookup over a later one that
    // matches the same class.
    syntheticTableReaders.addAll(readers);
  }

  public Set<SyntheticTable> getSyntheticTables() {
    return syntheticTables;
  }

  /**
   * Every read path uses this, so any read after close() throws IllegalStateException before the
   * helper is touched.
   */
  private SQLDatabase readable() {
    checkOpen();
    return helper.getReadableDatabase();
  }

  private void checkOpen() {
    if (closed) throw new IllegalStateException("The catalog store is closed");
  }

  /**
   * Throws CatalogException both when no row has the id and when the row holds another type.
   */
  @Override public <T extends CatalogObject<?>> T findById(Class<T> type, String id) {
    T object = findByIdOrNull(type, id);
    if (object == null) {
      throw new CatalogException("No " + type.getSimpleName() + " with id " + id);
    }
    return object;
  }

  /**
   * A null id returns null without a query.
   */
  @Override public <T extends CatalogObject<?>> T findByIdOrNull(Class<T> type, String id) {
    if (id == null) return null;
    CatalogObject<?> object = ObjectsTable.instance().select(readable(), id);
    // An id that belongs to an object of another type gives null, not a ClassCastException; asking
    // for a CatalogTax with an item's id returns null.
    return type.isInstance(object) ? type.cast(object) : null;
  }

  /**
   * Does the same lookup as findByIdOrNull; the class is only checked with isInstance against
   * whatever row the id selects.
   */
  @Override public <T extends CatalogModelObject<?>> T findByTypeAndIdOrNull(Class<T> type,
      String id) {
    if (id == null) return null;
    CatalogObject<?> object = ObjectsTable.instance().select(readable(), id);
    return type.isInstance(object) ? type.cast(object) : null;
  }

  @Override public <T extends CatalogModelObject<?>> T findByTypeAndId(Class<T> type, String id) {
    T object = findByTypeAndIdOrNull(type, id);
    if (object == null) {
      throw new CatalogException("No " + type.getSimpleName() + " with id " + id);
    }
    return object;
  }

  /**
   * Runs one select per id. The map follows the order of ids and leaves out ids that are missing
   * or of another type; a repeated id gives a single entry.
   */
  @Override public <T extends CatalogObject<?>> Map<String, T> findObjectsByIds(Class<T> type,
      Collection<String> ids) {
    Map<String, T> found = new LinkedHashMap<>();
    for (String id : ids) {
      T object = findByIdOrNull(type, id);
      if (object != null) found.put(id, object);
    }
    return found;
  }

  /**
   * Does no type check: the type inside each ObjectId is ignored, and any stored object with a
   * matching id is returned.
   */
  @Override public Map<String, CatalogObject<?>> findObjectsByIds(Collection<ObjectId> ids) {
    Map<String, CatalogObject<?>> found = new LinkedHashMap<>();
    for (ObjectId id : ids) {
      CatalogObject<?> object = ObjectsTable.instance().select(readable(), id.id);
      if (object != null) found.put(id.id, object);
    }
    return found;
  }

  /**
   * Maps the class to its stored type, selects all rows of that type and casts each one. A row
   * that is not a T would throw ClassCastException in cast.
   */
  @Override public <T extends CatalogObject<?>> List<T> readAll(Class<T> type) {
    return cast(type, ObjectsTable.instance()
        .selectByType(readable(), CatalogObjectType.Adapter.typeFromClass(type)));
  }

  @Override public List<CatalogTax> readAllTaxes() {
    return readAll(CatalogTax.class);
  }

  @Override public List<CatalogTaxRule> readAllTaxRules() {
    return readAll(CatalogTaxRule.class);
  }

  /**
   * A discount must be FIXED and also not a comp; a fixed comp goes only to readCompDiscounts,
   * which takes comps of any discount type.
   */
  @Override public List<CatalogDiscount> readAllFixedDiscounts() {
    List<CatalogDiscount> fixed = new ArrayList<>();
    for (CatalogDiscount discount : readAll(CatalogDiscount.class)) {
      if (discount.getDiscountType() == Discount.DiscountType.FIXED && !discount.isComp()) {
        fixed.add(discount);
      }
    }
    return fixed;
  }

  @Override public List<CatalogDiscount> readCompDiscounts() {
    List<CatalogDiscount> comps = new ArrayList<>();
    for (CatalogDiscount discount : readAll(CatalogDiscount.class)) {
      if (discount.isComp()) comps.add(discount);
    }
    return comps;
  }

  @Override public List<CatalogPlaceholder> readAllPlaceholders() {
    return readAll(CatalogPlaceholder.class);
  }

  @Override public List<CatalogDiningOption> readAllDiningOptions() {
    return readAll(CatalogDiningOption.class);
  }

  @Override public List<CatalogPage> readAllPages() {
    return readAll(CatalogPage.class);
  }

  @Override public CatalogConfiguration readConfiguration() {
    // Returns the first stored configuration that is not deleted, in the order readAll yields
    // them.
    for (CatalogConfiguration configuration : readAll(CatalogConfiguration.class)) {
      if (!configuration.isDeleted()) return configuration;
    }
    // When none exists, a fresh configuration with a random UUID id is built but not stored, so
    // two calls in a row give different ids.
    return CatalogConfiguration.from(UUID.randomUUID().toString(), false);
  }

  /**
   * Scans every page membership and keeps only live ones that have an object extension, point at
   * pageId and name an item. A null pageId throws NullPointerException at equals.
   */
  @Override public PageTiles findPageTiles(String pageId) {
    List<Tile> tiles = new ArrayList<>();
    Map<String, CatalogItemImage> imagesById = new LinkedHashMap<>();
    for (CatalogItemPageMembership membership : readAll(CatalogItemPageMembership.class)) {
      if (membership.isDeleted() || !membership.hasObjectExtension()
          || membership.object().page == null || !pageId.equals(membership.getPageId())
          || membership.object().item == null) {
        continue;
      }
      // The shown object can be of any stored type; only a CatalogItem gets a price and an image,
      // and other objects produce a tile with a null price.
      CatalogObject<?> object = ObjectsTable.instance().select(readable(),
          membership.object().item.id);
      if (object == null || object.isDeleted()) continue;
      Money price = null;
      if (object instanceof CatalogItem) {
        CatalogItem item = (CatalogItem) object;
        List<CatalogItemVariation> variations = findItemVariations(item.getId());
        // A price is set only for exactly one variation; an item with three variations, or none,
        // gets a null price.
        if (variations.size() == 1) price = variations.get(0).getPrice();
        if (item.hasImage()) {
          CatalogItemImage image = findByIdOrNull(CatalogItemImage.class, item.getImageId());
          // Images are keyed by id, so two items that share one image add it only once.
          if (image != null) imagesById.put(image.getId(), image);
        }
      }
      tiles.add(new Tile(membership, object, price));
    }
    return new PageTiles(tiles, imagesById);
  }

  @Override public List<CatalogTicketGroup> readAllTicketGroups() {
    List<CatalogTicketGroup> groups = readAll(CatalogTicketGroup.class);
    // List.sort is stable, so groups with equal ordinals keep the order the table returned them
    // in.
    groups.sort(Comparator.comparingInt(CatalogTicketGroup::getOrdinal));
    return groups;
  }

  @Override public List<CatalogVoidReason> readVoidReasons() {
    return readAll(CatalogVoidReason.class);
  }

  @Override public List<CatalogTicketTemplate> findTicketTemplates(String ticketGroupId) {
    List<CatalogTicketTemplate> templates =
        findBelonging(CatalogTicketTemplate.class, ticketGroupId);
    templates.sort(Comparator.comparingInt(CatalogTicketTemplate::getOrdinal));
    return templates;
  }

  @Override
  public java.util.Map<String, List<CatalogTicketTemplate>> findAllTicketTemplatesByGroupId() {
    // Sorting before grouping puts each group's list in ordinal order. Groups appear in the order
    // of their first template in that sorted list.
    List<CatalogTicketTemplate> templates = readAll(CatalogTicketTemplate.class);
    templates.sort(Comparator.comparingInt(CatalogTicketTemplate::getOrdinal));
    java.util.Map<String, List<CatalogTicketTemplate>> byGroupId = new java.util.LinkedHashMap<>();
    for (CatalogTicketTemplate template : templates) {
      // A template with no group id goes in the map under a null key.
      byGroupId.computeIfAbsent(template.getTicketGroupId(), id -> new ArrayList<>()).add(template);
    }
    return byGroupId;
  }

  /**
   * Variations are the objects that reference the item; an item with no variations gives an empty,
   * sortable list.
   */
  @Override public List<CatalogItemVariation> findItemVariations(String itemId) {
    List<CatalogItemVariation> variations = findBelonging(CatalogItemVariation.class, itemId);
    variations.sort(Comparator.comparingInt(CatalogItemVariation::getOrdinal));
    return variations;
  }

  @Override public List<CatalogItem> findCategoryItems(String categoryId) {
    return findBelonging(CatalogItem.class, categoryId);
  }

  @Override public List<CatalogItemFeeMembership> findItemFeeMemberships(String itemId) {
    return findBelonging(CatalogItemFeeMembership.class, itemId);
  }

  /**
   * Fee ids that resolve to nothing or to an object that is not a CatalogTax are skipped, so the
   * result can be shorter than the membership list.
   */
  @Override public List<CatalogTax> findItemTaxes(String itemId) {
    List<CatalogTax> taxes = new ArrayList<>();
    for (CatalogItemFeeMembership membership : findItemFeeMemberships(itemId)) {
      CatalogTax tax = findByIdOrNull(CatalogTax.class, membership.getFeeId());
      if (tax != null) taxes.add(tax);
    }
    return taxes;
  }

  @Override
  public List<CatalogItemItemModifierListMembership> findItemModifierMemberships(String itemId) {
    return findBelonging(CatalogItemItemModifierListMembership.class, itemId);
  }

  /**
   * Scans every membership rather than using the reference lookup. A null modifierListId throws
   * NullPointerException at equals.
   */
  @Override public List<CatalogItemItemModifierListMembership> findModifierItemMemberships(
      String modifierListId) {
    List<CatalogItemItemModifierListMembership> memberships = new ArrayList<>();
    for (CatalogItemItemModifierListMembership membership
        : readAll(CatalogItemItemModifierListMembership.class)) {
      if (modifierListId.equals(membership.getModifierListId())) memberships.add(membership);
    }
    return memberships;
  }

  @Override public List<CatalogItemModifierOption> findModifierOptions(String modifierListId) {
    List<CatalogItemModifierOption> options =
        findBelonging(CatalogItemModifierOption.class, modifierListId);
    options.sort(Comparator.comparingInt(CatalogItemModifierOption::getOrdinal));
    return options;
  }

  /**
   * Converts the model type to its proto type and keeps page memberships whose item reference has
   * both this id and this type, so an id shared by two types is not mixed up.
   */
  @Override public List<CatalogItemPageMembership> findTilePageMemberships(String id,
      CatalogModelObjectType type) {
    Type protoType = CatalogObjectType.Adapter.typeFromModelType(type).getProtoType();
    List<CatalogItemPageMembership> tiles = new ArrayList<>();
    for (CatalogItemPageMembership tile : readAll(CatalogItemPageMembership.class)) {
      ObjectId shown = tile.object().item;
      if (shown != null && id.equals(shown.id) && shown.type != null
          && shown.type.type == protoType) {
        tiles.add(tile);
      }
    }
    return tiles;
  }

  /**
   * Each related type without a stored type mapping is skipped. The ids are grouped by related
   * type, in the order of relatedTypes, and list every object of that type that references id.
   */
  @Override public List<ObjectId> findObjectIdsForRelatedObjects(Type type, String id,
      List<Type> relatedTypes) {
    List<ObjectId> ids = new ArrayList<>();
    for (Type relatedType : relatedTypes) {
      CatalogObjectType related = CatalogObjectType.Adapter.typeFromProto(relatedType);
      if (related == null) continue;
      for (CatalogObject<?> object
          : ObjectsTable.instance().selectByTypeAndReference(readable(), related, id)) {
        ids.add(object.getObjectId());
      }
    }
    return ids;
  }

  /**
   * Each model object is cast to CatalogObject and passed to write, so an element that is not one
   * throws ClassCastException before anything is stored.
   */
  @Override public void writeModelObjects(List<? extends CatalogModelObject<?>> toWrite,
      List<? extends CatalogModelObject<?>> toDelete) {
    List<CatalogObject<?>> writes = new ArrayList<>();
    for (CatalogModelObject<?> object : toWrite) writes.add((CatalogObject<?>) object);
    List<CatalogObject<?>> deletes = new ArrayList<>();
    for (CatalogModelObject<?> object : toDelete) deletes.add((CatalogObject<?>) object);
    write(writes, deletes);
  }

  @Override public List<CatalogModelCategory> fetchAllCategories() {
    List<CatalogModelCategory> categories = new ArrayList<>(readAll(CatalogItemCategory.class));
    // Sorts by name without regard to case; categories with a null name come first.
    categories.sort(Comparator.comparing(CatalogModelCategory::getName,
        Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER)));
    return categories;
  }

  /**
   * Maps each category id to its name; the map keeps the order that readAll returned.
   */
  @Override public Map<String, String> getCategoryNameMap() {
    Map<String, String> names = new LinkedHashMap<>();
    for (CatalogItemCategory category : readAll(CatalogItemCategory.class)) {
      names.put(category.getId(), category.getName());
    }
    return names;
  }

  /**
   * Only enabled memberships count. Lists that cannot be found are dropped, the rest are sorted by
   * ordinal, and each is paired with its options sorted by ordinal.
   */
  @Override public Map<CatalogItemModifierList, List<CatalogItemModifierOption>>
      findEnabledItemModifiers(String itemId) {
    List<CatalogItemModifierList> lists = new ArrayList<>();
    for (CatalogItemItemModifierListMembership membership : findItemModifierMemberships(itemId)) {
      if (!membership.isEnabled()) continue;
      CatalogItemModifierList list =
          findByIdOrNull(CatalogItemModifierList.class, membership.getModifierListId());
      if (list != null) lists.add(list);
    }
    lists.sort(Comparator.comparingInt(CatalogItemModifierList::getOrdinal));
    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> modifiers = new LinkedHashMap<>();
    for (CatalogItemModifierList list : lists) {
      List<CatalogItemModifierOption> options =
          findBelonging(CatalogItemModifierOption.class, list.getId());
      options.sort(Comparator.comparingInt(CatalogItemModifierOption::getOrdinal));
      modifiers.put(list, options);
    }
    return modifiers;
  }

  /**
   * Pairs every item with its membership in taxId, or with null. If one item has two memberships
   * in the tax, the one read last is kept.
   */
  @Override public TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>>
      findTaxItemRelations(String taxId) {
    Map<String, CatalogItemFeeMembership> byItem = new LinkedHashMap<>();
    for (CatalogItemFeeMembership membership : readAll(CatalogItemFeeMembership.class)) {
      if (taxId.equals(membership.getFeeId())) byItem.put(membership.getItemId(), membership);
    }
    List<Related<CatalogItem, CatalogItemFeeMembership>> rows = new ArrayList<>();
    for (CatalogItem item : readAll(CatalogItem.class)) {
      rows.add(new Related<>(item, byItem.get(item.getId())));
    }
    return new TypedCursor<>(rows);
  }

  /**
   * Pairs every modifier list, in ordinal order, with this item's membership in it or with null;
   * relation is null for lists the item does not use.
   */
  @Override public TypedCursor<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>>
      findItemModifierRelations(String itemId) {
    Map<String, CatalogItemItemModifierListMembership> byList = new LinkedHashMap<>();
    for (CatalogItemItemModifierListMembership membership : findItemModifierMemberships(itemId)) {
      byList.put(membership.getModifierListId(), membership);
    }
    List<CatalogItemModifierList> lists = readAll(CatalogItemModifierList.class);
    lists.sort(Comparator.comparingInt(CatalogItemModifierList::getOrdinal));
    List<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>> rows =
        new ArrayList<>();
    for (CatalogItemModifierList list : lists) {
      rows.add(new Related<>(list, byList.get(list.getId())));
    }
    return new TypedCursor<>(rows);
  }

  /**
   * Pairs every tax with this item's membership in it or with null. Taxes come in readAll order
   * and are not sorted.
   */
  @Override public List<Related<CatalogTax, CatalogItemFeeMembership>> findItemTaxRelations(
      String itemId) {
    Map<String, CatalogItemFeeMembership> byTax = new LinkedHashMap<>();
    for (CatalogItemFeeMembership membership : findItemFeeMemberships(itemId)) {
      byTax.put(membership.getFeeId(), membership);
    }
    List<Related<CatalogTax, CatalogItemFeeMembership>> rows = new ArrayList<>();
    for (CatalogTax tax : readAllTaxes()) {
      rows.add(new Related<>(tax, byTax.get(tax.getId())));
    }
    return rows;
  }

  @Override
  public Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findAllItemModifiers() {
    List<CatalogItemModifierList> lists = readAll(CatalogItemModifierList.class);
    lists.sort(Comparator.comparingInt(CatalogItemModifierList::getOrdinal));
    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> modifiers = new LinkedHashMap<>();
    for (CatalogItemModifierList list : lists) {
      List<CatalogItemModifierOption> options =
          findBelonging(CatalogItemModifierOption.class, list.getId());
      options.sort(Comparator.comparingInt(CatalogItemModifierOption::getOrdinal));
      modifiers.put(list, options);
    }
    return modifiers;
  }

  /**
   * Counts items whose type is in types; an empty list gives 0.
   */
  @Override public int countItems(List<Item.Type> types) {
    int count = 0;
    for (CatalogItem item : readAll(CatalogItem.class)) {
      if (types.contains(item.getItemType())) count++;
    }
    return count;
  }

  /**
   * Item ids go into a set, so an item with two memberships in the tax counts once. Items that
   * cannot be found are left out by findObjectsByIds.
   */
  @Override public int countTaxItems(String taxId, List<Item.Type> types) {
    Set<String> itemIds = new HashSet<>();
    for (CatalogItemFeeMembership membership : readAll(CatalogItemFeeMembership.class)) {
      if (taxId.equals(membership.getFeeId())) itemIds.add(membership.getItemId());
    }
    int count = 0;
    for (CatalogItem item : findObjectsByIds(CatalogItem.class, itemIds).values()) {
      if (types.contains(item.getItemType())) count++;
    }
    return count;
  }

  /**
   * Counts rows of the discount type in the table, comps included, unlike readAllFixedDiscounts.
   */
  @Override public int countDiscounts() {
    return ObjectsTable.instance().countByType(readable(), CatalogObjectType.DISCOUNT);
  }

  /**
   * Upserts, deletes, synthetic-table updates and the queued put all run in one transaction. If
   * any step throws, the transaction is never marked successful, endTransaction rolls it back, and
   * listeners are not called.
   */
  @Override public void write(Collection<? extends CatalogObject<?>> toWrite,
      Collection<? extends CatalogObject<?>> toDelete) {
    checkOpen();
    // A write that deletes nothing may pass null (the photo upload, the tile settings).
    if (toDelete == null) toDelete = Collections.emptyList();
    SQLDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (CatalogObject<?> object : toWrite) {
        ObjectsTable.instance().insertOrReplace(db, object);
      }
      for (CatalogObject<?> object : toDelete) {
        // Deletes run after writes, so an object in both collections ends up deleted.
        ObjectsTable.instance().delete(db, object.getId());
      }
      // Synthetic tables are updated after the objects table, in the same transaction, so a
      // failure there also undoes the object rows.
      for (SyntheticTable table : syntheticTables) {
        table.applyUpdates(db, toWrite, toDelete);
      }
      // The write waits, as a put of the session, for the next sync to send it to the server.
      List<ObjectWrapper> put = new ArrayList<>();
      for (CatalogObject<?> object : toWrite) {
        // Writing two objects and deleting one gives a single request with three wrappers. The
        // third is the deleted object's backing object with deleted set to true.
        put.add(object.getBackingObject());
      }
      for (CatalogObject<?> object : toDelete) {
        put.add(object.getBackingObject().newBuilder().deleted(true).build());
      }
      // When both collections are empty, no request is queued.
      if (!put.isEmpty()) {
        PendingWriteRequestsTable.instance().insert(db, new Request.Builder()
            .put_request(new PutRequest(MetadataTable.instance().selectSessionId(db), put))
            .build());
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // Called only after endTransaction, so listeners see committed rows. They get new lists, not
    // the collections the caller passed in.
    updateDispatcher.updateCogsObjects(new ArrayList<>(toWrite), new ArrayList<>(toDelete));
  }

  /**
   * Depends only on close(); a store stays writable until it is closed.
   */
  @Override public boolean canWrite() {
    return !closed;
  }

  /**
   * Returns the first registered reader that is an instance of type; a subclass reader also
   * matches a base class.
   */
  @Override
  public <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> type) {
    for (SyntheticTableReader reader : syntheticTableReaders) {
      if (type.isInstance(reader)) return type.cast(reader);
    }
    // With no match this throws rather than returning null.
    throw new IllegalArgumentException("No synthetic table reader " + type.getName());
  }

  @Override public long readAppliedServerVersion() {
    return MetadataTable.instance().selectCogsAppliedServerVersion(readable());
  }

  @Override public CatalogFeatureFlags getCatalogFeatureFlags() {
    return MetadataTable.instance().catalogFeatureFlags(readable());
  }

  @Override public CogsMigrationFlags getCogsMigrationFlags() {
    return MetadataTable.instance().migrationFlags(readable());
  }

  @Override public <T extends CatalogConnectV2Object> T findCatalogConnectV2Object(Class<T> type,
      String id) {
    return ConnectV2ObjectsTable.instance().select(readable(), type, id);
  }

  /**
   * Runs one select per id. Missing ids are dropped, and the list follows the order of ids.
   */
  @Override public <T extends CatalogConnectV2Object> List<T> findCatalogConnectV2Objects(
      Class<T> type, Collection<String> ids) {
    List<T> found = new ArrayList<>();
    for (String id : ids) {
      T object = findCatalogConnectV2Object(type, id);
      if (object != null) found.add(object);
    }
    return found;
  }

  @Override
  public <T extends CatalogConnectV2Object> List<T> readAllCatalogConnectV2Objects(Class<T> type) {
    return ConnectV2ObjectsTable.instance().selectAll(readable(), type);
  }

  /**
   * Unlike write, this queues no request for the server and touches no synthetic table; listeners
   * get the objects with an empty deleted list.
   */
  @Override public void writeConnectV2Objects(List<? extends CatalogConnectV2Object> objects) {
    checkOpen();
    SQLDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (CatalogConnectV2Object object : objects) {
        ConnectV2ObjectsTable.instance().insertOrReplace(db, object);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    updateDispatcher.updateConnectV2Objects(new ArrayList<>(objects),
        Collections.<CatalogConnectV2Object>emptyList());
  }

  /**
   * A second call does nothing. After the first, every method that calls checkOpen or readable()
   * throws IllegalStateException.
   */
  @Override public void close() {
    if (!closed) {
      closed = true;
      helper.close();
    }
  }

  /**
   * Runs on the writable database without an explicit transaction here.
   */
  @Override public void writeCatalogFeatureFlags(CatalogFeatureFlags flags) {
    checkOpen();
    MetadataTable.instance().updateCatalogFeatureFlags(flags, helper.getWritableDatabase());
  }

  @Override public Long readSessionId() {
    return MetadataTable.instance().selectSessionId(readable());
  }

  @Override public void writeSessionId(long sessionId) {
    checkOpen();
    MetadataTable.instance().updateSessionId(sessionId, helper.getWritableDatabase());
  }

  @Override public java.util.Date readLastSyncTimestamp() {
    return MetadataTable.instance().selectSyncTimestamp(readable());
  }

  @Override public boolean readVersionSyncIncomplete() {
    return MetadataTable.instance().selectSyncIncomplete(readable());
  }

  @Override public boolean requiresSyntheticTableRebuild() {
    return MetadataTable.instance().selectShouldRebuildSyntheticTables(readable());
  }

  /** Runs every stored object, type by type, through each synthetic table. */
  @Override public void buildSyntheticTablesFromLocal(ProgressNotifier progressNotifier) {
    checkOpen();
    SQLDatabase db = helper.getWritableDatabase();
    CatalogObjectType[] types = CatalogObjectType.values();
    db.beginTransaction();
    try {
      for (int i = 0; i < types.length; i++) {
        List<CatalogObject<?>> objects = ObjectsTable.instance().selectByType(db, types[i]);
        for (SyntheticTable table : syntheticTables) {
          table.applyUpdates(db, objects, Collections.<CatalogObject<?>>emptyList());
        }
        // Integer percentage of types done: with 20 types the first call reports 5 and the last
        // reports 100. Values round down in between.
        progressNotifier.onNext((i + 1) * 100 / types.length);
      }
      // Clearing the flag inside the transaction means a failure part way through leaves the
      // rebuild requested.
      MetadataTable.instance().writeShouldRebuildSyntheticTables(false, db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override public List<PendingRequest> readPendingWriteRequests() {
    return PendingWriteRequestsTable.instance().selectAll(readable());
  }

  /**
   * Removes one queued request by its row id, after a send, within whatever transaction the table
   * itself uses.
   */
  @Override public void deletePendingWriteRequest(long id) {
    checkOpen();
    PendingWriteRequestsTable.instance().delete(helper.getWritableDatabase(), id);
  }

  @Override public List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType>
      readAllSyncedConnectV2ObjectTypes() {
    return SyncedObjectTypesTable.instance().selectAll(readable());
  }

  @Override public boolean beginVersionSync(long version,
      List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType>
          objectTypesForAddition,
      List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType>
          objectTypesForRemoval) {
    checkOpen();
    SQLDatabase db = helper.getWritableDatabase();
    MetadataTable metadata = MetadataTable.instance();
    boolean typesChange = !objectTypesForAddition.isEmpty() || !objectTypesForRemoval.isEmpty();
    // Skips the sync only when the version is not newer, the last sync finished and no types
    // change. With 10 applied and no type changes, version 10 returns false and version 11 returns
    // true.
    if (version <= metadata.selectCogsAppliedServerVersion(db)
        && !metadata.selectSyncIncomplete(db) && !typesChange) {
      return false;
    }
    db.beginTransaction();
    try {
      for (com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType type
          : objectTypesForRemoval) {
        // Removed types are deleted from the synced list right away, in the same transaction that
        // marks the sync incomplete.
        SyncedObjectTypesTable.instance().delete(db, type);
      }
      // The incomplete flag stays set until a successful endVersionSync, so a failed sync is
      // retried even at the same version.
      metadata.updateSyncIncomplete(true, db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // Added types are only held in memory here and are written by endVersionSync when the sync
    // succeeds.
    pendingObjectTypes = new ArrayList<>(objectTypesForAddition);
    return true;
  }

  /**
   * Applies one server batch with the same order as write: objects, then synthetic tables, then
   * Connect v2 rows. Unlike write, it queues nothing for the server. Listeners hear only after the
   * transaction ends.
   */
  @Override public void applyVersionBatch(List<CatalogObject<?>> cogsDeleted,
      List<CatalogObject<?>> cogsUpdated, List<CatalogConnectV2Object> connectV2Deleted,
      List<CatalogConnectV2Object> connectV2Updated, boolean isFirstBatch) {
    checkOpen();
    SQLDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (CatalogObject<?> object : cogsUpdated) {
        ObjectsTable.instance().insertOrReplace(db, object);
      }
      for (CatalogObject<?> object : cogsDeleted) {
        ObjectsTable.instance().delete(db, object.getId());
      }
      for (SyntheticTable table : syntheticTables) {
        table.applyUpdates(db, cogsUpdated, cogsDeleted);
      }
      for (CatalogConnectV2Object object : connectV2Updated) {
        ConnectV2ObjectsTable.instance().insertOrReplace(db, object);
      }
      for (CatalogConnectV2Object object : connectV2Deleted) {
        ConnectV2ObjectsTable.instance().delete(db, object.getId());
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    updateDispatcher.updateCogsObjects(cogsUpdated, cogsDeleted);
    updateDispatcher.updateConnectV2Objects(connectV2Updated, connectV2Deleted);
  }

  @Override public void endVersionSync(long version, boolean success) {
    checkOpen();
    // On failure nothing is written. The incomplete flag stays true and the pending types stay in
    // memory until the next beginVersionSync replaces them.
    if (!success) return;
    SQLDatabase db = helper.getWritableDatabase();
    MetadataTable metadata = MetadataTable.instance();
    db.beginTransaction();
    try {
      // The held types, the applied version, the cleared incomplete flag and the sync time are all
      // committed together.
      for (com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType type
          : pendingObjectTypes) {
        SyncedObjectTypesTable.instance().insert(db, type);
      }
      metadata.updateCogsAppliedServerVersion(version, db);
      metadata.updateSyncIncomplete(false, db);
      metadata.updateSyncTimestamp(new java.util.Date(), db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // Cleared only after the commit, so a throw above keeps the pending types.
    pendingObjectTypes = new ArrayList<>();
    // Listeners are told that the sync finished only after its metadata is stored.
    updateDispatcher.dispatchSyncUpdates();
  }

  /**
   * Selects objects of the class's stored type that reference referenceId. A null id gives an
   * empty mutable list, so callers can still sort it.
   */
  private <T extends CatalogObject<?>> List<T> findBelonging(Class<T> type, String referenceId) {
    if (referenceId == null) return new ArrayList<>();
    return cast(type, ObjectsTable.instance().selectByTypeAndReference(readable(),
        CatalogObjectType.Adapter.typeFromClass(type), referenceId));
  }

  /**
   * Builds a new list of the same size; an element that is not a T throws ClassCastException.
   */
  private static <T extends CatalogObject<?>> List<T> cast(Class<T> type,
      List<CatalogObject<?>> objects) {
    List<T> typed = new ArrayList<>(objects.size());
    for (CatalogObject<?> object : objects) typed.add(type.cast(object));
    return typed;
  }
}
