/*
 * Top of the form tree: a Status enum saying how far the form has got, and a repeated list of Page
 * messages, each holding Section messages of Field questions. The page list is non-null and
 * read-only on a built message. Edits go through newBuilder, which gives a mutable copy, and then
 * build, which copies it back. Status numbers decode through the nested enum's adapter, which
 * knows only 1 and 2.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** An information request form: its pages of questions and whether it has been answered. */
public final class InformationRequestDetail extends Message<InformationRequestDetail, InformationRequestDetail.Builder> {
  public static final ProtoAdapter<InformationRequestDetail> ADAPTER = ProtoAdapter.newMessageAdapter(InformationRequestDetail.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.irf.InformationRequestDetail$Status#ADAPTER"
  )
  public final com.squareup.protos.client.irf.InformationRequestDetail.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.irf.Page#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.irf.Page> page;

  public InformationRequestDetail(com.squareup.protos.client.irf.InformationRequestDetail.Status status, List<com.squareup.protos.client.irf.Page> page) {
    this(status, page, ByteString.EMPTY);
  }

  public InformationRequestDetail(com.squareup.protos.client.irf.InformationRequestDetail.Status status, List<com.squareup.protos.client.irf.Page> page, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Page order is kept as given, and equals and hashCode depend on it.
    this.page = Internal.immutableCopyOf("page", page);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.page = Internal.copyOf(page);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InformationRequestDetail)) return false;
    InformationRequestDetail o = (InformationRequestDetail) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && page.equals(o.page);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // Mixes in status first, then the ordered page list; a null status counts as 0.
      result = result * 37 + page.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<InformationRequestDetail, Builder> {
    public com.squareup.protos.client.irf.InformationRequestDetail.Status status;

    public List<com.squareup.protos.client.irf.Page> page = Internal.newMutableList();

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.irf.InformationRequestDetail.Status status) {
      this.status = status;
      return this;
    }

    public Builder page(List<com.squareup.protos.client.irf.Page> page) {
      // A null Page in the list is refused here, before build, and the list itself is kept without
      // copying until build.
      Internal.checkElementsNotNull(page);
      this.page = page;
      return this;
    }

    @Override public InformationRequestDetail build() {
      return new InformationRequestDetail(status, page, super.buildUnknownFields());
    }
  }

  /** How far the form has got. */
  public enum Status implements WireEnum {
    /**
     * COMPLETED is wire number 1; there is no constant for 0, so a status of 0 or of any other
     * unlisted number decodes to null in fromValue.
     */
    COMPLETED(1),
    REVIEWED(2);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Only 1 and 2 are known, and every other number returns null instead of throwing.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 1: return COMPLETED;
        case 2: return REVIEWED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Bridges Wire's EnumAdapter to fromValue, so decoding uses the wire numbers above.
     */
    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }
}
