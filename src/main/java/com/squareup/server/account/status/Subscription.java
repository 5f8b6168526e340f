/*
 * Holds a subscription's product key and status strings as an immutable Wire protocol buffer
 * message that can also travel in Android parcels. The nested adapter maps product_key to tag 1
 * and status to tag 2, and keeps unrecognised fields as raw bytes for the next encode. Changes go
 * through Builder: newBuilder copies an instance into it, and decode and overlay build new
 * instances from it. populateDefaults changes nothing, and overlay returns this instance when the
 * overlay has no fields set.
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

/** Details on a subscription. */
public final class Subscription extends AndroidMessage<Subscription, Subscription.Builder>
    implements PopulatesDefaults<Subscription>, OverlaysMessage<Subscription> {
  public static final String DEFAULT_PRODUCT_KEY = "";

  public static final String DEFAULT_STATUS = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Subscription> ADAPTER = new ProtoAdapter_Subscription();

  /** The product key for this subscription. */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_key;

  /** The status for this subscription. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String status;

  public Subscription(String product_key, String status) {
    this(product_key, status, ByteString.EMPTY);
  }

  /**
   * Both strings may be null and are stored as given; unknownFields carries tags the adapter did
   * not recognise.
   */
  public Subscription(String product_key, String status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.product_key = product_key;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.product_key = product_key;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Subscription)) return false;
    Subscription other = (Subscription) o;
    // Unknown fields count toward equality, and Internal.equals treats two null strings as equal.
    return unknownFields().equals(other.unknownFields())
        && Internal.equals(product_key, other.product_key)
        && Internal.equals(status, other.status);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 for not yet computed, so a hash that is really 0 is simply recomputed
    // each time with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (product_key != null ? product_key.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (product_key != null) builder.append(", product_key=").append(product_key);
    if (status != null) builder.append(", status=").append(status);
    // Replacing the leading ", " gives, for status "ACTIVE" alone, Subscription{status=ACTIVE};
    // with both fields null the result is Subscription{}.
    return builder.replace(0, 2, "Subscription{").append('}').toString();
  }

  private static final class ProtoAdapter_Subscription extends ProtoAdapter<Subscription> {
    public ProtoAdapter_Subscription() {
      super(FieldEncoding.LENGTH_DELIMITED, Subscription.class);
    }

    @Override
    public int encodedSize(Subscription value) {
      // Null strings add 0 bytes, in step with encode, which skips them.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_key)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.status)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subscription value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subscription decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1; a repeated tag 1 or 2 overwrites the value read before it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.product_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are buffered and attached to the builder after the loop, so re-encoding
          // keeps them.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subscription redact(Subscription value) {
      // Both strings survive redaction; only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  @Override
  public Subscription populateDefaults() {
    // Neither string field gets a default, so null fields stay null and the same instance is
    // returned.
    return this;
  }

  @Override
  public Subscription overlay(Subscription overlay) {
    // Each non-null overlay field replaces this instance's value: {product_key="p", status="old"}
    // overlaid with {status="new"} gives {product_key="p", status="new"}. The builder is made only
    // when a field changes, so an empty overlay returns this.
    Builder builder = null;
    if (overlay.product_key != null) {
      builder = requireBuilder(builder);
      builder.product_key(overlay.product_key);
    }
    if (overlay.status != null) {
      builder = requireBuilder(builder);
      builder.status(overlay.status);
    }
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Reuses an existing builder so several changed fields share one copy made by newBuilder.
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Must stay below ADAPTER, because static fields are initialised in order and the creator needs
   * the adapter to rebuild instances from parcels.
   */
  public static final Parcelable.Creator<Subscription> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final class Builder extends Message.Builder<Subscription, Builder> {
    public String product_key;

    public String status;

    public Builder product_key(String product_key) {
      this.product_key = product_key;
      return this;
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    @Override
    public Subscription build() {
      return new Subscription(product_key, status, super.buildUnknownFields());
    }
  }
}
