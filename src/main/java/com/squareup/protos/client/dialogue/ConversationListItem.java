/*
 * Holds the summary a conversation list shows for one conversation: its token, the last comment's
 * text and time, and an opened flag. Like the other dialogue messages it is immutable, rebuilt
 * through Builder and newBuilder, and serialized by a nested adapter that writes tags 1 to 4 in
 * order followed by any unknown fields kept from decoding. CREATOR lets the same adapter move
 * instances through an Android Parcel.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

import com.squareup.protos.common.time.DateTime;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A conversation as the list of conversations shows it.
 */
public final class ConversationListItem extends AndroidMessage<ConversationListItem, ConversationListItem.Builder> {
  /**
   * ADAPTER must stay above CREATOR, since static fields initialize in textual order and
   * newCreator needs a non-null adapter.
   */
  public static final ProtoAdapter<ConversationListItem> ADAPTER = new ProtoAdapter_ConversationListItem();

  public static final Parcelable.Creator<ConversationListItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_comment_content;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean opened;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime last_comment_created_at;

  public ConversationListItem(String token, String last_comment_content, Boolean opened,
      DateTime last_comment_created_at) {
    // No unknown fields here; the five-argument form is the one build uses.
    this(token, last_comment_content, opened, last_comment_created_at, ByteString.EMPTY);
  }

  public ConversationListItem(String token, String last_comment_content, Boolean opened,
      DateTime last_comment_created_at, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.last_comment_content = last_comment_content;
    this.opened = opened;
    this.last_comment_created_at = last_comment_created_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.last_comment_content = last_comment_content;
    builder.opened = opened;
    builder.last_comment_created_at = last_comment_created_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConversationListItem)) return false;
    ConversationListItem o = (ConversationListItem) other;
    // Two items differ if any declared field or the unknown-field bytes differ; Internal.equals
    // treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(last_comment_content, o.last_comment_content)
        && Internal.equals(opened, o.opened)
        && Internal.equals(last_comment_created_at, o.last_comment_created_at);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed only while the cached value is 0, so an item whose hash is truly 0 is recomputed
    // each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (last_comment_content != null ? last_comment_content.hashCode() : 0);
      result = result * 37 + (opened != null ? opened.hashCode() : 0);
      result = result * 37 + (last_comment_created_at != null ? last_comment_created_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (last_comment_content != null) {
      builder.append(", last_comment_content=").append(Internal.sanitize(last_comment_content));
    }
    // opened is appended as true or false without sanitizing, while the strings go through
    // Internal.sanitize.
    if (opened != null) builder.append(", opened=").append(opened);
    if (last_comment_created_at != null) {
      builder.append(", last_comment_created_at=").append(last_comment_created_at);
    }
    // The first ", " becomes the class prefix, so an item with only opened=true prints
    // ConversationListItem{opened=true}.
    return builder.replace(0, 2, "ConversationListItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConversationListItem, Builder> {
    public String token;

    public String last_comment_content;

    public Boolean opened;

    public DateTime last_comment_created_at;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder last_comment_content(String last_comment_content) {
      this.last_comment_content = last_comment_content;
      return this;
    }

    public Builder opened(Boolean opened) {
      this.opened = opened;
      return this;
    }

    public Builder last_comment_created_at(DateTime last_comment_created_at) {
      this.last_comment_created_at = last_comment_created_at;
      return this;
    }

    @Override
    public ConversationListItem build() {
      // buildUnknownFields returns the unknown bytes added through addUnknownField or
      // addUnknownFields, including those decode collected.
      return new ConversationListItem(token, last_comment_content, opened, last_comment_created_at,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConversationListItem extends ProtoAdapter<ConversationListItem> {
    public ProtoAdapter_ConversationListItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ConversationListItem.class,
          "type.googleapis.com/squareup.client.dialogue.ConversationListItem", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ConversationListItem value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_comment_content);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.opened);
      size += DateTime.ADAPTER.encodedSizeWithTag(4, value.last_comment_created_at);
      // Must agree with encode field for field: a null value contributes 0 bytes here and writes
      // nothing there, so the two stay in step.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConversationListItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_comment_content);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.opened);
      DateTime.ADAPTER.encodeWithTag(writer, 4, value.last_comment_created_at);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConversationListItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1; fields may arrive in any order and a repeated tag
      // keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.last_comment_content(ProtoAdapter.STRING.decode(reader)); break;
          // The wire bool is decoded into a Boolean, so a present false sets opened to false while
          // an absent tag leaves it null.
          case 3: builder.opened(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.last_comment_created_at(DateTime.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are held by the reader and returned by
            // endMessageAndGetUnknownFields after the loop, so encode writes them back out.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConversationListItem redact(ConversationListItem value) {
      // Redaction copies through newBuilder, redacts only the timestamp with DateTime's adapter
      // and drops unknown fields; token, comment text and opened stay unchanged.
      Builder builder = value.newBuilder();
      if (builder.last_comment_created_at != null) {
        builder.last_comment_created_at = DateTime.ADAPTER.redact(builder.last_comment_created_at);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
