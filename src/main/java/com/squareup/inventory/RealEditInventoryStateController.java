/*
 * Keeps the inventory edits for the item on the edit screen: stock counts and default unit costs
 * fetched from the server, plus pending stock assignments and availability states, all keyed by
 * variation id. Each mutator changes the single RealEditInventoryState in place and then passes
 * that same object to a BehaviorRelay, so subscribers always see the latest state.
 * loadInventoryStockCountsData moves the load status from NOT_REQUESTED through LOADING to SUCCESS
 * or ERROR, mapping merchant catalog tokens in the response back to variation ids. Pending edits
 * are later turned into one BatchAdjustVariationInventoryRequest and sent through
 * InventoryService. The state is parcelled into the Mortar bundle and is restored only while no
 * load has been requested.
 */
package com.squareup.inventory;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.BatchAdjustVariationInventoryResponse;
import com.squareup.protos.client.GetVariationInventoryRequest;
import com.squareup.protos.client.GetVariationInventoryResponse;
import com.squareup.protos.client.InventoryAdjustment;
import com.squareup.protos.client.InventoryAdjustmentReason;
import com.squareup.protos.client.InventoryAvailability;
import com.squareup.protos.client.InventoryCount;
import com.squareup.protos.client.State;
import com.squareup.protos.client.VariationDefaultCost;
import com.squareup.protos.common.Money;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.inventory.InventoryService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Numbers;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Controller that manages the inventory data needed/displayed on the edit item screen.
 */
public class RealEditInventoryStateController implements EditInventoryStateController {
  /**
   * Bundle key under which onSave parcels the state and onLoad reads it back.
   */
  private static final String EDIT_INVENTORY_STATE_KEY = "edit_inventory_state";
  /**
   * Holds the stock-count fetch subscription; onEnterScope disposes it when the Mortar scope
   * exits.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  private final AccountStatusSettings settings;
  /**
   * Each mutator below calls accept with the same mutable state object after changing it, so
   * subscribers receive one instance repeatedly rather than separate snapshots.
   */
  private final BehaviorRelay<EditInventoryState> editInventoryStateRelay;
  private final InventoryService inventoryService;
  /**
   * Not final because onLoad may replace it with the instance restored from the bundle.
   */
  private RealEditInventoryState editInventoryState;
  /**
   * Read once at construction; when true, loading reports DISALLOWED and saving throws.
   */
  private final boolean isInventoryApiDisallowed;

  /**
   * Static nested class representing the state of the current inventory assignments of an
   * item.
   */
  static class RealEditInventoryState implements EditInventoryState, Parcelable {
    /**
     * Server stock counts by variation id. A successful fetch replaces the whole map, and
     * updateInventoryStockCount edits single entries. A key whose value is null counts as having
     * no server count.
     */
    LinkedHashMap<String, BigDecimal> inventoryStockCounts;
    LinkedHashMap<String, Money> inventoryUnitCosts;
    /**
     * Pending assignments that have not been sent yet. Keys may be client ids until
     * updateVariationIdsForInventoryAssignments rekeys them to server ids.
     */
    private LinkedHashMap<String, InventoryAssignment> inventoryAssignments;
    /**
     * Availability states as reported by the server. A non-null local entry for the same variation
     * takes precedence when reading.
     */
    private LinkedHashMap<String, InventoryAvailabilityState> serverAvailabilityStates;

    // local preference for the stock availability states that have not been saved in the backend
    private LinkedHashMap<String, InventoryAvailabilityState> localAvailabilityStates;
    /**
     * Set to true by any assignment or stock count update, and set to false when an existing
     * assignment is removed. A variation that is absent here reads as null, not false.
     */
    private LinkedHashMap<String, Boolean> isInventoryTrackedByVariationIds;
    /**
     * Starts as NOT_REQUESTED, which onLoad checks before restoring saved state.
     */
    private InventoryStockCountsLoadStatus inventoryStockCountsLoadStatus;

