/*
 * Holds two optional tutorial flags as an immutable protobuf message that can also be passed
 * through Android parcels. Every change path (newBuilder, populateDefaults, overlay and redact)
 * copies the current values into a fresh Builder and builds a new instance instead of mutating
 * this one. The nested adapter writes tag 1, then tag 2, then any unrecognized bytes. On decode it
 * keeps unknown tags so they survive a round trip. A null flag means unset and stays distinct from
 * false until populateDefaults fills it in.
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

public final class Tutorial extends AndroidMessage<Tutorial, Tutorial.Builder>
    implements PopulatesDefaults<Tutorial>,
    OverlaysMessage<Tutorial> {
  private static final long serialVersionUID = 0L;

  /**
   * The constructor, CREATOR and the Wire runtime share this adapter, so all encoding and decoding
   * of this type goes through it.
   */
  public static final ProtoAdapter<Tutorial> ADAPTER = new ProtoAdapter_Tutorial();

  public static final Parcelable.Creator<Tutorial> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Only populateDefaults reads this value, to replace a null payment flag; construction and
   * decode never apply it.
   */
  public static final Boolean DEFAULT_SHOW_PAYMENT_TUTORIAL = false;

  public static final Boolean DEFAULT_SHOW_ITEM_TUTORIAL = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_payment_tutorial;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_item_tutorial;

  public Tutorial(Boolean show_payment_tutorial, Boolean show_item_tutorial) {
    this(show_payment_tutorial, show_item_tutorial, ByteString.EMPTY);
  }

  public Tutorial(Boolean show_payment_tutorial, Boolean show_item_tutorial, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.show_payment_tutorial = show_payment_tutorial;
    this.show_item_tutorial = show_item_tutorial;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_payment_tutorial = show_payment_tutorial;
    builder.show_item_tutorial = show_item_tutorial;
    // Copying unknown fields into the builder lets populateDefaults and overlay return messages
    // that still re-encode them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tutorial)) return false;
    Tutorial o = (Tutorial) other;
    // Unknown bytes take part in equality, so two messages with the same flags but different
    // unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(show_payment_tutorial, o.show_payment_tutorial)
        && Internal.equals(show_item_tutorial, o.show_item_tutorial);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (show_payment_tutorial != null ? show_payment_tutorial.hashCode() : 0);
      result = result * 37 + (show_item_tutorial != null ? show_item_tutorial.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (show_payment_tutorial != null) builder.append(", show_payment_tutorial=").append(show_payment_tutorial);
    if (show_item_tutorial != null) builder.append(", show_item_tutorial=").append(show_item_tutorial);
    // Each present field starts with ", ", and the first two characters are swapped for the
    // prefix. With both flags null the builder is empty, replace clamps the end to length 0, and
    // the result is "Tutorial{}".
    return builder.replace(0, 2, "Tutorial{").append('}').toString();
  }

  @Override
  public Tutorial populateDefaults() {
    // The builder is created lazily, so a message with both flags set returns itself without
    // copying. For example, payment null and item true yields a new message with payment false,
    // item true and the same unknown fields.
    Builder builder = null;
    if (show_payment_tutorial == null) {
      builder = requireBuilder(builder)
          .show_payment_tutorial(DEFAULT_SHOW_PAYMENT_TUTORIAL);
    }
    if (show_item_tutorial == null) {
      builder = requireBuilder(builder)
          .show_item_tutorial(DEFAULT_SHOW_ITEM_TUTORIAL);
    }
    return builder == null ? this : builder.build();
  }

  @Override
  public Tutorial overlay(Tutorial overlay) {
    // Only the non-null flags of overlay win, so this (true, null) overlaid with (null, false)
    // gives (true, false). This message's unknown fields are kept and overlay's are not copied. A
    // null argument throws NullPointerException on the first field read.
    Builder builder = null;
    if (overlay.show_payment_tutorial != null) {
      builder = requireBuilder(builder)
          .show_payment_tutorial(overlay.show_payment_tutorial);
    }
    if (overlay.show_item_tutorial != null) {
      builder = requireBuilder(builder)
          .show_item_tutorial(overlay.show_item_tutorial);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Makes populateDefaults and overlay create at most one copy per call, so several field changes
   * accumulate on the same builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<Tutorial, Builder> {
    public Boolean show_payment_tutorial;

    public Boolean show_item_tutorial;

    /**
     * Indicate whether user should see the payment tutorial.
     */
    public Builder show_payment_tutorial(Boolean show_payment_tutorial) {
      this.show_payment_tutorial = show_payment_tutorial;
      return this;
    }

    /**
     * Indicate whether user should see the item tutorial.
     */
    public Builder show_item_tutorial(Boolean show_item_tutorial) {
      this.show_item_tutorial = show_item_tutorial;
      return this;
    }

    @Override
    public Tutorial build() {
      return new Tutorial(show_payment_tutorial, show_item_tutorial, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tutorial extends ProtoAdapter<Tutorial> {
    public ProtoAdapter_Tutorial() {
      super(FieldEncoding.LENGTH_DELIMITED, Tutorial.class);
    }

    @Override
    public int encodedSize(Tutorial value) {
      // Must agree byte for byte with encode. Wire adds nothing for a null flag, so an unset field
      // costs zero bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_payment_tutorial)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_item_tutorial)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tutorial value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_payment_tutorial);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_item_tutorial);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tutorial decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. If a tag repeats, the later value overwrites
      // the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.show_payment_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.show_item_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Tutorial redact(Tutorial value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
