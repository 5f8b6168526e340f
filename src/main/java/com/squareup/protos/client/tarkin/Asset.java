/*
 * Defines an immutable Wire message with five optional fields and a nested enum for the reboot
 * choice. Encoding is not hand-written: ADAPTER is built by reflection from the @WireField
 * annotations, so each annotation's tag and adapter string decide how its field is read and
 * written. Objects are made through the nested Builder, or through newBuilder() to copy and change
 * one. block_index_table is another message from the same package.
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
 * One firmware asset for a reader: the encrypted image with its header.
 */
public final class Asset extends Message<Asset, Asset.Builder> {
  /**
   * A reflective adapter. The annotation tags, adapter strings and Builder field names all have to
   * stay consistent with each other.
   */
  public static final ProtoAdapter<Asset> ADAPTER = ProtoAdapter.newMessageAdapter(Asset.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString encrypted_data;

  /**
   * A boxed Boolean, so unset is null, which is distinct from false.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_blocking;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString header;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable#ADAPTER"
  )
  public final AssetEncodedBlockIndexTable block_index_table;

  /**
   * Encoded as the enum's number through Reboot.ADAPTER.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.tarkin.Asset$Reboot#ADAPTER"
  )
  public final Reboot requires_reboot;

  /**
   * The only constructor. Callers pass the unknown fields explicitly, and the other five values
   * are stored without checks.
   */
  public Asset(ByteString encrypted_data, Boolean is_blocking, ByteString header, AssetEncodedBlockIndexTable block_index_table, Reboot requires_reboot, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.encrypted_data = encrypted_data;
    this.is_blocking = is_blocking;
    this.header = header;
    this.block_index_table = block_index_table;
    this.requires_reboot = requires_reboot;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.encrypted_data = encrypted_data;
    builder.is_blocking = is_blocking;
    builder.header = header;
    builder.block_index_table = block_index_table;
    builder.requires_reboot = requires_reboot;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Asset)) return false;
    Asset o = (Asset) other;
    // Objects.equals treats two nulls as equal. The unknown fields also have to match.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(encrypted_data, o.encrypted_data) &&
        java.util.Objects.equals(is_blocking, o.is_blocking) &&
        java.util.Objects.equals(header, o.header) &&
        java.util.Objects.equals(block_index_table, o.block_index_table) &&
        java.util.Objects.equals(requires_reboot, o.requires_reboot);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash starts at 1 and, for each argument, multiplies by 31 and adds its hash. With
      // unknown-field hash u and every other field null, the result is 31^6 + u*31^5.
      result = java.util.Objects.hash(unknownFields(), encrypted_data, is_blocking, header, block_index_table, requires_reboot);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<Asset, Builder> {
    public ByteString encrypted_data;

    public Boolean is_blocking;

    public ByteString header;

    public AssetEncodedBlockIndexTable block_index_table;

    public Reboot requires_reboot;

    public Builder() {
    }

    public Builder encrypted_data(ByteString encrypted_data) {
      this.encrypted_data = encrypted_data;
      return this;
    }

    public Builder is_blocking(Boolean is_blocking) {
      this.is_blocking = is_blocking;
      return this;
    }

    public Builder header(ByteString header) {
      this.header = header;
      return this;
    }

    public Builder block_index_table(AssetEncodedBlockIndexTable block_index_table) {
      this.block_index_table = block_index_table;
      return this;
    }

    public Builder requires_reboot(Reboot requires_reboot) {
      this.requires_reboot = requires_reboot;
      return this;
    }

    /**
     * Nothing is required, so an empty Builder builds an Asset whose five fields are all null.
     */
    @Override public Asset build() {
      return new Asset(encrypted_data, is_blocking, header, block_index_table, requires_reboot, super.buildUnknownFields());
    }
  }

  /**
   * Whether the reader restarts after taking the asset, and over which link.
   */
  public enum Reboot implements WireEnum {
    NO(0),
    YES(1),
    BLE(2),
    AUDIO(3);

    public static final ProtoAdapter<Reboot> ADAPTER = new EnumAdapter<Reboot>(Reboot.class) {
      @Override protected Reboot fromValue(int value) {
        // Delegates to the lookup below, which returns null for numbers with no constant.
        return Reboot.fromValue(value);
      }
    };

    private final int value;

    Reboot(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static Reboot fromValue(int value) {
      for (Reboot c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    /**
     * The number written on the wire, which is not ordinal(). Reordering the constants would not
     * change it.
     */
    @Override public int getValue() {
      return value;
    }
  }
}
