/*
 * Represents a batched inventory write as an immutable, Android-parcelable proto2 message. It has
 * two optional string tokens (tags 1 and 5) and three repeated message lists (tags 2, 3 and 4).
 * The Builder holds mutable lists that decode appends to, one element per tag occurrence, and
 * build turns them into immutable copies on the message. ADAPTER writes the fields in tag order
 * followed by any kept unknown bytes, and its redact reaches into each list element while leaving
 * both tokens unchanged.
 */
package com.squareup.protos.client;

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
import okio.ByteString;

/** Stock counts, adjustments and availabilities to apply together. */
public final class BatchAdjustVariationInventoryRequest extends AndroidMessage<BatchAdjustVariationInventoryRequest, BatchAdjustVariationInventoryRequest.Builder> {
  public static final ProtoAdapter<BatchAdjustVariationInventoryRequest> ADAPTER = new ProtoAdapter_BatchAdjustVariationInventoryRequest();

  /**
   * Built from ADAPTER, so parceling goes through the same protobuf codec as encode and decode.
   */
  public static final Parcelable.Creator<BatchAdjustVariationInventoryRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.InventoryCount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InventoryCount> counts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.InventoryAdjustment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InventoryAdjustment> adjustments;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.InventoryAvailability#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InventoryAvailability> availabilities;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  /**
   * Creates a request with no unknown fields; either token may be null to mark it absent.
   */
  public BatchAdjustVariationInventoryRequest(String idempotency_token, List<InventoryCount> counts, List<InventoryAdjustment> adjustments, List<InventoryAvailability> availabilities, String employee_token) {
    this(idempotency_token, counts, adjustments, availabilities, employee_token, ByteString.EMPTY);
  }

