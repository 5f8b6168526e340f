/*
 * Card tender record that adds brand, FeliCa, tip and EMV receipt data to the shared tender fields
 * and turns them into icons and display text. Instances are immutable: the nested Builder collects
 * values, build() hands the builder to the private constructor, and buildUpon() turns an instance
 * back into a builder through from(). Display methods branch on brand, with their own FeliCa path
 * for the icon and short description; in all other cases names come from CardBrandResources for
 * the brand.
 */
package com.squareup.billhistory.model;

import com.squareup.Card;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.common.Money;
import com.squareup.text.CardBrandResources;
import com.squareup.util.Percentage;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.ReceiptTenderNameUtils;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.vectoricons.R;

public class CreditCardTenderHistory extends TenderHistory {
  /**
   * Drives every display method here, which passes it to CardBrandResources or ProtoGlyphs unless
   * it is FELICA.
   */
  public final Card.Brand brand;
  public final CardTender.Card.FelicaBrand felicaBrand;
  public final String felicaMaskedCardNumber;
  public final String felicaTerminalId;
  public final String cardSuffix;
  public final String buyerName;
  public final Money tip;
  public final Percentage tipPercentage;
  public final String authorizationCode;
  public final String applicationPreferredName;
  public final String buyerSelectedAccountName;
  public final String applicationId;
  public final String applicationTransactionCounter;
  public final String primaryApplicationSequenceNumber;
  public final CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethod;
  public final CardTender.Card.EntryMethod entryMethod;

  private CreditCardTenderHistory(Builder builder) {
    super(builder);
    brand = builder.brand;
    felicaBrand = builder.felicaBrand;
    felicaMaskedCardNumber = builder.felicaMaskedCardNumber;
    felicaTerminalId = builder.felicaTerminalId;
    cardSuffix = builder.cardSuffix;
    buyerName = builder.buyerName;
    tip = builder.tip;
    tipPercentage = builder.tipPercentage;
    // These six EMV and authorization strings are turned from null into empty strings, so callers
    // never see null for them; cardSuffix, buyerName and the FeliCa strings keep null as given.
    authorizationCode = Strings.nullToEmpty(builder.authorizationCode);
    applicationPreferredName = Strings.nullToEmpty(builder.applicationPreferredName);
    buyerSelectedAccountName = Strings.nullToEmpty(builder.buyerSelectedAccountName);
    applicationId = Strings.nullToEmpty(builder.applicationId);
    applicationTransactionCounter = Strings.nullToEmpty(builder.applicationTransactionCounter);
    primaryApplicationSequenceNumber = Strings.nullToEmpty(builder.primaryApplicationSequenceNumber);
    cardholderVerificationMethod = builder.cardholderVerificationMethod;
    entryMethod = builder.entryMethod;
  }

  @Override public Builder buildUpon() {
    return new Builder().from(this);
  }

  /**
   * Returns this subclass's own tip field, which the builder's tip() override fills.
   */
  @Override public Money tip() {
    return tip;
  }

  @Override public Percentage getTipPercentage() {
    return tipPercentage;
  }

  /**
   * The branded glyph depends on both the card brand and the currency of amount, so amount must be
   * set.
   */
  @Override public GlyphTypeface.Glyph getBrandedTenderGlyphGlyph() {
    return ProtoGlyphs.card(brand, amount.currency_code);
  }

  /**
   * For FeliCa, felicaBrand must be non-null, because switching on a null enum throws
   * NullPointerException. A FeliCa brand not listed in the cases leaves the switch and falls back
   * to the base image.
   */
  @Override public int getImageResId() {
    if (brand == Card.Brand.FELICA) {
      switch (felicaBrand) {
        case FELICA_QP:
          return R.drawable.payment_card_quicpay_24;
        case FELICA_ID:
          return R.drawable.payment_card_id_24;
        case FELICA_TRANSPORTATION:
          return R.drawable.payment_card_ic_24;
      }
    }
    return super.getImageResId();
  }

  /**
   * For FeliCa the text is the brand label, a non-breaking space and the masked number, such as
   * the QUICPay label followed by the masked digits. A FeliCa brand not listed in the cases adds
   * no label, so only the space and the number are left.
   */
  @Override public CharSequence getDescription(Res res) {
    if (brand == Card.Brand.FELICA) {
      StringBuilder description = new StringBuilder();
      switch (felicaBrand) {
        case FELICA_QP:
          description.append(res.getString(com.squareup.utilities.R.string.receipt_tender_felica_qp));
          break;
        case FELICA_ID:
          description.append(res.getString(com.squareup.utilities.R.string.receipt_tender_felica_id));
          break;
        case FELICA_TRANSPORTATION:
          description.append(res.getString(com.squareup.utilities.R.string.receipt_tender_felica_suica));
          break;
      }
      return description.append("\u00a0").append(felicaMaskedCardNumber).toString();
    }
    // Non-FeliCa cards use the short brand name in the card phrase.
    return getDescription(res, CardBrandResources.forBrand(brand).shortBrandNameId);
  }

  /**
   * Uses the uppercase short brand name in the same phrase; there is no FeliCa branch here, so
   * FeliCa tenders get the generic card phrase.
   */
  @Override public CharSequence getUppercaseDescription(Res res) {
    return getDescription(res, CardBrandResources.forBrand(brand).shortUppercaseBrandNameId);
  }

