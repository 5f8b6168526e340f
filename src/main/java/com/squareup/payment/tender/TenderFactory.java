/*
 * Builds the tender builders used to take a payment, passing itself into each builder so the
 * builder can reach the injected services it holds, such as the task queue, settings, currency,
 * current transaction, card readers and cash drawer shift managers. The overloads of createCash
 * and createOther prefill amounts and details, and createZeroCash fixes both cash amounts at zero.
 * It also answers the questions builders need during checkout: which card reader is connected,
 * whether an EMV-capable reader is present, how tipping works, which signature feature flags are
 * on, and whether an invoice is being paid. Every field is final and set once by the constructor,
 * so instances hold no mutable state of their own.
 */
package com.squareup.payment.tender;

import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.location.LocationProvider;
import com.squareup.money.MoneyBuilder;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.CardConverter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.clientnotifier.service.EntryMethod;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.queue.Tasks;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.account.status.OtherTenderType;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import javax.inject.Inject;

/**
 * Creates {@link Tender tenders}.
 */
public class TenderFactory {

    protected final RetrofitQueue taskQueue;
    protected final AccountStatusSettings settings;
    protected final EmployeeManagement employeeManagement;
    protected final LocationProvider locationProvider;
    protected final TenderProtoFactory tenderProtoFactory;
    /**
     * Read directly by ZeroTender.Builder and used by createZeroCash, so every zero amount built
     * here is in this one currency.
     */
    protected final CurrencyCode currencyCode;
    protected final Res res;
    protected final Formatter<Money> moneyFormatter;
    protected final Transaction transaction;
    protected final CardConverter cardConverter;
    protected final CardReaderHubUtils cardReaderHubUtils;
    /**
     * Private, so builders reach it only through cardReaderInfo, which gives the remote reader
     * priority.
     */
    private final ActiveCardReader activeCardReader;
    protected final BranRemoteCardReader branRemoteCardReader;
    protected final CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory;
    protected final PaperSignatureSettings paperSignatureSettings;
    protected final LocalTenderCache localTenderCache;
    /**
     * Private, so builders see it only through usePreAuthTipping.
     */
    private final TipDeterminerFactory tipDeterminerFactory;
    protected final SwipeChipCardsSettings swipeChipCardsSettings;
    /**
     * Private, so builders read flags only through the signature and contactless query methods
     * below.
     */
    private final Features features;
    protected final OfflineModeMonitor offlineModeMonitor;

    @Inject TenderFactory(@Tasks RetrofitQueue taskQueue, AccountStatusSettings settings,
            EmployeeManagement employeeManagement, LocationProvider locationProvider,
            TenderProtoFactory tenderProtoFactory, CurrencyCode currencyCode,
            Res res, Formatter<Money> moneyFormatter, Transaction transaction,
            CardConverter cardConverter, CardReaderHubUtils cardReaderHubUtils,
            ActiveCardReader activeCardReader, BranRemoteCardReader branRemoteCardReader,
            CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
            PaperSignatureSettings paperSignatureSettings, LocalTenderCache localTenderCache,
            TipDeterminerFactory tipDeterminerFactory, SwipeChipCardsSettings swipeChipCardsSettings,
            Features features, OfflineModeMonitor offlineModeMonitor) {
        this.taskQueue = taskQueue;
        this.settings = settings;
        this.employeeManagement = employeeManagement;
        this.locationProvider = locationProvider;
        this.tenderProtoFactory = tenderProtoFactory;
        this.currencyCode = currencyCode;
        this.res = res;
        this.moneyFormatter = moneyFormatter;
        this.transaction = transaction;
        this.cardConverter = cardConverter;
        this.cardReaderHubUtils = cardReaderHubUtils;
        this.activeCardReader = activeCardReader;
        this.branRemoteCardReader = branRemoteCardReader;
        this.cashDrawerShiftManagerFactory = cashDrawerShiftManagerFactory;
        this.paperSignatureSettings = paperSignatureSettings;
        this.localTenderCache = localTenderCache;
        this.tipDeterminerFactory = tipDeterminerFactory;
        this.swipeChipCardsSettings = swipeChipCardsSettings;
        this.features = features;
        this.offlineModeMonitor = offlineModeMonitor;
    }

    /**
     * Each create method returns a new builder on every call, and none of them is cached or
     * shared.
     */
    public EmoneyTender.Builder createEmoney() {
        return new EmoneyTender.Builder(this, null);
    }

    public MagStripeTenderBuilder.CreditCardTenderBuilder createCreditCard() {
        // The gift card builder below gets the same swipe and chip settings.
        return new MagStripeTenderBuilder.CreditCardTenderBuilder(this, swipeChipCardsSettings);
    }

