/*
 * Returns server tokens as repeated strings on tag 1, handled by a reflective adapter built from
 * the annotation; each token is encoded as its own record, which keeps order and repeats. It uses
 * the same token list layout as the delete request, and the message is read-only once built.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The outcome of a delete: the tokens deleted.
 */
public final class DeleteResponse extends Message<DeleteResponse, DeleteResponse.Builder> {
  public static final ProtoAdapter<DeleteResponse> ADAPTER = ProtoAdapter.newMessageAdapter(DeleteResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> catalog_object_token;

  public DeleteResponse(List<String> catalog_object_token) {
    this(catalog_object_token, ByteString.EMPTY);
  }

  public DeleteResponse(List<String> catalog_object_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Requires a non-null list because equals and hashCode read it without a null check; an empty
    // list means no tokens were returned.
    this.catalog_object_token = Internal.immutableCopyOf("catalog_object_token", catalog_object_token);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.catalog_object_token = Internal.copyOf(catalog_object_token);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteResponse)) return false;
    DeleteResponse o = (DeleteResponse) other;
    // Equal only when the tokens match in the same order and count and the unknown bytes match, so
    // [a] and [a, a] differ.
    return unknownFields().equals(o.unknownFields())
        && catalog_object_token.equals(o.catalog_object_token);
  }

  @Override public int hashCode() {
    // hashCode is cached in the base message with zero meaning not computed, so a result of
    // exactly zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + catalog_object_token.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DeleteResponse, Builder> {
    public List<String> catalog_object_token;

    public Builder() {
      // Starts with a fresh mutable list so code can add tokens to the public field without
      // calling the setter.
      catalog_object_token = Internal.newMutableList();
    }

    public Builder catalog_object_token(List<String> catalog_object_token) {
      Internal.checkElementsNotNull(catalog_object_token);
      this.catalog_object_token = catalog_object_token;
      return this;
    }

    @Override public DeleteResponse build() {
      return new DeleteResponse(catalog_object_token, super.buildUnknownFields());
    }
  }
}
