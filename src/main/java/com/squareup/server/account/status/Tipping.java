/*
 * Holds a set of tip settings as an immutable Wire protocol-buffer message: a threshold amount,
 * two repeated TipOption lists, a manual-entry flag, two Money bounds and a percentage. To change
 * an instance, call newBuilder, which copies every field into a mutable Builder, and build, which
 * returns a new Tipping. ProtoAdapter_Tipping writes the fields in tag order 1 to 7 and then the
 * retained unknown bytes, and decodes by filling a Builder tag by tag. populateDefaults and
 * overlay both go through requireBuilder, so a Builder is made only when a field actually changes;
 * otherwise the same instance is returned.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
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
import java.util.List;

import okio.ByteString;

/**
 * Implements PopulatesDefaults and OverlaysMessage through populateDefaults and overlay below, and
 * extends AndroidMessage so that it can also travel in an Android Parcel through CREATOR.
 */
public final class Tipping extends AndroidMessage<Tipping, Tipping.Builder> implements PopulatesDefaults<Tipping>, OverlaysMessage<Tipping> {

    private static final long serialVersionUID = 0L;

    /**
     * Must be declared before CREATOR. Static fields initialise in textual order, so with the two
     * swapped, newCreator would receive a null adapter.
     */
    public static final ProtoAdapter<Tipping> ADAPTER = new ProtoAdapter_Tipping();

    public static final Parcelable.Creator<Tipping> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Do not use.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.protos.common.tipping.TipOption#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @Deprecated
    public final List<TipOption> smart_tipping_over_threshold_options;


    /**
     * Used only by populateDefaults, and only when allow_manual_tip_entry is null.
     */
    public static final Boolean DEFAULT_ALLOW_MANUAL_TIP_ENTRY = false;

    /**
     * Null means the field is absent. For null, encodedSizeWithTag counts nothing and
     * encodeWithTag writes nothing, so an unset flag is omitted from the bytes rather than sent as
     * false.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_manual_tip_entry;

    /**
     * The largest max amount allowed for a manual tip entry.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money manual_tip_entry_largest_max_money;

    /**
     * The smallest max amount allowed for a manual tip entry.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money manual_tip_entry_smallest_max_money;


    public static final Double DEFAULT_MANUAL_TIP_ENTRY_MAX_PERCENTAGE = 0.0;

    /**
     * The maximum percentage allowed for a manual tip entry.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double manual_tip_entry_max_percentage;
    
    /**
     * Convenience form for building by hand: it passes ByteString.EMPTY, so the message starts
     * with no unknown fields.
     */
    public Tipping(Money smart_tipping_threshold_money, List<TipOption> smart_tipping_under_threshold_options, List<TipOption> smart_tipping_over_threshold_options, Boolean allow_manual_tip_entry, Money manual_tip_entry_largest_max_money, Money manual_tip_entry_smallest_max_money, Double manual_tip_entry_max_percentage) {
        this(smart_tipping_threshold_money, smart_tipping_under_threshold_options, smart_tipping_over_threshold_options, allow_manual_tip_entry, manual_tip_entry_largest_max_money, manual_tip_entry_smallest_max_money, manual_tip_entry_max_percentage, ByteString.EMPTY);
    }

    /**
     * Both list fields go through Internal.immutableCopyOf. equals, hashCode, toString and overlay
     * call methods on these lists without null checks, so they must be non-null once construction
     * succeeds. The Builder starts them as empty lists for this reason.
     */
    public Tipping(Money smart_tipping_threshold_money, List<TipOption> smart_tipping_under_threshold_options, List<TipOption> smart_tipping_over_threshold_options, Boolean allow_manual_tip_entry, Money manual_tip_entry_largest_max_money, Money manual_tip_entry_smallest_max_money, Double manual_tip_entry_max_percentage, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.smart_tipping_threshold_money = smart_tipping_threshold_money;
        this.smart_tipping_under_threshold_options = Internal.immutableCopyOf("smart_tipping_under_threshold_options", smart_tipping_under_threshold_options);
        this.smart_tipping_over_threshold_options = Internal.immutableCopyOf("smart_tipping_over_threshold_options", smart_tipping_over_threshold_options);
        this.allow_manual_tip_entry = allow_manual_tip_entry;
        this.manual_tip_entry_largest_max_money = manual_tip_entry_largest_max_money;
        this.manual_tip_entry_smallest_max_money = manual_tip_entry_smallest_max_money;
        this.manual_tip_entry_max_percentage = manual_tip_entry_max_percentage;
    }