    /**
     * Factory method that creates an empty RealEditInventoryState.
     */
    static RealEditInventoryState createEditInventoryState() {
      LinkedHashMap<String, BigDecimal> initialInventoryStockCounts = new LinkedHashMap<>();
      LinkedHashMap<String, Money> initialInventoryUnitCosts = new LinkedHashMap<>();
      LinkedHashMap<String, EditInventoryStateController.InventoryAssignment> initialInventoryAssignmentsByVariationId =
          new LinkedHashMap<>();
      LinkedHashMap<String, InventoryAvailabilityState> serverAvailabilityStates = new LinkedHashMap<>();
      LinkedHashMap<String, InventoryAvailabilityState> localAvailabilityStates = new LinkedHashMap<>();
      LinkedHashMap<String, Boolean> initialIsInventoryTracked = new LinkedHashMap<>();
      // NOT_REQUESTED marks that no fetch has started, which lets onLoad replace this state with
      // saved state.
      InventoryStockCountsLoadStatus initialFetchStatus =
          InventoryStockCountsLoadStatus.NOT_REQUESTED;
      return new RealEditInventoryState(initialInventoryStockCounts, initialInventoryUnitCosts,
          initialInventoryAssignmentsByVariationId, serverAvailabilityStates, localAvailabilityStates, initialIsInventoryTracked,
          initialFetchStatus);
    }

    // private constructor
    private RealEditInventoryState(LinkedHashMap<String, BigDecimal> inventoryStockCounts,
        LinkedHashMap<String, Money> inventoryUnitCosts,
        LinkedHashMap<String, EditInventoryStateController.InventoryAssignment> inventoryAssignments,
        LinkedHashMap<String, InventoryAvailabilityState> serverAvailabilityStates,
        LinkedHashMap<String, InventoryAvailabilityState> localAvailabilityStates,
        LinkedHashMap<String, Boolean> isInventoryTrackedByVariationIds,
        InventoryStockCountsLoadStatus inventoryStockCountsLoadStatus) {
      // The maps are stored as given, not copied, so the factory and the Parcel creator hand
      // ownership of them to this instance.
      this.inventoryStockCounts = inventoryStockCounts;
      this.inventoryUnitCosts = inventoryUnitCosts;
      this.inventoryAssignments = inventoryAssignments;
      this.serverAvailabilityStates = serverAvailabilityStates;
      this.localAvailabilityStates = localAvailabilityStates;
      this.isInventoryTrackedByVariationIds = isInventoryTrackedByVariationIds;
      this.inventoryStockCountsLoadStatus = inventoryStockCountsLoadStatus;
    }

    /**
     * Updates the inventory stock counts, unit costs, and load status based on the data from the
     * InventoryDataFromResponse.
     */
    void updateInventoryStockCountsAndUnitCostsWithDataFromResponse(InventoryDataFromResponse inventoryDataFromResponse) {
      // The status is always recorded, but the maps are replaced only on SUCCESS. On ERROR the
      // previous counts and costs stay, so the null maps carried by an error result are never
      // stored.
      this.inventoryStockCountsLoadStatus = inventoryDataFromResponse.status;
      if (inventoryDataFromResponse.status == InventoryStockCountsLoadStatus.SUCCESS) {
        this.inventoryStockCounts = inventoryDataFromResponse.inventoryStockCounts;
        this.inventoryUnitCosts = inventoryDataFromResponse.inventoryUnitCosts;
      }
    }

    void updateInventoryStockCountsLoadStatus(InventoryStockCountsLoadStatus status) {
      this.inventoryStockCountsLoadStatus = status;
    }

    /**
     * Creates or updates a stock count assignment for the variation corresponding to
     * @variationId and the given parameters.
     */
    void updateInventoryAssignment(
        String variationId, BigDecimal count, Money unitCost) {
      // Allowed combinations: (null, null) removes the assignment, (5, null) and (5, cost) store
      // one, and (null, cost) fails this check.
      Preconditions.checkState(
          count != null || unitCost == null,
          "A unitCost assignment is not allowed when no count is specified");
      if (count == null && unitCost == null) {
        // inventory assignment needs to be removed
        removeInventoryAssignment(variationId);
      } else {
        // Replaces any earlier assignment for the variation and marks it as tracked.
        InventoryAssignment newInventoryAssignment =
            new EditInventoryStateController.InventoryAssignment(count, unitCost);
        updateIsInventoryTracked(variationId, true);
        inventoryAssignments.put(variationId, newInventoryAssignment);
      }
    }

