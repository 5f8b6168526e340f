/*
 * Stores at most one uncaptured authorization in a persisted AtomicSyncedValue and turns it into a
 * void task when asked. writeLastAuth and onFailedAuth record an AuthorizationInfo, first voiding
 * any stored auth that has a different bill client id. readLastAuth rebuilds a Voidable from the
 * stored value. voidLastAuth logs, enqueues the matching task and then clears the store. Card
 * auths become a Cancel task, and BILL2 auths become either a CancelBill or a RemoveTendersTask.
 */
package com.squareup.payment;

import com.squareup.PaymentType;
import com.squareup.account.ServerClock;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.persistent.AtomicSyncedValue;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.Merchant;
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType;
import com.squareup.protos.client.bills.RemoveTendersRequest.RemoveTender;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.Cancel;
import com.squareup.queue.Tasks;
import com.squareup.queue.bills.CancelBill;
import com.squareup.queue.bills.RemoveTendersTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Objects;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import static com.squareup.crash.Breadcrumb.drop;
import static com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER;
import static com.squareup.settings.server.Features.Feature.CAN_USE_CANCELBILLCHECKOUTATTEMPT;
import static com.squareup.util.Strings.isBlank;
import static java.lang.String.format;
import static java.util.Collections.emptyList;

/**
 * Keeps track of the last authorization that hasn't been captured, so that it can be voided.
 */
public class RealDanglingAuth implements DanglingAuth {
  private final ServerClock serverClock;
  /**
   * Holds the single stored auth; null means nothing to void, and each write replaces the previous
   * value.
   */
  private final AtomicSyncedValue<AuthorizationInfo> lastAuthKey;
  private final CurrencyCode currencyCode;
  /**
   * Resolved at each enqueue rather than once, so tasks go to whatever queue the binding supplies
   * at that time.
   */
  private final Provider<RetrofitQueue> tasksProvider;
  private final TransactionLedgerManager transactionLedgerManager;
  private final AccountStatusSettings settings;
  private final PaymentAccuracyLogger paymentAccuracyLogger;
  private final VoidMonitor voidMonitor;
  private final ThreadEnforcer threadEnforcer;
  private final Features features;

  @Inject RealDanglingAuth(
      ServerClock serverClock,
      AtomicSyncedValue<AuthorizationInfo> lastAuthKey,
      CurrencyCode currencyCode,
      AccountStatusSettings settings,
      @Tasks Provider<RetrofitQueue> tasksProvider,
      TransactionLedgerManager transactionLedgerManager,
      PaymentAccuracyLogger paymentAccuracyLogger,
      VoidMonitor voidMonitor,
      @Main ThreadEnforcer threadEnforcer,
      Features features) {
    this.serverClock = serverClock;
    this.lastAuthKey = lastAuthKey;
    this.currencyCode = currencyCode;
    this.tasksProvider = tasksProvider;
    this.transactionLedgerManager = transactionLedgerManager;
    this.settings = settings;
    this.paymentAccuracyLogger = paymentAccuracyLogger;
    this.voidMonitor = voidMonitor;
    this.threadEnforcer = threadEnforcer;

    this.features = features;
  }

  /**
   * Pairs an AuthorizationInfo with the work needed to void it; each subclass chooses which queue
   * task to enqueue.
   */
  private abstract class Voidable {
    final Money amountToReport;
    final AuthorizationInfo authorizationInfo;
    final IdPair billId;

    Voidable(AuthorizationInfo authorizationInfo) {
      // -1 marks an unknown amount, as onFailedAuth writes it; for example, 1250 becomes a Money
      // of 1250 in the account currency, while -1 becomes null.
      long amountToReportOnAutoVoid = authorizationInfo.amountToReportOnAutoVoid;
      amountToReport = amountToReportOnAutoVoid == -1 ? null
          : MoneyBuilder.of(amountToReportOnAutoVoid, currencyCode);
      this.authorizationInfo = authorizationInfo;
      this.billId = authorizationInfo.getBillId();
    }

