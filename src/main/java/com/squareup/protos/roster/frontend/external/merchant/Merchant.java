/*
 * Defines an immutable merchant record and its binary protocol-buffer form. Values are made
 * through the nested Builder, whose build() hands every field plus the collected unknown bytes to
 * the full constructor. The private adapter writes the set fields in tag order 1 to 9 and then any
 * unknown bytes. It decodes by filling a fresh Builder tag by tag, keeping enum numbers it cannot
 * map as unknown fields instead of failing. equals and hashCode cover the nine fields plus unknown
 * bytes, while toString and redact hide business_name and owner_email.
 */
package com.squareup.protos.roster.frontend.external.merchant;

import com.squareup.protos.connect.v2.common.Currency;
import com.squareup.protos.connect.v2.resources.Country;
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
 * Represents an external API Merchant.
 */
public final class Merchant extends Message<Merchant, Merchant.Builder> {
  /**
   * Shared adapter passed to every instance through the constructor; encoding, decoding and
   * redaction of any Merchant all go through it.
   */
  public static final ProtoAdapter<Merchant> ADAPTER = new ProtoAdapter_Merchant();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_BUSINESS_NAME = "";

  public static final Country DEFAULT_COUNTRY = Country.ZZ;

  public static final String DEFAULT_LANGUAGE_CODE = "";

  public static final Currency DEFAULT_CURRENCY = Currency.UNKNOWN_CURRENCY;

  public static final Status DEFAULT_STATUS = Status.ACTIVE;

  public static final String DEFAULT_MAIN_LOCATION_ID = "";

  public static final String DEFAULT_OWNER_EMAIL = "";

  /**
   * Tag 1; like every single-valued field here it is null when not set, and the adapter then
   * writes nothing for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * The Square account's business name.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String business_name;

  /**
   * The Square account's country.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.resources.Country#ADAPTER"
  )
  public final Country country;

  /**
   * The Square account's language code.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String language_code;

  /**
   * The currency associated with the account's country.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.Currency#ADAPTER"
  )
  public final Currency currency;

  /**
   * Tag 6; a wire number other than 1 or 2 never lands here, because the decoder keeps such a
   * number as an unknown field and leaves this null.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.roster.frontend.external.merchant.Merchant$Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String main_location_id;

  /**
   * Marked redacted, so toString prints a mask in its place and redact() sets it to null.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String owner_email;

  /**
   * Lists the account's capabilities.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.roster.frontend.external.merchant.MerchantCapability#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantCapability> capabilities;

  /**
   * For values made by hand: no unknown bytes are attached.
   */
  public Merchant(String id, String business_name, Country country, String language_code,
      Currency currency, Status status, String main_location_id, String owner_email,
      List<MerchantCapability> capabilities) {
    this(id, business_name, country, language_code, currency, status, main_location_id, owner_email, capabilities, ByteString.EMPTY);
  }

  /**
   * capabilities is the one field that equals, hashCode, toString and the adapter use without a
   * null check, so a non-null list must be passed here.
   */
  public Merchant(String id, String business_name, Country country, String language_code,
      Currency currency, Status status, String main_location_id, String owner_email,
      List<MerchantCapability> capabilities, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.business_name = business_name;
    this.country = country;
    this.language_code = language_code;
    this.currency = currency;
    this.status = status;
    this.main_location_id = main_location_id;
    this.owner_email = owner_email;
    this.capabilities = Internal.immutableCopyOf("capabilities", capabilities);
  }

  /**
   * Gives a Builder preloaded with this message's values and unknown bytes, so a caller can change
   * a few fields and build a new message while this one stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.business_name = business_name;
    builder.country = country;
    builder.language_code = language_code;
    builder.currency = currency;
    builder.status = status;
    builder.main_location_id = main_location_id;
    builder.owner_email = owner_email;
    builder.capabilities = Internal.copyOf(capabilities);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Merchant)) return false;
    Merchant o = (Merchant) other;
    // Unknown bytes take part in equality, so two messages with the same fields but different
    // unknown bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(business_name, o.business_name)
        && Internal.equals(country, o.country)
        && Internal.equals(language_code, o.language_code)
        && Internal.equals(currency, o.currency)
        && Internal.equals(status, o.status)
        && Internal.equals(main_location_id, o.main_location_id)
        && Internal.equals(owner_email, o.owner_email)
        && capabilities.equals(o.capabilities);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on each call. Each field folds in as result * 37 + its hash,
    // with null adding 0: a running value of 2 followed by a null field gives 2 * 37 + 0 = 74.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (business_name != null ? business_name.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (language_code != null ? language_code.hashCode() : 0);
      result = result * 37 + (currency != null ? currency.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (main_location_id != null ? main_location_id.hashCode() : 0);
      result = result * 37 + (owner_email != null ? owner_email.hashCode() : 0);
      result = result * 37 + capabilities.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written with a leading ", ", and the final replace swaps those first
    // two characters for "Merchant{": id "m1" alone gives ", id=m1" and then "Merchant{id=m1}";
    // with nothing set the builder is empty and the result is "Merchant{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    // Only a fixed mask is printed, never the value itself.
    if (business_name != null) builder.append(", business_name=██");
    if (country != null) builder.append(", country=").append(country);
    if (language_code != null) builder.append(", language_code=").append(Internal.sanitize(language_code));
    if (currency != null) builder.append(", currency=").append(currency);
    if (status != null) builder.append(", status=").append(status);
    if (main_location_id != null) builder.append(", main_location_id=").append(Internal.sanitize(main_location_id));
    if (owner_email != null) builder.append(", owner_email=██");
    // Capabilities appear only when the list is non-empty, printed by the list's own toString.
    if (!capabilities.isEmpty()) builder.append(", capabilities=").append(capabilities);
    return builder.replace(0, 2, "Merchant{").append('}').toString();
  }

  /**
   * Wire numbers 1 and 2 map to ACTIVE and INACTIVE; no constant has the number 0.
   */
  public enum Status implements WireEnum {
    ACTIVE(1),

