/*
 * Keeps the state of one inventory adjustment as a phase-checked state machine, and can be written
 * to and rebuilt from an Android Parcel. Each transition method first checks the current phase,
 * throws IllegalStateException if it is wrong, then moves to the next phase and sets its fields.
 * The normal path is FINISHED, then SELECTING_REASON, then SPECIFYING_NUMBER, with a detour to
 * EXPERIENCING_ERROR and back when a request fails. RECEIVING_INITIAL_STOCK is reached from
 * FINISHED or SELECTING_REASON. finishAdjustInventory returns any other phase to FINISHED. The
 * update methods and setters have no phase check.
 */
package com.squareup.ui.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.protos.client.AdjustVariationInventoryRequest;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.InventoryAdjustmentReason;
import com.squareup.protos.common.Money;
import com.squareup.ui.inventory.AdjustInventoryController.StockAdjustmentReason;
import com.squareup.util.Parcels;

import java.math.BigDecimal;
import java.util.Objects;

import org.threeten.bp.Instant;

public class AdjustInventoryState implements Parcelable {
  /**
   * The state starts in FINISHED with every field empty and precision 0. So the first transition
   * must be startAdjustInventory or receiveInitialStock, the two methods that accept FINISHED.
   */
  static AdjustInventoryState createAdjustInventoryState() {
    return new AdjustInventoryState(null /* initialVariationId */,
        null /* initialVariationMerchantCatalogToken */,
        null /* initialServerCount */, null /* initialServerUnitCost */,
        null /* initialUserInputCount */, null /* initialUserInputUnitCost */,
        null /* initialReason */, null /* initialRequest */,
        AdjustInventoryPhase.FINISHED /* initialPhase */, 0 /* initialPrecision */,
        "" /* initialUnitAbbreviation */, false /* isVariationSoldOut */,
        false /* isVariationInventoryTracked */);
  }

  void startAdjustInventory(String variationId, String variationMerchantCatalogToken,
      boolean isVariationSoldOut, Instant soldOutExpirationTime, boolean isVariationInventoryTracked,
      BigDecimal currentCount, Money currentCost, int precision, String unitAbbreviation) {
    // Starting again without finishAdjustInventory throws, so each earlier adjustment must be
    // finished first.
    if (phase != AdjustInventoryPhase.FINISHED) {
      throw new IllegalStateException("Inventory Adjustment cannot be start when phase is " + phase);
    }
    this.phase = AdjustInventoryPhase.SELECTING_REASON;

    this.variationId = variationId;
    this.variationMerchantCatalogToken = variationMerchantCatalogToken;
    this.isVariationSoldOut = isVariationSoldOut;
    this.soldOutExpirationTime = soldOutExpirationTime;
    this.isVariationInventoryTracked = isVariationInventoryTracked;
    // The server count and cost are stored apart from the user input fields, so the server values
    // stay as given while the user edits.
    this.serverCount = currentCount;
    this.serverUnitCost = currentCost;
    this.precision = precision;
    this.unitAbbreviation = unitAbbreviation;
  }

  void selectReasonToAdjustInventory(StockAdjustmentReason reason) {
    if (phase != AdjustInventoryPhase.SELECTING_REASON) {
      throw new IllegalStateException("Expected current phase: SELECTING_REASON, "
          + "but actual current phase: " + phase);
    }
    this.phase = AdjustInventoryPhase.SPECIFYING_NUMBER;

    this.reason = reason;
  }

  /**
   * Each overload stores only its own request field and leaves the other as it was. Both move to
   * EXPERIENCING_ERROR only from SPECIFYING_NUMBER.
   */
  void failToAdjustInventory(AdjustVariationInventoryRequest request) {
    if (phase != AdjustInventoryPhase.SPECIFYING_NUMBER) {
      throw new IllegalStateException("Expected current phase: SPECIFYING_NUMBER, "
          + "but actual current phase: " + phase);
    }
    // The failed request is kept until retryOrDismissAdjustment or finishAdjustInventory clears
    // it.
    this.request = request;

    this.phase = AdjustInventoryPhase.EXPERIENCING_ERROR;
  }

