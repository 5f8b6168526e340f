package com.squareup.billhistory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Bill;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

/**
 * Identifies a bill or a payment in bill history, optionally narrowed to a single tender.
 * At least one of the client ID and server ID is always set.
 */
public class BillHistoryId implements Parcelable {
  public final BillType type;
  private final IdPair billIdPair;
  private final String tenderId;

  /**
   * Falls back to the first tender's ID pair, as a PAYMENT, only when bill_id_pair is null. That
   * path needs at least one tender. Either way, the server ID must be non-blank.
   */
  public static BillHistoryId forBill(Bill bill) {
    if (bill.bill_id_pair == null) {
      // Without a bill id pair, fall back to the id of the first tender.
      IdPair tenderPair = bill.tender.get(0).tender_id_pair;
      Preconditions.nonBlank(tenderPair.server_id, "tender_server_id");
      return forPayment(tenderPair);
    } else {
      Preconditions.nonBlank(bill.bill_id_pair.server_id, "bill_server_id");
      return forBillIdPair(bill.bill_id_pair);
    }
  }

  public static BillHistoryId forBillIdPair(IdPair billIdPair) {
    return new BillHistoryId(BillType.BILL, billIdPair, null);
  }

  public static BillHistoryId forPayment(String clientId) {
    return new BillHistoryId(BillType.PAYMENT, new IdPair.Builder().client_id(clientId).build(), null);
  }

  public static BillHistoryId forPayment(IdPair paymentIdPair) {
    return new BillHistoryId(BillType.PAYMENT, paymentIdPair, null);
  }

  public static BillHistoryId forBill(IdPair billIdPair) {
    return new BillHistoryId(BillType.BILL, billIdPair, null);
  }

  /**
   * Type and ID pair must be non-null, and the pair needs a client or server ID. A null tenderId
   * means the whole bill.
   */
  private BillHistoryId(BillType type, IdPair billIdPair, String tenderId) {
    this.type = Preconditions.nonNull(type, "type");
    this.billIdPair = Preconditions.nonNull(billIdPair, "billIdPair");
    this.tenderId = tenderId;
    Preconditions.checkState(billIdPair.client_id != null || billIdPair.server_id != null, "client_id and server_id cannot both be null");
  }

  public static final Parcelable.Creator<BillHistoryId> CREATOR =
      new Parcelable.Creator<BillHistoryId>() {
        @Override public BillHistoryId createFromParcel(Parcel source) {
          // Reads fields in the same order writeToParcel writes them. Type is stored as its
          // ordinal.
          BillType type = BillType.values()[source.readInt()];
          IdPair id = (IdPair) source.readSerializable();
          String tenderId = source.readString();
          return new BillHistoryId(type, id, tenderId);
        }

        @Override public BillHistoryId[] newArray(int size) {
          return new BillHistoryId[size];
        }
      };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type.ordinal());
    dest.writeSerializable(billIdPair);
    dest.writeString(tenderId);
  }

  /**
   * A null tender clears the tender ID, like withoutTender().
   */
  public BillHistoryId forTender(TenderHistory tender) {
    return new BillHistoryId(type, billIdPair, tender == null ? null : tender.id);
  }

  public BillHistoryId forTenderId(String tenderId) {
    return new BillHistoryId(type, billIdPair, tenderId);
  }

  public BillHistoryId withoutTender() {
    // Returns the same instance when there is no tender ID to drop.
    return tenderId == null ? this : new BillHistoryId(type, billIdPair, null);
  }

  /** @see #getPaymentId(boolean) */
  public String getPaymentId() {
    return getPaymentId(true);
  }

  /**
   * @param preferServerId passing true returns the server ID, or if there
   * isn't one, the client ID. Passing false returns
   * the client ID, or if there isn't one, the server ID.
   */
  public String getPaymentId(boolean preferServerId) {
    if (preferServerId) {
      return billIdPair.server_id != null ? billIdPair.server_id : billIdPair.client_id;
    } else {
      return billIdPair.client_id != null ? billIdPair.client_id : billIdPair.server_id;
    }
  }

  public IdPair getId() {
    return this.billIdPair;
  }

  /**
   * Gets the ID that should be used to show this history on a receipt:
   * the tender ID if there is one, otherwise {@link #getPaymentId()}.
   */
  public String getPaymentIdForReceipt() {
    return tenderId == null ? getPaymentId() : tenderId;
  }

  public String getTenderId() {
    return tenderId;
  }

  /**
   * The tender ID takes part in equality, so two IDs for one bill with different tenders are not
   * equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BillHistoryId)) return false;

    BillHistoryId other = (BillHistoryId) o;
    return Objects.equal(type, other.type)
        && Objects.equal(billIdPair, other.billIdPair)
        && Objects.equal(tenderId, other.tenderId);
  }

  @Override public int hashCode() {
    return Objects.hashCode(type, billIdPair, tenderId);
  }

  @Override public String toString() {
    return "BillId{"
        + "type='" + type + '\''
        + ", billIdPair='" + billIdPair + '\''
        + ", tenderId='" + tenderId + '\''
        + '}';
  }

  /**
   * Parcels store ordinals, so reordering these constants changes how existing parcels decode.
   */
  public enum BillType {
    PAYMENT, BILL
  }
}
