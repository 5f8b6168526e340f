/*
 * Lists the assets a reader should receive, together with an AppUpdate level, as a Wire message
 * whose adapter is built by reflection from the @WireField tags. The Builder starts assets as an
 * empty mutable list, so a response built without assets carries an empty list. The constructor
 * keeps what Internal.immutableCopyOf returns, not the list it was handed. newBuilder gives back a
 * fresh ArrayList, so edits made through a builder leave the original response's list untouched.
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
 * The assets a reader must take, answering an AssetUpdateRequest.
 */
public final class AssetUpdateResponse extends Message<AssetUpdateResponse, AssetUpdateResponse.Builder> {
  public static final ProtoAdapter<AssetUpdateResponse> ADAPTER = ProtoAdapter.newMessageAdapter(AssetUpdateResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Repeated field under tag 1: each Asset is written as its own tag-1 entry, in list order.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.tarkin.Asset#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Asset> assets;

  /**
   * Tag 2, encoded as the AppUpdate number; null when the field is absent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.tarkin.AssetUpdateResponse$AppUpdate#ADAPTER"
  )
  public final AppUpdate app_update;

  public AssetUpdateResponse(List<Asset> assets, AppUpdate app_update, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.assets = Internal.immutableCopyOf("assets", assets);
    this.app_update = app_update;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // A new ArrayList, so adding to or removing from the builder's list cannot reach this message.
    builder.assets = new java.util.ArrayList<>(assets);
    builder.app_update = app_update;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AssetUpdateResponse)) return false;
    AssetUpdateResponse o = (AssetUpdateResponse) other;
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(assets, o.assets) &&
        java.util.Objects.equals(app_update, o.app_update);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), assets, app_update);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AssetUpdateResponse, Builder> {
    /**
     * Starts empty rather than null, so build works even if assets is never set.
     */
    public List<Asset> assets = Internal.newMutableList();

    public AppUpdate app_update;

    public Builder() {
    }

    /**
     * Rejects a list that holds a null element, then keeps the caller's list itself. Changing that
     * list before build therefore changes what build sees.
     */
    public Builder assets(List<Asset> assets) {
      Internal.checkElementsNotNull(assets);
      this.assets = assets;
      return this;
    }

    public Builder app_update(AppUpdate app_update) {
      this.app_update = app_update;
      return this;
    }

    @Override public AssetUpdateResponse build() {
      return new AssetUpdateResponse(assets, app_update, super.buildUnknownFields());
    }
  }

  /**
   * Whether the app itself must be updated to talk to this reader.
   */
  public enum AppUpdate implements WireEnum {
    /**
     * The numbers, not the names, go on the wire. Renumbering a constant would break peers already
     * using it.
     */
    NONE(0),
    SUGGESTED(1),
    REQUIRED(2);

    public static final ProtoAdapter<AppUpdate> ADAPTER = new EnumAdapter<AppUpdate>(AppUpdate.class) {
      @Override protected AppUpdate fromValue(int value) {
        return AppUpdate.fromValue(value);
      }
    };

    private final int value;

    AppUpdate(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static AppUpdate fromValue(int value) {
      // Scans every constant. For example, 2 gives REQUIRED, while 3 matches nothing and gives
      // null, which EnumAdapter reports as an unknown constant when decoding.
      for (AppUpdate c : values()) {
        if (c.value == value) return c;
      }
      return null;
    }

    @Override public int getValue() {
      return value;
    }
  }
}
