/*
 * Declares the contract for tracking per-variation inventory assignments (a count with a unit
 * cost) and availability states, kept both locally and from the server, and for pushing them to
 * the server. The request returned by
 * buildBatchAdjustRequestForInventoryAssignmentsAndAvailabilities is the input that
 * saveInventoryAssignmentsAndAvailabilities sends. That save returns a Single reporting success or
 * failure. Changes are observed through the editInventoryState stream. Extending Bundler lets
 * implementations take part in Mortar bundle save and restore.
 */
package com.squareup.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.BatchAdjustVariationInventoryResponse;
import com.squareup.protos.common.Money;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.util.Parcels;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Map;

import mortar.bundler.Bundler;

/**
 * Serves as the interface for asking questions about and making changes to Inventory Assignments
 * and Inventory Availability data.
 */
public interface EditInventoryStateController extends Bundler {
  boolean hasPendingInventoryAssignmentsOrAvailabilityStates();

  void updateCreatedVariationIds(
      Map<String, MerchantCatalogObjectReference> clientIdToCatalogObjectRefsFromSuccessfulRequest);

  /**
   * Takes a map from variation ids to temporary ids and the current time in milliseconds, which
   * the caller supplies instead of the implementation reading a clock.
   */
  BatchAdjustVariationInventoryRequest buildBatchAdjustRequestForInventoryAssignmentsAndAvailabilities(
      Map<String, String> variationIdsToTemporaryIds, long nowMillis);

  Single<SuccessOrFailure<BatchAdjustVariationInventoryResponse>> saveInventoryAssignmentsAndAvailabilities(
      BatchAdjustVariationInventoryRequest batchAdjustRequest);

  enum InventoryStockCountsLoadStatus {NOT_REQUESTED, LOADING, SUCCESS, ERROR, DISALLOWED}

  void loadInventoryStockCountsData(Boolean requestNewData,
      Map<String, String> temporaryVariationIdsToCatalogObjectIds);

  /**
   * The keys differ: this check takes a variation id, while couldVariationHaveStockCount takes a
   * catalog object id.
   */
  boolean doesVariationHaveStockCount(String variationId);

  boolean couldVariationHaveStockCount(String catalogObjectId);

  void updateInventoryAssignment(
      String temporaryVariationId,
      BigDecimal newInventoryCount,
      Money newUnitCost);
  InventoryAssignment getCurrentInventoryAssignment(String variationId);
  void removeInventoryAssignment(String variationId);

  InventoryAvailabilityState getCurrentLocalInventoryAvailabilityState(String variationId);
  void removeLocalInventoryAvailabilityState(String variationId);
  void updateServerInventoryAvailabilityState(
      String variationId,
      InventoryAvailabilityState newInventoryAvailabilityState);

  void updateLocalInventoryAvailabilityState(
      String variationId,
      InventoryAvailabilityState newInventoryAvailabilityState);

  void updateInventoryAfterAdjustment(
      String variationId,
      BigDecimal newInventoryCount,
      Money newUnitCost);

  Observable<EditInventoryState> editInventoryState();

  /** Inventory count and unit cost of a variation. */
  class InventoryAssignment implements Parcelable {
    /**
     * Both fields are final, so an assignment is replaced rather than edited in place.
     */
    public final Money unitCost;
    public final BigDecimal count;

    public InventoryAssignment(
        BigDecimal count,
        Money unitCost) {
      this.count = count;
      this.unitCost = unitCost;
    }

    public static final Parcelable.Creator<InventoryAssignment> CREATOR = new Parcelable.Creator<InventoryAssignment>() {
      @Override
      public InventoryAssignment createFromParcel(Parcel in) {
        // Reads must follow writeToParcel's order, count then unit cost; a mismatch in either
        // method would give a corrupted object when it is rebuilt from the parcel.
        BigDecimal count = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        Money unitCost = Parcels.readProtoMessage(in, Money.class);
        return new InventoryAssignment(count, unitCost);
      }

      @Override
      public InventoryAssignment[] newArray(int size) {
        return new InventoryAssignment[size];
      }
    };

    @Override
    public int describeContents() {
      // Zero because no file descriptors are written.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // writeValue stores the BigDecimal as a Serializable value, which is why createFromParcel
      // reads it back with readValue.
      dest.writeValue(count);
      Parcels.writeProtoMessage(dest, unitCost);
    }
  }
}
