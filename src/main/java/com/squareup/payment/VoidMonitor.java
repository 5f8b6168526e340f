/*
 * Records the client bill ids whose dangling authorizations were voided, along with the cancel
 * reason. It warns to the local log and to RemoteLog if a capture later arrives for one of those
 * ids. Only the most recently inserted voids are kept, so a capture for an older evicted id
 * produces no warning.
 */
package com.squareup.payment;

import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class VoidMonitor {
    private static final int MAX_VOIDS_TO_STORE = 5;
    /**
     * The bound is the literal 5, the same value as MAX_VOIDS_TO_STORE.
     */
    private final LRIMap<String, CancelBillRequest.CancelBillType> voidedAuths = new LRIMap<>(5);

    /** Keeps only the most recently inserted entries, up to maxSize. */
    static class LRIMap<K, V> extends LinkedHashMap<K, V> {
        private final int maxSize;

        LRIMap(int maxSize) {
            this.maxSize = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // LinkedHashMap calls this after each insert, so the sixth distinct id evicts the
            // oldest inserted one. Putting an existing key again replaces its value but keeps its
            // original position.
            return size() > this.maxSize;
        }
    }

    @Inject
    VoidMonitor() {
    }

    void onDanglingAuthVoided(IdPair billIdPair, CancelBillRequest.CancelBillType reason) {
        this.voidedAuths.put(billIdPair.client_id, reason);
    }

    void onCaptured(IdPair billIdPair) {
        // Null means the id was never voided here or has already been evicted, and no warning is
        // logged.
        CancelBillRequest.CancelBillType reason = this.voidedAuths.get(billIdPair.client_id);
        if (reason != null) {
            String errorMessage = "Capture for voided auth! " + billIdPair.client_id + " reason: " + reason;
            Timber.tag("VoidMonitor").w(errorMessage);
            RemoteLog.w(new RuntimeException(errorMessage));
        }
    }
}
