/*
 * Carries a reader's manifest bytes, its reader type and a nested set of comms protocol versions
 * as a Wire protobuf message. ADAPTER is built by reflection from the @WireField annotations, so
 * the tag numbers on the fields fix the wire layout, not the order the fields are declared in.
 * Instances are immutable: to change one, call newBuilder, which copies every field and the
 * unknown fields, set values on the Builder, then call build. Unknown fields read from the wire
 * are kept and count in equals and hashCode, so two requests with the same known fields can still
 * differ.
 */
package com.squareup.protos.client.tarkin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * A reader's firmware manifest, sent to ask for the assets it lacks.
 */
public final class AssetUpdateRequest extends Message<AssetUpdateRequest, AssetUpdateRequest.Builder> {
  public static final ProtoAdapter<AssetUpdateRequest> ADAPTER = ProtoAdapter.newMessageAdapter(AssetUpdateRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, raw bytes carried as they are and never parsed here; null when the sender left the
   * field out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString manifest;

  /**
   * Tag 2, encoded as the ReaderType number, not its name.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tarkin.ReaderType#ADAPTER"
  )
  public final ReaderType reader_type;

  /**
   * Tag 3 holds a nested message rather than a single number, so all three version parts travel
   * together under one tag.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.tarkin.AssetUpdateRequest$CommsProtocolVersion#ADAPTER"
  )
  public final CommsProtocolVersion libcardreader_comms_version;

  /**
   * unknownFields must not be null. The Builder passes buildUnknownFields(), which gives an empty
   * ByteString when no unknown fields were added.
   */
  public AssetUpdateRequest(ByteString manifest, ReaderType reader_type, CommsProtocolVersion libcardreader_comms_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.manifest = manifest;
    this.reader_type = reader_type;
    this.libcardreader_comms_version = libcardreader_comms_version;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.manifest = manifest;
    builder.reader_type = reader_type;
    builder.libcardreader_comms_version = libcardreader_comms_version;
    // Carrying the unknown fields over means a message decoded from a newer peer keeps those
    // fields after a round trip through the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetUpdateRequest)) return false;
    AssetUpdateRequest o = (AssetUpdateRequest) other;
    // Unknown fields are compared first. Objects.equals treats two nulls as equal, so an unset
    // field matches only another unset field.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(manifest, o.manifest) &&
        java.util.Objects.equals(reader_type, o.reader_type) &&
        java.util.Objects.equals(libcardreader_comms_version, o.libcardreader_comms_version);
  }

  @Override public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed. A message
    // whose real hash is 0 is simply hashed again on each call. Caching works because every field
    // is final.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), manifest, reader_type, libcardreader_comms_version);
      hashCode = result;
    }
    return result;
  }

  /**
   * Any field left unset stays null in the built message, because build checks nothing and no
   * field is required. Each setter returns this so calls can be chained.
   */
  public static final class Builder extends Message.Builder<AssetUpdateRequest, Builder> {
    public ByteString manifest;

    public ReaderType reader_type;

    public CommsProtocolVersion libcardreader_comms_version;

    public Builder() {
    }

    public Builder manifest(ByteString manifest) {
      this.manifest = manifest;
      return this;
    }

    public Builder reader_type(ReaderType reader_type) {
      this.reader_type = reader_type;
      return this;
    }

    public Builder libcardreader_comms_version(CommsProtocolVersion libcardreader_comms_version) {
      this.libcardreader_comms_version = libcardreader_comms_version;
      return this;
    }

    @Override public AssetUpdateRequest build() {
      return new AssetUpdateRequest(manifest, reader_type, libcardreader_comms_version, super.buildUnknownFields());
    }
  }

  /**
   * The protocol versions of the comms layers.
   */
  public static final class CommsProtocolVersion extends Message<CommsProtocolVersion, CommsProtocolVersion.Builder> {
    /**
     * Same reflective scheme as the outer ADAPTER. The outer message uses it when it encodes or
     * decodes tag 3.
     */
    public static final ProtoAdapter<CommsProtocolVersion> ADAPTER = ProtoAdapter.newMessageAdapter(CommsProtocolVersion.class);

    private static final long serialVersionUID = 0L;

    /**
     * Boxed Integer, so an absent version (null) stays distinct from an explicit 0. The same holds
     * for app and ep.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer transport;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer app;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ep;

    public CommsProtocolVersion(Integer transport, Integer app, Integer ep, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.transport = transport;
      this.app = app;
      this.ep = ep;
    }

    /**
     * Copies the three versions and the unknown fields, so a message built from this builder
     * without changes equals this one.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.transport = transport;
      builder.app = app;
      builder.ep = ep;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CommsProtocolVersion)) return false;
      CommsProtocolVersion o = (CommsProtocolVersion) other;
      return unknownFields().equals(o.unknownFields()) &&
          java.util.Objects.equals(transport, o.transport) &&
          java.util.Objects.equals(app, o.app) &&
          java.util.Objects.equals(ep, o.ep);
    }

    /**
     * Same lazy cache as the outer hashCode. The hash covers unknownFields, then transport, app
     * and ep, in that order.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = java.util.Objects.hash(unknownFields(), transport, app, ep);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<CommsProtocolVersion, Builder> {
      public Integer transport;

      public Integer app;

      public Integer ep;

      public Builder() {
      }

      public Builder transport(Integer transport) {
        this.transport = transport;
        return this;
      }

      public Builder app(Integer app) {
        this.app = app;
        return this;
      }

      public Builder ep(Integer ep) {
        this.ep = ep;
        return this;
      }

      /**
       * Fields set to null are left out when this message is encoded.
       */
      @Override public CommsProtocolVersion build() {
        return new CommsProtocolVersion(transport, app, ep, super.buildUnknownFields());
      }
    }
  }
}
