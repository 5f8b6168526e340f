package com.squareup.catalog;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.cogs.Cogs;
import com.squareup.protos.items.merchant.BatchRequest;
import com.squareup.protos.items.merchant.BatchResponse;
import com.squareup.protos.items.merchant.CatalogObject;
import com.squareup.protos.items.merchant.CatalogObjectType;
import com.squareup.protos.items.merchant.DeleteRequest;
import com.squareup.protos.items.merchant.InvalidCatalogObject;
import com.squareup.protos.items.merchant.PutRequest;
import com.squareup.protos.items.merchant.PutResponse;
import com.squareup.protos.items.merchant.Request;
import com.squareup.protos.items.merchant.Response;
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.server.catalog.CatalogService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.util.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Helps orchestrate v3 save requests.
 */
public class CatalogServiceEndpoint implements Scoped {
  /**
   * Prepended to a client-local id to mark a token the server has not assigned yet. A local id
   * "v1" becomes "#v1", and stripping the one-character prefix gives "v1" back.
   */
  private static final String TEMPORARY_TOKEN_PREFIX = "#";

  /**
   * Shared by every save. A PublishRelay delivers only results emitted after subscription, so each
   * listener is attached before any work starts.
   */
  private final PublishRelay<SaveCatalogObjectsViaV3ApiResult> saveStateRelay =
      PublishRelay.create();
  /**
   * Non-empty while a catalog-service call started by a save is pending. Both notify methods and
   * scope exit clear it.
   */
  private final CompositeDisposable saveDisposables = new CompositeDisposable();

  private final CatalogService catalogService;
  private final Analytics analytics;
  private final String currentUnitToken;
  private final AccountStatusSettings settings;
  /**
   * Filled once at construction. Insertion order is kept, so the unit list built for new
   * variations follows the order of settings.getMerchantUnits().
   */
  private final Set<String> activeUnits;

