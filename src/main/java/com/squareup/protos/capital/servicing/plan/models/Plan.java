/*
 * Models a plan with a string id and an optional LoanPortionOfSales section, which holds four
 * Money amounts and two string fields. Each level has its own adapter: ProtoAdapter_Plan writes
 * and reads field 1 as a string and field 2 as a nested message through
 * LoanPortionOfSales.ADAPTER, which in turn hands every amount to Money.ADAPTER. Redaction follows
 * the same path downward, from Plan to its loan section to each Money value, and each level drops
 * its own unknown fields. Every field may be null, and the constructors, equals, hashCode and
 * toString all allow for that.
 */
package com.squareup.protos.capital.servicing.plan.models;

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
import com.squareup.protos.common.Money;


/**
 * A capital financing plan being repaid. Only the fields the callers read.
 */
public final class Plan extends AndroidMessage<Plan, Plan.Builder> {
  public static final ProtoAdapter<Plan> ADAPTER = new ProtoAdapter_Plan();

  public static final Parcelable.Creator<Plan> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String plan_id;

  /**
   * The adapter is named by a string that uses $ for the nested class, so renaming or moving
   * LoanPortionOfSales means updating this string too.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.capital.servicing.plan.models.Plan$LoanPortionOfSales#ADAPTER"
  )
  public final LoanPortionOfSales loan_portion_of_sales;

  public Plan(String plan_id, LoanPortionOfSales loan_portion_of_sales) {
    this(plan_id, loan_portion_of_sales, ByteString.EMPTY);
  }

  public Plan(String plan_id, LoanPortionOfSales loan_portion_of_sales, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // No null checks: an absent field stays null, and the nested section is stored by reference;
    // all of its fields are final.
    this.plan_id = plan_id;
    this.loan_portion_of_sales = loan_portion_of_sales;
  }

  @Override
  public Builder newBuilder() {
    // Puts the two references into a fresh builder; the nested section is shared, and any change
    // to it goes through its own newBuilder and build.
    Builder builder = new Builder();
    builder.plan_id = plan_id;
    builder.loan_portion_of_sales = loan_portion_of_sales;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Plan)) return false;
    Plan o = (Plan) other;
    // Internal.equals treats two nulls as equal, so a plan with no id can equal another plan with
    // no id when everything else matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(plan_id, o.plan_id)
        && Internal.equals(loan_portion_of_sales, o.loan_portion_of_sales);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0 before the next multiply; with plan_id and
      // loan_portion_of_sales both null, the result is u * 37 * 37, that is u * 1369 for
      // unknown-field hash u.
      result = result * 37 + (plan_id != null ? plan_id.hashCode() : 0);
      result = result * 37 + (loan_portion_of_sales != null ? loan_portion_of_sales.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out entirely, so a plan with neither field prints as Plan{}.
    if (plan_id != null) builder.append(", plan_id=").append(Internal.sanitize(plan_id));
    if (loan_portion_of_sales != null) builder.append(", loan_portion_of_sales=").append(loan_portion_of_sales);
    return builder.replace(0, 2, "Plan{").append('}').toString();
  }

  /**
   * Mutable counterpart of Plan whose public fields start null; adapter code reads and writes them
   * directly, and nothing is checked when they are set or built.
   */
  public static final class Builder extends Message.Builder<Plan, Builder> {
    public String plan_id;

    public LoanPortionOfSales loan_portion_of_sales;

    public Builder() {
    }

    public Builder plan_id(String plan_id) {
      // Setters overwrite without checks, so passing null clears a field and the last call wins.
      this.plan_id = plan_id;
      return this;
    }

    public Builder loan_portion_of_sales(LoanPortionOfSales loan_portion_of_sales) {
      this.loan_portion_of_sales = loan_portion_of_sales;
      return this;
    }

    @Override
    public Plan build() {
      // build() works on an empty builder; every field of the result is then null.
      return new Plan(plan_id, loan_portion_of_sales, super.buildUnknownFields());
    }
  }

  /**
   * The loan part of a plan repaid from a share of sales.
   */
  public static final class LoanPortionOfSales extends AndroidMessage<LoanPortionOfSales, LoanPortionOfSales.Builder> {
    /**
     * Nested message with its own adapter, creator and builder; Plan holds it as field 2, and its
     * CREATOR lets it be parcelled separately.
     */
    public static final ProtoAdapter<LoanPortionOfSales> ADAPTER = new ProtoAdapter_LoanPortionOfSales();

    public static final Parcelable.Creator<LoanPortionOfSales> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money paid_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money remaining_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money period_remaining_money;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money past_due_money;

    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String past_due_started_at;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String payment_period_ended_at;

