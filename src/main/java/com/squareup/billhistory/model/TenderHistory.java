/*
 * Turns bill tenders from the server protos into tender history objects and answers display, tip
 * and refund questions about them. fromHistoricalTender and fromTender pick a subclass builder by
 * proto tender type in fromTenderType, then set the shared fields on that builder and build.
 * fromLegacyPaperSignatureTender does the same for the older paper signature proto. All fields are
 * final, so withTip, withAdjustedTip and withoutTip start from buildUpon and build a new object
 * rather than change this one. The receipt, tip and locale queries read the optional receipt
 * display details nested in the complete tender details, and each falls back to its own default
 * when they are absent.
 */
package com.squareup.billhistory.model;

import com.squareup.billhistory.R;
import com.squareup.card.CardBrands;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.logging.RemoteLog;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.ClientDetails;
import com.squareup.protos.client.bills.OtherTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.paper_signature.PaperSignatureTender;
import com.squareup.protos.client.paper_signature.TenderState;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.util.Dates;
import com.squareup.util.LocaleHelper;
import com.squareup.util.Percentage;
import com.squareup.util.ProtoTimes;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Times;
import com.squareup.wire.Wire;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base for every tender kind. Each subclass supplies a builder and buildUpon, and the Type handed
 * to the builder fixes the glyph, the display names and the refund flag.
 */
public abstract class TenderHistory {

  /**
   * Count of leading tender id characters kept as the receipt number for legacy paper signature
   * tenders.
   */
  private static final int RECEIPT_NUMBER_LENGTH = 4;

  /**
   * For tenders built from protos this is the server half of the tender id pair; getId returns it.
   */
  public final String id;
  public final IdPair billId;
  public final String receiptNumber;
  public final String employeeToken;

  /**
   * Comes from the builder, which fixes it when the builder is constructed; the glyph and name
   * lookups below read it.
   */
  public final Type type;
  /**
   * Total for the tender; amountExcludingTip treats it as including whatever tip() returns.
   */
  public final Money amount;
  /**
   * Null means no auto gratuity, which is exactly what hasAutoGratuity tests.
   */
  protected final Money autoGratuityAmount;

  /**
   * Holds the receipt display details. It may be null, so every reader below checks it first.
   */
  public final Tender.CompleteTenderDetails completeTenderDetails;

  public final Date timestamp;
  public final String contactToken;
  /**
   * Refund deadline. It is null when the tender gave none, and then isPastRefundDate is always
   * false.
   */
  public final Date lastRefundableAt;
  public final Tender.RefundCardPresenceRequirement refundCardPresenceRequirement;

  public final Tender.State tenderState;
  public final String sequentialTenderNumber;

  public final ClientDetails clientDetails;

  public final ProcessingFeeInfo processingFeeInfo;

  /**
   * Takes every value the builder holds at build time; values never set on the builder stay null
   * here and cannot change later.
   */
  protected TenderHistory(Builder builder) {
    id = builder.id;
    billId = builder.billId;
    receiptNumber = builder.receiptNumber;
    employeeToken = builder.employeeToken;
    this.type = builder.type;
    this.amount = builder.amount;
    this.autoGratuityAmount = builder.autoGratuityAmount;
    this.completeTenderDetails = builder.completeTenderDetails;
    this.timestamp = Dates.copy(builder.timestamp);
    this.contactToken = builder.contactToken;
    this.lastRefundableAt = Dates.copy(builder.lastRefundableAt);
    this.refundCardPresenceRequirement = builder.refundCardPresenceRequirement;
    this.tenderState = builder.tenderState;
    this.sequentialTenderNumber = builder.sequentialTenderNumber;
    this.clientDetails = builder.clientDetails;
    this.processingFeeInfo = builder.processingFeeInfo;
  }