  public CatalogServiceEndpoint(AccountStatusSettings settings, CatalogService catalogService,
      Analytics analytics) {
    this.catalogService = catalogService;
    this.analytics = analytics;
    this.currentUnitToken = settings.getMerchantLocationSettings().getToken();
    this.settings = settings;
    this.activeUnits = new LinkedHashSet<>();

    // A null unit list leaves activeUnits empty, and inactive units are never added.
    List<MerchantUnit> allUnits = settings.getMerchantUnits();
    if (allUnits != null) {
      for (MerchantUnit mu : allUnits) {
        if (mu.active) {
          activeUnits.add(mu.token);
        }
      }
    }
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  /**
   * Disposes any pending service call, so no further result is emitted after the scope ends.
   */
  @Override public void onExitScope() {
    saveDisposables.clear();
  }

  /**
   * Same flow as updateItemOptionsOnItemAndSaveVariations with no item, so only variations are
   * fetched and written.
   */
  public Disposable saveItemVariations(EditItemVariationsState modifiedVariations,
      boolean global,
      Consumer<SaveCatalogObjectsViaV3ApiResult> saveResultListener,
      Cogs cogs,
      String itemToken,
      String itemCogsId,
      boolean hasItemEverUsedItemOptions) {
    return updateItemOptionsOnItemAndSaveVariations(null,
        modifiedVariations,
        global,
        saveResultListener,
        cogs,
        itemToken,
        itemCogsId,
        hasItemEverUsedItemOptions
    );
  }

  /**
   * Runs a cogs sync, picks the units that new variations apply to, fetches the server copies,
   * saves via v3, then syncs cogs again. The returned Disposable only detaches the listener and
   * does not stop the save.
   */
  public Disposable updateItemOptionsOnItemAndSaveVariations(CatalogItem item,
      EditItemVariationsState modifiedVariations,
      boolean global,
      Consumer<SaveCatalogObjectsViaV3ApiResult> saveResultListener,
      Cogs cogs,
      String itemToken,
      String itemCogsId,
      boolean hasItemEverUsedItemOptions) {
    // Only one save at a time. A second call while a service call is pending is rejected rather
    // than queued.
    if (saveDisposables.size() > 0) {
      throw new IllegalStateException("V3 save is already in progress.");
    }

    // Subscribed before any work begins, so no result can be emitted before the listener is
    // attached.
    Disposable result = saveStateRelay.subscribe(saveResultListener);

    cogs.sync(cogsSaveResult -> {
      cogsSaveResult.get();
      if (cogsSaveResult.error != null) {
        notifySaveFailure();
        return;
      }

      // To determine which unit tokens the save should apply to:
      // If item options aren't in use, save only at the current location.
      // If there are newly created variations, save them at the active locations where their
      // parent item is enabled.
      boolean applyOptionToAllUnits = global || hasItemEverUsedItemOptions;
      // The parent item is fetched only when new variations may span several units. Edits and
      // deletes never use the unit list, so the current unit is enough otherwise.
      if (!modifiedVariations.created.isEmpty() && applyOptionToAllUnits) {
        saveDisposables.add(catalogService.get(
            CatalogUtils.createGetItemRequest(
                Collections.singletonList(itemCogsId),
                currentUnitToken))
            .successOrFailure()
            .subscribe(getResponseResult -> getResponseResult.handle(getResponse -> {
              List<CatalogObject> itemObjects = getResponse.catalog_object;
              if (itemObjects.size() < 1) {
                // The parent item was not returned by the server.
                notifySaveFailure();
              } else {
                CatalogObject itemObject = itemObjects.get(0);
                List<String> unitsWithAccessToObject = new ArrayList<>();
                // Only active units where the parent item is enabled receive the new variations.
                // With no such unit the list is empty.
                for (String unitToken : activeUnits) {
                  if (CatalogUtils.isObjectEnabledAtLocation(itemObject, unitToken)) {
                    unitsWithAccessToObject.add(unitToken);
                  }
                }
                retrieveV3ItemAndItemVariationsThenSave(
                    item,
                    modifiedVariations,
                    global,
                    cogs,
                    itemToken,
                    unitsWithAccessToObject,
                    hasItemEverUsedItemOptions);
              }
            }, getResponseFailure -> {
              // The GET request has failed (for networking, authentication, or server reasons).
              notifySaveFailure();
            })));
      }
      else {
        retrieveV3ItemAndItemVariationsThenSave(
            item,
            modifiedVariations,
            global,
            cogs,
            itemToken,
            Collections.singletonList(currentUnitToken),
            hasItemEverUsedItemOptions);
      }
    }, true);

    return result;
  }

  /**
   * Creates an item and its variations in one put, enabled only at the current unit. Unlike the
   * edit flow, success is reported straight from the put response, with no cogs sync.
   */
  public Disposable createItemAndVariationsViaV3Endpoint(CatalogItem newItem,
      List<CatalogItemVariation> newVariations,
      Consumer<SaveCatalogObjectsViaV3ApiResult> saveResultListener) {
    if (saveDisposables.size() > 0) {
      throw new IllegalStateException("V3 save is already in progress.");
    }

    Disposable result = saveStateRelay.subscribe(saveResultListener);

    // Save via v3.
    BatchRequest batchRequest = buildCreateItemAndVariationsRequest(newItem, newVariations);
    saveDisposables.add(catalogService.sync(batchRequest)
        .successOrFailure()
        .subscribe(syncResult -> syncResult.handle(batchResponse -> {
          // Did we encounter any errors saving?
          if (checkBatchResponseForErrors(batchRequest, batchResponse)) {
            notifySaveFailure();
          }
          else {
            // The item id is included, so the success map carries server references for the new
            // item as well as each new variation.
            Set<String> clientTemporaryTokens = new HashSet<>();
            clientTemporaryTokens.add(newItem.getId());
            for (CatalogItemVariation variation : newVariations) {
              clientTemporaryTokens.add(variation.getId());
            }
            notifySaveSuccess(mapCreatedCatalogObjectClientIdsToMerchantCatalogReferences(
                batchRequest,
                batchResponse,
                clientTemporaryTokens));
          }
        },
        syncFailure -> {
          notifySaveFailure();
        })));
    return result;
  }

  private void retrieveV3ItemAndItemVariationsThenSave(CatalogItem item,
      EditItemVariationsState modifiedVariations,
      boolean global,
      Cogs cogs,
      String itemToken,
      List<String> appliedUnitTokens,
      boolean hasItemEverUsedItemOptions) {
    // Edited and deleted variations, plus the item if given, are fetched so that updates are
    // applied on top of the server's current version.
    List<String> idsOfV3ObjectsToFetch = modifiedVariations.getEditedAndDeletedIds();
    if (item != null) {
      idsOfV3ObjectsToFetch.add(item.getId());
    }
    // With nothing to fetch, the edited and deleted lists are empty and item is null, so
    // buildSaveRequest never reads the null attribute map.
    if (idsOfV3ObjectsToFetch.size() == 0) {
      doSaveThenCogsSync(item, modifiedVariations, null, Collections.emptySet(),
          global, cogs, itemToken, appliedUnitTokens, hasItemEverUsedItemOptions);
      return;
    }
    // Fetch variations being edited/deleted first.
    saveDisposables.add(
        catalogService.get(
            CatalogUtils.createGetItemRequest(idsOfV3ObjectsToFetch, currentUnitToken))
            .successOrFailure()
            .subscribe(getResponseResult -> getResponseResult.handle(getResponse -> {
              // Build v3 representations for each fetched object, keyed by cogs id.
              Map<String, CatalogObjectBuilder> attributesByCogsId = new LinkedHashMap<>();
              // Keyed by cogs_id so that lookups use the same local ids the request is built from.
              for (CatalogObject catalogObject : getResponse.catalog_object) {
                attributesByCogsId.put(catalogObject.cogs_id,
                    new CatalogObjectBuilder(catalogObject));
              }
              // figure out which items failed to return
              Set<String> deletedOnServerIds = new LinkedHashSet<>();
              // A requested id the server did not return is treated as already deleted and is left
              // out of the save.
              for (String localId : idsOfV3ObjectsToFetch) {
                if (attributesByCogsId.get(localId) == null) {
                  deletedOnServerIds.add(localId);
                }
              }
              doSaveThenCogsSync(item, modifiedVariations, attributesByCogsId,
                  deletedOnServerIds, global, cogs, itemToken, appliedUnitTokens,
                  hasItemEverUsedItemOptions);
            }, getResponseFailure -> {
              // The GET request has failed (for networking, authentication, or server reasons).
              notifySaveFailure();
            })));
  }

  /**
   * This method does two things.
   * 1. Save changes to a catalog item and its variations via the v3 API.
   * 2. Incrementally sync the entire local database with Catalog Service.
   * <p>
   * When step 1 completes successfully, all created variations will have assigned tokens from
   * the server. When step 2 completes successfully, these tokens will be persisted in the local
   * (cogs) database and returned to the caller.
   */
  private void doSaveThenCogsSync(CatalogItem item,
      EditItemVariationsState modifiedVariations,
      Map<String, CatalogObjectBuilder> attributesByCogsId,
      Set<String> deletedOnServerIds,
      boolean global,
      Cogs cogs,
      String itemToken,
      List<String> appliedUnitTokens,
      boolean hasItemEverUsedItemOptions) {
    // Save via v3.
    BatchRequest batchRequest =
        buildSaveRequest(item, modifiedVariations, attributesByCogsId, deletedOnServerIds,
            global, itemToken, appliedUnitTokens, hasItemEverUsedItemOptions);

    // An empty batch skips the service call but still syncs cogs, so the listener receives a
    // success with an empty map.
    if (batchRequest.request.isEmpty()) {
      // no work to do
      syncCogsWithCatalogService(cogs, Collections.emptyMap());
      return;
    }

    // Save to the catalog service.
    saveDisposables.add(catalogService.sync(batchRequest)
        .successOrFailure()
        .subscribe(syncResult -> syncResult.handle(batchResponse -> {
          // Did we encounter any errors saving?
          if (checkBatchResponseForErrors(batchRequest, batchResponse)) {
            notifySaveFailure();
          }
          else {
            // Only created variations carry temporary tokens to map back. Edited objects keep
            // their existing server tokens.
            Set<String> clientTemporaryTokens = new HashSet<>();
            for (CatalogItemVariation variation : modifiedVariations.created) {
              clientTemporaryTokens.add(variation.getId());
            }
            Map<String, MerchantCatalogObjectReference> createdVariationMerchantCatalogReferences =
                mapCreatedCatalogObjectClientIdsToMerchantCatalogReferences(
                    batchRequest,
                    batchResponse,
                    clientTemporaryTokens);
            // The listener hears of success only after the local sync, so the returned references
            // are already present locally.
            syncCogsWithCatalogService(cogs, createdVariationMerchantCatalogReferences);
          }
        },
        syncFailure -> {
          notifySaveFailure();
        })));
  }

  /**
   * When a new object is persisted via the V3 api, Catalog Service tells us which auto-generated
   * v3 token is associated with the new object the client had locally. We use this to build a
   * mapping from local object ids to server-generated references, which is handed to the caller.
   */
  private Map<String, MerchantCatalogObjectReference>
  mapCreatedCatalogObjectClientIdsToMerchantCatalogReferences(
      BatchRequest batchRequest,
      BatchResponse batchResponse,
      Set<String> createdCatalogObjectClientIds) {
    if (createdCatalogObjectClientIds.isEmpty()) {
      return Collections.emptyMap();
    }

    Map<String, MerchantCatalogObjectReference> assignedServerTokens = new LinkedHashMap<>();
    // Response i answers request i; checkBatchResponseForErrors has already thrown if the counts
    // differ. Delete responses and unsuccessful puts are skipped.
    for (int i = 0; i < batchResponse.response.size(); ++i) {
      Response response = batchResponse.response.get(i);
      if (response.put_response != null
          && response.put_response.status == PutResponse.Status.SUCCESS) {
        // The response lists the put objects in request order, carrying the server-assigned
        // tokens; the request still carries the client-generated temporary tokens.
        PutRequest putRequest =
            Preconditions.nonNull(batchRequest.request.get(i).put_request, "put request");
        // Objects are paired by position j within one put. The request side holds "#"-prefixed
        // tokens, and the response side holds the server tokens.
        for (int j = 0; j < putRequest.catalog_object.size(); ++j) {
          CatalogObject requestCatalogObject = putRequest.catalog_object.get(j);
          CatalogObject responseCatalogObject =
              response.put_response.catalog_object.get(j);
          if (tokenLooksLikeATemporaryToken(requestCatalogObject.token)) {
            String clientRequestToken = clientIdFromTemporaryToken(requestCatalogObject.token);
            // Only ids in the given set are mapped; any other temporary token is ignored.
            if (createdCatalogObjectClientIds.contains(clientRequestToken)) {
              assignedServerTokens.put(clientRequestToken,
                  new MerchantCatalogObjectReference.Builder()
                      .catalog_object_token(responseCatalogObject.token)
                      .version(response.put_response.modification_timestamp)
                      .build());
            }
          }
        }
      }
    }

    return assignedServerTokens;
  }

  /**
   * Syncs the local (cogs) database with Catalog Service, then notifies the save result.
   */
  private void syncCogsWithCatalogService(Cogs cogs,
      Map<String, MerchantCatalogObjectReference> createdVariationMerchantCatalogReferencesByClientIds) {
    cogs.sync(cogsSaveResult -> {
      cogsSaveResult.get();
      if (cogsSaveResult.error != null) {
        // The v3 save succeeded, but the local sync failed; log it and report failure.
        analytics.logError(RegisterErrorName.ITEMS_APPLET_SYNC_FAILED_AFTER_V3_PUT);
        notifySaveFailure();
      }
      else {
        notifySaveSuccess(createdVariationMerchantCatalogReferencesByClientIds);
      }
    }, false);
  }

  /**
   * Were there any errors returned from the server during this save attempt?
   */
  private boolean checkBatchResponseForErrors(BatchRequest batchRequest,
      BatchResponse batchResponse) {
    // Callers pair requests and responses by index, so a count mismatch throws instead of
    // returning.
    if (batchRequest.request.size() != batchResponse.response.size()) {
      throw new IllegalStateException("Mismatched request and response sizes.");
    }
    for (Response response : batchResponse.response) {
      // Only put responses are inspected. An unsuccessful put is an error if any of its invalid
      // objects is one.
      if (response.put_response != null
          && response.put_response.status != PutResponse.Status.SUCCESS) {
        if (response.put_response.invalid_catalog_object == null
            || response.put_response.invalid_catalog_object.isEmpty()) {
          throw new IllegalStateException("Server returned error status without providing invalid "
              + "objects.");
        }
        for (InvalidCatalogObject io : response.put_response.invalid_catalog_object) {
          // A broken object reference of type variation is not treated as an error.
          if (io.catalog_object.type != CatalogObjectType.ITEM_VARIATION
              || io.reason != InvalidCatalogObject.Reason.BROKEN_OBJECT_REFERENCE) {
            return true;
          }
        }
      }
    }
    return false;
  }

  private void notifySaveFailure() {
    saveStateRelay.accept(SaveCatalogObjectsViaV3ApiResult.failure());
    // Clearing after emitting disposes the finished calls and lets the next save pass the
    // in-progress check.
    saveDisposables.clear();
  }

  private void notifySaveSuccess(Map<String, MerchantCatalogObjectReference>
      createdCatalogObjectMerchantCatalogReferencesByClientIds) {
    saveStateRelay.accept(
        SaveCatalogObjectsViaV3ApiResult.success(createdCatalogObjectMerchantCatalogReferencesByClientIds));
    saveDisposables.clear();
  }

  /**
   * Builds at most one delete request followed by at most one put request. The put holds edited
   * variations first, then created ones, then the item.
   */
  BatchRequest buildSaveRequest(CatalogItem item,
      EditItemVariationsState modifiedVariations,
      Map<String, CatalogObjectBuilder> attributesByCogsId,
      Set<String> deletedOnServerIds,
      boolean global,
      String itemToken,
      List<String> appliedUnitTokens,
      boolean hasItemEverUsedItemOptions) {
    List<Request> requests = new ArrayList<>();
    List<CatalogObject> objectsToWrite = new ArrayList<>();
    for (CatalogItemVariation variation : modifiedVariations.edited) {
      // Skip variations that were deleted on the server.
      if (deletedOnServerIds.contains(variation.getId())) {
        continue;
      }
      // Outside global mode, the update is scoped to the current unit.
      CatalogObjectConverter<ItemVariation> variationConverter = modifiedVariations.converter;
      ItemVariation v3Variation = variation.object();
      CatalogObjectBuilder serverVersionBuilder = attributesByCogsId.get(variation.getId());
      CatalogObject v3Object = variationConverter.updateCatalogObject(v3Variation,
          serverVersionBuilder,
          global ? null : currentUnitToken);
      // add object to updates list
      objectsToWrite.add(v3Object);
    }
    // Same rule as the unit selection in updateItemOptionsOnItemAndSaveVariations.
    // appliedUnitTokens can hold units other than the current one only when this is true.
    boolean applyOptionToAllUnits = global || hasItemEverUsedItemOptions;
    for (CatalogItemVariation variation : modifiedVariations.created) {
      // New variations are enabled at the applied units when item options are in use,
      // otherwise at the current location only.
      String token = temporaryTokenForObject(variation);
      List<String> unitTokens = applyOptionToAllUnits
          ? appliedUnitTokens
          : Collections.singletonList(currentUnitToken);
      CatalogObject v3Object =
          modifiedVariations.converter.createCatalogObject(variation.object(), token,
              unitTokens, itemToken);
      objectsToWrite.add(v3Object);
    }

    // Without item options and outside global mode, a deletion only disables the variation at the
    // current unit. Otherwise the variation is deleted on the server outright.
    if (!applyOptionToAllUnits) {
      // Deleted variations are only disabled at the current unit.
      for (String deletedId : modifiedVariations.deletedIds) {
        if (deletedOnServerIds.contains(deletedId)) {
          continue;
        }
        // The builder is present because ids missing from the GET were put in deletedOnServerIds
        // and skipped above.
        CatalogObject v3Object = CatalogUtils.disableCatalogObject(
            attributesByCogsId.get(deletedId),
            currentUnitToken);
        objectsToWrite.add(v3Object);
      }
    }
    else {
      if (!modifiedVariations.deletedIds.isEmpty()) {
        DeleteRequest deleteRequest = createDeleteRequest(modifiedVariations.deletedIds,
            attributesByCogsId, deletedOnServerIds);
        // null means every deleted variation was already gone on the server, so no delete request
        // is sent.
        if (deleteRequest != null) {
          requests.add(
              new Request.Builder()
                  .delete_request(deleteRequest)
                  .build());
        }
      }
    }

    // update modified item. This applies to all units in global mode,
    // otherwise just force set availabilities to be unit specific.
    if (item != null) {
      if (!deletedOnServerIds.contains(item.getId())) {
        ItemConverter converter = new ItemConverter();
        // The item id was in the fetch list, so its server copy is in attributesByCogsId unless it
        // was skipped above.
        CatalogObject v3Object = converter.updateCatalogObject(item.object(),
            attributesByCogsId.get(item.getId()),
            global ? null : currentUnitToken);
        objectsToWrite.add(v3Object);
      }
    }

    // No put is added when there is nothing to write, so the batch may be empty or hold only a
    // delete.
    if (!objectsToWrite.isEmpty()) {
      requests.add(
          new Request.Builder()
              .put_request(
                  new PutRequest.Builder()
                      .idempotency_key(UUID.randomUUID().toString())
                      .catalog_object(objectsToWrite)
                      .build())
              .build());
    }

    return new BatchRequest.Builder().request(requests).build();
  }

  /**
   * Returns null rather than an empty request when every id was already deleted on the server.
   */
  private DeleteRequest createDeleteRequest(List<String> deletedIds,
      Map<String, CatalogObjectBuilder> attributesByCogsId,
      Set<String> deletedOnServerIds) {
    List<String> tokensToDelete = new ArrayList<>();
    for (String id : deletedIds) {
      if (deletedOnServerIds.contains(id)) {
        continue;
      }
      // Every id not in deletedOnServerIds was returned by the GET, so its builder is present.
      CatalogObject object = attributesByCogsId.get(id).build();
      tokensToDelete.add(object.token);
    }
    if (tokensToDelete.isEmpty()) {
      return null;
    }

    return new DeleteRequest.Builder().catalog_object_token(tokensToDelete).build();
  }

  /**
   * The item and every variation are enabled only at the current unit. Variations refer to the
   * item by its temporary token so the server can link them within one put.
   */
  BatchRequest buildCreateItemAndVariationsRequest(CatalogItem item,
      List<CatalogItemVariation> variations) {
    List<Request> requests = new ArrayList<>();
    List<CatalogObject> objectsToWrite = new ArrayList<>();
    String itemToken = temporaryTokenForObject(item);

    ItemConverter itemConverter = new ItemConverter();
    ItemVariationConverter variationConverter = new ItemVariationConverter();

    objectsToWrite.add(
        itemConverter.createCatalogObject(item.object(),
            itemToken,
            Collections.singletonList(currentUnitToken),
            null)
    );

    for (CatalogItemVariation variation : variations) {
      String token = temporaryTokenForObject(variation);
      CatalogObject v3Object =
          variationConverter.createCatalogObject(variation.object(), token,
              Collections.singletonList(currentUnitToken), itemToken);
      objectsToWrite.add(v3Object);
    }

    if (!objectsToWrite.isEmpty()) {
      requests.add(
          new Request.Builder()
              .put_request(
                  new PutRequest.Builder()
                      .idempotency_key(UUID.randomUUID().toString())
                      .catalog_object(objectsToWrite)
                      .build())
              .build());
    }

    return new BatchRequest.Builder().request(requests).build();
  }

  /**
   * Returns a placeholder token to be assigned to a newly-created catalog object before its actual
   * token is assigned by the server.
   */
  private String temporaryTokenForObject(
      com.squareup.shared.catalog.models.CatalogObject clientCatalogObject) {
    return TEMPORARY_TOKEN_PREFIX + clientCatalogObject.getId();
  }


  /**
   * null never counts as a temporary token.
   */
  private boolean tokenLooksLikeATemporaryToken(String catalogObjectToken) {
    return catalogObjectToken != null && catalogObjectToken.length() >= 1
        && catalogObjectToken.startsWith(TEMPORARY_TOKEN_PREFIX);
  }

  /*
  A temporary token is formed by appending a client-local object id with a constant
  prefix. Here, we set about reversing this operation, to extract the ids we've previously
  supplied.
   */
  private String clientIdFromTemporaryToken(String temporaryToken) {
    return temporaryToken.substring(TEMPORARY_TOKEN_PREFIX.length());
  }
}