    public LoanPortionOfSales(Money paid_money, Money remaining_money, Money period_remaining_money, Money past_due_money, String past_due_started_at, String payment_period_ended_at) {
      this(paid_money, remaining_money, period_remaining_money, past_due_money, past_due_started_at, payment_period_ended_at, ByteString.EMPTY);
    }

    public LoanPortionOfSales(Money paid_money, Money remaining_money, Money period_remaining_money, Money past_due_money, String past_due_started_at, String payment_period_ended_at, ByteString unknownFields) {
      // Stores each argument as given, with no check that the amounts agree with one another.
      super(ADAPTER, unknownFields);
      this.paid_money = paid_money;
      this.remaining_money = remaining_money;
      this.period_remaining_money = period_remaining_money;
      this.past_due_money = past_due_money;
      this.past_due_started_at = past_due_started_at;
      this.payment_period_ended_at = payment_period_ended_at;
    }

    @Override
    public Builder newBuilder() {
      // Moves all six values and the unknown fields into a new builder, which redact then edits
      // field by field.
      Builder builder = new Builder();
      builder.paid_money = paid_money;
      builder.remaining_money = remaining_money;
      builder.period_remaining_money = period_remaining_money;
      builder.past_due_money = past_due_money;
      builder.past_due_started_at = past_due_started_at;
      builder.payment_period_ended_at = payment_period_ended_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoanPortionOfSales)) return false;
      LoanPortionOfSales o = (LoanPortionOfSales) other;
      // All six fields must match, as must the unknown fields; Money values are compared with
      // their own equals.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(paid_money, o.paid_money)
          && Internal.equals(remaining_money, o.remaining_money)
          && Internal.equals(period_remaining_money, o.period_remaining_money)
          && Internal.equals(past_due_money, o.past_due_money)
          && Internal.equals(past_due_started_at, o.past_due_started_at)
          && Internal.equals(payment_period_ended_at, o.payment_period_ended_at);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Six steps of result * 37 + field hash in field order, so the position of each value
        // matters to the hash, not only the set of values.
        result = result * 37 + (paid_money != null ? paid_money.hashCode() : 0);
        result = result * 37 + (remaining_money != null ? remaining_money.hashCode() : 0);
        result = result * 37 + (period_remaining_money != null ? period_remaining_money.hashCode() : 0);
        result = result * 37 + (past_due_money != null ? past_due_money.hashCode() : 0);
        result = result * 37 + (past_due_started_at != null ? past_due_started_at.hashCode() : 0);
        result = result * 37 + (payment_period_ended_at != null ? payment_period_ended_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (paid_money != null) builder.append(", paid_money=").append(paid_money);
      if (remaining_money != null) builder.append(", remaining_money=").append(remaining_money);
      if (period_remaining_money != null) builder.append(", period_remaining_money=").append(period_remaining_money);
      if (past_due_money != null) builder.append(", past_due_money=").append(past_due_money);
      if (past_due_started_at != null) builder.append(", past_due_started_at=").append(Internal.sanitize(past_due_started_at));
      if (payment_period_ended_at != null) builder.append(", payment_period_ended_at=").append(Internal.sanitize(payment_period_ended_at));
      // Money values print through their own toString, while the two strings go through
      // Internal.sanitize.
      return builder.replace(0, 2, "LoanPortionOfSales{").append('}').toString();
    }

    /**
     * Fields start null; decode sets them through the setters, while redact assigns the public
     * fields directly.
     */
    public static final class Builder extends Message.Builder<LoanPortionOfSales, Builder> {
      public Money paid_money;

      public Money remaining_money;

      public Money period_remaining_money;

      public Money past_due_money;

      public String past_due_started_at;

      public String payment_period_ended_at;

      public Builder() {
      }

      public Builder paid_money(Money paid_money) {
        this.paid_money = paid_money;
        return this;
      }

      public Builder remaining_money(Money remaining_money) {
        this.remaining_money = remaining_money;
        return this;
      }

      public Builder period_remaining_money(Money period_remaining_money) {
        this.period_remaining_money = period_remaining_money;
        return this;
      }

      public Builder past_due_money(Money past_due_money) {
        this.past_due_money = past_due_money;
        return this;
      }

      public Builder past_due_started_at(String past_due_started_at) {
        this.past_due_started_at = past_due_started_at;
        return this;
      }

      public Builder payment_period_ended_at(String payment_period_ended_at) {
        this.payment_period_ended_at = payment_period_ended_at;
        return this;
      }

