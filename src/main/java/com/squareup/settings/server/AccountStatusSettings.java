/*
 * Reads account settings from the current AccountStatusResponse and turns them into typed settings
 * objects, flags and raw fields. It also writes changed preferences back through
 * AccountStatusProvider.maybeUpdatePreferences. Most getters fetch the response from
 * statusProvider on every call, so they reflect whatever response is current, and they keep no
 * copy of it. Preferences go through getPreferences(), which replaces a missing response or
 * missing preferences with PreferenceUtils.EMPTY_PREFERENCES. Many boolean checks only consult the
 * Features flags. The only mutable state is tenderSettingsCache, which remembers the last decoded
 * custom tender proto.
 */
package com.squareup.settings.server;

import com.squareup.CountryCode;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.api.items.Item;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.StoreAndForwardEnabledSetting;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.server.account.FeeTypes;
import com.squareup.server.account.PreferenceUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.BusinessId;
import com.squareup.server.account.status.DeviceCredential;
import com.squareup.server.account.status.MerchantCapabilities;
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.server.account.status.Notification;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.TaxId;
import com.squareup.server.account.status.Tipping;
import com.squareup.server.account.status.UnitDetails;
import com.squareup.util.Base64;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Percentage;
import com.squareup.util.Times;
import com.squareup.wire.Wire;

import dagger.Lazy;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

public class AccountStatusSettings {
    /**
     * Lazy, so the AccountStatusProvider is not created until a stream, a refresh, a preference
     * update or a settings object needs it.
     */
    private final Lazy<AccountStatusProvider> lazyAccountStatus;
    /**
     * Supplies the response on each call. The response may be null, which only some callers guard
     * against.
     */
    private final Provider<AccountStatusResponse> statusProvider;
    private final Provider<Locale> localeProvider;
    private final Features features;
    private final CatalogIntegrationController catalogIntegrationController;
    private StoreAndForwardEnabledSetting storeAndForwardEnabledSetting;
    /**
     * Pairs the last base64 string seen with its decoded TenderSettings (null if decoding failed).
     * getTenderSettings reads and replaces it.
     */
    private Pair<String, TenderSettings> tenderSettingsCache;

    @Inject
    public AccountStatusSettings(Lazy<AccountStatusProvider> status, Provider<AccountStatusResponse> statusResponseProvider, Provider<Locale> localeProvider, Features features, CatalogIntegrationController catalogIntegrationController, StoreAndForwardEnabledSetting storeAndForwardEnabledSetting) {
        this.lazyAccountStatus = status;
        this.statusProvider = statusResponseProvider;
        this.localeProvider = localeProvider;
        this.features = features;
        this.catalogIntegrationController = catalogIntegrationController;
        this.storeAndForwardEnabledSetting = storeAndForwardEnabledSetting;
    }

    /**
     * Never returns null. Both a null response and a response without preferences fall back to the
     * shared empty preferences.
     */
    public static Preferences getPreferences(AccountStatusResponse status) {
        if (status == null) {
            return PreferenceUtils.EMPTY_PREFERENCES;
        }
        return status.preferences != null ? status.preferences : PreferenceUtils.EMPTY_PREFERENCES;
    }

    public Observable<Unit> settingsAvailable() {
        // Each response emitted by latest() passes through mapIfPresentObservable and becomes
        // Unit, so subscribers get a signal without the data.
        return lazyAccountStatus.get().latest().compose(OptionalExtensionsKt.mapIfPresentObservable()).map(response -> Unit.INSTANCE);
    }

    public Observable<AccountStatusSettings> settingsAvailableRx2() {
        // Same pipeline as settingsAvailable, but it emits this object so subscribers can read the
        // getters straight away.
        return lazyAccountStatus.get().latest().compose(OptionalExtensionsKt.mapIfPresentObservable()).map(response -> this);
    }

    public void refresh() {
        // Starts a fetch. Each emitted result is handed to SuccessOrFailureLogger.logFailure with
        // the "Status Refresh" label. The fetched data itself is not returned here.
        lazyAccountStatus.get().fetch().subscribe(failure -> SuccessOrFailureLogger.logFailure(failure, "Status Refresh"));
    }

    @Deprecated
    public Observable<SignatureSettings> getSignatureSettingsRx2() {
        // Builds each SignatureSettings from the response the stream emitted, not from
        // statusProvider, so the values match that emission.
        return lazyAccountStatus.get().latest().compose(OptionalExtensionsKt.mapIfPresentObservable()).map(response -> getSignatureSettings(getPreferences(response), new PaymentSettings(response, features)));
    }