  /** All known TenderHistory.Types. */
  public enum Type {
    /**
     * CASH and CARD pass a sixth argument, so their buyer-facing receipt names come from the
     * checkout resources; every other entry reuses resourceId for that name.
     */
    CASH(GlyphTypeface.Glyph.UNKNOWN_TENDER, CashTenderHistory.class, false, R.string.cash,
        com.squareup.checkout.R.string.buyer_printed_receipt_tender_cash),
    CARD(GlyphTypeface.Glyph.CARD_BACK, CreditCardTenderHistory.class, true, R.string.card,
        com.squareup.checkout.R.string.buyer_printed_receipt_tender_card),
    TAB(GlyphTypeface.Glyph.SQUARE_WALLET_TENDER, TabTenderHistory.class, true,
        R.string.receipt_detail_paid_cardcase,
        R.string.receipt_detail_paid_cardcase_uppercase),
    OTHER(GlyphTypeface.Glyph.OTHER_TENDER, OtherTenderHistory.class, false,
        R.string.payment_type_other,
        R.string.payment_type_other_uppercase),
    ZERO_AMOUNT(GlyphTypeface.Glyph.OTHER_TENDER, ZeroTenderHistory.class, false,
        R.string.payment_type_zero_amount,
        R.string.payment_type_zero_amount_uppercase),
    NO_SALE(GlyphTypeface.Glyph.UNKNOWN_TENDER, NoSaleTenderHistory.class, false, R.string.no_sale,
        R.string.no_sale_uppercase),
    ADJUSTMENT(GlyphTypeface.Glyph.UNKNOWN_TENDER, AdjustmentTenderHistory.class, true,
        R.string.tender_adjustment,
        R.string.tender_adjustment_uppercase),
    CASH_APP(GlyphTypeface.Glyph.CASH_APP_LOGO, CashAppTenderHistory.class, false,
        R.string.payment_type_cash_app,
        R.string.payment_type_cash_app_uppercase),
    /**
     * BANK_TRANSFER has no glyph, so getUnbrandedTenderGlyph returns null for this type.
     */
    BANK_TRANSFER(null, BankTransferTenderHistory.class, true,
        R.string.payment_type_bank_transfer,
        R.string.payment_type_bank_transfer_uppercase),
    UNKNOWN(GlyphTypeface.Glyph.UNKNOWN_TENDER, UnknownTenderHistory.class, true,
        R.string.tender_unknown,
        R.string.tender_unknown_uppercase);

    private final GlyphTypeface.Glyph glyph;
    public final Class<? extends TenderHistory> tenderClass;
    /**
     * CARD, TAB, ADJUSTMENT, BANK_TRANSFER and UNKNOWN set this flag; CASH, OTHER, ZERO_AMOUNT,
     * NO_SALE and CASH_APP do not.
     */
    public final boolean refundableFromAccount;
    public final int resourceId;
    public final int uppercaseResourceId;

    /** Name used for the tender on the buyer-facing receipt. */
    public final int buyerFacingResourceId;

    /**
     * Five-argument form; it delegates with resourceId repeated as the buyer-facing resource.
     */
    Type(GlyphTypeface.Glyph glyph, Class<? extends TenderHistory> tenderClass,
        boolean refundableFromAccount, int resourceId, int uppercaseResourceId) {
      this(glyph, tenderClass, refundableFromAccount, resourceId, uppercaseResourceId, resourceId);
    }

    Type(GlyphTypeface.Glyph glyph, Class<? extends TenderHistory> tenderClass,
        boolean refundableFromAccount, int resourceId, int uppercaseResourceId,
        int buyerFacingResourceId) {
      this.glyph = glyph;
      this.tenderClass = tenderClass;
      this.refundableFromAccount = refundableFromAccount;
      this.resourceId = resourceId;
      this.uppercaseResourceId = uppercaseResourceId;
      this.buyerFacingResourceId = buyerFacingResourceId;
    }
  }

  /**
   * Keeps at most the first four characters because the end index is clamped to the length:
   * "a1b2c3" gives "a1b2", while "xy" is returned whole. A null id throws NullPointerException.
   */
  private static String getReceiptNumberFromTenderId(String tenderId) {
    return tenderId.substring(0, Math.min(tenderId.length(), RECEIPT_NUMBER_LENGTH));
  }

  /** @return the tender's original id. */
  public String getId() {
    return id;
  }

  /** @return the tip on this tender, or null if there is none. */
  public Money tip() {
    // Base tenders have no tip. amountExcludingTip, amountWithTip and getRemainingBalanceMinusTip
    // all call this, so a subclass that holds a tip must override it for those results to change.
    return null;
  }