  /**
   * Combines the buyer-facing brand name, the card suffix and an entry-method string, which may be
   * null, into the receipt tender name.
   */
  @Override public String getReceiptTenderName(Res res) {
    return ReceiptTenderNameUtils.getReceiptCardTenderName(res,
        CardBrandResources.forBrand(brand).buyerBrandNameId, cardSuffix,
        ReceiptTenderNameUtils.getEntryMethodStringOrNull(res, entryMethod));
  }

  /**
   * Fills card_brand and card_suffix in the receipt_detail_card phrase; a null suffix becomes an
   * empty string, so the phrase still formats.
   */
  private CharSequence getDescription(Res res, int brandNameId) {
    return res.phrase(com.squareup.billhistory.R.string.receipt_detail_card)
        .put("card_brand", res.getString(brandNameId))
        .put("card_suffix", cardSuffix == null ? "" : cardSuffix)
        .format();
  }

  public static class Builder extends TenderHistory.Builder<CreditCardTenderHistory, Builder> {
    private Card.Brand brand;
    private CardTender.Card.FelicaBrand felicaBrand;
    private String felicaMaskedCardNumber;
    private String felicaTerminalId;
    private String cardSuffix;
    private String buyerName;
    private Money tip;
    private Percentage tipPercentage;
    private String authorizationCode;
    private String applicationPreferredName;
    private String buyerSelectedAccountName;
    private String applicationId;
    private String applicationTransactionCounter;
    private String primaryApplicationSequenceNumber;
    private CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethod;
    private CardTender.Card.EntryMethod entryMethod;

    public Builder() {
      super(TenderHistory.Type.CARD);
    }

    /**
     * Copies every card field and then the shared fields through super.from(). The EMV strings
     * copied here are already empty rather than null, because the constructor normalized them.
     */
    @Override public Builder from(CreditCardTenderHistory source) {
      brand = source.brand;
      felicaBrand = source.felicaBrand;
      felicaMaskedCardNumber = source.felicaMaskedCardNumber;
      felicaTerminalId = source.felicaTerminalId;
      cardSuffix = source.cardSuffix;
      buyerName = source.buyerName;
      tip = source.tip;
      tipPercentage = source.tipPercentage;
      authorizationCode = source.authorizationCode;
      applicationPreferredName = source.applicationPreferredName;
      buyerSelectedAccountName = source.buyerSelectedAccountName;
      applicationId = source.applicationId;
      applicationTransactionCounter = source.applicationTransactionCounter;
      primaryApplicationSequenceNumber = source.primaryApplicationSequenceNumber;
      cardholderVerificationMethod = source.cardholderVerificationMethod;
      entryMethod = source.entryMethod;
      return super.from(source);
    }

    public Builder brand(Card.Brand brand) {
      this.brand = brand;
      return this;
    }

    public Builder felicaBrand(CardTender.Card.FelicaBrand felicaBrand) {
      this.felicaBrand = felicaBrand;
      return this;
    }

    public Builder felicaMaskedCardNumber(String felicaMaskedCardNumber) {
      this.felicaMaskedCardNumber = felicaMaskedCardNumber;
      return this;
    }

    public Builder felicaTerminalId(String felicaTerminalId) {
      this.felicaTerminalId = felicaTerminalId;
      return this;
    }

    public Builder cardSuffix(String cardSuffix) {
      this.cardSuffix = cardSuffix;
      return this;
    }

    public Builder buyerName(String buyerName) {
      this.buyerName = buyerName;
      return this;
    }

    /**
     * Overrides the base setter so the tip lands in this builder's field, which the constructor
     * then copies.
     */
    @Override public Builder tip(Money tip) {
      this.tip = tip;
      return this;
    }

    @Override public Builder tipPercentage(Percentage tipPercentage) {
      this.tipPercentage = tipPercentage;
      return this;
    }

    public Builder authorizationCode(String authorizationCode) {
      this.authorizationCode = authorizationCode;
      return this;
    }

    public Builder applicationPreferredName(String applicationPreferredName) {
      this.applicationPreferredName = applicationPreferredName;
      return this;
    }

    public Builder buyerSelectedAccountName(String buyerSelectedAccountName) {
      this.buyerSelectedAccountName = buyerSelectedAccountName;
      return this;
    }

    public Builder applicationId(String applicationId) {
      this.applicationId = applicationId;
      return this;
    }

    public Builder applicationTransactionCounter(String applicationTransactionCounter) {
      this.applicationTransactionCounter = applicationTransactionCounter;
      return this;
    }

    public Builder primaryApplicationSequenceNumber(String primaryApplicationSequenceNumber) {
      this.primaryApplicationSequenceNumber = primaryApplicationSequenceNumber;
      return this;
    }

    public Builder cardholderVerificationMethod(CardTender.Emv.CardholderVerificationMethod cardholderVerificationMethod) {
      this.cardholderVerificationMethod = cardholderVerificationMethod;
      return this;
    }

    public Builder entryMethod(CardTender.Card.EntryMethod entryMethod) {
      this.entryMethod = entryMethod;
      return this;
    }

    /**
     * Each call builds a new instance from the builder's current values, so one builder can
     * produce several records.
     */
    @Override public CreditCardTenderHistory build() {
      return new CreditCardTenderHistory(this);
    }
  }
}
