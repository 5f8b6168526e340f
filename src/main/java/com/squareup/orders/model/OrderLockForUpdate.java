/*
 * Holds an immutable wire message with two optional fields: the ID of the entity to lock for
 * update, and a flag saying whether to release that lock before the update. Values are collected
 * in Builder, and build() turns them into a message; newBuilder() copies them back out for
 * editing. ADAPTER reads and writes tags 1 and 2 in proto2 form. Any tag it does not recognise is
 * kept as unknown-field bytes, so re-encoding a decoded message keeps those bytes. Equality and
 * hashing both take the unknown fields into account.
 */
package com.squareup.orders.model;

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

public final class OrderLockForUpdate extends Message<OrderLockForUpdate, OrderLockForUpdate.Builder> {
   public static final ProtoAdapter<OrderLockForUpdate> ADAPTER = new ProtoAdapter_OrderLockForUpdate();

   private static final long serialVersionUID = 0L;

   public static final String DEFAULT_ID = "";

   public static final Boolean DEFAULT_RELEASE_ON_UPDATE = false;

   /**
    * The ID of the entity being locked for update.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String id;

   /**
    * Whether the lock should be released before attempting the update.
    */
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean release_on_update;

   public OrderLockForUpdate(String id, Boolean release_on_update) {
      this(id, release_on_update, ByteString.EMPTY);
   }

   /**
    * unknownFields carries the raw bytes of tags this class does not read, and they are written
    * back out on encode.
    */
   public OrderLockForUpdate(String id, Boolean release_on_update, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.release_on_update = release_on_update;
   }

   @Override
   public Builder newBuilder() {
      Builder builder = new Builder();
      builder.id = id;
      builder.release_on_update = release_on_update;
      // Copying the unknown fields lets a message rebuilt from this builder keep them on
      // re-encoding.
      builder.addUnknownFields(unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OrderLockForUpdate)) return false;
      OrderLockForUpdate o = (OrderLockForUpdate) other;
      // Messages with the same id and flag but different unknown bytes are unequal;
      // Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(id, o.id)
          && Internal.equals(release_on_update, o.release_on_update);
   }

   @Override
   public int hashCode() {
      // The hashCode field caches the result, and 0 means not yet computed. A hash that really
      // comes out as 0 is therefore recomputed on every call.
      int result = hashCode;
      if (result == 0) {
         result = unknownFields().hashCode();
         result = result * 37 + (id != null ? id.hashCode() : 0);
         result = result * 37 + (release_on_update != null ? release_on_update.hashCode() : 0);
         hashCode = result;
      }
      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if (id != null) builder.append(", id=").append(Internal.sanitize(id));
      if (release_on_update != null) builder.append(", release_on_update=").append(release_on_update);
      // Each present field adds a leading ", ", and replace(0, 2) swaps the first one for the
      // class name. With both fields null the builder is empty, replace clamps to length 0 and the
      // result is "OrderLockForUpdate{}".
      return builder.replace(0, 2, "OrderLockForUpdate{").append('}').toString();
   }

   private static final class ProtoAdapter_OrderLockForUpdate extends ProtoAdapter<OrderLockForUpdate> {
      public ProtoAdapter_OrderLockForUpdate() {
         super(FieldEncoding.LENGTH_DELIMITED, OrderLockForUpdate.class, "type.googleapis.com/squareup.omg.model.OrderLockForUpdate", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(OrderLockForUpdate value) {
         // encodedSizeWithTag gives 0 for a null value, so an absent field adds no bytes, which
         // matches encode skipping it.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
             + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.release_on_update)
             + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, OrderLockForUpdate value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
         ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.release_on_update);
         // Unknown bytes go after the known fields, in the same order decode gathered them.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public OrderLockForUpdate decode(ProtoReader reader) throws IOException {
         Builder builder = new Builder();
         long token = reader.beginMessage();
         // nextTag returns -1 once the end of this message is reached.
         for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
               case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
               // If a tag occurs more than once, the setter overwrites the earlier value, so the
               // last one wins.
               case 2: builder.release_on_update(ProtoAdapter.BOOL.decode(reader)); break;
               default: {
                 // Skipped tags are recorded by the reader and returned later by
                 // endMessageAndGetUnknownFields.
                 reader.readUnknownField(tag);
               }
            }
         }
         // The token from beginMessage must be passed here to close the same nesting level.
         builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
         return builder.build();
      }

      @Override
      public OrderLockForUpdate redact(OrderLockForUpdate value) {
         // Redaction keeps id and release_on_update as they are and drops only the unknown fields.
         Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends Message.Builder<OrderLockForUpdate, Builder> {
      public String id;

      public Boolean release_on_update;

      /**
       * The ID of the entity being locked for update.
       */
      public Builder id(String id) {
         this.id = id;
         return this;
      }

      /**
       * Whether the lock should be released before attempting the update.
       */
      public Builder release_on_update(Boolean release_on_update) {
         this.release_on_update = release_on_update;
         return this;
      }

      @Override
      public OrderLockForUpdate build() {
         // No field is required, so build never rejects missing values; absent fields stay null,
         // not the DEFAULT_ constants.
         return new OrderLockForUpdate(id, release_on_update, super.buildUnknownFields());
      }
   }
}