  /** @return total for the tender less tip, if it exists */
  public Money amountExcludingTip() {
    // Example: an amount of 1,200 with a tip of 200 gives 1,000; with a null tip the amount is
    // returned as it is.
    Money tip = tip();
    return tip == null ? amount : MoneyMath.subtract(amount, tip);
  }

  /**
   * The new amount is computed from this object before the builder is touched: an amount of 1,200
   * that includes a tip of 200, given a new tip of 300, becomes 1,000 + 300 = 1,300. Unlike
   * withTip, this also replaces the tender state.
   */
  public TenderHistory withAdjustedTip(Money tip, Percentage percentage, Tender.State state) {
    return buildUpon()
        .amount(amountWithTip(tip))
        .tip(tip)
        .tipPercentage(percentage)
        .tenderState(state)
        .build();
  }

  /**
   * Same amount recomputation as withAdjustedTip, but it does not set a tender state.
   */
  public TenderHistory withTip(Money tip, Percentage percentage) {
    return buildUpon().amount(amountWithTip(tip)).tip(tip).tipPercentage(percentage).build();
  }

  /**
   * Passes null for both the tip and the percentage, so amountWithTip and the builder's tip
   * setters see an absent tip.
   */
  public TenderHistory withoutTip() {
    return withTip(null, null);
  }

  /** @return the tender's note, or null if there is none. */
  public String getNote() {
    return null;
  }

  public Percentage getTipPercentage() {
    return null;
  }

  /** @return the glyph associated with this {@link Type}. */
  public GlyphTypeface.Glyph getBrandedTenderGlyphGlyph() {
    // Without an override, the branded glyph is just the type's glyph.
    return getUnbrandedTenderGlyph();
  }

  /** @return the glyph associated with this {@link Type}. */
  public GlyphTypeface.Glyph getUnbrandedTenderGlyph() {
    return type.glyph;
  }

  /** Display name of this tender's {@link Type}. */
  public String getTypeName(Res res) {
    return res.getString(type.resourceId);
  }

  /** The display name of the tender, like "Cash". */
  public CharSequence getDescription(Res res) {
    // Defaults to the type name.
    return getTypeName(res);
  }

  /** The uppercase display name of the tender. */
  public CharSequence getUppercaseDescription(Res res) {
    return res.getString(type.uppercaseResourceId);
  }

  /** The name of a tender, as it should appear on a buyer facing receipt */
  public String getReceiptTenderName(Res res) {
    // Uses buyerFacingResourceId, which differs from resourceId only for CASH and CARD.
    return res.getString(type.buyerFacingResourceId);
  }

  /** @return an optional drawable with a pretty picture for this TenderHistory */
  public int getImageResId() {
    // The base class returns zero to mean no image.
    return 0;
  }

  /** Returns true, if the tender is no longer allowed to be refunded. */
  public boolean isPastRefundDate(long nowMillis) {
    // The check is strict: a nowMillis equal to lastRefundableAt.getTime() is still refundable,
    // and a null deadline never expires.
    return lastRefundableAt != null && nowMillis > lastRefundableAt.getTime();
  }

  public boolean isRefundCardPresenceRequired() {
    // A missing requirement counts as not required. Only REFUND_CARD_PRESENCE_REQUIRED returns
    // true.
    if (refundCardPresenceRequirement == null) {
      return false;
    }

    return refundCardPresenceRequirement.equals(
        Tender.RefundCardPresenceRequirement.REFUND_CARD_PRESENCE_REQUIRED);
  }

  public boolean isUnsettledCardTender() {
    // Both conditions are needed, a card tender still awaiting the merchant's tip. The paper
    // receipt checks below return false for everything else.
    return tenderState == Tender.State.AWAITING_MERCHANT_TIP && type == Type.CARD;
  }

  public boolean hasReceiptDisplayDetails() {
    // Lets callers check for display details before calling shouldDisplayQuickTipOptions, which
    // throws without them.
    return getReceiptDisplayDetails() != null;
  }

  /** Returns true if tip options were shown on the paper receipt of an unsettled card tender. */
  public boolean didTipOnPaperReceipt() {
    // Non-card or settled tenders never count as tipped on paper.
    if (!isUnsettledCardTender()) {
      return false;
    }
    Tender.CompleteTenderDetails.ReceiptDisplayDetails displayDetails = getReceiptDisplayDetails();
    if (displayDetails != null) {
      // Wire.get reads an unset flag as false here, while a missing details message reads as true
      // below.
      return Wire.get(displayDetails.display_tip_options_on_paper_receipt, false);
    } else {
      // Without display details, assume the tip was taken on paper.
      return true;
    }
  }