    public void updateServerInventoryAvailabilityStateForVariation(
        String variationId, InventoryAvailabilityState availabilityState) {
      serverAvailabilityStates.put(variationId, availabilityState);
    }

    @Override public void updateLocalInventoryAvailabilityStateForVariation(
        String variationId, InventoryAvailabilityState availabilityState) {
      // This local override counts as pending until removeLocalInventoryAvailabilityState clears
      // it.
      localAvailabilityStates.put(variationId, availabilityState);
    }

    void updateInventoryStockCount(
        String variationId, BigDecimal newCount, Money newUnitCost) {
      // Update stock count should not be called before previously loading inventory info for the
      // variation.
      if (!inventoryStockCounts.containsKey(variationId)) {
        throw new IllegalStateException(
            "The stock count of variation with id: " + variationId + " cannot be updated before "
                + "it gets an existing stock count.");
      }
      updateIsInventoryTracked(variationId, true);
      inventoryStockCounts.put(variationId, newCount);
      // A null unit cost keeps the previously known server cost rather than clearing it.
      if (newUnitCost != null) {
        inventoryUnitCosts.put(variationId, newUnitCost);
      }
      // Sets the status to SUCCESS whatever it was before.
      inventoryStockCountsLoadStatus = InventoryStockCountsLoadStatus.SUCCESS;
    }

    // package private for use by EditInventoryStateController.
    void removeInventoryAssignment(String variationId) {
      // The tracked flag becomes false only when an assignment was actually removed. Removing an
      // unknown id leaves the flag as it was.
      if (inventoryAssignments.remove(variationId) != null) {
        updateIsInventoryTracked(variationId, false);
      }
    }

    // package private for use by EditInventoryStateController.
    void removeLocalInventoryAvailabilityState(String variationId) {
      // After removal, getInventoryAvailabilityStateForVariation falls back to the server state.
      localAvailabilityStates.remove(variationId);
    }

    // package private for use by EditInventoryStateController.
    void updateVariationIdsForInventoryAssignments(
        Map<String, String> variationServerIdsByClientIds) {
      // For {"c1" -> "s9"}, the assignment under c1 is removed and put under s9, replacing any
      // assignment already stored under s9. Client ids without an assignment are skipped.
      for (String clientId : variationServerIdsByClientIds.keySet()) {
        EditInventoryStateController.InventoryAssignment inventoryAssignment =
            inventoryAssignments.remove(clientId);
        if (inventoryAssignment != null) {
          inventoryAssignments.put(variationServerIdsByClientIds.get(clientId), inventoryAssignment);
        }
      }
    }

    private Map<String, EditInventoryStateController.InventoryAssignment> getInventoryAssignments() {
      // A read-only view over the live map, not a copy, so later edits show through it.
      return Collections.unmodifiableMap(inventoryAssignments);
    }

    private Map<String, InventoryAvailabilityState> getLocalInventoryAvailabilityStates() {
      return Collections.unmodifiableMap(localAvailabilityStates);
    }

    @Override public InventoryAvailabilityState getInventoryAvailabilityStateForVariation(String variationId) {
      // The local state wins when it is non-null. Otherwise the server state is returned, or null
      // if neither exists.
      if (localAvailabilityStates.get(variationId) != null) {
        return localAvailabilityStates.get(variationId);
      }
      return serverAvailabilityStates.get(variationId);
    }

    @Override
    public Boolean getIsInventoryTrackedForVariation(String variationId) {
      // Returns null for a variation that has never been assigned or adjusted.
      return isInventoryTrackedByVariationIds.get(variationId);
    }

    @Override
    public BigDecimal getInventoryAssignmentCountForVariation(String variationId) {
      InventoryAssignment inventoryAssignment = inventoryAssignments.get(variationId);
      return inventoryAssignment == null ? null : inventoryAssignment.count;
    }

