/*
 * Holds one page of a conversation list: the repeated items and the paging key, and converts it to
 * and from the wire format. The constructor stores an immutable copy of the items, so a built
 * message can't be changed through the list that was passed in. newBuilder hands back a mutable
 * copy for edits. The adapter writes each item as its own tag-1 record and reads them back in the
 * same order by appending to the builder's list. Redaction runs each item through
 * ConversationListItem.ADAPTER.
 */
package com.squareup.protos.client.dialogue;

import android.os.Parcelable;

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
import java.util.List;

import okio.ByteString;

/**
 * A page of conversations and the key of the next page (null on the last one).
 */
public final class ListConversationsResponse extends AndroidMessage<ListConversationsResponse, ListConversationsResponse.Builder> {
  /**
   * ADAPTER has to be initialized before CREATOR, which reads it during class initialization.
   */
  public static final ProtoAdapter<ListConversationsResponse> ADAPTER = new ProtoAdapter_ListConversationsResponse();

  public static final Parcelable.Creator<ListConversationsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * After construction this list is never null and can't be changed, which is why equals and
   * hashCode use it without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.dialogue.ConversationListItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ConversationListItem> items;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String paging_key;

  public ListConversationsResponse(List<ConversationListItem> items, String paging_key) {
    this(items, paging_key, ByteString.EMPTY);
  }

  public ListConversationsResponse(List<ConversationListItem> items, String paging_key,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The copy separates the message from the caller's or builder's list: changes made to that
    // list after build don't reach this message.
    this.items = Internal.immutableCopyOf("items", items);
    this.paging_key = paging_key;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to builder.items doesn't touch this message's immutable list.
    builder.items = Internal.copyOf(items);
    builder.paging_key = paging_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListConversationsResponse)) return false;
    ListConversationsResponse o = (ListConversationsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && items.equals(o.items)
        && Internal.equals(paging_key, o.paging_key);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An empty list still adds its own hash here, unlike the null checks used for paging_key.
      result = result * 37 + items.hashCode();
      result = result * 37 + (paging_key != null ? paging_key.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text. With no items and paging key "k" the result is
    // "ListConversationsResponse{paging_key=k}".
    if (!items.isEmpty()) builder.append(", items=").append(items);
    if (paging_key != null) builder.append(", paging_key=").append(Internal.sanitize(paging_key));
    return builder.replace(0, 2, "ListConversationsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListConversationsResponse, Builder> {
    public List<ConversationListItem> items;

    public String paging_key;

    public Builder() {
      // Starting with an empty mutable list lets decode call items.add directly, and makes build
      // work when items was never set.
      items = Internal.newMutableList();
    }

    public Builder items(List<ConversationListItem> items) {
      // Null elements are rejected here. The list itself is stored without copying, so the caller
      // and the builder share it until build makes its own copy.
      Internal.checkElementsNotNull(items);
      this.items = items;
      return this;
    }

    public Builder paging_key(String paging_key) {
      this.paging_key = paging_key;
      return this;
    }

    @Override
    public ListConversationsResponse build() {
      return new ListConversationsResponse(items, paging_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListConversationsResponse extends ProtoAdapter<ListConversationsResponse> {
    public ProtoAdapter_ListConversationsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListConversationsResponse.class,
          "type.googleapis.com/squareup.client.dialogue.ListConversationsResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListConversationsResponse value) {
      int size = 0;
      // asRepeated writes one tagged, length-prefixed record per item and writes nothing for an
      // empty list. Example: three items give three tag-1 records.
      size += ConversationListItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListConversationsResponse value) throws IOException {
      ConversationListItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListConversationsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one item, so wire order becomes list order. Records may also
          // come interleaved with tag 2.
          case 1: builder.items.add(ConversationListItem.ADAPTER.decode(reader)); break;
          case 2: builder.paging_key(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields are attached before build, which is where the collected items get their
      // immutable copy.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListConversationsResponse redact(ListConversationsResponse value) {
      Builder builder = value.newBuilder();
      // newBuilder already gave a copy of the list, so redacting its elements leaves the original
      // message's items untouched.
      Internal.redactElements(builder.items, ConversationListItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