  /** Returns true, if the buyer being asked to tip should be displayed quick tip options. */
  public boolean shouldDisplayQuickTipOptions() {
    // Unlike the other receipt queries, this has no default; with no display details it throws
    // IllegalStateException.
    Tender.CompleteTenderDetails.ReceiptDisplayDetails displayDetails = getReceiptDisplayDetails();
    if (displayDetails != null) {
      return Wire.get(displayDetails.display_quick_tip_options, false);
    }
    throw new IllegalStateException("TenderHistory does not have a ReceiptDisplayDetails");
  }

  public boolean hasClientCalculatedTipOptions() {
    Tender.CompleteTenderDetails.ReceiptDisplayDetails displayDetails =
        getReceiptDisplayDetails();
    // True only when the details, the tipping preferences and a non-empty option list are all
    // present.
    return displayDetails != null && displayDetails.tipping_preferences != null
        && !displayDetails.tipping_preferences.client_calculated_tip_option.isEmpty();
  }

  public List<TipOption> getClientCalculatedTipOptions() {
    Tender.CompleteTenderDetails.ReceiptDisplayDetails displayDetails =
        getReceiptDisplayDetails();
    if (displayDetails != null && displayDetails.tipping_preferences != null) {
      // Returns the list held by the tipping preferences. A missing details or preferences message
      // gives an empty list.
      return displayDetails.tipping_preferences.client_calculated_tip_option;
    }
    return Collections.emptyList();
  }

  /**
   * @return true if the signature line should be printed on a paper receipt. Always false for
   *         tenders other than card tenders awaiting tips.
   */
  public boolean shouldPrintSignatureLine() {
    if (!isUnsettledCardTender()) {
      return false;
    }
    // Defaults to true both when the details are missing and when the flag is unset, so an
    // unsettled card tender prints a signature line unless the details turn it off.
    return getReceiptDisplayDetails() != null ? Wire.get(
          getReceiptDisplayDetails().display_signature_line_on_paper_receipt, true) : true;
  }

  public Tender.CompleteTenderDetails.ReceiptDisplayDetails getReceiptDisplayDetails() {
    // Null-safe path to the display details; most queries in this class go through it.
    return completeTenderDetails != null ? completeTenderDetails.receipt_display_details : null;
  }

  /**
   * Returns the remaining tender balance from the receipt display details, or null.
   */
  public Money getRemainingBalance() {
    // Same null checks as getReceiptDisplayDetails, yielding null when either level is absent.
    return completeTenderDetails != null && completeTenderDetails.receipt_display_details != null
        ? completeTenderDetails.receipt_display_details.remaining_tender_balance_money
        : null;
  }

  /**
   * Returns the remaining balance less the tip. If the call to
   * {@link #getRemainingBalance()} returns {@code null}, this will also return {@code null}.
   */
  public Money getRemainingBalanceMinusTip() {
    Money remainingBalance = getRemainingBalance();
    // A missing balance returns null right away. Otherwise the tip, possibly null, goes to
    // subtractNullSafe; for example, a balance of 5,000 and a tip of 500 give 4,500.
    return remainingBalance != null
        ? MoneyMath.subtractNullSafe(remainingBalance, tip())
        : remainingBalance;
  }

  public Locale getBuyerSelectedLocale(Locale fallback) {
    // With no display details the fallback is returned directly. Otherwise an unset locale string
    // is replaced by an empty string and handed to LocaleHelper along with the fallback.
    return getReceiptDisplayDetails() != null
        ? LocaleHelper.getLocaleFromDelimitedString(
            Wire.get(getReceiptDisplayDetails().buyer_selected_locale, ""), fallback)
        : fallback;
  }

  public boolean hasAutoGratuity() {
    return autoGratuityAmount != null;
  }

  protected Money amountWithTip(Money tip) {
    // Removes the current tip from the amount, then adds the new one; withAdjustedTip shows a
    // worked example.
    return MoneyMath.sumNullSafe(amountExcludingTip(), tip);
  }