    @Override
    public Money getInventoryAssignmentUnitCostForVariation(String variationId) {
      InventoryAssignment inventoryAssignment = inventoryAssignments.get(variationId);
      return inventoryAssignment == null ? null : inventoryAssignment.unitCost;
    }

    @Override
    public BigDecimal getCurrentStockCountForVariation(String variationId) {
      BigDecimal stockCount = inventoryStockCounts.get(variationId);
      InventoryAssignment inventoryAssignment = inventoryAssignments.get(variationId);
      BigDecimal assignmentCount = inventoryAssignment == null ? null : inventoryAssignment.count;
      // Return the inventory assignment count only if the inventoryStockCounts cache doesn't have a
      // server side count for this variation.
      return !hasServerStockCountForVariation(variationId) ? assignmentCount : stockCount;
    }

    /**
     * Returns the inventory unit cost for @variationId. If a unit cost assignment doesn't exist,
     * the function returns the server provided unit cost or null.
     */
    @Override
    public Money getCurrentUnitCostForVariation(String variationId) {
      Money serverUnitCost = inventoryUnitCosts.get(variationId);
      InventoryAssignment inventoryAssignment = inventoryAssignments.get(variationId);
      Money assignmentUnitCost = inventoryAssignment == null ? null : inventoryAssignment.unitCost;
      // The precedence is the reverse of the stock count: an assignment cost of 3 beats a server
      // cost of 2, and the server cost is used only when the assignment has no cost.
      return assignmentUnitCost != null ? assignmentUnitCost : serverUnitCost;
    }

    @Override
    public InventoryStockCountsLoadStatus getInventoryStockCountsLoadStatus() {
      return inventoryStockCountsLoadStatus;
    }

    @Override
    public boolean hasServerStockCountForVariation(String variationId) {
      // Checks the value rather than the key, so a null entry reads as no server count.
      return inventoryStockCounts.get(variationId) != null;
    }

    private void updateIsInventoryTracked(String variationId, boolean isInventoryTracked) {
      isInventoryTrackedByVariationIds.put(variationId, isInventoryTracked);
    }

    public void writeToParcel(Parcel parcel, int flags) {
      // The write order must match the read order in CREATOR exactly.
      parcel.writeMap(inventoryStockCounts);
      parcel.writeMap(inventoryUnitCosts);
      parcel.writeMap(inventoryAssignments);
      parcel.writeMap(serverAvailabilityStates);
      parcel.writeMap(localAvailabilityStates);
      parcel.writeMap(isInventoryTrackedByVariationIds);
      // Stored as an ordinal, so reordering the enum constants would change which status a saved
      // bundle restores to.
      parcel.writeInt(inventoryStockCountsLoadStatus.ordinal());
    }

    public int describeContents() {
      // No file descriptors are written.
      return 0;
    }

    public static final Parcelable.Creator<RealEditInventoryState> CREATOR =
        new Parcelable.Creator<RealEditInventoryState>() {
          public RealEditInventoryState createFromParcel(Parcel in) {
            // Each map is read into a fresh LinkedHashMap in the same order writeToParcel wrote
            // it, using the value type's class loader.
            LinkedHashMap<String, BigDecimal> inventoryStockCounts = new LinkedHashMap<>();
            in.readMap(inventoryStockCounts, BigDecimal.class.getClassLoader());
            LinkedHashMap<String, Money> inventoryUnitCosts = new LinkedHashMap<>();
            in.readMap(inventoryUnitCosts, Money.class.getClassLoader());
            LinkedHashMap<String, InventoryAssignment>
                inventoryAssignments = new LinkedHashMap<>();
            in.readMap(inventoryAssignments, InventoryAssignment.class.getClassLoader());
            LinkedHashMap<String, InventoryAvailabilityState> serverAvailabilityStates = new LinkedHashMap<>();
            in.readMap(serverAvailabilityStates, InventoryAvailabilityState.class.getClassLoader());
            LinkedHashMap<String, InventoryAvailabilityState> localAvailabilityStates = new LinkedHashMap<>();
            in.readMap(localAvailabilityStates, InventoryAvailabilityState.class.getClassLoader());
            LinkedHashMap<String, Boolean> inventoryIsInventoryTrackedMap = new LinkedHashMap<>();
            in.readMap(inventoryIsInventoryTrackedMap, Boolean.class.getClassLoader());
            InventoryStockCountsLoadStatus inventoryStockCountsLoadStatus =
                InventoryStockCountsLoadStatus.values()[in.readInt()];
            return new RealEditInventoryState(inventoryStockCounts, inventoryUnitCosts,
                inventoryAssignments, serverAvailabilityStates, localAvailabilityStates, inventoryIsInventoryTrackedMap,
                inventoryStockCountsLoadStatus);
          }

          public RealEditInventoryState[] newArray(int size) {
            return new RealEditInventoryState[size];
          }
        };
  }