    /**
     * Declared after the constructors, but declaration order has no effect on the bytes. Encoding
     * uses the explicit tag, so this field is still written first, under tag 1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money smart_tipping_threshold_money;

    /**
     * Each element is written as its own tag 2 entry, and decode appends one element per entry it
     * reads, so list order survives a round trip.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.protos.common.tipping.TipOption#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<TipOption> smart_tipping_under_threshold_options;

    /**
     * Internal.copyOf gives the Builder its own mutable lists, separate from this message's lists.
     * redact depends on this, because it edits the builder's lists in place. Unknown fields are
     * carried over, so a message rebuilt from this builder still holds the tags this code does not
     * recognise.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.smart_tipping_threshold_money = smart_tipping_threshold_money;
        builder.smart_tipping_under_threshold_options = Internal.copyOf(smart_tipping_under_threshold_options);
        builder.smart_tipping_over_threshold_options = Internal.copyOf(smart_tipping_over_threshold_options);
        builder.allow_manual_tip_entry = allow_manual_tip_entry;
        builder.manual_tip_entry_largest_max_money = manual_tip_entry_largest_max_money;
        builder.manual_tip_entry_smallest_max_money = manual_tip_entry_smallest_max_money;
        builder.manual_tip_entry_max_percentage = manual_tip_entry_max_percentage;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in the comparison, so two messages with identical known fields but
     * different unrecognised tags are not equal. Internal.equals handles the nullable scalars. The
     * lists are compared directly because they are never null.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Tipping)) return false;
        Tipping o = (Tipping) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(smart_tipping_threshold_money, o.smart_tipping_threshold_money)
                && smart_tipping_under_threshold_options.equals(o.smart_tipping_under_threshold_options)
                && smart_tipping_over_threshold_options.equals(o.smart_tipping_over_threshold_options)
                && Internal.equals(allow_manual_tip_entry, o.allow_manual_tip_entry)
                && Internal.equals(manual_tip_entry_largest_max_money, o.manual_tip_entry_largest_max_money)
                && Internal.equals(manual_tip_entry_smallest_max_money, o.manual_tip_entry_smallest_max_money)
                && Internal.equals(manual_tip_entry_max_percentage, o.manual_tip_entry_max_percentage);
    }

    /**
     * The result is cached in the inherited hashCode field, which is valid because every field is
     * final. A value of 0 means "not yet computed", so a message whose hash happens to be 0 is
     * recomputed on every call. Each step multiplies by 37 and adds the next field's hash, with 0
     * for null. An empty list adds List.hashCode of an empty list, which is 1.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (smart_tipping_threshold_money != null ? smart_tipping_threshold_money.hashCode() : 0);
            result = result * 37 + smart_tipping_under_threshold_options.hashCode();
            result = result * 37 + smart_tipping_over_threshold_options.hashCode();
            result = result * 37 + (allow_manual_tip_entry != null ? allow_manual_tip_entry.hashCode() : 0);
            result = result * 37 + (manual_tip_entry_largest_max_money != null ? manual_tip_entry_largest_max_money.hashCode() : 0);
            result = result * 37 + (manual_tip_entry_smallest_max_money != null ? manual_tip_entry_smallest_max_money.hashCode() : 0);
            result = result * 37 + (manual_tip_entry_max_percentage != null ? manual_tip_entry_max_percentage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each present field is appended with a leading ", ". The final replace swaps the first two
     * characters for "Tipping{". For example, with only the flag set, ",
     * allow_manual_tip_entry=true" becomes "Tipping{allow_manual_tip_entry=true}". With nothing
     * set, the buffer is empty, replace clamps its end to length 0, and the result is "Tipping{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (smart_tipping_threshold_money != null) builder.append(", smart_tipping_threshold_money=").append(smart_tipping_threshold_money);
        if (!smart_tipping_under_threshold_options.isEmpty()) builder.append(", smart_tipping_under_threshold_options=").append(smart_tipping_under_threshold_options);
        if (!smart_tipping_over_threshold_options.isEmpty()) builder.append(", smart_tipping_over_threshold_options=").append(smart_tipping_over_threshold_options);
        if (allow_manual_tip_entry != null) builder.append(", allow_manual_tip_entry=").append(allow_manual_tip_entry);
        if (manual_tip_entry_largest_max_money != null) builder.append(", manual_tip_entry_largest_max_money=").append(manual_tip_entry_largest_max_money);
        if (manual_tip_entry_smallest_max_money != null) builder.append(", manual_tip_entry_smallest_max_money=").append(manual_tip_entry_smallest_max_money);
        if (manual_tip_entry_max_percentage != null) builder.append(", manual_tip_entry_max_percentage=").append(manual_tip_entry_max_percentage);
        return builder.replace(0, 2, "Tipping{").append('}').toString();
    }

    /**
     * Only allow_manual_tip_entry is filled here, and every other null field stays null. When the
     * flag is already set, no builder is made and this same instance is returned.
     */
    @Override
    public Tipping populateDefaults() {
        Builder builder = null;
        if (allow_manual_tip_entry == null) builder = requireBuilder(builder).allow_manual_tip_entry(DEFAULT_ALLOW_MANUAL_TIP_ENTRY);
        return builder == null ? this : builder.build();
    }

