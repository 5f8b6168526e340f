package com.squareup.activity;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummaryKt;
import com.squareup.transactionhistory.pending.StoreAndForwardState;
import com.squareup.util.Clock;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ExpiryCalculator {

    /**
     * Width of the warning window before a stored payment expires. A one-day threshold means
     * warnings start 24 hours before expiry.
     */
    static final long STORED_TRANSACTION_EXPIRES_SOON_THRESHOLD_MS =
            TimeUnit.DAYS.toMillis(1);

    private final AccountStatusSettings accountStatusSettings;
    private final PaperSignatureSettings paperSignatureSettings;
    private final Clock clock;

    @Inject ExpiryCalculator(AccountStatusSettings accountStatusSettings,
            PaperSignatureSettings paperSignatureSettings, Clock clock) {
        this.accountStatusSettings = accountStatusSettings;
        this.paperSignatureSettings = paperSignatureSettings;
        this.clock = clock;
    }

    /** Whether the transaction will expire soon. */
    public boolean isExpiringSoon(BillHistory bh) {
        // Short-circuits, so the tender loop only runs when the stored-payment check is false.
        return isStoredPaymentExpiringSoon(bh) || isTipExpiringSoon(bh);
    }

    /** Whether the transaction summary will expire soon. */
    public boolean isExpiringSoon(HistoricalTransactionSummary ts) {
        return isStoredTransactionExpiringSoon(ts) || ts.getHasExpiringTip();
    }

    /**
     * Determines whether this {@link BillHistory} represents a pending payment that's expiring
     * soon.
     */
    public boolean isStoredPaymentExpiringSoon(BillHistory bh) {
        // Forwarded payments and payments that are not pending never count, whatever their age.
        return (bh.storeAndForward != StoreAndForwardState.FORWARDED && bh.pending) //
                && bh.hasCardTender() //
                && currentlyInExpirationWindow(bh.time.getTime());
    }

    /**
     * A transaction summary may be considered "expiring soon" if it is a pending, not yet forwarded
     * store and forward card transaction that is within a day of expiring, all the way
     * until it definitely expires.
     */
    public boolean isStoredTransactionExpiringSoon(HistoricalTransactionSummary transaction) {
        return (HistoricalTransactionSummaryKt.isPending(transaction)
                && (transaction.getStoreAndForwardState() != StoreAndForwardState.FORWARDED)
                && HistoricalTransactionSummaryKt.hasCardTender(transaction))
                && currentlyInExpirationWindow(transaction.getDate().getTime());
    }

    /**
     * True from (taggedTime + expiration period - 1 day) onward, with no upper bound. With a
     * 72-hour period, a payment tagged at T is expiring soon from T+71h and stays so after T+72h.
     */
    private boolean currentlyInExpirationWindow(long taggedTime) {
        long expirationTime =
                taggedTime + accountStatusSettings.getStoreAndForwardSettings()
                        .getPaymentExpirationMillis();
        long currentTime = clock.getCurrentTimeMillis();
        return currentTime >= (expirationTime - STORED_TRANSACTION_EXPIRES_SOON_THRESHOLD_MS);
    }

    /**
     * Determines whether this tender is an unsettled card payment whose tip warning period
     * has passed.
     */
    public boolean isTipExpiringSoon(TenderHistory th) {
        boolean unsettledCardTender = th.isUnsettledCardTender();
        // The warning time is computed even for settled tenders, but it only matters when the
        // tender is unsettled.
        long warnTime = th.timestamp.getTime() + paperSignatureSettings.getTipWarnPeriodMillis();
        return unsettledCardTender && clock.getCurrentTimeMillis() >= warnTime;
    }

    /**
     * Determines whether any tender of this transaction has a tip that is expiring soon.
     */
    public boolean isTipExpiringSoon(BillHistory billHistory) {
        // Returns on the first matching tender. A bill with no tenders is never tip-expiring.
        for (TenderHistory tender : billHistory.getTenders()) {
            if (isTipExpiringSoon(tender)) return true;
        }
        return false;
    }
}
