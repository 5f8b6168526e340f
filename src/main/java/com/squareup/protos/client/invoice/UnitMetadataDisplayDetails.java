/*
 * Describes what invoicing features one unit may use, as an immutable Wire proto2 message with
 * three nested message types and one nested enum, each of the messages parcelable on Android. The
 * outer message holds a repeated string list, three optional nested messages and two optional
 * booleans. Every nested message has its own ADAPTER, Builder and CREATOR and is written as a
 * length-delimited field of the outer one. Decoding goes top-down: the outer adapter hands each
 * nested field's bytes to that type's adapter, and an enum number this code does not list is kept
 * as an unknown field instead of failing. Redaction walks the same tree, redacting each nested
 * message and dropping unknown fields at every level.
 */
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
 * What the invoices of one unit (location) may do: the phone numbers that may not be texted, the
 * limits of automatic reminders and of file attachments, and the unit's Invoices Plus subscription.
 * Whether the unit has any invoices and any estimates. Field and enum numbers follow the order
 * the callers name them; nothing else is known of them.
 */
public final class UnitMetadataDisplayDetails extends AndroidMessage<UnitMetadataDisplayDetails, UnitMetadataDisplayDetails.Builder> {
  public static final ProtoAdapter<UnitMetadataDisplayDetails> ADAPTER = new ProtoAdapter_UnitMetadataDisplayDetails();

  public static final Parcelable.Creator<UnitMetadataDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Repeated tag 1: each string is written as its own tag 1 field, so an empty list writes nothing
   * at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> blocked_sms_recipients;

  /**
   * Each of the three nested messages is optional; null means its tag is left out, and a present
   * one is encoded through that nested type's ADAPTER.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoiceAutomaticReminderSettings#ADAPTER"
  )
  public final InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoicesSubscriptionPlan#ADAPTER"
  )
  public final InvoicesSubscriptionPlan subscription_plan;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoiceFileAttachmentsLimits#ADAPTER"
  )
  public final InvoiceFileAttachmentsLimits limits;

  /**
   * has_invoices and has_estimates are three-valued: null means the tag was absent, and equals()
   * tells null apart from false.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_invoices;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_estimates;

  /**
   * This and the next constructor leave has_invoices and has_estimates null, so values built
   * through them encode without tags 5 and 6.
   */
  public UnitMetadataDisplayDetails(List<String> blocked_sms_recipients,
      InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      InvoicesSubscriptionPlan subscription_plan, InvoiceFileAttachmentsLimits limits) {
    this(blocked_sms_recipients, invoice_automatic_reminder_settings, subscription_plan, limits,
        null, null, ByteString.EMPTY);
  }

  public UnitMetadataDisplayDetails(List<String> blocked_sms_recipients,
      InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      InvoicesSubscriptionPlan subscription_plan, InvoiceFileAttachmentsLimits limits,
      ByteString unknownFields) {
    this(blocked_sms_recipients, invoice_automatic_reminder_settings, subscription_plan, limits,
        null, null, unknownFields);
  }

