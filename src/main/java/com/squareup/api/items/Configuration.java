/*
 * Wire message with two optional fields, an id and a page layout: the constructors set them and
 * keep any unknown fields, newBuilder copies them into a mutable Builder, and build makes a new
 * message from it. ADAPTER encodes and decodes by the WireField tags.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The merchant's settings of the catalog as a whole: how the library's pages lay out their tiles.
 */
public final class Configuration extends Message<Configuration, Configuration.Builder> {
  public static final ProtoAdapter<Configuration> ADAPTER = ProtoAdapter.newMessageAdapter(Configuration.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 on the wire; changing a tag breaks reading of messages already written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.items.PageLayout#ADAPTER"
  )
  public final PageLayout page_layout;

  public Configuration(String id, PageLayout page_layout) {
    this(id, page_layout, ByteString.EMPTY);
  }

  public Configuration(String id, PageLayout page_layout, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.page_layout = page_layout;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.page_layout = page_layout;
    // Carries the unknown fields over, so a rebuilt message keeps data read from the wire that has
    // no field here.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Configuration)) return false;
    Configuration o = (Configuration) other;
    // Unknown fields count toward equality, so two messages with the same id and layout but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(page_layout, o.page_layout);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field; 0 means not yet computed, so a hash that truly is
    // 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (page_layout != null ? page_layout.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Configuration, Builder> {
    public String id;

    public PageLayout page_layout;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder page_layout(PageLayout page_layout) {
      this.page_layout = page_layout;
      return this;
    }

    @Override public Configuration build() {
      return new Configuration(id, page_layout, super.buildUnknownFields());
    }
  }
}