  /**
   * Value class used to hold the fields parsed from the GetVariationInventoryResponse.
   */
  static class InventoryDataFromResponse {
    /**
     * Keyed by variation id. Both maps are null when status is ERROR.
     */
    LinkedHashMap<String, BigDecimal> inventoryStockCounts;
    LinkedHashMap<String, Money> inventoryUnitCosts;
    InventoryStockCountsLoadStatus status;

    InventoryDataFromResponse(LinkedHashMap<String, BigDecimal> inventoryStockCounts,
        LinkedHashMap<String, Money> inventoryUnitCosts,
        InventoryStockCountsLoadStatus status) {
      this.inventoryStockCounts = inventoryStockCounts;
      this.inventoryUnitCosts = inventoryUnitCosts;
      this.status = status;
    }
  }

  /**
   * The relay is seeded with the empty NOT_REQUESTED state, so subscribers get a value
   * immediately.
   */
  @Inject public RealEditInventoryStateController(AccountStatusSettings settings, InventoryService inventoryService) {
    this.settings = settings;
    this.inventoryService = inventoryService;
    this.editInventoryState = RealEditInventoryState.createEditInventoryState();
    this.editInventoryStateRelay = BehaviorRelay.createDefault(editInventoryState);
    this.isInventoryApiDisallowed = settings.isInventoryApiDisallowed();
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Disposing on exit stops a fetch that completes after the scope ends from updating the state.
    MortarScopes.disposeOnExit(scope, compositeDisposable);
  }

  @Override public void onExitScope() {
    // Nothing to do here.
  }

  @Override public String getMortarBundleKey() {
    // The class name serves as the key for this presenter's bundle.
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // If loadInventoryStockCountsData already ran, the status is no longer NOT_REQUESTED, and the
    // in-memory state is kept over the saved one.
    if (savedInstanceState != null
        && savedInstanceState.containsKey(EDIT_INVENTORY_STATE_KEY) && editInventoryState.getInventoryStockCountsLoadStatus() == InventoryStockCountsLoadStatus.NOT_REQUESTED) {
      // Use saved state only when no loadInventoryStockCountsData() was requested before onLoad().
      editInventoryState =
          (RealEditInventoryState) savedInstanceState.getParcelable(EDIT_INVENTORY_STATE_KEY);
    }
  }

  @Override public void onSave(Bundle outState) {
    // Guards against a null outState by skipping the save.
    if (outState != null) {
      outState.putParcelable(EDIT_INVENTORY_STATE_KEY, editInventoryState);
    }
  }

  @Override
  public Observable<EditInventoryState> editInventoryState() {
    // Because it is a BehaviorRelay, new subscribers first get the latest state.
    return editInventoryStateRelay;
  }

