/*
 * Holds five optional fields and one repeated list of reminder settings, plus unknown fields.
 * Builder collects values and build() freezes them into the message; the adapter writes tags 1 to
 * 6 and reads them back, appending one reminder per tag-6 record. The amount kind uses an enum
 * declared in another message type, and a number that enum does not know is kept as an unknown
 * field rather than lost. Redaction passes the money amount and each reminder through their own
 * adapters and drops unknown fields.
 */
package com.squareup.protos.client.inv_template;

import android.os.Parcelable;
import com.squareup.protos.client.invoice.InvoiceReminderConfig;
import com.squareup.protos.client.invoice.PaymentRequest;
import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * A payment request of a template: its amount kind and amount, its due date in days after the send
 * date, tipping and reminders. Field numbers follow the order the callers name them; nothing else
 * is known of them.
 */
public final class TemplatePaymentRequest extends AndroidMessage<TemplatePaymentRequest, TemplatePaymentRequest.Builder> {
  /**
   * Must stay above CREATOR, which reads it while the class starts up.
   */
  public static final ProtoAdapter<TemplatePaymentRequest> ADAPTER = new ProtoAdapter_TemplatePaymentRequest();

  public static final Parcelable.Creator<TemplatePaymentRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when absent, and also when the wire held a number that AmountType does not know.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest$AmountType#ADAPTER"
  )
  public final PaymentRequest.AmountType amount_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fixed_amount;

  /**
   * Stored as a 64-bit integer; this code sets no scale or range for it.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long percentage_amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_due_on;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  /**
   * Never null in a built message, because the constructor turns the given list into its own copy.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderConfig> reminders;

  public TemplatePaymentRequest(PaymentRequest.AmountType amount_type, Money fixed_amount, Long percentage_amount, Long relative_due_on, Boolean tipping_enabled, List<InvoiceReminderConfig> reminders) {
    this(amount_type, fixed_amount, percentage_amount, relative_due_on, tipping_enabled, reminders, ByteString.EMPTY);
  }

  public TemplatePaymentRequest(PaymentRequest.AmountType amount_type, Money fixed_amount, Long percentage_amount, Long relative_due_on, Boolean tipping_enabled, List<InvoiceReminderConfig> reminders, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amount_type = amount_type;
    this.fixed_amount = fixed_amount;
    this.percentage_amount = percentage_amount;
    this.relative_due_on = relative_due_on;
    this.tipping_enabled = tipping_enabled;
    // A null reminders list is rejected here; the other five fields are stored as given, null
    // included.
    this.reminders = Internal.immutableCopyOf("reminders", reminders);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amount_type = amount_type;
    builder.fixed_amount = fixed_amount;
    builder.percentage_amount = percentage_amount;
    builder.relative_due_on = relative_due_on;
    builder.tipping_enabled = tipping_enabled;
    // A mutable copy, so edits through the builder cannot reach this message's list.
    builder.reminders = Internal.copyOf(reminders);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TemplatePaymentRequest)) return false;
    TemplatePaymentRequest o = (TemplatePaymentRequest) other;
    // Nullable fields use Internal.equals. Reminders are compared as a list, so the same reminders
    // in another order make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount_type, o.amount_type)
        && Internal.equals(fixed_amount, o.fixed_amount)
        && Internal.equals(percentage_amount, o.percentage_amount)
        && Internal.equals(relative_due_on, o.relative_due_on)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && reminders.equals(o.reminders);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and zero means "not computed yet".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amount_type != null ? amount_type.hashCode() : 0);
      result = result * 37 + (fixed_amount != null ? fixed_amount.hashCode() : 0);
      result = result * 37 + (percentage_amount != null ? percentage_amount.hashCode() : 0);
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      // The list is never null, so its hash is taken directly; an empty list still contributes its
      // own hash rather than 0.
      result = result * 37 + reminders.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amount_type != null) builder.append(", amount_type=").append(amount_type);
    if (fixed_amount != null) builder.append(", fixed_amount=").append(fixed_amount);
    if (percentage_amount != null) builder.append(", percentage_amount=").append(percentage_amount);
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    // For example, amount_type set, tipping_enabled=true and no reminders prints
    // TemplatePaymentRequest{amount_type=..., tipping_enabled=true}.
    if (!reminders.isEmpty()) builder.append(", reminders=").append(reminders);
    return builder.replace(0, 2, "TemplatePaymentRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TemplatePaymentRequest, Builder> {
    public PaymentRequest.AmountType amount_type;

    public Money fixed_amount;

    public Long percentage_amount;

    public Long relative_due_on;

    public Boolean tipping_enabled;

    public List<InvoiceReminderConfig> reminders;

    public Builder() {
      // The builder starts with an empty list so decode can add reminders without a null check.
      reminders = Internal.newMutableList();
    }

    public Builder amount_type(PaymentRequest.AmountType amount_type) {
      this.amount_type = amount_type;
      return this;
    }

    public Builder fixed_amount(Money fixed_amount) {
      this.fixed_amount = fixed_amount;
      return this;
    }

    public Builder percentage_amount(Long percentage_amount) {
      this.percentage_amount = percentage_amount;
      return this;
    }

    public Builder relative_due_on(Long relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder reminders(List<InvoiceReminderConfig> reminders) {
      // Throws if any element is null. The list is then held by reference, so the caller's later
      // changes to it show up in the next build().
      Internal.checkElementsNotNull(reminders);
      this.reminders = reminders;
      return this;
    }

    @Override
    public TemplatePaymentRequest build() {
      return new TemplatePaymentRequest(amount_type, fixed_amount, percentage_amount, relative_due_on, tipping_enabled, reminders, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TemplatePaymentRequest extends ProtoAdapter<TemplatePaymentRequest> {
    public ProtoAdapter_TemplatePaymentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TemplatePaymentRequest.class, "type.googleapis.com/squareup.client.inv_template.TemplatePaymentRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TemplatePaymentRequest value) {
      int size = 0;
      // Null fields and an empty reminder list add 0 bytes. The sum must match encode exactly,
      // since an enclosing message uses it as the length prefix.
      size += PaymentRequest.AmountType.ADAPTER.encodedSizeWithTag(1, value.amount_type);
      size += Money.ADAPTER.encodedSizeWithTag(2, value.fixed_amount);
      size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.percentage_amount);
      size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.relative_due_on);
      // A set flag costs its tag plus one varint byte.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.tipping_enabled);
      size += InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(6, value.reminders);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TemplatePaymentRequest value) throws IOException {
      PaymentRequest.AmountType.ADAPTER.encodeWithTag(writer, 1, value.amount_type);
      Money.ADAPTER.encodeWithTag(writer, 2, value.fixed_amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.percentage_amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.relative_due_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.tipping_enabled);
      // Each reminder becomes its own tag-6 record, in list order.
      InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.reminders);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TemplatePaymentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An AmountType number with no constant is caught below and kept as unknown field 1,
              // VARINT encoded, so it is written back on encode.
              builder.amount_type(PaymentRequest.AmountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A second tag-2 record replaces the first Money value through the setter rather than
          // being combined with it.
          case 2: builder.fixed_amount(Money.ADAPTER.decode(reader)); break;
          case 3: builder.percentage_amount(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-6 record appends one reminder, keeping the order read.
          case 6: builder.reminders.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
          default: {
            // The reader buffers skipped records, and they are attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TemplatePaymentRequest redact(TemplatePaymentRequest value) {
      Builder builder = value.newBuilder();
      // Money is redacted through its own adapter; a null amount stays null.
      if (builder.fixed_amount != null) builder.fixed_amount = Money.ADAPTER.redact(builder.fixed_amount);
      // Each reminder is redacted in the builder's list, which newBuilder copied, so the original
      // message is not changed.
      Internal.redactElements(builder.reminders, InvoiceReminderConfig.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
