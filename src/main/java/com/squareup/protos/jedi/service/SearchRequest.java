/*
 * Holds a help search as two optional strings, session_token and search_text, in an immutable Wire
 * message that can also travel in an Android Parcel. Builder gathers the two strings and any
 * unknown fields, and build() freezes them. newBuilder() copies them back out so a changed copy
 * can be made. ProtoAdapter_SearchRequest does the wire work: decode fills a Builder tag by tag,
 * while encode and encodedSize write or count tags 1 and 2 and then the unknown bytes kept from an
 * earlier decode.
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

/** A help search: the text typed, within a session. */
public final class SearchRequest extends AndroidMessage<SearchRequest, SearchRequest.Builder> {
  /**
   * One adapter serves encoding, decoding, Parcel support and the superclass constructor. It must
   * stay declared before CREATOR, whose newCreator call reads it during static initialisation.
   */
  public static final ProtoAdapter<SearchRequest> ADAPTER = new ProtoAdapter_SearchRequest();

  public static final Parcelable.Creator<SearchRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String search_text;

  public SearchRequest(String session_token, String search_text) {
    // Passes an empty ByteString, so a message made in code carries no unknown fields.
    this(session_token, search_text, ByteString.EMPTY);
  }

  public SearchRequest(String session_token, String search_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_token = session_token;
    this.search_text = search_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_token = session_token;
    builder.search_text = search_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchRequest)) return false;
    SearchRequest o = (SearchRequest) other;
    // Unknown fields count toward equality, so two requests with the same strings but different
    // retained unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(search_text, o.search_text);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, and zero means not yet computed, so a hash
    // that really comes out as zero is recomputed on every call. Each field folds in as result *
    // 37 plus its hash, with null adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (search_text != null ? search_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_token != null) builder.append(", session_token=").append(session_token);
    if (search_text != null) builder.append(", search_text=").append(search_text);
    // Every appended part starts with ", ", and replacing the first two characters with the prefix
    // drops that separator. For example, search_text "fees" alone gives ", search_text=fees" and
    // then "SearchRequest{search_text=fees}". With both fields null the buffer is empty, Math.min
    // yields 0, and the result is "SearchRequest{}".
    return builder.replace(0, Math.min(2, builder.length()), "SearchRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchRequest, Builder> {
    public String session_token;

    public String search_text;

    public Builder() {
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder search_text(String search_text) {
      this.search_text = search_text;
      return this;
    }

    @Override
    public SearchRequest build() {
      return new SearchRequest(session_token, search_text, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchRequest extends ProtoAdapter<SearchRequest> {

    public ProtoAdapter_SearchRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchRequest.class, "type.googleapis.com/squareup.jedi.service.SearchRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchRequest value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.search_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.search_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Tags other than 1 and 2 are read by
      // readUnknownField and held by the reader, so unrecognised fields survive a decode and
      // re-encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.search_text(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // This must follow the loop: it closes the message opened with the token and hands back the
      // unknown fields the reader collected. A repeated tag 1 or 2 has already overwritten the
      // earlier value in the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchRequest redact(SearchRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; both strings pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