  @Override
  public void loadInventoryStockCountsData(
      Boolean isNewItem, Map<String, String> variationIdsByMerchantCatalogTokens) {
    // Checks run in this order: disallowed, then invalid arguments, then nothing to load, then the
    // fetch.
    if (isInventoryApiDisallowed) {
      editInventoryState.updateInventoryStockCountsLoadStatus(InventoryStockCountsLoadStatus.DISALLOWED);
      editInventoryStateRelay.accept(editInventoryState);
      return;
    }
    // isNewItem null gives ERROR, and false with a null map gives ERROR. true with a null map
    // passes on to SUCCESS.
    if (isNewItem == null || (!isNewItem && variationIdsByMerchantCatalogTokens == null)) {
      editInventoryState.updateInventoryStockCountsLoadStatus(InventoryStockCountsLoadStatus.ERROR);
      editInventoryStateRelay.accept(editInventoryState);
      return;
    }
    // Reached only when isNewItem is non-null, and the map is non-null unless isNewItem is true.
    if (isNewItem || variationIdsByMerchantCatalogTokens.isEmpty()) {
      // No stock counts need to be loaded for a new item or an item without variations.
      editInventoryState.updateInventoryStockCountsLoadStatus(InventoryStockCountsLoadStatus.SUCCESS);
      editInventoryStateRelay.accept(editInventoryState);
      return;
    }

    // Start loading the inventory stock counts.
    editInventoryState.updateInventoryStockCountsLoadStatus(InventoryStockCountsLoadStatus.LOADING);
    // LOADING is emitted before the request, so subscribers can show progress until the response
    // arrives.
    editInventoryStateRelay.accept(editInventoryState);

    // Requests in-stock counts for every key of the map, which are merchant catalog tokens, at the
    // merchant's location.
    GetVariationInventoryRequest getVariationInventoryRequest =
        new GetVariationInventoryRequest.Builder()
            .variation_token(
                new ArrayList<>(variationIdsByMerchantCatalogTokens.keySet()))
            .unit_token(settings.getMerchantLocationSettings().getToken())
            .state(
                State.IN_STOCK) // Fetch the in-stock inventory counts information.
            .build();

    // The subscription is added to the composite so that exiting the scope cancels it. The result
    // is split into the success and failure callbacks by handle.
    compositeDisposable.add(
        inventoryService
            .get(getVariationInventoryRequest)
            .successOrFailure()
            .subscribe(
                getVariationInventoryResponseSuccessOrFailure -> getVariationInventoryResponseSuccessOrFailure.handle(

                    data -> {
                      // Response tokens are mapped back to variation ids using the same map the
                      // request was built from.
                      InventoryDataFromResponse inventoryDataFromResponse =
                          buildInventoryDataFromResponse(data, variationIdsByMerchantCatalogTokens);
                      editInventoryState.updateInventoryStockCountsAndUnitCostsWithDataFromResponse(
                          inventoryDataFromResponse);
                      editInventoryStateRelay.accept(editInventoryState);
                    },

                    error -> {

                      // The null maps are harmless because the update method stores maps only on
                      // SUCCESS, so previously loaded counts remain.
                      editInventoryState.updateInventoryStockCountsAndUnitCostsWithDataFromResponse(new InventoryDataFromResponse(null, null, InventoryStockCountsLoadStatus.ERROR));
                      editInventoryStateRelay.accept(editInventoryState);

                    })));
  }

  @Override
  public void updateInventoryAfterAdjustment(String variationId, BigDecimal newCount,
      Money newUnitCost) {
    // Throws IllegalStateException if the variation has no key among the fetched stock counts.
    editInventoryState.updateInventoryStockCount(variationId, newCount,
        newUnitCost);
    editInventoryStateRelay.accept(editInventoryState);
  }

  @Override
  public void updateInventoryAssignment(
      String variationId, BigDecimal inventoryAssignmentCount, Money newUnitCost) {
    // Follows the (count, unitCost) rules of the state's updateInventoryAssignment, including
    // removal when both are null.
    editInventoryState.updateInventoryAssignment(variationId, inventoryAssignmentCount,
        newUnitCost);
    editInventoryStateRelay.accept(editInventoryState);
  }

  @Override public void updateLocalInventoryAvailabilityState(
      String variationId, InventoryAvailabilityState availabilityState) {
    editInventoryState.updateLocalInventoryAvailabilityStateForVariation(variationId, availabilityState);
    editInventoryStateRelay.accept(editInventoryState);
  }

  @Override public void updateServerInventoryAvailabilityState(
      String variationId, InventoryAvailabilityState availabilityState) {
    editInventoryState.updateServerInventoryAvailabilityStateForVariation(variationId, availabilityState);
    editInventoryStateRelay.accept(editInventoryState);
  }

