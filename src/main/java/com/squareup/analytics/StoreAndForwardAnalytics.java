package com.squareup.analytics;

import com.squareup.analytics.event.v1.ActionEvent;

import javax.inject.Inject;

/**
 * Logs store-and-forward events through Analytics. Every event goes through ActionEvent.forLegacy,
 * so the recorded name is the constant with "legacy:" in front, e.g. "legacy:snf
 * payment-enqueued". Editing any of these strings changes the event name that gets recorded.
 */
public class StoreAndForwardAnalytics {
    /**
     * Parameter representing an enabled or disabled state.
     */
    private static final String PARAM_STATE = "state";
    /**
     * Name of the event that tracks if SNF was enabled or disabled from the settings menu
     */
    private static final String STORE_AND_FORWARD_SETTING = "snf setting";
    /**
     * Name of the event logged by logOptInEnabledState.
     */
    private static final String STORE_AND_FORWARD_OPT_IN_BUTTON = "snf opt-in-button";
    /**
     * Name of the event that tracks the enqueue of a store and forward payment
     */
    private static final String STORE_AND_FORWARD_PAYMENT_ENQUEUED = "snf payment-enqueued";
    /**
     * Name of the event that tracks when a bad certificate is encountered.
     */
    private static final String STORE_AND_FORWARD_BAD_CERTIFICATE = "snf bad-certificate";
    /**
     * Name of the event that tracks when an invalid key is encountered.
     */
    private static final String STORE_AND_FORWARD_INVALID_KEY = "snf invalid-key";
    /**
     * Name of the event that tracks when an expired key is encountered.
     */
    private static final String STORE_AND_FORWARD_INVALID_KEY_EXPIRATION = "snf invalid-key-expiration";
    /**
     * Name of the event that tracks when no encryptor is available.
     */
    private static final String STORE_AND_FORWARD_NO_ENCRYPTOR = "snf no-encryptor";
    /**
     * Name of the event that tracks when the local merchant is out of the country
     */
    private static final String STORE_AND_FORWARD_OUT_OF_COUNTRY = "snf out-of-country";
    /**
     * Parameter representing the country of the current user
     */
    private static final String PARAM_COUNTRY = "country";
    /**
     * Parameter representing the specific location of the merchant in PARAM_COUNTRY.
     */
    private static final String PARAM_LOCATION = "location";
    /**
     * Name of the event that tracks a bad account status response
     */
    private static final String STORE_AND_FORWARD_BAD_ACCOUNT_STATUS_RESPONSE = "snf bad-account-status-response";

    /**
     * Authorization was successfully stored for later forwarding to server.
     */
    private static final String STORE_AND_FORWARD_AUTHORIZED = "snf payment-authorized";
    /**
     * An attempt to store a payment authorization for later forwarding failed.
     */
    private static final String STORE_AND_FORWARD_AUTHORIZE_FAILED = "snf payment-authorize-failed";
    /**
     * Name of the event that tracks when the transaction limit is exceeded.
     */
    private static final String STORE_AND_FORWARD_TRANSACTION_LIMIT_EXCEEDED = "snf transaction-limit-exceeded";
    /**
     * Name of the event that tracks when a merchant chooses to retry going online.
     */
    private static final String STORE_AND_FORWARD_OPT_IN_RETRY_PRESSED = "snf opt-in-retry-pressed";

    /**
     * Event triggered when quick enable of Store And Forward is proposed
     */
    private static final String STORE_AND_FORWARD_QUICK_ENABLE_PROPOSED  = "snf quick-enable-proposed";

    /**
     * Event triggered when quick enable of Store And Forward is accepted
     */
    private static final String STORE_AND_FORWARD_QUICK_ENABLE_ACCEPTED = "snf quick-enable-accepted";

    /**
     * Event triggered when quick enable of Store And Forward is refused
     */
    private static final String STORE_AND_FORWARD_QUICK_ENABLE_REFUSED = "snf quick-enable-refused";

    /**
     * Event triggered when the merchant manually chooses to go offline
     */
    private static final String STORE_AND_FORWARD_OPT_IN_GO_OFFLINE_PRESSED = "snf opt-in-go-offline-pressed";
    /**
     * Every log method sends its single event through this one Analytics instance.
     */
    private final Analytics analytics;

    @Inject public StoreAndForwardAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Enabled or disabled state accepted by logOptInEnabledState and logSettingState.
     */
    public enum State {
        ENABLED, DISABLED
    }

    /**
     * Logs the out-of-country event.
     */
    public void logOutOfCountry(String countryCode, String location) {
        analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_OUT_OF_COUNTRY));
    }

    /** Signals an authorize attempt failed. */
    public void logAuthorizeFailed() {
        analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_AUTHORIZE_FAILED));
    }

    /** Signals a successful authorization attempt that was successfully stored. */
    public void logAuthorized() {
        analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_AUTHORIZED));
    }

    /**
     * Logs the enqueue of a store and forward payment.
     */
    public void logPaymentEnqueued() {
        analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_PAYMENT_ENQUEUED));
    }

    /**
     * This and the following key, encryptor and account-status methods each log one fixed event
     * that carries no parameters.
     */
    public void logBadCertificate() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_BAD_CERTIFICATE)); }

    public void logInvalidKey() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_INVALID_KEY)); }

    public void logInvalidKeyExpiration() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_INVALID_KEY_EXPIRATION));  }

    public void logNoEncryptor() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_NO_ENCRYPTOR)); }

    public void logBadAccountStatus() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_BAD_ACCOUNT_STATUS_RESPONSE)); }

    /**
     * Logs the opt-in button event.
     */
    public void logOptInEnabledState(State state) { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_OPT_IN_BUTTON)); }

    /**
     * Logs the settings-menu event.
     */
    public void logSettingState(State state) { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_SETTING)); }

    /**
     * Logs that the transaction limit was exceeded.
     */
    public void logTransactionLimitExceeded() {
        analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_TRANSACTION_LIMIT_EXCEEDED));
    }

    /**
     * Logs that the merchant pressed retry to go back online.
     */
    public void logOptInRetry() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_OPT_IN_RETRY_PRESSED)); }

    /**
     * The three quick-enable methods log the proposed, accepted and refused steps as separate
     * events.
     */
    public void logQuickEnableProposed() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_QUICK_ENABLE_PROPOSED)); }

    public void logQuickEnableAccepted() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_QUICK_ENABLE_ACCEPTED)); }

    public void logQuickEnableRefused() { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_QUICK_ENABLE_REFUSED)); }

    /**
     * Logs that the merchant manually chose to go offline.
     */
    public void logGoOfflinePressed () { analytics.logEvent(ActionEvent.forLegacy(STORE_AND_FORWARD_OPT_IN_GO_OFFLINE_PRESSED)); }
}