    INACTIVE(2);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Status fromValue(int value) {
      // The null result for any other number is how the adapter learns a value is unknown;
      // Merchant's decoder then keeps that number as an unknown field.
      switch (value) {
        case 1: return ACTIVE;
        case 2: return INACTIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        // No identity constant is given, unlike the adapter for MerchantCapability, which passes
        // UNKNOWN_CAPABILITY.
        super(Status.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }

  /**
   * Mutable holder whose fields can be set directly or through the chained setters; build() checks
   * nothing beyond what the Merchant constructor itself does.
   */
  public static final class Builder extends Message.Builder<Merchant, Builder> {
    public String id;

    public String business_name;

    public Country country;

    public String language_code;

    public Currency currency;

    public Status status;

    public String main_location_id;

    public String owner_email;

    public List<MerchantCapability> capabilities;

    public Builder() {
      // capabilities starts as a mutable list so the decoder can append to it one element at a
      // time.
      capabilities = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * The Square account's business name.
     */
    public Builder business_name(String business_name) {
      this.business_name = business_name;
      return this;
    }

    /**
     * The Square account's country.
     */
    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    /**
     * The Square account's language code.
     */
    public Builder language_code(String language_code) {
      this.language_code = language_code;
      return this;
    }

    /**
     * The currency associated with the account's country.
     */
    public Builder currency(Currency currency) {
      this.currency = currency;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder main_location_id(String main_location_id) {
      this.main_location_id = main_location_id;
      return this;
    }

    public Builder owner_email(String owner_email) {
      this.owner_email = owner_email;
      return this;
    }

    /**
     * Lists the account's capabilities.
     */
    public Builder capabilities(List<MerchantCapability> capabilities) {
      // Elements are checked before the list is kept. The list replaces any earlier one,
      // discarding values added before, and it is kept as given, so later edits to it before
      // build() still reach the result.
      Internal.checkElementsNotNull(capabilities);
      this.capabilities = capabilities;
      return this;
    }

    @Override
    public Merchant build() {
      // super.buildUnknownFields() supplies the unknown bytes added by the decoder or by
      // newBuilder.
      return new Merchant(id, business_name, country, language_code, currency, status, main_location_id, owner_email, capabilities, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Merchant extends ProtoAdapter<Merchant> {
    public ProtoAdapter_Merchant() {
      // LENGTH_DELIMITED is how a Merchant is framed when nested inside another message; the
      // string names the message type.
      super(FieldEncoding.LENGTH_DELIMITED, Merchant.class, "type.googleapis.com/squareup.roster.frontend.external.Merchant", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Merchant value) {
      // Must match what encode writes byte for byte: each set field is counted with its tag, the
      // repeated adapter counts every capability, and the unknown bytes add their raw length.
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.business_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_name) : 0)
          + (value.country != null ? Country.ADAPTER.encodedSizeWithTag(3, value.country) : 0)
          + (value.language_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.language_code) : 0)
          + (value.currency != null ? Currency.ADAPTER.encodedSizeWithTag(5, value.currency) : 0)
          + (value.status != null ? Status.ADAPTER.encodedSizeWithTag(6, value.status) : 0)
          + (value.main_location_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.main_location_id) : 0)
          + (value.owner_email != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.owner_email) : 0)
          + MerchantCapability.ADAPTER.asRepeated().encodedSizeWithTag(9, value.capabilities)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Merchant value) throws IOException {
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.business_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_name);
      if (value.country != null) Country.ADAPTER.encodeWithTag(writer, 3, value.country);
      if (value.language_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.language_code);
      if (value.currency != null) Currency.ADAPTER.encodeWithTag(writer, 5, value.currency);
      if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 6, value.status);
      if (value.main_location_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.main_location_id);
      if (value.owner_email != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.owner_email);
      // The repeated adapter writes one tag-9 entry per capability and nothing for an empty list.
      MerchantCapability.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.capabilities);
      // Unknown bytes go last, after all known fields, so anything kept during decoding is written
      // back.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Merchant decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage ties this message to endMessageAndGetUnknownFields below; tags
      // the switch does not handle are gathered by readUnknownField in between.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag for a single-valued field
      // overwrites the earlier value, while tag 9 appends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.business_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // An enum number with no constant is not fatal: it is kept as a tag-3 varint unknown
            // field and country stays null, so re-encoding still writes the number back. Tags 5
            // and 6 follow the same pattern below.
            try {
              builder.country(Country.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.language_code(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              builder.currency(Currency.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.main_location_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.owner_email(ProtoAdapter.STRING.decode(reader)); break;
          case 9: {
            try {
              // Each tag-9 value is appended. One that MerchantCapability cannot map is kept among
              // the unknown fields instead, so the list holds only known constants.
              builder.capabilities.add(MerchantCapability.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes from the reader join any enum numbers kept above, and build() then produces
      // the immutable message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Merchant redact(Merchant value) {
      // Returns a new message with both redacted fields set to null and all unknown bytes dropped;
      // the message passed in is not changed.
      Builder builder = value.newBuilder();
      builder.business_name = null;
      builder.owner_email = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
