/*
 * Holds seven optional transaction-limit amounts, each a nullable Long in cents, as an immutable
 * Wire protobuf message that can also travel as an Android Parcelable. Instances come from the
 * constructors, from Builder.build, or from ProtoAdapter_Limits.decode, which fills a Builder tag
 * by tag, and newBuilder copies a message back into a Builder for edits. populateDefaults and
 * overlay both derive their results from newBuilder, so this message's unknown fields carry over
 * into them. A null field means absent on the wire: encode writes nothing for it and decode leaves
 * it null, and only populateDefaults turns null into zero.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * Information about limits that affect transactions.
 */
public final class Limits extends AndroidMessage<Limits, Limits.Builder> implements PopulatesDefaults<Limits>, OverlaysMessage<Limits> {
  /**
   * ADAPTER must stay above CREATOR: static fields initialize in textual order, and CREATOR is
   * built from ADAPTER, so swapping them would pass null to newCreator.
   */
  public static final ProtoAdapter<Limits> ADAPTER = new ProtoAdapter_Limits();

  private static final long serialVersionUID = 0L;

  /**
   * Zero is the value populateDefaults writes into each absent limit; decode and the constructors
   * never apply these constants, so a freshly decoded message keeps nulls.
   */
  public static final Long DEFAULT_TRANSACTION_MIN_CENTS = 0L;
  public static final Long DEFAULT_TRANSACTION_MAX_CENTS = 0L;
  public static final Long DEFAULT_SKIP_RECEIPT_MAX_CENTS = 0L;

  public static final Long DEFAULT_GIFT_CARD_MAX_ACTIVATION_AMOUNT_CENTS = 0L;
  public static final Long DEFAULT_GIFT_CARD_MAX_TOTAL_PURCHASE_AMOUNT_CENTS = 0L;

  public static final Long DEFAULT_EMONEY_TRANSACTION_MIN_CENTS = 0L;
  public static final Long DEFAULT_SUICA_TRANSACTION_MAX_CENTS = 0L;

  /**
   * Parcelling goes through ADAPTER, so a parcelled Limits carries exactly the protobuf encoding,
   * unknown fields included.
   */
  public static final Parcelable.Creator<Limits> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /** User cannot create a transaction less than this in dollars and cents */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_min_cents;

  /** User cannot create a transaction greater than this in dollars and cents */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_max_cents;

  /**
   * This is the maximum dollar amount the merchant is allowed to charge before Skip Receipt
   * becomes unavailable.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long skip_receipt_max_cents;

  /**
   * This is the maximum amount that can be activated to a single
   * Square Gift Card.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long gift_card_max_activation_amount_cents;

  /**
   * This is the maximum amount that can be purchased with Square Gift Cards at one time.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long gift_card_max_total_purchase_amount_cents;

  /**
   * This is the minimum amount to trigger eMoney payments.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long emoney_transaction_min_cents;

  /**
   * This is the maximum amount to trigger Suica payments.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long suica_transaction_max_cents;

  /**
   * Convenience form for callers with no preserved wire data; it delegates with an empty
   * unknown-field ByteString.
   */
  public Limits(Long transaction_min_cents, Long transaction_max_cents,
      Long skip_receipt_max_cents, Long gift_card_max_activation_amount_cents,
      Long gift_card_max_total_purchase_amount_cents, Long emoney_transaction_min_cents,
      Long suica_transaction_max_cents) {
    this(transaction_min_cents, transaction_max_cents, skip_receipt_max_cents, gift_card_max_activation_amount_cents, gift_card_max_total_purchase_amount_cents, emoney_transaction_min_cents, suica_transaction_max_cents, ByteString.EMPTY);
  }

