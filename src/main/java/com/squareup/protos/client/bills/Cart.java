/*
 * Defines the protobuf message tree that describes a bill's cart, in the Wire library's Android
 * form. Cart holds five parts: line items, money amounts, per-feature details, repeated return
 * line items and sale/return/net amount details. Each part is an immutable message with a mutable
 * Builder and a ProtoAdapter. Decoding reads tags into a fresh Builder and calls build(). Encoding
 * writes the known fields in tag order and then the preserved unknown bytes, and encodedSize adds
 * up the same pieces so that length prefixes match. redact starts from newBuilder(), swaps nested
 * messages for their redacted copies and drops unknown fields, while CREATOR parcels each message
 * through its ADAPTER.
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

/** What a bill sells: its line items, the amounts they add up to and the details of the features (open tickets, customers, invoices) it was made with. */
public final class Cart extends AndroidMessage<Cart, Cart.Builder> {
  /**
   * The one codec for Cart. ProtoAdapter_Cart sizes, encodes, decodes and redacts it, the
   * constructor hands it to the message base, and CREATOR wraps it. It is declared before CREATOR
   * because static fields are initialised top to bottom; in the other order newCreator would be
   * handed null.
   */
  public static final ProtoAdapter<Cart> ADAPTER = new ProtoAdapter_Cart();

