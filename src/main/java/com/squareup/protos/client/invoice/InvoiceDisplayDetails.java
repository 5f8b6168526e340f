/*
 * Carries one invoice together with the state shown for it to the merchant, as an immutable Wire
 * protocol-buffer message with twenty numbered fields. The nested DisplayState enum is the type of
 * display_state, and the nested PaymentRequestState message is the element type of
 * payment_request_state. A Builder gathers values, build() turns them into a message, and
 * newBuilder() turns a message back into a Builder. ProtoAdapter_InvoiceDisplayDetails encodes
 * fields in tag order and decodes them by tag. It keeps unrecognised tags and unknown DisplayState
 * numbers as unknown fields. Its redact returns a copy with nested messages redacted and unknown
 * fields removed.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * How an invoice shows to the merchant: the invoice, its display state, whether it is archived, the
 * payments and refunds made on it, the state of each payment request, and its timeline with the events
 * behind it. Only the fields the callers read so far are here; field and enum numbers follow the order
 * the callers name them, nothing else is known of them.
 */
public final class InvoiceDisplayDetails extends AndroidMessage<InvoiceDisplayDetails, InvoiceDisplayDetails.Builder> {
  /**
   * Must stay above CREATOR: static fields are set up from top to bottom, and CREATOR reads this
   * value when it is created.
   */
  public static final ProtoAdapter<InvoiceDisplayDetails> ADAPTER = new ProtoAdapter_InvoiceDisplayDetails();

