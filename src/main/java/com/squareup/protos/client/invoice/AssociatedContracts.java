/*
 * Holds an ordered list of contract token strings as an immutable Wire protobuf message under
 * repeated tag 1. The constructor takes an unmodifiable copy of the list, newBuilder hands back a
 * mutable copy, and build copies again. A message and the builders made from it therefore never
 * share a list. On the wire each token is its own tag-1 entry, and decode appends the entries in
 * the order they are read.
 */
package com.squareup.protos.client.invoice;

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
 * The contracts attached to an invoice or estimate, by token. Only the fields the callers read and set are here.
 */
public final class AssociatedContracts extends AndroidMessage<AssociatedContracts, AssociatedContracts.Builder> {
  public static final ProtoAdapter<AssociatedContracts> ADAPTER = new ProtoAdapter_AssociatedContracts();

  public static final Parcelable.Creator<AssociatedContracts> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> contract_tokens;

  public AssociatedContracts(List<String> contract_tokens) {
    this(contract_tokens, ByteString.EMPTY);
  }

  public AssociatedContracts(List<String> contract_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf rejects a null list, naming the field in the error, and rejects
    // null elements. contract_tokens is therefore never null, and the other members use it without
    // null checks.
    this.contract_tokens = Internal.immutableCopyOf("contract_tokens", contract_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so editing it leaves this message unchanged.
    builder.contract_tokens = Internal.copyOf(contract_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssociatedContracts)) return false;
    AssociatedContracts o = (AssociatedContracts) other;
    // List equality compares element by element in order, so the same tokens in a different order
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && contract_tokens.equals(o.contract_tokens);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + contract_tokens.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, giving "AssociatedContracts{}". With tokens "a" and "b" the
    // output is "AssociatedContracts{contract_tokens=[a, b]}".
    if (!contract_tokens.isEmpty()) builder.append(", contract_tokens=").append(contract_tokens);
    return builder.replace(0, 2, "AssociatedContracts{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AssociatedContracts, Builder> {
    public List<String> contract_tokens;

    public Builder() {
      // The builder starts with an empty list so that decode can add to it directly.
      contract_tokens = Internal.newMutableList();
    }

    public Builder contract_tokens(List<String> contract_tokens) {
      // Throws on a null list or any null element. The given list is stored as it is and is only
      // copied when build runs, so changes the caller makes before then are still seen.
      Internal.checkElementsNotNull(contract_tokens);
      this.contract_tokens = contract_tokens;
      return this;
    }

    @Override
    public AssociatedContracts build() {
      return new AssociatedContracts(contract_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssociatedContracts extends ProtoAdapter<AssociatedContracts> {
    public ProtoAdapter_AssociatedContracts() {
      super(FieldEncoding.LENGTH_DELIMITED, AssociatedContracts.class, "type.googleapis.com/squareup.client.invoice.AssociatedContracts", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AssociatedContracts value) {
      int size = 0;
      // Each token is a separately tagged entry, and an empty list adds 0.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.contract_tokens);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssociatedContracts value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.contract_tokens);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssociatedContracts decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry adds one token, so the list keeps wire order and any duplicates.
          case 1: builder.contract_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AssociatedContracts redact(AssociatedContracts value) {
      // The tokens are kept; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
