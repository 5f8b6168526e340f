package com.squareup.checkoutflow.datamodels.payment;

import com.squareup.PaymentType;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import java.util.List;

/**
 * The last card authorization taken for a payment that is not yet completed. If the app stops
 * before the payment completes, the authorization is left dangling and is voided later.
 */
public interface DanglingAuth {
  boolean hasDanglingAuth();

  /** The bill of the dangling authorization, or null without one. */
  IdPair getDanglingAuthBillId();

  /** Records an authorization taken, to void if the payment never completes. */
  void writeLastAuth(long amountToReportOnAutoVoid, IdPair billId, PaymentType type,
      List<CancelableTender> tenders, boolean isPartialPayment,
      boolean billAllowsMultipleCheckouts);

  void onFailedAuth(IdPair billId, boolean billAllowsMultipleCheckouts);

  /** Forgets the last authorization, as when its payment completed. */
  void clearLastAuth();

  /** Voids the last authorization; gives the amount voided, or null when there was none. */
  Money voidLastAuth(CancelBillRequest.CancelBillType reason, String logReason);

  /** A tender of an authorization that may be removed from its bill. */
  final class CancelableTender {
    private final IdPair idPair;
    private final Tender.Type type;

    public CancelableTender(IdPair idPair, Tender.Type type) {
      this.idPair = idPair;
      this.type = type;
    }

    public IdPair getIdPair() {
      return idPair;
    }

    public Tender.Type getType() {
      return type;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof CancelableTender)) return false;
      CancelableTender other = (CancelableTender) o;
      return (idPair == null ? other.idPair == null : idPair.equals(other.idPair))
          && type == other.type;
    }

    @Override public int hashCode() {
      return (idPair == null ? 0 : idPair.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }

    @Override public String toString() {
      return "CancelableTender{idPair=" + idPair + ", type=" + type + "}";
    }
  }
}
