/*
 * One level of the form tree: an ordered, repeated list of Section messages under tag 1 and
 * nothing else. InformationRequestDetail holds a list of pages, and each Section in turn holds its
 * header and questions.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** A page of an information request form. */
public final class Page extends Message<Page, Page.Builder> {
  public static final ProtoAdapter<Page> ADAPTER = ProtoAdapter.newMessageAdapter(Page.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.irf.Section#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.irf.Section> section;

  public Page(List<com.squareup.protos.client.irf.Section> section) {
    this(section, ByteString.EMPTY);
  }

  public Page(List<com.squareup.protos.client.irf.Section> section, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Once construction succeeds the section list is non-null; a page built by the Builder with no
    // sections gets an empty list.
    this.section = Internal.immutableCopyOf("section", section);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.section = Internal.copyOf(section);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Page)) return false;
    Page o = (Page) other;
    // Sections compare in order, so the same sections reordered make an unequal page.
    return unknownFields().equals(o.unknownFields())
        && section.equals(o.section);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // No null check is needed because section is never null; an empty page hashes to u*37 + 1,
      // since an empty list's hash is 1.
      result = result * 37 + section.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Page, Builder> {
    public List<com.squareup.protos.client.irf.Section> section = Internal.newMutableList();

    public Builder() {
    }

    public Builder section(List<com.squareup.protos.client.irf.Section> section) {
      // Null sections are refused early, and the caller's list is kept as it is until build.
      Internal.checkElementsNotNull(section);
      this.section = section;
      return this;
    }

    @Override public Page build() {
      return new Page(section, super.buildUnknownFields());
    }
  }
}