  /**
   * Lets Android rebuild a Cart from a Parcel. The creator works through ADAPTER, so a parcelled
   * cart travels as the same protobuf bytes that encode writes.
   */
  public static final Parcelable.Creator<Cart> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed serial version for Java serialization of the message. Changing it makes streams written
   * with 0 unreadable by this class.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Field 1 on the wire; null means absent, and nothing is written for it. The adapter string
   * names the class and static field that handle the value. It must agree with the tag that
   * ProtoAdapter_Cart uses for line_items, or annotation-driven tooling and the hand-written
   * adapter would read the bytes differently.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.Cart$LineItems#ADAPTER"
  )
  public final LineItems line_items;

  /**
   * Field 2: the money totals of the cart. When null, encode writes nothing under tag 2 and
   * toString leaves it out.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * Field 3: the per-feature details. When set, redact in ProtoAdapter_Cart replaces it with the
   * copy that FeatureDetails.ADAPTER returns.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails#ADAPTER"
  )
  public final FeatureDetails feature_details;

  /**
   * Field 4, repeated: each element is written under its own tag 4, and decode appends one element
   * per occurrence in stream order. equals, hashCode and toString call methods on it with no null
   * check, so the code relies on it never being null.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart$ReturnLineItems#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ReturnLineItems> return_line_items;

  /**
   * Field 5, read and written last although equals, hashCode and toString handle it first. The
   * order of the equals checks does not change the answer, but the order in hashCode fixes the
   * hash value.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Cart$AmountDetails#ADAPTER"
  )
  public final AmountDetails amount_details;

  /**
   * Constructor for carts built in code. It passes ByteString.EMPTY, so such a cart carries no
   * unknown fields and encodes only its known fields.
   */
  public Cart(LineItems line_items, Amounts amounts, FeatureDetails feature_details, List<ReturnLineItems> return_line_items, AmountDetails amount_details) {
    this(line_items, amounts, feature_details, return_line_items, amount_details, ByteString.EMPTY);
  }

  /**
   * Full constructor, reached through Builder.build and therefore also from decode. unknownFields
   * holds the bytes of tags this class does not know, so they survive a decode–encode round trip.
   */
  public Cart(LineItems line_items, Amounts amounts, FeatureDetails feature_details, List<ReturnLineItems> return_line_items, AmountDetails amount_details, ByteString unknownFields) {
    // Ties this instance to ADAPTER, which the message base uses when the cart is encoded or
    // parcelled.
    super(ADAPTER, unknownFields);
    this.amount_details = amount_details;
    this.line_items = line_items;
    this.amounts = amounts;
    this.feature_details = feature_details;
    // Holds the list through Internal.immutableCopyOf, so the message does not share the builder's
    // mutable list. A builder that keeps changing after build() cannot alter this cart.
    this.return_line_items = Internal.immutableCopyOf("return_line_items", return_line_items);
  }

  /**
   * Turns the cart back into a Builder with the same values, so a caller can change some fields
   * and build a new cart. redact in ProtoAdapter_Cart starts here too.
   */
  @Override
  public Builder newBuilder() {
    // A fresh builder, so nothing this method sets can reach the cart it was called on.
    Builder builder = new Builder();
    builder.amount_details = amount_details;
    builder.line_items = line_items;
    builder.amounts = amounts;
    builder.feature_details = feature_details;
    // The builder gets a mutable list rather than the cart's unmodifiable one. Callers can then
    // append to it, and redact can replace its elements in place with Internal.redactElements.
    builder.return_line_items = Internal.copyOf(return_line_items);
    // Carries the unknown bytes over, so newBuilder().build() yields a cart equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over every field. Unknown fields are compared first, so two carts with the same
   * known fields but different unrecognised bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    // Same instance: equal at once, with no field comparisons.
    if (other == this) return true;
    // Also rejects null, since instanceof is false for null.
    if (!(other instanceof Cart)) return false;
    Cart o = (Cart) other;
    // Internal.equals lets two null message fields count as equal. The list is compared with
    // List.equals, which also checks element order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount_details, o.amount_details)
        && Internal.equals(line_items, o.line_items)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(feature_details, o.feature_details)
        && return_line_items.equals(o.return_line_items);
  }

  /**
   * Computed once and cached in the hashCode field inherited from the message base. A result of
   * exactly 0 looks like "not yet computed", so such a cart recomputes on each call and gets the
   * same value again.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Start value. Each field is then folded in as result*37 + fieldHash, with 0 for a null
      // field. If the unknown-field hash were 1, amount_details hashed to 2 and everything else to
      // 0, the steps give 39, 1443, 53391 and so on, so the field order shapes the result.
      result = unknownFields().hashCode();
      // The first field folded in; it must match the field order used wherever this hash is
      // expected to be stable, since reordering these lines changes every hash.
      result = result * 37 + (amount_details != null ? amount_details.hashCode() : 0);
      result = result * 37 + (line_items != null ? line_items.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (feature_details != null ? feature_details.hashCode() : 0);
      // The list's own hash, which depends on its elements in order; an empty list still adds its
      // fixed hash.
      result = result * 37 + return_line_items.hashCode();
      // Stored for later calls. The fields are final, so the cached value cannot go stale.
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds "Cart{...}" from the set fields and non-empty lists only, so null fields and empty
   * lists never appear.
   */
  @Override
  public String toString() {
    // Each present field appends ", name=value"; the leading ", " of the first entry is cut off on
    // the last line.
    StringBuilder builder = new StringBuilder();
    if (amount_details != null) builder.append(", amount_details=").append(amount_details);
    if (line_items != null) builder.append(", line_items=").append(line_items);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (feature_details != null) builder.append(", feature_details=").append(feature_details);
    // An empty list is treated like an absent field and left out.
    if (!return_line_items.isEmpty()) builder.append(", return_line_items=").append(return_line_items);
    // Replaces the first two characters with "Cart{". With only amounts set, ", amounts=X" becomes
    // "Cart{amounts=X}". With nothing set the buffer is empty, Math.min gives 0, the replace only
    // inserts, and the result is "Cart{}".
    return builder.replace(0, Math.min(2, builder.length()), "Cart{").append('}').toString();
  }

  /**
   * Mutable accumulator for a Cart. Its fields are public, so code may assign them directly, which
   * skips the null-element check that the list setter makes.
   */
  public static final class Builder extends Message.Builder<Cart, Builder> {
    /**
     * Declared in an order different from the setters below. Only names matter, since build passes
     * the fields by position to the constructor.
     */
    public AmountDetails amount_details;

    public LineItems line_items;

    public Amounts amounts;

    public FeatureDetails feature_details;

    public List<ReturnLineItems> return_line_items;

    /**
     * Prepares an empty builder; every field stays null until set.
     */
    public Builder() {
      // The list starts empty and mutable so that decode can append each tag-4 element straight to
      // it.
      return_line_items = Internal.newMutableList();
    }

    /**
     * Setters return the builder so calls can be chained. Passing null clears the field, and the
     * built cart then omits it from the encoding.
     */
    public Builder line_items(LineItems line_items) {
      this.line_items = line_items;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder feature_details(FeatureDetails feature_details) {
      this.feature_details = feature_details;
      return this;
    }

    /**
     * Rejects a list that holds a null element, then keeps the caller's list itself rather than a
     * copy. Changes the caller makes before build() show up in the cart built from it.
     */
    public Builder return_line_items(List<ReturnLineItems> return_line_items) {
      Internal.checkElementsNotNull(return_line_items);
      this.return_line_items = return_line_items;
      return this;
    }

    public Builder amount_details(AmountDetails amount_details) {
      this.amount_details = amount_details;
      return this;
    }

    /**
     * Builds the cart from the current fields and any unknown fields added. Because the
     * constructor copies the list, this builder can go on changing and build again without
     * affecting carts already built.
     */
    @Override
    public Cart build() {
      // The argument order here must follow the constructor's parameter order, not the order of
      // the builder's fields, which differs.
      return new Cart(line_items, amounts, feature_details, return_line_items, amount_details, super.buildUnknownFields());
    }
  }

  /**
   * Groups the line items of a sale (items, fees, discounts, surcharges, an optional rounding
   * adjustment, voided items and a default dining option); Cart carries it under tag 1.
   */
  public static final class LineItems extends AndroidMessage<LineItems, LineItems.Builder> {
    /**
     * Codec for LineItems, used for Cart's tag 1 and by CREATOR. It is declared first so that
     * CREATOR receives it already initialised.
     */
    public static final ProtoAdapter<LineItems> ADAPTER = new ProtoAdapter_LineItems();

    /**
     * Parcel support through ADAPTER's encoding.
     */
    public static final Parcelable.Creator<LineItems> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Serial version kept at 0 for Java serialization of this nested message.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, repeated: the itemizations sold, each written as its own tag-1 record.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Itemization> itemization;

    /**
     * Tag 2, repeated: fee lines, each encoded by FeeLineItem.ADAPTER.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FeeLineItem> fee;

    /**
     * Tag 3, repeated: discount lines.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<DiscountLineItem> discount;

    /**
     * Tag 4, repeated: surcharge lines.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.SurchargeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<SurchargeLineItem> surcharge;

    /**
     * Tag 5, singular: if a stream holds two tag-5 records, decode keeps the later one, since the
     * setter overwrites.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem#ADAPTER"
    )
    public final RoundingAdjustmentLineItem rounding_adjustment;

    /**
     * Tag 6 uses the same Itemization adapter as tag 1. Only the tag tells decode which list a
     * record belongs in, so swapping the two tags would move items between the sold and voided
     * lists.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Itemization> void_itemization;

    /**
     * Tag 7, singular; stored as given and null when absent.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.DiningOptionLineItem#ADAPTER"
    )
    public final DiningOptionLineItem default_dining_option;

    /**
     * Constructor for values built in code: no unknown fields.
     */
    public LineItems(List<Itemization> itemization, List<FeeLineItem> fee, List<DiscountLineItem> discount, List<SurchargeLineItem> surcharge, RoundingAdjustmentLineItem rounding_adjustment, List<Itemization> void_itemization, DiningOptionLineItem default_dining_option) {
      this(itemization, fee, discount, surcharge, rounding_adjustment, void_itemization, default_dining_option, ByteString.EMPTY);
    }

    /**
     * Full constructor, used by Builder.build. Each of the five lists is held as an unmodifiable
     * copy, while the two singular fields are stored as given.
     */
    public LineItems(List<Itemization> itemization, List<FeeLineItem> fee, List<DiscountLineItem> discount, List<SurchargeLineItem> surcharge, RoundingAdjustmentLineItem rounding_adjustment, List<Itemization> void_itemization, DiningOptionLineItem default_dining_option, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.default_dining_option = default_dining_option;
      this.itemization = Internal.immutableCopyOf("itemization", itemization);
      this.fee = Internal.immutableCopyOf("fee", fee);
      this.discount = Internal.immutableCopyOf("discount", discount);
      this.surcharge = Internal.immutableCopyOf("surcharge", surcharge);
      this.rounding_adjustment = rounding_adjustment;
      this.void_itemization = Internal.immutableCopyOf("void_itemization", void_itemization);
    }

    /**
     * Copies back into a builder; the five lists are mutable copies so that redact and callers can
     * change them without touching this message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.default_dining_option = default_dining_option;
      builder.itemization = Internal.copyOf(itemization);
      builder.fee = Internal.copyOf(fee);
      builder.discount = Internal.copyOf(discount);
      builder.surcharge = Internal.copyOf(surcharge);
      builder.rounding_adjustment = rounding_adjustment;
      builder.void_itemization = Internal.copyOf(void_itemization);
      // Keeps the unknown bytes, so a rebuilt LineItems equals this one.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if unknown bytes, both singular fields and all five lists match. Lists must match
     * in order as well, so [A, B] and [B, A] differ.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LineItems)) return false;
      LineItems o = (LineItems) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(default_dining_option, o.default_dining_option)
          && itemization.equals(o.itemization)
          && fee.equals(o.fee)
          && discount.equals(o.discount)
          && surcharge.equals(o.surcharge)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment)
          && void_itemization.equals(o.void_itemization);
    }

    /**
     * Cached hash. It folds the seven fields in the order default_dining_option, itemization, fee,
     * discount, surcharge, rounding_adjustment, void_itemization, each as result*37 + fieldHash.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null singular field adds 0. Each list always adds its own hash, even when it is empty.
        result = result * 37 + (default_dining_option != null ? default_dining_option.hashCode() : 0);
        result = result * 37 + itemization.hashCode();
        result = result * 37 + fee.hashCode();
        result = result * 37 + discount.hashCode();
        result = result * 37 + surcharge.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        result = result * 37 + void_itemization.hashCode();
        // Cached because the fields are final; a hash of exactly 0 is simply recomputed next time.
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (default_dining_option != null) builder.append(", default_dining_option=").append(default_dining_option);
      if (!itemization.isEmpty()) builder.append(", itemization=").append(itemization);
      if (!fee.isEmpty()) builder.append(", fee=").append(fee);
      if (!discount.isEmpty()) builder.append(", discount=").append(discount);
      if (!surcharge.isEmpty()) builder.append(", surcharge=").append(surcharge);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      if (!void_itemization.isEmpty()) builder.append(", void_itemization=").append(void_itemization);
      // Cutting the first two characters drops the leading ", "; on an empty buffer Math.min gives
      // 0 and the text becomes "LineItems{}".
      return builder.replace(0, Math.min(2, builder.length()), "LineItems{").append('}').toString();
    }

    /**
     * Mutable accumulator for LineItems; decode fills it by appending to its lists and calling the
     * singular setters.
     */
    public static final class Builder extends Message.Builder<LineItems, Builder> {
      public DiningOptionLineItem default_dining_option;

      public List<Itemization> itemization;

      public List<FeeLineItem> fee;

      public List<DiscountLineItem> discount;

      public List<SurchargeLineItem> surcharge;

      public RoundingAdjustmentLineItem rounding_adjustment;

      public List<Itemization> void_itemization;

      /**
       * All five lists start empty and mutable so decode can append to them directly; the singular
       * fields stay null.
       */
      public Builder() {
        itemization = Internal.newMutableList();
        fee = Internal.newMutableList();
        discount = Internal.newMutableList();
        surcharge = Internal.newMutableList();
        void_itemization = Internal.newMutableList();
      }

      /**
       * Rejects a list that holds null, then keeps the caller's list rather than copying it until
       * build().
       */
      public Builder itemization(List<Itemization> itemization) {
        Internal.checkElementsNotNull(itemization);
        this.itemization = itemization;
        return this;
      }

      public Builder fee(List<FeeLineItem> fee) {
        Internal.checkElementsNotNull(fee);
        this.fee = fee;
        return this;
      }

      public Builder discount(List<DiscountLineItem> discount) {
        Internal.checkElementsNotNull(discount);
        this.discount = discount;
        return this;
      }

      public Builder surcharge(List<SurchargeLineItem> surcharge) {
        Internal.checkElementsNotNull(surcharge);
        this.surcharge = surcharge;
        return this;
      }

      /**
       * No check here: null is allowed and means the rounding adjustment is absent.
       */
      public Builder rounding_adjustment(RoundingAdjustmentLineItem rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      /**
       * Voided items go in their own list, which is encoded under tag 6, apart from the sold items
       * under tag 1.
       */
      public Builder void_itemization(List<Itemization> void_itemization) {
        Internal.checkElementsNotNull(void_itemization);
        this.void_itemization = void_itemization;
        return this;
      }

      /**
       * Setting null clears the default dining option, and tag 7 is then not written.
       */
      public Builder default_dining_option(DiningOptionLineItem default_dining_option) {
        this.default_dining_option = default_dining_option;
        return this;
      }

      /**
       * The constructor copies every list, so the same builder can build several LineItems values
       * safely.
       */
      @Override
      public LineItems build() {
        return new LineItems(itemization, fee, discount, surcharge, rounding_adjustment, void_itemization, default_dining_option, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_LineItems extends ProtoAdapter<LineItems> {
      /**
       * LENGTH_DELIMITED: a LineItems is written inside its parent as a length-prefixed record.
       * PROTO_2 means absent fields are left off rather than written as defaults.
       */
      public ProtoAdapter_LineItems() {
        super(FieldEncoding.LENGTH_DELIMITED, LineItems.class, "type.googleapis.com/squareup.client.bills.Cart.LineItems",
            Syntax.PROTO_2, null);
      }

      /**
       * Size of the fields and unknown bytes, without LineItems' own tag and length, which the
       * parent adds. It must equal what encode writes, because the parent uses this number as the
       * length prefix; any mismatch would leave a reader misaligned.
       */
      @Override
      public int encodedSize(LineItems value) {
        int size = 0;
        // For a repeated field each element adds its tag, length and body, and an empty list adds
        // 0. Three itemizations add three separately prefixed records.
        size += Itemization.ADAPTER.asRepeated().encodedSizeWithTag(1, value.itemization);
        size += FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fee);
        size += DiscountLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.discount);
        size += SurchargeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.surcharge);
        // A null singular field adds nothing, matching encode, which writes nothing for it.
        size += RoundingAdjustmentLineItem.ADAPTER.encodedSizeWithTag(5, value.rounding_adjustment);
        size += Itemization.ADAPTER.asRepeated().encodedSizeWithTag(6, value.void_itemization);
        size += com.squareup.protos.client.bills.DiningOptionLineItem.ADAPTER.encodedSizeWithTag(7, value.default_dining_option);
        // Unknown bytes are counted because encode appends them verbatim.
        return size + value.unknownFields().size();
      }

      /**
       * Writes the known fields in tag order 1 to 7 and then the unknown bytes; decode accepts the
       * fields in any order.
       */
      @Override
      public void encode(ProtoWriter writer, LineItems value) throws IOException {
        // Each element of the list is written as its own tag-1 record; an empty list writes
        // nothing.
        Itemization.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.itemization);
        FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fee);
        DiscountLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.discount);
        SurchargeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.surcharge);
        RoundingAdjustmentLineItem.ADAPTER.encodeWithTag(writer, 5, value.rounding_adjustment);
        Itemization.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.void_itemization);
        com.squareup.protos.client.bills.DiningOptionLineItem.ADAPTER.encodeWithTag(writer, 7, value.default_dining_option);
        // Appends the preserved bytes of tags this class does not know, so they pass through
        // unchanged.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads one LineItems record; fields may come in any order, and repeated tags may recur.
       */
      @Override
      public LineItems decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Marks the start of the nested record and returns the token that
        // endMessageAndGetUnknownFields needs in order to close it.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this record rather than the whole stream, so the loop
        // stops at the LineItems boundary.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 record appends, so three of them yield three itemizations in the order
            // read.
            case 1: builder.itemization.add(Itemization.ADAPTER.decode(reader)); break;
            case 2: builder.fee.add(FeeLineItem.ADAPTER.decode(reader)); break;
            case 3: builder.discount.add(DiscountLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.surcharge.add(SurchargeLineItem.ADAPTER.decode(reader)); break;
            // Singular: a second tag-5 record replaces the first.
            case 5: builder.rounding_adjustment(RoundingAdjustmentLineItem.ADAPTER.decode(reader)); break;
            case 6: builder.void_itemization.add(Itemization.ADAPTER.decode(reader)); break;
            case 7: builder.default_dining_option(com.squareup.protos.client.bills.DiningOptionLineItem.ADAPTER.decode(reader)); break;
            // Any other tag is read and recorded instead of being dropped, so encoding the result
            // writes it back.
            default: reader.readUnknownField(tag);
          }
        }
        // Must come after the loop: it closes the record opened by beginMessage and returns the
        // unknown bytes recorded inside it, which become part of the built value.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Returns a copy in which every nested message that has a redaction step is replaced by that
       * step's output; the input value is left unchanged.
       */
      @Override
      public LineItems redact(LineItems value) {
        // Starts from mutable copies, which redactElements below can change in place.
        Builder builder = value.newBuilder();
        // Replaces each element of the list with the value Itemization.ADAPTER.redact returns.
        Internal.redactElements(builder.itemization, Itemization.ADAPTER);
        Internal.redactElements(builder.fee, FeeLineItem.ADAPTER);
        Internal.redactElements(builder.discount, DiscountLineItem.ADAPTER);
        Internal.redactElements(builder.surcharge, SurchargeLineItem.ADAPTER);
        // The null check skips an absent field rather than handing null to the nested redact.
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustmentLineItem.ADAPTER.redact(builder.rounding_adjustment);
        Internal.redactElements(builder.void_itemization, Itemization.ADAPTER);
        // Unknown bytes are dropped, since nothing here knows what they contain.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The money totals of a cart: total, tax, discount, tip and surcharge. Cart holds one under tag
   * 2, and AmountDetails holds three.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    /**
     * Codec for Amounts. Cart uses it for tag 2, and AmountDetails uses it for each of its three
     * fields.
     */
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1. None of these five amounts is computed here; the message only carries values set
     * elsewhere.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money total_money;

    /**
     * Tag 2: the tax amount, encoded by Money.ADAPTER like the other four.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money tax_money;

    /**
     * Tag 3: the discount amount.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money discount_money;

    /**
     * Tag 4: the tip amount.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money tip_money;

    /**
     * Tag 5: the surcharge amount.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money surcharge_money;

    /**
     * Constructor for values built in code: no unknown fields.
     */
    public Amounts(com.squareup.protos.common.Money total_money, com.squareup.protos.common.Money tax_money, com.squareup.protos.common.Money discount_money, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money surcharge_money) {
      this(total_money, tax_money, discount_money, tip_money, surcharge_money, ByteString.EMPTY);
    }

    /**
     * Stores the five amounts as given; with no lists there is nothing to copy.
     */
    public Amounts(com.squareup.protos.common.Money total_money, com.squareup.protos.common.Money tax_money, com.squareup.protos.common.Money discount_money, com.squareup.protos.common.Money tip_money, com.squareup.protos.common.Money surcharge_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_money = total_money;
      this.tax_money = tax_money;
      this.discount_money = discount_money;
      this.tip_money = tip_money;
      this.surcharge_money = surcharge_money;
    }

    /**
     * With no list fields, plain reference copies give the builder everything it needs.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tax_money = tax_money;
      builder.discount_money = discount_money;
      builder.tip_money = tip_money;
      builder.surcharge_money = surcharge_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if the unknown bytes and all five amounts match, with two nulls counting as
     * equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tax_money, o.tax_money)
          && Internal.equals(discount_money, o.discount_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(surcharge_money, o.surcharge_money);
    }

    /**
     * Cached hash. If the unknown-field hash were 1, tip_money hashed to 5 and the rest were null,
     * the steps give 37, 1369, 50653, 1874166 and finally 69344142.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tax_money != null ? tax_money.hashCode() : 0);
        result = result * 37 + (discount_money != null ? discount_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only the amounts that are set; with none set it returns "Amounts{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tax_money != null) builder.append(", tax_money=").append(tax_money);
      if (discount_money != null) builder.append(", discount_money=").append(discount_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (surcharge_money != null) builder.append(", surcharge_money=").append(surcharge_money);
      return builder.replace(0, Math.min(2, builder.length()), "Amounts{").append('}').toString();
    }

    /**
     * Mutable accumulator for Amounts; decode fills it through the setters.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public com.squareup.protos.common.Money total_money;

      public com.squareup.protos.common.Money tax_money;

      public com.squareup.protos.common.Money discount_money;

      public com.squareup.protos.common.Money tip_money;

      public com.squareup.protos.common.Money surcharge_money;

      /**
       * Nothing to prepare: all five fields start null.
       */
      public Builder() {
      }

      public Builder total_money(com.squareup.protos.common.Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder tax_money(com.squareup.protos.common.Money tax_money) {
        this.tax_money = tax_money;
        return this;
      }

      public Builder discount_money(com.squareup.protos.common.Money discount_money) {
        this.discount_money = discount_money;
        return this;
      }

      public Builder tip_money(com.squareup.protos.common.Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder surcharge_money(com.squareup.protos.common.Money surcharge_money) {
        this.surcharge_money = surcharge_money;
        return this;
      }

      /**
       * Builds from the current amounts and any unknown fields added.
       */
      @Override
      public Amounts build() {
        return new Amounts(total_money, tax_money, discount_money, tip_money, surcharge_money, super.buildUnknownFields());
      }
    }

    /**
     * Hand-written codec for Amounts; every field uses Money.ADAPTER and only the tag differs.
     */
    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      /**
       * LENGTH_DELIMITED because an Amounts is always nested inside a Cart or an AmountDetails.
       */
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class, "type.googleapis.com/squareup.client.bills.Cart.Amounts",
            Syntax.PROTO_2, null);
      }

      /**
       * Sums tag, length and body for each amount that is set, plus the unknown bytes; it must
       * match encode byte for byte.
       */
      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(1, value.total_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(2, value.tax_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(3, value.discount_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(4, value.tip_money);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.surcharge_money);
        return size + value.unknownFields().size();
      }

      /**
       * Writes the tags 1 to 5 in order, skipping null amounts, then the unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.surcharge_money);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads one Amounts record up to its end.
       */
      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Singular: a repeated tag 1 keeps the last value read.
            case 1: builder.total_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 2: builder.tax_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 3: builder.discount_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            case 5: builder.surcharge_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            // Tags outside 1 to 5 are kept as unknown fields.
            default: reader.readUnknownField(tag);
          }
        }
        // Closes the record and attaches the unknown bytes collected in the loop.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Replaces each amount that is set with Money.ADAPTER's redacted copy and drops the unknown
       * bytes.
       */
      @Override
      public Amounts redact(Amounts value) {
        Builder builder = value.newBuilder();
        if (builder.total_money != null) builder.total_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_money);
        if (builder.tax_money != null) builder.tax_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.tax_money);
        if (builder.discount_money != null) builder.discount_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.discount_money);
        if (builder.tip_money != null) builder.tip_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.tip_money);
        if (builder.surcharge_money != null) builder.surcharge_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.surcharge_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** What a refund gives back of a sale. */
  public static final class ReturnLineItems extends AndroidMessage<ReturnLineItems, ReturnLineItems.Builder> {
    /**
     * Codec used by Cart for each tag-4 element, and by CREATOR.
     */
    public static final ProtoAdapter<ReturnLineItems> ADAPTER = new ProtoAdapter_ReturnLineItems();

    public static final Parcelable.Creator<ReturnLineItems> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, repeated: the itemizations handed back, each with a link to the itemization it came
     * from.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$ReturnLineItems$ReturnItemization#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnItemization> return_itemization;

    /**
     * Tag 2 here, while LineItems puts discounts at tag 3. Tag numbers belong to each message, so
     * the two must not be mixed up when editing.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.DiscountLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<DiscountLineItem> discount_line_item;

    /**
     * Tag 3 here, while LineItems carries fees at tag 2.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.FeeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<FeeLineItem> fee_line_item;

    /**
     * Tag 4, repeated: tip amounts handed back.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.ReturnTipLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnTipLineItem> return_tip_line_item;

    /**
     * Tag 5, repeated: surcharge amounts handed back.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.ReturnSurchargeLineItem#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ReturnSurchargeLineItem> return_surcharge_line_item;

    /**
     * Tag 6, singular: a later tag-6 record replaces an earlier one during decode.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.RoundingAdjustmentLineItem#ADAPTER"
    )
    public final RoundingAdjustmentLineItem rounding_adjustment;

    /**
     * Constructor for values built in code: no unknown fields.
     */
    public ReturnLineItems(List<ReturnItemization> return_itemization, List<DiscountLineItem> discount_line_item, List<FeeLineItem> fee_line_item, List<ReturnTipLineItem> return_tip_line_item, List<ReturnSurchargeLineItem> return_surcharge_line_item, RoundingAdjustmentLineItem rounding_adjustment) {
      this(return_itemization, discount_line_item, fee_line_item, return_tip_line_item, return_surcharge_line_item, rounding_adjustment, ByteString.EMPTY);
    }

    /**
     * The five lists are held as unmodifiable copies; the rounding adjustment is stored as given.
     */
    public ReturnLineItems(List<ReturnItemization> return_itemization, List<DiscountLineItem> discount_line_item, List<FeeLineItem> fee_line_item, List<ReturnTipLineItem> return_tip_line_item, List<ReturnSurchargeLineItem> return_surcharge_line_item, RoundingAdjustmentLineItem rounding_adjustment, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.return_itemization = Internal.immutableCopyOf("return_itemization", return_itemization);
      this.discount_line_item = Internal.immutableCopyOf("discount_line_item", discount_line_item);
      this.fee_line_item = Internal.immutableCopyOf("fee_line_item", fee_line_item);
      this.return_tip_line_item = Internal.immutableCopyOf("return_tip_line_item", return_tip_line_item);
      this.return_surcharge_line_item = Internal.immutableCopyOf("return_surcharge_line_item", return_surcharge_line_item);
      this.rounding_adjustment = rounding_adjustment;
    }

    /**
     * Builder lists are mutable copies, which redact relies on to replace their elements in place.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.return_itemization = Internal.copyOf(return_itemization);
      builder.discount_line_item = Internal.copyOf(discount_line_item);
      builder.fee_line_item = Internal.copyOf(fee_line_item);
      builder.return_tip_line_item = Internal.copyOf(return_tip_line_item);
      builder.return_surcharge_line_item = Internal.copyOf(return_surcharge_line_item);
      builder.rounding_adjustment = rounding_adjustment;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if the unknown bytes, all five lists (in order) and the rounding adjustment
     * match.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReturnLineItems)) return false;
      ReturnLineItems o = (ReturnLineItems) other;
      return unknownFields().equals(o.unknownFields())
          && return_itemization.equals(o.return_itemization)
          && discount_line_item.equals(o.discount_line_item)
          && fee_line_item.equals(o.fee_line_item)
          && return_tip_line_item.equals(o.return_tip_line_item)
          && return_surcharge_line_item.equals(o.return_surcharge_line_item)
          && Internal.equals(rounding_adjustment, o.rounding_adjustment);
    }

    /**
     * Cached hash, folding the five list hashes and then the rounding adjustment, each as
     * result*37 + hash.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + return_itemization.hashCode();
        result = result * 37 + discount_line_item.hashCode();
        result = result * 37 + fee_line_item.hashCode();
        result = result * 37 + return_tip_line_item.hashCode();
        result = result * 37 + return_surcharge_line_item.hashCode();
        result = result * 37 + (rounding_adjustment != null ? rounding_adjustment.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only non-empty lists and a set rounding adjustment; with only a rounding adjustment R
     * it gives "ReturnLineItems{rounding_adjustment=R}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!return_itemization.isEmpty()) builder.append(", return_itemization=").append(return_itemization);
      if (!discount_line_item.isEmpty()) builder.append(", discount_line_item=").append(discount_line_item);
      if (!fee_line_item.isEmpty()) builder.append(", fee_line_item=").append(fee_line_item);
      if (!return_tip_line_item.isEmpty()) builder.append(", return_tip_line_item=").append(return_tip_line_item);
      if (!return_surcharge_line_item.isEmpty()) builder.append(", return_surcharge_line_item=").append(return_surcharge_line_item);
      if (rounding_adjustment != null) builder.append(", rounding_adjustment=").append(rounding_adjustment);
      return builder.replace(0, Math.min(2, builder.length()), "ReturnLineItems{").append('}').toString();
    }

    /**
     * Mutable accumulator; decode appends to its lists.
     */
    public static final class Builder extends Message.Builder<ReturnLineItems, Builder> {
      public List<ReturnItemization> return_itemization;

      public List<DiscountLineItem> discount_line_item;

      public List<FeeLineItem> fee_line_item;

      public List<ReturnTipLineItem> return_tip_line_item;

      public List<ReturnSurchargeLineItem> return_surcharge_line_item;

      public RoundingAdjustmentLineItem rounding_adjustment;

      /**
       * All five lists start empty and mutable for decode to append to.
       */
      public Builder() {
        return_itemization = Internal.newMutableList();
        discount_line_item = Internal.newMutableList();
        fee_line_item = Internal.newMutableList();
        return_tip_line_item = Internal.newMutableList();
        return_surcharge_line_item = Internal.newMutableList();
      }

      /**
       * Rejects null elements and keeps the caller's list until build() copies it.
       */
      public Builder return_itemization(List<ReturnItemization> return_itemization) {
        Internal.checkElementsNotNull(return_itemization);
        this.return_itemization = return_itemization;
        return this;
      }

      public Builder discount_line_item(List<DiscountLineItem> discount_line_item) {
        Internal.checkElementsNotNull(discount_line_item);
        this.discount_line_item = discount_line_item;
        return this;
      }

      public Builder fee_line_item(List<FeeLineItem> fee_line_item) {
        Internal.checkElementsNotNull(fee_line_item);
        this.fee_line_item = fee_line_item;
        return this;
      }

      public Builder return_tip_line_item(List<ReturnTipLineItem> return_tip_line_item) {
        Internal.checkElementsNotNull(return_tip_line_item);
        this.return_tip_line_item = return_tip_line_item;
        return this;
      }

      public Builder return_surcharge_line_item(List<ReturnSurchargeLineItem> return_surcharge_line_item) {
        Internal.checkElementsNotNull(return_surcharge_line_item);
        this.return_surcharge_line_item = return_surcharge_line_item;
        return this;
      }

      /**
       * Null is allowed here and leaves tag 6 unwritten.
       */
      public Builder rounding_adjustment(RoundingAdjustmentLineItem rounding_adjustment) {
        this.rounding_adjustment = rounding_adjustment;
        return this;
      }

      /**
       * The constructor copies the lists, so this builder can be reused after building.
       */
      @Override
      public ReturnLineItems build() {
        return new ReturnLineItems(return_itemization, discount_line_item, fee_line_item, return_tip_line_item, return_surcharge_line_item, rounding_adjustment, super.buildUnknownFields());
      }
    }

    /** An itemization given back, and the itemization of the sale it came from. */
    public static final class ReturnItemization extends AndroidMessage<ReturnItemization, ReturnItemization.Builder> {
      /**
       * Codec for ReturnItemization, used through asRepeated() for tag 1 of ReturnLineItems.
       */
      public static final ProtoAdapter<ReturnItemization> ADAPTER = new ProtoAdapter_ReturnItemization();

      public static final Parcelable.Creator<ReturnItemization> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the itemization handed back; null when absent.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Itemization#ADAPTER"
      )
      public final Itemization itemization;

      /**
       * Tag 2: the id pair of the itemization being returned. Nothing here checks that it matches
       * an itemization in any cart.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final com.squareup.protos.client.IdPair source_itemization_id_pair;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public ReturnItemization(Itemization itemization, com.squareup.protos.client.IdPair source_itemization_id_pair) {
        this(itemization, source_itemization_id_pair, ByteString.EMPTY);
      }

      /**
       * Stores both fields as given; the class has no lists to copy.
       */
      public ReturnItemization(Itemization itemization, com.squareup.protos.client.IdPair source_itemization_id_pair, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.itemization = itemization;
        this.source_itemization_id_pair = source_itemization_id_pair;
      }

      /**
       * Copies both references and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.itemization = itemization;
        builder.source_itemization_id_pair = source_itemization_id_pair;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes, the itemization and the id pair all match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReturnItemization)) return false;
        ReturnItemization o = (ReturnItemization) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(itemization, o.itemization)
            && Internal.equals(source_itemization_id_pair, o.source_itemization_id_pair);
      }

      /**
       * Cached hash: starting from the unknown-field hash, it folds in the itemization and then
       * the id pair.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (itemization != null ? itemization.hashCode() : 0);
          result = result * 37 + (source_itemization_id_pair != null ? source_itemization_id_pair.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Gives "ReturnItemization{...}" with the set fields only.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (itemization != null) builder.append(", itemization=").append(itemization);
        if (source_itemization_id_pair != null) builder.append(", source_itemization_id_pair=").append(source_itemization_id_pair);
        return builder.replace(0, Math.min(2, builder.length()), "ReturnItemization{").append('}').toString();
      }

      /**
       * Mutable accumulator for ReturnItemization.
       */
      public static final class Builder extends Message.Builder<ReturnItemization, Builder> {
        public Itemization itemization;

        public com.squareup.protos.client.IdPair source_itemization_id_pair;

        public Builder() {
        }

        public Builder itemization(Itemization itemization) {
          this.itemization = itemization;
          return this;
        }

        public Builder source_itemization_id_pair(com.squareup.protos.client.IdPair source_itemization_id_pair) {
          this.source_itemization_id_pair = source_itemization_id_pair;
          return this;
        }

        /**
         * Builds from the two fields and any unknown fields added.
         */
        @Override
        public ReturnItemization build() {
          return new ReturnItemization(itemization, source_itemization_id_pair, super.buildUnknownFields());
        }
      }

      /**
       * Hand-written codec for ReturnItemization.
       */
      private static final class ProtoAdapter_ReturnItemization extends ProtoAdapter<ReturnItemization> {
        public ProtoAdapter_ReturnItemization() {
          super(FieldEncoding.LENGTH_DELIMITED, ReturnItemization.class, "type.googleapis.com/squareup.client.bills.Cart.ReturnLineItems.ReturnItemization",
              Syntax.PROTO_2, null);
        }

        /**
         * Must match encode: two optional nested records plus the unknown bytes.
         */
        @Override
        public int encodedSize(ReturnItemization value) {
          int size = 0;
          size += Itemization.ADAPTER.encodedSizeWithTag(1, value.itemization);
          size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.source_itemization_id_pair);
          return size + value.unknownFields().size();
        }

        /**
         * Writes tag 1, then tag 2, then the unknown bytes; null fields are skipped.
         */
        @Override
        public void encode(ProtoWriter writer, ReturnItemization value) throws IOException {
          Itemization.ADAPTER.encodeWithTag(writer, 1, value.itemization);
          com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.source_itemization_id_pair);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one ReturnItemization record until nextTag reports its end.
         */
        @Override
        public ReturnItemization decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              // A repeated tag 1 keeps the last itemization read.
              case 1: builder.itemization(Itemization.ADAPTER.decode(reader)); break;
              case 2: builder.source_itemization_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
              // Unexpected tags are kept for round-tripping.
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts both nested messages when present and drops the unknown bytes.
         */
        @Override
        public ReturnItemization redact(ReturnItemization value) {
          Builder builder = value.newBuilder();
          if (builder.itemization != null) builder.itemization = Itemization.ADAPTER.redact(builder.itemization);
          if (builder.source_itemization_id_pair != null) builder.source_itemization_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.source_itemization_id_pair);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Hand-written codec for ReturnLineItems; its tags must match the annotations above.
     */
    private static final class ProtoAdapter_ReturnLineItems extends ProtoAdapter<ReturnLineItems> {
      public ProtoAdapter_ReturnLineItems() {
        super(FieldEncoding.LENGTH_DELIMITED, ReturnLineItems.class, "type.googleapis.com/squareup.client.bills.Cart.ReturnLineItems",
            Syntax.PROTO_2, null);
      }

      /**
       * Adds up the five repeated lists, each element with its own tag and length, plus the
       * optional rounding record and the unknown bytes.
       */
      @Override
      public int encodedSize(ReturnLineItems value) {
        int size = 0;
        size += ReturnItemization.ADAPTER.asRepeated().encodedSizeWithTag(1, value.return_itemization);
        size += DiscountLineItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.discount_line_item);
        size += FeeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.fee_line_item);
        size += ReturnTipLineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_tip_line_item);
        size += ReturnSurchargeLineItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.return_surcharge_line_item);
        size += RoundingAdjustmentLineItem.ADAPTER.encodedSizeWithTag(6, value.rounding_adjustment);
        return size + value.unknownFields().size();
      }

      /**
       * Writes the tags 1 to 6 in order and then the unknown bytes, mirroring encodedSize.
       */
      @Override
      public void encode(ProtoWriter writer, ReturnLineItems value) throws IOException {
        ReturnItemization.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.return_itemization);
        DiscountLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.discount_line_item);
        FeeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.fee_line_item);
        ReturnTipLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_tip_line_item);
        ReturnSurchargeLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.return_surcharge_line_item);
        RoundingAdjustmentLineItem.ADAPTER.encodeWithTag(writer, 6, value.rounding_adjustment);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads one ReturnLineItems record; repeated tags append, and tag 6 overwrites.
       */
      @Override
      public ReturnLineItems decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 record is decoded in full by ReturnItemization.ADAPTER before it is
            // appended.
            case 1: builder.return_itemization.add(ReturnItemization.ADAPTER.decode(reader)); break;
            case 2: builder.discount_line_item.add(DiscountLineItem.ADAPTER.decode(reader)); break;
            case 3: builder.fee_line_item.add(FeeLineItem.ADAPTER.decode(reader)); break;
            case 4: builder.return_tip_line_item.add(ReturnTipLineItem.ADAPTER.decode(reader)); break;
            case 5: builder.return_surcharge_line_item.add(ReturnSurchargeLineItem.ADAPTER.decode(reader)); break;
            // A second tag-6 record replaces the first.
            case 6: builder.rounding_adjustment(RoundingAdjustmentLineItem.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        // Closes the record and keeps the unknown bytes gathered in the loop.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Works on the mutable copies from newBuilder, so the value passed in is not changed.
       */
      @Override
      public ReturnLineItems redact(ReturnLineItems value) {
        Builder builder = value.newBuilder();
        // Each returned itemization is replaced in place with its redacted copy.
        Internal.redactElements(builder.return_itemization, ReturnItemization.ADAPTER);
        Internal.redactElements(builder.discount_line_item, DiscountLineItem.ADAPTER);
        Internal.redactElements(builder.fee_line_item, FeeLineItem.ADAPTER);
        Internal.redactElements(builder.return_tip_line_item, ReturnTipLineItem.ADAPTER);
        Internal.redactElements(builder.return_surcharge_line_item, ReturnSurchargeLineItem.ADAPTER);
        // The null check avoids redacting an absent rounding adjustment.
        if (builder.rounding_adjustment != null) builder.rounding_adjustment = RoundingAdjustmentLineItem.ADAPTER.redact(builder.rounding_adjustment);
        // Unknown bytes are removed from the redacted copy.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** What the features the cart was made with need to keep on it. */
  public static final class FeatureDetails extends AndroidMessage<FeatureDetails, FeatureDetails.Builder> {
    /**
     * Codec for FeatureDetails, used for Cart's tag 3 and by CREATOR.
     */
    public static final ProtoAdapter<FeatureDetails> ADAPTER = new ProtoAdapter_FeatureDetails();

    public static final Parcelable.Creator<FeatureDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1: the open ticket the cart is saved as; null when the cart has none.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket#ADAPTER"
    )
    public final OpenTicket open_ticket;

    /**
     * Tag 2: the customer and their cards on file.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BuyerInfo#ADAPTER"
    )
    public final BuyerInfo buyer_info;

    /**
     * Tag 3: the name used on kitchen tickets.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$KitchenPrinting#ADAPTER"
    )
    public final KitchenPrinting kitchen_printing;

    /**
     * Tag 4: the invoice being paid.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Invoice#ADAPTER"
    )
    public final Invoice invoice;

    /**
     * Tag 5: the discount and tax ids that pricing rules must leave alone.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$PricingEngineState#ADAPTER"
    )
    public final PricingEngineState pricing_engine_state;

    /**
     * Tag 6: the print state of the bill.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BillPrintState#ADAPTER"
    )
    public final BillPrintState bill_print_state;

    /**
     * Tag 7: the ticket a split cart came from.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$SourceTicketInformation#ADAPTER"
    )
    public final SourceTicketInformation source_ticket_information;

    /**
     * Tag 8; its codec is built by reflection (see Seating.ADAPTER) rather than written out by
     * hand.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Seating#ADAPTER"
    )
    public final Seating seating;

    /**
     * Tag 9: the courses, with a reflective codec as well.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoursingOptions#ADAPTER"
    )
    public final CoursingOptions coursing_options;

    /**
     * Tag 10: an appointment marker with no known fields; its content lives only in unknown
     * fields.
     */
    @WireField(
        tag = 10,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$AppointmentsDetails#ADAPTER"
    )
    public final AppointmentsDetails appointments_details;

    /**
     * Tag 11: the order's fulfillment details.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails#ADAPTER"
    )
    public final OrderDetails order_details;

    /**
     * Constructor for values built in code: no unknown fields.
     */
    public FeatureDetails(OpenTicket open_ticket, BuyerInfo buyer_info, KitchenPrinting kitchen_printing, Invoice invoice, PricingEngineState pricing_engine_state, BillPrintState bill_print_state, SourceTicketInformation source_ticket_information, Seating seating, CoursingOptions coursing_options, AppointmentsDetails appointments_details, OrderDetails order_details) {
      this(open_ticket, buyer_info, kitchen_printing, invoice, pricing_engine_state, bill_print_state, source_ticket_information, seating, coursing_options, appointments_details, order_details, ByteString.EMPTY);
    }

    /**
     * Stores all eleven fields as given; there are no lists here, so nothing is copied.
     */
    public FeatureDetails(OpenTicket open_ticket, BuyerInfo buyer_info, KitchenPrinting kitchen_printing, Invoice invoice, PricingEngineState pricing_engine_state, BillPrintState bill_print_state, SourceTicketInformation source_ticket_information, Seating seating, CoursingOptions coursing_options, AppointmentsDetails appointments_details, OrderDetails order_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.order_details = order_details;
      this.appointments_details = appointments_details;
      this.coursing_options = coursing_options;
      this.seating = seating;
      this.open_ticket = open_ticket;
      this.buyer_info = buyer_info;
      this.kitchen_printing = kitchen_printing;
      this.invoice = invoice;
      this.pricing_engine_state = pricing_engine_state;
      this.bill_print_state = bill_print_state;
      this.source_ticket_information = source_ticket_information;
    }

    /**
     * Copies all eleven references and the unknown bytes into a new builder.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.order_details = order_details;
      builder.appointments_details = appointments_details;
      builder.coursing_options = coursing_options;
      builder.seating = seating;
      builder.open_ticket = open_ticket;
      builder.buyer_info = buyer_info;
      builder.kitchen_printing = kitchen_printing;
      builder.invoice = invoice;
      builder.pricing_engine_state = pricing_engine_state;
      builder.bill_print_state = bill_print_state;
      builder.source_ticket_information = source_ticket_information;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if the unknown bytes and all eleven fields match, with two nulls counting as
     * equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeatureDetails)) return false;
      FeatureDetails o = (FeatureDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(order_details, o.order_details)
          && Internal.equals(appointments_details, o.appointments_details)
          && Internal.equals(coursing_options, o.coursing_options)
          && Internal.equals(seating, o.seating)
          && Internal.equals(open_ticket, o.open_ticket)
          && Internal.equals(buyer_info, o.buyer_info)
          && Internal.equals(kitchen_printing, o.kitchen_printing)
          && Internal.equals(invoice, o.invoice)
          && Internal.equals(pricing_engine_state, o.pricing_engine_state)
          && Internal.equals(bill_print_state, o.bill_print_state)
          && Internal.equals(source_ticket_information, o.source_ticket_information);
    }

    /**
     * Cached hash. It folds eleven fields in the order order_details, appointments_details,
     * coursing_options, seating, open_ticket and so on, so any reordering changes the value.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (order_details != null ? order_details.hashCode() : 0);
        result = result * 37 + (appointments_details != null ? appointments_details.hashCode() : 0);
        result = result * 37 + (coursing_options != null ? coursing_options.hashCode() : 0);
        result = result * 37 + (seating != null ? seating.hashCode() : 0);
        result = result * 37 + (open_ticket != null ? open_ticket.hashCode() : 0);
        result = result * 37 + (buyer_info != null ? buyer_info.hashCode() : 0);
        result = result * 37 + (kitchen_printing != null ? kitchen_printing.hashCode() : 0);
        result = result * 37 + (invoice != null ? invoice.hashCode() : 0);
        result = result * 37 + (pricing_engine_state != null ? pricing_engine_state.hashCode() : 0);
        result = result * 37 + (bill_print_state != null ? bill_print_state.hashCode() : 0);
        result = result * 37 + (source_ticket_information != null ? source_ticket_information.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only the features that are set; an empty FeatureDetails gives "FeatureDetails{}".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (order_details != null) builder.append(", order_details=").append(order_details);
      if (appointments_details != null) builder.append(", appointments_details=").append(appointments_details);
      if (coursing_options != null) builder.append(", coursing_options=").append(coursing_options);
      if (seating != null) builder.append(", seating=").append(seating);
      if (open_ticket != null) builder.append(", open_ticket=").append(open_ticket);
      if (buyer_info != null) builder.append(", buyer_info=").append(buyer_info);
      if (kitchen_printing != null) builder.append(", kitchen_printing=").append(kitchen_printing);
      if (invoice != null) builder.append(", invoice=").append(invoice);
      if (pricing_engine_state != null) builder.append(", pricing_engine_state=").append(pricing_engine_state);
      if (bill_print_state != null) builder.append(", bill_print_state=").append(bill_print_state);
      if (source_ticket_information != null) builder.append(", source_ticket_information=").append(source_ticket_information);
      return builder.replace(0, Math.min(2, builder.length()), "FeatureDetails{").append('}').toString();
    }

    /**
     * Mutable accumulator for FeatureDetails; decode fills it through the setters.
     */
    public static final class Builder extends Message.Builder<FeatureDetails, Builder> {
      public OrderDetails order_details;

      public AppointmentsDetails appointments_details;

      public CoursingOptions coursing_options;

      public Seating seating;

      public OpenTicket open_ticket;

      public BuyerInfo buyer_info;

      public KitchenPrinting kitchen_printing;

      public Invoice invoice;

      public PricingEngineState pricing_engine_state;

      public BillPrintState bill_print_state;

      public SourceTicketInformation source_ticket_information;

      /**
       * Nothing to prepare: all eleven fields start null.
       */
      public Builder() {
      }

      /**
       * Setting null removes the feature from the next build, and its tag is then not written.
       */
      public Builder open_ticket(OpenTicket open_ticket) {
        this.open_ticket = open_ticket;
        return this;
      }

      public Builder buyer_info(BuyerInfo buyer_info) {
        this.buyer_info = buyer_info;
        return this;
      }

      public Builder kitchen_printing(KitchenPrinting kitchen_printing) {
        this.kitchen_printing = kitchen_printing;
        return this;
      }

      public Builder invoice(Invoice invoice) {
        this.invoice = invoice;
        return this;
      }

      public Builder pricing_engine_state(PricingEngineState pricing_engine_state) {
        this.pricing_engine_state = pricing_engine_state;
        return this;
      }

      public Builder bill_print_state(BillPrintState bill_print_state) {
        this.bill_print_state = bill_print_state;
        return this;
      }

      public Builder source_ticket_information(SourceTicketInformation source_ticket_information) {
        this.source_ticket_information = source_ticket_information;
        return this;
      }

      public Builder seating(Seating seating) {
        this.seating = seating;
        return this;
      }

      public Builder coursing_options(CoursingOptions coursing_options) {
        this.coursing_options = coursing_options;
        return this;
      }

      public Builder appointments_details(AppointmentsDetails appointments_details) {
        this.appointments_details = appointments_details;
        return this;
      }

      public Builder order_details(OrderDetails order_details) {
        this.order_details = order_details;
        return this;
      }

      /**
       * The argument order follows the constructor, which starts with open_ticket, not the order
       * of the builder's fields.
       */
      @Override
      public FeatureDetails build() {
        return new FeatureDetails(open_ticket, buyer_info, kitchen_printing, invoice, pricing_engine_state, bill_print_state, source_ticket_information, seating, coursing_options, appointments_details, order_details, super.buildUnknownFields());
      }
    }

    /** The open ticket the cart was saved as. */
    public static final class OpenTicket extends AndroidMessage<OpenTicket, OpenTicket.Builder> {
      /**
       * Codec for OpenTicket, used for tag 1 of FeatureDetails and by CREATOR.
       */
      public static final ProtoAdapter<OpenTicket> ADAPTER = new ProtoAdapter_OpenTicket();

      public static final Parcelable.Creator<OpenTicket> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the id pair of the ticket.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final com.squareup.protos.client.IdPair ticket_id_pair;

      /**
       * Tag 2: the ticket's name as a string; null when absent.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Tag 3: the ticket's note.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String note;

      /**
       * Tag 4: set only when the ticket came from a predefined template.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket$PredefinedTicket#ADAPTER"
      )
      public final PredefinedTicket predefined_ticket;

      /**
       * Tag 5: who owns the ticket, as CreatorDetails.
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
      )
      public final com.squareup.protos.client.CreatorDetails ticket_owner;

      /**
       * Tag 6: when the ticket was created.
       */
      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final com.squareup.protos.client.ISO8601Date created_at;

      /**
       * Tag 7, repeated: one entry per product the ticket was opened on. The entries have no known
       * fields of their own.
       */
      @WireField(
          tag = 7,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OpenTicket$OpenTicketProductAssociation#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<OpenTicketProductAssociation> products_opened_on;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public OpenTicket(com.squareup.protos.client.IdPair ticket_id_pair, String name, String note, PredefinedTicket predefined_ticket, com.squareup.protos.client.CreatorDetails ticket_owner, com.squareup.protos.client.ISO8601Date created_at, List<OpenTicketProductAssociation> products_opened_on) {
        this(ticket_id_pair, name, note, predefined_ticket, ticket_owner, created_at, products_opened_on, ByteString.EMPTY);
      }

      /**
       * The list is held as an unmodifiable copy; the other six fields are stored as given.
       */
      public OpenTicket(com.squareup.protos.client.IdPair ticket_id_pair, String name, String note, PredefinedTicket predefined_ticket, com.squareup.protos.client.CreatorDetails ticket_owner, com.squareup.protos.client.ISO8601Date created_at, List<OpenTicketProductAssociation> products_opened_on, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ticket_id_pair = ticket_id_pair;
        this.name = name;
        this.note = note;
        this.predefined_ticket = predefined_ticket;
        this.ticket_owner = ticket_owner;
        this.created_at = created_at;
        this.products_opened_on = Internal.immutableCopyOf("products_opened_on", products_opened_on);
      }

      /**
       * The list is copied into a mutable list so that redact can change it in place.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ticket_id_pair = ticket_id_pair;
        builder.name = name;
        builder.note = note;
        builder.predefined_ticket = predefined_ticket;
        builder.ticket_owner = ticket_owner;
        builder.created_at = created_at;
        builder.products_opened_on = Internal.copyOf(products_opened_on);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes, the six singular fields and the list, in order, all
       * match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OpenTicket)) return false;
        OpenTicket o = (OpenTicket) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(ticket_id_pair, o.ticket_id_pair)
            && Internal.equals(name, o.name)
            && Internal.equals(note, o.note)
            && Internal.equals(predefined_ticket, o.predefined_ticket)
            && Internal.equals(ticket_owner, o.ticket_owner)
            && Internal.equals(created_at, o.created_at)
            && products_opened_on.equals(o.products_opened_on);
      }

      /**
       * Cached hash over the seven fields in declaration order, with 0 for a null singular field.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (ticket_id_pair != null ? ticket_id_pair.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (note != null ? note.hashCode() : 0);
          result = result * 37 + (predefined_ticket != null ? predefined_ticket.hashCode() : 0);
          result = result * 37 + (ticket_owner != null ? ticket_owner.hashCode() : 0);
          result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
          result = result * 37 + products_opened_on.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * With only name "T1" set, the result is "OpenTicket{name=T1}".
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ticket_id_pair != null) builder.append(", ticket_id_pair=").append(ticket_id_pair);
        if (name != null) builder.append(", name=").append(name);
        if (note != null) builder.append(", note=").append(note);
        if (predefined_ticket != null) builder.append(", predefined_ticket=").append(predefined_ticket);
        if (ticket_owner != null) builder.append(", ticket_owner=").append(ticket_owner);
        if (created_at != null) builder.append(", created_at=").append(created_at);
        if (!products_opened_on.isEmpty()) builder.append(", products_opened_on=").append(products_opened_on);
        return builder.replace(0, Math.min(2, builder.length()), "OpenTicket{").append('}').toString();
      }

      /**
       * Mutable accumulator for OpenTicket.
       */
      public static final class Builder extends Message.Builder<OpenTicket, Builder> {
        public com.squareup.protos.client.IdPair ticket_id_pair;

        public String name;

        public String note;

        public PredefinedTicket predefined_ticket;

        public com.squareup.protos.client.CreatorDetails ticket_owner;

        public com.squareup.protos.client.ISO8601Date created_at;

        public List<OpenTicketProductAssociation> products_opened_on;

        /**
         * The list starts empty and mutable so that decode can append to it.
         */
        public Builder() {
          products_opened_on = Internal.newMutableList();
        }

        public Builder ticket_id_pair(com.squareup.protos.client.IdPair ticket_id_pair) {
          this.ticket_id_pair = ticket_id_pair;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder note(String note) {
          this.note = note;
          return this;
        }

        public Builder predefined_ticket(PredefinedTicket predefined_ticket) {
          this.predefined_ticket = predefined_ticket;
          return this;
        }

        public Builder ticket_owner(com.squareup.protos.client.CreatorDetails ticket_owner) {
          this.ticket_owner = ticket_owner;
          return this;
        }

        public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
          this.created_at = created_at;
          return this;
        }

        /**
         * Rejects null elements and keeps the caller's list until build() copies it.
         */
        public Builder products_opened_on(List<OpenTicketProductAssociation> products_opened_on) {
          Internal.checkElementsNotNull(products_opened_on);
          this.products_opened_on = products_opened_on;
          return this;
        }

        /**
         * Builds from the seven fields and any unknown fields added.
         */
        @Override
        public OpenTicket build() {
          return new OpenTicket(ticket_id_pair, name, note, predefined_ticket, ticket_owner, created_at, products_opened_on, super.buildUnknownFields());
        }
      }

      /** The group and template a predefined ticket was picked from. */
      public static final class PredefinedTicket extends AndroidMessage<PredefinedTicket, PredefinedTicket.Builder> {
        /**
         * Codec for PredefinedTicket, used for tag 4 of OpenTicket.
         */
        public static final ProtoAdapter<PredefinedTicket> ADAPTER = new ProtoAdapter_PredefinedTicket();

        public static final Parcelable.Creator<PredefinedTicket> CREATOR = AndroidMessage.newCreator(ADAPTER);

        private static final long serialVersionUID = 0L;

        /**
         * Tag 1: the ticket group, a message from the items API encoded by its own adapter.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.api.items.TicketGroup#ADAPTER"
        )
        public final com.squareup.api.items.TicketGroup ticket_group;

        /**
         * Tag 2: the ticket template.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.api.items.TicketTemplate#ADAPTER"
        )
        public final com.squareup.api.items.TicketTemplate ticket_template;

        /**
         * Constructor for values built in code: no unknown fields.
         */
        public PredefinedTicket(com.squareup.api.items.TicketGroup ticket_group, com.squareup.api.items.TicketTemplate ticket_template) {
          this(ticket_group, ticket_template, ByteString.EMPTY);
        }

        public PredefinedTicket(com.squareup.api.items.TicketGroup ticket_group, com.squareup.api.items.TicketTemplate ticket_template, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.ticket_group = ticket_group;
          this.ticket_template = ticket_template;
        }

        /**
         * Copies both references and the unknown bytes into a new builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.ticket_group = ticket_group;
          builder.ticket_template = ticket_template;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal only if the unknown bytes, the group and the template all match.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof PredefinedTicket)) return false;
          PredefinedTicket o = (PredefinedTicket) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(ticket_group, o.ticket_group)
              && Internal.equals(ticket_template, o.ticket_template);
        }

        /**
         * Cached hash folding in the group and then the template.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ticket_group != null ? ticket_group.hashCode() : 0);
            result = result * 37 + (ticket_template != null ? ticket_template.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Lists whichever of the two fields are set.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (ticket_group != null) builder.append(", ticket_group=").append(ticket_group);
          if (ticket_template != null) builder.append(", ticket_template=").append(ticket_template);
          return builder.replace(0, Math.min(2, builder.length()), "PredefinedTicket{").append('}').toString();
        }

        /**
         * Mutable accumulator for PredefinedTicket.
         */
        public static final class Builder extends Message.Builder<PredefinedTicket, Builder> {
          public com.squareup.api.items.TicketGroup ticket_group;

          public com.squareup.api.items.TicketTemplate ticket_template;

          public Builder() {
          }

          public Builder ticket_group(com.squareup.api.items.TicketGroup ticket_group) {
            this.ticket_group = ticket_group;
            return this;
          }

          public Builder ticket_template(com.squareup.api.items.TicketTemplate ticket_template) {
            this.ticket_template = ticket_template;
            return this;
          }

          @Override
          public PredefinedTicket build() {
            return new PredefinedTicket(ticket_group, ticket_template, super.buildUnknownFields());
          }
        }

        /**
         * Hand-written codec for PredefinedTicket.
         */
        private static final class ProtoAdapter_PredefinedTicket extends ProtoAdapter<PredefinedTicket> {
          public ProtoAdapter_PredefinedTicket() {
            super(FieldEncoding.LENGTH_DELIMITED, PredefinedTicket.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket",
                Syntax.PROTO_2, null);
          }

          /**
           * Must match encode: two optional nested records plus the unknown bytes.
           */
          @Override
          public int encodedSize(PredefinedTicket value) {
            int size = 0;
            size += com.squareup.api.items.TicketGroup.ADAPTER.encodedSizeWithTag(1, value.ticket_group);
            size += com.squareup.api.items.TicketTemplate.ADAPTER.encodedSizeWithTag(2, value.ticket_template);
            return size + value.unknownFields().size();
          }

          /**
           * Writes the group, then the template, then the unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, PredefinedTicket value) throws IOException {
            com.squareup.api.items.TicketGroup.ADAPTER.encodeWithTag(writer, 1, value.ticket_group);
            com.squareup.api.items.TicketTemplate.ADAPTER.encodeWithTag(writer, 2, value.ticket_template);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads one PredefinedTicket record; a repeated tag keeps the last value read.
           */
          @Override
          public PredefinedTicket decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.ticket_group(com.squareup.api.items.TicketGroup.ADAPTER.decode(reader)); break;
                case 2: builder.ticket_template(com.squareup.api.items.TicketTemplate.ADAPTER.decode(reader)); break;
                default: reader.readUnknownField(tag);
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Redacts the group and the template when present, through their own adapters, and drops
           * the unknown bytes.
           */
          @Override
          public PredefinedTicket redact(PredefinedTicket value) {
            Builder builder = value.newBuilder();
            if (builder.ticket_group != null) builder.ticket_group = com.squareup.api.items.TicketGroup.ADAPTER.redact(builder.ticket_group);
            if (builder.ticket_template != null) builder.ticket_template = com.squareup.api.items.TicketTemplate.ADAPTER.redact(builder.ticket_template);
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /** A device product the ticket was opened on. */
      public static final class OpenTicketProductAssociation extends AndroidMessage<OpenTicketProductAssociation, OpenTicketProductAssociation.Builder> {
        /**
         * Codec for a message with no declared fields; everything it reads goes to unknown fields.
         */
        public static final ProtoAdapter<OpenTicketProductAssociation> ADAPTER = new ProtoAdapter_OpenTicketProductAssociation();

        public static final Parcelable.Creator<OpenTicketProductAssociation> CREATOR = AndroidMessage.newCreator(ADAPTER);

        private static final long serialVersionUID = 0L;

        /**
         * Builds an entry with no content at all.
         */
        public OpenTicketProductAssociation() {
          this(ByteString.EMPTY);
        }

        /**
         * The unknown bytes are the whole content of this message.
         */
        public OpenTicketProductAssociation(ByteString unknownFields) {
          super(ADAPTER, unknownFields);
        }

        /**
         * The builder gets only the unknown bytes, since there is nothing else to copy.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * With no declared fields, two entries are equal exactly when their unknown bytes are
         * equal.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof OpenTicketProductAssociation)) return false;
          OpenTicketProductAssociation o = (OpenTicketProductAssociation) other;
          return unknownFields().equals(o.unknownFields());
        }

        /**
         * The hash is just the unknown-field hash, cached like the others.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            hashCode = result;
          }
          return result;
        }

        /**
         * The buffer stays empty, so the result is always "OpenTicketProductAssociation{}",
         * whatever unknown bytes it holds.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          return builder.replace(0, Math.min(2, builder.length()), "OpenTicketProductAssociation{").append('}').toString();
        }

        /**
         * A builder that collects unknown fields only.
         */
        public static final class Builder extends Message.Builder<OpenTicketProductAssociation, Builder> {
          public Builder() {
          }

          @Override
          public OpenTicketProductAssociation build() {
            return new OpenTicketProductAssociation(super.buildUnknownFields());
          }
        }

        /**
         * Hand-written codec that only carries unknown bytes through.
         */
        private static final class ProtoAdapter_OpenTicketProductAssociation extends ProtoAdapter<OpenTicketProductAssociation> {
          public ProtoAdapter_OpenTicketProductAssociation() {
            super(FieldEncoding.LENGTH_DELIMITED, OpenTicketProductAssociation.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation",
                Syntax.PROTO_2, null);
          }

          /**
           * The size is just the unknown bytes; an entry decoded from an empty record has size 0.
           */
          @Override
          public int encodedSize(OpenTicketProductAssociation value) {
            int size = 0;
            return size + value.unknownFields().size();
          }

          /**
           * Writes back the bytes recorded on decode, unchanged.
           */
          @Override
          public void encode(ProtoWriter writer, OpenTicketProductAssociation value) throws IOException {
            writer.writeBytes(value.unknownFields());
          }

          @Override
          public OpenTicketProductAssociation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag takes the default branch, so each field is recorded as unknown.
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                default: reader.readUnknownField(tag);
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Dropping the unknown fields leaves an entry with nothing in it, which encodes to an
           * empty record.
           */
          @Override
          public OpenTicketProductAssociation redact(OpenTicketProductAssociation value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Hand-written codec for OpenTicket; its tags must match the annotations above.
       */
      private static final class ProtoAdapter_OpenTicket extends ProtoAdapter<OpenTicket> {
        public ProtoAdapter_OpenTicket() {
          super(FieldEncoding.LENGTH_DELIMITED, OpenTicket.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.OpenTicket",
              Syntax.PROTO_2, null);
        }

        /**
         * Adds up the seven fields; strings are sized as their UTF-8 bytes plus tag and length,
         * and the repeated entries each add their own prefix.
         */
        @Override
        public int encodedSize(OpenTicket value) {
          int size = 0;
          size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.ticket_id_pair);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.note);
          size += PredefinedTicket.ADAPTER.encodedSizeWithTag(4, value.predefined_ticket);
          size += com.squareup.protos.client.CreatorDetails.ADAPTER.encodedSizeWithTag(5, value.ticket_owner);
          size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.created_at);
          size += OpenTicketProductAssociation.ADAPTER.asRepeated().encodedSizeWithTag(7, value.products_opened_on);
          return size + value.unknownFields().size();
        }

        /**
         * Writes the tags 1 to 7 in order and then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, OpenTicket value) throws IOException {
          com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.ticket_id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note);
          PredefinedTicket.ADAPTER.encodeWithTag(writer, 4, value.predefined_ticket);
          com.squareup.protos.client.CreatorDetails.ADAPTER.encodeWithTag(writer, 5, value.ticket_owner);
          com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.created_at);
          OpenTicketProductAssociation.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.products_opened_on);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one OpenTicket record; singular tags overwrite, and tag 7 appends.
         */
        @Override
        public OpenTicket decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.ticket_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.note(ProtoAdapter.STRING.decode(reader)); break;
              case 4: builder.predefined_ticket(PredefinedTicket.ADAPTER.decode(reader)); break;
              case 5: builder.ticket_owner(com.squareup.protos.client.CreatorDetails.ADAPTER.decode(reader)); break;
              case 6: builder.created_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
              // Each tag-7 record becomes one entry, even when it is empty.
              case 7: builder.products_opened_on.add(OpenTicketProductAssociation.ADAPTER.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          // Closes the record and keeps the unknown bytes gathered in the loop.
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the nested messages that have adapters of their own; the name and note strings
         * are copied through newBuilder as they are.
         */
        @Override
        public OpenTicket redact(OpenTicket value) {
          Builder builder = value.newBuilder();
          if (builder.ticket_id_pair != null) builder.ticket_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.ticket_id_pair);
          if (builder.predefined_ticket != null) builder.predefined_ticket = PredefinedTicket.ADAPTER.redact(builder.predefined_ticket);
          if (builder.ticket_owner != null) builder.ticket_owner = com.squareup.protos.client.CreatorDetails.ADAPTER.redact(builder.ticket_owner);
          if (builder.created_at != null) builder.created_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.created_at);
          // Each entry is replaced in place; for this type that leaves it empty, since its redact
          // drops unknown fields.
          Internal.redactElements(builder.products_opened_on, OpenTicketProductAssociation.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** The customer of the cart and the cards they keep on file. */
    public static final class BuyerInfo extends AndroidMessage<BuyerInfo, BuyerInfo.Builder> {
      /**
       * Codec for BuyerInfo, used for tag 2 of FeatureDetails.
       */
      public static final ProtoAdapter<BuyerInfo> ADAPTER = new ProtoAdapter_BuyerInfo();

      public static final Parcelable.Creator<BuyerInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the customer's id as a string.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String customer_id;

      /**
       * Tag 2: how the customer is shown, given by the nested DisplayDetails below. That class is
       * not the card DisplayDetails inside InstrumentDetails.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$BuyerInfo$DisplayDetails#ADAPTER"
      )
      public final DisplayDetails display_details;

      /**
       * Tag 3, repeated: the customer's cards on file, each an InstrumentDetails.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<InstrumentDetails> available_instrument_details;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public BuyerInfo(String customer_id, DisplayDetails display_details, List<InstrumentDetails> available_instrument_details) {
        this(customer_id, display_details, available_instrument_details, ByteString.EMPTY);
      }

      /**
       * The card list is held as an unmodifiable copy; the other two fields are stored as given.
       */
      public BuyerInfo(String customer_id, DisplayDetails display_details, List<InstrumentDetails> available_instrument_details, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.customer_id = customer_id;
        this.display_details = display_details;
        this.available_instrument_details = Internal.immutableCopyOf("available_instrument_details", available_instrument_details);
      }

      /**
       * The card list is copied into a mutable list so that redact can replace its elements.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.customer_id = customer_id;
        builder.display_details = display_details;
        builder.available_instrument_details = Internal.copyOf(available_instrument_details);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes, the id, the display details and the card list, in order,
       * all match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BuyerInfo)) return false;
        BuyerInfo o = (BuyerInfo) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(customer_id, o.customer_id)
            && Internal.equals(display_details, o.display_details)
            && available_instrument_details.equals(o.available_instrument_details);
      }

      /**
       * Cached hash over the id, the display details and the card list, in that order.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
          result = result * 37 + (display_details != null ? display_details.hashCode() : 0);
          result = result * 37 + available_instrument_details.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Lists the id, the display details and a non-empty card list when present.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (customer_id != null) builder.append(", customer_id=").append(customer_id);
        if (display_details != null) builder.append(", display_details=").append(display_details);
        if (!available_instrument_details.isEmpty()) builder.append(", available_instrument_details=").append(available_instrument_details);
        return builder.replace(0, Math.min(2, builder.length()), "BuyerInfo{").append('}').toString();
      }

      /**
       * Mutable accumulator for BuyerInfo.
       */
      public static final class Builder extends Message.Builder<BuyerInfo, Builder> {
        public String customer_id;

        public DisplayDetails display_details;

        public List<InstrumentDetails> available_instrument_details;

        /**
         * The card list starts empty and mutable for decode to append to.
         */
        public Builder() {
          available_instrument_details = Internal.newMutableList();
        }

        public Builder customer_id(String customer_id) {
          this.customer_id = customer_id;
          return this;
        }

        public Builder display_details(DisplayDetails display_details) {
          this.display_details = display_details;
          return this;
        }

        /**
         * Rejects null elements and keeps the caller's list until build() copies it.
         */
        public Builder available_instrument_details(List<InstrumentDetails> available_instrument_details) {
          Internal.checkElementsNotNull(available_instrument_details);
          this.available_instrument_details = available_instrument_details;
          return this;
        }

        @Override
        public BuyerInfo build() {
          return new BuyerInfo(customer_id, display_details, available_instrument_details, super.buildUnknownFields());
        }
      }

      /**
       * How the customer is shown: a single display name.
       */
      public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
        /**
         * Codec for this DisplayDetails, used for tag 2 of BuyerInfo.
         */
        public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

        public static final Parcelable.Creator<DisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

        private static final long serialVersionUID = 0L;

        /**
         * Tag 1: the customer's display name.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String display_name;

        /**
         * Constructor for values built in code: no unknown fields.
         */
        public DisplayDetails(String display_name) {
          this(display_name, ByteString.EMPTY);
        }

        public DisplayDetails(String display_name, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.display_name = display_name;
        }

        /**
         * Copies the name and the unknown bytes into a new builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.display_name = display_name;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal only if the unknown bytes and the display name match.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof DisplayDetails)) return false;
          DisplayDetails o = (DisplayDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(display_name, o.display_name);
        }

        /**
         * Cached hash folding in the display name.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Gives "DisplayDetails{display_name=...}" when a name is set, and "DisplayDetails{}"
         * otherwise.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (display_name != null) builder.append(", display_name=").append(display_name);
          return builder.replace(0, Math.min(2, builder.length()), "DisplayDetails{").append('}').toString();
        }

        /**
         * Mutable accumulator for this DisplayDetails.
         */
        public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
          public String display_name;

          public Builder() {
          }

          public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
          }

          @Override
          public DisplayDetails build() {
            return new DisplayDetails(display_name, super.buildUnknownFields());
          }
        }

        /**
         * Hand-written codec for the customer's DisplayDetails.
         */
        private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
          public ProtoAdapter_DisplayDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.BuyerInfo.DisplayDetails",
                Syntax.PROTO_2, null);
          }

          /**
           * One optional string plus the unknown bytes; it must match encode.
           */
          @Override
          public int encodedSize(DisplayDetails value) {
            int size = 0;
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name);
            return size + value.unknownFields().size();
          }

          /**
           * Writes the name under tag 1, then the unknown bytes.
           */
          @Override
          public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads one record; a repeated tag 1 keeps the last name read.
           */
          @Override
          public DisplayDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
                default: reader.readUnknownField(tag);
              }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Only the unknown bytes are dropped; display_name comes through newBuilder as it was.
           */
          @Override
          public DisplayDetails redact(DisplayDetails value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Hand-written codec for BuyerInfo.
       */
      private static final class ProtoAdapter_BuyerInfo extends ProtoAdapter<BuyerInfo> {
        public ProtoAdapter_BuyerInfo() {
          super(FieldEncoding.LENGTH_DELIMITED, BuyerInfo.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.BuyerInfo",
              Syntax.PROTO_2, null);
        }

        /**
         * One string, one optional nested record and one repeated list, plus the unknown bytes.
         */
        @Override
        public int encodedSize(BuyerInfo value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.customer_id);
          size += DisplayDetails.ADAPTER.encodedSizeWithTag(2, value.display_details);
          size += InstrumentDetails.ADAPTER.asRepeated().encodedSizeWithTag(3, value.available_instrument_details);
          return size + value.unknownFields().size();
        }

        /**
         * Writes the tags 1 to 3 in order and then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, BuyerInfo value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.customer_id);
          DisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.display_details);
          InstrumentDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.available_instrument_details);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one BuyerInfo record; each tag-3 record appends one card.
         */
        @Override
        public BuyerInfo decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.customer_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.display_details(DisplayDetails.ADAPTER.decode(reader)); break;
              case 3: builder.available_instrument_details.add(InstrumentDetails.ADAPTER.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the display details and each card through their own adapters; customer_id comes
         * through as it was.
         */
        @Override
        public BuyerInfo redact(BuyerInfo value) {
          Builder builder = value.newBuilder();
          if (builder.display_details != null) builder.display_details = DisplayDetails.ADAPTER.redact(builder.display_details);
          Internal.redactElements(builder.available_instrument_details, InstrumentDetails.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** A card on file that can pay the cart. */
    public static final class InstrumentDetails extends AndroidMessage<InstrumentDetails, InstrumentDetails.Builder> {
      /**
       * Codec for InstrumentDetails, used through asRepeated() for tag 3 of BuyerInfo.
       */
      public static final ProtoAdapter<InstrumentDetails> ADAPTER = new ProtoAdapter_InstrumentDetails();

      public static final Parcelable.Creator<InstrumentDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the instrument token as a string.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String instrument_token;

      /**
       * Tag 2: the card's display details, the nested class below rather than the customer's
       * DisplayDetails.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$InstrumentDetails$DisplayDetails#ADAPTER"
      )
      public final DisplayDetails display_details;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public InstrumentDetails(String instrument_token, DisplayDetails display_details) {
        this(instrument_token, display_details, ByteString.EMPTY);
      }

      public InstrumentDetails(String instrument_token, DisplayDetails display_details, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.instrument_token = instrument_token;
        this.display_details = display_details;
      }

      /**
       * Copies both references and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.instrument_token = instrument_token;
        builder.display_details = display_details;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes, the token and the display details all match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InstrumentDetails)) return false;
        InstrumentDetails o = (InstrumentDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(instrument_token, o.instrument_token)
            && Internal.equals(display_details, o.display_details);
      }

      /**
       * Cached hash folding in the token and then the display details.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
          result = result * 37 + (display_details != null ? display_details.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Lists whichever of the two fields are set.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
        if (display_details != null) builder.append(", display_details=").append(display_details);
        return builder.replace(0, Math.min(2, builder.length()), "InstrumentDetails{").append('}').toString();
      }

      /**
       * Mutable accumulator for InstrumentDetails.
       */
      public static final class Builder extends Message.Builder<InstrumentDetails, Builder> {
        public String instrument_token;

        public DisplayDetails display_details;

        public Builder() {
        }

        public Builder instrument_token(String instrument_token) {
          this.instrument_token = instrument_token;
          return this;
        }

        public Builder display_details(DisplayDetails display_details) {
          this.display_details = display_details;
          return this;
        }

        @Override
        public InstrumentDetails build() {
          return new InstrumentDetails(instrument_token, display_details, super.buildUnknownFields());
        }
      }

      /** What is shown of the card. */
      public static final class DisplayDetails extends AndroidMessage<DisplayDetails, DisplayDetails.Builder> {
        /**
         * Codec for the card's DisplayDetails, used for tag 2 of InstrumentDetails.
         */
        public static final ProtoAdapter<DisplayDetails> ADAPTER = new ProtoAdapter_DisplayDetails();

        public static final Parcelable.Creator<DisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

        private static final long serialVersionUID = 0L;

        /**
         * Tag 1: the cardholder name.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String cardholder_name;

        /**
         * Tag 2: the expiry, a message type borrowed from CardData.KeyedCard.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.CardData$KeyedCard$Expiry#ADAPTER"
        )
        public final CardData.KeyedCard.Expiry expiry;

        /**
         * Tag 3: the last four characters of the card number, as a string.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String last_four;

        /**
         * Tag 4: the card brand, an enum from CardTender.Card written as a varint.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
        )
        public final CardTender.Card.Brand brand;

        /**
         * Constructor for values built in code: no unknown fields.
         */
        public DisplayDetails(String cardholder_name, CardData.KeyedCard.Expiry expiry, String last_four, CardTender.Card.Brand brand) {
          this(cardholder_name, expiry, last_four, brand, ByteString.EMPTY);
        }

        /**
         * Stores the four fields as given.
         */
        public DisplayDetails(String cardholder_name, CardData.KeyedCard.Expiry expiry, String last_four, CardTender.Card.Brand brand, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.cardholder_name = cardholder_name;
          this.expiry = expiry;
          this.last_four = last_four;
          this.brand = brand;
        }

        /**
         * Copies the four references and the unknown bytes into a new builder.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.cardholder_name = cardholder_name;
          builder.expiry = expiry;
          builder.last_four = last_four;
          builder.brand = brand;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal only if the unknown bytes and all four fields match; the brand values are compared
         * as enum constants.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof DisplayDetails)) return false;
          DisplayDetails o = (DisplayDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(cardholder_name, o.cardholder_name)
              && Internal.equals(expiry, o.expiry)
              && Internal.equals(last_four, o.last_four)
              && Internal.equals(brand, o.brand);
        }

        /**
         * Cached hash folding in the name, expiry, last four and brand, in that order.
         */
        @Override
        public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (cardholder_name != null ? cardholder_name.hashCode() : 0);
            result = result * 37 + (expiry != null ? expiry.hashCode() : 0);
            result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
            result = result * 37 + (brand != null ? brand.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Lists the set fields in the order name, expiry, last_four, brand.
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          if (cardholder_name != null) builder.append(", cardholder_name=").append(cardholder_name);
          if (expiry != null) builder.append(", expiry=").append(expiry);
          if (last_four != null) builder.append(", last_four=").append(last_four);
          if (brand != null) builder.append(", brand=").append(brand);
          return builder.replace(0, Math.min(2, builder.length()), "DisplayDetails{").append('}').toString();
        }

        /**
         * Mutable accumulator for the card's DisplayDetails.
         */
        public static final class Builder extends Message.Builder<DisplayDetails, Builder> {
          public String cardholder_name;

          public CardData.KeyedCard.Expiry expiry;

          public String last_four;

          public CardTender.Card.Brand brand;

          public Builder() {
          }

          public Builder cardholder_name(String cardholder_name) {
            this.cardholder_name = cardholder_name;
            return this;
          }

          public Builder expiry(CardData.KeyedCard.Expiry expiry) {
            this.expiry = expiry;
            return this;
          }

          public Builder last_four(String last_four) {
            this.last_four = last_four;
            return this;
          }

          public Builder brand(CardTender.Card.Brand brand) {
            this.brand = brand;
            return this;
          }

          @Override
          public DisplayDetails build() {
            return new DisplayDetails(cardholder_name, expiry, last_four, brand, super.buildUnknownFields());
          }
        }

        /**
         * Hand-written codec for the card's DisplayDetails.
         */
        private static final class ProtoAdapter_DisplayDetails extends ProtoAdapter<DisplayDetails> {
          public ProtoAdapter_DisplayDetails() {
            super(FieldEncoding.LENGTH_DELIMITED, DisplayDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.InstrumentDetails.DisplayDetails",
                Syntax.PROTO_2, null);
          }

          /**
           * Two strings, one nested record and one enum varint, plus the unknown bytes; it must
           * match encode.
           */
          @Override
          public int encodedSize(DisplayDetails value) {
            int size = 0;
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cardholder_name);
            size += CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(2, value.expiry);
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four);
            size += CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(4, value.brand);
            return size + value.unknownFields().size();
          }

          /**
           * Writes the tags 1 to 4 in order and then the unknown bytes; a null brand writes
           * nothing.
           */
          @Override
          public void encode(ProtoWriter writer, DisplayDetails value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cardholder_name);
            CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 2, value.expiry);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four);
            CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 4, value.brand);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads one card DisplayDetails record, handling brand numbers that the enum lacks
           * without failing.
           */
          @Override
          public DisplayDetails decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.cardholder_name(ProtoAdapter.STRING.decode(reader)); break;
                case 2: builder.expiry(CardData.KeyedCard.Expiry.ADAPTER.decode(reader)); break;
                case 3: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
                // The brand gets its own block because an unknown enum number has to be caught and
                // not allowed to abort the whole decode.
                case 4: {
                  try {
                    // Brand.ADAPTER throws EnumConstantNotFoundException when the number read has
                    // no constant.
                    builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // Keeps the unrecognised number as an unknown varint under tag 4, so encoding
                    // writes it back although brand stays null. For example, a number with no
                    // constant leaves brand null and stores that number among the unknown fields.
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                  }
                  break;
                }
                default: reader.readUnknownField(tag);
              }
            }
            // Closes the record; any brand number saved in the catch is included in these unknown
            // fields.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
          }

          /**
           * Only the unknown bytes, including any saved brand number, are dropped; the four known
           * fields come through newBuilder as they were.
           */
          @Override
          public DisplayDetails redact(DisplayDetails value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }
      }

      /**
       * Hand-written codec for InstrumentDetails.
       */
      private static final class ProtoAdapter_InstrumentDetails extends ProtoAdapter<InstrumentDetails> {
        public ProtoAdapter_InstrumentDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, InstrumentDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.InstrumentDetails",
              Syntax.PROTO_2, null);
        }

        /**
         * One string and one optional nested record, plus the unknown bytes.
         */
        @Override
        public int encodedSize(InstrumentDetails value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token);
          size += DisplayDetails.ADAPTER.encodedSizeWithTag(2, value.display_details);
          return size + value.unknownFields().size();
        }

        /**
         * Writes the token under tag 1, the display details under tag 2, then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, InstrumentDetails value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token);
          DisplayDetails.ADAPTER.encodeWithTag(writer, 2, value.display_details);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one InstrumentDetails record up to its end.
         */
        @Override
        public InstrumentDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.display_details(DisplayDetails.ADAPTER.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the display details when present and drops the unknown bytes; the token comes
         * through newBuilder as it was.
         */
        @Override
        public InstrumentDetails redact(InstrumentDetails value) {
          Builder builder = value.newBuilder();
          if (builder.display_details != null) builder.display_details = DisplayDetails.ADAPTER.redact(builder.display_details);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** The name kitchen tickets print the order under. */
    public static final class KitchenPrinting extends AndroidMessage<KitchenPrinting, KitchenPrinting.Builder> {
      /**
       * Codec for KitchenPrinting, used for tag 3 of FeatureDetails.
       */
      public static final ProtoAdapter<KitchenPrinting> ADAPTER = new ProtoAdapter_KitchenPrinting();

      public static final Parcelable.Creator<KitchenPrinting> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the name printed on kitchen tickets.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public KitchenPrinting(String name) {
        this(name, ByteString.EMPTY);
      }

      public KitchenPrinting(String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
      }

      /**
       * Copies the name and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and the name match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KitchenPrinting)) return false;
        KitchenPrinting o = (KitchenPrinting) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(name, o.name);
      }

      /**
       * Cached hash folding in the name.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (name != null ? name.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Gives "KitchenPrinting{name=...}" or "KitchenPrinting{}".
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        return builder.replace(0, Math.min(2, builder.length()), "KitchenPrinting{").append('}').toString();
      }

      /**
       * Mutable accumulator for KitchenPrinting.
       */
      public static final class Builder extends Message.Builder<KitchenPrinting, Builder> {
        public String name;

        public Builder() {
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        @Override
        public KitchenPrinting build() {
          return new KitchenPrinting(name, super.buildUnknownFields());
        }
      }

      /**
       * Hand-written codec for KitchenPrinting.
       */
      private static final class ProtoAdapter_KitchenPrinting extends ProtoAdapter<KitchenPrinting> {
        public ProtoAdapter_KitchenPrinting() {
          super(FieldEncoding.LENGTH_DELIMITED, KitchenPrinting.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.KitchenPrinting",
              Syntax.PROTO_2, null);
        }

        /**
         * One optional string plus the unknown bytes.
         */
        @Override
        public int encodedSize(KitchenPrinting value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KitchenPrinting value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one record; a repeated tag 1 keeps the last name read.
         */
        @Override
        public KitchenPrinting decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Drops only the unknown bytes; the name is kept.
         */
        @Override
        public KitchenPrinting redact(KitchenPrinting value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** The invoice the cart is a payment of. */
    public static final class Invoice extends AndroidMessage<Invoice, Invoice.Builder> {
      /**
       * Codec for Invoice, used for tag 4 of FeatureDetails.
       */
      public static final ProtoAdapter<Invoice> ADAPTER = new ProtoAdapter_Invoice();

      public static final Parcelable.Creator<Invoice> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the invoice's id pair.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.IdPair#ADAPTER"
      )
      public final com.squareup.protos.client.IdPair invoice_id_pair;

      /**
       * Tag 2: a version string for the invoice; this class only carries it and never compares it.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String version;

      /**
       * Tag 3: a nullable Boolean, so it has three states. Null means unset and writes nothing,
       * which is different from false, which is written.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean is_final_payment;

      /** The number the merchant gave the invoice (the project's own tag). */
      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String merchant_invoice_number;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public Invoice(com.squareup.protos.client.IdPair invoice_id_pair, String version, Boolean is_final_payment, String merchant_invoice_number) {
        this(invoice_id_pair, version, is_final_payment, merchant_invoice_number, ByteString.EMPTY);
      }

      /**
       * Stores the four fields as given.
       */
      public Invoice(com.squareup.protos.client.IdPair invoice_id_pair, String version, Boolean is_final_payment, String merchant_invoice_number, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoice_id_pair = invoice_id_pair;
        this.version = version;
        this.is_final_payment = is_final_payment;
        this.merchant_invoice_number = merchant_invoice_number;
      }

      /**
       * Copies the four references and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.invoice_id_pair = invoice_id_pair;
        builder.version = version;
        builder.is_final_payment = is_final_payment;
        builder.merchant_invoice_number = merchant_invoice_number;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and all four fields match; a null flag differs from false.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Invoice)) return false;
        Invoice o = (Invoice) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(invoice_id_pair, o.invoice_id_pair)
            && Internal.equals(version, o.version)
            && Internal.equals(is_final_payment, o.is_final_payment)
            && Internal.equals(merchant_invoice_number, o.merchant_invoice_number);
      }

      /**
       * Cached hash folding in the id pair, version, flag and number, in that order.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (invoice_id_pair != null ? invoice_id_pair.hashCode() : 0);
          result = result * 37 + (version != null ? version.hashCode() : 0);
          result = result * 37 + (is_final_payment != null ? is_final_payment.hashCode() : 0);
          result = result * 37 + (merchant_invoice_number != null ? merchant_invoice_number.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Lists the set fields; a false flag appears as "is_final_payment=false", while a null flag
       * is left out.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (invoice_id_pair != null) builder.append(", invoice_id_pair=").append(invoice_id_pair);
        if (version != null) builder.append(", version=").append(version);
        if (is_final_payment != null) builder.append(", is_final_payment=").append(is_final_payment);
        if (merchant_invoice_number != null) builder.append(", merchant_invoice_number=").append(merchant_invoice_number);
        return builder.replace(0, Math.min(2, builder.length()), "Invoice{").append('}').toString();
      }

      /**
       * Mutable accumulator for Invoice.
       */
      public static final class Builder extends Message.Builder<Invoice, Builder> {
        public com.squareup.protos.client.IdPair invoice_id_pair;

        public String version;

        public Boolean is_final_payment;

        public String merchant_invoice_number;

        public Builder() {
        }

        public Builder invoice_id_pair(com.squareup.protos.client.IdPair invoice_id_pair) {
          this.invoice_id_pair = invoice_id_pair;
          return this;
        }

        public Builder version(String version) {
          this.version = version;
          return this;
        }

        public Builder is_final_payment(Boolean is_final_payment) {
          this.is_final_payment = is_final_payment;
          return this;
        }

        public Builder merchant_invoice_number(String merchant_invoice_number) {
          this.merchant_invoice_number = merchant_invoice_number;
          return this;
        }

        /**
         * Builds from the four fields and any unknown fields added.
         */
        @Override
        public Invoice build() {
          return new Invoice(invoice_id_pair, version, is_final_payment, merchant_invoice_number, super.buildUnknownFields());
        }
      }

      /**
       * Hand-written codec for Invoice.
       */
      private static final class ProtoAdapter_Invoice extends ProtoAdapter<Invoice> {
        public ProtoAdapter_Invoice() {
          super(FieldEncoding.LENGTH_DELIMITED, Invoice.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.Invoice",
              Syntax.PROTO_2, null);
        }

        /**
         * The id pair record, two strings and a one-byte bool value with its tag, plus the unknown
         * bytes.
         */
        @Override
        public int encodedSize(Invoice value) {
          int size = 0;
          size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.invoice_id_pair);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_final_payment);
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_invoice_number);
          return size + value.unknownFields().size();
        }

        /**
         * Writes the tags 1 to 4 in order and then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, Invoice value) throws IOException {
          com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.invoice_id_pair);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_final_payment);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_invoice_number);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one Invoice record; singular tags overwrite.
         */
        @Override
        public Invoice decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.invoice_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
              case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
              // A present tag 3 always yields a non-null Boolean, whether true or false.
              case 3: builder.is_final_payment(ProtoAdapter.BOOL.decode(reader)); break;
              case 4: builder.merchant_invoice_number(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the id pair when present and drops the unknown bytes; the strings and the flag
         * are kept.
         */
        @Override
        public Invoice redact(Invoice value) {
          Builder builder = value.newBuilder();
          if (builder.invoice_id_pair != null) builder.invoice_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.invoice_id_pair);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** Discounts and taxes that pricing rules must not apply again. */
    public static final class PricingEngineState extends AndroidMessage<PricingEngineState, PricingEngineState.Builder> {
      /**
       * Codec for PricingEngineState, used for tag 5 of FeatureDetails.
       */
      public static final ProtoAdapter<PricingEngineState> ADAPTER = new ProtoAdapter_PricingEngineState();

      public static final Parcelable.Creator<PricingEngineState> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1, repeated string: discount ids. Each id is written as its own tag-1 record, since
       * strings are never packed.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> blacklisted_discount_ids;

      /**
       * Tag 2, repeated string: tax ids, kept in a list separate from the discount ids.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REPEATED
      )
      public final List<String> blocklisted_tax_ids;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public PricingEngineState(List<String> blacklisted_discount_ids, List<String> blocklisted_tax_ids) {
        this(blacklisted_discount_ids, blocklisted_tax_ids, ByteString.EMPTY);
      }

      /**
       * Both lists are held as unmodifiable copies.
       */
      public PricingEngineState(List<String> blacklisted_discount_ids, List<String> blocklisted_tax_ids, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.blacklisted_discount_ids = Internal.immutableCopyOf("blacklisted_discount_ids", blacklisted_discount_ids);
        this.blocklisted_tax_ids = Internal.immutableCopyOf("blocklisted_tax_ids", blocklisted_tax_ids);
      }

      /**
       * Both lists are copied into mutable lists for the builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.blacklisted_discount_ids = Internal.copyOf(blacklisted_discount_ids);
        builder.blocklisted_tax_ids = Internal.copyOf(blocklisted_tax_ids);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and both lists, in order and with duplicates counted,
       * match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PricingEngineState)) return false;
        PricingEngineState o = (PricingEngineState) other;
        return unknownFields().equals(o.unknownFields())
            && blacklisted_discount_ids.equals(o.blacklisted_discount_ids)
            && blocklisted_tax_ids.equals(o.blocklisted_tax_ids);
      }

      /**
       * Cached hash folding in the discount-id list and then the tax-id list.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + blacklisted_discount_ids.hashCode();
          result = result * 37 + blocklisted_tax_ids.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Lists only the non-empty lists; with two discount ids it gives
       * "PricingEngineState{blacklisted_discount_ids=[a, b]}".
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!blacklisted_discount_ids.isEmpty()) builder.append(", blacklisted_discount_ids=").append(blacklisted_discount_ids);
        if (!blocklisted_tax_ids.isEmpty()) builder.append(", blocklisted_tax_ids=").append(blocklisted_tax_ids);
        return builder.replace(0, Math.min(2, builder.length()), "PricingEngineState{").append('}').toString();
      }

      /**
       * Mutable accumulator for PricingEngineState.
       */
      public static final class Builder extends Message.Builder<PricingEngineState, Builder> {
        public List<String> blacklisted_discount_ids;

        public List<String> blocklisted_tax_ids;

        /**
         * Both lists start empty and mutable for decode to append to.
         */
        public Builder() {
          blacklisted_discount_ids = Internal.newMutableList();
          blocklisted_tax_ids = Internal.newMutableList();
        }

        /**
         * Rejects a null id in the list and keeps the caller's list until build() copies it.
         */
        public Builder blacklisted_discount_ids(List<String> blacklisted_discount_ids) {
          Internal.checkElementsNotNull(blacklisted_discount_ids);
          this.blacklisted_discount_ids = blacklisted_discount_ids;
          return this;
        }

        public Builder blocklisted_tax_ids(List<String> blocklisted_tax_ids) {
          Internal.checkElementsNotNull(blocklisted_tax_ids);
          this.blocklisted_tax_ids = blocklisted_tax_ids;
          return this;
        }

        @Override
        public PricingEngineState build() {
          return new PricingEngineState(blacklisted_discount_ids, blocklisted_tax_ids, super.buildUnknownFields());
        }
      }

      /**
       * Hand-written codec for PricingEngineState.
       */
      private static final class ProtoAdapter_PricingEngineState extends ProtoAdapter<PricingEngineState> {
        public ProtoAdapter_PricingEngineState() {
          super(FieldEncoding.LENGTH_DELIMITED, PricingEngineState.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.PricingEngineState",
              Syntax.PROTO_2, null);
        }

        /**
         * Each id adds a tag, a length and its UTF-8 bytes; two ids add two such entries, and
         * empty lists add 0.
         */
        @Override
        public int encodedSize(PricingEngineState value) {
          int size = 0;
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.blacklisted_discount_ids);
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.blocklisted_tax_ids);
          return size + value.unknownFields().size();
        }

        /**
         * Writes every discount id, then every tax id, then the unknown bytes.
         */
        @Override
        public void encode(ProtoWriter writer, PricingEngineState value) throws IOException {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.blacklisted_discount_ids);
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.blocklisted_tax_ids);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one record; each tag-1 or tag-2 string appends, so the same id sent twice appears
         * twice.
         */
        @Override
        public PricingEngineState decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.blacklisted_discount_ids.add(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.blocklisted_tax_ids.add(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * The id strings are kept; only the unknown bytes are dropped.
         */
        @Override
        public PricingEngineState redact(PricingEngineState value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** Whether (and when) the bill was printed. */
    public static final class BillPrintState extends AndroidMessage<BillPrintState, BillPrintState.Builder> {
      /**
       * Codec for BillPrintState, used for tag 6 of FeatureDetails.
       */
      public static final ProtoAdapter<BillPrintState> ADAPTER = new ProtoAdapter_BillPrintState();

      public static final Parcelable.Creator<BillPrintState> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: a nullable Boolean where null, true and false stay distinct.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean write_only_printed;

      /**
       * Tag 2: a timestamp kept as an ISO8601Date message.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final com.squareup.protos.client.ISO8601Date write_only_client_printed_at;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public BillPrintState(Boolean write_only_printed, com.squareup.protos.client.ISO8601Date write_only_client_printed_at) {
        this(write_only_printed, write_only_client_printed_at, ByteString.EMPTY);
      }

      public BillPrintState(Boolean write_only_printed, com.squareup.protos.client.ISO8601Date write_only_client_printed_at, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.write_only_printed = write_only_printed;
        this.write_only_client_printed_at = write_only_client_printed_at;
      }

      /**
       * Copies both references and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.write_only_printed = write_only_printed;
        builder.write_only_client_printed_at = write_only_client_printed_at;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes, the flag and the timestamp match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BillPrintState)) return false;
        BillPrintState o = (BillPrintState) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(write_only_printed, o.write_only_printed)
            && Internal.equals(write_only_client_printed_at, o.write_only_client_printed_at);
      }

      /**
       * Cached hash folding in the flag and then the timestamp.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (write_only_printed != null ? write_only_printed.hashCode() : 0);
          result = result * 37 + (write_only_client_printed_at != null ? write_only_client_printed_at.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Lists whichever of the two fields are set.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (write_only_printed != null) builder.append(", write_only_printed=").append(write_only_printed);
        if (write_only_client_printed_at != null) builder.append(", write_only_client_printed_at=").append(write_only_client_printed_at);
        return builder.replace(0, Math.min(2, builder.length()), "BillPrintState{").append('}').toString();
      }

      /**
       * Mutable accumulator for BillPrintState.
       */
      public static final class Builder extends Message.Builder<BillPrintState, Builder> {
        public Boolean write_only_printed;

        public com.squareup.protos.client.ISO8601Date write_only_client_printed_at;

        public Builder() {
        }

        public Builder write_only_printed(Boolean write_only_printed) {
          this.write_only_printed = write_only_printed;
          return this;
        }

        public Builder write_only_client_printed_at(com.squareup.protos.client.ISO8601Date write_only_client_printed_at) {
          this.write_only_client_printed_at = write_only_client_printed_at;
          return this;
        }

        @Override
        public BillPrintState build() {
          return new BillPrintState(write_only_printed, write_only_client_printed_at, super.buildUnknownFields());
        }
      }

      /**
       * Hand-written codec for BillPrintState.
       */
      private static final class ProtoAdapter_BillPrintState extends ProtoAdapter<BillPrintState> {
        public ProtoAdapter_BillPrintState() {
          super(FieldEncoding.LENGTH_DELIMITED, BillPrintState.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.BillPrintState",
              Syntax.PROTO_2, null);
        }

        /**
         * A bool with its tag and an optional timestamp record, plus the unknown bytes.
         */
        @Override
        public int encodedSize(BillPrintState value) {
          int size = 0;
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.write_only_printed);
          size += com.squareup.protos.client.ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.write_only_client_printed_at);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BillPrintState value) throws IOException {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.write_only_printed);
          com.squareup.protos.client.ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.write_only_client_printed_at);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one record; a repeated tag keeps the last value read.
         */
        @Override
        public BillPrintState decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.write_only_printed(ProtoAdapter.BOOL.decode(reader)); break;
              case 2: builder.write_only_client_printed_at(com.squareup.protos.client.ISO8601Date.ADAPTER.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Redacts the timestamp when present and drops the unknown bytes; the flag is kept.
         */
        @Override
        public BillPrintState redact(BillPrintState value) {
          Builder builder = value.newBuilder();
          if (builder.write_only_client_printed_at != null) builder.write_only_client_printed_at = com.squareup.protos.client.ISO8601Date.ADAPTER.redact(builder.write_only_client_printed_at);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /** The ticket a split cart came from. */
    public static final class SourceTicketInformation extends AndroidMessage<SourceTicketInformation, SourceTicketInformation.Builder> {
      /**
       * Codec for SourceTicketInformation, used for tag 7 of FeatureDetails and tag 2 of Course.
       */
      public static final ProtoAdapter<SourceTicketInformation> ADAPTER = new ProtoAdapter_SourceTicketInformation();

      public static final Parcelable.Creator<SourceTicketInformation> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tag 1: the client-side id of the source ticket, as a string.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String client_id;

      /**
       * Tag 2: the source ticket's name.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String name;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public SourceTicketInformation(String client_id, String name) {
        this(client_id, name, ByteString.EMPTY);
      }

      public SourceTicketInformation(String client_id, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.client_id = client_id;
        this.name = name;
      }

      /**
       * Copies both strings and the unknown bytes into a new builder.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.client_id = client_id;
        builder.name = name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and both strings match.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SourceTicketInformation)) return false;
        SourceTicketInformation o = (SourceTicketInformation) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(client_id, o.client_id)
            && Internal.equals(name, o.name);
      }

      /**
       * Cached hash folding in the id and then the name.
       */
      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (client_id != null ? client_id.hashCode() : 0);
          result = result * 37 + (name != null ? name.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * With only the name "Table 4" set, it gives "SourceTicketInformation{name=Table 4}".
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (client_id != null) builder.append(", client_id=").append(client_id);
        if (name != null) builder.append(", name=").append(name);
        return builder.replace(0, Math.min(2, builder.length()), "SourceTicketInformation{").append('}').toString();
      }

      /**
       * Mutable accumulator for SourceTicketInformation.
       */
      public static final class Builder extends Message.Builder<SourceTicketInformation, Builder> {
        public String client_id;

        public String name;

        public Builder() {
        }

        public Builder client_id(String client_id) {
          this.client_id = client_id;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        @Override
        public SourceTicketInformation build() {
          return new SourceTicketInformation(client_id, name, super.buildUnknownFields());
        }
      }

      /**
       * Hand-written codec for SourceTicketInformation.
       */
      private static final class ProtoAdapter_SourceTicketInformation extends ProtoAdapter<SourceTicketInformation> {
        public ProtoAdapter_SourceTicketInformation() {
          super(FieldEncoding.LENGTH_DELIMITED, SourceTicketInformation.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails.SourceTicketInformation",
              Syntax.PROTO_2, null);
        }

        /**
         * Two optional strings plus the unknown bytes.
         */
        @Override
        public int encodedSize(SourceTicketInformation value) {
          int size = 0;
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id);
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SourceTicketInformation value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads one record; a repeated tag keeps the last string read.
         */
        @Override
        public SourceTicketInformation decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.client_id(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        /**
         * Both strings are kept; only the unknown bytes are dropped.
         */
        @Override
        public SourceTicketInformation redact(SourceTicketInformation value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    /**
     * Hand-written codec for FeatureDetails. It delegates each of the eleven tags to the nested
     * type's ADAPTER, whether written by hand or built by reflection.
     */
    private static final class ProtoAdapter_FeatureDetails extends ProtoAdapter<FeatureDetails> {
      /**
       * LENGTH_DELIMITED because FeatureDetails is always nested inside a Cart.
       */
      public ProtoAdapter_FeatureDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, FeatureDetails.class, "type.googleapis.com/squareup.client.bills.Cart.FeatureDetails",
            Syntax.PROTO_2, null);
      }

      /**
       * Adds up eleven optional nested records plus the unknown bytes; it must match encode.
       */
      @Override
      public int encodedSize(FeatureDetails value) {
        int size = 0;
        size += OpenTicket.ADAPTER.encodedSizeWithTag(1, value.open_ticket);
        size += BuyerInfo.ADAPTER.encodedSizeWithTag(2, value.buyer_info);
        size += KitchenPrinting.ADAPTER.encodedSizeWithTag(3, value.kitchen_printing);
        size += Invoice.ADAPTER.encodedSizeWithTag(4, value.invoice);
        size += PricingEngineState.ADAPTER.encodedSizeWithTag(5, value.pricing_engine_state);
        size += BillPrintState.ADAPTER.encodedSizeWithTag(6, value.bill_print_state);
        size += SourceTicketInformation.ADAPTER.encodedSizeWithTag(7, value.source_ticket_information);
        // Tags 8 to 11 use fully qualified names, but they are the same nested types declared in
        // this class.
        size += com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.ADAPTER.encodedSizeWithTag(8, value.seating);
        size += com.squareup.protos.client.bills.Cart.FeatureDetails.CoursingOptions.ADAPTER.encodedSizeWithTag(9, value.coursing_options);
        size += com.squareup.protos.client.bills.Cart.FeatureDetails.AppointmentsDetails.ADAPTER.encodedSizeWithTag(10, value.appointments_details);
        size += com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.ADAPTER.encodedSizeWithTag(11, value.order_details);
        return size + value.unknownFields().size();
      }

      /**
       * Writes the tags 1 to 11 in order and then the unknown bytes.
       */
      @Override
      public void encode(ProtoWriter writer, FeatureDetails value) throws IOException {
        OpenTicket.ADAPTER.encodeWithTag(writer, 1, value.open_ticket);
        BuyerInfo.ADAPTER.encodeWithTag(writer, 2, value.buyer_info);
        KitchenPrinting.ADAPTER.encodeWithTag(writer, 3, value.kitchen_printing);
        Invoice.ADAPTER.encodeWithTag(writer, 4, value.invoice);
        PricingEngineState.ADAPTER.encodeWithTag(writer, 5, value.pricing_engine_state);
        BillPrintState.ADAPTER.encodeWithTag(writer, 6, value.bill_print_state);
        SourceTicketInformation.ADAPTER.encodeWithTag(writer, 7, value.source_ticket_information);
        com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.ADAPTER.encodeWithTag(writer, 8, value.seating);
        com.squareup.protos.client.bills.Cart.FeatureDetails.CoursingOptions.ADAPTER.encodeWithTag(writer, 9, value.coursing_options);
        com.squareup.protos.client.bills.Cart.FeatureDetails.AppointmentsDetails.ADAPTER.encodeWithTag(writer, 10, value.appointments_details);
        com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.ADAPTER.encodeWithTag(writer, 11, value.order_details);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads one FeatureDetails record; each tag's content is decoded in full by the nested
       * adapter before it is set.
       */
      @Override
      public FeatureDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.open_ticket(OpenTicket.ADAPTER.decode(reader)); break;
            case 2: builder.buyer_info(BuyerInfo.ADAPTER.decode(reader)); break;
            case 3: builder.kitchen_printing(KitchenPrinting.ADAPTER.decode(reader)); break;
            case 4: builder.invoice(Invoice.ADAPTER.decode(reader)); break;
            case 5: builder.pricing_engine_state(PricingEngineState.ADAPTER.decode(reader)); break;
            case 6: builder.bill_print_state(BillPrintState.ADAPTER.decode(reader)); break;
            case 7: builder.source_ticket_information(SourceTicketInformation.ADAPTER.decode(reader)); break;
            // The reflective Seating adapter reads the nested record just as a hand-written one
            // would.
            case 8: builder.seating(com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.ADAPTER.decode(reader)); break;
            case 9: builder.coursing_options(com.squareup.protos.client.bills.Cart.FeatureDetails.CoursingOptions.ADAPTER.decode(reader)); break;
            case 10: builder.appointments_details(com.squareup.protos.client.bills.Cart.FeatureDetails.AppointmentsDetails.ADAPTER.decode(reader)); break;
            case 11: builder.order_details(com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.ADAPTER.decode(reader)); break;
            // Tags above 11, or any not listed, are kept as unknown fields.
            default: reader.readUnknownField(tag);
          }
        }
        // Closes the record and keeps the unknown bytes gathered in the loop.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Builds a redacted copy through newBuilder, replacing the listed nested features that are
       * set with their redacted copies.
       */
      @Override
      public FeatureDetails redact(FeatureDetails value) {
        Builder builder = value.newBuilder();
        // Each line redacts one nested feature only when it is present.
        if (builder.open_ticket != null) builder.open_ticket = OpenTicket.ADAPTER.redact(builder.open_ticket);
        if (builder.buyer_info != null) builder.buyer_info = BuyerInfo.ADAPTER.redact(builder.buyer_info);
        if (builder.kitchen_printing != null) builder.kitchen_printing = KitchenPrinting.ADAPTER.redact(builder.kitchen_printing);
        if (builder.invoice != null) builder.invoice = Invoice.ADAPTER.redact(builder.invoice);
        if (builder.pricing_engine_state != null) builder.pricing_engine_state = PricingEngineState.ADAPTER.redact(builder.pricing_engine_state);
        if (builder.bill_print_state != null) builder.bill_print_state = BillPrintState.ADAPTER.redact(builder.bill_print_state);
        if (builder.source_ticket_information != null) builder.source_ticket_information = SourceTicketInformation.ADAPTER.redact(builder.source_ticket_information);
        // Unknown bytes are removed from the redacted copy.
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The seats of the cart: each seat that items can be sent to, and how many are in use.
     */
    public static final class Seating extends AndroidMessage<Seating, Seating.Builder> {
      public static final ProtoAdapter<Seating> ADAPTER = ProtoAdapter.newMessageAdapter(Seating.class);

      /**
       * Serial version kept at 0 for Java serialization.
       */
      private static final long serialVersionUID = 0L;

      /**
       * Declared after ADAPTER, so newCreator receives the adapter already initialised.
       */
      public static final Parcelable.Creator<Seating> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Tag 1, repeated: the seats, each a Seat message.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$Seating$Seat#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Seat> seat;

      /**
       * Tag 2: an int32 count, stored as given; null means unset.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer enabled_seat_count;

      /**
       * Tag 3, repeated: the history of cover-count changes, in the order they were added.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoverCountEvent#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<CoverCountEvent> cover_count_change_log;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public Seating(List<Seat> seat, Integer enabled_seat_count, List<CoverCountEvent> cover_count_change_log) {
        this(seat, enabled_seat_count, cover_count_change_log, ByteString.EMPTY);
      }

      /**
       * Both lists are held as unmodifiable copies, and the count is stored as given.
       */
      public Seating(List<Seat> seat, Integer enabled_seat_count, List<CoverCountEvent> cover_count_change_log, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cover_count_change_log = Internal.immutableCopyOf("cover_count_change_log", cover_count_change_log);
        this.enabled_seat_count = enabled_seat_count;
        this.seat = Internal.immutableCopyOf("seat", seat);
      }

      /**
       * Both lists are copied into mutable lists for the builder.
       */
      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cover_count_change_log = Internal.copyOf(cover_count_change_log);
        builder.enabled_seat_count = enabled_seat_count;
        builder.seat = Internal.copyOf(seat);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Internal.equals compares the lists here, so a null list would equal only a null list; in
       * practice both are copies set by the constructor.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Seating)) return false;
        Seating o = (Seating) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(cover_count_change_log, o.cover_count_change_log)
            && Internal.equals(enabled_seat_count, o.enabled_seat_count)
            && Internal.equals(seat, o.seat);
      }

      /**
       * Cached hash folding in the change log, the count and then the seats.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + cover_count_change_log.hashCode();
          result = result * 37 + (enabled_seat_count != null ? enabled_seat_count.hashCode() : 0);
          result = result * 37 + seat.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Mutable accumulator for Seating. The reflective ADAPTER decodes into it by field name.
       */
      public static final class Builder extends Message.Builder<Seating, Builder> {
        /**
         * The lists are initialised where they are declared rather than in the constructor, so a
         * new builder already holds empty mutable lists for decode to append to.
         */
        public List<CoverCountEvent> cover_count_change_log = Internal.newMutableList();

        public Integer enabled_seat_count;

        public List<Seat> seat = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Rejects null elements and keeps the caller's list until build() copies it.
         */
        public Builder seat(List<Seat> seat) {
          Internal.checkElementsNotNull(seat);
          this.seat = seat;
          return this;
        }

        public Builder enabled_seat_count(Integer enabled_seat_count) {
          this.enabled_seat_count = enabled_seat_count;
          return this;
        }

        public Builder cover_count_change_log(List<CoverCountEvent> cover_count_change_log) {
          Internal.checkElementsNotNull(cover_count_change_log);
          this.cover_count_change_log = cover_count_change_log;
          return this;
        }

        /**
         * The seats are passed first and the change log last, matching the constructor's parameter
         * order.
         */
        @Override public Seating build() {
          return new Seating(seat, enabled_seat_count, cover_count_change_log, super.buildUnknownFields());
        }
      }

      /**
       * One seat: its id and its place in the seating order.
       */
      public static final class Seat extends AndroidMessage<Seat, Seat.Builder> {
        /**
         * Reflective codec built from Seat's annotations and its Builder.
         */
        public static final ProtoAdapter<Seat> ADAPTER = ProtoAdapter.newMessageAdapter(Seat.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<Seat> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * Tag 1: the seat's id pair.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final com.squareup.protos.client.IdPair id_pair;

        /**
         * Tag 2: the seat's int32 place in the order; nothing here checks whether it is unique
         * across seats.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public final Integer ordinal;

        /**
         * Constructor for values built in code: no unknown fields.
         */
        public Seat(com.squareup.protos.client.IdPair id_pair, Integer ordinal) {
          this(id_pair, ordinal, ByteString.EMPTY);
        }

        /**
         * Stores both fields as given.
         */
        public Seat(com.squareup.protos.client.IdPair id_pair, Integer ordinal, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.ordinal = ordinal;
          this.id_pair = id_pair;
        }

        /**
         * Copies both references and the unknown bytes into a new builder.
         */
        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.ordinal = ordinal;
          builder.id_pair = id_pair;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal only if the unknown bytes, the ordinal and the id pair match.
         */
        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof Seat)) return false;
          Seat o = (Seat) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(ordinal, o.ordinal)
              && Internal.equals(id_pair, o.id_pair);
        }

        /**
         * Cached hash folding in the ordinal and then the id pair.
         */
        @Override public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ordinal != null ? ordinal.hashCode() : 0);
            result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Mutable accumulator for Seat; the reflective adapter sets its fields by name.
         */
        public static final class Builder extends Message.Builder<Seat, Builder> {
          public Integer ordinal;

          public com.squareup.protos.client.IdPair id_pair;

          public Builder() {
          }

          public Builder id_pair(com.squareup.protos.client.IdPair id_pair) {
            this.id_pair = id_pair;
            return this;
          }

          public Builder ordinal(Integer ordinal) {
            this.ordinal = ordinal;
            return this;
          }

          /**
           * The id pair comes first in the constructor, although the builder declares it second.
           */
          @Override public Seat build() {
            return new Seat(id_pair, ordinal, super.buildUnknownFields());
          }
        }
      }
    }

    /**
     * A change of the number of covers (guests) at the table: how it came about, the new count, who made it and when.
     */
    public static final class CoverCountEvent extends AndroidMessage<CoverCountEvent, CoverCountEvent.Builder> {
      /**
       * Reflective codec built from CoverCountEvent's annotations and its Builder.
       */
      public static final ProtoAdapter<CoverCountEvent> ADAPTER = ProtoAdapter.newMessageAdapter(CoverCountEvent.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<CoverCountEvent> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Tag 1: how the change came about, as an EventType.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoverCountEvent$EventType#ADAPTER"
      )
      public final EventType event_type;

      /**
       * Tag 2: the new count as an int32; null means unset.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer count;

      /**
       * Tag 3: the employee who made the change.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.protos.client.Employee#ADAPTER"
      )
      public final com.squareup.protos.client.Employee employee;

      /**
       * Tag 4: when the change was made.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
      )
      public final com.squareup.protos.client.ISO8601Date created_at;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public CoverCountEvent(EventType event_type, Integer count, com.squareup.protos.client.Employee employee, com.squareup.protos.client.ISO8601Date created_at) {
        this(event_type, count, employee, created_at, ByteString.EMPTY);
      }

      /**
       * Stores all four fields as given.
       */
      public CoverCountEvent(EventType event_type, Integer count, com.squareup.protos.client.Employee employee, com.squareup.protos.client.ISO8601Date created_at, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.created_at = created_at;
        this.employee = employee;
        this.count = count;
        this.event_type = event_type;
      }

      /**
       * Copies the four references and the unknown bytes into a new builder.
       */
      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.created_at = created_at;
        builder.employee = employee;
        builder.count = count;
        builder.event_type = event_type;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and all four fields match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CoverCountEvent)) return false;
        CoverCountEvent o = (CoverCountEvent) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(created_at, o.created_at)
            && Internal.equals(employee, o.employee)
            && Internal.equals(count, o.count)
            && Internal.equals(event_type, o.event_type);
      }

      /**
       * Cached hash folding in the time, employee, count and type, in that order.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
          result = result * 37 + (employee != null ? employee.hashCode() : 0);
          result = result * 37 + (count != null ? count.hashCode() : 0);
          result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * Mutable accumulator for CoverCountEvent.
       */
      public static final class Builder extends Message.Builder<CoverCountEvent, Builder> {
        public com.squareup.protos.client.ISO8601Date created_at;

        public com.squareup.protos.client.Employee employee;

        public Integer count;

        public EventType event_type;

        public Builder() {
        }

        public Builder event_type(EventType event_type) {
          this.event_type = event_type;
          return this;
        }

        public Builder count(Integer count) {
          this.count = count;
          return this;
        }

        public Builder employee(com.squareup.protos.client.Employee employee) {
          this.employee = employee;
          return this;
        }

        public Builder created_at(com.squareup.protos.client.ISO8601Date created_at) {
          this.created_at = created_at;
          return this;
        }

        /**
         * Takes the type first, matching the constructor rather than the builder's field order.
         */
        @Override public CoverCountEvent build() {
          return new CoverCountEvent(event_type, count, employee, created_at, super.buildUnknownFields());
        }
      }

      /** How a cover count change came about. */
      public enum EventType implements WireEnum {
        /**
         * Each constant carries the number written on the wire; 0 maps to UNKNOWN.
         */
        UNKNOWN(0),
        MANUAL(1),
        SPLIT(2);

        /**
         * Enum codec, written as a varint that fromValue below turns back into a constant.
         */
        public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();

        /**
         * The wire number, set once per constant.
         */
        private final int value;

        EventType(int value) {
          this.value = value;
        }

        /** The constant for {@code value}, or null. */
        public static EventType fromValue(int value) {
          // Maps a wire number to its constant, so 1 gives MANUAL. Any number without a constant,
          // such as 7, gives null, which the enum adapter turns into an
          // EnumConstantNotFoundException.
          switch (value) {
            case 0: return UNKNOWN;
            case 1: return MANUAL;
            case 2: return SPLIT;
            default: return null;
          }
        }

        /**
         * Returns the wire number rather than ordinal(), so reordering the constants would not
         * change the encoding.
         */
        @Override
        public int getValue() {
          return value;
        }

        /**
         * Adapter that reads and writes EventType through fromValue and getValue.
         */
        private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
          ProtoAdapter_EventType() {
            // Registers the enum class under proto2 rules.
            super(EventType.class, Syntax.PROTO_2, null);
          }

          /**
           * Hook the enum adapter calls for each number it decodes; null marks the number as
           * unknown.
           */
          @Override
          protected EventType fromValue(int value) {
            return EventType.fromValue(value);
          }
        }
      }
    }

    /**
     * The courses of the cart, in the order they are served.
     */
    public static final class CoursingOptions extends AndroidMessage<CoursingOptions, CoursingOptions.Builder> {
      /**
       * Reflective codec built from CoursingOptions' annotations and its Builder.
       */
      public static final ProtoAdapter<CoursingOptions> ADAPTER = ProtoAdapter.newMessageAdapter(CoursingOptions.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<CoursingOptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Tag 1, repeated: the courses, kept in the order they were read or added.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$CoursingOptions$Course#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<Course> course;

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public CoursingOptions(List<Course> course) {
        this(course, ByteString.EMPTY);
      }

      /**
       * The course list is held as an unmodifiable copy.
       */
      public CoursingOptions(List<Course> course, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.course = Internal.immutableCopyOf("course", course);
      }

      /**
       * The course list is copied into a mutable list for the builder.
       */
      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.course = Internal.copyOf(course);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and the course lists, in order, match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CoursingOptions)) return false;
        CoursingOptions o = (CoursingOptions) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(course, o.course);
      }

      /**
       * Cached hash folding in the course list.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + course.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Mutable accumulator for CoursingOptions.
       */
      public static final class Builder extends Message.Builder<CoursingOptions, Builder> {
        /**
         * Initialised at declaration, so the reflective decoder can append to it straight away.
         */
        public List<Course> course = Internal.newMutableList();

        public Builder() {
        }

        /**
         * Rejects null elements and keeps the caller's list until build() copies it.
         */
        public Builder course(List<Course> course) {
          Internal.checkElementsNotNull(course);
          this.course = course;
          return this;
        }

        @Override public CoursingOptions build() {
          return new CoursingOptions(course, super.buildUnknownFields());
        }
      }

      /**
       * One course: its id and the ticket it came from when it was moved from another.
       */
      public static final class Course extends AndroidMessage<Course, Course.Builder> {
        /**
         * Reflective codec built from Course's annotations and its Builder.
         */
        public static final ProtoAdapter<Course> ADAPTER = ProtoAdapter.newMessageAdapter(Course.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<Course> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * Tag 1: the course's id pair.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.IdPair#ADAPTER"
        )
        public final com.squareup.protos.client.IdPair course_id_pair;

        /**
         * Tag 2: the source ticket, reusing FeatureDetails' SourceTicketInformation; null when the
         * course was not moved from another ticket.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$SourceTicketInformation#ADAPTER"
        )
        public final SourceTicketInformation source_ticket_information;

        /**
         * Constructor for values built in code: no unknown fields.
         */
        public Course(com.squareup.protos.client.IdPair course_id_pair, SourceTicketInformation source_ticket_information) {
          this(course_id_pair, source_ticket_information, ByteString.EMPTY);
        }

        /**
         * Stores both fields as given.
         */
        public Course(com.squareup.protos.client.IdPair course_id_pair, SourceTicketInformation source_ticket_information, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.source_ticket_information = source_ticket_information;
          this.course_id_pair = course_id_pair;
        }

        /**
         * Copies both references and the unknown bytes into a new builder.
         */
        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.source_ticket_information = source_ticket_information;
          builder.course_id_pair = course_id_pair;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal only if the unknown bytes, the source ticket and the id pair match.
         */
        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof Course)) return false;
          Course o = (Course) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(source_ticket_information, o.source_ticket_information)
              && Internal.equals(course_id_pair, o.course_id_pair);
        }

        /**
         * Cached hash folding in the source ticket and then the id pair.
         */
        @Override public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (source_ticket_information != null ? source_ticket_information.hashCode() : 0);
            result = result * 37 + (course_id_pair != null ? course_id_pair.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Mutable accumulator for Course.
         */
        public static final class Builder extends Message.Builder<Course, Builder> {
          public SourceTicketInformation source_ticket_information;

          public com.squareup.protos.client.IdPair course_id_pair;

          public Builder() {
          }

          public Builder course_id_pair(com.squareup.protos.client.IdPair course_id_pair) {
            this.course_id_pair = course_id_pair;
            return this;
          }

          public Builder source_ticket_information(SourceTicketInformation source_ticket_information) {
            this.source_ticket_information = source_ticket_information;
            return this;
          }

          /**
           * The id pair comes first in the constructor, although the builder declares it second.
           */
          @Override public Course build() {
            return new Course(course_id_pair, source_ticket_information, super.buildUnknownFields());
          }
        }
      }
    }

    /**
     * The appointment a cart was made for.
     */
    public static final class AppointmentsDetails extends AndroidMessage<AppointmentsDetails, AppointmentsDetails.Builder> {
      /**
       * Reflective codec. With no declared fields, every tag it reads is kept as an unknown field.
       */
      public static final ProtoAdapter<AppointmentsDetails> ADAPTER = ProtoAdapter.newMessageAdapter(AppointmentsDetails.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<AppointmentsDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Builds an empty marker with no content.
       */
      public AppointmentsDetails() {
        this(ByteString.EMPTY);
      }

      /**
       * The unknown bytes are the only content of this message.
       */
      public AppointmentsDetails(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
      }

      /**
       * The builder gets only the unknown bytes.
       */
      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Two values are equal exactly when their unknown bytes are equal.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AppointmentsDetails)) return false;
        AppointmentsDetails o = (AppointmentsDetails) other;
        return unknownFields().equals(o.unknownFields());
      }

      /**
       * The hash is the unknown-field hash, cached.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * A builder that carries unknown fields only.
       */
      public static final class Builder extends Message.Builder<AppointmentsDetails, Builder> {
        public Builder() {
        }

        @Override public AppointmentsDetails build() {
          return new AppointmentsDetails(super.buildUnknownFields());
        }
      }
    }

    /**
     * The order a cart belongs to: how it is fulfilled.
     */
    public static final class OrderDetails extends AndroidMessage<OrderDetails, OrderDetails.Builder> {
      /**
       * Reflective codec built from OrderDetails' annotations and its Builder.
       */
      public static final ProtoAdapter<OrderDetails> ADAPTER = ProtoAdapter.newMessageAdapter(OrderDetails.class);

      private static final long serialVersionUID = 0L;

      public static final Parcelable.Creator<OrderDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      /**
       * Tag 1, repeated: one entry for each fulfillment to be created.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<FulfillmentCreationDetails> fulfillment_creation_details;

      /**
       * No fulfillments and no unknown fields; it passes a fresh empty list rather than null to
       * the main constructor.
       */
      public OrderDetails() {
        this(java.util.Collections.<FulfillmentCreationDetails>emptyList(), ByteString.EMPTY);
      }

      /**
       * Constructor for values built in code: no unknown fields.
       */
      public OrderDetails(List<FulfillmentCreationDetails> fulfillment_creation_details) {
        this(fulfillment_creation_details, ByteString.EMPTY);
      }

      /**
       * Keeps only the unknown bytes, with an empty fulfillment list.
       */
      public OrderDetails(ByteString unknownFields) {
        this(java.util.Collections.<FulfillmentCreationDetails>emptyList(), unknownFields);
      }

      /**
       * Every other constructor ends here; the list is held as an unmodifiable copy.
       */
      public OrderDetails(List<FulfillmentCreationDetails> fulfillment_creation_details,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.fulfillment_creation_details =
            Internal.immutableCopyOf("fulfillment_creation_details", fulfillment_creation_details);
      }

      /**
       * The list is copied into a mutable list for the builder.
       */
      @Override public Builder newBuilder() {
        Builder builder = new Builder();
        builder.fulfillment_creation_details = Internal.copyOf(fulfillment_creation_details);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Equal only if the unknown bytes and the fulfillment lists, in order, match.
       */
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderDetails)) return false;
        OrderDetails o = (OrderDetails) other;
        return unknownFields().equals(o.unknownFields())
            && fulfillment_creation_details.equals(o.fulfillment_creation_details);
      }

      /**
       * Cached hash folding in the fulfillment list.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + fulfillment_creation_details.hashCode();
          hashCode = result;
        }
        return result;
      }

      /**
       * Mutable accumulator for OrderDetails.
       */
      public static final class Builder extends Message.Builder<OrderDetails, Builder> {
        public List<FulfillmentCreationDetails> fulfillment_creation_details;

        /**
         * The list starts empty and mutable so the decoder can append to it.
         */
        public Builder() {
          fulfillment_creation_details = Internal.newMutableList();
        }

        /**
         * Rejects null elements and keeps the caller's list until build() copies it.
         */
        public Builder fulfillment_creation_details(List<FulfillmentCreationDetails> value) {
          Internal.checkElementsNotNull(value);
          this.fulfillment_creation_details = value;
          return this;
        }

        @Override public OrderDetails build() {
          return new OrderDetails(fulfillment_creation_details, super.buildUnknownFields());
        }
      }

      /** How one fulfillment of the order is to be made: its kind, state, place and recipient. */
      public static final class FulfillmentCreationDetails extends AndroidMessage<FulfillmentCreationDetails, FulfillmentCreationDetails.Builder> {
        /**
         * Reflective codec built from FulfillmentCreationDetails' annotations and its Builder.
         */
        public static final ProtoAdapter<FulfillmentCreationDetails> ADAPTER = ProtoAdapter.newMessageAdapter(FulfillmentCreationDetails.class);

        private static final long serialVersionUID = 0L;

        public static final Parcelable.Creator<FulfillmentCreationDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * Tag 1: the kind of fulfillment, decoded as a FulfillmentType constant.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentType#ADAPTER"
        )
        public final FulfillmentType type;

        /**
         * Tag 2: the fulfillment's state, as a FulfillmentState constant.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentState#ADAPTER"
        )
        public final FulfillmentState state;

        /**
         * Tag 3: the location's id as a string.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String location_id;

        /**
         * Tag 4: who receives the fulfillment.
         */
        @WireField(
            tag = 4,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$FulfillmentRecipient#ADAPTER"
        )
        public final FulfillmentRecipient recipient;

        /**
         * Tag 5: the pickup details.
         */
        @WireField(
            tag = 5,
            adapter = "com.squareup.protos.client.bills.Cart$FeatureDetails$OrderDetails$FulfillmentCreationDetails$PickupDetails#ADAPTER"
        )
        public final PickupDetails pickup_details;

        /**
         * The only constructor, so code that builds one directly must pass unknown fields too, for
         * instance ByteString.EMPTY.
         */
        public FulfillmentCreationDetails(FulfillmentType type, FulfillmentState state,
            String location_id, FulfillmentRecipient recipient, PickupDetails pickup_details,
            ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.type = type;
          this.state = state;
          this.location_id = location_id;
          this.recipient = recipient;
          this.pickup_details = pickup_details;
        }

        /**
         * Copies the five references and the unknown bytes into a new builder.
         */
        @Override public Builder newBuilder() {
          Builder builder = new Builder();
          builder.type = type;
          builder.state = state;
          builder.location_id = location_id;
          builder.recipient = recipient;
          builder.pickup_details = pickup_details;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Equal only if the unknown bytes and all five fields match; the enums are compared as
         * constants.
         */
        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof FulfillmentCreationDetails)) return false;
          FulfillmentCreationDetails o = (FulfillmentCreationDetails) other;
          return unknownFields().equals(o.unknownFields())
              && Internal.equals(type, o.type)
              && Internal.equals(state, o.state)
              && Internal.equals(location_id, o.location_id)
              && Internal.equals(recipient, o.recipient)
              && Internal.equals(pickup_details, o.pickup_details);
        }

        /**
         * Cached hash folding in the type, state, location, recipient and pickup details, in that
         * order.
         */
        @Override public int hashCode() {
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (location_id != null ? location_id.hashCode() : 0);
            result = result * 37 + (recipient != null ? recipient.hashCode() : 0);
            result = result * 37 + (pickup_details != null ? pickup_details.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Mutable accumulator for FulfillmentCreationDetails.
         */
        public static final class Builder extends Message.Builder<FulfillmentCreationDetails, Builder> {
          public FulfillmentType type;

          public FulfillmentState state;

          public String location_id;

          public FulfillmentRecipient recipient;

          public PickupDetails pickup_details;

          public Builder() {
          }

          public Builder type(FulfillmentType type) {
            this.type = type;
            return this;
          }

          public Builder state(FulfillmentState state) {
            this.state = state;
            return this;
          }

          public Builder location_id(String location_id) {
            this.location_id = location_id;
            return this;
          }

          public Builder recipient(FulfillmentRecipient recipient) {
            this.recipient = recipient;
            return this;
          }

          public Builder pickup_details(PickupDetails pickup_details) {
            this.pickup_details = pickup_details;
            return this;
          }

          /**
           * Builds from the five fields and any unknown fields added.
           */
          @Override public FulfillmentCreationDetails build() {
            return new FulfillmentCreationDetails(type, state, location_id, recipient,
                pickup_details, super.buildUnknownFields());
          }
        }

        /** When a pickup is to be collected, and whether at the curb. */
        public static final class PickupDetails extends AndroidMessage<PickupDetails, PickupDetails.Builder> {
          /**
           * Reflective codec built from PickupDetails' annotations and its Builder.
           */
          public static final ProtoAdapter<PickupDetails> ADAPTER = ProtoAdapter.newMessageAdapter(PickupDetails.class);

          private static final long serialVersionUID = 0L;

          public static final Parcelable.Creator<PickupDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

          /** The time of the pickup, as an ISO 8601 timestamp. */
          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String pickup_at;

          /**
           * Tag 2: a nullable Boolean; null, true and false stay distinct.
           */
          @WireField(
              tag = 2,
              adapter = "com.squareup.wire.ProtoAdapter#BOOL"
          )
          public final Boolean is_curbside_pickup;

          /**
           * The only constructor; it takes unknown fields explicitly.
           */
          public PickupDetails(String pickup_at, Boolean is_curbside_pickup,
              ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.pickup_at = pickup_at;
            this.is_curbside_pickup = is_curbside_pickup;
          }

          /**
           * Copies both fields and the unknown bytes into a new builder.
           */
          @Override public Builder newBuilder() {
            Builder builder = new Builder();
            builder.pickup_at = pickup_at;
            builder.is_curbside_pickup = is_curbside_pickup;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          /**
           * Equal only if the unknown bytes, the time string and the flag match; the strings are
           * compared exactly, not as times.
           */
          @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof PickupDetails)) return false;
            PickupDetails o = (PickupDetails) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(pickup_at, o.pickup_at)
                && Internal.equals(is_curbside_pickup, o.is_curbside_pickup);
          }

          /**
           * Cached hash folding in the time string and then the flag.
           */
          @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (pickup_at != null ? pickup_at.hashCode() : 0);
              result = result * 37 + (is_curbside_pickup != null ? is_curbside_pickup.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          /**
           * Mutable accumulator for PickupDetails.
           */
          public static final class Builder extends Message.Builder<PickupDetails, Builder> {
            public String pickup_at;

            public Boolean is_curbside_pickup;

            public Builder() {
            }

            public Builder pickup_at(String pickup_at) {
              this.pickup_at = pickup_at;
              return this;
            }

            public Builder is_curbside_pickup(Boolean is_curbside_pickup) {
              this.is_curbside_pickup = is_curbside_pickup;
              return this;
            }

            /**
             * Builds from the two fields and any unknown fields added.
             */
            @Override public PickupDetails build() {
              return new PickupDetails(pickup_at, is_curbside_pickup, super.buildUnknownFields());
            }
          }
        }

        /**
         * The kinds of fulfillment; each constant carries its wire number, and 0 maps to the first
         * constant.
         */
        public enum FulfillmentType implements WireEnum {
          FULFILLMENT_TYPE_DO_NOT_USE(0),
          PICKUP(1),
          SHIPMENT(2);

          /**
           * Enum codec that maps numbers through fromValue below.
           */
          public static final ProtoAdapter<FulfillmentType> ADAPTER = new ProtoAdapter_FulfillmentType();

          /**
           * The wire number, set once per constant.
           */
          private final int value;

          FulfillmentType(int value) {
            this.value = value;
          }

          /** The constant for {@code value}, or null. */
          public static FulfillmentType fromValue(int value) {
            // 1 gives PICKUP and 2 gives SHIPMENT; any other number, such as 3, gives null, which
            // the enum adapter reports as an unknown constant.
            switch (value) {
              case 0: return FULFILLMENT_TYPE_DO_NOT_USE;
              case 1: return PICKUP;
              case 2: return SHIPMENT;
              default: return null;
            }
          }

          /**
           * Returns the wire number, independent of the constants' declaration order.
           */
          @Override
          public int getValue() {
            return value;
          }

          /**
           * Adapter that reads and writes FulfillmentType through fromValue and getValue.
           */
          private static final class ProtoAdapter_FulfillmentType extends EnumAdapter<FulfillmentType> {
            ProtoAdapter_FulfillmentType() {
              super(FulfillmentType.class, Syntax.PROTO_2, null);
            }

            /**
             * Returns null for numbers this enum lacks, which marks them as unknown to the
             * adapter.
             */
            @Override
            protected FulfillmentType fromValue(int value) {
              return FulfillmentType.fromValue(value);
            }
          }
        }

        /**
         * Fulfillment states; each constant carries its wire number.
         */
        public enum FulfillmentState implements WireEnum {
          FULFILLMENT_STATE_DO_NOT_USE(0),
          NEW(1);

          /**
           * Enum codec that maps numbers through fromValue below.
           */
          public static final ProtoAdapter<FulfillmentState> ADAPTER = new ProtoAdapter_FulfillmentState();

          private final int value;

          FulfillmentState(int value) {
            this.value = value;
          }

          /** The constant for {@code value}, or null. */
          public static FulfillmentState fromValue(int value) {
            // 0 and 1 map to constants; any other number gives null.
            switch (value) {
              case 0: return FULFILLMENT_STATE_DO_NOT_USE;
              case 1: return NEW;
              default: return null;
            }
          }

          /**
           * Returns the wire number, not the ordinal.
           */
          @Override
          public int getValue() {
            return value;
          }

          /**
           * Adapter that reads and writes FulfillmentState through fromValue and getValue.
           */
          private static final class ProtoAdapter_FulfillmentState extends EnumAdapter<FulfillmentState> {
            ProtoAdapter_FulfillmentState() {
              super(FulfillmentState.class, Syntax.PROTO_2, null);
            }

            /**
             * Null from here tells the adapter that the number has no constant.
             */
            @Override
            protected FulfillmentState fromValue(int value) {
              return FulfillmentState.fromValue(value);
            }
          }
        }

        /** Who the fulfillment is for: the customer and the address it goes to. */
        public static final class FulfillmentRecipient extends AndroidMessage<FulfillmentRecipient, FulfillmentRecipient.Builder> {
          /**
           * Reflective codec built from FulfillmentRecipient's annotations and its Builder.
           */
          public static final ProtoAdapter<FulfillmentRecipient> ADAPTER = ProtoAdapter.newMessageAdapter(FulfillmentRecipient.class);

          private static final long serialVersionUID = 0L;

          public static final Parcelable.Creator<FulfillmentRecipient> CREATOR = AndroidMessage.newCreator(ADAPTER);

          /**
           * Tag 1: the customer's id as a string.
           */
          @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String customer_id;

          /**
           * Tag 2: the recipient's display name.
           */
          @WireField(
              tag = 2,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          public final String display_name;

          /**
           * Tag 3: the address, a message from the connect v2 resources package.
           */
          @WireField(
              tag = 3,
              adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER"
          )
          public final com.squareup.protos.connect.v2.resources.Address address;

          /**
           * The only constructor; it takes unknown fields explicitly.
           */
          public FulfillmentRecipient(String customer_id, String display_name,
              com.squareup.protos.connect.v2.resources.Address address, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.customer_id = customer_id;
            this.display_name = display_name;
            this.address = address;
          }

          /**
           * Copies the three references and the unknown bytes into a new builder.
           */
          @Override public Builder newBuilder() {
            Builder builder = new Builder();
            builder.customer_id = customer_id;
            builder.display_name = display_name;
            builder.address = address;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          /**
           * Equal only if the unknown bytes and all three fields match.
           */
          @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof FulfillmentRecipient)) return false;
            FulfillmentRecipient o = (FulfillmentRecipient) other;
            return unknownFields().equals(o.unknownFields())
                && Internal.equals(customer_id, o.customer_id)
                && Internal.equals(display_name, o.display_name)
                && Internal.equals(address, o.address);
          }

          /**
           * Cached hash folding in the id, the name and then the address.
           */
          @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (customer_id != null ? customer_id.hashCode() : 0);
              result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
              result = result * 37 + (address != null ? address.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          /**
           * Mutable accumulator for FulfillmentRecipient.
           */
          public static final class Builder extends Message.Builder<FulfillmentRecipient, Builder> {
            public String customer_id;

            public String display_name;

            public com.squareup.protos.connect.v2.resources.Address address;

            public Builder() {
            }

            public Builder customer_id(String customer_id) {
              this.customer_id = customer_id;
              return this;
            }

            public Builder display_name(String display_name) {
              this.display_name = display_name;
              return this;
            }

            public Builder address(com.squareup.protos.connect.v2.resources.Address address) {
              this.address = address;
              return this;
            }

            /**
             * Builds from the three fields and any unknown fields added.
             */
            @Override public FulfillmentRecipient build() {
              return new FulfillmentRecipient(customer_id, display_name, address,
                  super.buildUnknownFields());
            }
          }
        }
      }
    }
  }

  /**
   * Hand-written top-level codec for Cart; every nested part is delegated to that part's ADAPTER.
   */
  private static final class ProtoAdapter_Cart extends ProtoAdapter<Cart> {
    /**
     * LENGTH_DELIMITED, so a Cart can also sit as a length-prefixed record inside another message.
     */
    public ProtoAdapter_Cart() {
      super(FieldEncoding.LENGTH_DELIMITED, Cart.class, "type.googleapis.com/squareup.client.bills.Cart",
          Syntax.PROTO_2, null);
    }

    /**
     * Adds up the four optional records, the repeated return groups and the unknown bytes. It must
     * match encode, because an enclosing message uses it as the length prefix.
     */
    @Override
    public int encodedSize(Cart value) {
      int size = 0;
      size += LineItems.ADAPTER.encodedSizeWithTag(1, value.line_items);
      size += Amounts.ADAPTER.encodedSizeWithTag(2, value.amounts);
      size += FeatureDetails.ADAPTER.encodedSizeWithTag(3, value.feature_details);
      // Each return group adds its own tag and length; two groups add two prefixed records.
      size += ReturnLineItems.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_line_items);
      size += com.squareup.protos.client.bills.Cart.AmountDetails.ADAPTER.encodedSizeWithTag(5, value.amount_details);
      return size + value.unknownFields().size();
    }

    /**
     * Writes the tags 1 to 5 in order and then the unknown bytes.
     */
    @Override
    public void encode(ProtoWriter writer, Cart value) throws IOException {
      LineItems.ADAPTER.encodeWithTag(writer, 1, value.line_items);
      Amounts.ADAPTER.encodeWithTag(writer, 2, value.amounts);
      FeatureDetails.ADAPTER.encodeWithTag(writer, 3, value.feature_details);
      // Each return group is written as its own tag-4 record; an empty list writes nothing.
      ReturnLineItems.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_line_items);
      com.squareup.protos.client.bills.Cart.AmountDetails.ADAPTER.encodeWithTag(writer, 5, value.amount_details);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one Cart record; parts may arrive in any order.
     */
    @Override
    public Cart decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Marks the start of this record; the token closes it after the loop.
      long token = reader.beginMessage();
      // The loop stops when nextTag reports the end of this record.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.line_items(LineItems.ADAPTER.decode(reader)); break;
          case 2: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 3: builder.feature_details(FeatureDetails.ADAPTER.decode(reader)); break;
          // Each tag-4 record appends one return group in the order read.
          case 4: builder.return_line_items.add(ReturnLineItems.ADAPTER.decode(reader)); break;
          // A singular part: a second tag-5 record replaces the first.
          case 5: builder.amount_details(com.squareup.protos.client.bills.Cart.AmountDetails.ADAPTER.decode(reader)); break;
          // Unknown tags are kept so that re-encoding writes them back.
          default: reader.readUnknownField(tag);
        }
      }
      // Closes the record and attaches the unknown bytes gathered in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Builds a redacted copy through newBuilder, replacing the listed parts that are set with
     * their redacted copies; the cart passed in is not changed.
     */
    @Override
    public Cart redact(Cart value) {
      Builder builder = value.newBuilder();
      if (builder.line_items != null) builder.line_items = LineItems.ADAPTER.redact(builder.line_items);
      if (builder.amounts != null) builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      if (builder.feature_details != null) builder.feature_details = FeatureDetails.ADAPTER.redact(builder.feature_details);
      // Replaces each return group in the builder's mutable copy with its redacted version.
      Internal.redactElements(builder.return_line_items, ReturnLineItems.ADAPTER);
      // Unknown bytes are removed from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The amounts of a cart with a return: the sale, the return and what they net to.
   */
  public static final class AmountDetails extends AndroidMessage<AmountDetails, AmountDetails.Builder> {
    /**
     * Reflective codec built from AmountDetails' annotations and its Builder.
     */
    public static final ProtoAdapter<AmountDetails> ADAPTER = ProtoAdapter.newMessageAdapter(AmountDetails.class);

    /**
     * Serial version kept at 0 for Java serialization.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Declared after ADAPTER, so newCreator receives the adapter already initialised.
     */
    public static final Parcelable.Creator<AmountDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Tag 1: the sale's amounts, in the same Amounts type Cart uses for tag 2.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Amounts sale;

    /**
     * Tag 2: the return's amounts. This class does not compute them from the return line items;
     * they are carried as given.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Amounts return_;

    /**
     * Tag 3: the net amounts. Nothing here derives them from sale and return_ or checks them
     * against those two.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Cart$Amounts#ADAPTER"
    )
    public final Amounts net;

    /**
     * Constructor for values built in code: no unknown fields.
     */
    public AmountDetails(Amounts sale, Amounts return_, Amounts net) {
      this(sale, return_, net, ByteString.EMPTY);
    }

    /**
     * Stores the three Amounts as given.
     */
    public AmountDetails(Amounts sale, Amounts return_, Amounts net, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.net = net;
      this.return_ = return_;
      this.sale = sale;
    }

    /**
     * Copies the three references and the unknown bytes into a new builder.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.net = net;
      builder.return_ = return_;
      builder.sale = sale;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Equal only if the unknown bytes and all three Amounts match, with two nulls counting as
     * equal.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AmountDetails)) return false;
      AmountDetails o = (AmountDetails) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(net, o.net)
          && Internal.equals(return_, o.return_)
          && Internal.equals(sale, o.sale);
    }

    /**
     * Cached hash folding in net, return_ and sale, in that order, which is the reverse of the tag
     * order.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (net != null ? net.hashCode() : 0);
        result = result * 37 + (return_ != null ? return_.hashCode() : 0);
        result = result * 37 + (sale != null ? sale.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Mutable accumulator for AmountDetails; the reflective adapter sets its fields by name.
     */
    public static final class Builder extends Message.Builder<AmountDetails, Builder> {
      public Amounts net;

      public Amounts return_;

      public Amounts sale;

      public Builder() {
      }

      public Builder sale(Amounts sale) {
        this.sale = sale;
        return this;
      }

      public Builder return_(Amounts return_) {
        this.return_ = return_;
        return this;
      }

      public Builder net(Amounts net) {
        this.net = net;
        return this;
      }

      /**
       * Passes sale, return_ and net in the constructor's order, the reverse of the builder's
       * field order.
       */
      @Override public AmountDetails build() {
        return new AmountDetails(sale, return_, net, super.buildUnknownFields());
      }
    }
  }
}