  /**
   * The withTip methods use this as the starting point for a modified copy.
   */
  public abstract Builder buildUpon();

  /**
   * Chooses the subclass builder from the proto tender type and fills only the type-specific
   * values plus the amount; fromTender sets the shared fields afterward. The locals start at
   * defaults that survive when card proto parts are absent: an empty suffix and authorization
   * code, the default brand, and null for the rest.
   */
  private static Builder fromTenderType(Tender tender, Money overriddenAmount) {
    Money tenderedMoney = null;
    Money changeMoney = null;

    String cardSuffix = "";
    CardTender.Card.Brand protoCardBrand = CardTender.Card.DEFAULT_BRAND;
    CardTender.Card.EntryMethod cardEntryMethod = null;
    String authorizationCode = "";
    String applicationPreferredName = null;
    String buyerSelectedAccountName = null;
    String applicationId = null;
    String applicationTransactionCounter = null;
    String primaryApplicationSequenceNumber = null;
    CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethod = null;

    // Wire.get turns a null type into UNKNOWN, which lands in the logging fallback at the end of
    // the switch.
    switch (Wire.get(tender.type, Tender.Type.UNKNOWN)) {
      case CARD:
        CardTender cardTender = tender.method != null ? tender.method.card_tender : null;
        CardTender.Card protoCard = cardTender != null ? cardTender.card : null;

        // protoCard can still be null here, so the entry method and the felica fields below are
        // read only behind null checks.
        if ((tender.method != null) && (cardTender != null)) {
          cardEntryMethod = protoCard != null ? protoCard.entry_method : null;

          if (cardTender.emv != null) {
            applicationPreferredName = cardTender.emv.read_only_application_preferred_name;
            buyerSelectedAccountName = cardTender.emv.buyer_selected_account_name;
            applicationId = cardTender.emv.read_only_chip_card_application_id;
            applicationTransactionCounter =
                cardTender.emv.read_only_chip_card_application_transaction_counter;
            primaryApplicationSequenceNumber =
                cardTender.emv.read_only_chip_card_application_primary_account_number_sequence_number;
            cardholderVerificationMethod = cardTender.emv.read_only_cardholder_verification_method_used;
          }

          // The suffix, brand and authorization code are read only when the card message is
          // present, so an authorization on a card tender without a card is not picked up.
          if (cardTender.card != null) {
            CardTender.Card card = cardTender.card;
            cardSuffix = card.pan_suffix;

            // A null brand keeps DEFAULT_BRAND instead of passing null to CardBrands.toCardBrand.
            if (card.brand != null) {
              protoCardBrand = card.brand;
            }
            if (cardTender.read_only_authorization != null) {
              authorizationCode = cardTender.read_only_authorization.authorization_code;
            }
          }
        }
        // The tip set here is the tender's own tip. fromTender later calls tip again with its
        // overridden tip, and that later value replaces this one.
        return new CreditCardTenderHistory.Builder()
            .amount(overriddenAmount)
            .refundCardPresenceRequirement(
                tender.read_only_refund_card_presence_requirement)
            .brand(CardBrands.toCardBrand(protoCardBrand))
            .felicaBrand(protoCard != null ? protoCard.felica_brand : null)
            .felicaMaskedCardNumber(protoCard != null ? protoCard.felica_masked_card_number : null)
            .felicaTerminalId(protoCard != null ? protoCard.felica_sprwid : null)
            .cardSuffix(cardSuffix)
            .buyerName(getBuyerName(tender))
            .entryMethod(cardEntryMethod)
            .authorizationCode(authorizationCode)
            .applicationPreferredName(applicationPreferredName)
            .buyerSelectedAccountName(buyerSelectedAccountName)
            .applicationId(applicationId)
            .applicationTransactionCounter(applicationTransactionCounter)
            .primaryApplicationSequenceNumber(primaryApplicationSequenceNumber)
            .tip(tender.amounts.tip_money)
            .cardholderVerificationMethod(cardholderVerificationMethod);
      case NO_SALE:
        return new NoSaleTenderHistory.Builder().amount(overriddenAmount);
      case CASH:
        if (tender.method != null && tender.method.cash_tender != null && tender.method.cash_tender.amounts != null) {
          tenderedMoney = tender.method.cash_tender.amounts.buyer_tendered_money;
          changeMoney = tender.method.cash_tender.amounts.change_back_money;
        }
        return new CashTenderHistory.Builder()
            .amount(overriddenAmount)
            .tenderedAmount(tenderedMoney)
            .changeAmount(changeMoney);
      case ZERO_AMOUNT:
        return new ZeroTenderHistory.Builder().amount(overriddenAmount);
      case OTHER:
        return new OtherTenderHistory.Builder()
            .amount(overriddenAmount)
            .name(getOtherTenderName(tender))
            .note(getOtherTenderNote(tender))
            .tenderType(getOtherTenderType(tender));
      // EXTERNAL and SQUARE_CAPITAL both become CUSTOM other tenders with no name or note.
      case EXTERNAL:
        return new OtherTenderHistory.Builder().amount(overriddenAmount)
            .tenderType(OtherTender.OtherTenderType.CUSTOM.getValue());
      // GENERIC maps to an adjustment tender and WALLET to a tab tender.
      case GENERIC:
        return new AdjustmentTenderHistory.Builder().amount(overriddenAmount);
      case WALLET:
        return new TabTenderHistory.Builder().amount(overriddenAmount);
      case SQUARE_CAPITAL:
        return new OtherTenderHistory.Builder().amount(overriddenAmount)
            .tenderType(OtherTender.OtherTenderType.CUSTOM.getValue());

      case PUSH:
        // Only a push tender that carries a Cash App tender is recognized. Any other push shape is
        // logged and built as an unknown tender, so the conversion still finishes.
        if (tender.method != null && tender.method.push_tender != null
            && tender.method.push_tender.cash_app_tender != null) {
          return new CashAppTenderHistory.Builder()
              .setCashTag(tender.method.push_tender.cash_app_tender.read_only_cashtag)
              .tip(tender.amounts.tip_money)
              .amount(overriddenAmount);
        }
        RemoteLog.w(new RuntimeException("Unrecognized Push Tender"));
        return unknownTenderHistoryBuilder(overriddenAmount);
      case BANK_TRANSFER:
        return new BankTransferTenderHistory.Builder().amount(overriddenAmount);
      case UNKNOWN:
      // Logs and builds an UnknownTenderHistory instead of throwing, so one unrecognized tender
      // does not stop the conversion.
      default:
        RemoteLog.w(new RuntimeException("Unrecognized tender type: " + tender.type));
        return unknownTenderHistoryBuilder(overriddenAmount);
    }
  }

