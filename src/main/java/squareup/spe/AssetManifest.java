/*
 * Holds a protobuf message that describes one asset: version, validity, product id, progress
 * percentage, two hashes, asset type, slot and CPU. Unknown wire fields travel with it. Values are
 * built through the nested Builder or a constructor. The nested adapter sizes, writes and reads
 * the wire form, and it goes through the Builder when decoding. Every field is nullable, and a
 * null field is left out of the encoded bytes and of toString. The cached hashCode depends on the
 * fields being final.
 */
package squareup.spe;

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

public final class AssetManifest extends Message<AssetManifest, AssetManifest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<AssetManifest> ADAPTER = new ProtoAdapter_AssetManifest();

  /**
   * These defaults are published for callers only: neither the constructors nor the Builder
   * substitute them, so an unset field stays null rather than taking, say, version 0.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final Boolean DEFAULT_VALID = false;

  public static final String DEFAULT_PRODUCT_ID = "";

  public static final Integer DEFAULT_PERCENT_COMPLETE = 0;

  public static final ByteString DEFAULT_IMAGE_HASH = ByteString.EMPTY;

  public static final ByteString DEFAULT_GIT_HASH = ByteString.EMPTY;

  public static final AssetType DEFAULT_ASSET_TYPE = AssetType.FIRMWARE;

  public static final AssetSlot DEFAULT_SLOT = AssetSlot.SLOT_UNKNOWN;

  public static final Cpu DEFAULT_CPU = Cpu.CPU_0;

  /**
   * UINT32 values are held in a Java Integer, so a wire value above 2147483647 shows up as a
   * negative number. For example, 4294967295 reads back as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean valid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer percent_complete;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString image_hash;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString git_hash;

  /**
   * The three enum fields can be null both when they are unset and when the wire held a number the
   * enum does not know. In the second case decode keeps that number among the unknown fields.
   */
  @WireField(
      tag = 7,
      adapter = "squareup.spe.AssetType#ADAPTER"
  )
  public final AssetType asset_type;

  @WireField(
      tag = 8,
      adapter = "squareup.spe.AssetSlot#ADAPTER"
  )
  public final AssetSlot slot;

  @WireField(
      tag = 9,
      adapter = "squareup.spe.Cpu#ADAPTER"
  )
  public final Cpu cpu;

  public AssetManifest(Integer version, Boolean valid, String product_id,
      Integer percent_complete, ByteString image_hash, ByteString git_hash, AssetType asset_type,
      AssetSlot slot, Cpu cpu) {
    // Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(version, valid, product_id, percent_complete, image_hash, git_hash, asset_type, slot, cpu, ByteString.EMPTY);
  }

  public AssetManifest(Integer version, Boolean valid, String product_id,
      Integer percent_complete, ByteString image_hash, ByteString git_hash, AssetType asset_type,
      AssetSlot slot, Cpu cpu, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.valid = valid;
    this.product_id = product_id;
    this.percent_complete = percent_complete;
    this.image_hash = image_hash;
    this.git_hash = git_hash;
    this.asset_type = asset_type;
    this.slot = slot;
    this.cpu = cpu;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build() on the result without changes
    // gives a message equal to this one.
    Builder builder = new Builder();
    builder.version = version;
    builder.valid = valid;
    builder.product_id = product_id;
    builder.percent_complete = percent_complete;
    builder.image_hash = image_hash;
    builder.git_hash = git_hash;
    builder.asset_type = asset_type;
    builder.slot = slot;
    builder.cpu = cpu;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetManifest)) return false;
    AssetManifest o = (AssetManifest) other;
    // Unknown fields take part in equality. Two messages whose known fields match but that carried
    // different unrecognised tags are unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(valid, o.valid)
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(percent_complete, o.percent_complete)
        && Internal.equals(image_hash, o.image_hash)
        && Internal.equals(git_hash, o.git_hash)
        && Internal.equals(asset_type, o.asset_type)
        && Internal.equals(slot, o.slot)
        && Internal.equals(cpu, o.cpu);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If the
    // real hash happens to be 0, it is computed again on every call. The multiplier 37 is applied
    // once per field, in the same field order as equals.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (valid != null ? valid.hashCode() : 0);
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (percent_complete != null ? percent_complete.hashCode() : 0);
      result = result * 37 + (image_hash != null ? image_hash.hashCode() : 0);
      result = result * 37 + (git_hash != null ? git_hash.hashCode() : 0);
      result = result * 37 + (asset_type != null ? asset_type.hashCode() : 0);
      result = result * 37 + (slot != null ? slot.hashCode() : 0);
      result = result * 37 + (cpu != null ? cpu.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (valid != null) builder.append(", valid=").append(valid);
    // Only product_id goes through Internal.sanitize; the other fields are appended as they are.
    if (product_id != null) builder.append(", product_id=").append(Internal.sanitize(product_id));
    if (percent_complete != null) builder.append(", percent_complete=").append(percent_complete);
    if (image_hash != null) builder.append(", image_hash=").append(image_hash);
    if (git_hash != null) builder.append(", git_hash=").append(git_hash);
    if (asset_type != null) builder.append(", asset_type=").append(asset_type);
    if (slot != null) builder.append(", slot=").append(slot);
    if (cpu != null) builder.append(", cpu=").append(cpu);
    // Every part starts with ", ", so replacing the first two characters gives for example
    // "AssetManifest{version=3, valid=true}". With every field null the buffer is empty, replace
    // clamps its end to length 0, and the result is "AssetManifest{}".
    return builder.replace(0, 2, "AssetManifest{").append('}').toString();
  }

  /**
   * A mutable collector of field values: each setter returns the builder so calls can chain, and
   * no field is checked or required at build time.
   */
  public static final class Builder extends Message.Builder<AssetManifest, Builder> {
    public Integer version;

    public Boolean valid;

    public String product_id;

    public Integer percent_complete;

    public ByteString image_hash;

    public ByteString git_hash;

    public AssetType asset_type;

    public AssetSlot slot;

    public Cpu cpu;

    public Builder() {
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder valid(Boolean valid) {
      this.valid = valid;
      return this;
    }

    public Builder product_id(String product_id) {
      this.product_id = product_id;
      return this;
    }

    public Builder percent_complete(Integer percent_complete) {
      this.percent_complete = percent_complete;
      return this;
    }

    public Builder image_hash(ByteString image_hash) {
      this.image_hash = image_hash;
      return this;
    }

    public Builder git_hash(ByteString git_hash) {
      this.git_hash = git_hash;
      return this;
    }

    public Builder asset_type(AssetType asset_type) {
      this.asset_type = asset_type;
      return this;
    }

    public Builder slot(AssetSlot slot) {
      this.slot = slot;
      return this;
    }

    public Builder cpu(Cpu cpu) {
      this.cpu = cpu;
      return this;
    }

    @Override
    public AssetManifest build() {
      // buildUnknownFields gathers whatever unknown fields were added through addUnknownField or
      // addUnknownFields.
      return new AssetManifest(version, valid, product_id, percent_complete, image_hash, git_hash, asset_type, slot, cpu, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AssetManifest extends ProtoAdapter<AssetManifest> {
    public ProtoAdapter_AssetManifest() {
      // The adapter writes the message as a length-delimited proto2 value and registers it under a
      // type URL naming squareup.spe.AssetManifest.
      super(FieldEncoding.LENGTH_DELIMITED, AssetManifest.class, "type.googleapis.com/squareup.spe.AssetManifest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AssetManifest value) {
      // Wire gives a size of 0 for a null value, so only fields that are set add to the total. The
      // unknown field bytes are added as they are, which matches what encode writes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.version)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.valid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.product_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.percent_complete)
          + ProtoAdapter.BYTES.encodedSizeWithTag(5, value.image_hash)
          + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.git_hash)
          + AssetType.ADAPTER.encodedSizeWithTag(7, value.asset_type)
          + AssetSlot.ADAPTER.encodedSizeWithTag(8, value.slot)
          + Cpu.ADAPTER.encodedSizeWithTag(9, value.cpu)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AssetManifest value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.version);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.valid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.product_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.percent_complete);
      ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.image_hash);
      ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.git_hash);
      AssetType.ADAPTER.encodeWithTag(writer, 7, value.asset_type);
      AssetSlot.ADAPTER.encodeWithTag(writer, 8, value.slot);
      Cpu.ADAPTER.encodeWithTag(writer, 9, value.cpu);
      // Unknown fields are written after the known tags, so tags this class does not know survive
      // a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AssetManifest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message begins; the same token must be passed to
      // endMessageAndGetUnknownFields at the end, or nested-message bounds go wrong.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.valid(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.product_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.percent_complete(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.image_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: builder.git_hash(ProtoAdapter.BYTES.decode(reader)); break;
          // If the number is not an AssetType constant, the adapter throws and the raw number is
          // kept as a varint unknown field under tag 7. For example, a wire value of 9 leaves
          // asset_type null and writes 9 back out when the message is encoded again.
          case 7: {
            try {
              builder.asset_type(AssetType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: {
            try {
              builder.slot(AssetSlot.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: {
            try {
              builder.cpu(Cpu.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are buffered by the reader rather than set on the builder, then
            // handed over in one piece after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AssetManifest redact(AssetManifest value) {
      // No field is marked redacted, so every known field is kept and only the unknown fields are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