    /**
     * Notifies the VoidMonitor before enqueuing, so the monitor hears about the void even if
     * building the task then throws.
     */
    final void voidAuth(CancelBillType reason) {
      voidMonitor.onDanglingAuthVoided(billId, reason);
      doVoidAuth(this.authorizationInfo, reason);
    }

    @Override public String toString() {
      return Objects.getHumanClassName(this) + "{" + billId.client_id + "}";
    }

    public Money getAmountToReport() {
      return amountToReport;
    }

    /**
     * Enqueues the task that voids this auth.
     */
    abstract void doVoidAuth(AuthorizationInfo authorizationInfo, CancelBillType reason);
  }

  private class BillPaymentVoidable extends Voidable {
    BillPaymentVoidable(AuthorizationInfo authorizationInfo) {
      super(authorizationInfo);
    }

    @Override public String toString() {
      return "BillPaymentVoidable: " + billId.toString();
    }

    @Override void doVoidAuth(AuthorizationInfo authorizationInfo, CancelBillType reason) {

      // The merchant location token goes into either task.
      String token = settings.getMerchantLocationSettings().getToken();

      // && binds tighter than ||, so this reads (feature on and bill allows multiple checkouts) or
      // not a partial payment; for example, a partial payment on a single-checkout bill falls
      // through to tender removal.
      if (features.isEnabled(CAN_USE_CANCELBILLCHECKOUTATTEMPT)
          && authorizationInfo.billAllowsMultipleCheckouts
          || !authorizationInfo.isPartialPayment) {
        // If the bill supports multiple checkout attempts or this is not a partial payment, cancel
        // the bill.
        CancelBill cancelBill = new CancelBill(billId, reason, token);
        tasksProvider.get().add(cancelBill);
      } else {
        // The bill only supports a single checkout and this is partial payment, remove tender.

        List<RemoveTender> tendersToRemove = new ArrayList<>();

        List<IdPair> tenderIds = authorizationInfo.tenderIds;
        List<CancelableTender> tenders = authorizationInfo.tenders;

        // A non-null tenderIds list takes precedence over tenders; an empty list in either source
        // throws instead of sending a removal with no tenders.
        if (tenderIds != null) {
          if (tenderIds.size() == 0) {
            throw new RuntimeException("Have a partial payment auth with no tenderIds");
          }

          // Entries built from ids alone carry no tender type.
          for (IdPair tenderId : tenderIds) {
            tendersToRemove.add(new RemoveTender.Builder().tender_id_pair(tenderId).build());
          }
        } else {
          if (tenders == null || tenders.size() == 0) {
            throw new RuntimeException("Have a partial payment auth with no tenderIds");
          }

          // These entries also carry each tender's type.
          for (CancelableTender tender : tenders) {
            tendersToRemove.add(new RemoveTender.Builder()
                .tender_id_pair(tender.getIdPair())
                .tender_type(tender.getType())
                .build());
          }
        }

        tasksProvider.get().add(new RemoveTendersTask(billId,
            new Merchant.Builder().merchant_token(token).build(), tendersToRemove));
      }
    }
  }

  private class CardPaymentVoidable extends Voidable {
    CardPaymentVoidable(AuthorizationInfo authorizationInfo) {
      super(authorizationInfo);
    }

    @Override public String toString() {
      return "CardPaymentVoidable: " + billId;
    }

    @Override void doVoidAuth(AuthorizationInfo authorizationInfo, CancelBillType reason) {
      // Only the bill's client id goes into the Cancel, and the ledger records the enqueue after
      // the task is added.
      Cancel cancel = new Cancel(authorizationInfo.getBillId().client_id, reason);
      tasksProvider.get().add(cancel);
      transactionLedgerManager.logCancelEnqueued(cancel);
    }
  }