  public Limits(Long transaction_min_cents, Long transaction_max_cents,
      Long skip_receipt_max_cents, Long gift_card_max_activation_amount_cents,
      Long gift_card_max_total_purchase_amount_cents, Long emoney_transaction_min_cents,
      Long suica_transaction_max_cents, ByteString unknownFields) {
    // The superclass stores the adapter and unknown fields that equals, hashCode, encode and
    // newBuilder later read; nulls are stored as given and mean the limit is absent.
    super(ADAPTER, unknownFields);
    this.transaction_min_cents = transaction_min_cents;
    this.transaction_max_cents = transaction_max_cents;
    this.skip_receipt_max_cents = skip_receipt_max_cents;
    this.gift_card_max_activation_amount_cents = gift_card_max_activation_amount_cents;
    this.gift_card_max_total_purchase_amount_cents = gift_card_max_total_purchase_amount_cents;
    this.emoney_transaction_min_cents = emoney_transaction_min_cents;
    this.suica_transaction_max_cents = suica_transaction_max_cents;
  }

  /**
   * Copies every field and the unknown fields, so building an unmodified copy yields a message
   * equal to this one; populateDefaults and overlay depend on this to keep untouched values.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.transaction_min_cents = transaction_min_cents;
    builder.transaction_max_cents = transaction_max_cents;
    builder.skip_receipt_max_cents = skip_receipt_max_cents;
    builder.gift_card_max_activation_amount_cents = gift_card_max_activation_amount_cents;
    builder.gift_card_max_total_purchase_amount_cents = gift_card_max_total_purchase_amount_cents;
    builder.emoney_transaction_min_cents = emoney_transaction_min_cents;
    builder.suica_transaction_max_cents = suica_transaction_max_cents;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Limits)) return false;
    Limits o = (Limits) other;
    // Unknown fields take part in equality, so two messages with identical limits but different
    // preserved bytes are not equal; each limit is compared with a null-tolerant helper, so two
    // absent limits match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(transaction_min_cents, o.transaction_min_cents)
        && Internal.equals(transaction_max_cents, o.transaction_max_cents)
        && Internal.equals(skip_receipt_max_cents, o.skip_receipt_max_cents)
        && Internal.equals(gift_card_max_activation_amount_cents, o.gift_card_max_activation_amount_cents)
        && Internal.equals(gift_card_max_total_purchase_amount_cents, o.gift_card_max_total_purchase_amount_cents)
        && Internal.equals(emoney_transaction_min_cents, o.emoney_transaction_min_cents)
        && Internal.equals(suica_transaction_max_cents, o.suica_transaction_max_cents);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose real hash is 0 simply recomputes it on each call, which is still correct
    // because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 when absent, so the same values
      // in a different field give a different result.
      result = result * 37 + (transaction_min_cents != null ? transaction_min_cents.hashCode() : 0);
      result = result * 37 + (transaction_max_cents != null ? transaction_max_cents.hashCode() : 0);
      result = result * 37 + (skip_receipt_max_cents != null ? skip_receipt_max_cents.hashCode() : 0);
      result = result * 37 + (gift_card_max_activation_amount_cents != null ? gift_card_max_activation_amount_cents.hashCode() : 0);
      result = result * 37 + (gift_card_max_total_purchase_amount_cents != null ? gift_card_max_total_purchase_amount_cents.hashCode() : 0);
      result = result * 37 + (emoney_transaction_min_cents != null ? emoney_transaction_min_cents.hashCode() : 0);
      result = result * 37 + (suica_transaction_max_cents != null ? suica_transaction_max_cents.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written with a leading ", "; the final replace swaps the first two
    // characters for the prefix, so only transaction_max_cents = 5000 gives
    // "Limits{transaction_max_cents=5000}", and no fields gives "Limits{}" because replace clamps
    // its end to the empty length.
    StringBuilder builder = new StringBuilder();
    if (transaction_min_cents != null) builder.append(", transaction_min_cents=").append(transaction_min_cents);
    if (transaction_max_cents != null) builder.append(", transaction_max_cents=").append(transaction_max_cents);
    if (skip_receipt_max_cents != null) builder.append(", skip_receipt_max_cents=").append(skip_receipt_max_cents);
    if (gift_card_max_activation_amount_cents != null) builder.append(", gift_card_max_activation_amount_cents=").append(gift_card_max_activation_amount_cents);
    if (gift_card_max_total_purchase_amount_cents != null) builder.append(", gift_card_max_total_purchase_amount_cents=").append(gift_card_max_total_purchase_amount_cents);
    if (emoney_transaction_min_cents != null) builder.append(", emoney_transaction_min_cents=").append(emoney_transaction_min_cents);
    if (suica_transaction_max_cents != null) builder.append(", suica_transaction_max_cents=").append(suica_transaction_max_cents);
    return builder.replace(0, 2, "Limits{").append('}').toString();
  }

  /**
   * Lets populateDefaults and overlay create a copy only on the first change, so they can return
   * this when nothing differs.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Fills only the null limits with zero and keeps the present ones; for example, with only
   * suica_transaction_max_cents null the result has it set to 0 and every other value and the
   * unknown fields unchanged, and with no nulls the same instance is returned.
   */
  @java.lang.Override public Limits populateDefaults() {
    Builder builder = null;
    if (transaction_min_cents == null) builder = requireBuilder(builder).transaction_min_cents(DEFAULT_TRANSACTION_MIN_CENTS);
    if (transaction_max_cents == null) builder = requireBuilder(builder).transaction_max_cents(DEFAULT_TRANSACTION_MAX_CENTS);
    if (skip_receipt_max_cents == null) builder = requireBuilder(builder).skip_receipt_max_cents(DEFAULT_SKIP_RECEIPT_MAX_CENTS);
    if (gift_card_max_activation_amount_cents == null) builder = requireBuilder(builder).gift_card_max_activation_amount_cents(DEFAULT_GIFT_CARD_MAX_ACTIVATION_AMOUNT_CENTS);
    if (gift_card_max_total_purchase_amount_cents == null) builder = requireBuilder(builder).gift_card_max_total_purchase_amount_cents(DEFAULT_GIFT_CARD_MAX_TOTAL_PURCHASE_AMOUNT_CENTS);
    if (emoney_transaction_min_cents == null) builder = requireBuilder(builder).emoney_transaction_min_cents(DEFAULT_EMONEY_TRANSACTION_MIN_CENTS);
    if (suica_transaction_max_cents == null) builder = requireBuilder(builder).suica_transaction_max_cents(DEFAULT_SUICA_TRANSACTION_MAX_CENTS);
    return builder == null ? this : builder.build();
  }