  void failToAdjustInventory(BatchAdjustVariationInventoryRequest batchRequest) {
    if (phase != AdjustInventoryPhase.SPECIFYING_NUMBER) {
      throw new IllegalStateException("Expected current phase: SPECIFYING_NUMBER, "
          + "but actual current phase: " + phase);
    }
    this.batchRequest = batchRequest;

    this.phase = AdjustInventoryPhase.EXPERIENCING_ERROR;
  }

  void reselectReason() {
    if (phase != AdjustInventoryPhase.SPECIFYING_NUMBER) {
      throw new IllegalStateException("Expected current phase: SPECIFYING_NUMBER, "
          + "but actual current phase: " + phase);
    }
    this.phase = AdjustInventoryPhase.SELECTING_REASON;

    // Going back clears the reason and both user inputs, so the next reason starts with empty
    // inputs. The variation and server values are kept.
    this.reason = null;
    this.userInputCount = null;
    this.userInputUnitCost = null;
  }

  void retryOrDismissAdjustment() {
    if (phase != AdjustInventoryPhase.EXPERIENCING_ERROR) {
      throw new IllegalStateException("Expected current phase: EXPERIENCING_ERROR, "
          + "but actual current phase: " + phase);
    }
    this.phase = AdjustInventoryPhase.SPECIFYING_NUMBER;

    // Both request fields are cleared, whichever overload set them. The user inputs entered before
    // the failure stay in place.
    this.request = null;
    this.batchRequest = null;
  }

  /**
   * This is the only path out of FINISHED that skips SELECTING_REASON. Unlike
   * startAdjustInventory, it does not set the server count, cost, catalog token or sold-out
   * fields.
   */
  void receiveInitialStock(String variationId, StockAdjustmentReason reason,
      BigDecimal userInputCount, Money userInputUnitCost, int precision,
      String unitAbbreviation) {
    if (phase != AdjustInventoryPhase.FINISHED) {
      throw new IllegalStateException("Expected current phase: FINISHED, "
          + "but actual current phase: " + phase);
    }
    // reason must be non-null, because it is dereferenced here. The check runs before any
    // assignment, so a reason other than RECEIVED throws with the phase unchanged.
    if (reason.inventoryAdjustmentReason != InventoryAdjustmentReason.RECEIVED) {
      throw new IllegalStateException("Expected reason: RECEIVED, "
          + "but actual reason: " + reason.inventoryAdjustmentReason);
    }
    this.phase = AdjustInventoryPhase.RECEIVING_INITIAL_STOCK;

    this.variationId = variationId;
    this.reason = reason;
    this.userInputCount = userInputCount;
    this.userInputUnitCost = userInputUnitCost;
    this.precision = precision;
    this.unitAbbreviation = unitAbbreviation;
  }
  /**
   * Same checks and assignments as receiveInitialStock, but entered from SELECTING_REASON. The
   * server values stored by startAdjustInventory are not touched.
   */
  void receiveInitialStockFromSelectReason(String variationId, StockAdjustmentReason reason,
      BigDecimal userInputCount, Money userInputUnitCost, int precision,
      String unitAbbreviation) {
    if (phase != AdjustInventoryPhase.SELECTING_REASON) {
      throw new IllegalStateException("Expected current phase: SELECTING_REASON, "
          + "but actual current phase: " + phase);
    }
    if (reason.inventoryAdjustmentReason != InventoryAdjustmentReason.RECEIVED) {
      throw new IllegalStateException("Expected reason: RECEIVED, "
          + "but actual reason: " + reason.inventoryAdjustmentReason);
    }
    this.phase = AdjustInventoryPhase.RECEIVING_INITIAL_STOCK;

    this.variationId = variationId;
    this.reason = reason;
    this.userInputCount = userInputCount;
    this.userInputUnitCost = userInputUnitCost;
    this.precision = precision;
    this.unitAbbreviation = unitAbbreviation;
  }