    @Deprecated
    public SignatureSettings getSignatureSettings() {
        return getSignatureSettings(getPreferences(), getPaymentSettings());
    }

    /**
     * Converts the caller's choices into one PreferencesRequest and sends it with
     * maybeUpdatePreferences. A null paperReceiptTipType throws NullPointerException at the
     * switch.
     */
    @Deprecated
    public void setSignatureSettings(boolean alwaysSkipSignature, boolean skipSignatures, boolean usePaperSignature, boolean forPaperSignatureIncludeItemizationOnAuthSlip, boolean forPaperSignaturePrintAdditionalAuthSlip, SignatureSettings.PaperReceiptTipType paperReceiptTipType) {
        boolean forPaperSignatureUseQuickTipReceipt;
        // Only QUICK_TIP turns on the quick-tip receipt. TRADITIONAL and GRATUITY_FREE both map to
        // false, and any other constant throws.
        switch (paperReceiptTipType) {
            case TRADITIONAL:
            case GRATUITY_FREE:
                forPaperSignatureUseQuickTipReceipt = false;
                break;
            case QUICK_TIP:
                forPaperSignatureUseQuickTipReceipt = true;
                break;
            default:
                throw new IllegalStateException(String.format("Unexpected paperReceiptTipType: %s", paperReceiptTipType));
        }
        PreferencesRequest.Builder builder = new PreferencesRequest.Builder().skip_signature_always(alwaysSkipSignature).use_paper_signature(usePaperSignature).for_paper_signature_always_print_customer_copy(forPaperSignaturePrintAdditionalAuthSlip).for_paper_signature_use_quick_tip_receipt(forPaperSignatureUseQuickTipReceipt).for_paper_signature_print_additional_auth_slip(forPaperSignaturePrintAdditionalAuthSlip).for_paper_signature_print_itemized_auth_slip(forPaperSignatureIncludeItemizationOnAuthSlip);
        // With paper signatures, skip_signature is left out of the request. This matches
        // getSignatureSettings, which ignores skip_signature whenever paper signatures are in use.
        if (!usePaperSignature) {
            builder.skip_signature(skipSignatures);
        }
        lazyAccountStatus.get().maybeUpdatePreferences(builder.build());
    }

    public InstantDepositsSettings getInstantDepositsSettings() {
        return new InstantDepositsSettings(getPreferences().allow_instant_deposit, features, this.lazyAccountStatus.get(), getStatusResponse());
    }

    public AutocompleteSettings getAutocompleteSettings() {
        return new AutocompleteSettings(getStatusResponse());
    }

    public BusinessBankingSettings getBusinessBankingSettings() {
        return new BusinessBankingSettings(getStatusResponse());
    }

    public OrderHubSettings getOrderHubSettings() {
        return new OrderHubSettings(getStatusResponse(), features);
    }

    public Preferences.OrderTicketNamingType getOrderTicketNamingType() {
        Preferences.OrderTicketNamingType namingType = getPreferences().order_ticket_naming_type;
        // A missing naming type is reported as NAMING_TYPE_UNSET, so callers never see null.
        return namingType == null ? Preferences.OrderTicketNamingType.NAMING_TYPE_UNSET : namingType;
    }