  /**
   * Returns null when nothing is stored, when the bill client id is missing or blank, for BILL or
   * unknown types, and on any exception during the read; callers treat every one of these cases as
   * no dangling auth.
   */
  private Voidable readLastAuth() {
    try {
      AuthorizationInfo authInfo = lastAuthKey.get();
      if (authInfo == null) return null;

      IdPair billId = authInfo.getBillId();
      // A stored value without a usable client id is logged and treated as absent rather than
      // voided.
      if (billId == null || isBlank(billId.client_id)) {
        RemoteLog.w(new IllegalStateException("Unexpected empty billId"));
        return null;
      }

      switch (authInfo.getType()) {
        case CARD:
          return new CardPaymentVoidable(authInfo);
        // BILL auths produce no Voidable, so they are never voided here and hasDanglingAuth
        // reports false for them.
        case BILL:
          break;
        case BILL2:
          return new BillPaymentVoidable(authInfo);
        default:
          RemoteLog.w(new IllegalArgumentException("Unknown payment type: " + authInfo.getType()));
      }

      // In some scenarios, we return above. Otherwise, return null.
      return null;
    } catch (Exception e) {
      RemoteLog.w(e, "Error reading last authorization key.");
      return null;
    }
  }

  /**
   * Goes through readLastAuth, so a stored BILL or malformed auth counts as none.
   */
  @Override public boolean hasDanglingAuth() {
    return readLastAuth() != null;
  }

  /**
   * Reads the raw store without readLastAuth's checks, so it can return a bill id even when
   * hasDanglingAuth is false, as for a BILL auth.
   */
  @Override public IdPair getDanglingAuthBillId() {
    AuthorizationInfo authInfo = lastAuthKey.get();
    return authInfo == null ? null : authInfo.getBillId();
  }

  /**
   * Persisted form of one auth; amountToReportOnAutoVoid uses -1 for an unknown amount.
   */
  public static class AuthorizationInfo {
    /** @deprecated Use {@link #billId} instead. **/
    @Deprecated
    private final String value = null;
    /**
     * BillPaymentVoidable reads this list ahead of tenders when it is non-null, and onFailedAuth
     * reads it when tenders is null.
     */
    private final List<IdPair> tenderIds = null;
    public final long amountToReportOnAutoVoid;
    private final IdPair billId;
    private final PaymentType type;
    private final List<CancelableTender> tenders;
    private final boolean isPartialPayment;
    private final boolean billAllowsMultipleCheckouts;

    AuthorizationInfo(long amountToReportOnAutoVoid, IdPair billId, PaymentType type,
        List<CancelableTender> tenders, boolean isPartialPayment, boolean billAllowsMultipleCheckouts) {
      this.amountToReportOnAutoVoid = amountToReportOnAutoVoid;
      this.billId = billId;
      this.type = type;
      this.tenders = tenders;
      this.isPartialPayment = isPartialPayment;
      this.billAllowsMultipleCheckouts = billAllowsMultipleCheckouts;
    }

    public PaymentType getType() {
      // A stored value with no type is read as CARD, so it is voided with a Cancel task.
      return type == null ? PaymentType.CARD : type;
    }

    public IdPair getBillId() {
      // Stored data in the deprecated format only carries the client id in value.
      if (value != null) {
        // The rebuilt IdPair has only client_id set.
        return new IdPair.Builder().client_id(value).build();
      }
      return billId;
    }
  }

  @Override
  public void writeLastAuth(long amountToReportOnAutoVoid,
      IdPair billId, PaymentType type,
      List<CancelableTender> tenders, boolean isPartialPayment, boolean billAllowsMultipleCheckouts) {
    threadEnforcer.confine();
    // An auth stored for a different bill is voided before it gets overwritten.
    Voidable lastAuth = readLastAuth();
    // Compares client ids only, so rewriting the same bill replaces its info without a void; for
    // example, a stored auth for bill A followed by a write for bill B enqueues A's void first.
    if (lastAuth != null && !Objects.equal(billId.client_id, lastAuth.billId.client_id)) {
      voidLastAuth(CANCEL_BILL_OTHER, "Overwriting last auth");
    }
    // Written after any void, because voidLastAuth clears the store and would otherwise erase the
    // new auth.
    lastAuthKey.set(new AuthorizationInfo(amountToReportOnAutoVoid, billId, type,
        tenders, isPartialPayment, billAllowsMultipleCheckouts));
  }