  private static UnknownTenderHistory.Builder unknownTenderHistoryBuilder(
      Money overriddenAmount) {
    return new UnknownTenderHistory.Builder().amount(overriddenAmount);
  }

  /**
   * Maps the paper signature state to the bill tender state. Null, and any value other than
   * SETTLED or AWAITING_MERCHANT_TIP, give null.
   */
  @Deprecated private static Tender.State fromTenderState(TenderState state) {
    if (state == null) {
      return null;
    }

    switch (state) {
      case SETTLED:
        return Tender.State.SETTLED;
      case AWAITING_MERCHANT_TIP:
        return Tender.State.AWAITING_MERCHANT_TIP;
    }

    return null;
  }

  /** @return buyer's full name if it exists, null otherwise. */
  private static String getBuyerName(Tender tender) {
    return tender.read_only_buyer_profile != null ? tender.read_only_buyer_profile.full_name : null;
  }

  private static String getOtherTenderName(Tender tender) {
    // Null unless the method, the other tender and its translated name are all present.
    return (tender.method == null || tender.method.other_tender == null
        || tender.method.other_tender.read_only_translated_name == null) ? null
        : tender.method.other_tender.read_only_translated_name.localized_name;
  }

  private static String getOtherTenderNote(Tender tender) {
    return tender.method == null || tender.method.other_tender == null ? null
        : tender.method.other_tender.tender_note;
  }

  private static int getOtherTenderType(Tender tender) {
    // -1 marks an other tender whose method, other tender or other tender type is absent.
    return tender.method == null || tender.method.other_tender == null
        || tender.method.other_tender.other_tender_type == null ? -1
        : tender.method.other_tender.other_tender_type.getValue();
  }