  /**
   * Lets Android rebuild the message from a Parcel by decoding the bytes ADAPTER wrote, so
   * parcelling and wire encoding share one format.
   */
  public static final Parcelable.Creator<InvoiceDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * On the wire this is the DisplayState number given by getValue(). A number with no constant is
   * kept in the unknown fields and this field is left unset.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$DisplayState#ADAPTER"
  )
  public final DisplayState display_state;

  /**
   * Boxed, so null (not sent) differs from an explicit false.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_archived;

  /**
   * Repeated tag 3, written as one entry per element in list order. It is never null once built,
   * because equals, hashCode and toString call it directly.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceTenderDetails> payments;

  /**
   * Nested message. When present, redact replaces it with the result of Invoice.ADAPTER.redact.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  /**
   * Repeated tag 5. Decode appends each refund entry in the order read, and redact redacts each
   * element in place.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.invoice.InvoiceRefund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceRefund> refund;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceTimeline#ADAPTER"
  )
  public final InvoiceTimeline invoice_timeline;

  /**
   * Repeated tag 7, handled the same way as payments and refund: appended on decode and redacted
   * element by element.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.invoice.InvoiceEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceEvent> event;

  /**
   * Repeated tag 8 of the nested PaymentRequestState messages defined at the end of this class.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$PaymentRequestState#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequestState> payment_request_state;

  /**
   * One of five ISO8601Date fields, with sent_at, paid_at, cancelled_at and refunded_at. Each is a
   * nested message, absent when null, and passed through the ISO8601Date adapter by redact.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date sort_date;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.FeatureAvailability#ADAPTER"
  )
  public final com.squareup.protos.client.invoice.FeatureAvailability feature_availability;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date sent_at;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  /**
   * Fully qualified here, but it is the same Money class that the import names and that
   * PaymentRequestState uses.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money next_payment_amount;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.invoice.SeriesDetails#ADAPTER"
  )
  public final SeriesDetails series_details;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.invoice.InstrumentTenderDetails#ADAPTER"
  )
  public final InstrumentTenderDetails instrument_tender_details;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.client.invoice.ShippingAddress#ADAPTER"
  )
  public final ShippingAddress shipping_address;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.client.invoice.InvoicePendingPayment#ADAPTER"
  )
  public final InvoicePendingPayment pending_payment;

  @WireField(
      tag = 18,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date paid_at;

  @WireField(
      tag = 19,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date cancelled_at;

  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final com.squareup.protos.client.ISO8601Date refunded_at;

  /**
   * Convenience constructor with no unknown fields. It passes ByteString.EMPTY to the main
   * constructor.
   */
  public InvoiceDisplayDetails(DisplayState display_state, Boolean is_archived, List<InvoiceTenderDetails> payments, Invoice invoice, List<InvoiceRefund> refund, InvoiceTimeline invoice_timeline, List<InvoiceEvent> event, List<PaymentRequestState> payment_request_state, com.squareup.protos.client.ISO8601Date sort_date, com.squareup.protos.client.invoice.FeatureAvailability feature_availability, com.squareup.protos.client.ISO8601Date sent_at, com.squareup.protos.client.IdPair bill_id_pair, com.squareup.protos.common.Money next_payment_amount, SeriesDetails series_details, InstrumentTenderDetails instrument_tender_details, ShippingAddress shipping_address, InvoicePendingPayment pending_payment, com.squareup.protos.client.ISO8601Date paid_at, com.squareup.protos.client.ISO8601Date cancelled_at, com.squareup.protos.client.ISO8601Date refunded_at) {
    this(display_state, is_archived, payments, invoice, refund, invoice_timeline, event, payment_request_state, sort_date, feature_availability, sent_at, bill_id_pair, next_payment_amount, series_details, instrument_tender_details, shipping_address, pending_payment, paid_at, cancelled_at, refunded_at, ByteString.EMPTY);
  }

  /**
   * Main constructor, reached from Builder.build() and decode. The four lists (payments, refund,
   * event, payment_request_state) must come out non-null for equals, hashCode and toString. The
   * other sixteen fields may be null.
   */
  public InvoiceDisplayDetails(DisplayState display_state, Boolean is_archived, List<InvoiceTenderDetails> payments, Invoice invoice, List<InvoiceRefund> refund, InvoiceTimeline invoice_timeline, List<InvoiceEvent> event, List<PaymentRequestState> payment_request_state, com.squareup.protos.client.ISO8601Date sort_date, com.squareup.protos.client.invoice.FeatureAvailability feature_availability, com.squareup.protos.client.ISO8601Date sent_at, com.squareup.protos.client.IdPair bill_id_pair, com.squareup.protos.common.Money next_payment_amount, SeriesDetails series_details, InstrumentTenderDetails instrument_tender_details, ShippingAddress shipping_address, InvoicePendingPayment pending_payment, com.squareup.protos.client.ISO8601Date paid_at, com.squareup.protos.client.ISO8601Date cancelled_at, com.squareup.protos.client.ISO8601Date refunded_at, ByteString unknownFields) {
    // Hands the adapter and unknown-field bytes to the base Message, which serves unknownFields()
    // and holds the hashCode cache used below.
    super(ADAPTER, unknownFields);
    this.display_state = display_state;
    this.is_archived = is_archived;
    this.payments = Internal.immutableCopyOf("payments", payments);
    this.invoice = invoice;
    this.refund = Internal.immutableCopyOf("refund", refund);
    this.invoice_timeline = invoice_timeline;
    this.event = Internal.immutableCopyOf("event", event);
    this.payment_request_state = Internal.immutableCopyOf("payment_request_state", payment_request_state);
    this.sort_date = sort_date;
    this.feature_availability = feature_availability;
    this.sent_at = sent_at;
    this.bill_id_pair = bill_id_pair;
    this.next_payment_amount = next_payment_amount;
    this.series_details = series_details;
    this.instrument_tender_details = instrument_tender_details;
    this.shipping_address = shipping_address;
    this.pending_payment = pending_payment;
    this.paid_at = paid_at;
    this.cancelled_at = cancelled_at;
    this.refunded_at = refunded_at;
  }

  /**
   * Copies all twenty fields and the unknown fields into a new Builder. The lists go through
   * Internal.copyOf because redact edits the builder's lists in place.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.display_state = display_state;
    builder.is_archived = is_archived;
    builder.payments = Internal.copyOf(payments);
    builder.invoice = invoice;
    builder.refund = Internal.copyOf(refund);
    builder.invoice_timeline = invoice_timeline;
    builder.event = Internal.copyOf(event);
    builder.payment_request_state = Internal.copyOf(payment_request_state);
    builder.sort_date = sort_date;
    builder.feature_availability = feature_availability;
    builder.sent_at = sent_at;
    builder.bill_id_pair = bill_id_pair;
    builder.next_payment_amount = next_payment_amount;
    builder.series_details = series_details;
    builder.instrument_tender_details = instrument_tender_details;
    builder.shipping_address = shipping_address;
    builder.pending_payment = pending_payment;
    builder.paid_at = paid_at;
    builder.cancelled_at = cancelled_at;
    builder.refunded_at = refunded_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown fields and then each field in declaration order. Internal.equals treats
   * two nulls as equal, and the lists compare element by element in order.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDisplayDetails)) return false;
    InvoiceDisplayDetails o = (InvoiceDisplayDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(is_archived, o.is_archived)
        && payments.equals(o.payments)
        && Internal.equals(invoice, o.invoice)
        && refund.equals(o.refund)
        && Internal.equals(invoice_timeline, o.invoice_timeline)
        && event.equals(o.event)
        && payment_request_state.equals(o.payment_request_state)
        && Internal.equals(sort_date, o.sort_date)
        && Internal.equals(feature_availability, o.feature_availability)
        && Internal.equals(sent_at, o.sent_at)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(next_payment_amount, o.next_payment_amount)
        && Internal.equals(series_details, o.series_details)
        && Internal.equals(instrument_tender_details, o.instrument_tender_details)
        && Internal.equals(shipping_address, o.shipping_address)
        && Internal.equals(pending_payment, o.pending_payment)
        && Internal.equals(paid_at, o.paid_at)
        && Internal.equals(cancelled_at, o.cancelled_at)
        && Internal.equals(refunded_at, o.refunded_at);
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. The value starts from
   * the unknown-field hash, and each of the twenty fields is folded in as result*37 + fieldHash,
   * with a null field adding 0. The fields match those in equals, so equal messages hash alike.
   * Changing their order here changes every hash value but not correctness.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (is_archived != null ? is_archived.hashCode() : 0);
      result = result * 37 + payments.hashCode();
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      result = result * 37 + refund.hashCode();
      result = result * 37 + (invoice_timeline != null ? invoice_timeline.hashCode() : 0);
      result = result * 37 + event.hashCode();
      result = result * 37 + payment_request_state.hashCode();
      result = result * 37 + (sort_date != null ? sort_date.hashCode() : 0);
      result = result * 37 + (feature_availability != null ? feature_availability.hashCode() : 0);
      result = result * 37 + (sent_at != null ? sent_at.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (next_payment_amount != null ? next_payment_amount.hashCode() : 0);
      result = result * 37 + (series_details != null ? series_details.hashCode() : 0);
      result = result * 37 + (instrument_tender_details != null ? instrument_tender_details.hashCode() : 0);
      result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
      result = result * 37 + (pending_payment != null ? pending_payment.hashCode() : 0);
      result = result * 37 + (paid_at != null ? paid_at.hashCode() : 0);
      result = result * 37 + (cancelled_at != null ? cancelled_at.hashCode() : 0);
      result = result * 37 + (refunded_at != null ? refunded_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Same ", name=value" scheme as the other messages. Only non-null fields and non-empty lists
   * appear, in declaration order.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (is_archived != null) builder.append(", is_archived=").append(is_archived);
    if (!payments.isEmpty()) builder.append(", payments=").append(payments);
    if (invoice != null) builder.append(", invoice=").append(invoice);
    if (!refund.isEmpty()) builder.append(", refund=").append(refund);
    if (invoice_timeline != null) builder.append(", invoice_timeline=").append(invoice_timeline);
    if (!event.isEmpty()) builder.append(", event=").append(event);
    if (!payment_request_state.isEmpty()) builder.append(", payment_request_state=").append(payment_request_state);
    if (sort_date != null) builder.append(", sort_date=").append(sort_date);
    if (feature_availability != null) builder.append(", feature_availability=").append(feature_availability);
    if (sent_at != null) builder.append(", sent_at=").append(sent_at);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (next_payment_amount != null) builder.append(", next_payment_amount=").append(next_payment_amount);
    if (series_details != null) builder.append(", series_details=").append(series_details);
    if (instrument_tender_details != null) builder.append(", instrument_tender_details=").append(instrument_tender_details);
    if (shipping_address != null) builder.append(", shipping_address=").append(shipping_address);
    if (pending_payment != null) builder.append(", pending_payment=").append(pending_payment);
    if (paid_at != null) builder.append(", paid_at=").append(paid_at);
    if (cancelled_at != null) builder.append(", cancelled_at=").append(cancelled_at);
    if (refunded_at != null) builder.append(", refunded_at=").append(refunded_at);
    // replace(0, 2, ...) removes the leading ", ". When nothing was appended,
    // StringBuilder.replace clamps the end to the length 0, so the result is
    // "InvoiceDisplayDetails{}".
    return builder.replace(0, 2, "InvoiceDisplayDetails{").append('}').toString();
  }

  /**
   * Mutable staging object. Its public fields mirror the message and may be set directly or
   * through the chained setters, and build() reads them as they stand at that moment.
   */
  public static final class Builder extends Message.Builder<InvoiceDisplayDetails, Builder> {
    public DisplayState display_state;

    public Boolean is_archived;

    public List<InvoiceTenderDetails> payments;

    public Invoice invoice;

    public List<InvoiceRefund> refund;

    public InvoiceTimeline invoice_timeline;

    public List<InvoiceEvent> event;

    public List<PaymentRequestState> payment_request_state;

    public com.squareup.protos.client.ISO8601Date sort_date;

    public com.squareup.protos.client.invoice.FeatureAvailability feature_availability;

    public com.squareup.protos.client.ISO8601Date sent_at;

    public com.squareup.protos.client.IdPair bill_id_pair;

    public com.squareup.protos.common.Money next_payment_amount;

    public SeriesDetails series_details;

    public InstrumentTenderDetails instrument_tender_details;

    public ShippingAddress shipping_address;

    public InvoicePendingPayment pending_payment;

    public com.squareup.protos.client.ISO8601Date paid_at;

    public com.squareup.protos.client.ISO8601Date cancelled_at;

    public com.squareup.protos.client.ISO8601Date refunded_at;

    /**
     * The four lists start empty and writable, so decode can add to them directly and build()
     * never passes a null list.
     */
    public Builder() {
      payments = Internal.newMutableList();
      refund = Internal.newMutableList();
      event = Internal.newMutableList();
      payment_request_state = Internal.newMutableList();
    }

    public Builder display_state(DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder is_archived(Boolean is_archived) {
      this.is_archived = is_archived;
      return this;
    }

    /**
     * checkElementsNotNull rejects null elements. The caller's list object itself is then kept, so
     * later changes the caller makes to it before build() show up in the message. The same holds
     * for refund, event and payment_request_state below.
     */
    public Builder payments(List<InvoiceTenderDetails> payments) {
      Internal.checkElementsNotNull(payments);
      this.payments = payments;
      return this;
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    public Builder refund(List<InvoiceRefund> refund) {
      Internal.checkElementsNotNull(refund);
      this.refund = refund;
      return this;
    }

    public Builder invoice_timeline(InvoiceTimeline invoice_timeline) {
      this.invoice_timeline = invoice_timeline;
      return this;
    }

    public Builder event(List<InvoiceEvent> event) {
      Internal.checkElementsNotNull(event);
      this.event = event;
      return this;
    }

    public Builder payment_request_state(List<PaymentRequestState> payment_request_state) {
      Internal.checkElementsNotNull(payment_request_state);
      this.payment_request_state = payment_request_state;
      return this;
    }

    public Builder sort_date(com.squareup.protos.client.ISO8601Date sort_date) {
      this.sort_date = sort_date;
      return this;
    }

    public Builder feature_availability(com.squareup.protos.client.invoice.FeatureAvailability feature_availability) {
      this.feature_availability = feature_availability;
      return this;
    }

    public Builder sent_at(com.squareup.protos.client.ISO8601Date sent_at) {
      this.sent_at = sent_at;
      return this;
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder next_payment_amount(com.squareup.protos.common.Money next_payment_amount) {
      this.next_payment_amount = next_payment_amount;
      return this;
    }

    public Builder series_details(SeriesDetails series_details) {
      this.series_details = series_details;
      return this;
    }

    public Builder instrument_tender_details(InstrumentTenderDetails instrument_tender_details) {
      this.instrument_tender_details = instrument_tender_details;
      return this;
    }

    public Builder shipping_address(ShippingAddress shipping_address) {
      this.shipping_address = shipping_address;
      return this;
    }

    public Builder pending_payment(InvoicePendingPayment pending_payment) {
      this.pending_payment = pending_payment;
      return this;
    }

    public Builder paid_at(com.squareup.protos.client.ISO8601Date paid_at) {
      this.paid_at = paid_at;
      return this;
    }

    public Builder cancelled_at(com.squareup.protos.client.ISO8601Date cancelled_at) {
      this.cancelled_at = cancelled_at;
      return this;
    }

    public Builder refunded_at(com.squareup.protos.client.ISO8601Date refunded_at) {
      this.refunded_at = refunded_at;
      return this;
    }

    /**
     * Hands every builder field to the main constructor. buildUnknownFields supplies the unknown
     * fields gathered by decode or added directly.
     */
    @Override
    public InvoiceDisplayDetails build() {
      return new InvoiceDisplayDetails(display_state, is_archived, payments, invoice, refund, invoice_timeline, event, payment_request_state, sort_date, feature_availability, sent_at, bill_id_pair, next_payment_amount, series_details, instrument_tender_details, shipping_address, pending_payment, paid_at, cancelled_at, refunded_at, super.buildUnknownFields());
    }
  }

  /**
   * Codec for InvoiceDisplayDetails. The repeated fields go through asRepeated(), so each element
   * is sized and written under its own tag.
   */
  private static final class ProtoAdapter_InvoiceDisplayDetails extends ProtoAdapter<InvoiceDisplayDetails> {
    public ProtoAdapter_InvoiceDisplayDetails() {
      // LENGTH_DELIMITED because the message is written as a length-prefixed run of bytes. The
      // string is the type URL naming this type, and PROTO_2 means a set field is written even
      // when it holds 0 or false.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDisplayDetails.class,
          "type.googleapis.com/squareup.client.invoice.InvoiceDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceDisplayDetails value) {
      int size = 0;
      size += DisplayState.ADAPTER.encodedSizeWithTag(1, value.display_state);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_archived);
      size += InvoiceTenderDetails.ADAPTER.asRepeated().encodedSizeWithTag(3, value.payments);
      size += Invoice.ADAPTER.encodedSizeWithTag(4, value.invoice);
      size += InvoiceRefund.ADAPTER.asRepeated().encodedSizeWithTag(5, value.refund);
      size += InvoiceTimeline.ADAPTER.encodedSizeWithTag(6, value.invoice_timeline);
      size += InvoiceEvent.ADAPTER.asRepeated().encodedSizeWithTag(7, value.event);
      size += PaymentRequestState.ADAPTER.asRepeated().encodedSizeWithTag(8, value.payment_request_state);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(9, value.sort_date);
      size += com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.encodedSizeWithTag(10, value.feature_availability);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(11, value.sent_at);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(12, value.bill_id_pair);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(13, value.next_payment_amount);
      size += SeriesDetails.ADAPTER.encodedSizeWithTag(14, value.series_details);
      size += InstrumentTenderDetails.ADAPTER.encodedSizeWithTag(15, value.instrument_tender_details);
      size += com.squareup.protos.client.invoice.ShippingAddress.ADAPTER.encodedSizeWithTag(16, value.shipping_address);
      size += com.squareup.protos.client.invoice.InvoicePendingPayment.ADAPTER.encodedSizeWithTag(17, value.pending_payment);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(18, value.paid_at);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(19, value.cancelled_at);
      size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(20, value.refunded_at);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceDisplayDetails value) throws IOException {
      DisplayState.ADAPTER.encodeWithTag(writer, 1, value.display_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_archived);
      InvoiceTenderDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.payments);
      Invoice.ADAPTER.encodeWithTag(writer, 4, value.invoice);
      InvoiceRefund.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.refund);
      InvoiceTimeline.ADAPTER.encodeWithTag(writer, 6, value.invoice_timeline);
      InvoiceEvent.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.event);
      PaymentRequestState.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.payment_request_state);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 9, value.sort_date);
      com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.encodeWithTag(writer, 10, value.feature_availability);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 11, value.sent_at);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 12, value.bill_id_pair);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 13, value.next_payment_amount);
      SeriesDetails.ADAPTER.encodeWithTag(writer, 14, value.series_details);
      InstrumentTenderDetails.ADAPTER.encodeWithTag(writer, 15, value.instrument_tender_details);
      com.squareup.protos.client.invoice.ShippingAddress.ADAPTER.encodeWithTag(writer, 16, value.shipping_address);
      com.squareup.protos.client.invoice.InvoicePendingPayment.ADAPTER.encodeWithTag(writer, 17, value.pending_payment);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 18, value.paid_at);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 19, value.cancelled_at);
      com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 20, value.refunded_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the start of this message. endMessageAndGetUnknownFields needs it back to
      // return the unknown fields read since that point.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // DisplayState.fromValue returns null for numbers outside 0 to 12, and the enum adapter
          // then throws EnumConstantNotFoundException. The catch keeps the number as an unknown
          // varint under tag 1, so re-encoding writes it back. Example: 13 leaves display_state
          // unset and adds tag 1 = 13 to the unknown fields.
          case 1: {
            try {
              builder.display_state(DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.is_archived(ProtoAdapter.BOOL.decode(reader)); break;
          // Adds to the list the Builder constructor created. Several tag-3 entries therefore
          // build up one list in the order read, and the same holds for cases 5, 7 and 8.
          case 3: builder.payments.add(InvoiceTenderDetails.ADAPTER.decode(reader)); break;
          case 4: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          case 5: builder.refund.add(InvoiceRefund.ADAPTER.decode(reader)); break;
          case 6: builder.invoice_timeline(InvoiceTimeline.ADAPTER.decode(reader)); break;
          case 7: builder.event.add(InvoiceEvent.ADAPTER.decode(reader)); break;
          case 8: builder.payment_request_state.add(PaymentRequestState.ADAPTER.decode(reader)); break;
          case 9: builder.sort_date(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 10: builder.feature_availability(com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.decode(reader)); break;
          case 11: builder.sent_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 12: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 13: builder.next_payment_amount(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 14: builder.series_details(SeriesDetails.ADAPTER.decode(reader)); break;
          case 15: builder.instrument_tender_details(InstrumentTenderDetails.ADAPTER.decode(reader)); break;
          case 16: builder.shipping_address(com.squareup.protos.client.invoice.ShippingAddress.ADAPTER.decode(reader)); break;
          case 17: builder.pending_payment(com.squareup.protos.client.invoice.InvoicePendingPayment.ADAPTER.decode(reader)); break;
          case 18: builder.paid_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 19: builder.cancelled_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          case 20: builder.refunded_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
          default: {
            // Skips an unrecognised tag. The reader keeps its bytes, and they come back through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown fields collected since beginMessage, including any enum number kept
      // by the tag-1 catch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceDisplayDetails redact(InvoiceDisplayDetails value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.payments, InvoiceTenderDetails.ADAPTER);
      // Optional nested fields are checked for null before redacting, so an absent field stays
      // absent instead of being handed to an adapter.
      if (builder.invoice != null) {
        builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      }
      Internal.redactElements(builder.refund, InvoiceRefund.ADAPTER);
      if (builder.invoice_timeline != null) {
        builder.invoice_timeline = InvoiceTimeline.ADAPTER.redact(builder.invoice_timeline);
      }
      Internal.redactElements(builder.event, InvoiceEvent.ADAPTER);
      Internal.redactElements(builder.payment_request_state, PaymentRequestState.ADAPTER);
      if (builder.sort_date != null) {
        builder.sort_date = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.sort_date);
      }
      if (builder.feature_availability != null) {
        builder.feature_availability = com.squareup.protos.client.invoice.FeatureAvailability.ADAPTER.redact(builder.feature_availability);
      }
      if (builder.sent_at != null) {
        builder.sent_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.sent_at);
      }
      if (builder.bill_id_pair != null) {
        builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      }
      if (builder.next_payment_amount != null) {
        builder.next_payment_amount = com.squareup.protos.common.Money.ADAPTER.redact(builder.next_payment_amount);
      }
      if (builder.shipping_address != null) builder.shipping_address = com.squareup.protos.client.invoice.ShippingAddress.ADAPTER.redact(builder.shipping_address);
      if (builder.pending_payment != null) builder.pending_payment = com.squareup.protos.client.invoice.InvoicePendingPayment.ADAPTER.redact(builder.pending_payment);
      if (builder.paid_at != null) builder.paid_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.paid_at);
      if (builder.cancelled_at != null) builder.cancelled_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.cancelled_at);
      if (builder.refunded_at != null) builder.refunded_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.refunded_at);
      // Cleared last, so no unknown bytes from the input reach the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant's number is what goes on the wire, so numbers must not be changed or reused.
   * Encoding uses getValue() and decoding uses fromValue, never the declaration order.
   */
  public enum DisplayState implements WireEnum {
    UNKNOWN(0),

    DRAFT(1),

    UNPAID(2),

    OVERDUE(3),

    PAID(4),

    PARTIALLY_PAID(5),

    PAYMENT_PENDING(6),

    SCHEDULED(7),

    RECURRING(8),

    REFUNDED(9),

    FAILED(10),

    UNDELIVERED(11),

    CANCELLED(12);

    /**
     * Adapter used for the display_state field. It reads and writes the number held in value.
     */
    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    /**
     * The wire number of the constant. It is set once by the constructor and returned by
     * getValue().
     */
    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DisplayState fromValue(int value) {
      // Maps exactly the numbers 0 to 12, and anything else, negatives included, gives null.
      // Example: fromValue(5) is PARTIALLY_PAID and fromValue(13) is null. A new constant needs a
      // case here as well as its declaration above.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DRAFT;
        case 2: return UNPAID;
        case 3: return OVERDUE;
        case 4: return PAID;
        case 5: return PARTIALLY_PAID;
        case 6: return PAYMENT_PENDING;
        case 7: return SCHEDULED;
        case 8: return RECURRING;
        case 9: return REFUNDED;
        case 10: return FAILED;
        case 11: return UNDELIVERED;
        case 12: return CANCELLED;
        default: return null;
      }
    }

    /**
     * EnumAdapter writes this number as a varint when encoding display_state.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Ties the enum to Wire: reading goes through the fromValue below and writing through
     * getValue(). Keeping both on the same numbers is what lets a display_state survive a round
     * trip.
     */
    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        super(DisplayState.class);
      }

      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }

  /**
   * One entry of payment_request_state: a message with a single optional Money amount. It is
   * built, encoded, decoded and redacted with the same pattern as the outer message.
   */
  public static final class PaymentRequestState extends AndroidMessage<PaymentRequestState, PaymentRequestState.Builder> {
    public static final ProtoAdapter<PaymentRequestState> ADAPTER = new ProtoAdapter_PaymentRequestState();

    public static final Parcelable.Creator<PaymentRequestState> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Optional. Null means no amount was sent, and nothing is written for it.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_completed_amount;

    public PaymentRequestState(Money total_completed_amount) {
      this(total_completed_amount, ByteString.EMPTY);
    }

    /**
     * Main constructor used by build() and decode. The amount may be null, and unknownFields goes
     * to the base Message.
     */
    public PaymentRequestState(Money total_completed_amount, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_completed_amount = total_completed_amount;
    }

    /**
     * Copies the amount and unknown fields into a new Builder, so newBuilder().build() equals this
     * message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_completed_amount = total_completed_amount;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when both the unknown fields and the amounts match. Two null amounts count as
     * equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentRequestState)) return false;
      PaymentRequestState o = (PaymentRequestState) other;
      return unknownFields().equals(o.unknownFields())
        && Internal.equals(total_completed_amount, o.total_completed_amount);
    }

    /**
     * Cached like the outer hashCode. Worked example: with an unknown-field hash of 1 and a null
     * amount, the result is 1*37+0 = 37.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_completed_amount != null ? total_completed_amount.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_completed_amount != null) builder.append(", total_completed_amount=").append(total_completed_amount);
      // With no amount set, replace clamps its end to the empty length and the result is
      // "PaymentRequestState{}".
      return builder.replace(0, 2, "PaymentRequestState{").append('}').toString();
    }

    /**
     * Mutable staging object for one PaymentRequestState. Its single public field may be set
     * directly or through the chained setter.
     */
    public static final class Builder extends Message.Builder<PaymentRequestState, Builder> {
      public Money total_completed_amount;

      public Builder() {
      }

      public Builder total_completed_amount(Money total_completed_amount) {
        this.total_completed_amount = total_completed_amount;
        return this;
      }

      @Override
      public PaymentRequestState build() {
        return new PaymentRequestState(total_completed_amount, super.buildUnknownFields());
      }
    }

    /**
     * Codec used by the outer adapter, through asRepeated(), for tag 8.
     */
    private static final class ProtoAdapter_PaymentRequestState extends ProtoAdapter<PaymentRequestState> {
      public ProtoAdapter_PaymentRequestState() {
        super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestState.class,
            "type.googleapis.com/squareup.client.invoice.InvoiceDisplayDetails.PaymentRequestState", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(PaymentRequestState value) {
        int size = 0;
        size += Money.ADAPTER.encodedSizeWithTag(1, value.total_completed_amount);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PaymentRequestState value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_completed_amount);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PaymentRequestState decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_completed_amount(Money.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PaymentRequestState redact(PaymentRequestState value) {
        Builder builder = value.newBuilder();
        if (builder.total_completed_amount != null) {
          builder.total_completed_amount = Money.ADAPTER.redact(builder.total_completed_amount);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
