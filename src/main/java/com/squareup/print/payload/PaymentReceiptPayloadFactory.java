/*
 * Builds printable receipt payloads, either authorization slips or itemized receipts, from a
 * payment receipt whose payment must be a BillPayment, plus one of its tenders. Both public entry
 * points unwrap the payment and hand off to createPayload, which builds each section in turn and
 * packs them into one ReceiptPayload, leaving null for any section that does not apply. The
 * helpers derive amounts from whether the payment has a single tender and whether the tender
 * returns change, and each builds its own receipt formatter from the locale override it is given.
 * Injected settings, formatters and the current transaction live in fields shared by every call.
 */
package com.squareup.print.payload;

import com.squareup.Card;
import com.squareup.checkout.ReturnCart;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.AcceptsTips;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Order;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.RequiresCardAgreement;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.EmoneyTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.R;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.papersig.TipSectionPayment;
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
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection;
import com.squareup.print.sections.SavingsSection;
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SignatureSectionBuilder;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Cards;
import com.squareup.text.Formatter;
import com.squareup.text.MediumFormNoYear;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.text.TimeFormat;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.buyer.signature.AgreementBuilder;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Adds bill-payment receipts on top of ReceiptPayloadFactory, whose inherited fields (settings,
 * features, res, employeeManagement, tipSectionFactory and others) are read throughout.
 */
public class PaymentReceiptPayloadFactory extends ReceiptPayloadFactory {
  /**
   * The date and time formats are used only when formatting the fulfillment section.
   */
  private final DateFormat dateFormat;
  private final DateFormat timeFormat;
  /**
   * Read only for its tip settings, and only when a signature slip needs tip sections.
   */
  private final Transaction transaction;

  /**
   * Picks the tender added last to the bill payment. getBillPayment throws
   * IllegalArgumentException first if the receipt holds another kind of payment.
   */
  public static BaseTender getTenderForPrinting(PaymentReceipt paymentReceipt) {
    return getBillPayment(paymentReceipt).requireLastAddedTender();
  }

  private static BillPayment getBillPayment(PaymentReceipt paymentReceipt) {
    Payment payment = paymentReceipt.getPayment();
    // Other Payment subtypes are rejected, and the message names the actual class so a misrouted
    // receipt can be traced.
    if (!(payment instanceof BillPayment)) {
      throw new IllegalArgumentException(String.format(
          "paymentReceipt does not contain a BillPayment (has a %s)", payment.getClass().getName()));
    }
    return (BillPayment) payment;
  }

  /**
   * The base class gets resources from the locale override factory once, at injection. Each
   * payload call instead rebuilds its formatters from the factory passed to that call, so
   * per-receipt locale overrides apply there.
   */
  @Inject public PaymentReceiptPayloadFactory(
      AccountStatusSettings accountStatusSettings,
      Features features,
      TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompPreferences,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxPercentageFormatter,
      LocaleOverrideFactory localeOverrideFactory,
      PhoneNumberHelper phoneNumberHelper,
      Provider<Locale> localeProvider,
      Formatter<Money> moneyFormatter,
      @MediumFormNoYear DateFormat dateFormat,
      @TimeFormat DateFormat timeFormat,
      BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      Transaction transaction,
      DeviceIdProvider deviceIdProvider,
      String posVersion) {
    super(accountStatusSettings, features, tipSectionFactory, paperSignatureSettings,
        employeeManagement, voidCompPreferences, percentageFormatter, taxPercentageFormatter,
        localeOverrideFactory.getRes(), phoneNumberHelper, localeProvider, moneyFormatter,
        barcodeOnReceiptSettings, deviceIdProvider, posVersion);
    this.dateFormat = dateFormat;
    this.timeFormat = timeFormat;
    this.transaction = transaction;
  }

  /**
   * Auth slips always pass signatureRequired as true. That drops itemization unless the auth-slip
   * itemization feature and setting are both on, skips return items, and adds tip and signature
   * sections. customerCopy selects AUTH_SLIP_COPY over AUTH_SLIP and also reaches the footer as
   * isCustomerCopy. The render type is fixed to RECEIPT.
   */
  public ReceiptPayload createAuthSlipPayload(LocaleOverrideFactory localeOverrideFactory,
      PaymentReceipt paymentReceipt, BaseTender tender, boolean showWhichCopy,
      boolean customerCopy) {

    return createPayload(localeOverrideFactory,
        getBillPayment(paymentReceipt),
        tender,
        true,
        showWhichCopy,
        customerCopy,
        ReceiptPayload.RenderType.RECEIPT,
        customerCopy ? ReceiptPayload.ReceiptType.AUTH_SLIP_COPY
            : ReceiptPayload.ReceiptType.AUTH_SLIP);
  }

