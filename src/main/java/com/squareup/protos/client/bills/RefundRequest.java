/*
 * Models a refund request as Wire protobuf messages: a refund plus, nested, the presented card's
 * data and how it was entered. Each message keeps final fields and has a mutable Builder. Setters
 * fill the builder, build() makes the message, and newBuilder() copies a message back into a
 * builder with its unknown fields, so tags this code does not declare survive a round trip. A
 * reflective ProtoAdapter for each class reads the @WireField tags to encode and decode. Equality
 * and hashing cover the declared fields plus the unknown-field bytes.
 */
package com.squareup.protos.client.bills;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A refund to a card tender with the card presented for it: its data and how it was read. The
 * project's own message: its tags are the project's.
 */
public final class RefundRequest extends Message<RefundRequest, RefundRequest.Builder> {
  public static final ProtoAdapter<RefundRequest> ADAPTER = ProtoAdapter.newMessageAdapter(RefundRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers are the wire contract: renumbering one breaks decoding of bytes written with the
   * old number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Refund#ADAPTER"
  )
  public final Refund refund;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.RefundRequest$PresentedCardDetails#ADAPTER"
  )
  public final PresentedCardDetails presented_card_details;

  /**
   * Unknown fields go to the superclass so encoding writes them back out unchanged.
   */
  public RefundRequest(Refund refund, PresentedCardDetails presented_card_details,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.refund = refund;
    this.presented_card_details = presented_card_details;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.refund = refund;
    builder.presented_card_details = presented_card_details;
    // Without this copy, a builder made from a decoded message would drop tags this code does not
    // declare when rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RefundRequest)) return false;
    RefundRequest o = (RefundRequest) other;
    // Two requests with the same refund and card details but different unknown bytes are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(refund, o.refund)
        && Internal.equals(presented_card_details, o.presented_card_details);
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A result
   * that is truly 0 is therefore recomputed on each call. For example, unknown hash 0, refund hash
   * 1 and details hash 2 give (0*37+1)*37+2 = 39.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (refund != null ? refund.hashCode() : 0);
      result = result * 37 + (presented_card_details != null ? presented_card_details.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RefundRequest, Builder> {
    public Refund refund;

    public PresentedCardDetails presented_card_details;

    public Builder() {
    }

    public Builder refund(Refund refund) {
      this.refund = refund;
      return this;
    }

    public Builder presented_card_details(PresentedCardDetails presented_card_details) {
      this.presented_card_details = presented_card_details;
      return this;
    }

    /**
     * buildUnknownFields() supplies whatever unknown fields were added, for example by
     * newBuilder().
     */
    @Override public RefundRequest build() {
      return new RefundRequest(refund, presented_card_details, super.buildUnknownFields());
    }
  }

  /** The card presented for a refund: its data and how it was entered. */
  public static final class PresentedCardDetails
      extends Message<PresentedCardDetails, PresentedCardDetails.Builder> {
    public static final ProtoAdapter<PresentedCardDetails> ADAPTER =
        ProtoAdapter.newMessageAdapter(PresentedCardDetails.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
    )
    public final CardData card_data;

    /**
     * The entry method reuses the enum nested in CardTender.Card rather than declaring its own.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$EntryMethod#ADAPTER"
    )
    public final CardTender.Card.EntryMethod entry_method;

    public PresentedCardDetails(CardData card_data, CardTender.Card.EntryMethod entry_method,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.card_data = card_data;
      this.entry_method = entry_method;
    }

    /**
     * Same copy as the outer newBuilder, so unknown card tags are kept.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_data = card_data;
      builder.entry_method = entry_method;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PresentedCardDetails)) return false;
      PresentedCardDetails o = (PresentedCardDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_data, o.card_data)
          && Internal.equals(entry_method, o.entry_method);
    }

    /**
     * Same caching as the outer hash. With unknown hash 0, card data hash 3 and entry method hash
     * 5, the result is (0*37+3)*37+5 = 116.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_data != null ? card_data.hashCode() : 0);
        result = result * 37 + (entry_method != null ? entry_method.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<PresentedCardDetails, Builder> {
      public CardData card_data;

      public CardTender.Card.EntryMethod entry_method;

      public Builder() {
      }

      public Builder card_data(CardData card_data) {
        this.card_data = card_data;
        return this;
      }

      public Builder entry_method(CardTender.Card.EntryMethod entry_method) {
        this.entry_method = entry_method;
        return this;
      }

      /**
       * Fields left unset stay null in the built message.
       */
      @Override public PresentedCardDetails build() {
        return new PresentedCardDetails(card_data, entry_method, super.buildUnknownFields());
      }
    }
  }
}