  @Override
  public void removeInventoryAssignment(String variationId) {
    editInventoryState.removeInventoryAssignment(variationId);
    editInventoryStateRelay.accept(editInventoryState);
  }

  @Override
  public void removeLocalInventoryAvailabilityState(String variationId) {
    editInventoryState.removeLocalInventoryAvailabilityState(variationId);
    editInventoryStateRelay.accept(editInventoryState);
  }

  @Override
  public void updateCreatedVariationIds(
      Map<String, MerchantCatalogObjectReference> variationMerchantCatalogReferencesByClientIds) {
    // Builds a map from client id to server token. A null reference value would throw
    // NullPointerException here.
    Map<String, String> variationServerIdsByClientIds = new LinkedHashMap<>();
    for (String clientId : variationMerchantCatalogReferencesByClientIds.keySet()) {
      variationServerIdsByClientIds.put(clientId,
          variationMerchantCatalogReferencesByClientIds.get(clientId).catalog_object_token);
    }
    // Rekeys pending assignments to server ids so the batch request builder can find their catalog
    // tokens.
    editInventoryState.updateVariationIdsForInventoryAssignments(
        variationServerIdsByClientIds);
  }

  @Override
  public Single<SuccessOrFailure<BatchAdjustVariationInventoryResponse>>
  saveInventoryAssignmentsAndAvailabilities(BatchAdjustVariationInventoryRequest batchAdjustVariationInventoryRequest) {
    // Throws instead of returning a failure, so callers must not call this when the API is
    // disallowed.
    if (isInventoryApiDisallowed) {
      throw new IllegalStateException("The inventory API is disallowed.");
    }

    // Errors from the call are wrapped into a SuccessOrFailure rather than signalled as a stream
    // error.
    return inventoryService.batchAdjust(batchAdjustVariationInventoryRequest).successOrFailure();
  }

  @Override public boolean hasPendingInventoryAssignmentsOrAvailabilityStates() {
    Map<String, InventoryAssignment> inventoryAssignmentsByVariationId =
        editInventoryState.getInventoryAssignments();
    // An assignment with a null count is not pending. Otherwise any local availability state makes
    // the edits pending.
    for (InventoryAssignment inventoryAssignment : inventoryAssignmentsByVariationId.values()) {
      if (inventoryAssignment.count != null) {
        return true;
      }
    }
    return editInventoryState.getLocalInventoryAvailabilityStates().size() > 0;
  }

  @Override public EditInventoryStateController.InventoryAssignment getCurrentInventoryAssignment(String variationId) {
    // Returns null if the variation has no pending assignment.
    return editInventoryState.getInventoryAssignments().get(variationId);
  }

  @Override public InventoryAvailabilityState getCurrentLocalInventoryAvailabilityState(String variationId) {
    return editInventoryState.getLocalInventoryAvailabilityStates().get(variationId);
  }

  @Override
  public boolean doesVariationHaveStockCount(String variationId) {
    // Uses the combined value, which is the server count or else the assignment count.
    return editInventoryState.getCurrentStockCountForVariation(variationId) != null;
  }

  @Override
  public boolean couldVariationHaveStockCount(String variationId) {
    // Answers true while the counts are unknown (not requested, loading, error or disallowed).
    // After SUCCESS it answers true only if a count exists.
    return editInventoryState.getInventoryStockCountsLoadStatus() != InventoryStockCountsLoadStatus.SUCCESS
        || doesVariationHaveStockCount(variationId);
  }