  /**
   * Values present in other replace this message's, absent ones leave this message's value; for
   * example, this with min 100 and max 5000 overlaid by other with only max 9000 gives min 100 and
   * max 9000. Only this message's unknown fields are kept, and a null other throws
   * NullPointerException on the first field read.
   */
  @java.lang.Override public Limits overlay(Limits other) {
    Builder builder = null;
    if (other.transaction_min_cents != null) builder = requireBuilder(builder).transaction_min_cents(other.transaction_min_cents);
    if (other.transaction_max_cents != null) builder = requireBuilder(builder).transaction_max_cents(other.transaction_max_cents);
    if (other.skip_receipt_max_cents != null) builder = requireBuilder(builder).skip_receipt_max_cents(other.skip_receipt_max_cents);
    if (other.gift_card_max_activation_amount_cents != null) builder = requireBuilder(builder).gift_card_max_activation_amount_cents(other.gift_card_max_activation_amount_cents);
    if (other.gift_card_max_total_purchase_amount_cents != null) builder = requireBuilder(builder).gift_card_max_total_purchase_amount_cents(other.gift_card_max_total_purchase_amount_cents);
    if (other.emoney_transaction_min_cents != null) builder = requireBuilder(builder).emoney_transaction_min_cents(other.emoney_transaction_min_cents);
    if (other.suica_transaction_max_cents != null) builder = requireBuilder(builder).suica_transaction_max_cents(other.suica_transaction_max_cents);
    return builder == null ? this : builder.build();
  }

  /**
   * Mutable and unvalidated: any mix of values, including all null, builds; the fields are public,
   * so they can be set directly or through the chaining setters.
   */
  public static final class Builder extends Message.Builder<Limits, Builder> {
    public Long transaction_min_cents;

    public Long transaction_max_cents;

    public Long skip_receipt_max_cents;

    public Long gift_card_max_activation_amount_cents;