    public TipSettings getTipSettings() {
        // Reads tipping from the response without a null check, so this needs a current response.
        // The same holds for the other getters that dereference getStatusResponse() directly.
        return TipSettings.from(getPreferences(), getStatusResponse().tipping, features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED));
    }

    public Tipping getTipping() {
        return getStatusResponse().tipping;
    }

    public TutorialSettings getTutorialSettings() {
        return new TutorialSettings(getStatusResponse(), features);
    }

    public MerchantCapabilities getMerchantCapabilities() {
        AccountStatusResponse response = getStatusResponse();
        // Unlike most getters here, this one tolerates a missing response and returns null.
        return response == null ? null : response.merchant_capabilities;
    }

    public MerchantProfileSettings getMerchantProfileSettings() {
        Preferences prefs = getPreferences();
        // A missing use_curated_image_for_receipt counts as false through Wire.get.
        return new MerchantProfileSettings(Wire.get(prefs.use_curated_image_for_receipt, false), lazyAccountStatus.get());
    }

    public MerchantRegisterSettings getMerchantRegisterSettings() {
        return new MerchantRegisterSettings(getStatusResponse());
    }

    public OnboardingSettings getOnboardingSettings() {
        return new OnboardingSettings(getStatusResponse(), this.features);
    }

    public DisputesSettings getDisputesSettings() {
        return new DisputesSettings(getStatusResponse(), this.features);
    }

    public String getReturnPolicy() {
        AccountStatusResponse statusResponse = getStatusResponse();
        return statusResponse == null ? null : statusResponse.return_policy;
    }

    public boolean shouldShowSavingsOnReceipts() {
        AccountStatusResponse statusResponse = getStatusResponse();
        // True only when the field holds Boolean.TRUE. A null response, a null field or FALSE all
        // give false.
        return statusResponse == null ? false : statusResponse.receipt_show_total_savings_row == Boolean.TRUE;
    }

    public MerchantLocationSettings getMerchantLocationSettings() {
        return new MerchantLocationSettings(getStatusResponse());
    }

    public EmployeeSettings getEmployeeSettings() {
        return new EmployeeSettings(getStatusResponse());
    }

    public DeviceCredential getDeviceCredential() {
        return getStatusResponse().device_credential;
    }

    public PaymentSettings getPaymentSettings() {
        return new PaymentSettings(getStatusResponse(), features);
    }

    public SupportUrlSettings getSupportSettings() {
        return new SupportUrlSettings(getStatusResponse(), this.localeProvider);
    }

    public VideoUrlSettings getVideoUrlSettings() {
        return new VideoUrlSettings(getStatusResponse());
    }

    public AppointmentSettings getAppointmentSettings() {
        return new AppointmentSettings(getStatusResponse());
    }

    public FeeTypes getFeeTypes() {
        return FeeTypes.fromProto(getStatusResponse().fee_types);
    }

    public List<TaxId> getTaxIds() {
        return getStatusResponse().tax_ids;
    }

    public List<BusinessId> getBusinessIds() {
        return getStatusResponse().business_ids;
    }

    public long getItemBatchSize() {
        return getStatusResponse().features.items_batch_size;
    }

    public UnitDetails getUnitDetails() {
        return getStatusResponse().unit_details;
    }

    /**
     * Both conditions must hold. An employee is denied even when can_publish_merchant_card is set.
     */
    public boolean canPublishMerchantProfile() {
        boolean isEmployee = getEmployeeSettings().isEmployee();
        boolean canPublish = getStatusResponse().features.can_publish_merchant_card;
        return canPublish && !isEmployee;
    }

    public List<Notification> getNotifications() {
        return getStatusResponse().notifications;
    }

    public List<String> getCanAdjustFulfillmentTimeIntegratorAllowList() {
        return getStatusResponse().can_adjust_fulfillment_time_integrator_allowlist;
    }

    /**
     * Returns epoch milliseconds, or null when server_time is missing or can't be parsed as ISO
     * 8601. A parse failure is logged remotely with the bad string instead of being thrown.
     */
    public Long getServerTimeMillis() {
        String serverTime = getStatusResponse().server_time;
        if (serverTime == null) {
            return null;
        }
        try {
            return Times.parseIso8601Date(serverTime).getTime();
        } catch (ParseException e) {
            RemoteLog.w(e, "Unable to parse server_time \"" + serverTime + "\"");
            return null;
        }
    }

    /**
     * The enabled flag comes from the injected StoreAndForwardEnabledSetting. The limit comes from
     * preferences, and the expiration and the three keys come from the response.
     */
    public StoreAndForwardSettings getStoreAndForwardSettings() {
        AccountStatusResponse status = getStatusResponse();
        Preferences preferences = getPreferences();
        Integer storeAndForwardPaymentExpirationSeconds =
                getStatusResponse().store_and_forward_payment_expiration_seconds;
        // Fails with NullPointerException if there is no current response, because status fields
        // are read directly.
        return new StoreAndForwardSettings(storeAndForwardEnabledSetting.enabled(),
                preferences.store_and_forward_single_transaction_limit,
                storeAndForwardPaymentExpirationSeconds,
                lazyAccountStatus.get(),
                status.store_and_forward_key,
                status.store_and_forward_bill_key,
                status.store_and_forward_user_credential);
    }

    public boolean shouldShowInclusiveTaxesInCart() {
        return features.isEnabled(Features.Feature.SHOW_INCLUSIVE_TAXES_IN_CART);
    }

    public boolean shouldShowFeeBreakdownTableOnReceipts() {
        return features.isEnabled(Features.Feature.SHOW_FEE_BREAKDOWN_TABLE);
    }

    public boolean shouldShowLibraryFirstPhone() {
        return features.isEnabled(Features.Feature.SHOW_ITEMS_LIBRARY_AFTER_LOGIN);
    }

    public boolean shouldUseConditionalTaxes() {
        return features.isEnabled(Features.Feature.CONDITIONAL_TAXES);
    }

    public boolean isHideModifiersOnReceiptsEnabled() {
        return features.isEnabled(Features.Feature.HIDE_MODIFIERS_ON_RECEIPTS);
    }

    public boolean isSkipModifierDetailScreenEnabled() {
        return features.isEnabled(Features.Feature.SKIP_MODIFIER_DETAIL_SCREEN);
    }

    public boolean canUseRewards() {
        return features.isEnabled(Features.Feature.REWARDS);
    }

    public boolean canUseTimecards() {
        // A null use_employee_timecards flag counts as false.
        return getStatusResponse().features.use_employee_timecards == Boolean.TRUE;
    }

    public boolean isEmployeeManagementEnabledForAccount() {
        return getPreferences().employee_management_enabled_for_account == Boolean.TRUE;
    }

    public boolean isInventoryPlusEnabled() {
        return features.isEnabled(Features.Feature.INVENTORY_PLUS);
    }

    public boolean isInventoryApiDisallowed() {
        return features.isEnabled(Features.Feature.DISALLOW_ITEMSFE_INVENTORY_API);
    }

    public boolean canMarkVariationAsSoldOut() {
        return features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT);
    }

    public boolean canAddScheduledAvailability() {
        // Scheduled availability also depends on the sold-out feature.
        // SOLD_OUT_SCHEDULED_AVAILABILITY on its own gives false.
        return canMarkVariationAsSoldOut() && features.isEnabled(Features.Feature.SOLD_OUT_SCHEDULED_AVAILABILITY);
    }

    public boolean shouldUseDeviceSettings() {
        return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }

    public boolean shouldPerformCatalogSyncAfterTransactionOnX2() {
        return features.isEnabled(Features.Feature.PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2);
    }

    public boolean shouldLimitVariations() {
        return features.isEnabled(Features.Feature.LIMIT_VARIATIONS_PER_ITEM);
    }

    public boolean shouldUseBillAmendments() {
        Preferences prefs = getPreferences();
        // A missing amended_reopens_enabled value means bill amendments are off.
        return prefs.amended_reopens_enabled != null ? prefs.amended_reopens_enabled.booleanValue() : false;
    }

    public boolean hasPosBestAvailableProductIntent() {
        AccountStatusResponse response = getStatusResponse();
        // Compares the enum constant's name() with the best_available string. For example,
        // "PRODUCT_INTENT_POS" gives true here and false in hasTerminalBestAvailableProductIntent.
        return response.product_intent != null && ProductIntent.PRODUCT_INTENT_POS.name().equals(response.product_intent.best_available);
    }

    public boolean hasTerminalBestAvailableProductIntent() {
        AccountStatusResponse response = getStatusResponse();
        return response.product_intent != null && ProductIntent.PRODUCT_INTENT_TERMINAL.name().equals(response.product_intent.best_available);
    }

    public boolean hasNoBestAvailableProductIntent() {
        AccountStatusResponse response = getStatusResponse();
        // When product_intent or best_available is absent, it returns true. Otherwise it is true
        // only for "PRODUCT_INTENT_UNKNOWN". So "PRODUCT_INTENT_POS" gives false, and a null
        // best_available gives true.
        return (response.product_intent != null && response.product_intent.best_available != null) ? ProductIntent.PRODUCT_INTENT_UNKNOWN.name().equals(response.product_intent.best_available) : true;
    }

    public boolean shouldSyncComponentInventoryRelatedObjects() {
        // All three must hold: both R1 component-inventory flags and a retail subscription. Java's
        // && skips the subscription lookup when either flag is off.
        return features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY) && features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R1_POS_SYNC) && getSubscriptions().hasRetailSubscription();
    }

    public boolean shouldSyncNonSellableVariations() {
        // Same three-part rule as the R1 check, using the R2 flags.
        return features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R2_SELLABLE_NONSELLABLE) && features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R2_POS_SYNC) && getSubscriptions().hasRetailSubscription();
    }

    public boolean shouldShowSellableNonSellableReadOnlyUI() {
        return features.isEnabled(Features.Feature.COMPONENT_INVENTORY_R2_READ_ONLY);
    }

    public boolean shouldSyncConnectCategory() {
        return features.isEnabled(Features.Feature.SYNC_CONNECT_CATEGORY);
    }

    public boolean shouldUseConnectCategories() {
        return features.isEnabled(Features.Feature.MIGRATE_CATEGORY_TO_CONNECT);
    }

    public boolean shouldStopDefaultingVariationName() {
        return features.isEnabled(Features.Feature.STOP_DEFAULTING_VARIATION_NAME);
    }

    public boolean shouldUseAlternateSortForItems() {
        // The country code is read before the flag is checked, so this reaches the merchant
        // location settings even when the feature is off.
        CountryCode supportedJapaneseMerchantCountry = getMerchantLocationSettings().getCountryCode();
        return features.isEnabled(Features.Feature.USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS) && supportedJapaneseMerchantCountry == CountryCode.JP;
    }

    public boolean shouldUseCogsPagination() {
        return features.isEnabled(Features.Feature.USE_COGS_PAGINATION);
    }

    public boolean enforceCatalogMainThread() {
        return features.isEnabled(Features.Feature.ENFORCE_CATALOG_MAIN_THREAD);
    }

    public boolean useVerbosePosSyncAnalytics() {
        return features.isEnabled(Features.Feature.VERBOSE_POS_SYNC_ANALYTICS);
    }

    /**
     * Builds a new mutable list on each call. For example, if the partially rolled-out feature is
     * off and GIFT_CARD is excluded, the result is [REGULAR]. With no arguments, nothing is
     * removed.
     */
    public List<Item.Type> supportedCatalogItemTypesExcluding(Item.Type... excluded) {
        List<Item.Type> supported = new ArrayList<>();
        supported.add(Item.Type.REGULAR);
        supported.add(Item.Type.GIFT_CARD);
        if (catalogIntegrationController.shouldShowPartiallyRolledOutFeature()) {
            supported.add(Item.Type.APPOINTMENTS_SERVICE);
        }
        // An explicit null varargs array skips removal instead of failing in Arrays.asList.
        if (excluded != null) {
            supported.removeAll(Arrays.asList(excluded));
        }
        return supported;
    }

    public List<MerchantUnit> getMerchantUnits() {
        return getStatusResponse().merchant_units;
    }

    /**
     * Sends all tip choices as one PreferencesRequest. A null tippingCalculationPhase throws
     * NullPointerException at toString().
     */
    public void setTipSettings(boolean tippingEnabled, boolean showCustomPercentages, boolean allowManualTipEntry, boolean shouldUseSeparateTippingScreen, TipSettings.TippingCalculationPhase tippingCalculationPhase, List<Percentage> customTipPercentages) {
        String serializedCustomPercentages;
        // At most three custom percentages are accepted. A null list clears
        // tipping_custom_percentages, and a list of four raises
        // AssertionError("customPercentages.size() = 4").
        if (customTipPercentages == null || customTipPercentages.size() <= 3) {
            if (customTipPercentages == null) {
                serializedCustomPercentages = null;
            } else {
                // The percentages are stored as a JSON number array string made by TipHelper.
                serializedCustomPercentages = TipHelper.tipsToJsonNumberArray(customTipPercentages);
            }
            PreferencesRequest update = new PreferencesRequest.Builder().tipping_enabled(tippingEnabled).tipping_use_custom_percentages(showCustomPercentages).tipping_use_manual_tip_entry(allowManualTipEntry).tipping_calculation_phase(tippingCalculationPhase.toString()).use_separate_tipping_screen(shouldUseSeparateTippingScreen).tipping_custom_percentages(serializedCustomPercentages).build();
            lazyAccountStatus.get().maybeUpdatePreferences(update);
            return;
        }
        throw new AssertionError("customPercentages.size() = " + customTipPercentages.size());
    }

    /**
     * Decodes the base64 custom_tender_options_proto into TenderSettings. It returns null when the
     * string is null or empty, or when decoding fails.
     */
    @Deprecated
    public TenderSettings getTenderSettings() {
        TenderSettings tenderSettings;
        String tenderSettingsBase64String = getPreferences().custom_tender_options_proto;
        // A null or empty string returns null and leaves the cache unchanged.
        if (tenderSettingsBase64String != null && tenderSettingsBase64String.length() != 0) {
            // If the string is the same as the cached one, the cached result is returned without
            // decoding again. That result is null if the string failed to decode earlier.
            if (this.tenderSettingsCache != null && tenderSettingsBase64String.equals(this.tenderSettingsCache.getFirst())) {
                return this.tenderSettingsCache.getSecond();
            }
            try {
                tenderSettings = TenderSettings.ADAPTER.decode(Base64.decode(tenderSettingsBase64String, 0));
                this.tenderSettingsCache = new Pair<>(tenderSettingsBase64String, tenderSettings);
            } catch (IOException e) {
                Timber.tag("AccountStatusSettings").e(e, "Error decoding custom_tender_options_proto string, returning default tender types instead.");
                // The failure is cached under the same string, so a bad proto is logged once and
                // later calls return null at once until preferences change.
                this.tenderSettingsCache = new Pair<>(tenderSettingsBase64String, null);
                tenderSettings = null;
            }
            return tenderSettings;
        }
        return null;
    }

    public Subscriptions getSubscriptions() {
        return new Subscriptions(getStatusResponse());
    }

    public KdsPosSettings getKdsPosSettings() {
        return new KdsPosSettings(getStatusResponse(), features);
    }

    public void setTenderSettings(TenderSettings tenderSettings) {
        // Serializes the proto and base64-encodes it into custom_tender_options_proto. The new
        // string differs from the cached key, so the next getTenderSettings decodes it again.
        String base64 = Base64.encodeToString(TenderSettings.ADAPTER.encode(tenderSettings), 2);
        lazyAccountStatus.get().maybeUpdatePreferences(new PreferencesRequest.Builder().custom_tender_options_proto(base64).build());
    }

    public RestaurantsSettings restaurantsSettings() {
        // Reads statusProvider directly, which gives the same response getStatusResponse() would.
        return new RestaurantsSettings(this.statusProvider.get(), this.features);
    }

    public TaxSettings getTaxSettings() {
        return new TaxSettings(this.statusProvider.get(), this.features);
    }

    /**
     * Combines preferences, a feature flag and payment settings into one SignatureSettings. Each
     * nullable boolean preference is read as false when absent.
     */
    private SignatureSettings getSignatureSettings(Preferences preferences, PaymentSettings paymentSettings) {
        boolean canAlwaysSkipSignature = this.features.isEnabled(Features.Feature.CAN_ALWAYS_SKIP_SIGNATURE);
        // Always-skip needs the CAN_ALWAYS_SKIP_SIGNATURE feature. Without it, a stored
        // skip_signature_always of true still yields false.
        boolean alwaysSkipSignature = canAlwaysSkipSignature && preferences.skip_signature_always != null && preferences.skip_signature_always.booleanValue();
        boolean skipSignature = preferences.skip_signature != null && preferences.skip_signature.booleanValue();
        boolean usePaperSignature = preferences.use_paper_signature != null && preferences.use_paper_signature.booleanValue();
        // Paper signatures override skipping. For example, skip_signature true with
        // use_paper_signature true yields skipSignature false.
        if (usePaperSignature) {
            skipSignature = false;
        }
        return new SignatureSettings(alwaysSkipSignature, canAlwaysSkipSignature, skipSignature, usePaperSignature, preferences.for_paper_signature_always_print_customer_copy != null && preferences.for_paper_signature_always_print_customer_copy.booleanValue(), PreferencesKt.parsePaperSignatureTipType(preferences), paymentSettings.canSkipSignaturesForSmallPayments(), preferences.for_paper_signature_print_additional_auth_slip != null && preferences.for_paper_signature_print_additional_auth_slip.booleanValue(), preferences.for_paper_signature_print_itemized_auth_slip != null && preferences.for_paper_signature_print_itemized_auth_slip.booleanValue(), paymentSettings.getSkipSignatureMaxCents());
    }

    /**
     * Asks the provider on every call, so consecutive calls within one method may return different
     * responses if the current one changes in between.
     */
    private AccountStatusResponse getStatusResponse() {
        return this.statusProvider.get();
    }

    /**
     * Always non-null because of the static fallback. Callers can read fields without a null
     * check, but the fields themselves may be null.
     */
    public Preferences getPreferences() {
        return getPreferences(getStatusResponse());
    }
}