      @Override
      public LoanPortionOfSales build() {
        // All six fields may be unset; the result then carries only its unknown-field bytes.
        return new LoanPortionOfSales(paid_money, remaining_money, period_remaining_money, past_due_money, past_due_started_at, payment_period_ended_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LoanPortionOfSales extends ProtoAdapter<LoanPortionOfSales> {
      public ProtoAdapter_LoanPortionOfSales() {
        super(FieldEncoding.LENGTH_DELIMITED, LoanPortionOfSales.class, "type.googleapis.com/squareup.capital.servicing.plan.models.Plan.LoanPortionOfSales", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LoanPortionOfSales value) {
        int size = 0;
        // Tags 1 to 4 are nested Money messages and tags 5 and 6 are strings; these sizes must
        // stay in step with encode, which uses the same tags in the same order.
        size += Money.ADAPTER.encodedSizeWithTag(1, value.paid_money);
        size += Money.ADAPTER.encodedSizeWithTag(2, value.remaining_money);
        size += Money.ADAPTER.encodedSizeWithTag(3, value.period_remaining_money);
        size += Money.ADAPTER.encodedSizeWithTag(4, value.past_due_money);
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.past_due_started_at);
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.payment_period_ended_at);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, LoanPortionOfSales value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.paid_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.remaining_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.period_remaining_money);
        Money.ADAPTER.encodeWithTag(writer, 4, value.past_due_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.past_due_started_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.payment_period_ended_at);
        // Unknown bytes are written last, after tag 6, wherever they appeared in the input.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public LoanPortionOfSales decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // nextTag returns -1, which marks the end of this nested message rather than the end of
        // the whole input.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each known tag goes through a builder setter, so a field that appears twice keeps
            // only its last value.
            case 1: builder.paid_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.remaining_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.period_remaining_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.past_due_money(Money.ADAPTER.decode(reader)); break;
            case 5: builder.past_due_started_at(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.payment_period_ended_at(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // An unrecognised tag such as 7 is read here and returned with the others by
              // endMessageAndGetUnknownFields.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public LoanPortionOfSales redact(LoanPortionOfSales value) {
        // Starts from newBuilder so the two string fields carry over unchanged.
        Builder builder = value.newBuilder();
        // The null checks skip absent amounts, so only present Money values go through
        // Money.ADAPTER.redact; the two strings are left untouched.
        if (builder.paid_money != null) {
          builder.paid_money = Money.ADAPTER.redact(builder.paid_money);
        }
        if (builder.remaining_money != null) {
          builder.remaining_money = Money.ADAPTER.redact(builder.remaining_money);
        }
        if (builder.period_remaining_money != null) {
          builder.period_remaining_money = Money.ADAPTER.redact(builder.period_remaining_money);
        }
        if (builder.past_due_money != null) {
          builder.past_due_money = Money.ADAPTER.redact(builder.past_due_money);
        }
        // Unknown fields are dropped after the amounts, so the redacted section keeps only its six
        // known fields.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Plan extends ProtoAdapter<Plan> {
    public ProtoAdapter_Plan() {
      // The type URL names the message by its proto package path; the nested adapter's URL above
      // extends it with .LoanPortionOfSales.
      super(FieldEncoding.LENGTH_DELIMITED, Plan.class, "type.googleapis.com/squareup.capital.servicing.plan.models.Plan", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Plan value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.plan_id);
      // The nested section's size comes from LoanPortionOfSales.ADAPTER, which adds its own tag
      // and length prefix around the bytes its encodedSize reports.
      size += LoanPortionOfSales.ADAPTER.encodedSizeWithTag(2, value.loan_portion_of_sales);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Plan value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.plan_id);
      // Writes plan_id before the loan section, the same order encodedSize counts, and then the
      // unknown bytes.
      LoanPortionOfSales.ADAPTER.encodeWithTag(writer, 2, value.loan_portion_of_sales);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Plan decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Uses the same token pairing as the nested decode; the loop ends at -1 when Plan's bytes
      // are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.plan_id(ProtoAdapter.STRING.decode(reader)); break;
          // LoanPortionOfSales.ADAPTER.decode reads the whole nested message, including its own
          // unknown fields, before control returns to this loop.
          case 2: builder.loan_portion_of_sales(LoanPortionOfSales.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Plan redact(Plan value) {
      Builder builder = value.newBuilder();
      if (builder.loan_portion_of_sales != null) {
        // Redacts the whole loan section, which in turn redacts its Money values; plan_id is not
        // redacted.
        builder.loan_portion_of_sales = LoanPortionOfSales.ADAPTER.redact(builder.loan_portion_of_sales);
      }
      // Drops only Plan's own unknown fields; the nested section's were already dropped by its
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
