/*
 * Models one balance activity as an Android-parcelable Wire message with nine nullable fields, a
 * nested MerchantImage message and two enums, ActivityType and ActivityState. Values are built
 * through the public mutable Builder or decoded by ADAPTER. On encode,
 * ProtoAdapter_UnifiedActivity writes fields 1 to 9 in tag order followed by retained unknown
 * bytes. On decode it hands each tag to the matching scalar, enum or message adapter, recursing
 * into MerchantImage, Money and DateTime, and keeps enum numbers without a constant as unknown
 * varints instead of failing. CREATOR routes parcels through the same ADAPTER, and redact clears
 * unknown bytes after redacting the four message-typed fields.
 */
package com.squareup.protos.bizbank;

import android.os.Parcelable;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.DateTime;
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
import okio.ByteString;

/** One movement of money in the seller's balance: a card payment, a transfer, a deposit. Field and enum numbers follow the order the callers name them; nothing else is known of them. */
public final class UnifiedActivity extends AndroidMessage<UnifiedActivity, UnifiedActivity.Builder> {
  /**
   * Must be declared before CREATOR: static fields initialise in textual order, and newCreator
   * would otherwise receive a null adapter. The constructor also hands ADAPTER to the base class.
   */
  public static final ProtoAdapter<UnifiedActivity> ADAPTER = new ProtoAdapter_UnifiedActivity();

