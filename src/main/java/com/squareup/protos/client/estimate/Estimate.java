/*
 * Models an estimate as an immutable proto2 message with fourteen tagged fields, three of them
 * repeated, and two nested enums, which Wire encodes, decodes and parcels on Android. Changes go
 * through newBuilder, the setters and build, which carry over unknown fields. The private adapter
 * writes fields in tag order 1 to 14, then the kept unknown bytes. decode appends repeated tags to
 * the builder's lists and keeps enum numbers it does not recognise as unknown fields. redact
 * redacts the nested messages and lists of messages, but leaves strings, version, both enums and
 * the recipient emails as they are.
 */
package com.squareup.protos.client.estimate;

import com.squareup.protos.client.invoice.AssociatedContracts;
import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.invoice.FileAttachmentMetadata;
import com.squareup.protos.client.invoice.InvoiceContact;
import com.squareup.protos.common.time.YearMonthDay;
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
 * An estimate sent to a buyer: its ids and version, its name, number and description, the payer,
 * how it is delivered, when it is sent and when it expires, the packages the buyer chooses from and
 * the attached files. Only these fields are here so far; field and enum numbers follow the order
 * the callers name them, nothing else is known of them.
 */
public final class Estimate extends AndroidMessage<Estimate, Estimate.Builder> {
  /**
   * The single adapter behind encoding, decoding, sizing, redaction and the Parcelable CREATOR;
   * encode and encodedSize list the same tags in the same order and must stay in step.
   */
  public static final ProtoAdapter<Estimate> ADAPTER = new ProtoAdapter_Estimate();

