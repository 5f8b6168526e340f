package com.squareup.protos.client.invoice;

import android.os.Parcelable;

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
 * How an invoice shows to the merchant: the invoice, its display state, whether it is archived and
 * the payments made on it. Only the fields the callers read so far are here; field and enum numbers
 * follow the order the callers name them, nothing else is known of them.
 */
public final class InvoiceDisplayDetails extends AndroidMessage<InvoiceDisplayDetails, InvoiceDisplayDetails.Builder> {
  public static final ProtoAdapter<InvoiceDisplayDetails> ADAPTER = new ProtoAdapter_InvoiceDisplayDetails();

  public static final Parcelable.Creator<InvoiceDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails$DisplayState#ADAPTER"
  )
  public final DisplayState display_state;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_archived;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceTenderDetails> payments;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.Invoice#ADAPTER"
  )
  public final Invoice invoice;

  public InvoiceDisplayDetails(DisplayState display_state, Boolean is_archived,
      List<InvoiceTenderDetails> payments, Invoice invoice) {
    this(display_state, is_archived, payments, invoice, ByteString.EMPTY);
  }

  public InvoiceDisplayDetails(DisplayState display_state, Boolean is_archived,
      List<InvoiceTenderDetails> payments, Invoice invoice, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.display_state = display_state;
    this.is_archived = is_archived;
    this.payments = Internal.immutableCopyOf("payments", payments);
    this.invoice = invoice;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.display_state = display_state;
    builder.is_archived = is_archived;
    builder.payments = Internal.copyOf(payments);
    builder.invoice = invoice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDisplayDetails)) return false;
    InvoiceDisplayDetails o = (InvoiceDisplayDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(is_archived, o.is_archived)
        && payments.equals(o.payments)
        && Internal.equals(invoice, o.invoice);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (is_archived != null ? is_archived.hashCode() : 0);
      result = result * 37 + payments.hashCode();
      result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (is_archived != null) builder.append(", is_archived=").append(is_archived);
    if (!payments.isEmpty()) builder.append(", payments=").append(payments);
    if (invoice != null) builder.append(", invoice=").append(invoice);
    return builder.replace(0, 2, "InvoiceDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvoiceDisplayDetails, Builder> {
    public DisplayState display_state;

    public Boolean is_archived;

    public List<InvoiceTenderDetails> payments;

    public Invoice invoice;

    public Builder() {
      payments = Internal.newMutableList();
    }

    public Builder display_state(DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder is_archived(Boolean is_archived) {
      this.is_archived = is_archived;
      return this;
    }

    public Builder payments(List<InvoiceTenderDetails> payments) {
      Internal.checkElementsNotNull(payments);
      this.payments = payments;
      return this;
    }

    public Builder invoice(Invoice invoice) {
      this.invoice = invoice;
      return this;
    }

    @Override
    public InvoiceDisplayDetails build() {
      return new InvoiceDisplayDetails(display_state, is_archived, payments, invoice,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceDisplayDetails extends ProtoAdapter<InvoiceDisplayDetails> {
    public ProtoAdapter_InvoiceDisplayDetails() {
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
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceDisplayDetails value) throws IOException {
      DisplayState.ADAPTER.encodeWithTag(writer, 1, value.display_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_archived);
      InvoiceTenderDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.payments);
      Invoice.ADAPTER.encodeWithTag(writer, 4, value.invoice);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.display_state(DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.is_archived(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.payments.add(InvoiceTenderDetails.ADAPTER.decode(reader)); break;
          case 4: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceDisplayDetails redact(InvoiceDisplayDetails value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.payments, InvoiceTenderDetails.ADAPTER);
      if (builder.invoice != null) {
        builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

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

    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DisplayState fromValue(int value) {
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

    @Override
    public int getValue() {
      return value;
    }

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
}