    public Long gift_card_max_total_purchase_amount_cents;

    public Long emoney_transaction_min_cents;

    public Long suica_transaction_max_cents;

    public Builder() {
    }

    /**
     * User cannot create a transaction less than this in dollars and cents
     */
    public Builder transaction_min_cents(Long transaction_min_cents) {
      this.transaction_min_cents = transaction_min_cents;
      return this;
    }

    /**
     * User cannot create a transaction greater than this in dollars and cents
     */
    public Builder transaction_max_cents(Long transaction_max_cents) {
      this.transaction_max_cents = transaction_max_cents;
      return this;
    }

    /**
     * This is the maximum dollar amount the merchant is allowed to charge before Skip Receipt
     * becomes unavailable.
     */
    public Builder skip_receipt_max_cents(Long skip_receipt_max_cents) {
      this.skip_receipt_max_cents = skip_receipt_max_cents;
      return this;
    }

    /**
     * This is the maximum amount that can be activated to a single
     * Square Gift Card.
     */
    public Builder gift_card_max_activation_amount_cents(Long gift_card_max_activation_amount_cents) {
      this.gift_card_max_activation_amount_cents = gift_card_max_activation_amount_cents;
      return this;
    }

    /**
     * This is the maximum amount that can be purchased with Square Gift Cards at one time.
     */
    public Builder gift_card_max_total_purchase_amount_cents(Long gift_card_max_total_purchase_amount_cents) {
      this.gift_card_max_total_purchase_amount_cents = gift_card_max_total_purchase_amount_cents;
      return this;
    }

    /**
     * Passing null marks the limit absent, as with every setter here.
     */
    public Builder emoney_transaction_min_cents(Long emoney_transaction_min_cents) {
      this.emoney_transaction_min_cents = emoney_transaction_min_cents;
      return this;
    }

    public Builder suica_transaction_max_cents(Long suica_transaction_max_cents) {
      this.suica_transaction_max_cents = suica_transaction_max_cents;
      return this;
    }

    @Override
    public Limits build() {
      // Each build creates a fresh immutable message from the builder's current values, so the
      // builder can be reused or changed afterward without affecting earlier results.
      return new Limits(transaction_min_cents, transaction_max_cents, skip_receipt_max_cents, gift_card_max_activation_amount_cents, gift_card_max_total_purchase_amount_cents, emoney_transaction_min_cents, suica_transaction_max_cents, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED is the encoding used when a Limits is embedded as a field of another message.
   */
  private static final class ProtoAdapter_Limits extends ProtoAdapter<Limits> {
    public ProtoAdapter_Limits() {
      super(FieldEncoding.LENGTH_DELIMITED, Limits.class);
    }

    @Override
    public int encodedSize(Limits value) {
      // Absent fields add no bytes, and the raw unknown fields count at their full length, so this
      // total must match what encode writes byte for byte.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.transaction_min_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.transaction_max_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.skip_receipt_max_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.gift_card_max_activation_amount_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.gift_card_max_total_purchase_amount_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.emoney_transaction_min_cents)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.suica_transaction_max_cents)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Limits value) throws IOException {
      // Fields are written in tag order and null ones are skipped; the unknown bytes are appended
      // last exactly as received, which lets fields from a newer schema survive a decode and
      // re-encode.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transaction_min_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.transaction_max_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.skip_receipt_max_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.gift_card_max_activation_amount_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.gift_card_max_total_purchase_amount_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.emoney_transaction_min_cents);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.suica_transaction_max_cents);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Limits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's bounds so the loop stops at its end and
      // endMessageAndGetUnknownFields can collect what was skipped.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a tag that appears twice is set twice, so
      // the later value wins, and tags that never appear leave the field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.transaction_min_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.transaction_max_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.skip_receipt_max_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.gift_card_max_activation_amount_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.gift_card_max_total_purchase_amount_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.emoney_transaction_min_cents(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.suica_transaction_max_cents(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are read and retained rather than dropped, then attached below so
            // re-encoding reproduces them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Limits redact(Limits value) {
      // No limit is treated as sensitive, so redaction keeps every value and removes only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
