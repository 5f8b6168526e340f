/*
 * Describes one tender the server added, together with a status, receipt options, the remaining
 * balance, loyalty entries, marketing details and coupons. The nested messages ReceiptDetails
 * (with Email, Phone and the ReceiptBehavior enum), LoyaltyStatus and MarketingStatus follow the
 * same pattern as the outer type: final fields, a Builder to assemble them, and a private
 * ProtoAdapter that sizes, encodes, decodes and redacts. Every decode fills a Builder and ends
 * with build. Each adapter keeps tags it does not know as unknown bytes and appends them on
 * encode, so a message that is read and then written again carries them along.
 */
package com.squareup.protos.client.bills;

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

/** One tender as the server added it, with what to offer the buyer next. */
public final class AddedTender extends AndroidMessage<AddedTender, AddedTender.Builder> {
  /**
   * Codec for the outer message; AddTendersResponse decodes each of its tag-3 entries through this
   * instance.
   */
  public static final ProtoAdapter<AddedTender> ADAPTER = new ProtoAdapter_AddedTender();

  /**
   * Parcels are written and read as this message's proto bytes through ADAPTER.
   */
  public static final Parcelable.Creator<AddedTender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Each singular field is null when its tag was absent, and encode then writes nothing for it, so
   * absence survives a round trip; the two list fields are empty rather than null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Tag 2; a second occurrence on the wire replaces the first rather than merging with it, because
   * decode calls the setter again.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Tender#ADAPTER"
  )
  public final Tender tender;

  /**
   * Tag 3; the receipt_behavior, email and phone inside it are each optional as well.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails#ADAPTER"
  )
  public final ReceiptDetails receipt_details;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money remaining_balance_money;

  /**
   * Repeated tag 5: one entry per tag occurrence, in arrival order.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.AddedTender$LoyaltyStatus#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<LoyaltyStatus> loyalty_status;

  /**
   * Tag 6, a single optional message, unlike the two repeated lists on either side of it.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.AddedTender$MarketingStatus#ADAPTER"
  )
  public final MarketingStatus marketing_status;

  /**
   * Repeated tag 7, kept in arrival order and stored as an immutable copy, like loyalty_status.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.coupons.Coupon#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.coupons.Coupon> coupon;

  /**
   * For callers with no unknown fields; passes ByteString.EMPTY.
   */
  public AddedTender(com.squareup.protos.client.Status status, Tender tender, ReceiptDetails receipt_details, com.squareup.protos.common.Money remaining_balance_money, List<LoyaltyStatus> loyalty_status, MarketingStatus marketing_status, List<com.squareup.protos.client.coupons.Coupon> coupon) {
    this(status, tender, receipt_details, remaining_balance_money, loyalty_status, marketing_status, coupon, ByteString.EMPTY);
  }

  /**
   * Both lists go through Internal.immutableCopyOf, so the message does not share a mutable list
   * with the builder that made it.
   */
  public AddedTender(com.squareup.protos.client.Status status, Tender tender, ReceiptDetails receipt_details, com.squareup.protos.common.Money remaining_balance_money, List<LoyaltyStatus> loyalty_status, MarketingStatus marketing_status, List<com.squareup.protos.client.coupons.Coupon> coupon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.tender = tender;
    this.receipt_details = receipt_details;
    this.remaining_balance_money = remaining_balance_money;
    this.loyalty_status = Internal.immutableCopyOf("loyalty_status", loyalty_status);
    this.marketing_status = marketing_status;
    this.coupon = Internal.immutableCopyOf("coupon", coupon);
  }

  /**
   * Field references are copied into a new builder, and nested messages are shared by reference;
   * the two lists get fresh mutable copies so that add calls on the builder leave this message
   * unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.tender = tender;
    builder.receipt_details = receipt_details;
    builder.remaining_balance_money = remaining_balance_money;
    builder.loyalty_status = Internal.copyOf(loyalty_status);
    builder.marketing_status = marketing_status;
    builder.coupon = Internal.copyOf(coupon);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, then each declared field; lists compare element by element
   * in order, so the same coupons in a different order make the messages unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddedTender)) return false;
    AddedTender o = (AddedTender) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(tender, o.tender)
        && Internal.equals(receipt_details, o.receipt_details)
        && Internal.equals(remaining_balance_money, o.remaining_balance_money)
        && loyalty_status.equals(o.loyalty_status)
        && Internal.equals(marketing_status, o.marketing_status)
        && coupon.equals(o.coupon);
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed; each field is folded
   * in as result * 37 plus its hash, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (tender != null ? tender.hashCode() : 0);
      result = result * 37 + (receipt_details != null ? receipt_details.hashCode() : 0);
      result = result * 37 + (remaining_balance_money != null ? remaining_balance_money.hashCode() : 0);
      result = result * 37 + loyalty_status.hashCode();
      result = result * 37 + (marketing_status != null ? marketing_status.hashCode() : 0);
      result = result * 37 + coupon.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds AddedTender{...} from set fields only: null singular fields and empty lists are
   * skipped, and the ", " before the first entry is replaced by the prefix.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (tender != null) builder.append(", tender=").append(tender);
    if (receipt_details != null) builder.append(", receipt_details=").append(receipt_details);
    if (remaining_balance_money != null) builder.append(", remaining_balance_money=").append(remaining_balance_money);
    if (!loyalty_status.isEmpty()) builder.append(", loyalty_status=").append(loyalty_status);
    if (marketing_status != null) builder.append(", marketing_status=").append(marketing_status);
    if (!coupon.isEmpty()) builder.append(", coupon=").append(coupon);
    return builder.replace(0, Math.min(2, builder.length()), "AddedTender{").append('}').toString();
  }

  /**
   * Fields are public, so decode and newBuilder write them directly; build can be called more than
   * once because the constructor copies the lists each time.
   */
  public static final class Builder extends Message.Builder<AddedTender, Builder> {
    public com.squareup.protos.client.Status status;

    public Tender tender;

    public ReceiptDetails receipt_details;

    public com.squareup.protos.common.Money remaining_balance_money;

    public List<LoyaltyStatus> loyalty_status;

    public MarketingStatus marketing_status;

    public List<com.squareup.protos.client.coupons.Coupon> coupon;

    /**
     * Both lists start empty and mutable so that decode can append repeated tags with add.
     */
    public Builder() {
      loyalty_status = Internal.newMutableList();
      coupon = Internal.newMutableList();
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder tender(Tender tender) {
      this.tender = tender;
      return this;
    }

    public Builder receipt_details(ReceiptDetails receipt_details) {
      this.receipt_details = receipt_details;
      return this;
    }

    public Builder remaining_balance_money(com.squareup.protos.common.Money remaining_balance_money) {
      this.remaining_balance_money = remaining_balance_money;
      return this;
    }

    /**
     * Null elements are rejected; the caller's list is kept by reference until build copies it.
     */
    public Builder loyalty_status(List<LoyaltyStatus> loyalty_status) {
      Internal.checkElementsNotNull(loyalty_status);
      this.loyalty_status = loyalty_status;
      return this;
    }

    public Builder marketing_status(MarketingStatus marketing_status) {
      this.marketing_status = marketing_status;
      return this;
    }

    /**
     * Same rule as loyalty_status: null elements are rejected and the list is kept by reference
     * until build.
     */
    public Builder coupon(List<com.squareup.protos.client.coupons.Coupon> coupon) {
      Internal.checkElementsNotNull(coupon);
      this.coupon = coupon;
      return this;
    }

    /**
     * Attaches the unknown fields gathered through addUnknownFields; the constructor makes the
     * immutable list copies.
     */
    @Override
    public AddedTender build() {
      return new AddedTender(status, tender, receipt_details, remaining_balance_money, loyalty_status, marketing_status, coupon, super.buildUnknownFields());
    }
  }

  /** How to give the buyer a receipt, and the contacts on file for it. */
  public static final class ReceiptDetails extends AndroidMessage<ReceiptDetails, ReceiptDetails.Builder> {
    /**
     * Codec for receipt options; AddedTender's adapter uses it for tag 3.
     */
    public static final ProtoAdapter<ReceiptDetails> ADAPTER = new ProtoAdapter_ReceiptDetails();

    public static final Parcelable.Creator<ReceiptDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1; null both when absent and when the wire carried a number outside ReceiptBehavior, in
     * which case decode keeps that number among the unknown fields.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails$ReceiptBehavior#ADAPTER"
    )
    public final ReceiptBehavior receipt_behavior;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails$Email#ADAPTER"
    )
    public final Email email;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.AddedTender$ReceiptDetails$Phone#ADAPTER"
    )
    public final Phone phone;

    public ReceiptDetails(ReceiptBehavior receipt_behavior, Email email, Phone phone) {
      this(receipt_behavior, email, phone, ByteString.EMPTY);
    }

    public ReceiptDetails(ReceiptBehavior receipt_behavior, Email email, Phone phone, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.receipt_behavior = receipt_behavior;
      this.email = email;
      this.phone = phone;
    }

    /**
     * Copies the three references and the unknown fields; this type has no lists, so nothing needs
     * copying beyond that.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.receipt_behavior = receipt_behavior;
      builder.email = email;
      builder.phone = phone;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only when unknown fields and all three fields match, so an unrecognised behaviour
     * number kept in the unknown fields still affects equality even when receipt_behavior is null
     * on both sides.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReceiptDetails)) return false;
      ReceiptDetails o = (ReceiptDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(receipt_behavior, o.receipt_behavior)
          && Internal.equals(email, o.email)
          && Internal.equals(phone, o.phone);
    }

    /**
     * Cached the same way as the outer type's hash: 0 means not yet computed, and a null field
     * adds 0 at each step of result * 37.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (receipt_behavior != null ? receipt_behavior.hashCode() : 0);
        result = result * 37 + (email != null ? email.hashCode() : 0);
        result = result * 37 + (phone != null ? phone.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * An empty ReceiptDetails prints as ReceiptDetails{}; with only phone set, the ", " before
     * phone= is replaced, giving ReceiptDetails{phone=...}.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (receipt_behavior != null) builder.append(", receipt_behavior=").append(receipt_behavior);
      if (email != null) builder.append(", email=").append(email);
      if (phone != null) builder.append(", phone=").append(phone);
      return builder.replace(0, Math.min(2, builder.length()), "ReceiptDetails{").append('}').toString();
    }

    /**
     * All three fields start null; there are no lists to set up.
     */
    public static final class Builder extends Message.Builder<ReceiptDetails, Builder> {
      public ReceiptBehavior receipt_behavior;

      public Email email;

      public Phone phone;

      public Builder() {
      }

      public Builder receipt_behavior(ReceiptBehavior receipt_behavior) {
        this.receipt_behavior = receipt_behavior;
        return this;
      }

      public Builder email(Email email) {
        this.email = email;
        return this;
      }

      public Builder phone(Phone phone) {
        this.phone = phone;
        return this;
      }

      @Override
      public ReceiptDetails build() {
        return new ReceiptDetails(receipt_behavior, email, phone, super.buildUnknownFields());
      }
    }

    /**
     * Two optional strings under tags 1 and 2, both encoded with the STRING adapter.
     */
    public static final class Email extends AndroidMessage<Email, Email.Builder> {
      public static final ProtoAdapter<Email> ADAPTER = new ProtoAdapter_Email();

      public static final Parcelable.Creator<Email> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String email_id;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String obfuscated_email;

      public Email(String email_id, String obfuscated_email) {
        this(email_id, obfuscated_email, ByteString.EMPTY);
      }

      public Email(String email_id, String obfuscated_email, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.email_id = email_id;
        this.obfuscated_email = obfuscated_email;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.email_id = email_id;
        builder.obfuscated_email = obfuscated_email;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Unknown fields take part, so two emails with the same strings but different extra tags are
       * unequal.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Email)) return false;
        Email o = (Email) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(email_id, o.email_id)
            && Internal.equals(obfuscated_email, o.obfuscated_email);
      }

      /**
       * For example, with unknown fields hashing to h, only the first string set with hash a and
       * the second null, the result is (h * 37 + a) * 37.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (email_id != null ? email_id.hashCode() : 0);
          result = result * 37 + (obfuscated_email != null ? obfuscated_email.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (email_id != null) builder.append(", email_id=").append(email_id);
        if (obfuscated_email != null) builder.append(", obfuscated_email=").append(obfuscated_email);
        return builder.replace(0, Math.min(2, builder.length()), "Email{").append('}').toString();
      }

      /**
       * Plain setters with no checks; a null value leaves that field absent on the wire.
       */
      public static final class Builder extends Message.Builder<Email, Builder> {
        public String email_id;

        public String obfuscated_email;

        public Builder() {
        }

        public Builder email_id(String email_id) {
          this.email_id = email_id;
          return this;
        }

        public Builder obfuscated_email(String obfuscated_email) {
          this.obfuscated_email = obfuscated_email;
          return this;
        }

        @Override
        public Email build() {
          return new Email(email_id, obfuscated_email, super.buildUnknownFields());
        }
      }

      /**
       * Sizes, writes and reads the two strings under tags 1 and 2; any other tag passes through
       * as unknown bytes.
       */
      private static final class ProtoAdapter_Email extends ProtoAdapter<Email> {
        public ProtoAdapter_Email() {
          super(FieldEncoding.LENGTH_DELIMITED, Email.class, "type.googleapis.com/squareup.client.bills.AddedTender.ReceiptDetails.Email",
              Syntax.PROTO_2, null);
        }

        /**
         * A null string adds 0 bytes, so an Email with neither field set measures only its unknown
         * fields.
         */
        @Override
        public int encodedSize(Email value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_id);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.obfuscated_email);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Email value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_id);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.obfuscated_email);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Email decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // A tag seen twice keeps the later string, because each case calls the setter again.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.email_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.obfuscated_email(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Rebuilds the value through newBuilder and drops its unknown fields; both strings are
         * passed along as they are.
         */
        @Override
        public Email redact(Email value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Same shape as Email: two optional strings under tags 1 and 2.
     */
    public static final class Phone extends AndroidMessage<Phone, Phone.Builder> {
      public static final ProtoAdapter<Phone> ADAPTER = new ProtoAdapter_Phone();

      public static final Parcelable.Creator<Phone> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String phone_id;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String obfuscated_phone;

      public Phone(String phone_id, String obfuscated_phone) {
        this(phone_id, obfuscated_phone, ByteString.EMPTY);
      }

      public Phone(String phone_id, String obfuscated_phone, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.phone_id = phone_id;
        this.obfuscated_phone = obfuscated_phone;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.phone_id = phone_id;
        builder.obfuscated_phone = obfuscated_phone;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Phone)) return false;
        Phone o = (Phone) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(phone_id, o.phone_id)
            && Internal.equals(obfuscated_phone, o.obfuscated_phone);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (phone_id != null ? phone_id.hashCode() : 0);
          result = result * 37 + (obfuscated_phone != null ? obfuscated_phone.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Prints Phone{} when neither string is set.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (phone_id != null) builder.append(", phone_id=").append(phone_id);
        if (obfuscated_phone != null) builder.append(", obfuscated_phone=").append(obfuscated_phone);
        return builder.replace(0, Math.min(2, builder.length()), "Phone{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<Phone, Builder> {
        public String phone_id;

        public String obfuscated_phone;

        public Builder() {
        }

        public Builder phone_id(String phone_id) {
          this.phone_id = phone_id;
          return this;
        }

        public Builder obfuscated_phone(String obfuscated_phone) {
          this.obfuscated_phone = obfuscated_phone;
          return this;
        }

        @Override
        public Phone build() {
          return new Phone(phone_id, obfuscated_phone, super.buildUnknownFields());
        }
      }

      /**
       * Mirrors ProtoAdapter_Email, with tag 1 mapped to phone_id and tag 2 to the second string.
       */
      private static final class ProtoAdapter_Phone extends ProtoAdapter<Phone> {
        public ProtoAdapter_Phone() {
          super(FieldEncoding.LENGTH_DELIMITED, Phone.class, "type.googleapis.com/squareup.client.bills.AddedTender.ReceiptDetails.Phone",
              Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Phone value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_id);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.obfuscated_phone);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Phone value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_id);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.obfuscated_phone);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Phone decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.phone_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.obfuscated_phone(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Same as Email's redact: the strings are kept and the unknown fields are cleared.
         */
        @Override
        public Phone redact(Phone value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Wire values 0 and 1; getValue gives the number written, and fromValue maps it back.
     */
    public enum ReceiptBehavior implements WireEnum {
      DEFAULT(0),
      SKIP_ASKING(1);

      public static final ProtoAdapter<ReceiptBehavior> ADAPTER = new ProtoAdapter_ReceiptBehavior();

      private final int value;

      ReceiptBehavior(int value) {
        this.value = value;
      }

      /** The constant for {@code value}, or null. */
      public static ReceiptBehavior fromValue(int value) {
        // Any other number, for example 2, returns null; EnumAdapter then raises
        // EnumConstantNotFoundException, which ReceiptDetails' decode catches so it can keep the
        // raw value.
        switch (value) {
          case 0: return DEFAULT;
          case 1: return SKIP_ASKING;
          default: return null;
        }
      }

      /**
       * Returns the number the adapter writes for this constant: 0 for DEFAULT and 1 for
       * SKIP_ASKING.
       */
      @Override
      public int getValue() {
        return value;
      }

      /**
       * Connects this enum to Wire's EnumAdapter, which reads a varint and looks it up through
       * fromValue.
       */
      private static final class ProtoAdapter_ReceiptBehavior extends EnumAdapter<ReceiptBehavior> {
        ProtoAdapter_ReceiptBehavior() {
          super(ReceiptBehavior.class, Syntax.PROTO_2, null);
        }

        /**
         * Delegates to the public lookup so that both paths share one mapping.
         */
        @Override
        protected ReceiptBehavior fromValue(int value) {
          return ReceiptBehavior.fromValue(value);
        }
      }
    }

    /**
     * Encodes tags 1 to 3 in ascending order, then the unknown bytes.
     */
    private static final class ProtoAdapter_ReceiptDetails extends ProtoAdapter<ReceiptDetails> {
      public ProtoAdapter_ReceiptDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, ReceiptDetails.class, "type.googleapis.com/squareup.client.bills.AddedTender.ReceiptDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ReceiptDetails value) {
        int size = 0;
        size += ReceiptBehavior.ADAPTER.encodedSizeWithTag(1, value.receipt_behavior);
        size += Email.ADAPTER.encodedSizeWithTag(2, value.email);
        size += Phone.ADAPTER.encodedSizeWithTag(3, value.phone);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReceiptDetails value) throws IOException {
        ReceiptBehavior.ADAPTER.encodeWithTag(writer, 1, value.receipt_behavior);
        Email.ADAPTER.encodeWithTag(writer, 2, value.email);
        Phone.ADAPTER.encodeWithTag(writer, 3, value.phone);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReceiptDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // An unrecognised behaviour, say 7, throws EnumConstantNotFoundException; the catch
            // records 7 as a varint unknown field under tag 1 and leaves receipt_behavior null, so
            // a later encode writes tag 1 = 7 back out among the unknown bytes.
            case 1: {
              try {
                builder.receipt_behavior(ReceiptBehavior.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.email(Email.ADAPTER.decode(reader)); break;
            case 3: builder.phone(Phone.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Email and Phone go through their own adapters' redact, which only drops their unknown
       * fields; this level's unknown fields are then cleared and receipt_behavior is kept.
       */
      @Override
      public ReceiptDetails redact(ReceiptDetails value) {
        Builder builder = value.newBuilder();
        if (builder.email != null) builder.email = Email.ADAPTER.redact(builder.email);
        if (builder.phone != null) builder.phone = Phone.ADAPTER.redact(builder.phone);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The buyer's loyalty standing after the tender, in one program: whether they are enrolled, their
   * points status and the program's token. The tags are the project's own.
   */
  public static final class LoyaltyStatus extends AndroidMessage<LoyaltyStatus, LoyaltyStatus.Builder> {
    /**
     * Codec for one loyalty entry; AddedTender decodes each tag-5 occurrence with it.
     */
    public static final ProtoAdapter<LoyaltyStatus> ADAPTER = new ProtoAdapter_LoyaltyStatus();

    public static final Parcelable.Creator<LoyaltyStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 as a boxed Boolean, so that absent (null) stays distinct from false.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_enrolled;

    /**
     * Tag 2 holds a message with the same simple name from the loyalty package, so its type is
     * always written fully qualified here.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus#ADAPTER"
    )
    public final com.squareup.protos.client.loyalty.LoyaltyStatus punch_status;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String loyalty_program_token;

    /**
     * Every field is null and there are no unknown fields, so this entry encodes to zero bytes.
     */
    public LoyaltyStatus() {
      this(null, null, null, ByteString.EMPTY);
    }

    /**
     * Every field null, carrying only the given unknown bytes.
     */
    public LoyaltyStatus(ByteString unknownFields) {
      this(null, null, null, unknownFields);
    }

    /**
     * There is no field-only constructor without unknown fields, unlike the outer types; callers
     * pass ByteString.EMPTY or use the builder.
     */
    public LoyaltyStatus(Boolean is_enrolled,
        com.squareup.protos.client.loyalty.LoyaltyStatus punch_status, String loyalty_program_token,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_enrolled = is_enrolled;
      this.punch_status = punch_status;
      this.loyalty_program_token = loyalty_program_token;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.is_enrolled = is_enrolled;
      builder.punch_status = punch_status;
      builder.loyalty_program_token = loyalty_program_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Boolean compares by value, so two entries holding false are equal, while false and null are
     * not.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyStatus)) return false;
      LoyaltyStatus o = (LoyaltyStatus) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(is_enrolled, o.is_enrolled)
          && Internal.equals(punch_status, o.punch_status)
          && Internal.equals(loyalty_program_token, o.loyalty_program_token);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (is_enrolled != null ? is_enrolled.hashCode() : 0);
        result = result * 37 + (punch_status != null ? punch_status.hashCode() : 0);
        result = result * 37 + (loyalty_program_token != null ? loyalty_program_token.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Prints LoyaltyStatus{} when nothing is set; the program token appears in full when present.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (is_enrolled != null) builder.append(", is_enrolled=").append(is_enrolled);
      if (punch_status != null) builder.append(", punch_status=").append(punch_status);
      if (loyalty_program_token != null) builder.append(", loyalty_program_token=").append(loyalty_program_token);
      return builder.replace(0, Math.min(2, builder.length()), "LoyaltyStatus{").append('}').toString();
    }

    /**
     * Setters only store values; build attaches the unknown fields gathered so far.
     */
    public static final class Builder extends Message.Builder<LoyaltyStatus, Builder> {
      public Boolean is_enrolled;

      public com.squareup.protos.client.loyalty.LoyaltyStatus punch_status;

      public String loyalty_program_token;

      public Builder() {
      }

      public Builder is_enrolled(Boolean is_enrolled) {
        this.is_enrolled = is_enrolled;
        return this;
      }

      public Builder punch_status(com.squareup.protos.client.loyalty.LoyaltyStatus punch_status) {
        this.punch_status = punch_status;
        return this;
      }

      public Builder loyalty_program_token(String loyalty_program_token) {
        this.loyalty_program_token = loyalty_program_token;
        return this;
      }

      @Override
      public LoyaltyStatus build() {
        return new LoyaltyStatus(is_enrolled, punch_status, loyalty_program_token,
            super.buildUnknownFields());
      }
    }

    /**
     * Tag 1 is a bool, tag 2 the nested loyalty message and tag 3 a string; they are written in
     * that order, followed by the unknown bytes.
     */
    private static final class ProtoAdapter_LoyaltyStatus extends ProtoAdapter<LoyaltyStatus> {
      public ProtoAdapter_LoyaltyStatus() {
        super(FieldEncoding.LENGTH_DELIMITED, LoyaltyStatus.class, "type.googleapis.com/squareup.client.bills.AddedTender.LoyaltyStatus",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(LoyaltyStatus value) {
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_enrolled);
        size += com.squareup.protos.client.loyalty.LoyaltyStatus.ADAPTER.encodedSizeWithTag(2, value.punch_status);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.loyalty_program_token);
        return size + value.unknownFields().size();
      }

      /**
       * A null Boolean writes nothing, so an unset is_enrolled is not sent as false.
       */
      @Override
      public void encode(ProtoWriter writer, LoyaltyStatus value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enrolled);
        com.squareup.protos.client.loyalty.LoyaltyStatus.ADAPTER.encodeWithTag(writer, 2, value.punch_status);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loyalty_program_token);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * A tag-2 message seen twice is replaced, not merged, because the case calls the setter with
       * a newly decoded value.
       */
      @Override
      public LoyaltyStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.is_enrolled(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.punch_status(com.squareup.protos.client.loyalty.LoyaltyStatus.ADAPTER.decode(reader)); break;
            case 3: builder.loyalty_program_token(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Only punch_status goes through its own adapter's redact; the flag and token are kept, and
       * unknown fields are cleared.
       */
      @Override
      public LoyaltyStatus redact(LoyaltyStatus value) {
        Builder builder = value.newBuilder();
        if (builder.punch_status != null) builder.punch_status = com.squareup.protos.client.loyalty.LoyaltyStatus.ADAPTER.redact(builder.punch_status);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** Whether the buyer may be offered marketing after the tender, and the opt-in copy to show. */
  public static final class MarketingStatus extends AndroidMessage<MarketingStatus, MarketingStatus.Builder> {
    /**
     * Codec that AddedTender uses for tag 6.
     */
    public static final ProtoAdapter<MarketingStatus> ADAPTER = new ProtoAdapter_MarketingStatus();

    public static final Parcelable.Creator<MarketingStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Boxed, so that absent (null) differs from false.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_buyer_subscribed_to_marketing;

    /**
     * Repeated tag 2; empty when no entries were sent.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.EmailOptInLegalCopy#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<EmailOptInLegalCopy> email_opt_in_legal_copy;

    /**
     * Null flag, empty list and no unknown fields; Collections.emptyList is used so the list field
     * is not left null.
     */
    public MarketingStatus() {
      this(null, java.util.Collections.<EmailOptInLegalCopy>emptyList(), ByteString.EMPTY);
    }

    public MarketingStatus(ByteString unknownFields) {
      this(null, java.util.Collections.<EmailOptInLegalCopy>emptyList(), unknownFields);
    }

    /**
     * The list is copied into an immutable list here, so a builder's list can keep changing after
     * build without affecting this message.
     */
    public MarketingStatus(Boolean is_buyer_subscribed_to_marketing,
        List<EmailOptInLegalCopy> email_opt_in_legal_copy, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.is_buyer_subscribed_to_marketing = is_buyer_subscribed_to_marketing;
      this.email_opt_in_legal_copy =
          Internal.immutableCopyOf("email_opt_in_legal_copy", email_opt_in_legal_copy);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.is_buyer_subscribed_to_marketing = is_buyer_subscribed_to_marketing;
      builder.email_opt_in_legal_copy = Internal.copyOf(email_opt_in_legal_copy);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * The legal-copy lists must match element by element and in the same order.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MarketingStatus)) return false;
      MarketingStatus o = (MarketingStatus) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(is_buyer_subscribed_to_marketing, o.is_buyer_subscribed_to_marketing)
          && email_opt_in_legal_copy.equals(o.email_opt_in_legal_copy);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (is_buyer_subscribed_to_marketing != null ? is_buyer_subscribed_to_marketing.hashCode() : 0);
        result = result * 37 + email_opt_in_legal_copy.hashCode();
        hashCode = result;
      }
      return result;
    }

    /**
     * An empty legal-copy list is skipped, just as a null flag is.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (is_buyer_subscribed_to_marketing != null) builder.append(", is_buyer_subscribed_to_marketing=").append(is_buyer_subscribed_to_marketing);
      if (!email_opt_in_legal_copy.isEmpty()) builder.append(", email_opt_in_legal_copy=").append(email_opt_in_legal_copy);
      return builder.replace(0, Math.min(2, builder.length()), "MarketingStatus{").append('}').toString();
    }

    /**
     * The list starts empty and mutable so decode can append each tag-2 entry.
     */
    public static final class Builder extends Message.Builder<MarketingStatus, Builder> {
      public Boolean is_buyer_subscribed_to_marketing;

      public List<EmailOptInLegalCopy> email_opt_in_legal_copy;

      public Builder() {
        email_opt_in_legal_copy = Internal.newMutableList();
      }

      public Builder is_buyer_subscribed_to_marketing(Boolean is_buyer_subscribed_to_marketing) {
        this.is_buyer_subscribed_to_marketing = is_buyer_subscribed_to_marketing;
        return this;
      }

      /**
       * Null elements are rejected; the given list is kept by reference until build copies it.
       */
      public Builder email_opt_in_legal_copy(List<EmailOptInLegalCopy> email_opt_in_legal_copy) {
        Internal.checkElementsNotNull(email_opt_in_legal_copy);
        this.email_opt_in_legal_copy = email_opt_in_legal_copy;
        return this;
      }

      @Override
      public MarketingStatus build() {
        return new MarketingStatus(is_buyer_subscribed_to_marketing, email_opt_in_legal_copy,
            super.buildUnknownFields());
      }
    }

    /**
     * Writes the flag under tag 1, then each legal-copy entry as its own tag-2 field, then the
     * unknown bytes.
     */
    private static final class ProtoAdapter_MarketingStatus extends ProtoAdapter<MarketingStatus> {
      public ProtoAdapter_MarketingStatus() {
        super(FieldEncoding.LENGTH_DELIMITED, MarketingStatus.class, "type.googleapis.com/squareup.client.bills.AddedTender.MarketingStatus",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(MarketingStatus value) {
        int size = 0;
        // An empty list adds 0 bytes, just as a null flag does.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_buyer_subscribed_to_marketing);
        size += EmailOptInLegalCopy.ADAPTER.asRepeated().encodedSizeWithTag(2, value.email_opt_in_legal_copy);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MarketingStatus value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_buyer_subscribed_to_marketing);
        EmailOptInLegalCopy.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.email_opt_in_legal_copy);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each tag-2 occurrence adds one entry in arrival order; a repeated tag 1 keeps the last
       * flag.
       */
      @Override
      public MarketingStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.is_buyer_subscribed_to_marketing(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.email_opt_in_legal_copy.add(EmailOptInLegalCopy.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Keeps the flag, replaces the list with what Internal.redactElements returns for
       * EmailOptInLegalCopy's adapter, and clears unknown fields.
       */
      @Override
      public MarketingStatus redact(MarketingStatus value) {
        Builder builder = value.newBuilder();
        builder.email_opt_in_legal_copy = Internal.redactElements(builder.email_opt_in_legal_copy, EmailOptInLegalCopy.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Proto2 codec for the outer message, registered under the type URL given to the superclass.
   */
  private static final class ProtoAdapter_AddedTender extends ProtoAdapter<AddedTender> {
    public ProtoAdapter_AddedTender() {
      super(FieldEncoding.LENGTH_DELIMITED, AddedTender.class, "type.googleapis.com/squareup.client.bills.AddedTender",
          Syntax.PROTO_2, null);
    }

    /**
     * Sum of each field's tagged size, which is 0 for a null singular field or an empty list, plus
     * the raw unknown bytes; encode writes exactly these pieces, so the length an enclosing
     * message prefixes matches what follows.
     */
    @Override
    public int encodedSize(AddedTender value) {
      int size = 0;
      size += com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(1, value.status);
      size += Tender.ADAPTER.encodedSizeWithTag(2, value.tender);
      size += ReceiptDetails.ADAPTER.encodedSizeWithTag(3, value.receipt_details);
      size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(4, value.remaining_balance_money);
      size += LoyaltyStatus.ADAPTER.asRepeated().encodedSizeWithTag(5, value.loyalty_status);
      size += MarketingStatus.ADAPTER.encodedSizeWithTag(6, value.marketing_status);
      size += com.squareup.protos.client.coupons.Coupon.ADAPTER.asRepeated().encodedSizeWithTag(7, value.coupon);
      return size + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 7 in ascending order, with each list entry as a separate tagged field, then
     * appends the unknown fields unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, AddedTender value) throws IOException {
      com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      Tender.ADAPTER.encodeWithTag(writer, 2, value.tender);
      ReceiptDetails.ADAPTER.encodeWithTag(writer, 3, value.receipt_details);
      com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 4, value.remaining_balance_money);
      LoyaltyStatus.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.loyalty_status);
      MarketingStatus.ADAPTER.encodeWithTag(writer, 6, value.marketing_status);
      com.squareup.protos.client.coupons.Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.coupon);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Tags 5 and 7 append to the builder's lists; tags 1 to 4 and 6 call setters, so a later
     * occurrence replaces an earlier one; other tags are read with readUnknownField and come back
     * from endMessageAndGetUnknownFields.
     */
    @Override
    public AddedTender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(com.squareup.protos.client.Status.ADAPTER.decode(reader)); break;
          case 2: builder.tender(Tender.ADAPTER.decode(reader)); break;
          case 3: builder.receipt_details(ReceiptDetails.ADAPTER.decode(reader)); break;
          case 4: builder.remaining_balance_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
          case 5: builder.loyalty_status.add(LoyaltyStatus.ADAPTER.decode(reader)); break;
          case 6: builder.marketing_status(MarketingStatus.ADAPTER.decode(reader)); break;
          case 7: builder.coupon.add(com.squareup.protos.client.coupons.Coupon.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts each non-null nested message and every list element through the matching adapter,
     * assigns the results back to the builder, and clears unknown fields before building.
     */
    @Override
    public AddedTender redact(AddedTender value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = com.squareup.protos.client.Status.ADAPTER.redact(builder.status);
      if (builder.tender != null) builder.tender = Tender.ADAPTER.redact(builder.tender);
      if (builder.receipt_details != null) builder.receipt_details = ReceiptDetails.ADAPTER.redact(builder.receipt_details);
      if (builder.remaining_balance_money != null) builder.remaining_balance_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.remaining_balance_money);
      builder.loyalty_status = Internal.redactElements(builder.loyalty_status, LoyaltyStatus.ADAPTER);
      if (builder.marketing_status != null) builder.marketing_status = MarketingStatus.ADAPTER.redact(builder.marketing_status);
      builder.coupon = Internal.redactElements(builder.coupon, com.squareup.protos.client.coupons.Coupon.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