  public static final Parcelable.Creator<Estimate> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  /**
   * Boxed, so null means the field is absent rather than 0; encode, encodedSize, equals, hashCode
   * and toString all use it as it is, with no default.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String estimate_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_estimate_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceContact#ADAPTER"
  )
  public final InvoiceContact payer;

  /**
   * Decoded at tag 7 through DeliveryMethod.ADAPTER; a number with no constant is kept in the
   * unknown fields rather than set here, so this field can be null even when tag 7 was present.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.estimate.Estimate$DeliveryMethod#ADAPTER"
  )
  public final DeliveryMethod delivery_method;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay scheduled_on;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay expires_on;

  /**
   * Each occurrence of tag 10 on the wire adds one element, so the list keeps the wire order;
   * equals compares it in order.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.estimate.EstimatePackage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EstimatePackage> packages;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileAttachmentMetadata> attachment;

  /**
   * Repeated strings; unlike packages and attachment, redact leaves these addresses unchanged.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> additional_recipient_email;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.invoice.AssociatedContracts#ADAPTER"
  )
  public final AssociatedContracts associated_contracts;

  /**
   * Like delivery_method, an unrecognised number at tag 14 leaves this null and is kept in the
   * unknown fields.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.estimate.Estimate$AutoconvertMode#ADAPTER"
  )
  public final AutoconvertMode autoconvert_mode;

  public Estimate(IdPair id_pair, Integer version, String estimate_name,
      String merchant_estimate_number, String description, InvoiceContact payer,
      DeliveryMethod delivery_method, YearMonthDay scheduled_on, YearMonthDay expires_on,
      List<EstimatePackage> packages, List<FileAttachmentMetadata> attachment, List<String> additional_recipient_email, AssociatedContracts associated_contracts, AutoconvertMode autoconvert_mode) {
    // Delegates to the full constructor with no unknown fields.
    this(id_pair, version, estimate_name, merchant_estimate_number, description, payer,
        delivery_method, scheduled_on, expires_on, packages, attachment, additional_recipient_email, associated_contracts, autoconvert_mode, ByteString.EMPTY);
  }

  public Estimate(IdPair id_pair, Integer version, String estimate_name,
      String merchant_estimate_number, String description, InvoiceContact payer,
      DeliveryMethod delivery_method, YearMonthDay scheduled_on, YearMonthDay expires_on,
      List<EstimatePackage> packages, List<FileAttachmentMetadata> attachment,
      List<String> additional_recipient_email, AssociatedContracts associated_contracts, AutoconvertMode autoconvert_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.version = version;
    this.estimate_name = estimate_name;
    this.merchant_estimate_number = merchant_estimate_number;
    this.description = description;
    this.payer = payer;
    this.delivery_method = delivery_method;
    this.scheduled_on = scheduled_on;
    this.expires_on = expires_on;
    // The three lists are stored through Internal.immutableCopyOf, while single-valued fields are
    // stored directly; equals, hashCode and toString call the list fields' methods with no null
    // check.
    this.packages = Internal.immutableCopyOf("packages", packages);
    this.attachment = Internal.immutableCopyOf("attachment", attachment);
    this.additional_recipient_email = Internal.immutableCopyOf("additional_recipient_email", additional_recipient_email);
    this.associated_contracts = associated_contracts;
    this.autoconvert_mode = autoconvert_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.version = version;
    builder.estimate_name = estimate_name;
    builder.merchant_estimate_number = merchant_estimate_number;
    builder.description = description;
    builder.payer = payer;
    builder.delivery_method = delivery_method;
    builder.scheduled_on = scheduled_on;
    builder.expires_on = expires_on;
    // List fields go through Internal.copyOf, while the other fields and the unknown bytes are
    // carried over directly.
    builder.packages = Internal.copyOf(packages);
    builder.attachment = Internal.copyOf(attachment);
    builder.additional_recipient_email = Internal.copyOf(additional_recipient_email);
    builder.associated_contracts = associated_contracts;
    builder.autoconvert_mode = autoconvert_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Estimate)) return false;
    Estimate o = (Estimate) other;
    // All fourteen fields and the unknown bytes must match. Single fields use null-aware
    // Internal.equals, and lists use List.equals, so the same packages in a different order make
    // the estimates unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(version, o.version)
        && Internal.equals(estimate_name, o.estimate_name)
        && Internal.equals(merchant_estimate_number, o.merchant_estimate_number)
        && Internal.equals(description, o.description)
        && Internal.equals(payer, o.payer)
        && Internal.equals(delivery_method, o.delivery_method)
        && Internal.equals(scheduled_on, o.scheduled_on)
        && Internal.equals(expires_on, o.expires_on)
        && packages.equals(o.packages)
        && attachment.equals(o.attachment)
        && additional_recipient_email.equals(o.additional_recipient_email)
        && Internal.equals(associated_contracts, o.associated_contracts)
        && Internal.equals(autoconvert_mode, o.autoconvert_mode);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not computed. Each single field folds
    // in as result*37 + hash, with null adding 0, and each list adds its own hashCode in the same
    // way, in declaration order; reordering these lines changes every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (estimate_name != null ? estimate_name.hashCode() : 0);
      result = result * 37 + (merchant_estimate_number != null ? merchant_estimate_number.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      result = result * 37 + (scheduled_on != null ? scheduled_on.hashCode() : 0);
      result = result * 37 + (expires_on != null ? expires_on.hashCode() : 0);
      result = result * 37 + packages.hashCode();
      result = result * 37 + attachment.hashCode();
      result = result * 37 + additional_recipient_email.hashCode();
      result = result * 37 + (associated_contracts != null ? associated_contracts.hashCode() : 0);
      result = result * 37 + (autoconvert_mode != null ? autoconvert_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (version != null) builder.append(", version=").append(version);
    // The three free-text strings go through Internal.sanitize before being appended, while the
    // other fields use their own toString.
    if (estimate_name != null) {
      builder.append(", estimate_name=").append(Internal.sanitize(estimate_name));
    }
    if (merchant_estimate_number != null) {
      builder.append(", merchant_estimate_number=").append(Internal.sanitize(merchant_estimate_number));
    }
    if (description != null) {
      builder.append(", description=").append(Internal.sanitize(description));
    }
    if (payer != null) builder.append(", payer=").append(payer);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (scheduled_on != null) builder.append(", scheduled_on=").append(scheduled_on);
    if (expires_on != null) builder.append(", expires_on=").append(expires_on);
    // Empty lists are left out, just as null fields are; the first separator is replaced by
    // "Estimate{", so an estimate with only version 3 prints "Estimate{version=3}".
    if (!packages.isEmpty()) builder.append(", packages=").append(packages);
    if (!attachment.isEmpty()) builder.append(", attachment=").append(attachment);
    if (!additional_recipient_email.isEmpty()) builder.append(", additional_recipient_email=").append(additional_recipient_email);
    if (associated_contracts != null) builder.append(", associated_contracts=").append(associated_contracts);
    if (autoconvert_mode != null) builder.append(", autoconvert_mode=").append(autoconvert_mode);
    return builder.replace(0, 2, "Estimate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Estimate, Builder> {
    /**
     * Field order here differs from the message but has no effect, since build passes every field
     * by name position to the constructor.
     */
    public AutoconvertMode autoconvert_mode;

    public AssociatedContracts associated_contracts;

    /**
     * This list and the two made in the constructor start empty and non-null, which decode relies
     * on when it calls add on them directly.
     */
    public List<String> additional_recipient_email = Internal.newMutableList();

    public IdPair id_pair;

    public Integer version;

    public String estimate_name;

    public String merchant_estimate_number;

    public String description;

    public InvoiceContact payer;

