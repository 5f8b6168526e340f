package com.squareup.payment.tender;

import com.squareup.Card;
import com.squareup.payment.CardConverterUtils;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.util.Res;

import okio.ByteString;

/**
 * A card tender paid with electronic money (FeliCa): a transportation, iD or QUICPay card tapped on
 * the reader. The reader's encoded transaction is sent as the card data; the brand decides how the
 * tender is named and what the receipt shows.
 */
public class EmoneyTender extends BaseCardTender {
  private final ByteString cardData;
  private final CardTender.Card.FelicaBrand brand;
  private final int brandDisplay;

  protected EmoneyTender(Builder builder) {
    super(builder);
    this.cardData = builder.cardData;
    this.brand = builder.brand;
    this.brandDisplay = builder.brandDisplay;
  }

  public CardTender.Card.FelicaBrand getBrand() {
    return brand;
  }

  /** The string resource that names the brand, as the reader reported it. */
  public int getBrandDisplay() {
    return brandDisplay;
  }

  /** The reader terminal's id the server returns for the transaction, or null before that. */
  public String getTerminalId() {
    return responseCardTender == null || responseCardTender.card == null ? null
        : responseCardTender.card.felica_sprwid;
  }

  /** The masked card number the server returns, or null before that. */
  public String getMaskedCardNumber() {
    return responseCardTender == null || responseCardTender.card == null ? null
        : responseCardTender.card.felica_masked_card_number;
  }

  /** An e-money card has no card brand or number of its own. */
  @Override public Card getCard() {
    return null;
  }

  @Override Tender.Method getMethod() {
    return new Tender.Method.Builder().card_tender(new CardTender.Builder()
        .card(new CardTender.Card.Builder()
            .entry_method(CardTender.Card.EntryMethod.CONTACTLESS)
            .felica_brand(brand)
            .build())
        .build())
        .build();
  }

  @Override public PaymentInstrument getPaymentInstrument() {
    CardData data = CardConverterUtils.createCardDataFromBytes(cardReaderInfo.getReaderType(),
        cardData.toByteArray());
    return new PaymentInstrument.Builder().card_data(data).build();
  }

  @Override public String getReceiptTenderName(Res res) {
    return brandDisplay == 0 ? null : res.getString(brandDisplay);
  }

  /** E-money is paid in full on the reader: no tip and no signature. */
  @Override public boolean askForTip() {
    return false;
  }

  @Override public boolean askForSignature() {
    return false;
  }

  @Override public boolean supportsPaperSigAndTip() {
    return false;
  }

  @Override public boolean canQuickCapture() {
    return isAuthorizationSuccessful();
  }

  public static class Builder extends BaseCardTender.Builder {
    private ByteString cardData;
    private CardTender.Card.FelicaBrand brand;
    private int brandDisplay;

    Builder(TenderFactory tenderFactory, String clientId) {
      super(tenderFactory, clientId);
    }

    public Builder setCardData(ByteString cardData) {
      this.cardData = cardData;
      return this;
    }

    public Builder setBrand(CardTender.Card.FelicaBrand brand) {
      this.brand = brand;
      return this;
    }

    public Builder setBrandDisplay(int brandDisplay) {
      this.brandDisplay = brandDisplay;
      return this;
    }

    public CardTender.Card.FelicaBrand getBrand() {
      return brand;
    }

    @Override public EmoneyTender build() {
      return new EmoneyTender(this);
    }
  }
}
