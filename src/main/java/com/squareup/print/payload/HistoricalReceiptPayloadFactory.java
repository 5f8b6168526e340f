/*
 * Builds an itemized receipt payload for a bill already recorded in history, one tender at a time.
 * createPayload gathers the bill, its order and one tender, then asks a private helper or a
 * section class for each receipt part (header, codes, EMV data, items, totals, tender, refunds,
 * returns, tips, signature, footer, barcode) and packs them into a ReceiptPayload. Most helpers
 * pick between a formatter and resources built from the LocaleOverrideFactory or the injected
 * defaults. Refund, Swedish rounding and tip handling depend on which tender is printed and how
 * many tenders the bill has, so the same bill yields different receipts per tender.
 */
package com.squareup.print.payload;

import com.squareup.Card;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.CashTenderHistory;
import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.SubtotalType;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.R;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.papersig.TipSections;
import com.squareup.print.sections.BarcodeSection;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.EmvSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.FulfillmentSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.OptionalNoteSection;
import com.squareup.print.sections.RefundsSection;
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection;
import com.squareup.print.sections.SavingsSection;
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SignatureSectionBuilder;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.MediumFormNoYear;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.text.TimeFormat;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.buyer.signature.AgreementBuilder;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.RefundReasonsHelperKt;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Receipt factory for past bills; shared settings, feature flags, employee lookup and formatters
 * come from ReceiptPayloadFactory, and this class adds only the date, time and receipt formatters
 * below.
 */
public class HistoricalReceiptPayloadFactory extends ReceiptPayloadFactory {
    /**
     * Date format used only for fulfillment details such as pickup or delivery times.
     */
    private final DateFormat dateFormat;
    /**
     * Time format paired with dateFormat when the fulfillment section is built.
     */
    private final DateFormat timeFormat;
    /**
     * Default formatter, used whenever no locale override is supplied.
     */
    private final ReceiptFormatter formatter;

    /**
     * Injected constructor; all but the two date formats and the receipt formatter go straight to
     * the superclass.
     */
    @Inject
    public HistoricalReceiptPayloadFactory(
            Res res,
            AccountStatusSettings settings,
            ReceiptFormatter formatter,
            Features features,
            Provider<Locale> localeProvider,
            TipSectionFactory tipSectionFactory,
            PaperSignatureSettings paperSignatureSettings,
            EmployeeManagement employeeManagement,
            VoidCompSettings voidCompSettings,
            Formatter<Percentage> percentageFormatter,
            @ForTaxPercentage Formatter<Percentage> taxFormatter,
            PhoneNumberHelper phoneNumbers,
            Formatter<Money> moneyFormatter,
            @MediumFormNoYear DateFormat dateFormat,
            @TimeFormat DateFormat timeFormat,
            BarcodeOnReceiptSettings barcodeOnReceiptSettings,
            DeviceIdProvider deviceIdProvider,
            String posVersion) {
        super(settings, features, tipSectionFactory, paperSignatureSettings, employeeManagement,
                voidCompSettings,
                percentageFormatter,
                taxFormatter,
                res,
                phoneNumbers,
                localeProvider,
                moneyFormatter, barcodeOnReceiptSettings, deviceIdProvider, posVersion);
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.formatter = formatter;
    }