  void finishAdjustInventory() {
    // Every phase except FINISHED is accepted, so a second call in a row throws.
    if (phase != AdjustInventoryPhase.SPECIFYING_NUMBER
        && phase != AdjustInventoryPhase.EXPERIENCING_ERROR
        && phase != AdjustInventoryPhase.SELECTING_REASON
        && phase != AdjustInventoryPhase.RECEIVING_INITIAL_STOCK) {
      throw new IllegalStateException("Expected current phase: SELECTING_REASON, "
          + "SPECIFYING_NUMBER, EXPERIENCING_ERROR or RECEIVING_INITIAL_STOCK, but actual current "
          + "phase: " + phase);
    }
    // Clears the per-variation fields so the next startAdjustInventory or receiveInitialStock
    // begins without leftovers from this adjustment.
    variationId = null;
    variationMerchantCatalogToken = null;
    serverCount = null;
    serverUnitCost = null;
    userInputCount = null;
    userInputUnitCost = null;
    reason = null;
    request = null;
    batchRequest = null;
    precision = 0;
    unitAbbreviation = null;
    isVariationSoldOut = false;
    soldOutExpirationTime = null;
    phase = AdjustInventoryPhase.FINISHED;
  }

  /**
   * Returns true only when the stored value changed. Objects.equals treats two nulls as equal, and
   * BigDecimal equality includes scale: going from 1.0 to 1.00 stores the new value and returns
   * true.
   */
  boolean updateUserInputCount(BigDecimal newUserInputCount) {
    if (Objects.equals(newUserInputCount, userInputCount)) {
      return false;
    }
    this.userInputCount = newUserInputCount;
    return true;
  }

  /**
   * Same rule as updateUserInputCount, using the equals of the Money message. A null compared with
   * null returns false.
   */
  boolean updateUserInputUnitCost(Money newUserInputUnitCost) {
    if (Objects.equals(newUserInputUnitCost, userInputUnitCost)) {
      return false;
    }
    this.userInputUnitCost = newUserInputUnitCost;
    return true;
  }

  String getVariationId() {
    return variationId;
  }

  String getVariationMerchantCatalogToken() {
    return variationMerchantCatalogToken;
  }

  BigDecimal getServerCount() {
    return serverCount;
  }

  Money getServerUnitCost() {
    return serverUnitCost;
  }

  BigDecimal getUserInputCount() {
    return userInputCount;
  }

  boolean isSoldOut() {
    return isVariationSoldOut;
  }

  /**
   * The sold-out setters have no phase check and can be called in any phase.
   */
  void setIsSoldOut(boolean isVariationSoldOut) {
    this.isVariationSoldOut = isVariationSoldOut;
  }

  Instant getSoldOutExpirationTime() {
    return soldOutExpirationTime;
  }

  void setSoldOutExpirationTime(
      Instant soldOutExpirationTime) {
    this.soldOutExpirationTime = soldOutExpirationTime;
  }

  int getPrecision() {
    return precision;
  }

  String getUnitAbbreviation() {
    return unitAbbreviation;
  }

  Money getUserInputUnitCost() {
    return userInputUnitCost;
  }

  StockAdjustmentReason getReason() {
    return reason;
  }

  AdjustVariationInventoryRequest getRequest() {
    return request;
  }

  BatchAdjustVariationInventoryRequest getBatchRequest() {
    return batchRequest;
  }

  AdjustInventoryPhase getPhase() {
    return phase;
  }

  private String variationId;
  private String variationMerchantCatalogToken;
  private BigDecimal serverCount;
  private Money serverUnitCost;
  private BigDecimal userInputCount;
  private boolean isVariationSoldOut;
  private Instant soldOutExpirationTime;
  private boolean isVariationInventoryTracked;
  private Money userInputUnitCost;
  private StockAdjustmentReason reason;
  private AdjustVariationInventoryRequest request;
  private BatchAdjustVariationInventoryRequest batchRequest;
  /**
   * Never null in the shown code. writeToParcel relies on this when it calls ordinal().
   */
  private AdjustInventoryPhase phase;
  private int precision;
  private String unitAbbreviation;