  public BatchAdjustVariationInventoryRequest(String idempotency_token, List<InventoryCount> counts, List<InventoryAdjustment> adjustments, List<InventoryAvailability> availabilities, String employee_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotency_token = idempotency_token;
    // immutableCopyOf takes an immutable copy labelled with the field name for errors, so later
    // changes to a builder's list do not reach an already built message.
    this.counts = Internal.immutableCopyOf("counts", counts);
    this.adjustments = Internal.immutableCopyOf("adjustments", adjustments);
    this.availabilities = Internal.immutableCopyOf("availabilities", availabilities);
    this.employee_token = employee_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_token = idempotency_token;
    // copyOf gives the builder its own mutable lists, so adding to or editing them leaves this
    // message's immutable lists untouched.
    builder.counts = Internal.copyOf(counts);
    builder.adjustments = Internal.copyOf(adjustments);
    builder.availabilities = Internal.copyOf(availabilities);
    builder.employee_token = employee_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchAdjustVariationInventoryRequest)) return false;
    BatchAdjustVariationInventoryRequest o = (BatchAdjustVariationInventoryRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_token, o.idempotency_token)
        && Internal.equals(counts, o.counts)
        && Internal.equals(adjustments, o.adjustments)
        && Internal.equals(availabilities, o.availabilities)
        && Internal.equals(employee_token, o.employee_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_token != null ? idempotency_token.hashCode() : 0);
      // Lists hash their elements in order, so the same counts in a different order give a
      // different hash, and also make the two requests unequal.
      result = result * 37 + (counts != null ? counts.hashCode() : 0);
      result = result * 37 + (adjustments != null ? adjustments.hashCode() : 0);
      result = result * 37 + (availabilities != null ? availabilities.hashCode() : 0);
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotency_token != null) builder.append(", idempotency_token=").append(idempotency_token);
    // Lists are shown only when non-empty and tokens only when non-null; the lists themselves are
    // never null after construction.
    if (!counts.isEmpty()) builder.append(", counts=").append(counts);
    if (!adjustments.isEmpty()) builder.append(", adjustments=").append(adjustments);
    if (!availabilities.isEmpty()) builder.append(", availabilities=").append(availabilities);
    if (employee_token != null) builder.append(", employee_token=").append(employee_token);
    // Math.min guards replace when nothing was appended. For a fully empty request the range
    // becomes 0..0 and the result is BatchAdjustVariationInventoryRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "BatchAdjustVariationInventoryRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchAdjustVariationInventoryRequest, Builder> {
    public String idempotency_token;

    public List<InventoryCount> counts;

    public List<InventoryAdjustment> adjustments;

    public List<InventoryAvailability> availabilities;

    public String employee_token;

    /**
     * The lists start empty and mutable so that decode can append to them directly with add.
     */
    public Builder() {
      counts = Internal.newMutableList();
      adjustments = Internal.newMutableList();
      availabilities = Internal.newMutableList();
    }

    public Builder idempotency_token(String idempotency_token) {
      this.idempotency_token = idempotency_token;
      return this;
    }

    public Builder counts(List<InventoryCount> counts) {
      // Null elements are rejected when the list is set. The list is then stored by reference, so
      // changes the caller makes to it before build appear in the built message.
      Internal.checkElementsNotNull(counts);
      this.counts = counts;
      return this;
    }

    public Builder adjustments(List<InventoryAdjustment> adjustments) {
      Internal.checkElementsNotNull(adjustments);
      this.adjustments = adjustments;
      return this;
    }

    public Builder availabilities(List<InventoryAvailability> availabilities) {
      Internal.checkElementsNotNull(availabilities);
      this.availabilities = availabilities;
      return this;
    }

    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    @Override
    public BatchAdjustVariationInventoryRequest build() {
      return new BatchAdjustVariationInventoryRequest(idempotency_token, counts, adjustments, availabilities, employee_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchAdjustVariationInventoryRequest extends ProtoAdapter<BatchAdjustVariationInventoryRequest> {
    public ProtoAdapter_BatchAdjustVariationInventoryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchAdjustVariationInventoryRequest.class, "type.googleapis.com/squareup.client.BatchAdjustVariationInventoryRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BatchAdjustVariationInventoryRequest value) {
      // Each repeated field adds the tagged size of every element, so an empty list adds 0, and a
      // null token adds 0 as well.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_token)
          + InventoryCount.ADAPTER.asRepeated().encodedSizeWithTag(2, value.counts)
          + InventoryAdjustment.ADAPTER.asRepeated().encodedSizeWithTag(3, value.adjustments)
          + InventoryAvailability.ADAPTER.asRepeated().encodedSizeWithTag(4, value.availabilities)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.employee_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchAdjustVariationInventoryRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_token);
      // Elements are written one after another under the same tag in list order, which is the
      // order decode appends them back.
      InventoryCount.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.counts);
      InventoryAdjustment.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.adjustments);
      InventoryAvailability.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.availabilities);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.employee_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchAdjustVariationInventoryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated token tag overwrites the earlier value, so the last one wins, while a
          // repeated list tag appends: three tag 2 entries give a counts list of size three.
          case 1: builder.idempotency_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.counts.add(InventoryCount.ADAPTER.decode(reader)); break;
          case 3: builder.adjustments.add(InventoryAdjustment.ADAPTER.decode(reader)); break;
          case 4: builder.availabilities.add(InventoryAvailability.ADAPTER.decode(reader)); break;
          case 5: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag outside 1 to 5 is kept by the reader and attached to the builder once the
          // message ends.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchAdjustVariationInventoryRequest redact(BatchAdjustVariationInventoryRequest value) {
      Builder builder = value.newBuilder();
      // Each element is swapped for its adapter's redacted form inside the builder's copied list;
      // both tokens are carried over unchanged.
      Internal.redactElements(builder.counts, InventoryCount.ADAPTER);
      Internal.redactElements(builder.adjustments, InventoryAdjustment.ADAPTER);
      Internal.redactElements(builder.availabilities, InventoryAvailability.ADAPTER);
      // The unknown bytes are dropped after the lists are redacted, and build then turns the lists
      // into immutable copies again.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
