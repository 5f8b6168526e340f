/*
 * Holds one immutable bill message, each of whose fields is bound to a field tag: an id pair, a
 * cart, three repeated lists of tenders and refunds, dates, signature details, a sequential
 * number, loyalty details and a merchant. A Builder collects values, and build() passes them to
 * the full constructor, which freezes the lists; newBuilder goes the other way and hands out
 * mutable list copies. Each adapter writes fields in tag order followed by the unknown bytes,
 * decodes by tag into a Builder, and redacts by rebuilding through newBuilder. Dates,
 * ElectronicSignatureDetails and Merchant follow the same pattern at a smaller size.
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

/** A bill: the cart, the tenders that paid it and the refunds of it. */
public final class Bill extends AndroidMessage<Bill, Bill.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order and newCreator
   * receives ADAPTER; swapped, CREATOR would be built from null.
   */
  public static final ProtoAdapter<Bill> ADAPTER = new ProtoAdapter_Bill();

  public static final Parcelable.Creator<Bill> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  /**
   * Repeated tag: decoding appends one Tender per tag-3 entry, so the order on the wire becomes
   * the list order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Tender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tender> tender;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Refund#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Refund> refund;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Bill$Dates#ADAPTER"
  )
  public final Dates dates;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.Bill$ElectronicSignatureDetails#ADAPTER"
  )
  public final ElectronicSignatureDetails read_only_electronic_signature_details;

  /**
   * Kept as a plain string; no format is checked anywhere in this class.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sequential_number;

  /** Refunds in the first refund format. */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.RefundV1#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RefundV1> read_only_refund;

  /**
   * Tags 20 and 21 stand apart from 1 to 8. The tag number, not the position of the field in the
   * class, identifies the field on the wire.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails#ADAPTER"
  )
  public final Tender.LoyaltyDetails read_only_loyalty_details;

  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.client.bills.Bill$Merchant#ADAPTER"
  )
  public final Merchant merchant;

  /**
   * Shorter form: loyalty details and merchant are left null, and no unknown bytes are carried.
   */
  public Bill(com.squareup.protos.client.IdPair bill_id_pair, Cart cart, List<Tender> tender, List<Refund> refund, Dates dates, ElectronicSignatureDetails read_only_electronic_signature_details, String sequential_number, List<RefundV1> read_only_refund) {
    this(bill_id_pair, cart, tender, refund, dates, read_only_electronic_signature_details, sequential_number, read_only_refund, null, null, ByteString.EMPTY);
  }

  public Bill(com.squareup.protos.client.IdPair bill_id_pair, Cart cart, List<Tender> tender, List<Refund> refund, Dates dates, ElectronicSignatureDetails read_only_electronic_signature_details, String sequential_number, List<RefundV1> read_only_refund, Tender.LoyaltyDetails read_only_loyalty_details, Merchant merchant, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.read_only_loyalty_details = read_only_loyalty_details;
    this.merchant = merchant;
    this.bill_id_pair = bill_id_pair;
    this.cart = cart;
    // The repeated fields are frozen into immutable copies, so later edits to a builder's lists do
    // not reach this message. The name string labels the error raised when a null list is passed.
    this.tender = Internal.immutableCopyOf("tender", tender);
    this.refund = Internal.immutableCopyOf("refund", refund);
    this.dates = dates;
    this.read_only_electronic_signature_details = read_only_electronic_signature_details;
    this.sequential_number = sequential_number;
    this.read_only_refund = Internal.immutableCopyOf("read_only_refund", read_only_refund);
  }

  @Override
  public Builder newBuilder() {
    // Seeds a builder with this message's values. The lists are copied into fresh mutable lists so
    // that edits through the builder leave this message unchanged, and the unknown bytes are
    // carried over so that a rebuild keeps them.
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.cart = cart;
    builder.tender = Internal.copyOf(tender);
    builder.refund = Internal.copyOf(refund);
    builder.dates = dates;
    builder.read_only_electronic_signature_details = read_only_electronic_signature_details;
    builder.sequential_number = sequential_number;
    builder.read_only_refund = Internal.copyOf(read_only_refund);
    builder.read_only_loyalty_details = read_only_loyalty_details;
    builder.merchant = merchant;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity check first. After that, the unknown bytes and every field must match;
    // Internal.equals treats two nulls as equal, and the lists, which are never null here, compare
    // element by element.
    if (other == this) return true;
    if (!(other instanceof Bill)) return false;
    Bill o = (Bill) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(cart, o.cart)
        && tender.equals(o.tender)
        && refund.equals(o.refund)
        && Internal.equals(dates, o.dates)
        && Internal.equals(read_only_electronic_signature_details, o.read_only_electronic_signature_details)
        && Internal.equals(sequential_number, o.sequential_number)
        && read_only_refund.equals(o.read_only_refund)
      && Internal.equals(read_only_loyalty_details, o.read_only_loyalty_details)
      && Internal.equals(merchant, o.merchant);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next
    // field's hash, or 0 for null, so the order matters: unknown hash r followed by fields a then
    // b gives (r*37 + a)*37 + b.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + tender.hashCode();
      result = result * 37 + refund.hashCode();
      result = result * 37 + (dates != null ? dates.hashCode() : 0);
      result = result * 37 + (read_only_electronic_signature_details != null ? read_only_electronic_signature_details.hashCode() : 0);
      result = result * 37 + (sequential_number != null ? sequential_number.hashCode() : 0);
      result = result * 37 + read_only_refund.hashCode();
      result = result * 37 + (read_only_loyalty_details != null ? read_only_loyalty_details.hashCode() : 0);
      result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Appends only the fields that are set, each preceded by ", ". Lists are tested with isEmpty
    // because the constructor never leaves them null.
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (cart != null) builder.append(", cart=").append(cart);
    if (!tender.isEmpty()) builder.append(", tender=").append(tender);
    if (!refund.isEmpty()) builder.append(", refund=").append(refund);
    if (dates != null) builder.append(", dates=").append(dates);
    if (read_only_electronic_signature_details != null) builder.append(", read_only_electronic_signature_details=").append(read_only_electronic_signature_details);
    if (sequential_number != null) builder.append(", sequential_number=").append(sequential_number);
    if (!read_only_refund.isEmpty()) builder.append(", read_only_refund=").append(read_only_refund);
    if (read_only_loyalty_details != null) builder.append(", read_only_loyalty_details=").append(read_only_loyalty_details);
    if (merchant != null) builder.append(", merchant=").append(merchant);
    // The first two characters are replaced by the type prefix. With only sequential_number "7"
    // set, ", sequential_number=7" becomes "Bill{sequential_number=7}". With nothing set, min(2,
    // 0) is 0, so the prefix is inserted into empty text and the result is "Bill{}".
    return builder.replace(0, Math.min(2, builder.length()), "Bill{").append('}').toString();
  }

  /**
   * Mutable staging area for a Bill. Its fields are public so that decode and redact can read and
   * replace them directly; only the list setters check anything before build().
   */
  public static final class Builder extends Message.Builder<Bill, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public Cart cart;

    public List<Tender> tender;

    public List<Refund> refund;

    public Dates dates;

    public ElectronicSignatureDetails read_only_electronic_signature_details;

    public String sequential_number;

    public List<RefundV1> read_only_refund;
    public Tender.LoyaltyDetails read_only_loyalty_details;
    public Merchant merchant;

    /**
     * The lists start empty and mutable because decode appends to them directly instead of going
     * through the setters.
     */
    public Builder() {
      tender = Internal.newMutableList();
      refund = Internal.newMutableList();
      read_only_refund = Internal.newMutableList();
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    /**
     * Rejects a list holding a null element, then keeps the caller's list itself rather than a
     * copy. Changes the caller makes before build() therefore still show up, and build() makes the
     * immutable copy.
     */
    public Builder tender(List<Tender> tender) {
      Internal.checkElementsNotNull(tender);
      this.tender = tender;
      return this;
    }

    public Builder refund(List<Refund> refund) {
      Internal.checkElementsNotNull(refund);
      this.refund = refund;
      return this;
    }

    public Builder dates(Dates dates) {
      this.dates = dates;
      return this;
    }

    public Builder read_only_electronic_signature_details(ElectronicSignatureDetails read_only_electronic_signature_details) {
      this.read_only_electronic_signature_details = read_only_electronic_signature_details;
      return this;
    }

    public Builder sequential_number(String sequential_number) {
      this.sequential_number = sequential_number;
      return this;
    }

    public Builder read_only_refund(List<RefundV1> read_only_refund) {
      Internal.checkElementsNotNull(read_only_refund);
      this.read_only_refund = read_only_refund;
      return this;
    }

    public Builder read_only_loyalty_details(Tender.LoyaltyDetails read_only_loyalty_details) {
      this.read_only_loyalty_details = read_only_loyalty_details;
      return this;
    }

    public Builder merchant(Merchant merchant) {
      this.merchant = merchant;
      return this;
    }

    @Override
    public Bill build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields, and the full
      // constructor makes the frozen list copies from the builder's current lists.
      return new Bill(bill_id_pair, cart, tender, refund, dates, read_only_electronic_signature_details, sequential_number, read_only_refund, read_only_loyalty_details, merchant, super.buildUnknownFields());
    }
  }

  /**
   * Two optional timestamps, each set separately. The builder, equals, hashCode, toString and
   * adapter follow the same scheme as the outer message, with two singular fields.
   */
  public static final class Dates extends AndroidMessage<Dates, Dates.Builder> {
    public static final ProtoAdapter<Dates> ADAPTER = new ProtoAdapter_Dates();

    public static final Parcelable.Creator<Dates> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final com.squareup.protos.client.ISO8601Date created_at;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
    )
    public final com.squareup.protos.client.ISO8601Date completed_at;

    /**
     * Convenience form that carries no unknown bytes.
     */
    public Dates(com.squareup.protos.client.ISO8601Date created_at, com.squareup.protos.client.ISO8601Date completed_at) {
      this(created_at, completed_at, ByteString.EMPTY);
    }

    public Dates(com.squareup.protos.client.ISO8601Date created_at, com.squareup.protos.client.ISO8601Date completed_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.created_at = created_at;
      this.completed_at = completed_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.created_at = created_at;
      builder.completed_at = completed_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Dates)) return false;
      Dates o = (Dates) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(created_at, o.created_at)
          && Internal.equals(completed_at, o.completed_at);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
        result = result * 37 + (completed_at != null ? completed_at.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (created_at != null) builder.append(", created_at=").append(created_at);
      if (completed_at != null) builder.append(", completed_at=").append(completed_at);
      return builder.replace(0, Math.min(2, builder.length()), "Dates{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Dates, Builder> {
      public com.squareup.protos.client.ISO8601Date created_at;

      public com.squareup.protos.client.ISO8601Date completed_at;

      public Builder() {
      }

      public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
        this.created_at = created_at;
        return this;
      }

      public Builder completed_at(com.squareup.protos.client.ISO8601Date completed_at) {
        this.completed_at = completed_at;
        return this;
      }

      @Override
      public Dates build() {
        return new Dates(created_at, completed_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Dates extends ProtoAdapter<Dates> {
      public ProtoAdapter_Dates() {
        // The type URL names this message when it is packed as an Any. LENGTH_DELIMITED is the
        // wire type used when a Dates is embedded, as in Bill field 5.
        super(FieldEncoding.LENGTH_DELIMITED, Dates.class, "type.googleapis.com/squareup.client.bills.Bill.Dates",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Dates value) {
        // Must count exactly the bytes that encode writes: each tagged field, nothing for a null
        // field, plus the raw unknown bytes. If it drifts from encode, enclosing messages get a
        // wrong length prefix.
        int size = 0;
        size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(1, value.created_at);
        size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.completed_at);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Dates value) throws IOException {
        com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 1, value.created_at);
        com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.completed_at);
        // Unknown bytes go last, after the known tags. Fields that arrived under unrecognised tags
        // therefore survive a decode and re-encode, though they move to the end.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Dates decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token marking this nested message's bounds, and nextTag returns
        // -1 when those bounds end. The same token must be passed to endMessageAndGetUnknownFields
        // to close the message and collect the skipped fields.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.created_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
            case 2: builder.completed_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
            // Unrecognised tags are read and held by the reader rather than thrown away, so the
            // rebuilt message keeps them.
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Dates redact(Dates value) {
        // Works on a builder copy, leaving the input as it is. Each present timestamp is redacted
        // by its own adapter, and the unknown bytes are dropped.
        Builder builder = value.newBuilder();
        if (builder.created_at != null) builder.created_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.created_at);
        if (builder.completed_at != null) builder.completed_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.completed_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wraps one optional string under tag 1, using the same builder and adapter scheme as Dates.
   */
  public static final class ElectronicSignatureDetails extends AndroidMessage<ElectronicSignatureDetails, ElectronicSignatureDetails.Builder> {
    public static final ProtoAdapter<ElectronicSignatureDetails> ADAPTER = new ProtoAdapter_ElectronicSignatureDetails();

    public static final Parcelable.Creator<ElectronicSignatureDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String display_signature;

    public ElectronicSignatureDetails(String display_signature) {
      this(display_signature, ByteString.EMPTY);
    }

    public ElectronicSignatureDetails(String display_signature, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.display_signature = display_signature;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.display_signature = display_signature;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ElectronicSignatureDetails)) return false;
      ElectronicSignatureDetails o = (ElectronicSignatureDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(display_signature, o.display_signature);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (display_signature != null ? display_signature.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (display_signature != null) builder.append(", display_signature=").append(display_signature);
      return builder.replace(0, Math.min(2, builder.length()), "ElectronicSignatureDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ElectronicSignatureDetails, Builder> {
      public String display_signature;

      public Builder() {
      }

      public Builder display_signature(String display_signature) {
        this.display_signature = display_signature;
        return this;
      }

      @Override
      public ElectronicSignatureDetails build() {
        return new ElectronicSignatureDetails(display_signature, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ElectronicSignatureDetails extends ProtoAdapter<ElectronicSignatureDetails> {
      public ProtoAdapter_ElectronicSignatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, ElectronicSignatureDetails.class, "type.googleapis.com/squareup.client.bills.Bill.ElectronicSignatureDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(ElectronicSignatureDetails value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_signature);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ElectronicSignatureDetails value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_signature);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ElectronicSignatureDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.display_signature(ProtoAdapter.STRING.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ElectronicSignatureDetails redact(ElectronicSignatureDetails value) {
        // Only the unknown bytes are dropped; display_signature keeps its value.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Bill extends ProtoAdapter<Bill> {
    public ProtoAdapter_Bill() {
      super(FieldEncoding.LENGTH_DELIMITED, Bill.class, "type.googleapis.com/squareup.client.bills.Bill",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Bill value) {
      // Sums each field's tagged size in the same tag order that encode uses. For a list,
      // asRepeated counts one tagged entry per element, and empty lists and null fields add
      // nothing.
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair);
      size += Cart.ADAPTER.encodedSizeWithTag(2, value.cart);
      size += Tender.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tender);
      size += Refund.ADAPTER.asRepeated().encodedSizeWithTag(4, value.refund);
      size += Dates.ADAPTER.encodedSizeWithTag(5, value.dates);
      size += ElectronicSignatureDetails.ADAPTER.encodedSizeWithTag(6, value.read_only_electronic_signature_details);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.sequential_number);
      size += RefundV1.ADAPTER.asRepeated().encodedSizeWithTag(8, value.read_only_refund);
      size += Tender.LoyaltyDetails.ADAPTER.encodedSizeWithTag(20, value.read_only_loyalty_details);
      size += Merchant.ADAPTER.encodedSizeWithTag(21, value.merchant);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bill value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      Cart.ADAPTER.encodeWithTag(writer, 2, value.cart);
      // Each element of a repeated message list is written as its own tag-3 entry, because
      // message-typed lists cannot be packed.
      Tender.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tender);
      Refund.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.refund);
      Dates.ADAPTER.encodeWithTag(writer, 5, value.dates);
      ElectronicSignatureDetails.ADAPTER.encodeWithTag(writer, 6, value.read_only_electronic_signature_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sequential_number);
      RefundV1.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.read_only_refund);
      Tender.LoyaltyDetails.ADAPTER.encodeWithTag(writer, 20, value.read_only_loyalty_details);
      Merchant.ADAPTER.encodeWithTag(writer, 21, value.merchant);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bill decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until the end of this message. An unknown tag falls to the default branch, and each
      // known tag is decoded by the adapter of its field type.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.cart(Cart.ADAPTER.decode(reader)); break;
          // Repeated tags append to the builder's list, so three tag-3 entries give three tenders
          // in wire order. A singular tag seen twice, such as tag 2, keeps only the last value
          // because its setter overwrites.
          case 3: builder.tender.add(Tender.ADAPTER.decode(reader)); break;
          case 4: builder.refund.add(Refund.ADAPTER.decode(reader)); break;
          case 5: builder.dates(Dates.ADAPTER.decode(reader)); break;
          case 6: builder.read_only_electronic_signature_details(ElectronicSignatureDetails.ADAPTER.decode(reader)); break;
          case 7: builder.sequential_number(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.read_only_refund.add(RefundV1.ADAPTER.decode(reader)); break;
          case 20: builder.read_only_loyalty_details(Tender.LoyaltyDetails.ADAPTER.decode(reader)); break;
          case 21: builder.merchant(Merchant.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage closes the message here. The skipped bytes are attached before
      // build(), so the result keeps them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Bill redact(Bill value) {
      // Each present nested message, and every element of the three lists, goes through the redact
      // method of its own adapter. sequential_number is a plain string and keeps its value.
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      // redactElements replaces list elements in place, which works because newBuilder handed out
      // mutable copies rather than the message's frozen lists.
      Internal.redactElements(builder.tender, Tender.ADAPTER);
      Internal.redactElements(builder.refund, Refund.ADAPTER);
      if (builder.dates != null) builder.dates = Dates.ADAPTER.redact(builder.dates);
      if (builder.read_only_electronic_signature_details != null) builder.read_only_electronic_signature_details = ElectronicSignatureDetails.ADAPTER.redact(builder.read_only_electronic_signature_details);
      Internal.redactElements(builder.read_only_refund, RefundV1.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /** The merchant a bill belongs to. */
  public static final class Merchant extends com.squareup.wire.Message<Merchant, Merchant.Builder> {
    /**
     * Built by reflection from the WireField annotation on merchant_token and from
     * Merchant.Builder, so the field names must stay in step. Unlike the other nested types,
     * Merchant extends Message rather than AndroidMessage and has no Parcelable CREATOR.
     */
    public static final ProtoAdapter<Merchant> ADAPTER = ProtoAdapter.newMessageAdapter(Merchant.class);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String merchant_token;

    public Merchant(String merchant_token) {
      this(merchant_token, ByteString.EMPTY);
    }

    public Merchant(String merchant_token, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.merchant_token = merchant_token;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.merchant_token = merchant_token;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Same rule as the other types: the unknown bytes and merchant_token must both match, with two
     * nulls counting as equal.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Merchant)) return false;
      Merchant o = (Merchant) other;
      return unknownFields().equals(o.unknownFields())
            && Internal.equals(merchant_token, o.merchant_token);
    }

    /**
     * Same cached 37-multiplier scheme; with only the unknown bytes hashing to r and the token
     * hashing to t, the result is r*37 + t.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Merchant, Builder> {
      public String merchant_token;

      public Builder() {
      }

      public Builder merchant_token(String merchant_token) {
        this.merchant_token = merchant_token;
        return this;
      }

      @Override public Merchant build() {
        // Passes the token and any unknown bytes collected on this builder to the full
        // constructor.
        return new Merchant(merchant_token, super.buildUnknownFields());
      }
    }
  }
}