  /**
   * batchRequest and soldOutExpirationTime are not parameters here. createFromParcel assigns them
   * after construction.
   */
  private AdjustInventoryState(String initialVariationId, String initialVariationMerchantCatalogToken,
      BigDecimal initialServerCount, Money initialServerUnitCost,
      BigDecimal initialUserInputCount, Money initialUserInputUnitCost,
      StockAdjustmentReason initialReason, AdjustVariationInventoryRequest initialRequest,
      AdjustInventoryPhase initialPhase, int initialPrecision, String initialUnitAbbreviation,
      boolean isVariationSoldOut, boolean isVariationInventoryTracked) {
    variationId = initialVariationId;
    variationMerchantCatalogToken = initialVariationMerchantCatalogToken;
    serverCount = initialServerCount;
    serverUnitCost = initialServerUnitCost;
    userInputCount = initialUserInputCount;
    userInputUnitCost = initialUserInputUnitCost;
    reason = initialReason;
    request = initialRequest;
    phase = initialPhase;
    precision = initialPrecision;
    unitAbbreviation = initialUnitAbbreviation;
    this.isVariationSoldOut = isVariationSoldOut;
    this.isVariationInventoryTracked = isVariationInventoryTracked;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * A Parcel is read back in sequence, so this order must match createFromParcel field for field.
   * One field added or moved on one side only shifts every later read.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(variationId);
    dest.writeString(variationMerchantCatalogToken);
    // writeValue tags the value's type and accepts null, so a missing count round-trips as null.
    dest.writeValue(serverCount);
    Parcels.writeProtoMessage(dest, serverUnitCost);
    dest.writeValue(userInputCount);
    Parcels.writeProtoMessage(dest, userInputUnitCost);
    dest.writeParcelable(reason, flags);
    // The phase is stored as its ordinal, which ties saved parcels to the declaration order of
    // AdjustInventoryPhase.
    dest.writeInt(phase.ordinal());
    // Booleans are written as 1 or 0, and createFromParcel reads only 1 as true.
    dest.writeInt(isVariationSoldOut ? 1 : 0);
    dest.writeInt(isVariationInventoryTracked ? 1 : 0);
    dest.writeSerializable(request);
    dest.writeInt(precision);
    dest.writeString(unitAbbreviation);
    dest.writeSerializable(batchRequest);
    dest.writeSerializable(soldOutExpirationTime);
  }

  public static final Parcelable.Creator<AdjustInventoryState> CREATOR =
      new Parcelable.Creator<AdjustInventoryState>() {
        @Override public AdjustInventoryState createFromParcel(Parcel source) {
          // Read in the same order as writeToParcel writes.
          String variationId = source.readString();
          String variationMerchantCatalogToken = source.readString();
          BigDecimal initialCount = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
          Money serverUnitCost = Parcels.readProtoMessage(source, Money.class);
          BigDecimal userInputUserInputCount =
              (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
          Money initialUserInputUnitCost = Parcels.readProtoMessage(source, Money.class);
          StockAdjustmentReason reason = source.readParcelable(StockAdjustmentReason.class.getClassLoader());
          // The stored ordinal indexes values(). An out-of-range int throws
          // ArrayIndexOutOfBoundsException.
          AdjustInventoryPhase phase = AdjustInventoryPhase.values()[source.readInt()];
          boolean isVariationSoldOut = source.readInt() == 1;
          boolean isVariationInventoryTracked = source.readInt() == 1;
          AdjustVariationInventoryRequest request = (AdjustVariationInventoryRequest) source.readSerializable();
          int precision = source.readInt();
          String unitAbbreviation = source.readString();
          BatchAdjustVariationInventoryRequest batchRequest =
              (BatchAdjustVariationInventoryRequest) source.readSerializable();
          Instant soldOutExpirationTime = (Instant) source.readSerializable();
          AdjustInventoryState state = new AdjustInventoryState(variationId,
              variationMerchantCatalogToken,
              initialCount, serverUnitCost, userInputUserInputCount, initialUserInputUnitCost,
              reason, request, phase, precision, unitAbbreviation, isVariationSoldOut,
              isVariationInventoryTracked);
          // These two fields are not covered by the constructor, so they are set directly on the
          // new instance.
          state.batchRequest = batchRequest;
          state.soldOutExpirationTime = soldOutExpirationTime;
          return state;
        }

        @Override public AdjustInventoryState[] newArray(int size) {
          return new AdjustInventoryState[size];
        }
      };


  /**
   * Declaration order matters, because writeToParcel stores ordinals. Reordering the constants
   * would restore a saved FINISHED, at ordinal 4, as a different phase.
   */
  enum AdjustInventoryPhase {
    SELECTING_REASON, SPECIFYING_NUMBER, EXPERIENCING_ERROR, RECEIVING_INITIAL_STOCK, FINISHED
  }
}
