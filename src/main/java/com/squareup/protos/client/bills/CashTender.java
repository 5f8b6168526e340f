/*
 * Defines a protobuf message with one optional field holding a nested Amounts message, which in
 * turn carries two optional Money values. Each level has the same parts: an immutable message, a
 * Builder that decode fills and build turns into a message, and a private adapter for size,
 * encode, decode and redact. The outer adapter hands the Amounts bytes to Amounts.ADAPTER, which
 * hands each Money to Money.ADAPTER, so encoding, decoding and redaction all walk down the
 * nesting. Each level keeps its own unknown bytes separately.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;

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

import okio.ByteString;

/**
 * A tender paid in cash: what the buyer handed over and the change given back. Field numbers follow
 * the order the callers name them; nothing else is known of them.
 */
public final class CashTender extends AndroidMessage<CashTender, CashTender.Builder> {
  /**
   * Declared before CREATOR because static initializers run in order and CREATOR is built from
   * this adapter.
   */
  public static final ProtoAdapter<CashTender> ADAPTER = new ProtoAdapter_CashTender();

  public static final Parcelable.Creator<CashTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 must agree with encodedSize, encode and decode below; the adapter string names the
   * nested Amounts adapter used for this field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CashTender$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  public CashTender(Amounts amounts) {
    this(amounts, ByteString.EMPTY);
  }

  /**
   * unknownFields holds bytes under tags this class does not know, so they can be re-encoded
   * unchanged.
   */
  public CashTender(Amounts amounts, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amounts = amounts;
  }

  /**
   * Copies the amounts reference and the unknown bytes, so build on the result gives a message
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amounts = amounts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashTender)) return false;
    CashTender o = (CashTender) other;
    // Equality covers the unknown bytes as well as amounts, and it goes deep because Amounts
    // compares its own fields and unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amounts, o.amounts);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation; a result of 0 cannot be told apart from not yet
    // computed, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amounts != null) builder.append(", amounts=").append(amounts);
    // StringBuilder.replace clamps an end index past the length, so when amounts is null the empty
    // builder becomes CashTender{} without failing.
    return builder.replace(0, 2, "CashTender{").append('}').toString();
  }

  /**
   * Setters do no checks, and amounts may be left null; build still succeeds.
   */
  public static final class Builder extends Message.Builder<CashTender, Builder> {
    public Amounts amounts;

    public Builder() {
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    @Override
    public CashTender build() {
      return new CashTender(amounts, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CashTender extends ProtoAdapter<CashTender> {
    public ProtoAdapter_CashTender() {
      // Length-delimited, so when nested this message is written with a length prefix; the type
      // URL identifies it when packed by name.
      super(FieldEncoding.LENGTH_DELIMITED, CashTender.class,
          "type.googleapis.com/squareup.client.bills.CashTender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CashTender value) {
      int size = 0;
      // A null amounts adds 0 bytes; otherwise the size covers the key, the nested length prefix
      // and the size from Amounts.ADAPTER, and it must match what encode writes.
      size += Amounts.ADAPTER.encodedSizeWithTag(1, value.amounts);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashTender value) throws IOException {
      Amounts.ADAPTER.encodeWithTag(writer, 1, value.amounts);
      // Unknown bytes are written after the known field so they survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier Amounts instead of merging the two.
          case 1: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          default: {
            // Skipped here but recorded by the reader; endMessageAndGetUnknownFields hands them
            // back after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CashTender redact(CashTender value) {
      Builder builder = value.newBuilder();
      // Redaction recurses: Amounts.ADAPTER.redact clears the unknown bytes of Amounts and passes
      // each Money to Money.ADAPTER, and the null check skips the call when the field is absent.
      if (builder.amounts != null) {
        builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      }
      // The outer unknown bytes are dropped as well, so neither level keeps unrecognized data
      // after redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message with two independent optional Money fields; nothing here checks one against the
   * other.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money buyer_tendered_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money change_back_money;

    /**
     * Constructor for new values; it starts with no unknown bytes.
     */
    public Amounts(Money buyer_tendered_money, Money change_back_money) {
      this(buyer_tendered_money, change_back_money, ByteString.EMPTY);
    }

    /**
     * Either Money may be null, which means that field is absent on the wire.
     */
    public Amounts(Money buyer_tendered_money, Money change_back_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.buyer_tendered_money = buyer_tendered_money;
      this.change_back_money = change_back_money;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.buyer_tendered_money = buyer_tendered_money;
      builder.change_back_money = change_back_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Compares unknown bytes first, then each Money through null-safe Internal.equals, so a
      // missing value equals only another missing value.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(buyer_tendered_money, o.buyer_tendered_money)
          && Internal.equals(change_back_money, o.change_back_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Folds fields in declaration order; for example, with unknown hash 0, tendered hash 7 and
        // change null, this gives 0*37+7 = 7, then 7*37+0 = 259.
        result = result * 37 + (buyer_tendered_money != null ? buyer_tendered_money.hashCode() : 0);
        result = result * 37 + (change_back_money != null ? change_back_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only set values print, each led by ', ' that the replace below trims from the front.
      if (buyer_tendered_money != null) {
        builder.append(", buyer_tendered_money=").append(buyer_tendered_money);
      }
      if (change_back_money != null) {
        builder.append(", change_back_money=").append(change_back_money);
      }
      // With both fields null the builder is empty, the clamped replace inserts the name, and the
      // result is Amounts{}.
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Mutable collector for decode and callers; setters chain and accept null.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money buyer_tendered_money;

      public Money change_back_money;

      public Builder() {
      }

      public Builder buyer_tendered_money(Money buyer_tendered_money) {
        this.buyer_tendered_money = buyer_tendered_money;
        return this;
      }

      public Builder change_back_money(Money change_back_money) {
        this.change_back_money = change_back_money;
        return this;
      }

      @Override
      public Amounts build() {
        // Both fields are optional, so build never rejects a missing value.
        return new Amounts(buyer_tendered_money, change_back_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        // The type URL names Amounts as nested inside CashTender.
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class,
            "type.googleapis.com/squareup.client.bills.CashTender.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        // Each Money counts only when non-null; these sizes plus the unknown bytes must add up to
        // exactly what encode writes.
        size += Money.ADAPTER.encodedSizeWithTag(1, value.buyer_tendered_money);
        size += Money.ADAPTER.encodedSizeWithTag(2, value.change_back_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        // Writes tag 1, then tag 2, then the unknown bytes; decode accepts the tags in any order.
        Money.ADAPTER.encodeWithTag(writer, 1, value.buyer_tendered_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.change_back_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags may arrive in any order, and a repeated tag replaces the earlier Money.
            case 1: builder.buyer_tendered_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.change_back_money(Money.ADAPTER.decode(reader)); break;
            default: {
              // Bytes under unrecognized tags are recorded by the reader and attached after the
              // loop.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        // Starts from a full copy, then replaces each present Money with its redacted form from
        // Money.ADAPTER; absent values stay null.
        Builder builder = value.newBuilder();
        if (builder.buyer_tendered_money != null) {
          builder.buyer_tendered_money = Money.ADAPTER.redact(builder.buyer_tendered_money);
        }
        if (builder.change_back_money != null) {
          builder.change_back_money = Money.ADAPTER.redact(builder.change_back_money);
        }
        // Unknown bytes are cleared last, so the redacted Amounts carries only its two known
        // fields.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