  /**
   * Itemized receipts pass false for the signature, copy-label and customer-copy flags, so items
   * and returns print and no tip or signature section is built. The caller chooses the render
   * type.
   */
  public ReceiptPayload createItemizedReceiptPayload(LocaleOverrideFactory localeOverrideFactory,
      PaymentReceipt paymentReceipt, BaseTender tender, ReceiptPayload.RenderType renderType) {
    return createPayload(localeOverrideFactory,
        getBillPayment(paymentReceipt),
        tender,
        false,
        false,
        false,
        renderType,
        ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
  }

  private ReceiptPayload createPayload(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender, boolean signatureRequired,
      boolean showWhichCopy, boolean isCustomerCopy, ReceiptPayload.RenderType renderType,
      ReceiptPayload.ReceiptType receiptType) {
    // Null checks run before any section is built, so a missing argument fails here instead of
    // partway through assembly.
    Preconditions.nonNull(localeOverrideFactory, "localeOverride");
    Preconditions.nonNull(payment, "payment");
    Preconditions.nonNull(tender, "tender");

    // This formatter is shared by the header, items, returns, tips, tax table and footer, while
    // the private helpers each build their own from the same factory.
    ReceiptFormatter receiptFormatter = buildReceiptFormatter(localeOverrideFactory);
    Res localeOverrideRes = localeOverrideFactory != null ? localeOverrideFactory.getRes() : res;
    Order order = payment.getOrder();
    // A single tax breakdown of the purchase order feeds items, totals and the tax table, so those
    // sections agree with each other.
    TaxBreakdown taxBreakdown = TaxBreakdown.fromOrder(order);

    // The printed time is the tender's recorded tender time, not the current time, so a reprint
    // shows when the tender happened.
    Date timestamp = getTimestamp(tender);
    Employee employee = employeeManagement.getEmployeeByToken(tender.getEmployeeToken());

    // The transaction type is shown only when the render type calls for it.
    HeaderSection header = HeaderSection.createSection(settings, receiptFormatter,
        timestamp, employee, RenderTypesKt.showsTransactionType(renderType), false, false,
        features);

    FulfillmentSection fulfillmentSection =
        createFulfillmentSection(payment, localeOverrideFactory, localeOverrideRes);

    CodesSection codes = createCodesSection(localeOverrideFactory, payment, tender);
    EmvSection emvSection = createEmvSection(localeOverrideFactory, tender);
    // Auth slips include items only when both the feature flag and the paper-signature setting are
    // on.
    boolean includeItemizationOnAuth =
        features.isEnabled(Features.Feature.CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING)
            && paperSignatureSettings.isIncludeItemizationOnAuthSlipEnabled();
    ItemsAndDiscountsSection purchaseItems;
    // Items print whenever no signature is required, and on signature slips only if
    // includeItemizationOnAuth is set. For example, an auth slip with the flag on but the setting
    // off gets no items.
    if (!signatureRequired || includeItemizationOnAuth) {
      purchaseItems =
          ItemsAndDiscountsSection.createPurchaseItemsAndDiscountsSection(settings,
              receiptFormatter, order, taxBreakdown, features, localeProvider.get(),
              voidCompSettings.isCompEnabled(), localeOverrideRes);
    } else {
      purchaseItems = null;
    }

    SubtotalAndAdjustmentsSection subtotalAndAdjustments =
        createSubtotalAndAdjustmentsSection(localeOverrideFactory, payment, tender);
    TotalSection total = createTotalsSection(localeOverrideFactory, payment, tender, taxBreakdown);
    TenderSection tenders = createTenderSection(localeOverrideFactory, payment, tender);
    ItemsAndDiscountsSection returns;
    ReturnCart returnCart = order.getReturnCart();
    ReturnSubtotalAndAdjustmentsSection returnSubtotal;

    // Only an OtherTender carrying a non-null note produces a note section.
    OptionalNoteSection note = createOptionalNoteSection(tender);
    SavingsSection savings = createSavingsSection(order, localeOverrideFactory, localeOverrideRes);

    // Returned items print only on non-signature receipts. The return subtotal below prints
    // whenever the order has a return, even on auth slips.
    if (!signatureRequired && order.hasReturn()) {
      TaxBreakdown returnTaxBreakdown = TaxBreakdown.fromReturnCart(returnCart);
      returns = ItemsAndDiscountsSection.createReturnItemsAndDiscountSection(
          settings, receiptFormatter, returnCart, returnTaxBreakdown, features,
          voidCompSettings.isCompEnabled(), localeOverrideRes);
    } else {
      returns = null;
    }

    if (order.hasReturn()) {
      ReceiptFormatter localizedReceiptFormatter =
          buildReceiptFormatter(localeOverrideFactory);
      returnSubtotal = ReturnSubtotalAndAdjustmentsSection.fromReturnCart(
          localizedReceiptFormatter, returnCart);
    } else {
      returnSubtotal = null;
    }

    TipSections tipSections = null;
    SignatureSection signatureSection = null;
    // Tip and signature sections exist only on signature slips, and both stay null otherwise.
    if (signatureRequired) {
      tipSections =
          tipSectionFactory.createTipSectionForPayment(getTipSectionPayment(tender),
              transaction.getTipSettings(), receiptFormatter);

      signatureSection =
          SignatureSectionBuilder.fromPayment(paperSignatureSettings, tender,
              new BillsAgreementBuilder(localeOverrideRes, new AgreementBuilder()));
    }

    final MultipleTaxBreakdownSection taxBreakdowns;
    // The tax table reads resources straight from localeOverrideFactory, and is built only when
    // settings and features allow it.
    if (SectionUtils.canShowTaxBreakDownTable(settings, features)) {
      taxBreakdowns =
          MultipleTaxBreakdownSection.fromTaxBreakdown(receiptFormatter, taxBreakdown,
              localeOverrideFactory.getRes(), features);
    } else {
      taxBreakdowns = null;
    }

    // The copy flags reach only the footer, which is where showWhichCopy and isCustomerCopy take
    // effect.
    FooterSection footer =
        FooterSection.fromOrder(settings, receiptFormatter, order, features,
                showWhichCopy, isCustomerCopy, false, deviceIdProvider, posVersion);

    final BarcodeSection barcode;
    // A barcode needs both the barcode setting and a non-null receipt number on this tender.
    if (barcodeOnReceiptSettings.shouldPrintBarcodes() && tender.getReceiptNumber() != null) {
      String barcodeContent =
          barcodeOnReceiptSettings.formatBarcodeForReceiptNumber(tender.getReceiptNumber());
      barcode = new BarcodeSection(barcodeContent);
    } else {
      barcode = null;
    }

    // The argument after the savings section is always null here. Sections are passed
    // positionally, so the order must match the ReceiptPayload constructor.
    return new ReceiptPayload(header, fulfillmentSection, codes, emvSection, purchaseItems,
        subtotalAndAdjustments, total, tenders, note, savings, null, returns,
        returnSubtotal, tipSections, signatureSection, taxBreakdowns, footer, barcode, renderType,
        receiptType);
  }

  /**
   * The tip is shown in the subtotal only for single-tender payments. Split tenders pass null, and
   * their tips appear per tender in the tender section instead. The rounding adjustment is passed
   * either way.
   */
  private SubtotalAndAdjustmentsSection createSubtotalAndAdjustmentsSection(
      LocaleOverrideFactory localeOverrideFactory, BillPayment payment, BaseTender tender) {
    Preconditions.nonNull(tender, "tender");
    boolean singleTender = payment.isSingleTender();
    CurrencyCode currencyCode = payment.getOrder().getCurrencyCode();
    Money swedishRounding = getSwedishRounding(payment, tender, currencyCode);
    Money tip = singleTender ? payment.getTip() : null;
    return SubtotalAndAdjustmentsSection.fromOrder(buildReceiptFormatter(localeOverrideFactory),
        payment.getOrder(), tip, swedishRounding, false);
  }

  /**
   * A single-tender payment uses the payment's own total. A split payment uses the order amount
   * due plus rounding: for example, 1000 due with a rounding of -2 gives 998.
   */
  private TotalSection createTotalsSection(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender, TaxBreakdown taxBreakdown) {
    Preconditions.nonNull(tender, "tender");
    boolean singleTender = payment.isSingleTender();
    CurrencyCode currencyCode = payment.getOrder().getCurrencyCode();
    Money swedishRounding = getSwedishRounding(payment, tender, currencyCode);
    Money total = singleTender ? payment.getTotal()
        : MoneyMath.sum(payment.getOrder().getAmountDue(), swedishRounding);

    return TotalSection.fromOrder(buildReceiptFormatter(localeOverrideFactory), payment.getOrder(),
        taxBreakdown, total, settings, features);
  }

  private OptionalNoteSection createOptionalNoteSection(BaseTender tender) {
    OptionalNoteSection note = null;
    if (tender instanceof OtherTender) {
      String noteText = ((OtherTender) tender).getNote();
      if (noteText != null) {
        note = new OptionalNoteSection(noteText);
      }
    }
    return note;
  }

  /**
   * Savings print only when the cart-discount feature flag and the savings setting are both on.
   * Otherwise the section is null.
   */
  private SavingsSection createSavingsSection(Order order,
      LocaleOverrideFactory localeOverrideFactory, Res res) {
    boolean printCartDiscountAlongsideItemizations =
        features.isEnabled(Features.Feature.PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);

    if (!printCartDiscountAlongsideItemizations) {
      return null;
    }

    if (!settings.shouldShowSavingsOnReceipts()) {
      return null;
    }

    return SavingsSection.fromOrder(order, res,
        buildReceiptFormatter(localeOverrideFactory));
  }

  /**
   * Starts at zero in the order's currency. It changes only when the tender returns change and the
   * payment is complete. In that case the rounding is the negated unbounded remaining amount due,
   * so a remaining -3 yields +3 and a remaining 2 yields -2.
   */
  private Money getSwedishRounding(BillPayment payment, BaseTender tender,
      CurrencyCode currencyCode) {
    Money swedishRounding = MoneyBuilder.of(0L, currencyCode);
    BaseTender.ReturnsChange returnsChange = tender instanceof BaseTender.ReturnsChange
        ? (BaseTender.ReturnsChange) tender
        : null;
    if (returnsChange != null && payment.isComplete()) {
      Money unboundedRemainingAmountDue = payment.getUnboundedRemainingAmountDue();
      // A remaining amount of exactly zero keeps the prebuilt zero value.
      if (unboundedRemainingAmountDue.amount.longValue() != 0L) {
        swedishRounding = MoneyBuilder.of(-unboundedRemainingAmountDue.amount, currencyCode);
      }
    }
    return swedishRounding;
  }

  /**
   * Returns null unless the fulfillment feature is on and the order carries order details. The
   * section formats them with the injected date and time formats and the override's locale.
   */
  private FulfillmentSection createFulfillmentSection(final BillPayment billPayment,
      LocaleOverrideFactory localeOverrideFactory, final Res localeOverrideRes) {
    if (!features.isEnabled(Features.Feature.PRINT_FULFILLMENT_ON_RECEIPTS)) {
      return null;
    }

    final Cart.FeatureDetails.OrderDetails orderDetails =
        billPayment.getOrder().getOrderDetails();
    if (orderDetails == null) {
      return null;
    }

    return FulfillmentSection.Companion.fromOrderDetails(
        orderDetails,
        phoneNumbers,
        dateFormat,
        timeFormat,
        localeOverrideFactory.getLocale(),
        localeOverrideRes);
  }

  private CodesSection createCodesSection(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender) {
    ReceiptFormatter receiptFormatter = buildReceiptFormatter(localeOverrideFactory);
    // The receipt number comes from the tender when one is given, otherwise from the payment.
    String receiptNumber = receiptFormatter.receiptNumber(tender != null
        ? tender.getReceiptNumber()
        : payment.getReceiptNumber());
    // Only tenders implementing RequiresCardAgreement can carry an authorization code. Any other
    // tender yields null here.
    String authorizationCode = formatAuthorizationCode(localeOverrideFactory,
        tender instanceof RequiresCardAgreement ? (RequiresCardAgreement) tender : null);
    String offlineSaleId = payment.getCurrentReceiptNumber();

    // The offline sale id is the payment's current receipt number. The argument after it is always
    // null.
    return CodesSection.fromOrder(settings,
        receiptFormatter, payment.getOrder(), receiptNumber, authorizationCode,
        offlineSaleId, null, features);
  }

  /**
   * Every EMV field stays null unless the tender is a SmartCardTender that did not fall back. Even
   * with all fields null, an EmvSection is still returned.
   */
  private EmvSection createEmvSection(LocaleOverrideFactory localeOverrideFactory, BaseTender tender) {
    ReceiptFormatter receiptFormatter = buildReceiptFormatter(localeOverrideFactory);
    String applicationLabelPreferred = null;
    String applicationId = null;
    String applicationTransactionCounter = null;
    String primaryApplicationSequenceNumber = null;
    String cardholderVerificationMethodUsed = null;

    if (tender instanceof SmartCardTender) {
      SmartCardTender emv = (SmartCardTender) tender;

      if (!emv.isFallback()) {
        applicationLabelPreferred = emv.getApplicationPreferredName();
        // The formatter's OrNull methods can themselves return null, so each field may stay empty
        // even for a chip read.
        applicationId = receiptFormatter.applicationIdOrNull(emv.getApplicationId());

        applicationTransactionCounter =
            receiptFormatter.applicationTransactionCounterOrNull(emv.getApplicationTransactionCounter());

        primaryApplicationSequenceNumber = receiptFormatter.primaryApplicationSequenceNumberOrNull(
            emv.getPrimaryApplicationSequenceNumber());

        cardholderVerificationMethodUsed =
            receiptFormatter.cardholderVerificationMethodUsedOrNull(emv.getCardholderVerificationMethodUsed());
      }
    }

    return new EmvSection(applicationLabelPreferred, applicationId, applicationTransactionCounter,
        primaryApplicationSequenceNumber, cardholderVerificationMethodUsed);
  }

  private TenderSection createTenderSection(LocaleOverrideFactory localeOverrideFactory,
      BillPayment payment, BaseTender tender) {
    // Labels and tender names use the override's resources when a factory is given.
    Res res = localeOverrideFactory != null ? localeOverrideFactory.getRes() : this.res;
    final boolean singleTender = payment.isSingleTender();

    BaseTender.ReturnsChange returnsChange = null;
    String emvCardholderName = null;

    // ReturnsChange is tested first, so a tender that is also a SmartCardTender gets no EMV
    // cardholder name.
    if (tender instanceof BaseTender.ReturnsChange) {
      returnsChange = (BaseTender.ReturnsChange) tender;
    } else if (tender instanceof SmartCardTender) {
      SmartCardTender emv = (SmartCardTender) tender;
      if (!emv.isFallback()) {
        emvCardholderName = emv.getBuyerSelectedAccountName();
      }
    }

    // Figure out the amounts for the tender section
    Money tenderedAmount;
    Money changeAmount = null;
    Money payingAmount;
    Money remainingBalance = null;
    boolean includeTenderedAmount = false;

    // This is the starting paying amount: the payment total for a single tender, otherwise the
    // order amount due. The block below may replace it.
    if (singleTender) {
      payingAmount = payment.getTotal();
    } else {
      payingAmount = payment.getOrder().getAmountDue();
    }

    // A tendered amount is shown only for split payments, where it is this tender's share.
    if (!singleTender) {
      tenderedAmount = tender.getAmount();
    } else {
      tenderedAmount = null;
    }

    String tenderName, emoneyReceiptId;
    String purchaseLocation = null;
    LabelAmountPair terminalIdRow = null;

    if (tender != null) {
      // The short name is the default emoney receipt id, but EmoneyTender overrides it with the
      // full tender name below.
      tenderName = tender.getReceiptTenderName(res);
      emoneyReceiptId = tender.getReceiptTenderShortName(res);
      remainingBalance = tender.getRemainingBalanceMinusTip();

      if (tender instanceof EmoneyTender) {
        EmoneyTender emoney = (EmoneyTender) tender;
        // The FELICA_TRANSPORTATION brand adds a terminal-id row, and the FELICA_ID brand adds a
        // purchase-location label instead.
        if (emoney.getBrand() == CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION) {
          String terminalId = res.getString(R.string.receipt_felica_suica_terminal_id);
          terminalIdRow = new LabelAmountPair(terminalId, emoney.getTerminalId());
        } else if (emoney.getBrand() == CardTender.Card.FelicaBrand.FELICA_ID) {
          purchaseLocation = res.getString(R.string.receipt_tender_felica_id_purchase_location);
        }
        emoneyReceiptId = tenderName;
      }
    } else {
      // With no tender, names come from the payment and its last added tender.
      tenderName = payment.getReceiptTenderName(res);
      emoneyReceiptId = payment.requireLastAddedTender().getReceiptTenderShortName(res);
    }

    // Change-returning tenders print the amount handed over as the paying amount, along with the
    // change. Other split tenders print their own total. A single tender that returns no change
    // keeps the payment total.
    if (returnsChange != null) {
      includeTenderedAmount = true;
      payingAmount = returnsChange.getTendered();
      changeAmount = returnsChange.getChange();
    } else if (!singleTender) {
      payingAmount = tender.getTotal();
    }

    // The tip printed here is this tender's own tip, while the subtotal shows the payment tip only
    // for single tenders.
    Money tip = tender != null ? tender.getTip() : null;

    return TenderSection.createTenderSection(buildReceiptFormatter(localeOverrideFactory),
        payment.getOrder().getCurrencyCode(), remainingBalance, tip, includeTenderedAmount,
        changeAmount, tenderName, emoneyReceiptId, payingAmount, tenderedAmount,
        getCardholderName(tender, localeOverrideFactory), emvCardholderName, purchaseLocation,
        terminalIdRow);
  }

  /**
   * Returns null for tenders without a card agreement. Otherwise it delegates to the formatter,
   * which may also return null.
   */
  private String formatAuthorizationCode(LocaleOverrideFactory localeOverrideFactory,
      RequiresCardAgreement tender) {
    if (tender == null) {
      return null;
    }

    return buildReceiptFormatter(localeOverrideFactory).authorizationCodeOrNull(
        tender.getAuthorizationCode());
  }

  /**
   * requireTender and requireIso8601Date are used, so a missing tender record or an unparseable
   * date string is treated as required input.
   */
  private Date getTimestamp(BaseTender tender) {
    return Times.requireIso8601Date(tender.requireTender().tendered_at.date_string);
  }

  /**
   * A mag-stripe card name is used when non-blank. A chip card name is used only for
   * non-contactless reads. Every other case yields null, and the name is formatted with the
   * override's resources.
   */
  private String getCardholderName(BaseTender tender, LocaleOverrideFactory localeOverrideFactory) {
    Card card = null;

    if (tender instanceof MagStripeTender) {
      card = ((MagStripeTender) tender).getCard();
      if (card != null && !Strings.isBlank(card.getName())) {
        return Cards.formattedCardOwnerName(localeOverrideFactory.getRes(), card.getName());
      }
    } else if (tender instanceof SmartCardTender) {
      SmartCardTender smartCardTender = (SmartCardTender) tender;
      if (!smartCardTender.isContactless()) {
        String name = smartCardTender.getCardholderName();
        if (!Strings.isBlank(name)) {
          return Cards.formattedCardOwnerName(localeOverrideFactory.getRes(), name);
        }
      }
    }

    return null;
  }

  /**
   * Defaults to no tipping and an empty option list. Tenders implementing AcceptsTips enable
   * tipping and supply their options, custom maximum and printed-receipt flag. The amount and
   * auto-gratuity flag come from the tender in every case.
   */
  private TipSectionPayment getTipSectionPayment(BaseTender tender) {
    boolean allowTipping = false;
    Money customTipMaxMoney = null;
    boolean tipOnPrintedReceipt = false;
    List<TipOption> tipOptions = Collections.emptyList();

    if (tender instanceof AcceptsTips) {
      AcceptsTips acceptsTips = (AcceptsTips) tender;
      allowTipping = true;
      tipOnPrintedReceipt = acceptsTips.tipOnPrintedReceipt();
      tipOptions = acceptsTips.getTipOptions();
      customTipMaxMoney = acceptsTips.getCustomTipMaxMoney();
    }
    return new TipSectionPayment(tender.getAmount(), allowTipping,
        tender.hasAutoGratuity(), tipOnPrintedReceipt, tipOptions, customTipMaxMoney);
  }
}