  /**
   * Parcels carry the message in the protobuf form produced by ADAPTER, so parcelling and decoding
   * share one code path.
   */
  public static final Parcelable.Creator<UnifiedActivity> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed Java serialization version.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Each tag below must agree with the case numbers in ProtoAdapter_UnifiedActivity.decode and
   * with encode. The adapter string is resolved by reflection to a static ADAPTER field, with $
   * separating the nested class name.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activity_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * The number written for this field is the constant's value field, not its ordinal.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.bizbank.UnifiedActivity$ActivityType#ADAPTER"
  )
  public final ActivityType activity_type;

  /**
   * A state number with no constant never reaches this field; this includes 0, since ActivityState
   * starts at 1. Decode keeps such a number as an unknown field and leaves this null.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.bizbank.UnifiedActivity$ActivityState#ADAPTER"
  )
  public final ActivityState activity_state;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime latest_event_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money amount;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transaction_token;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.bizbank.UnifiedActivity$MerchantImage#ADAPTER"
  )
  public final MerchantImage merchant_image;

  /** The balance after this activity. */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance;

  /**
   * Shortcut for a value with no unknown bytes.
   */
  public UnifiedActivity(String activity_token, String description, ActivityType activity_type, ActivityState activity_state, DateTime latest_event_at, Money amount, String transaction_token, MerchantImage merchant_image, Money balance) {
    this(activity_token, description, activity_type, activity_state, latest_event_at, amount, transaction_token, merchant_image, balance, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null checks or defaults; any field may be null, meaning
   * absent.
   */
  public UnifiedActivity(String activity_token, String description, ActivityType activity_type, ActivityState activity_state, DateTime latest_event_at, Money amount, String transaction_token, MerchantImage merchant_image, Money balance, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.activity_token = activity_token;
    this.description = description;
    this.activity_type = activity_type;
    this.activity_state = activity_state;
    this.latest_event_at = latest_event_at;
    this.amount = amount;
    this.transaction_token = transaction_token;
    this.merchant_image = merchant_image;
    this.balance = balance;
  }

  /**
   * Copies all nine fields plus the unknown bytes, so newBuilder().build() equals the original.
   * redact starts from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.activity_token = activity_token;
    builder.description = description;
    builder.activity_type = activity_type;
    builder.activity_state = activity_state;
    builder.latest_event_at = latest_event_at;
    builder.amount = amount;
    builder.transaction_token = transaction_token;
    builder.merchant_image = merchant_image;
    builder.balance = balance;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part, so a decoded message that carried an unrecognised enum number is not
   * equal to one built with the same fields but none. Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnifiedActivity)) return false;
    UnifiedActivity o = (UnifiedActivity) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(activity_token, o.activity_token)
        && Internal.equals(description, o.description)
        && Internal.equals(activity_type, o.activity_type)
        && Internal.equals(activity_state, o.activity_state)
        && Internal.equals(latest_event_at, o.latest_event_at)
        && Internal.equals(amount, o.amount)
        && Internal.equals(transaction_token, o.transaction_token)
        && Internal.equals(merchant_image, o.merchant_image)
        && Internal.equals(balance, o.balance);
  }

  /**
   * hashCode is a field of the base message used as a cache, with 0 meaning not computed, so a
   * result of exactly 0 is recomputed each call. Each field folds in as hash * 37 + fieldHash with
   * int wraparound, nulls adding 0; from a running 3 and a field hash of 4 the next value is 115.
   */
  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (activity_token != null ? activity_token.hashCode() : 0);
      hash = hash * 37 + (description != null ? description.hashCode() : 0);
      hash = hash * 37 + (activity_type != null ? activity_type.hashCode() : 0);
      hash = hash * 37 + (activity_state != null ? activity_state.hashCode() : 0);
      hash = hash * 37 + (latest_event_at != null ? latest_event_at.hashCode() : 0);
      hash = hash * 37 + (amount != null ? amount.hashCode() : 0);
      hash = hash * 37 + (transaction_token != null ? transaction_token.hashCode() : 0);
      hash = hash * 37 + (merchant_image != null ? merchant_image.hashCode() : 0);
      hash = hash * 37 + (balance != null ? balance.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  /**
   * Each present field appends a comma, a space and name=value; the first two characters are then
   * replaced by UnifiedActivity{. With only description x set, the text becomes
   * UnifiedActivity{description=x}. With nothing set, Math.min keeps the replace range at 0, so
   * the result is UnifiedActivity{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (activity_token != null) builder.append(", activity_token=").append(activity_token);
    if (description != null) builder.append(", description=").append(description);
    if (activity_type != null) builder.append(", activity_type=").append(activity_type);
    if (activity_state != null) builder.append(", activity_state=").append(activity_state);
    if (latest_event_at != null) builder.append(", latest_event_at=").append(latest_event_at);
    if (amount != null) builder.append(", amount=").append(amount);
    if (transaction_token != null) builder.append(", transaction_token=").append(transaction_token);
    if (merchant_image != null) builder.append(", merchant_image=").append(merchant_image);
    if (balance != null) builder.append(", balance=").append(balance);
    return builder.replace(0, Math.min(2, builder.length()), "UnifiedActivity{").append('}').toString();
  }

  /**
   * Public fields can be set directly, as newBuilder and redact do, or through the chaining
   * setters. build reads them at call time and may be called more than once.
   */
  public static final class Builder extends Message.Builder<UnifiedActivity, Builder> {
    public String activity_token;
    public String description;
    public ActivityType activity_type;
    public ActivityState activity_state;
    public DateTime latest_event_at;
    public Money amount;
    public String transaction_token;
    public MerchantImage merchant_image;
    public Money balance;

    public Builder() {
    }

    public Builder activity_token(String activity_token) {
      this.activity_token = activity_token;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder activity_type(ActivityType activity_type) {
      this.activity_type = activity_type;
      return this;
    }

    public Builder activity_state(ActivityState activity_state) {
      this.activity_state = activity_state;
      return this;
    }

    public Builder latest_event_at(DateTime latest_event_at) {
      this.latest_event_at = latest_event_at;
      return this;
    }

    public Builder amount(Money amount) {
      this.amount = amount;
      return this;
    }

    public Builder transaction_token(String transaction_token) {
      this.transaction_token = transaction_token;
      return this;
    }

    public Builder merchant_image(MerchantImage merchant_image) {
      this.merchant_image = merchant_image;
      return this;
    }

    public Builder balance(Money balance) {
      this.balance = balance;
      return this;
    }

    @Override
    public UnifiedActivity build() {
      // buildUnknownFields returns the bytes gathered by addUnknownFields and addUnknownField,
      // including those that decode adds.
      return new UnifiedActivity(activity_token, description, activity_type, activity_state, latest_event_at, amount, transaction_token, merchant_image, balance, super.buildUnknownFields());
    }
  }

  /** The picture shown for the merchant of a card payment, with the colours it is drawn in. */
  public static final class MerchantImage extends AndroidMessage<MerchantImage, MerchantImage.Builder> {
    /**
     * Declared ahead of CREATOR for the same initialisation-order reason as the outer class.
     */
    public static final ProtoAdapter<MerchantImage> ADAPTER = new ProtoAdapter_MerchantImage();

    public static final Parcelable.Creator<MerchantImage> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String merchant_image_url;

    /**
     * A Boolean rather than boolean so an absent flag stays null and is not written.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_prerendered;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String background_color_code;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String color_code;

    public MerchantImage(String merchant_image_url, Boolean is_prerendered, String background_color_code, String color_code) {
      this(merchant_image_url, is_prerendered, background_color_code, color_code, ByteString.EMPTY);
    }

    public MerchantImage(String merchant_image_url, Boolean is_prerendered, String background_color_code, String color_code, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.merchant_image_url = merchant_image_url;
      this.is_prerendered = is_prerendered;
      this.background_color_code = background_color_code;
      this.color_code = color_code;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.merchant_image_url = merchant_image_url;
      builder.is_prerendered = is_prerendered;
      builder.background_color_code = background_color_code;
      builder.color_code = color_code;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Same rule as the outer equals: unknown bytes count, and nulls match only nulls.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MerchantImage)) return false;
      MerchantImage o = (MerchantImage) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(merchant_image_url, o.merchant_image_url)
          && Internal.equals(is_prerendered, o.is_prerendered)
          && Internal.equals(background_color_code, o.background_color_code)
          && Internal.equals(color_code, o.color_code);
    }

    /**
     * Cached like the outer hash, folding the four fields in tag order.
     */
    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + (merchant_image_url != null ? merchant_image_url.hashCode() : 0);
        hash = hash * 37 + (is_prerendered != null ? is_prerendered.hashCode() : 0);
        hash = hash * 37 + (background_color_code != null ? background_color_code.hashCode() : 0);
        hash = hash * 37 + (color_code != null ? color_code.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    /**
     * Same leading-comma scheme as the outer toString: with only color_code c set, the result is
     * MerchantImage{color_code=c}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (merchant_image_url != null) builder.append(", merchant_image_url=").append(merchant_image_url);
      if (is_prerendered != null) builder.append(", is_prerendered=").append(is_prerendered);
      if (background_color_code != null) builder.append(", background_color_code=").append(background_color_code);
      if (color_code != null) builder.append(", color_code=").append(color_code);
      return builder.replace(0, Math.min(2, builder.length()), "MerchantImage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MerchantImage, Builder> {
      public String merchant_image_url;
      public Boolean is_prerendered;
      public String background_color_code;
      public String color_code;

      public Builder() {
      }

      public Builder merchant_image_url(String merchant_image_url) {
        this.merchant_image_url = merchant_image_url;
        return this;
      }

      public Builder is_prerendered(Boolean is_prerendered) {
        this.is_prerendered = is_prerendered;
        return this;
      }

      public Builder background_color_code(String background_color_code) {
        this.background_color_code = background_color_code;
        return this;
      }

      public Builder color_code(String color_code) {
        this.color_code = color_code;
        return this;
      }

      @Override
      public MerchantImage build() {
        return new MerchantImage(merchant_image_url, is_prerendered, background_color_code, color_code, super.buildUnknownFields());
      }
    }

    /**
     * Encodes and decodes MerchantImage, building decoded values through a Builder. Its type URL
     * extends the outer one with the nested name.
     */
    private static final class ProtoAdapter_MerchantImage extends ProtoAdapter<MerchantImage> {
      public ProtoAdapter_MerchantImage() {
        super(FieldEncoding.LENGTH_DELIMITED, MerchantImage.class, "type.googleapis.com/squareup.bizbank.UnifiedActivity.MerchantImage", Syntax.PROTO_2, null);
      }

      /**
       * The sum must equal what encode writes; the unknown bytes are added last, as encode writes
       * them last.
       */
      @Override
      public int encodedSize(MerchantImage value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_image_url);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_prerendered);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.background_color_code);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.color_code);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MerchantImage value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_image_url);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_prerendered);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.background_color_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.color_code);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * beginMessage returns a token bounding this message, and nextTag returns -1 at its end.
       * endMessageAndGetUnknownFields(token) then returns whatever readUnknownField collected in
       * between, which is appended to the Builder before build; a repeated tag keeps its later
       * value.
       */
      @Override
      public MerchantImage decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.merchant_image_url(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.is_prerendered(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.background_color_code(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.color_code(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Only the unknown bytes are dropped; the URL, the flag and both colour codes are kept.
       */
      @Override
      public MerchantImage redact(MerchantImage value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Numbers 0 through 23 map to one constant each, sent as varints under tag 3 of the outer
   * message.
   */
  public enum ActivityType implements WireEnum {
    UNKNOWN(0),
    CARD_PAYMENT(1),
    ATM_WITHDRAWAL(2),
    CHECK_TRANSFER_IN(3),
    DEBIT_CARD_TRANSFER_IN(4),
    DIRECT_DEPOSIT_IN(5),
    DIRECT_DEPOSIT_IN_CHARGEBACK(6),
    DIRECT_DEPOSIT_OUT(7),
    STANDARD_TRANSFER_OUT(8),
    INSTANT_TRANSFER_OUT(9),
    PAYROLL_CANCELLATION(10),
    CARD_PROCESSING_SALES(11),
    CARD_PROCESSING_ADJUSTMENTS(12),
    PAYROLL(13),
    PROMOTIONAL_REWARD(14),
    CHECK_TRANSFER_IN_CHARGEBACK(15),
    DEBIT_CARD_PAY_IN_CHARGEBACK(16),
    CAPITAL_LOAN(17),
    CAPITAL_LOAN_CANCELLATION(18),
    BALANCE_TRANSFER_SFS_AND_BANKLIN(19),
    BALANCE_TRANSFER_OTHER(20),
    BALANCE_TRANSFER_OUT_BANKLIN_TO_SFS(21),
    BALANCE_TRANSFER_IN_SFS_TO_BANKLIN(22),
    BILL_PAYMENT(23);

    public static final ProtoAdapter<ActivityType> ADAPTER = new ProtoAdapter_ActivityType();

    /**
     * The wire number, returned by getValue and written by the adapter. Because it is stored
     * explicitly rather than taken from the ordinal, reordering the constants would not change the
     * encoding.
     */
    private final int value;

    ActivityType(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static ActivityType fromValue(int value) {
      // Null for any number outside 0 to 23, including negatives. The enum adapter turns that null
      // into EnumConstantNotFoundException, which decode catches.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CARD_PAYMENT;
        case 2: return ATM_WITHDRAWAL;
        case 3: return CHECK_TRANSFER_IN;
        case 4: return DEBIT_CARD_TRANSFER_IN;
        case 5: return DIRECT_DEPOSIT_IN;
        case 6: return DIRECT_DEPOSIT_IN_CHARGEBACK;
        case 7: return DIRECT_DEPOSIT_OUT;
        case 8: return STANDARD_TRANSFER_OUT;
        case 9: return INSTANT_TRANSFER_OUT;
        case 10: return PAYROLL_CANCELLATION;
        case 11: return CARD_PROCESSING_SALES;
        case 12: return CARD_PROCESSING_ADJUSTMENTS;
        case 13: return PAYROLL;
        case 14: return PROMOTIONAL_REWARD;
        case 15: return CHECK_TRANSFER_IN_CHARGEBACK;
        case 16: return DEBIT_CARD_PAY_IN_CHARGEBACK;
        case 17: return CAPITAL_LOAN;
        case 18: return CAPITAL_LOAN_CANCELLATION;
        case 19: return BALANCE_TRANSFER_SFS_AND_BANKLIN;
        case 20: return BALANCE_TRANSFER_OTHER;
        case 21: return BALANCE_TRANSFER_OUT_BANKLIN_TO_SFS;
        case 22: return BALANCE_TRANSFER_IN_SFS_TO_BANKLIN;
        case 23: return BILL_PAYMENT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Reads and writes the varint; decoding looks the number up through fromValue, and writing
     * uses getValue.
     */
    private static final class ProtoAdapter_ActivityType extends EnumAdapter<ActivityType> {
      ProtoAdapter_ActivityType() {
        super(ActivityType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ActivityType fromValue(int value) {
        return ActivityType.fromValue(value);
      }
    }
  }

  /**
   * Numbers start at 1 with no constant for 0, so a 0 on the wire is not a default state but an
   * unknown value kept in the unknown bytes.
   */
  public enum ActivityState implements WireEnum {
    INITIATED(1),
    PENDING(2),
    SETTLED(3),
    VOIDED(4),
    DECLINED(5),
    REFUNDED(6),
    REVERSED(7),
    DISPUTED(8),
    DISPUTE_REVERSED(9),
    DISPUTE_WON(10),
    IN_REVIEW(11),
    IN_REVERSAL(12),
    WAITING_ON_EXTERNAL(13);

    public static final ProtoAdapter<ActivityState> ADAPTER = new ProtoAdapter_ActivityState();

    private final int value;

    ActivityState(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static ActivityState fromValue(int value) {
      // Null for 0, for anything above 13 and for negatives.
      switch (value) {
        case 1: return INITIATED;
        case 2: return PENDING;
        case 3: return SETTLED;
        case 4: return VOIDED;
        case 5: return DECLINED;
        case 6: return REFUNDED;
        case 7: return REVERSED;
        case 8: return DISPUTED;
        case 9: return DISPUTE_REVERSED;
        case 10: return DISPUTE_WON;
        case 11: return IN_REVIEW;
        case 12: return IN_REVERSAL;
        case 13: return WAITING_ON_EXTERNAL;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ActivityState extends EnumAdapter<ActivityState> {
      ProtoAdapter_ActivityState() {
        super(ActivityState.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ActivityState fromValue(int value) {
        return ActivityState.fromValue(value);
      }
    }
  }

  /**
   * Adapter for the outer message; its three encoding methods must agree on tags 1 to 9.
   */
  private static final class ProtoAdapter_UnifiedActivity extends ProtoAdapter<UnifiedActivity> {
    public ProtoAdapter_UnifiedActivity() {
      super(FieldEncoding.LENGTH_DELIMITED, UnifiedActivity.class, "type.googleapis.com/squareup.bizbank.UnifiedActivity", Syntax.PROTO_2, null);
    }

    /**
     * Null fields add 0 through encodedSizeWithTag. An activity with only an amount costs the
     * tag-6 key, the length prefix and Money's own size, plus any unknown bytes.
     */
    @Override
    public int encodedSize(UnifiedActivity value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activity_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description);
      size += ActivityType.ADAPTER.encodedSizeWithTag(3, value.activity_type);
      size += ActivityState.ADAPTER.encodedSizeWithTag(4, value.activity_state);
      size += DateTime.ADAPTER.encodedSizeWithTag(5, value.latest_event_at);
      size += Money.ADAPTER.encodedSizeWithTag(6, value.amount);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.transaction_token);
      size += MerchantImage.ADAPTER.encodedSizeWithTag(8, value.merchant_image);
      size += Money.ADAPTER.encodedSizeWithTag(9, value.balance);
      return size + value.unknownFields().size();
    }

    /**
     * Writes present fields in ascending tag order, then the retained unknown bytes verbatim, so
     * an unrecognised enum number captured by decode goes back out under its original tag.
     */
    @Override
    public void encode(ProtoWriter writer, UnifiedActivity value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activity_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
      ActivityType.ADAPTER.encodeWithTag(writer, 3, value.activity_type);
      ActivityState.ADAPTER.encodeWithTag(writer, 4, value.activity_state);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.latest_event_at);
      Money.ADAPTER.encodeWithTag(writer, 6, value.amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.transaction_token);
      MerchantImage.ADAPTER.encodeWithTag(writer, 8, value.merchant_image);
      Money.ADAPTER.encodeWithTag(writer, 9, value.balance);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Walks the fields of this message until nextTag returns -1. Each known tag sets the matching
     * Builder field, so a tag seen twice keeps its later value, and any other tag is kept by
     * readUnknownField.
     */
    @Override
    public UnifiedActivity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.activity_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          // For example, an activity_type of 30 makes ActivityType.ADAPTER throw. The catch
          // records 30 as a varint under tag 3 and activity_type stays null, while the rest of the
          // message decodes normally.
          case 3: {
            try {
              builder.activity_type(ActivityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // States are handled the same way: 0, or any number above 13, ends up in the unknown
          // bytes under tag 4.
          case 4: {
            try {
              builder.activity_state(ActivityState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.latest_event_at(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.amount(Money.ADAPTER.decode(reader)); break;
          case 7: builder.transaction_token(ProtoAdapter.STRING.decode(reader)); break;
          // Recurses into ProtoAdapter_MerchantImage.decode, which reads only within the nested
          // message's length.
          case 8: builder.merchant_image(MerchantImage.ADAPTER.decode(reader)); break;
          case 9: builder.balance(Money.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Appends the bytes from readUnknownField after any enum numbers the catch blocks already
      // added to the Builder, so both kinds survive.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts latest_event_at, amount, merchant_image and balance through their own adapters, with
     * null checks skipping absent ones. The three strings and both enums are kept unchanged, and
     * all unknown bytes, including any unrecognised enum numbers, are dropped.
     */
    @Override
    public UnifiedActivity redact(UnifiedActivity value) {
      Builder builder = value.newBuilder();
      if (builder.latest_event_at != null) builder.latest_event_at = DateTime.ADAPTER.redact(builder.latest_event_at);
      if (builder.amount != null) builder.amount = Money.ADAPTER.redact(builder.amount);
      if (builder.merchant_image != null) builder.merchant_image = MerchantImage.ADAPTER.redact(builder.merchant_image);
      if (builder.balance != null) builder.balance = Money.ADAPTER.redact(builder.balance);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