    /**
     * Creates the receipt for one tender of billHistory; a null tenderHistory means the first
     * tender, and renderType decides whether the header shows the transaction type.
     */
    public ReceiptPayload createPayload(LocaleOverrideFactory localeOverrideFactory,
            BillHistory billHistory, TenderHistory tenderHistory,
            ReceiptPayload.RenderType renderType) {
        // Falls back to the first recorded tender; a bill with no tenders makes get(0) throw.
        if (tenderHistory == null) {
            tenderHistory = billHistory.tenders.get(0);
        }
        Date date = tenderHistory.timestamp;
        final Order order = billHistory.order;
        // The tax breakdown is computed once and shared by the items, totals and tax table
        // sections so they agree.
        TaxBreakdown taxBreakdown =
                TaxBreakdown.fromOrderSnapshot(order,
                        Preconditions.nonNull(billHistory.cart.line_items.fee,
                        "billHistory.cart.line_items.fee"));
        // The employee comes from the tender, not the bill, so each tender's receipt names who
        // took that tender.
        Employee employee = employeeManagement.getEmployeeByToken(tenderHistory.employeeToken);

        // A locale override builds a fresh formatter; each helper below repeats this choice on its
        // own.
        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        Res localeOverrideRes = localeOverrideFactory != null
                ? localeOverrideFactory.getRes()
                : res;

        // Called before the fulfillment and return sections, which use the override without
        // checking it, because this call rejects a null LocaleOverrideFactory.
        RefundsSection refundsSection =
                createRefundsSection(localeOverrideFactory, billHistory, tenderHistory);
        // The header only marks the receipt as refunded when at least one refund survived
        // filtering, not merely when a refunds section exists.
        boolean hasRefunds = refundsSection != null && !refundsSection.successfulRefunds.isEmpty();

        // FeliCa card tenders change the header and get special tender text in
        // createTenderSection.
        boolean isFelica = tenderHistory instanceof CreditCardTenderHistory
                && ((CreditCardTenderHistory) tenderHistory).brand == Card.Brand.FELICA;

        HeaderSection headerSection = HeaderSection.createSection(settings, formatter, date,
                employee, RenderTypesKt.showsTransactionType(renderType), hasRefunds, isFelica,
                features);
        FulfillmentSection fulfillmentSection =
                createFulfillmentSection(billHistory, localeOverrideFactory, localeOverrideRes);
        CodesSection codesSection =
                createCodesSection(localeOverrideFactory, billHistory, tenderHistory);
        EmvSection emvSection = createEmvSection(localeOverrideFactory, tenderHistory);

        ItemsAndDiscountsSection itemsSection =
                ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(settings, formatter,
                        order, taxBreakdown,
                        features, localeProvider.get(), voidCompSettings.isCompEnabled(),
                        localeOverrideRes);

        SubtotalAndAdjustmentsSection subtotalAndAdjustmentsSection =
                createSubtotalAndAdjustmentsSection(localeOverrideFactory, billHistory,
                        tenderHistory);
        TotalSection totalsSection =
                createTotalsSection(localeOverrideFactory, billHistory, taxBreakdown);
        OptionalNoteSection optionalNoteSection = createOptionalNoteSection(tenderHistory);
        SavingsSection savingsSection =
                createSavingsSection(billHistory, localeOverrideRes, formatter);

        ReturnSubtotalAndAdjustmentsSection returnSubtotalAndAdjustmentsSection = null;
        ItemsAndDiscountsSection returnItemsAndDiscounts = null;
        // Return items and their subtotal appear only when the order carries a return cart;
        // otherwise both stay null in the payload.
        if (order.hasReturn()) {
            final ReturnCart returnCart = order.getReturnCart();
            // Returns get their own tax breakdown from the return cart, separate from the purchase
            // breakdown.
            final TaxBreakdown returnTaxBreakdown = TaxBreakdown.fromReturnCart(returnCart);
            returnItemsAndDiscounts = ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(
                    settings,
                    formatter,
                    returnCart, returnTaxBreakdown,
                    features, voidCompSettings.isCompEnabled(),
                    localeOverrideRes);
            returnSubtotalAndAdjustmentsSection =
                    ReturnSubtotalAndAdjustmentsSection.fromReturnCart(
                            buildReceiptFormatter(localeOverrideFactory), returnCart);
        }

        TenderSection tenderSection =
                createTenderSection(localeOverrideFactory, billHistory, tenderHistory,
                        hasRefunds);
        // Tip lines are derived from the tender itself, so every tender of a split bill shows its
        // own tip.
        TipSections tipSections =
                tipSectionFactory.createTipSectionForTenderHistory(tenderHistory, formatter);

        // The agreement text uses the override resources so the signature wording matches the
        // receipt language.
        BillsAgreementBuilder agreementBuilder =
                new BillsAgreementBuilder(localeOverrideRes, new AgreementBuilder());
        SignatureSection signatureSection =
                SignatureSectionBuilder.fromTenderHistory(tenderHistory, agreementBuilder);
        // The tax table is included only when settings and features allow it; otherwise the
        // payload gets null.
        MultipleTaxBreakdownSection multipleTaxBreakdownSection =
                SectionUtils.canShowTaxBreakDownTable(settings, features)
                        ? MultipleTaxBreakdownSection.fromTaxBreakdown(formatter, taxBreakdown,
                                localeOverrideRes, features)
                        : null;
        // Footer content comes from the order plus the device id and POS version passed to the
        // constructor.
        FooterSection footerSection =
                FooterSection.fromOrder(settings, formatter, order, features,
                        false, false, true, deviceIdProvider, posVersion);
        BarcodeSection barcodeSection = null;
        // A barcode is added only when the setting asks for it, encoding this tender's receipt
        // number.
        if (barcodeOnReceiptSettings.shouldPrintBarcodes()) {
            String barcodeData =
                    barcodeOnReceiptSettings.formatBarcodeForReceiptNumber(
                            tenderHistory.receiptNumber);
            barcodeSection = new BarcodeSection(barcodeData);
        }
        // Sections are passed in the order ReceiptPayload's constructor expects, and every receipt
        // from this factory is marked ITEMIZED_RECEIPT.
        return new ReceiptPayload(headerSection, fulfillmentSection, codesSection, emvSection,
                itemsSection, subtotalAndAdjustmentsSection, totalsSection, tenderSection,
                optionalNoteSection, savingsSection, refundsSection, returnItemsAndDiscounts,
                returnSubtotalAndAdjustmentsSection, tipSections, signatureSection,
                multipleTaxBreakdownSection,
                footerSection, barcodeSection, renderType,
                ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
    }

    /**
     * Subtotal and adjustments for one tender; what is passed depends on how many tenders the bill
     * has and whether this one is last.
     */
    private SubtotalAndAdjustmentsSection createSubtotalAndAdjustmentsSection(
            LocaleOverrideFactory localeOverrideFactory, BillHistory billHistory,
            TenderHistory tenderHistory) {

        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        // With one tender the bill tip is shown here; with several, tip is null and each tender's
        // tip appears in its own tender and tip sections instead.
        boolean singleTender = billHistory.tenders.size() == 1;
        // Null unless this tender is the bill's last one and the order has a Swedish rounding
        // adjustment.
        Money swedishRounding = findSwedishRounding(billHistory, tenderHistory);
        Money tip = singleTender ? billHistory.tip : null;

        return SubtotalAndAdjustmentsSection.fromOrder(formatter, billHistory.order, tip,
                swedishRounding, true);
    }

    /**
     * Total for one tender's receipt, adjusted for split bills.
     */
    private TotalSection createTotalsSection(
            LocaleOverrideFactory localeOverrideFactory, BillHistory billHistory,
            TaxBreakdown taxBreakdown) {

        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        boolean singleTender = billHistory.tenders.size() == 1;
        Money grandTotal = billHistory.total;
        // On a bill with several tenders the bill tip is taken out of the total, e.g. total 10.00
        // with tip 1.50 over two tenders prints 8.50.
        if (!singleTender) {
            grandTotal = MoneyMath.subtractNullSafe(grandTotal, billHistory.tip);
        }

        return TotalSection.fromOrder(formatter, billHistory.order, taxBreakdown, grandTotal,
                settings, features);
    }

    /**
     * Adds a note section only when the tender has a note; an empty but non-null note still gets a
     * section.
     */
    private OptionalNoteSection createOptionalNoteSection(TenderHistory tender) {
        String note = tender.getNote();
        if (note != null) {
            return new OptionalNoteSection(note);
        }
        return null;
    }

    /**
     * Fulfillment details print only when the feature flag is on and the order has order details;
     * either missing gives null.
     */
    private FulfillmentSection createFulfillmentSection(BillHistory billHistory,
            LocaleOverrideFactory localeOverrideFactory, Res localeOverrideRes) {
        if (features.isEnabled(Features.Feature.PRINT_FULFILLMENT_ON_RECEIPTS)) {
            Cart.FeatureDetails.OrderDetails orderDetails = billHistory.order.getOrderDetails();

            if (orderDetails != null) {
                // The locale comes from the override, which must be non-null here; createPayload
                // checks that earlier in createRefundsSection.
                return FulfillmentSection.Companion.fromOrderDetails(orderDetails,
                        phoneNumbers,
                        dateFormat,
                        timeFormat,
                        localeOverrideFactory.getLocale(),
                        localeOverrideRes);
            }
        }
        return null;
    }

    /**
     * Collects the identifying codes: formatted receipt number, ticket name, sequential number
     * and, for card tenders, the authorization code.
     */
    private CodesSection createCodesSection(LocaleOverrideFactory localeOverrideFactory,
            BillHistory billHistory, TenderHistory tenderHistory) {

        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        String receiptNumber = formatter.receiptNumber(tenderHistory.receiptNumber);
        String ticketName = billHistory.getTicketName();
        String sequentialTenderNumber;

        // A non-empty bill-level sequential number wins over the tender's own number.
        if (!Strings.isEmpty(billHistory.getSequentialNumber())) {
            sequentialTenderNumber = billHistory.getSequentialNumber();
        } else {
            sequentialTenderNumber = tenderHistory.sequentialTenderNumber;
        }
        String authCode = null;
        // Only card tenders have an authorization code; the formatter may return null, and other
        // tenders pass null.
        if (tenderHistory instanceof CreditCardTenderHistory) {
            CreditCardTenderHistory creditCardTenderHistory =
                    (CreditCardTenderHistory) tenderHistory;
            authCode = formatter.authorizationCodeOrNull(
                    creditCardTenderHistory.authorizationCode);
        }
        return CodesSection.fromOrder(settings, formatter, billHistory.order, receiptNumber,
                authCode, sequentialTenderNumber, ticketName, features);
    }

    /**
     * EMV chip fields come only from card tenders; for any other tender every field stays null and
     * the section is still created.
     */
    private EmvSection createEmvSection(LocaleOverrideFactory localeOverrideFactory,
            TenderHistory tenderHistory) {

        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        String applicationPreferredName = null;
        String applicationIdentifier = null;
        String applicationTransactionCounter = null;
        String primaryApplicationSequenceNumber = null;
        String cvmUsed = null;
        if (tenderHistory instanceof CreditCardTenderHistory) {
            CreditCardTenderHistory creditCardTenderHistory =
                    (CreditCardTenderHistory) tenderHistory;
            applicationPreferredName = creditCardTenderHistory.applicationPreferredName;
            // The formatter converts each raw EMV value and may return null, which the section
            // receives as is.
            applicationIdentifier = formatter.applicationIdOrNull(
                    creditCardTenderHistory.applicationId);
            applicationTransactionCounter = formatter
                    .applicationTransactionCounterOrNull(
                            creditCardTenderHistory.applicationTransactionCounter);

            primaryApplicationSequenceNumber = formatter
                    .primaryApplicationSequenceNumberOrNull(
                            creditCardTenderHistory.primaryApplicationSequenceNumber);

            cvmUsed = formatter.cardholderVerificationMethodUsedOrNull(
                    creditCardTenderHistory.cardholderVerificationMethod);
        }
        return new EmvSection(
                applicationPreferredName,
                applicationIdentifier,
                applicationTransactionCounter,
                primaryApplicationSequenceNumber,
                cvmUsed);
    }

    /**
     * Builds the tender line: label, description, amount, change, split amounts, remaining balance
     * and FeliCa details for the given tender.
     */
    private TenderSection createTenderSection(
            LocaleOverrideFactory localeOverrideFactory, BillHistory billHistory,
            TenderHistory tenderHistory, boolean hasRefunds) {

        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        // Resources follow the same override choice as the formatter so labels match the receipt
        // language.
        Res res = localeOverrideFactory != null
                ? localeOverrideFactory.getRes()
                : this.res;

        String label = tenderHistory.getReceiptTenderName(res);
        String detail = tenderHistory.getDescription(res).toString();
        Money amountMinusChange = tenderHistory.amount;
        Money splitTipAmount = null;
        Money splitTenderAmount = null;
        // On a split bill the tender shows its amount without tip and its tip separately;
        // otherwise both stay null.
        if (billHistory.isSplitTender()) {
            splitTenderAmount = tenderHistory.amountExcludingTip();
            splitTipAmount = tenderHistory.tip();
        }

        Money changeAmount = null;
        boolean isCashTender = false;
        Money remainingBalance = null;
        String buyerSelectedAccountName = null;
        String felicaLocation = null;
        LabelAmountPair terminalId = null;

        // Cash tenders show the amount handed over and the change given, and mark the section as
        // cash.
        if (tenderHistory instanceof CashTenderHistory) {
            CashTenderHistory cashTenderHistory = (CashTenderHistory) tenderHistory;
            amountMinusChange = cashTenderHistory.tenderedAmount;
            changeAmount = cashTenderHistory.changeAmount;
            isCashTender = true;
        } else if (tenderHistory instanceof CreditCardTenderHistory) {
            CreditCardTenderHistory creditCardTenderHistory =
                    (CreditCardTenderHistory) tenderHistory;

            buyerSelectedAccountName = creditCardTenderHistory.buyerSelectedAccountName;
            // Square gift cards show the balance left on the card after this payment, net of tip.
            if (creditCardTenderHistory.brand == Card.Brand.SQUARE_GIFT_CARD_V2) {
                remainingBalance = creditCardTenderHistory.getRemainingBalanceMinusTip();
            } else if (creditCardTenderHistory.brand == Card.Brand.FELICA) {
                // FeliCa tenders replace both label and detail with a brand name followed by the
                // masked card number.
                StringBuilder tender = new StringBuilder();
                switch (creditCardTenderHistory.felicaBrand) {
                    // FELICA_QP appends its name, then falls into default and breaks, so it gets
                    // no balance, terminal id or location.
                    case FELICA_QP:
                        tender.append(res.getString(R.string.receipt_tender_felica_qp));
                        // fall through
                    default:
                        break;
                    // Transportation cards also show remaining balance and the terminal id as a
                    // labeled pair.
                    case FELICA_TRANSPORTATION:
                        tender.append(res.getString(R.string.receipt_tender_felica_suica));
                        remainingBalance = creditCardTenderHistory.getRemainingBalanceMinusTip();
                        terminalId = new LabelAmountPair(
                                res.getString(R.string.receipt_felica_suica_terminal_id),
                                creditCardTenderHistory.felicaTerminalId);
                        break;
                    // FELICA_ID shows a location string that differs between purchase and refund
                    // receipts, chosen by hasRefunds.
                    case FELICA_ID:
                        tender.append(res.getString(R.string.receipt_tender_felica_id));
                        felicaLocation = hasRefunds ? res.getString(R.string.receipt_tender_felica_id_refund_location)
                                : res.getString(R.string.receipt_tender_felica_id_purchase_location);
                        break;
                }
                // A non-breaking space joins brand name and masked number so they stay together on
                // one line; any other brand leaves only the masked number.
                detail = tender.append("\u00a0").append(creditCardTenderHistory.felicaMaskedCardNumber)
                        .toString();
                label = detail;
            }
        }

        // The trailing null and the two FeliCa values fill TenderSection's remaining slots;
        // non-FeliCa tenders pass null for both.
        return TenderSection.createTenderSection(formatter, billHistory.order.getCurrencyCode(),
                remainingBalance, splitTipAmount, isCashTender, changeAmount, label, detail,
                amountMinusChange, splitTenderAmount, null, buyerSelectedAccountName,
                felicaLocation, terminalId);
    }


    /**
     * Savings print only when the discount-alongside-items feature is on and the account shows
     * savings on receipts.
     */
    private SavingsSection createSavingsSection(BillHistory billHistory, Res res,
            ReceiptFormatter formatter) {
        if (features.isEnabled(Features.Feature.PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS)
                && settings.shouldShowSavingsOnReceipts()) {
            return SavingsSection.fromOrder(billHistory.order, res, formatter);
        }
        return null;
    }

    /**
     * Refunds that apply to this tender, formatted in the override locale, or null when none
     * remain after failed or rejected ones are dropped.
     */
    private RefundsSection createRefundsSection(
            LocaleOverrideFactory localeOverrideFactory, BillHistory billHistory,
            TenderHistory tenderHistory) {
        // Fails if no locale override is given, so createPayload requires one.
        Preconditions.checkState(localeOverrideFactory != null, "localeOverride cannot be null");
        List<RelatedBillHistory> applicableRefunds =
                findApplicableTenderRefunds(billHistory, tenderHistory);
        List<RefundsSection.RefundSection> refunds =
                formatRefunds(applicableRefunds, billHistory.order.getCurrencyCode(),
                        localeOverrideFactory);
        return !refunds.isEmpty() ? new RefundsSection(refunds) : null;
    }

    /**
     * Swedish rounding belongs to the last tender only, e.g. with three tenders only the third
     * receipt shows it.
     */
    static Money findSwedishRounding(BillHistory billHistory, TenderHistory lastTender) {
        // Compares by reference, so lastTender must be the same object held in the bill's tender
        // list.
        if (lastTender != billHistory.getTenders()
                .get(billHistory.getTenders().size() - 1)) {
            return null;
        }

        // Returns the first Swedish rounding adjustment found; later ones are ignored.
        for (OrderAdjustment adjustment : billHistory.order.getOrderAdjustments()) {
            if (adjustment.subtotalType == SubtotalType.SWEDISH_ROUNDING) {
                return adjustment.appliedMoney;
            }
        }
        return null;
    }

    /**
     * A refund bill applies when it has no per-tender refund map, which cannot be attributed, or
     * when its map has this tender's id.
     */
    private List<RelatedBillHistory> findApplicableTenderRefunds(BillHistory billHistory,
            TenderHistory tender) {
        List<RelatedBillHistory> refundBillHistories = new ArrayList<>();
        for (RelatedBillHistory refundBillHistory : billHistory.getRelatedRefundBills()) {
            if (refundBillHistory.getTendersRefundMoney() == null
                    || refundBillHistory.getTendersRefundMoney().containsKey(tender.id)) {
                refundBillHistories.add(refundBillHistory);
            }
        }
        return refundBillHistories;
    }

    /**
     * Turns refund bills into printable rows; null or empty input gives an empty list, not null.
     */
    private List<RefundsSection.RefundSection> formatRefunds(List<RelatedBillHistory> refunds,
            CurrencyCode currencyCode, LocaleOverrideFactory localeOverrideFactory) {

        if (refunds == null || refunds.isEmpty()) {
            return Collections.emptyList();
        }
        ReceiptFormatter formatter = localeOverrideFactory != null
                ? buildReceiptFormatter(localeOverrideFactory)
                : this.formatter;

        Res res = localeOverrideFactory != null
                ? localeOverrideFactory.getRes()
                : this.res;

        List<RefundsSection.RefundSection> refundSections = new ArrayList<>();
        for (RelatedBillHistory bill : refunds) {
            // Failed or rejected refunds are left off the receipt and do not count toward
            // hasRefunds.
            if (bill.isFailedOrRejected()) {
                continue;
            }
            String reason = RefundReasonsHelperKt.getReasonName(bill.getReasonOption(),
                    bill.getReason(), res, true);
            long refundAmount = 0;

            // Sums every tender amount in the refund bill's map, not only this tender's, e.g. {A:
            // 300, B: 200} gives 500; a null map gives 0.
            if (bill.getTendersRefundMoney() != null) {
                for (Money amount : bill.getTendersRefundMoney().values()) {
                    refundAmount += amount.amount;
                }
            }

            // The sum is negated so it prints as money taken back, e.g. 500 in cents shows as
            // minus 5.00.
            String formattedRefundAmount =
                    formatter.formatMoney(MoneyBuilder.of(-refundAmount, currencyCode));
            String createdAtDate = null;
            // The creation date is optional and stored as an ISO 8601 string; without it the row
            // gets a null date.
            if (bill.getCreatedAt() != null) {
                createdAtDate = formatter.getDateDetailString(
                        Times.tryParseIso8601Date(bill.getCreatedAt()));
            }
            refundSections.add(new RefundsSection.RefundSection(createdAtDate,
                    formattedRefundAmount, reason));
        }
        return refundSections;
    }
}