  @Override
  public BatchAdjustVariationInventoryRequest buildBatchAdjustRequestForInventoryAssignmentsAndAvailabilities(
      Map<String, String> variationMerchantCatalogTokensByIds, long catalogVersion) {
    Map<String, InventoryAssignment> inventoryAssignmentsByVariationId =
        editInventoryState.getInventoryAssignments();
    Map<String, InventoryAvailabilityState> localInventoryAvailabilityStateByVariationId =
        editInventoryState.getLocalInventoryAvailabilityStates();
    // One location token is shared by every adjustment and every availability in the request.
    String locationToken = settings.getMerchantLocationSettings().getToken();

    List<InventoryAdjustment> inventoryAdjustments = new ArrayList<>();
    List<InventoryAvailability> inventoryAvailabilities = new ArrayList<>();
    for (Map.Entry<String, InventoryAssignment> inventoryAssignmentEntry :
        inventoryAssignmentsByVariationId.entrySet()) {
      String variationId = inventoryAssignmentEntry.getKey();
      InventoryAssignment inventoryAssignment = inventoryAssignmentEntry.getValue();
      // Assignments with a null count are skipped. toPlainString writes 1E+1 as "10", not in
      // exponent form. The unit cost may be null.
      if (inventoryAssignment.count != null) {
        String variationMerchantCatalogToken =
            variationMerchantCatalogTokensByIds.get(variationId);
        BigDecimal assignmentCount = inventoryAssignment.count;
        Money unitCost = inventoryAssignment.unitCost;
        InventoryAdjustment inventoryAdjustment = new InventoryAdjustment.Builder()
            .unit_token(locationToken)
            .variation_token(variationMerchantCatalogToken)
            .adjust_quantity_decimal(assignmentCount.toPlainString())
            .reason(InventoryAdjustmentReason.RECEIVED)
            .cost_money(unitCost)
            .catalog_version(catalogVersion)
            .build();
        inventoryAdjustments.add(inventoryAdjustment);
      }
    }

    for (Map.Entry<String, InventoryAvailabilityState> availabilityStatesEntry :
        localInventoryAvailabilityStateByVariationId.entrySet()) {
      String variationId = availabilityStatesEntry.getKey();
      InventoryAvailabilityState inventoryAvailabilityState = availabilityStatesEntry.getValue();
      // Same lookup as for adjustments, here for each local availability override.
      String variationMerchantCatalogToken =
          variationMerchantCatalogTokensByIds.get(variationId);
      InventoryAvailability inventoryAvailability = new InventoryAvailability.Builder()
          .unit_token(locationToken)
          .variation_token(variationMerchantCatalogToken)
          .catalog_version(catalogVersion)
          .availability_state(inventoryAvailabilityState.toAvailabilityStateEnum())
          .sold_out_valid_until(EditInventoryUtilsKt.availabilityStateToSoldOutValidUntil(inventoryAvailabilityState))
          .build();
      inventoryAvailabilities.add(inventoryAvailability);
    }

    // Each build gets a fresh random UUID as its idempotency token. Resending the same built
    // request reuses that token, but building again does not.
    return new BatchAdjustVariationInventoryRequest
        .Builder()
        .idempotency_token(UUID.randomUUID().toString())
        .adjustments(inventoryAdjustments)
        .availabilities(inventoryAvailabilities)
        .build();
  }

  /**
   * Builds and returns an InventoryDataFromResponse parsed from the response.
   */
  InventoryDataFromResponse buildInventoryDataFromResponse(GetVariationInventoryResponse response,
      Map<String, String> variationIdsByMerchantCatalogTokens) {
    LinkedHashMap<String, BigDecimal> inventoryStockCounts = new LinkedHashMap<>();
    LinkedHashMap<String, Money> inventoryUnitCosts = new LinkedHashMap<>();
    // Variations without a count in the response get no key, so their assignment count is used
    // instead. A token that is repeated keeps its last value, and a token not in the map gives a
    // null key.
    for (InventoryCount inventoryCount : response.current_counts) {
      inventoryStockCounts.put(variationIdsByMerchantCatalogTokens.get(inventoryCount.variation_token),
          Numbers.parseDecimal(inventoryCount.current_quantity_decimal));
    }
    for (VariationDefaultCost variationDefaultCost : response.default_costs) {
      inventoryUnitCosts.put(variationIdsByMerchantCatalogTokens.get(variationDefaultCost.variation_token),
          variationDefaultCost.default_cost_money);
    }
    // Always reports SUCCESS. Failures come through the error callback instead.
    return new InventoryDataFromResponse(inventoryStockCounts, inventoryUnitCosts,
        InventoryStockCountsLoadStatus.SUCCESS);
  }
}
