/*
 * Wraps a search result as a single optional Panel in an immutable Wire message that can also go
 * into an Android Parcel. Builder and newBuilder() convert between the mutable and immutable
 * forms, carrying unknown fields both ways. The private adapter hands the panel to Panel.ADAPTER
 * under tag 1 in encodedSize, encode and decode, so the Panel is nested as a length-delimited
 * field. redact likewise passes the panel to Panel.ADAPTER before clearing this message's unknown
 * bytes.
 */
package com.squareup.protos.jedi.service;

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
import java.util.Map;
import okio.ByteString;

/** The results of a help search, as a panel. */
public final class SearchResponse extends AndroidMessage<SearchResponse, SearchResponse.Builder> {
  public static final ProtoAdapter<SearchResponse> ADAPTER = new ProtoAdapter_SearchResponse();

  /**
   * Parcels are read and written through ADAPTER, so ADAPTER is declared first and is already set
   * when this line runs.
   */
  public static final Parcelable.Creator<SearchResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.jedi.service.Panel#ADAPTER"
  )
  public final Panel panel;

  public SearchResponse(Panel panel) {
    this(panel, ByteString.EMPTY);
  }

  public SearchResponse(Panel panel, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.panel = panel;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.panel = panel;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchResponse)) return false;
    SearchResponse o = (SearchResponse) other;
    // Compares the retained unknown bytes first, then the panel through its own equals. Null
    // panels on both sides count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(panel, o.panel);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as unset. The result is the unknown fields' hash times 37 plus
    // the panel's hash, or plus 0 when panel is null.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (panel != null ? panel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (panel != null) builder.append(", panel=").append(panel);
    // A response with no panel prints "SearchResponse{}", because Math.min(2, 0) replaces nothing
    // before inserting the prefix.
    return builder.replace(0, Math.min(2, builder.length()), "SearchResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchResponse, Builder> {
    public Panel panel;

    public Builder() {
    }

    public Builder panel(Panel panel) {
      this.panel = panel;
      return this;
    }

    @Override
    public SearchResponse build() {
      return new SearchResponse(panel, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchResponse extends ProtoAdapter<SearchResponse> {

    public ProtoAdapter_SearchResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchResponse.class, "type.googleapis.com/squareup.jedi.service.SearchResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchResponse value) {
      // encodedSizeWithTag counts nothing for a null panel and encode writes nothing for it, so
      // the computed size and the output stay in step.
      return 0
          + Panel.ADAPTER.encodedSizeWithTag(1, value.panel)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchResponse value) throws IOException {
      Panel.ADAPTER.encodeWithTag(writer, 1, value.panel);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the panel from the first rather than merging with it; only the
          // last one is kept.
          case 1: builder.panel(Panel.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchResponse redact(SearchResponse value) {
      Builder builder = value.newBuilder();
      // The null check is needed because the nested adapter's redact is called on a value. The
      // panel's own redaction is delegated, and only this message's unknown fields are cleared
      // here.
      if (builder.panel != null) builder.panel = Panel.ADAPTER.redact(builder.panel);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
