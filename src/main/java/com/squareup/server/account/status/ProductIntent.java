/*
 * Wraps one optional string field, tag 1, as an immutable Wire protobuf message that can also be
 * passed as an Android Parcelable. Encoding and decoding run through the nested adapter, which
 * collects unrecognised tags and writes them back unchanged. The Builder is the mutable step
 * between decoded data and the frozen message. overlay builds a new instance only when the
 * argument supplies a value.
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

public final class ProductIntent
    extends AndroidMessage<ProductIntent, ProductIntent.Builder>
    implements PopulatesDefaults<ProductIntent>, OverlaysMessage<ProductIntent> {

  /**
   * Must be declared before CREATOR, because newCreator reads it during static initialization,
   * which runs in textual order.
   */
  public static final ProtoAdapter<ProductIntent> ADAPTER = new ProtoAdapter_ProductIntent();

  public static final Parcelable.Creator<ProductIntent> CREATOR
      = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_BEST_AVAILABLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String best_available;

  public ProductIntent(String best_available) {
    this(best_available, ByteString.EMPTY);
  }

  /**
   * best_available may be null, meaning the field is absent, and it is then omitted by toString.
   */
  public ProductIntent(String best_available, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.best_available = best_available;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.best_available = best_available;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProductIntent)) return false;
    ProductIntent o = (ProductIntent) other;
    // Unknown fields count toward equality alongside the string.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(best_available, o.best_available);
  }

  /**
   * The result is cached in the inherited field, and a value of 0 forces recomputation. For
   * example, a starting hash of 2 with a string whose hash is 5 gives 2 × 37 + 5 = 79.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (best_available != null ? best_available.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (best_available != null) builder.append(", best_available=").append(best_available);
    // Removes the leading ", " separator, and yields "ProductIntent{}" when the field is null.
    return builder.replace(0, 2, "ProductIntent{").append('}').toString();
  }

  /**
   * Defaults are not applied here: the same instance comes back, and a null best_available stays
   * null.
   */
  @Override
  public ProductIntent populateDefaults() {
    return this;
  }

  /**
   * A non-null string in the argument replaces this one. Otherwise this instance is returned
   * unchanged. Unknown fields come from this message.
   */
  @Override
  public ProductIntent overlay(ProductIntent overlay) {
    Builder builder = null;

    if (overlay.best_available != null) //noinspection ConstantConditions
      builder = requireBuilder(builder).best_available(overlay.best_available);

    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<ProductIntent, Builder> {
    public String best_available;

    public Builder() {
    }

    public Builder best_available(String best_available) {
      this.best_available = best_available;
      return this;
    }

    @Override public ProductIntent build() {
      return new ProductIntent(best_available, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProductIntent extends ProtoAdapter<ProductIntent> {
    public ProtoAdapter_ProductIntent() {
      super(FieldEncoding.LENGTH_DELIMITED, ProductIntent.class);
    }

    /**
     * Must match what encode writes: the tagged string plus the preserved unknown bytes.
     */
    @Override public int encodedSize(ProductIntent value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.best_available)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, ProductIntent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.best_available);
      writer.writeBytes(value.unknownFields());
    }

    @Override public ProductIntent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.best_available(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * The string is kept as it is, and only the unknown fields are removed.
     */
    @Override public ProductIntent redact(ProductIntent value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
