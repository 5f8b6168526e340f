/*
 * Converts between native reader enums and Java model types on one side and ReaderProtos messages
 * on the other, in both directions. Native enums are matched by integer value: swigValue goes to
 * fromValue, and getValue goes to swigToEnum. Enums shared with other proto packages are matched
 * by constant name through valueOf. Messages are rebuilt field by field with builders. The
 * composite converters call the smaller ones, so converting an AssetUpdateResponse runs through
 * its asset list, each asset, that asset's reboot enum and its block index table. Two null-passing
 * helpers at the end bridge byte arrays and okio ByteStrings.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.protos.ReaderProtos;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class ProtoConverter {

  private ProtoConverter() {
  }

  public static ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.FirmwareUpdateResult toProto(
      CrsFirmwareUpdateResult update_result) {
    // A null result in gives null out.
    if (update_result == null) {
      return null;
    }
    // The match is by numeric value, so both enums must share one numbering. For example, a native
    // result whose swigValue is 3 becomes the proto constant whose value is 3.
    return ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.FirmwareUpdateResult.fromValue(
        update_result.swigValue());
  }

  public static CrsFirmwareUpdateResult fromProto(
      ReaderProtos.FirmwareUpdateListener.OnFirmwareUpdateError.FirmwareUpdateResult proto_result) {
    if (proto_result == null) {
      return null;
    }
    // The proto's integer value is mapped back to the native constant by swigToEnum.
    return CrsFirmwareUpdateResult.swigToEnum(
        proto_result.getValue());
  }

  public static ReaderProtos.PresenterListener.OnSecureSessionError.SecureSessionResult toProto(
      CrSecureSessionResult secure_session_result) {
    // Uses the same numeric mapping as the firmware result, here for secure session results.
    return ReaderProtos.PresenterListener.OnSecureSessionError.SecureSessionResult
        .fromValue(secure_session_result.swigValue());
  }

  public static CrSecureSessionResult fromProto(
      ReaderProtos.PresenterListener.OnSecureSessionError.SecureSessionResult secure_session_result) {
    return CrSecureSessionResult
        .swigToEnum(secure_session_result.getValue());
  }

  public static ReaderProtos.Reboot toProto(Asset.Reboot reboot) {
    // The match is by name, so ReaderProtos.Reboot must have a constant spelled exactly the same.
    // Otherwise Enum.valueOf throws IllegalArgumentException.
    return ReaderProtos.Reboot.valueOf(reboot.name());
  }

  public static Asset.Reboot fromProto(ReaderProtos.Reboot proto_reboot) {
    return Asset.Reboot.valueOf(proto_reboot.name());
  }

  public static ReaderProtos.NdefApplicationType toProto(NdefApplicationType ndefApplicationType) {
    // Name-based like Reboot: each NdefApplicationType constant needs a same-named proto constant.
    return ReaderProtos.NdefApplicationType.valueOf(ndefApplicationType
        .name());
  }

  public static NdefApplicationType fromProto(ReaderProtos.NdefApplicationType applicationType) {
    return NdefApplicationType.valueOf(applicationType.name());
  }

  public static List<ReaderProtos.AssetDescriptor> toProtoAssetDesciptor(
      List<FirmwareUpdater.AssetDescriptor> asset_descriptor_list) {
    // The output list is presized to the input length and keeps the input order, with one proto
    // descriptor for each entry.
    List<ReaderProtos.AssetDescriptor> proto_asset_descriptors =
        new ArrayList<ReaderProtos.AssetDescriptor>(
            asset_descriptor_list.size());
    for (FirmwareUpdater.AssetDescriptor asset_descriptor : asset_descriptor_list) {
      proto_asset_descriptors.add(toProto(asset_descriptor));
    }
    return proto_asset_descriptors;
  }

  public static List<FirmwareUpdater.AssetDescriptor> fromProtoAssetDescriptor(
      List<ReaderProtos.AssetDescriptor> proto_asset_descriptor_list) {
    List<FirmwareUpdater.AssetDescriptor> asset_descriptors =
        new ArrayList<FirmwareUpdater.AssetDescriptor>(
            proto_asset_descriptor_list.size());
    for (ReaderProtos.AssetDescriptor proto_asset_descriptor : proto_asset_descriptor_list) {
      // Reverse of the list above, again keeping order and count.
      asset_descriptors.add(fromProto(proto_asset_descriptor));
    }
    return asset_descriptors;
  }

  public static ReaderProtos.AssetDescriptor toProto(
      FirmwareUpdater.AssetDescriptor asset_descriptor) {
    // Copies blocking and size directly, and sends the reboot value through the name-based Reboot
    // converter.
    return new ReaderProtos.AssetDescriptor.Builder().is_blocking(asset_descriptor.blocking)
        .requires_reboot(toProto(asset_descriptor.reboot))
        .size(asset_descriptor.size).build();
  }

  public static FirmwareUpdater.AssetDescriptor fromProto(
      ReaderProtos.AssetDescriptor asset_descriptor) {
    // The constructor takes its arguments in the order blocking, reboot, size.
    return new FirmwareUpdater.AssetDescriptor(asset_descriptor.is_blocking,
        fromProto(asset_descriptor.requires_reboot), asset_descriptor.size);
  }

  public static ReaderProtos.Asset toProto(Asset hwx_asset) {
    if (hwx_asset == null) {
      return null;
    }

    // Stays null when the source asset has no table, so the proto field is left unset.
    ByteString block_index_table = null;
    if (hwx_asset.block_index_table != null) {
      // ReaderProtos carries the table as raw bytes, so the table message is serialized with its
      // Wire adapter and then wrapped as a ByteString.
      final byte[] byteArray =
          AssetEncodedBlockIndexTable.ADAPTER.encode(hwx_asset.block_index_table);
      block_index_table = ProtoConverter.toByteString(byteArray);
    }

    final ReaderProtos.Asset protoAsset = new ReaderProtos.Asset.Builder()
        .encrypted_data(hwx_asset.encrypted_data)
        .is_blocking(hwx_asset.is_blocking).header(hwx_asset.header)
        .block_index_table(block_index_table)
        .requires_reboot(toProto(hwx_asset.requires_reboot)).build();

    return protoAsset;
  }

  public static Asset fromProto(ReaderProtos.Asset protoAsset) {
    if (protoAsset == null) {
      return null;
    }

    AssetEncodedBlockIndexTable block_index_table = null;
    if (protoAsset.block_index_table != null) {
      try {
        // Reverse of the encoding in toProto(Asset): the bytes are parsed back into a table
        // message.
        block_index_table =
            AssetEncodedBlockIndexTable.ADAPTER.decode(
                ProtoConverter.toByteArray(protoAsset.block_index_table));
      } catch (IOException e) {
        // A decode failure surfaces as a RuntimeException wrapping the IOException, not as a null
        // table.
        throw new RuntimeException(e);
      }
    }

    final Asset hwx_asset = new Asset.Builder().encrypted_data(protoAsset.encrypted_data)
        .is_blocking(protoAsset.is_blocking)
        .header(protoAsset.header).block_index_table(block_index_table)
        .requires_reboot(fromProto(protoAsset.requires_reboot)).build();

    return hwx_asset;
  }

  public static List<ReaderProtos.Asset> toProto(List<Asset> hwx_asset_list) {
    if (hwx_asset_list == null) {
      return null;
    }
    // Not presized. A null element becomes a null entry, because toProto(Asset) returns null for
    // null.
    List<ReaderProtos.Asset> protoAssetList = new ArrayList<ReaderProtos.Asset>();

    for (Asset asset : hwx_asset_list) {
      protoAssetList.add(toProto(asset));
    }
    return protoAssetList;
  }

  public static ReaderProtos.AssetUpdateResponse.AppUpdate toProto(
      AssetUpdateResponse.AppUpdate hwx_app_update) {
    if (hwx_app_update == null) {
      return null;
    }
    return ReaderProtos.AssetUpdateResponse.AppUpdate.valueOf(hwx_app_update.name());
  }

  public static AssetUpdateResponse.AppUpdate fromProto(
      ReaderProtos.AssetUpdateResponse.AppUpdate protoAppUpdate) {
    if (protoAppUpdate == null) {
      return null;
    }
    return AssetUpdateResponse.AppUpdate.valueOf(protoAppUpdate.name());
  }

  public static ReaderProtos.AssetUpdateResponse toProto(AssetUpdateResponse assetUpdateResponse) {
    if (assetUpdateResponse == null) {
      return null;
    }
    // A null assets list in the response becomes a null list here, since the list converter passes
    // null through.
    List<ReaderProtos.Asset> protoAssetList = toProto(assetUpdateResponse.assets);

    final ReaderProtos.AssetUpdateResponse protoAssetUpdateResponse =
        new ReaderProtos.AssetUpdateResponse.Builder()
            .assets(protoAssetList).app_update(toProto(assetUpdateResponse.app_update)).build();
    return protoAssetUpdateResponse;
  }

  public static AssetUpdateResponse fromProto(
      ReaderProtos.AssetUpdateResponse protoAssetUpdateResponse) {
    if (protoAssetUpdateResponse == null) {
      return null;
    }
    List<Asset> assetList = new ArrayList<Asset>();
    // Each proto asset is converted back in order, and the results are collected into a new list.
    for (ReaderProtos.Asset protoAsset : protoAssetUpdateResponse.assets) {
      assetList.add(fromProto(protoAsset));
    }
    // app_update uses the name-based mapping, and null stays null.
    return new AssetUpdateResponse.Builder().assets(assetList)
        .app_update(fromProto(protoAssetUpdateResponse.app_update)).build();
  }

  public static AssetUpdateRequest.CommsProtocolVersion fromProto(
      ReaderProtos.FirmwareUpdateListener.CommsProtocolVersion protoCommsProtocolVersion) {
    if (protoCommsProtocolVersion == null) {
      return null;
    }
    // The transport, app and ep version fields are copied one to one. toProto below does the
    // reverse.
    return new AssetUpdateRequest.CommsProtocolVersion.Builder()
        .transport(protoCommsProtocolVersion.transport).app(protoCommsProtocolVersion.app)
        .ep(
            protoCommsProtocolVersion.ep).build();
  }

  public static ReaderProtos.FirmwareUpdateListener.CommsProtocolVersion toProto(
      AssetUpdateRequest.CommsProtocolVersion appProtoVersion) {
    if (appProtoVersion == null) {
      return null;
    }
    return new ReaderProtos.FirmwareUpdateListener.CommsProtocolVersion.Builder()
        .transport(appProtoVersion.transport).app(appProtoVersion.app)
        .ep(appProtoVersion.ep).build();
  }

  public static EmvApplication fromProto(ReaderProtos.EmvApplication supportedApplication) {
    if (supportedApplication == null) {
      return null;
    }

    // The ADF name goes from ByteString to byte[], and a null name stays null.
    return new EmvApplication(
        toByteArray(supportedApplication.adf_name),
        supportedApplication.label);
  }

  public static ReaderProtos.EmvApplication toProto(EmvApplication emvApplication) {
    if (emvApplication == null) {
      return null;
    }
    return new ReaderProtos.EmvApplication.Builder()
        .adf_name(toByteString(emvApplication.getAdfName()))
        .label(emvApplication.getLabel()).build();
  }

  /**
   * Null-tolerant bridges used by the asset and EMV converters: null in gives null out in both
   * directions.
   */
  public static byte[] toByteArray(ByteString byteString) {
    return byteString == null ? null : byteString.toByteArray();
  }

  public static ByteString toByteString(byte[] byteArray) {
    return byteArray == null ? null : ByteString.of(byteArray);
  }
}