  public UnitMetadataDisplayDetails(List<String> blocked_sms_recipients,
      InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings,
      InvoicesSubscriptionPlan subscription_plan, InvoiceFileAttachmentsLimits limits,
      Boolean has_invoices, Boolean has_estimates, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on the stored list without a null check, so they
    // rely on this field holding a list.
    this.blocked_sms_recipients = Internal.immutableCopyOf("blocked_sms_recipients", blocked_sms_recipients);
    this.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
    this.subscription_plan = subscription_plan;
    this.limits = limits;
    this.has_invoices = has_invoices;
    this.has_estimates = has_estimates;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives a list from Internal.copyOf rather than the message's own field,
    // because callers may add to the builder's list before building again.
    builder.blocked_sms_recipients = Internal.copyOf(blocked_sms_recipients);
    builder.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
    builder.subscription_plan = subscription_plan;
    builder.limits = limits;
    builder.has_invoices = has_invoices;
    builder.has_estimates = has_estimates;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitMetadataDisplayDetails)) return false;
    UnitMetadataDisplayDetails o = (UnitMetadataDisplayDetails) other;
    // The list is compared with its own equals rather than Internal.equals, and List equality is
    // order-sensitive, so the same recipients in another order make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && blocked_sms_recipients.equals(o.blocked_sms_recipients)
        && Internal.equals(invoice_automatic_reminder_settings,
            o.invoice_automatic_reminder_settings)
        && Internal.equals(subscription_plan, o.subscription_plan)
        && Internal.equals(limits, o.limits)
        && Internal.equals(has_invoices, o.has_invoices)
        && Internal.equals(has_estimates, o.has_estimates);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list adds its List hashCode, which depends on element order; the cached result is
      // reused until hashCode is 0.
      result = result * 37 + blocked_sms_recipients.hashCode();
      result = result * 37 + (invoice_automatic_reminder_settings != null ? invoice_automatic_reminder_settings.hashCode() : 0);
      result = result * 37 + (subscription_plan != null ? subscription_plan.hashCode() : 0);
      result = result * 37 + (limits != null ? limits.hashCode() : 0);
      result = result * 37 + (has_invoices != null ? has_invoices.hashCode() : 0);
      result = result * 37 + (has_estimates != null ? has_estimates.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is skipped like a null field; the recipients go through Internal.sanitize,
    // while nested messages print with their own toString.
    if (!blocked_sms_recipients.isEmpty()) builder.append(", blocked_sms_recipients=").append(Internal.sanitize(blocked_sms_recipients));
    if (invoice_automatic_reminder_settings != null) {
      builder.append(", invoice_automatic_reminder_settings=").append(invoice_automatic_reminder_settings);
    }
    if (subscription_plan != null) builder.append(", subscription_plan=").append(subscription_plan);
    if (limits != null) builder.append(", limits=").append(limits);
    if (has_invoices != null) builder.append(", has_invoices=").append(has_invoices);
    if (has_estimates != null) builder.append(", has_estimates=").append(has_estimates);
    return builder.replace(0, 2, "UnitMetadataDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnitMetadataDisplayDetails, Builder> {
    public List<String> blocked_sms_recipients;

    public InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings;

    public InvoicesSubscriptionPlan subscription_plan;

    public InvoiceFileAttachmentsLimits limits;

    public Boolean has_invoices;

    public Boolean has_estimates;

    public Builder() {
      // Starting with an empty mutable list lets decode append recipients one tag at a time
      // without a setter call.
      blocked_sms_recipients = Internal.newMutableList();
    }

    public Builder blocked_sms_recipients(List<String> blocked_sms_recipients) {
      // The given list replaces, rather than extends, whatever the builder held, including strings
      // already added by decode.
      Internal.checkElementsNotNull(blocked_sms_recipients);
      this.blocked_sms_recipients = blocked_sms_recipients;
      return this;
    }

    public Builder invoice_automatic_reminder_settings(InvoiceAutomaticReminderSettings invoice_automatic_reminder_settings) {
      this.invoice_automatic_reminder_settings = invoice_automatic_reminder_settings;
      return this;
    }

    public Builder subscription_plan(InvoicesSubscriptionPlan subscription_plan) {
      this.subscription_plan = subscription_plan;
      return this;
    }

    public Builder limits(InvoiceFileAttachmentsLimits limits) {
      this.limits = limits;
      return this;
    }

    public Builder has_invoices(Boolean has_invoices) {
      this.has_invoices = has_invoices;
      return this;
    }

    public Builder has_estimates(Boolean has_estimates) {
      this.has_estimates = has_estimates;
      return this;
    }

    @Override
    public UnitMetadataDisplayDetails build() {
      // Every field, including the two booleans, is passed to the full constructor, so a builder
      // round trip keeps has_invoices and has_estimates.
      return new UnitMetadataDisplayDetails(blocked_sms_recipients,
          invoice_automatic_reminder_settings, subscription_plan, limits, has_invoices,
          has_estimates, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitMetadataDisplayDetails extends ProtoAdapter<UnitMetadataDisplayDetails> {
    public ProtoAdapter_UnitMetadataDisplayDetails() {
      // LENGTH_DELIMITED is the wire type this message takes when embedded in another, and the
      // type URL identifies it when packed inside an Any.
      super(FieldEncoding.LENGTH_DELIMITED, UnitMetadataDisplayDetails.class,
          "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitMetadataDisplayDetails value) {
      int size = 0;
      // Worked size: recipients ["abc"] cost one key byte, one length byte and three text bytes,
      // 5; two such strings cost 10, since each element carries its own key. A nested message adds
      // key, length prefix and its own size, and a has_invoices of true adds 2 bytes (key plus a
      // one-byte varint).
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.blocked_sms_recipients);
      size += InvoiceAutomaticReminderSettings.ADAPTER.encodedSizeWithTag(2,
          value.invoice_automatic_reminder_settings);
      size += InvoicesSubscriptionPlan.ADAPTER.encodedSizeWithTag(3, value.subscription_plan);
      size += InvoiceFileAttachmentsLimits.ADAPTER.encodedSizeWithTag(4, value.limits);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_invoices);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_estimates);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitMetadataDisplayDetails value) throws IOException {
      // The write order follows tag numbers, and unknown fields go last, so a decoded-then-encoded
      // message puts unknown tags after the known ones whatever order they first arrived in.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.blocked_sms_recipients);
      InvoiceAutomaticReminderSettings.ADAPTER.encodeWithTag(writer, 2,
          value.invoice_automatic_reminder_settings);
      InvoicesSubscriptionPlan.ADAPTER.encodeWithTag(writer, 3, value.subscription_plan);
      InvoiceFileAttachmentsLimits.ADAPTER.encodeWithTag(writer, 4, value.limits);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_invoices);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_estimates);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitMetadataDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 appends one string, so recipients come back in wire order; the other cases
          // call setters, so a repeated singular tag keeps its last value.
          case 1: builder.blocked_sms_recipients.add(ProtoAdapter.STRING.decode(reader)); break;
          // The nested adapter reads only this field's length-delimited bytes, so the loop resumes
          // at the next outer tag.
          case 2: builder.invoice_automatic_reminder_settings(InvoiceAutomaticReminderSettings.ADAPTER.decode(reader)); break;
          case 3: builder.subscription_plan(InvoicesSubscriptionPlan.ADAPTER.decode(reader)); break;
          case 4: builder.limits(InvoiceFileAttachmentsLimits.ADAPTER.decode(reader)); break;
          case 5: builder.has_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.has_estimates(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitMetadataDisplayDetails redact(UnitMetadataDisplayDetails value) {
      Builder builder = value.newBuilder();
      // Each nested message is redacted by its own adapter, which at every level shown keeps field
      // values and drops unknown fields; recipients and the booleans pass through unchanged.
      if (builder.invoice_automatic_reminder_settings != null) {
        builder.invoice_automatic_reminder_settings = InvoiceAutomaticReminderSettings.ADAPTER.redact(builder.invoice_automatic_reminder_settings);
      }
      if (builder.subscription_plan != null) {
        builder.subscription_plan = InvoicesSubscriptionPlan.ADAPTER.redact(builder.subscription_plan);
      }
      if (builder.limits != null) {
        builder.limits = InvoiceFileAttachmentsLimits.ADAPTER.redact(builder.limits);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Two optional int32 limits and a repeated list of InvoiceReminderConfig messages, following the
   * same Builder, equality, hashing and codec pattern as the outer message.
   */
  public static final class InvoiceAutomaticReminderSettings extends AndroidMessage<InvoiceAutomaticReminderSettings, InvoiceAutomaticReminderSettings.Builder> {
    public static final ProtoAdapter<InvoiceAutomaticReminderSettings> ADAPTER = new ProtoAdapter_InvoiceAutomaticReminderSettings();

    /**
     * CREATOR reads ADAPTER, declared just above, so this order of static fields must be kept.
     */
    public static final Parcelable.Creator<InvoiceAutomaticReminderSettings> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer automatic_reminder_count_limit;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer custom_message_char_limit;

    /**
     * Repeated tag 3: each InvoiceReminderConfig is written as its own length-delimited tag 3
     * field, in list order.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<InvoiceReminderConfig> default_reminder;

    public InvoiceAutomaticReminderSettings(Integer automatic_reminder_count_limit, Integer custom_message_char_limit, List<InvoiceReminderConfig> default_reminder) {
      this(automatic_reminder_count_limit, custom_message_char_limit, default_reminder, ByteString.EMPTY);
    }

    public InvoiceAutomaticReminderSettings(Integer automatic_reminder_count_limit, Integer custom_message_char_limit, List<InvoiceReminderConfig> default_reminder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.automatic_reminder_count_limit = automatic_reminder_count_limit;
      this.custom_message_char_limit = custom_message_char_limit;
      this.default_reminder = Internal.immutableCopyOf("default_reminder", default_reminder);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.automatic_reminder_count_limit = automatic_reminder_count_limit;
      builder.custom_message_char_limit = custom_message_char_limit;
      builder.default_reminder = Internal.copyOf(default_reminder);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoiceAutomaticReminderSettings)) return false;
      InvoiceAutomaticReminderSettings o = (InvoiceAutomaticReminderSettings) other;
      // The limits compare by value through Internal.equals, so null and 0 are different; the
      // reminder list compares element by element, in order.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(automatic_reminder_count_limit, o.automatic_reminder_count_limit)
          && Internal.equals(custom_message_char_limit, o.custom_message_char_limit)
          && default_reminder.equals(o.default_reminder);
    }

    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        // A null limit adds 0 before the next multiplication, so a null limit and a limit of 0
        // hash alike, although equals still separates them.
        hash = hash * 37 + (automatic_reminder_count_limit != null ? automatic_reminder_count_limit.hashCode() : 0);
        hash = hash * 37 + (custom_message_char_limit != null ? custom_message_char_limit.hashCode() : 0);
        hash = hash * 37 + default_reminder.hashCode();
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (automatic_reminder_count_limit != null) builder.append(", automatic_reminder_count_limit=").append(automatic_reminder_count_limit);
      if (custom_message_char_limit != null) builder.append(", custom_message_char_limit=").append(custom_message_char_limit);
      if (!default_reminder.isEmpty()) builder.append(", default_reminder=").append(default_reminder);
      // Math.min keeps the replace in range when nothing was appended, in which case the result is
      // InvoiceAutomaticReminderSettings{}.
      return builder.replace(0, Math.min(2, builder.length()), "InvoiceAutomaticReminderSettings{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InvoiceAutomaticReminderSettings, Builder> {
      public Integer automatic_reminder_count_limit;
      public Integer custom_message_char_limit;
      public List<InvoiceReminderConfig> default_reminder;

      public Builder() {
        // Non-null from the start so decode can add reminders directly.
        default_reminder = Internal.newMutableList();
      }

      public Builder automatic_reminder_count_limit(Integer automatic_reminder_count_limit) {
        this.automatic_reminder_count_limit = automatic_reminder_count_limit;
        return this;
      }

      public Builder custom_message_char_limit(Integer custom_message_char_limit) {
        this.custom_message_char_limit = custom_message_char_limit;
        return this;
      }

      public Builder default_reminder(List<InvoiceReminderConfig> default_reminder) {
        // The given list replaces any reminders already in the builder.
        Internal.checkElementsNotNull(default_reminder);
        this.default_reminder = default_reminder;
        return this;
      }

      @Override
      public InvoiceAutomaticReminderSettings build() {
        return new InvoiceAutomaticReminderSettings(automatic_reminder_count_limit, custom_message_char_limit, default_reminder, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoiceAutomaticReminderSettings extends ProtoAdapter<InvoiceAutomaticReminderSettings> {
      public ProtoAdapter_InvoiceAutomaticReminderSettings() {
        super(FieldEncoding.LENGTH_DELIMITED, InvoiceAutomaticReminderSettings.class, "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InvoiceAutomaticReminderSettings value) {
        int size = 0;
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.automatic_reminder_count_limit);
        // INT32 is varint-encoded: a limit of 3 takes one key byte and one value byte, 2 in all, a
        // limit of 300 takes 3, and a negative int32 is written as a 10-byte varint, 11 with its
        // key.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.custom_message_char_limit);
        size += InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(3, value.default_reminder);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InvoiceAutomaticReminderSettings value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.automatic_reminder_count_limit);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.custom_message_char_limit);
        InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.default_reminder);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoiceAutomaticReminderSettings decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.automatic_reminder_count_limit(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.custom_message_char_limit(ProtoAdapter.INT32.decode(reader)); break;
            // Each tag 3 decodes one bounded InvoiceReminderConfig and appends it; scalar tags 1
            // and 2 keep their last value.
            case 3: builder.default_reminder.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InvoiceAutomaticReminderSettings redact(InvoiceAutomaticReminderSettings value) {
        // Only this level's unknown fields are cleared; both limits and the reminder list are
        // carried over as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * One optional enum field, invoices_plus_state, whose decoder keeps numbers outside the enum as
   * unknown fields so that they survive a decode and re-encode.
   */
  public static final class InvoicesSubscriptionPlan extends AndroidMessage<InvoicesSubscriptionPlan, InvoicesSubscriptionPlan.Builder> {
    public static final ProtoAdapter<InvoicesSubscriptionPlan> ADAPTER = new ProtoAdapter_InvoicesSubscriptionPlan();

    public static final Parcelable.Creator<InvoicesSubscriptionPlan> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.UnitMetadataDisplayDetails$InvoicesSubscriptionPlan$InvoicesPlusState#ADAPTER"
    )
    public final InvoicesSubscriptionPlan.InvoicesPlusState invoices_plus_state;

    public InvoicesSubscriptionPlan(InvoicesSubscriptionPlan.InvoicesPlusState invoices_plus_state) {
      this(invoices_plus_state, ByteString.EMPTY);
    }

    public InvoicesSubscriptionPlan(InvoicesSubscriptionPlan.InvoicesPlusState invoices_plus_state,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.invoices_plus_state = invoices_plus_state;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.invoices_plus_state = invoices_plus_state;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoicesSubscriptionPlan)) return false;
      InvoicesSubscriptionPlan o = (InvoicesSubscriptionPlan) other;
      // Enum constants are singletons, so Internal.equals here amounts to an identity check, with
      // null equal only to null.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(invoices_plus_state, o.invoices_plus_state);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Enum.hashCode is identity-based, so this cached hash can differ between processes and
        // must not be stored or sent.
        result = result * 37 + (invoices_plus_state != null ? invoices_plus_state.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (invoices_plus_state != null) {
        builder.append(", invoices_plus_state=").append(invoices_plus_state);
      }
      // With no state set the builder is empty and the result is InvoicesSubscriptionPlan{}.
      return builder.replace(0, 2, "InvoicesSubscriptionPlan{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InvoicesSubscriptionPlan, Builder> {
      public InvoicesSubscriptionPlan.InvoicesPlusState invoices_plus_state;

      public Builder() {
      }

      public Builder invoices_plus_state(InvoicesSubscriptionPlan.InvoicesPlusState invoices_plus_state) {
        this.invoices_plus_state = invoices_plus_state;
        return this;
      }

      @Override
      public InvoicesSubscriptionPlan build() {
        return new InvoicesSubscriptionPlan(invoices_plus_state, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoicesSubscriptionPlan extends ProtoAdapter<InvoicesSubscriptionPlan> {
      public ProtoAdapter_InvoicesSubscriptionPlan() {
        super(FieldEncoding.LENGTH_DELIMITED, InvoicesSubscriptionPlan.class,
            "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InvoicesSubscriptionPlan value) {
        int size = 0;
        // The enum is written as a varint of getValue(): ACTIVE becomes key byte 8 then value byte
        // 3, 2 bytes in all.
        size += InvoicesSubscriptionPlan.InvoicesPlusState.ADAPTER.encodedSizeWithTag(1,
            value.invoices_plus_state);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, InvoicesSubscriptionPlan value) throws IOException {
        InvoicesSubscriptionPlan.InvoicesPlusState.ADAPTER.encodeWithTag(writer, 1,
            value.invoices_plus_state);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoicesSubscriptionPlan decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // An unlisted number, say 9, makes fromValue return null and the EnumAdapter throw
                // EnumConstantNotFoundException instead of returning.
                builder.invoices_plus_state(InvoicesSubscriptionPlan.InvoicesPlusState.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The catch stores tag 1 with the number as an unknown VARINT field, so
                // invoices_plus_state stays null while re-encoding writes 9 back out.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InvoicesSubscriptionPlan redact(InvoicesSubscriptionPlan value) {
        Builder builder = value.newBuilder();
        // invoices_plus_state is kept; clearing unknown fields here also drops any enum number
        // that decode could not map.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Each constant's wire number is its constructor argument, read back by getValue when
     * encoding; changing a number changes what is sent and how stored bytes decode.
     */
    public enum InvoicesPlusState implements WireEnum {
      INVOICES_PLUS_STATE_DO_NOT_USE(0),

      NEVER_SUBSCRIBED(1),

      FREE_TRIAL(2),

      ACTIVE(3),

      DOWNGRADED(4),

      SAAS_UNSUPPORTED(5);

      public static final ProtoAdapter<InvoicesPlusState> ADAPTER = new ProtoAdapter_InvoicesPlusState();

      private final int value;

      InvoicesPlusState(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static InvoicesPlusState fromValue(int value) {
        // Must stay in step with the constructor arguments above: a number missing from this
        // switch decodes as unknown even if a constant declares it.
        switch (value) {
          case 0: return INVOICES_PLUS_STATE_DO_NOT_USE;
          case 1: return NEVER_SUBSCRIBED;
          case 2: return FREE_TRIAL;
          case 3: return ACTIVE;
          case 4: return DOWNGRADED;
          case 5: return SAAS_UNSUPPORTED;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_InvoicesPlusState extends EnumAdapter<InvoicesPlusState> {
        ProtoAdapter_InvoicesPlusState() {
          super(InvoicesPlusState.class);
        }

        /**
         * Called by EnumAdapter.decode; a null result there becomes EnumConstantNotFoundException,
         * which InvoicesSubscriptionPlan's decoder catches.
         */
        @Override
        protected InvoicesPlusState fromValue(int value) {
          return InvoicesPlusState.fromValue(value);
        }
      }
    }
  }

  /**
   * Two optional int32 caps on file attachments; as an int32, max_total_size_bytes cannot go above
   * 2147483647 bytes.
   */
  public static final class InvoiceFileAttachmentsLimits extends AndroidMessage<InvoiceFileAttachmentsLimits, InvoiceFileAttachmentsLimits.Builder> {
    public static final ProtoAdapter<InvoiceFileAttachmentsLimits> ADAPTER = new ProtoAdapter_InvoiceFileAttachmentsLimits();

    public static final Parcelable.Creator<InvoiceFileAttachmentsLimits> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_count;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_total_size_bytes;

    public InvoiceFileAttachmentsLimits(Integer max_count, Integer max_total_size_bytes) {
      this(max_count, max_total_size_bytes, ByteString.EMPTY);
    }

    public InvoiceFileAttachmentsLimits(Integer max_count, Integer max_total_size_bytes,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.max_count = max_count;
      this.max_total_size_bytes = max_total_size_bytes;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.max_count = max_count;
      builder.max_total_size_bytes = max_total_size_bytes;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof InvoiceFileAttachmentsLimits)) return false;
      InvoiceFileAttachmentsLimits o = (InvoiceFileAttachmentsLimits) other;
      // Limits compare by value, so null and 0 are not equal, and unknown fields must match as
      // well.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(max_count, o.max_count)
          && Internal.equals(max_total_size_bytes, o.max_total_size_bytes);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (max_count != null ? max_count.hashCode() : 0);
        result = result * 37 + (max_total_size_bytes != null ? max_total_size_bytes.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (max_count != null) builder.append(", max_count=").append(max_count);
      if (max_total_size_bytes != null) {
        builder.append(", max_total_size_bytes=").append(max_total_size_bytes);
      }
      // replace(0, 2) on an empty builder removes nothing, so with both limits null the result is
      // InvoiceFileAttachmentsLimits{}.
      return builder.replace(0, 2, "InvoiceFileAttachmentsLimits{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InvoiceFileAttachmentsLimits, Builder> {
      public Integer max_count;

      public Integer max_total_size_bytes;

      public Builder() {
      }

      public Builder max_count(Integer max_count) {
        this.max_count = max_count;
        return this;
      }

      public Builder max_total_size_bytes(Integer max_total_size_bytes) {
        this.max_total_size_bytes = max_total_size_bytes;
        return this;
      }

      @Override
      public InvoiceFileAttachmentsLimits build() {
        return new InvoiceFileAttachmentsLimits(max_count, max_total_size_bytes,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_InvoiceFileAttachmentsLimits extends ProtoAdapter<InvoiceFileAttachmentsLimits> {
      public ProtoAdapter_InvoiceFileAttachmentsLimits() {
        super(FieldEncoding.LENGTH_DELIMITED, InvoiceFileAttachmentsLimits.class,
            "type.googleapis.com/squareup.client.invoice.UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(InvoiceFileAttachmentsLimits value) {
        int size = 0;
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.max_count);
        // Worked size: max_count 5 and max_total_size_bytes 10485760 take 1+1 and 1+4 bytes, 7 in
        // all, since 10485760 needs a four-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_total_size_bytes);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer,
          InvoiceFileAttachmentsLimits value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_count);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_total_size_bytes);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public InvoiceFileAttachmentsLimits decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Later duplicates overwrite earlier ones, and values arrive as Java ints, so a
            // negative number on the wire comes back negative here.
            case 1: builder.max_count(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.max_total_size_bytes(ProtoAdapter.INT32.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public InvoiceFileAttachmentsLimits redact(InvoiceFileAttachmentsLimits value) {
        // Both limits are kept; only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