    public DeliveryMethod delivery_method;

    public YearMonthDay scheduled_on;

    public YearMonthDay expires_on;

    public List<EstimatePackage> packages;

    public List<FileAttachmentMetadata> attachment;

    public Builder() {
      packages = Internal.newMutableList();
      attachment = Internal.newMutableList();
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder estimate_name(String estimate_name) {
      this.estimate_name = estimate_name;
      return this;
    }

    public Builder merchant_estimate_number(String merchant_estimate_number) {
      this.merchant_estimate_number = merchant_estimate_number;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder payer(InvoiceContact payer) {
      this.payer = payer;
      return this;
    }

    public Builder delivery_method(DeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    public Builder scheduled_on(YearMonthDay scheduled_on) {
      this.scheduled_on = scheduled_on;
      return this;
    }

    public Builder expires_on(YearMonthDay expires_on) {
      this.expires_on = expires_on;
      return this;
    }

    /**
     * Rejects null elements through Internal.checkElementsNotNull, then holds the caller's list as
     * it is, so changes the caller makes to it before build show up in the result.
     */
    public Builder packages(List<EstimatePackage> packages) {
      Internal.checkElementsNotNull(packages);
      this.packages = packages;
      return this;
    }

    /**
     * Same element check as packages; the given list replaces, rather than extends, any
     * attachments already added.
     */
    public Builder attachment(List<FileAttachmentMetadata> attachment) {
      Internal.checkElementsNotNull(attachment);
      this.attachment = attachment;
      return this;
    }

    /**
     * Same rule as the other list setters: null elements are rejected and the list is held as
     * given.
     */
    public Builder additional_recipient_email(List<String> additional_recipient_email) {
      Internal.checkElementsNotNull(additional_recipient_email);
      this.additional_recipient_email = additional_recipient_email;
      return this;
    }

    public Builder associated_contracts(AssociatedContracts associated_contracts) {
      this.associated_contracts = associated_contracts;
      return this;
    }

    public Builder autoconvert_mode(AutoconvertMode autoconvert_mode) {
      this.autoconvert_mode = autoconvert_mode;
      return this;
    }

    @Override
    public Estimate build() {
      // Passes the builder's fields and the unknown fields gathered by buildUnknownFields to the
      // full constructor.
      return new Estimate(id_pair, version, estimate_name, merchant_estimate_number, description,
          payer, delivery_method, scheduled_on, expires_on, packages, attachment,
          additional_recipient_email, associated_contracts, autoconvert_mode, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Estimate extends ProtoAdapter<Estimate> {
    public ProtoAdapter_Estimate() {
      super(FieldEncoding.LENGTH_DELIMITED, Estimate.class,
          "type.googleapis.com/squareup.client.estimate.Estimate", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Estimate value) {
      // Must total what encode writes. A repeated field adds one tagged entry per element, so two
      // packages add the tagged size of each.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.estimate_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_estimate_number);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.description);
      size += InvoiceContact.ADAPTER.encodedSizeWithTag(6, value.payer);
      size += DeliveryMethod.ADAPTER.encodedSizeWithTag(7, value.delivery_method);
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(8, value.scheduled_on);
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(9, value.expires_on);
      size += EstimatePackage.ADAPTER.asRepeated().encodedSizeWithTag(10, value.packages);
      size += FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(11, value.attachment);
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.additional_recipient_email);
      size += AssociatedContracts.ADAPTER.encodedSizeWithTag(13, value.associated_contracts);
      size += Estimate.AutoconvertMode.ADAPTER.encodedSizeWithTag(14, value.autoconvert_mode);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Estimate value) throws IOException {
      // Fields are written in ascending tag order, and the kept unknown bytes come last, after tag
      // 14.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.estimate_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_estimate_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description);
      InvoiceContact.ADAPTER.encodeWithTag(writer, 6, value.payer);
      DeliveryMethod.ADAPTER.encodeWithTag(writer, 7, value.delivery_method);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 8, value.scheduled_on);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 9, value.expires_on);
      EstimatePackage.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.packages);
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.attachment);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.additional_recipient_email);
      AssociatedContracts.ADAPTER.encodeWithTag(writer, 13, value.associated_contracts);
      Estimate.AutoconvertMode.ADAPTER.encodeWithTag(writer, 14, value.autoconvert_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Estimate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. Single fields keep the last value seen, while tags
      // 10, 11 and 12 append one element per occurrence.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.estimate_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.merchant_estimate_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.payer(InvoiceContact.ADAPTER.decode(reader)); break;
          // When DeliveryMethod.fromValue finds no constant, for example for the number 5, decode
          // catches EnumConstantNotFoundException, leaves delivery_method unset and stores tag 7
          // as a varint unknown field with value 5, so encode writes the number back unchanged.
          case 7: {
            try {
              builder.delivery_method(DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.scheduled_on(YearMonthDay.ADAPTER.decode(reader)); break;
          case 9: builder.expires_on(YearMonthDay.ADAPTER.decode(reader)); break;
          case 10: builder.packages.add(EstimatePackage.ADAPTER.decode(reader)); break;
          case 11: builder.attachment.add(FileAttachmentMetadata.ADAPTER.decode(reader)); break;
          case 12: builder.additional_recipient_email.add(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.associated_contracts(AssociatedContracts.ADAPTER.decode(reader)); break;
          // Same handling as tag 7: a number outside 0 to 2, such as 3, is kept as unknown tag 14
          // with value 3 and autoconvert_mode stays null.
          case 14: {
            try {
              builder.autoconvert_mode(Estimate.AutoconvertMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is skipped here and returned by endMessageAndGetUnknownFields, to be
            // written after the known fields on the next encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Estimate redact(Estimate value) {
      // Starts from newBuilder. Only nested messages are redacted, and nulls are skipped so that
      // absent fields stay absent.
      Builder builder = value.newBuilder();
      if (builder.id_pair != null) {
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      if (builder.payer != null) {
        builder.payer = InvoiceContact.ADAPTER.redact(builder.payer);
      }
      if (builder.scheduled_on != null) {
        builder.scheduled_on = YearMonthDay.ADAPTER.redact(builder.scheduled_on);
      }
      if (builder.expires_on != null) {
        builder.expires_on = YearMonthDay.ADAPTER.redact(builder.expires_on);
      }
      // Redacts every element of the builder's package and attachment lists with the element
      // adapter; additional_recipient_email is not touched.
      Internal.redactElements(builder.packages, EstimatePackage.ADAPTER);
      Internal.redactElements(builder.attachment, FileAttachmentMetadata.ADAPTER);
      if (builder.associated_contracts != null) builder.associated_contracts = AssociatedContracts.ADAPTER.redact(builder.associated_contracts);
      // Unknown fields, including enum numbers kept by decode, are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant's number is what goes on the wire at tag 7, and fromValue must map the same
   * numbers back.
   */
  public enum DeliveryMethod implements WireEnum {
    UNKNOWN_METHOD(0),

    EMAIL(1),

    SMS(2),

    SHARE_LINK(3),

    UNSELECTED(4);

    public static final ProtoAdapter<DeliveryMethod> ADAPTER = new ProtoAdapter_DeliveryMethod();

    private final int value;

    DeliveryMethod(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DeliveryMethod fromValue(int value) {
      // Numbers 0 to 4 map to constants, and any other number returns null, which the adapter
      // reports as an unknown constant during decode.
      switch (value) {
        case 0: return UNKNOWN_METHOD;
        case 1: return EMAIL;
        case 2: return SMS;
        case 3: return SHARE_LINK;
        case 4: return UNSELECTED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * The adapter turns a wire number into a constant through fromValue, so a constant added to
     * the enum must also get a case there.
     */
    private static final class ProtoAdapter_DeliveryMethod extends EnumAdapter<DeliveryMethod> {
      ProtoAdapter_DeliveryMethod() {
        super(DeliveryMethod.class);
      }

      @Override
      protected DeliveryMethod fromValue(int value) {
        return DeliveryMethod.fromValue(value);
      }
    }
  }

  /**
   * What becomes of an accepted estimate: nothing, a draft invoice, or an invoice sent at once.
   */
  public enum AutoconvertMode implements WireEnum {
    DO_NOT_CONVERT(0),

    CONVERT_TO_DRAFT(1),

    CONVERT_AND_SEND(2);

    public static final ProtoAdapter<AutoconvertMode> ADAPTER = new ProtoAdapter_AutoconvertMode();

    private final int value;

    AutoconvertMode(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AutoconvertMode fromValue(int value) {
      // Only 0, 1 and 2 map to constants; any other number returns null, and decode then keeps it
      // as unknown tag 14.
      switch (value) {
        case 0: return DO_NOT_CONVERT;
        case 1: return CONVERT_TO_DRAFT;
        case 2: return CONVERT_AND_SEND;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Like the DeliveryMethod adapter, it depends on fromValue to turn wire numbers into
     * constants.
     */
    private static final class ProtoAdapter_AutoconvertMode extends EnumAdapter<AutoconvertMode> {
      ProtoAdapter_AutoconvertMode() {
        super(AutoconvertMode.class);
      }

      @Override
      protected AutoconvertMode fromValue(int value) {
        return AutoconvertMode.fromValue(value);
      }
    }
  }
}
