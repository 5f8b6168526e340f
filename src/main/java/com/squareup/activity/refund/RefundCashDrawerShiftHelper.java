package com.squareup.activity.refund;

import com.squareup.billhistory.model.OtherTenderHistory;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;

import com.squareup.protos.common.Money;
import com.squareup.server.payment.RelatedBillHistory;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a refund does to the cash drawers: the money it gives back to cash and other tenders goes
 * into the open shift, and the drawers open as they do for a sale (always for cash; for an other
 * tender when its type says so). Tenders the refund gives nothing back to are left out.
 */
public final class RefundCashDrawerShiftHelper {

  private RefundCashDrawerShiftHelper() {
  }

  /**
   * Records the money this refund gives back to its cash and other tenders in the current shift,
   * when one is open. The refund bill carries the sale's tenders; what went back to each is in its
   * own related refund.
   */
  public static void addRefundTendersToManagedCashDrawer(BillHistory refundBill,
      CashDrawerShiftManager cashDrawerShiftManager) {
    if (!cashDrawerShiftManager.getCashManagementEnabledAndIsOpenShift()) return;
    Map<String, Money> refunded = refundedByTender(refundBill);
    for (TenderHistory tender : refundBill.getTenders()) {
      Money amount = refunded.get(tender.id);
      if (amount == null) continue;
      if (tender.type == TenderHistory.Type.CASH) {
        cashDrawerShiftManager.addTenderWithId(amount,
            CashDrawerShiftEvent.Type.CASH_TENDER_REFUND, tender.id);
      } else if (tender.type == TenderHistory.Type.OTHER) {
        cashDrawerShiftManager.addTenderWithId(amount,
            CashDrawerShiftEvent.Type.OTHER_TENDER_REFUND, tender.id);
      }
    }
  }

  /** The money this refund bill gives back, by the server id of the sale's tender. */
  private static Map<String, Money> refundedByTender(BillHistory refundBill) {
    for (RelatedBillHistory related : refundBill.getRelatedRefundBills()) {
      if (related.getBillId() != null && related.getBillId().equals(refundBill.id.getId())
          && related.getTendersRefundMoney() != null) {
        return related.getTendersRefundMoney();
      }
    }
    return Collections.emptyMap();
  }

  /** Whether this refund gives money back to a cash tender, or to an other tender that opens it. */
  public static boolean shouldOpenDrawerForRefund(BillHistory refundBill,
      AccountStatusSettings accountStatusSettings) {
    Map<String, Money> refunded = refundedByTender(refundBill);
    for (TenderHistory tender : refundBill.getTenders()) {
      if (!refunded.containsKey(tender.id)) continue;
      if (tender.type == TenderHistory.Type.CASH) return true;
      if (tender instanceof OtherTenderHistory
          && otherTenderOpensCashDrawer(((OtherTenderHistory) tender).tenderType,
          accountStatusSettings)) {
        return true;
      }
    }
    return false;
  }

  private static boolean otherTenderOpensCashDrawer(int tenderType,
      AccountStatusSettings accountStatusSettings) {
    List<OtherTenderType> options =
        accountStatusSettings.getPaymentSettings().getOtherTenderOptions();
    for (OtherTenderType option : options) {
      if (option.tender_type != null && option.tender_type == tenderType) {
        return Boolean.TRUE.equals(option.tender_opens_cash_drawer);
      }
    }
    return false;
  }
}
