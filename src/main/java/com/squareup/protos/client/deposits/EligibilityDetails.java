/*
 * Holds one balance activity type, the blocker if there is one, and the smallest and largest Money
 * amounts, and turns this into protobuf bytes and Android parcels and back. Instances never
 * change: newBuilder copies every field and the unknown fields into a Builder, and its build()
 * makes a new instance. The nested adapter writes tags 1 to 4 in order, then the unknown bytes,
 * and its decode fills a Builder tag by tag before building. CREATOR parcels through that same
 * adapter, and redact returns a copy with both amounts redacted and no unknown fields.
 */
package com.squareup.protos.client.deposits;

import android.os.Parcelable;
import com.squareup.protos.client.instantdeposits.EligibilityBlocker;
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
 * Whether one kind of money movement is open to the seller: what blocks it, if anything, and the
 * smallest and largest amounts it takes.
 */
public final class EligibilityDetails extends AndroidMessage<EligibilityDetails, EligibilityDetails.Builder> {
  /**
   * CREATOR reads this field during static initialization, so it must be declared first; declared
   * after CREATOR, it would still be null when CREATOR captures it.
   */
  public static final ProtoAdapter<EligibilityDetails> ADAPTER = new ProtoAdapter_EligibilityDetails();

  public static final Parcelable.Creator<EligibilityDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.deposits.BalanceActivityType#ADAPTER"
  )
  public final BalanceActivityType balance_activity_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.EligibilityBlocker#ADAPTER"
  )
  public final EligibilityBlocker blocker;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money min_amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_amount;

  /**
   * Any field may be null, which means the field is absent on the wire; the unknown fields start
   * empty.
   */
  public EligibilityDetails(BalanceActivityType balance_activity_type, EligibilityBlocker blocker,
      Money min_amount, Money max_amount) {
    this(balance_activity_type, blocker, min_amount, max_amount, ByteString.EMPTY);
  }

  public EligibilityDetails(BalanceActivityType balance_activity_type, EligibilityBlocker blocker,
      Money min_amount, Money max_amount, ByteString unknownFields) {
    // unknownFields holds the bytes of tags this class has no field for, so a decode followed by
    // an encode keeps them.
    super(ADAPTER, unknownFields);
    this.balance_activity_type = balance_activity_type;
    this.blocker = blocker;
    this.min_amount = min_amount;
    this.max_amount = max_amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.balance_activity_type = balance_activity_type;
    builder.blocker = blocker;
    builder.min_amount = min_amount;
    builder.max_amount = max_amount;
    // Copying the unknown fields too means build() on an unchanged builder returns a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EligibilityDetails)) return false;
    EligibilityDetails o = (EligibilityDetails) other;
    // Unknown fields count toward equality, so two messages with the same four fields but
    // different unread tags are unequal; Internal.equals handles fields that may be null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(balance_activity_type, o.balance_activity_type)
        && Internal.equals(blocker, o.blocker)
        && Internal.equals(min_amount, o.min_amount)
        && Internal.equals(max_amount, o.max_amount);
  }

  @Override
  public int hashCode() {
    // The result is cached in the base class's hashCode field, where 0 means not yet computed, so
    // a hash that works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as running value times 37 plus the field's hash, with null
      // counting as 0; for example, a running 1 and a field hash of 5 give 1 * 37 + 5 = 42.
      result = result * 37 + (balance_activity_type != null ? balance_activity_type.hashCode() : 0);
      result = result * 37 + (blocker != null ? blocker.hashCode() : 0);
      result = result * 37 + (min_amount != null ? min_amount.hashCode() : 0);
      result = result * 37 + (max_amount != null ? max_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field writes a leading ", " so that no code has to track which field comes
    // first.
    if (balance_activity_type != null) builder.append(", balance_activity_type=").append(balance_activity_type);
    if (blocker != null) builder.append(", blocker=").append(blocker);
    if (min_amount != null) builder.append(", min_amount=").append(min_amount);
    if (max_amount != null) builder.append(", max_amount=").append(max_amount);
    // replace swaps the first ", " for the prefix; when every field is null the builder is empty,
    // replace clamps its end to 0, and the result is EligibilityDetails{}.
    return builder.replace(0, 2, "EligibilityDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EligibilityDetails, Builder> {
    public BalanceActivityType balance_activity_type;

    public EligibilityBlocker blocker;

    public Money min_amount;

    public Money max_amount;

    public Builder() {
    }

    public Builder balance_activity_type(BalanceActivityType balance_activity_type) {
      this.balance_activity_type = balance_activity_type;
      return this;
    }

    public Builder blocker(EligibilityBlocker blocker) {
      this.blocker = blocker;
      return this;
    }

    public Builder min_amount(Money min_amount) {
      this.min_amount = min_amount;
      return this;
    }

    public Builder max_amount(Money max_amount) {
      this.max_amount = max_amount;
      return this;
    }

    @Override
    public EligibilityDetails build() {
      // buildUnknownFields returns the unknown fields gathered through newBuilder or decode.
      return new EligibilityDetails(balance_activity_type, blocker, min_amount, max_amount,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EligibilityDetails extends ProtoAdapter<EligibilityDetails> {
    public ProtoAdapter_EligibilityDetails() {
      // A message type uses length-delimited encoding, and PROTO_2 means unset fields stay null
      // instead of taking default values.
      super(FieldEncoding.LENGTH_DELIMITED, EligibilityDetails.class, "type.googleapis.com/squareup.client.deposits.EligibilityDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EligibilityDetails value) {
      int size = 0;
      // A null field adds 0 here. The unknown bytes are added last because encode writes them raw
      // after the fields.
      size += BalanceActivityType.ADAPTER.encodedSizeWithTag(1, value.balance_activity_type);
      size += EligibilityBlocker.ADAPTER.encodedSizeWithTag(2, value.blocker);
      size += Money.ADAPTER.encodedSizeWithTag(3, value.min_amount);
      size += Money.ADAPTER.encodedSizeWithTag(4, value.max_amount);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EligibilityDetails value) throws IOException {
      // The fields go out in tag order and null ones are skipped; the bytes written must match
      // encodedSize exactly.
      BalanceActivityType.ADAPTER.encodeWithTag(writer, 1, value.balance_activity_type);
      EligibilityBlocker.ADAPTER.encodeWithTag(writer, 2, value.blocker);
      Money.ADAPTER.encodeWithTag(writer, 3, value.min_amount);
      Money.ADAPTER.encodeWithTag(writer, 4, value.max_amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EligibilityDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed to close this message with
      // endMessageAndGetUnknownFields; nextTag returns -1 once the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If a number has no matching constant, the decode throws. The value is then kept as
            // an unknown varint under tag 1, so re-encoding writes it back unchanged.
            try {
              builder.balance_activity_type(BalanceActivityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // As with tag 1, a blocker number with no matching constant is kept as an unknown
            // varint under tag 2.
            try {
              builder.blocker(EligibilityBlocker.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag appears twice in the input, the setter overwrites the earlier value, so the
          // last one wins.
          case 3: builder.min_amount(Money.ADAPTER.decode(reader)); break;
          case 4: builder.max_amount(Money.ADAPTER.decode(reader)); break;
          default: {
            // The reader reads and buffers any tag this message does not model, and
            // endMessageAndGetUnknownFields hands those bytes back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EligibilityDetails redact(EligibilityDetails value) {
      // Starts from a full copy. Only the two Money amounts go through Money's redaction; the
      // activity type and the blocker pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.min_amount != null) {
        builder.min_amount = Money.ADAPTER.redact(builder.min_amount);
      }
      if (builder.max_amount != null) {
        builder.max_amount = Money.ADAPTER.redact(builder.max_amount);
      }
      // Unknown fields are dropped entirely rather than passed on unredacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