  /** Deserialize the refund deadline. */
  private static Date getLastRefundableAtFromTender(Tender tender) {
    // Both the wrapper and its date string must be present; a present string is parsed with
    // requireIso8601Date.
    if (tender.read_only_last_refundable_at != null
        && tender.read_only_last_refundable_at.date_string != null) {
      return Times.requireIso8601Date(tender.read_only_last_refundable_at.date_string);
    }
    return null;
  }

  /**
   * Builds a TenderHistory from a tender, using the tender's own tip, total and tip percentage.
   *
   * @param tender
   *     The tender to convert.
   * @param billId
   *     The id of the bill the tender belongs to.
   */
  public static TenderHistory fromHistoricalTender(Tender tender, IdPair billId) {

    // Stays null when the tender has no percentage or the percentage fails to parse.
    Percentage tipPercentage = null;

    if (!Strings.isEmpty(tender.amounts.tip_percentage)) {
      try {
        tipPercentage = Percentage.fromString(tender.amounts.tip_percentage);
      } catch (NumberFormatException e) {
        RemoteLog.w(e, "Unable to parse tip percentage " + tender.amounts.tip_percentage);
      }
    }

    // Passes the tender's own tip and total as the override values, so the history matches what
    // the server sent.
    return fromTender(tender, billId, tender.amounts.tip_money, tender.amounts.total_money,
        tipPercentage);
  }

  /**
   * Builds a TenderHistory from a tender with the given tip, total and tip percentage.
   *
   * @param tender
   *     The tender to convert.
   * @param billId
   *     The id of the bill the tender belongs to.
   */
  public static TenderHistory fromTender(Tender tender, IdPair billId, Money overriddenTipAmount,
      Money overriddenAmount, Percentage overriddenTipPercentage) {

    // Falls back to the current time when the tender has no tendered_at date.
    Date tenderTime = new Date();
    // A present date string is parsed with requireIso8601Date and replaces the current-time
    // default.
    if (tender.tendered_at != null && tender.tendered_at.date_string != null) {
      tenderTime = Times.requireIso8601Date(tender.tendered_at.date_string);
    }

    // Order matters here: fromTenderType may already have set the tender's own tip, and the later
    // tip call replaces it with overriddenTipAmount. The amount always comes from
    // overriddenAmount, not from the tender's total.
    Builder builder = fromTenderType(tender, overriddenAmount)
        .id(tender.tender_id_pair.server_id)
        .billId(billId)
        .receiptNumber(tender.read_only_receipt_number)
        .timestamp(tenderTime)
        .contactToken(tender.read_only_contact_token)
        .lastRefundableAt(getLastRefundableAtFromTender(tender))
        .autoGratuityAmount(tender.amounts.auto_gratuity_money)
        .tip(overriddenTipAmount)
        .tipPercentage(overriddenTipPercentage)
        .tenderState(tender.read_only_state)
        .completeTenderDetails(tender.extra_tender_details)
        .sequentialTenderNumber(tender.read_only_sequential_tender_number)
        .clientDetails(tender.client_details)
        .processingFee(tender);

    // The employee token is set only when the creator details name an employee; otherwise it stays
    // null.
    if (tender.creator_details != null && tender.creator_details.employee != null) {
      builder.employeeToken(tender.creator_details.employee.employee_token);
    }

    return builder.build();
  }

  /** Builds a TenderHistory from a legacy PaperSignatureTender. */
  @Deprecated public static TenderHistory fromLegacyPaperSignatureTender(PaperSignatureTender tender,
      Locale locale) {
    // Every legacy tender becomes an other tender. The bill id pair carries only a server id, the
    // receipt number is the first four characters of the tender id, and fields such as the contact
    // token and the refund deadline stay null.
    return new OtherTenderHistory.Builder()
        .id(tender.tender_id)
        .billId(new IdPair.Builder().server_id(tender.bill_id).build())
        .timestamp(ProtoTimes.asDate(tender.sale_time_at, locale))
        .tenderState(fromTenderState(tender.current_state))
        .receiptNumber(getReceiptNumberFromTenderId(tender.tender_id))
        .amount(tender.total_money)
        .tip(tender.tip_money)
        .build();
  }