    public MagStripeTenderBuilder.GiftCardTenderBuilder createGiftCard(String clientId) {
        return new MagStripeTenderBuilder.GiftCardTenderBuilder(this, swipeChipCardsSettings, clientId);
    }

    public InstrumentTender.Builder createInstrument() {
        return new InstrumentTender.Builder(this);
    }

    public SmartCardTenderBuilder createSmartCard() {
        return new SmartCardTenderBuilder(this);
    }

    public CashTender.Builder createCash() {
        return new CashTender.Builder(this);
    }

    /**
     * Amount and tendered are set independently, for example an amount of 5.00 with 10.00
     * tendered.
     */
    public CashTender.Builder createCash(Money amount, Money tendered) {
        CashTender.Builder builder = createCash().setTendered(tendered);
        builder.setAmount(amount);
        return builder;
    }

    public CashTender.Builder createZeroCash() {
        // For a currency code C this gives amount 0 and tendered 0, both in C.
        Money zero = MoneyBuilder.of(0L, currencyCode);
        return createCash(zero, zero);
    }

    public OtherTender.Builder createOther() {
        return new OtherTender.Builder(this);
    }

    public OtherTender.Builder createOther(OtherTenderType type, String note, Money amount) {
        OtherTender.Builder builder = new OtherTender.Builder(this).setType(type)
                .setNote(note);
        builder.setAmount(amount);
        return builder;
    }

    public SquareCashTender.Builder createSquareCash(String nonce, EntryMethod entryMethod,
            String pwcTransactionId, String tagString) {
        // The display details carry only the tag string, and the tip settings are read from the
        // transaction when the builder is created.
        SquareCashTender.DisplayDetails displayDetails = new SquareCashTender.DisplayDetails(tagString, null);
        return new SquareCashTender.Builder(nonce, displayDetails, pwcTransactionId, entryMethod,
                tipSettings(), this);
    }

    public NoSaleTender.Builder createNoSale() {
        return new NoSaleTender.Builder(this);
    }

    /**
     * Creates a {@link ZeroTender} builder recorded as a cash tender payment in the cash drawer shift.
     *
     * @return {@link ZeroTender.Builder}
     */
    public ZeroTender.Builder createZeroToReplaceCash() {
        return new ZeroTender.Builder(this, CashDrawerShiftEvent.Type.CASH_TENDER_PAYMENT);
    }

    /**
     * Creates a {@link ZeroTender} builder without a cash drawer shift event type.
     *
     * @return {@link ZeroTender.Builder}
     */
    public ZeroTender.Builder createZeroToReplaceCard() {
        return new ZeroTender.Builder(this, null);
    }

    /**
     * A connected branRemoteCardReader takes precedence over the active reader, and the result is
     * null when neither is available, so callers must check for null.
     */
    protected CardReaderInfo cardReaderInfo() {
        if (branRemoteCardReader.isConnected()) {
            return branRemoteCardReader.getCardReaderInfo();
        } else if (activeCardReader.hasActiveCardReader()) {
            return activeCardReader.getActiveCardReader().getCardReaderInfo();
        }
        return null;
    }

    public boolean isEmvCapableReaderPresent() {
        // The first branch needs only reader info whose device check passes, and it does not look
        // at offline mode. Otherwise the hub must report an EMV-capable reader under the dip-only
        // flag definition while the app is online. For example, with no reader info, a hub
        // reporting an EMV reader and offline mode on, the result is false.
        return (cardReaderInfo() != null && cardReaderInfo().isSquareDeviceCardReader())
                || (cardReaderHubUtils.isEmvCapableReaderPresent(
                features.isEnabled(Features.Feature.USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE))
                && !offlineModeMonitor.isInOfflineMode());
    }

    public boolean usePreAuthTipping() {
        return tipDeterminerFactory.usePreAuthTipping();
    }

    public TipSettings tipSettings() {
        // Read from the transaction on each call, so a builder created later sees the
        // transaction's current settings.
        return transaction.getTipSettings();
    }

    public boolean showSignatureForCardNotPresent() {
        // Each flag is read at call time, so a changed feature setting applies to the next query.
        return features.isEnabled(Features.Feature.CARD_NOT_PRESENT_SIGN);
    }

    public boolean showSignatureForCardOnFile() {
        return features.isEnabled(Features.Feature.CARD_ON_FILE_SIGN);
    }

    public boolean isTakingPaymentForInvoice() {
        return transaction.isTakingPaymentFromInvoice();
    }

    public boolean allowSignOnReceiptForContactless() {
        return features.isEnabled(Features.Feature.ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS);
    }
}