  @Override
  public void onFailedAuth(final IdPair billId, final boolean billAllowsMultipleCheckouts) {
    threadEnforcer.confine();
    Voidable lastAuth = readLastAuth();
    // Same overwrite rule as writeLastAuth; lastAuth was read before the void, so its type and
    // tenders still carry into the new record below.
    if (lastAuth != null && !Objects.equal(billId.client_id, lastAuth.billId.client_id)) {
      voidLastAuth(CANCEL_BILL_OTHER, "Overwriting last auth");
    }

    // With no prior auth, the record defaults to BILL2 with no tenders and not partial.
    PaymentType paymentType =
        lastAuth == null ? PaymentType.BILL2 : lastAuth.authorizationInfo.type;
    boolean isPartialPayment = lastAuth != null && lastAuth.authorizationInfo.isPartialPayment;
    List<CancelableTender> tenders;
    if (lastAuth == null) {
      tenders = emptyList();
    } else if (lastAuth.authorizationInfo.tenders != null) {
      tenders = lastAuth.authorizationInfo.tenders;
    } else {
      // Converts tender ids into CancelableTender entries with a null type.
      tenders = new ArrayList<>();
      for (IdPair idPair : lastAuth.authorizationInfo.tenderIds) {
        tenders.add(new CancelableTender(idPair, null));
      }
    }

    // Records the bill even though the auth failed, so a later voidLastAuth can still cancel it,
    // and that void reports a null amount.
    lastAuthKey.set(new AuthorizationInfo(-1, // the auth failed, so we don't know what we auth'd
        billId, paymentType, tenders, isPartialPayment, billAllowsMultipleCheckouts));
  }

  @Override
  public void clearLastAuth() {
    // Stores null, which readLastAuth and getDanglingAuthBillId both treat as no auth.
    lastAuthKey.set(null);
  }

  /**
   * If there's a {@linkplain #writeLastAuth(long, IdPair, PaymentType, List, boolean, boolean)
   * stored auth}, void it.
   *
   * Returns the amount to report for the voided auth, or null if there was none or it is unknown.
   */
  @Override
  public Money voidLastAuth(CancelBillType reason, String logReason) {
    threadEnforcer.confine();

    // Missing, BILL and malformed auths all return null here without enqueuing any task.
    Voidable voidable = readLastAuth();
    if (voidable == null) {
      drop("AUTO_VOID - nothing to do");
      return null;
    }

    String voidMessage = format("voiding %s", voidable);
    drop("AUTO_VOID - " + voidMessage);
    paymentAccuracyLogger.logVoidLastAuth(reason, logReason, voidable.billId,
        voidable.amountToReport, Objects.getHumanClassName(voidable));
    transactionLedgerManager.logVoidDanglingAuthorization(voidable.billId.client_id, logReason);

    // Only CANCEL_BILL_OTHER, the reason used for overwrites, is also reported as a remote
    // warning.
    if (reason == CANCEL_BILL_OTHER) {
      RemoteLog.w(new RuntimeException(voidMessage));
    }

    // Enqueues before clearing; if building the task throws, clearLastAuth is skipped and the auth
    // stays stored.
    voidable.voidAuth(reason);

    clearLastAuth();
    // Null when the auth's amount was -1, as after onFailedAuth.
    return voidable.getAmountToReport();
  }

  /**
   * Reads the store on each call, so the text reflects the current auth and shows empty braces
   * when there is none.
   */
  @Override public String toString() {
    Voidable voidable = readLastAuth();
    return getClass().getSimpleName() + "{" + (voidable != null ? voidable.toString() : "") + "}";
  }
}