  /**
   * Self-typed builder: B is the concrete builder type, so each setter returns it for chaining
   * through the unchecked cast to B. The type is fixed in the constructor, and no setter can
   * change it.
   */
  public static abstract class Builder<T extends TenderHistory, B extends Builder<T, B>> {
    private String id;
    private IdPair billId;
    private String receiptNumber;
    private String employeeToken;
    private final Type type;
    private Money amount;
    private Money autoGratuityAmount;
    private Date timestamp;
    private String contactToken;
    private Date lastRefundableAt;
    private Tender.RefundCardPresenceRequirement refundCardPresenceRequirement;
    private Tender.CompleteTenderDetails completeTenderDetails;
    private Tender.State tenderState;
    private String sequentialTenderNumber;
    private ClientDetails clientDetails;
    private ProcessingFeeInfo processingFeeInfo;

    protected Builder(Type type) {
      this.type = type;
    }

    /**
     * Copies every shared field from an existing history except the type, which this builder
     * already holds. Tip and tip percentage are not copied here.
     */
    public B from(T tenderHistory) {
      id = tenderHistory.id;
      billId = tenderHistory.billId;
      receiptNumber = tenderHistory.receiptNumber;
      employeeToken = tenderHistory.employeeToken;
      amount = tenderHistory.amount;
      autoGratuityAmount = tenderHistory.autoGratuityAmount;
      completeTenderDetails = tenderHistory.completeTenderDetails;
      timestamp = Dates.copy(tenderHistory.timestamp);
      contactToken = tenderHistory.contactToken;
      lastRefundableAt = Dates.copy(tenderHistory.lastRefundableAt);
      refundCardPresenceRequirement = tenderHistory.refundCardPresenceRequirement;
      tenderState = tenderHistory.tenderState;
      sequentialTenderNumber = tenderHistory.sequentialTenderNumber;
      clientDetails = tenderHistory.clientDetails;
      processingFeeInfo = tenderHistory.processingFeeInfo;
      return (B) this;
    }

    public abstract T build();

    public B id(String id) {
      this.id = id;
      return (B) this;
    }

    public B billId(IdPair idPair) {
      this.billId = idPair;
      return (B) this;
    }

    public B receiptNumber(String receiptNumber) {
      this.receiptNumber = receiptNumber;
      return (B) this;
    }

    public B employeeToken(String employeeToken) {
      this.employeeToken = employeeToken;
      return (B) this;
    }

    public B amount(Money amount) {
      this.amount = amount;
      return (B) this;
    }

    public B autoGratuityAmount(Money autoGratuityAmount) {
      this.autoGratuityAmount = autoGratuityAmount;
      return (B) this;
    }

    public B timestamp(Date timestamp) {
      this.timestamp = timestamp;
      return (B) this;
    }

    public B contactToken(String contactToken) {
      this.contactToken = contactToken;
      return (B) this;
    }

    public B lastRefundableAt(Date lastRefundableAt) {
      this.lastRefundableAt = lastRefundableAt;
      return (B) this;
    }

    public B refundCardPresenceRequirement(
        Tender.RefundCardPresenceRequirement refundCardPresenceRequirement) {
      this.refundCardPresenceRequirement = refundCardPresenceRequirement;
      return (B) this;
    }

    public B tenderState(Tender.State tenderState) {
      this.tenderState = tenderState;
      return (B) this;
    }

    public B completeTenderDetails(Tender.CompleteTenderDetails completeTenderDetails) {
      this.completeTenderDetails = completeTenderDetails;
      return (B) this;
    }

    public B sequentialTenderNumber(String sequentialTenderNumber) {
      this.sequentialTenderNumber = sequentialTenderNumber;
      return (B) this;
    }

    public B clientDetails(ClientDetails clientDetails) {
      this.clientDetails = clientDetails;
      return (B) this;
    }

    /**
     * Derives the fee info from the whole tender through ProcessingFeeInfo instead of taking a
     * ready-made value.
     */
    public B processingFee(Tender tender) {
      this.processingFeeInfo = ProcessingFeeInfo.Companion.forTender(tender);
      return (B) this;
    }

    /**
     * In this base builder the tip is discarded and the builder is returned unchanged, so a tip
     * survives only if a subclass builder overrides this method.
     */
    public B tip(Money tip) {
      return (B) this;
    }

    /**
     * Also discarded in the base builder, like the tip.
     */
    public B tipPercentage(Percentage tipPercentage) {
      return (B) this;
    }
  }
}
