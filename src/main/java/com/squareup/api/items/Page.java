/*
 * Describes one favorites page (id, name, index and layout) as an immutable Wire message; each
 * field may be null when unset. Builder setters fill the fields one at a time, and build hands
 * them to the five-argument constructor with any unknown fields gathered during decoding;
 * newBuilder reverses this. Equality and the cached hash both fold in the unknown fields, so two
 * pages with the same four values but different unknown data are unequal.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * A page of the favorites grid: its name, its place among the pages and its layout.
 */
public final class Page extends Message<Page, Page.Builder> {
  public static final ProtoAdapter<Page> ADAPTER = ProtoAdapter.newMessageAdapter(Page.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * page_index is a boxed Integer, so null (unset) stays distinct from page 0; nothing in this
   * class checks its range.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_index;

  @WireField(
      tag = 4,
      adapter = "com.squareup.api.items.PageLayout#ADAPTER"
  )
  public final PageLayout layout;

  /**
   * For code that has no unknown fields: it passes an empty set to the full constructor.
   */
  public Page(String id, String name, Integer page_index, PageLayout layout) {
    this(id, name, page_index, layout, ByteString.EMPTY);
  }

  public Page(String id, String name, Integer page_index, PageLayout layout, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.page_index = page_index;
    this.layout = layout;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.page_index = page_index;
    builder.layout = layout;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Page)) return false;
    Page o = (Page) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(page_index, o.page_index)
        && Internal.equals(layout, o.layout);
  }

  @Override public int hashCode() {
    // Fields are folded in declaration order as result*37 plus each field's hash, with null
    // counting as 0; reordering the lines changes every hash but not equality. The result is
    // cached in the inherited field, and zero means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (page_index != null ? page_index.hashCode() : 0);
      result = result * 37 + (layout != null ? layout.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Page, Builder> {
    public String id;

    public String name;

    public Integer page_index;

    public PageLayout layout;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder page_index(Integer page_index) {
      this.page_index = page_index;
      return this;
    }

    public Builder layout(PageLayout layout) {
      this.layout = layout;
      return this;
    }

    @Override public Page build() {
      return new Page(id, name, page_index, layout, super.buildUnknownFields());
    }
  }
}
