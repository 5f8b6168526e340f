/*
 * Defines an immutable Wire message holding one block size and two lists of unsigned 32-bit
 * numbers, encoded by a reflective adapter that reads the @WireField annotations. The constructor
 * freezes the lists. The Builder holds mutable lists, and newBuilder() copies them so they can be
 * edited. Nothing here requires the two lists to have the same length or relates them to
 * block_size.
 */
package com.squareup.protos.client.tarkin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import okio.ByteString;

/**
 * Where each block of an asset starts and its checksum, so a reader can resume a transfer at a block.
 */
public final class AssetEncodedBlockIndexTable extends Message<AssetEncodedBlockIndexTable, AssetEncodedBlockIndexTable.Builder> {
  /**
   * Built by reflection, so the tags, adapter strings and labels on the fields below decide the
   * encoding.
   */
  public static final ProtoAdapter<AssetEncodedBlockIndexTable> ADAPTER = ProtoAdapter.newMessageAdapter(AssetEncodedBlockIndexTable.class);

  private static final long serialVersionUID = 0L;

  /**
   * UINT32 is carried in a signed Integer, so values above 2^31-1 appear negative. For example,
   * 4294967295 reads as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer block_size;

  /**
   * A repeated field that is not marked packed, so each element is written with its own tag.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> block_offsets;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> block_checksums;

  public AssetEncodedBlockIndexTable(Integer block_size, List<Integer> block_offsets, List<Integer> block_checksums, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.block_size = block_size;
    // Freezes a copy, so later changes to the caller's list do not reach this object. The name
    // labels the error if the list is null or holds a null.
    this.block_offsets = Internal.immutableCopyOf("block_offsets", block_offsets);
    this.block_checksums = Internal.immutableCopyOf("block_checksums", block_checksums);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.block_size = block_size;
    // A fresh ArrayList, because the stored list is immutable and the Builder's list must be
    // editable.
    builder.block_offsets = new ArrayList<>(block_offsets);
    builder.block_checksums = new ArrayList<>(block_checksums);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetEncodedBlockIndexTable)) return false;
    AssetEncodedBlockIndexTable o = (AssetEncodedBlockIndexTable) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(block_size, o.block_size) &&
        java.util.Objects.equals(block_offsets, o.block_offsets) &&
        java.util.Objects.equals(block_checksums, o.block_checksums);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), block_size, block_offsets, block_checksums);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AssetEncodedBlockIndexTable, Builder> {
    public Integer block_size;

    /**
     * Starts empty and mutable, so build() without a setter gives an empty list rather than null.
     */
    public List<Integer> block_offsets = Internal.newMutableList();

    public List<Integer> block_checksums = Internal.newMutableList();

    public Builder() {
    }

    public Builder block_size(Integer block_size) {
      this.block_size = block_size;
      return this;
    }

    public Builder block_offsets(List<Integer> block_offsets) {
      // Rejects null elements at once, before the list is stored.
      Internal.checkElementsNotNull(block_offsets);
      // Keeps the caller's list itself, so changes to it before build() show up in the result.
      // build() then copies it.
      this.block_offsets = block_offsets;
      return this;
    }

    public Builder block_checksums(List<Integer> block_checksums) {
      Internal.checkElementsNotNull(block_checksums);
      this.block_checksums = block_checksums;
      return this;
    }

    @Override public AssetEncodedBlockIndexTable build() {
      return new AssetEncodedBlockIndexTable(block_size, block_offsets, block_checksums, super.buildUnknownFields());
    }
  }
}