    /**
     * Copies a field from overlay only when it is set there: non-null for scalars, non-empty for
     * lists. A list is replaced whole, not merged. For example, if this has threshold A and
     * overlay has no threshold but allow=true, the result has threshold A and allow=true. The
     * unknown fields come from this message, never from overlay. A null overlay throws
     * NullPointerException on its first field access.
     */
    @Override
    public Tipping overlay(Tipping overlay) {
        Builder builder = null;
        if (overlay.smart_tipping_threshold_money != null) builder = requireBuilder(builder).smart_tipping_threshold_money(overlay.smart_tipping_threshold_money);
        if (!overlay.smart_tipping_under_threshold_options.isEmpty()) builder = requireBuilder(builder).smart_tipping_under_threshold_options(overlay.smart_tipping_under_threshold_options);
        if (!overlay.smart_tipping_over_threshold_options.isEmpty()) builder = requireBuilder(builder).smart_tipping_over_threshold_options(overlay.smart_tipping_over_threshold_options);
        if (overlay.allow_manual_tip_entry != null) builder = requireBuilder(builder).allow_manual_tip_entry(overlay.allow_manual_tip_entry);
        if (overlay.manual_tip_entry_largest_max_money != null) builder = requireBuilder(builder).manual_tip_entry_largest_max_money(overlay.manual_tip_entry_largest_max_money);
        if (overlay.manual_tip_entry_smallest_max_money != null) builder = requireBuilder(builder).manual_tip_entry_smallest_max_money(overlay.manual_tip_entry_smallest_max_money);
        if (overlay.manual_tip_entry_max_percentage != null) builder = requireBuilder(builder).manual_tip_entry_max_percentage(overlay.manual_tip_entry_max_percentage);
        return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder from this message on the first change and reuses it afterwards, so each
     * later change in the same call adds to one builder.
     */
    private Builder requireBuilder(Builder builder) {
        return builder == null ? newBuilder() : builder;
    }

    /**
     * Its fields are public and may be assigned directly. decode adds to the lists in place, and
     * redact assigns the Money fields, so neither goes through the setters below.
     */
    public static final class Builder extends Message.Builder<Tipping, Builder> {
        public Money smart_tipping_threshold_money;
        public List<TipOption> smart_tipping_under_threshold_options;
        public List<TipOption> smart_tipping_over_threshold_options;
        public Boolean allow_manual_tip_entry;
        public Money manual_tip_entry_largest_max_money;
        public Money manual_tip_entry_smallest_max_money;
        public Double manual_tip_entry_max_percentage;

        /**
         * The lists start empty and mutable, so decode can add to them without a setter call, and
         * build never passes a null list to the constructor.
         */
        public Builder() {
            smart_tipping_under_threshold_options = Internal.newMutableList();
            smart_tipping_over_threshold_options = Internal.newMutableList();
        }

        public Builder smart_tipping_threshold_money(Money smart_tipping_threshold_money) {
            this.smart_tipping_threshold_money = smart_tipping_threshold_money;
            return this;
        }

        /**
         * Internal.checkElementsNotNull rejects a list that contains null when the list is set.
         * The builder keeps the caller's list reference, so changes the caller makes to that list
         * still show up until build is called.
         */
        public Builder smart_tipping_under_threshold_options(List<TipOption> smart_tipping_under_threshold_options) {
            Internal.checkElementsNotNull(smart_tipping_under_threshold_options);
            this.smart_tipping_under_threshold_options = smart_tipping_under_threshold_options;
            return this;
        }

        /**
         * overlay still calls this setter, while decode fills the same list directly through the
         * field.
         */
        @Deprecated
        public Builder smart_tipping_over_threshold_options(List<TipOption> smart_tipping_over_threshold_options) {
            Internal.checkElementsNotNull(smart_tipping_over_threshold_options);
            this.smart_tipping_over_threshold_options = smart_tipping_over_threshold_options;
            return this;
        }

        public Builder allow_manual_tip_entry(Boolean allow_manual_tip_entry) {
            this.allow_manual_tip_entry = allow_manual_tip_entry;
            return this;
        }

        public Builder manual_tip_entry_largest_max_money(Money manual_tip_entry_largest_max_money) {
            this.manual_tip_entry_largest_max_money = manual_tip_entry_largest_max_money;
            return this;
        }

        public Builder manual_tip_entry_smallest_max_money(Money manual_tip_entry_smallest_max_money) {
            this.manual_tip_entry_smallest_max_money = manual_tip_entry_smallest_max_money;
            return this;
        }

        public Builder manual_tip_entry_max_percentage(Double manual_tip_entry_max_percentage) {
            this.manual_tip_entry_max_percentage = manual_tip_entry_max_percentage;
            return this;
        }

        /**
         * Lists with null elements or a null list reference fail here, in the constructor.
         * super.buildUnknownFields supplies whatever addUnknownFields has collected.
         */
        @Override
        public Tipping build() {
            return new Tipping(smart_tipping_threshold_money, smart_tipping_under_threshold_options, smart_tipping_over_threshold_options, allow_manual_tip_entry, manual_tip_entry_largest_max_money, manual_tip_entry_smallest_max_money, manual_tip_entry_max_percentage, super.buildUnknownFields());
        }
    }

    /**
     * Uses LENGTH_DELIMITED because a Tipping nested inside another message is written as a
     * length-prefixed block of bytes.
     */
    private static final class ProtoAdapter_Tipping extends ProtoAdapter<Tipping> {
        public ProtoAdapter_Tipping() {
            super(FieldEncoding.LENGTH_DELIMITED, Tipping.class);
        }

        /**
         * This sum must match the bytes encode writes exactly, because enclosing messages use it
         * for their length prefix. If you add or change a field in encode, change it here too.
         * Null scalars and empty lists add 0, and unknown fields add their raw byte count.
         */
        @Override
        public int encodedSize(Tipping value) {
            return Money.ADAPTER.encodedSizeWithTag(1, value.smart_tipping_threshold_money)
                    + TipOption.ADAPTER.asRepeated().encodedSizeWithTag(2, value.smart_tipping_under_threshold_options)
                    + TipOption.ADAPTER.asRepeated().encodedSizeWithTag(3, value.smart_tipping_over_threshold_options)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.allow_manual_tip_entry)
                    + Money.ADAPTER.encodedSizeWithTag(5, value.manual_tip_entry_largest_max_money)
                    + Money.ADAPTER.encodedSizeWithTag(6, value.manual_tip_entry_smallest_max_money)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.manual_tip_entry_max_percentage)
                    + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 7 in order and then the unknown fields as raw bytes. Those bytes
         * already contain their original tags, so nothing is re-tagged.
         */
        @Override
        public void encode(ProtoWriter writer, Tipping value) throws IOException {
            Money.ADAPTER.encodeWithTag(writer, 1, value.smart_tipping_threshold_money);
            TipOption.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.smart_tipping_under_threshold_options);
            TipOption.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.smart_tipping_over_threshold_options);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.allow_manual_tip_entry);
            Money.ADAPTER.encodeWithTag(writer, 5, value.manual_tip_entry_largest_max_money);
            Money.ADAPTER.encodeWithTag(writer, 6, value.manual_tip_entry_smallest_max_money);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.manual_tip_entry_max_percentage);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * The token from beginMessage must be passed back to endMessageAndGetUnknownFields to
         * close this message's bounds. For scalar tags, a later entry overwrites an earlier one;
         * for example, two tag 1 entries leave the second Money. List tags append instead.
         */
        @Override
        public Tipping decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.smart_tipping_threshold_money(Money.ADAPTER.decode(reader)); break;
                    case 2: builder.smart_tipping_under_threshold_options.add(TipOption.ADAPTER.decode(reader)); break;
                    case 3: builder.smart_tipping_over_threshold_options.add(TipOption.ADAPTER.decode(reader)); break;
                    case 4: builder.allow_manual_tip_entry(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.manual_tip_entry_largest_max_money(Money.ADAPTER.decode(reader)); break;
                    case 6: builder.manual_tip_entry_smallest_max_money(Money.ADAPTER.decode(reader)); break;
                    case 7: builder.manual_tip_entry_max_percentage(ProtoAdapter.DOUBLE.decode(reader)); break;
                    // Any tag outside 1 to 7 is kept by the reader and returned as bytes at the
                    // end of the loop, so re-encoding keeps it.
                    default: reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * The Money fields and every TipOption element are passed through their own adapters'
         * redact. The Boolean and Double fields are left unchanged. Unknown fields are cleared,
         * because their contents cannot be inspected here.
         */
        @Override
        public Tipping redact(Tipping value) {
            Builder builder = value.newBuilder();
            if (builder.smart_tipping_threshold_money != null) builder.smart_tipping_threshold_money = Money.ADAPTER.redact(builder.smart_tipping_threshold_money);
            Internal.redactElements(builder.smart_tipping_under_threshold_options, TipOption.ADAPTER);
            Internal.redactElements(builder.smart_tipping_over_threshold_options, TipOption.ADAPTER);
            if (builder.manual_tip_entry_largest_max_money != null) builder.manual_tip_entry_largest_max_money = Money.ADAPTER.redact(builder.manual_tip_entry_largest_max_money);
            if (builder.manual_tip_entry_smallest_max_money != null) builder.manual_tip_entry_smallest_max_money = Money.ADAPTER.redact(builder.manual_tip_entry_smallest_max_money);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
