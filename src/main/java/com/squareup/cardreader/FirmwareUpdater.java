/*
 * Applies the assets of a server update response to the card reader one at a time.
 * processFirmwareResponse stores the assets with parallel descriptors and starts at index 0;
 * continueUpdates sends the asset at assetIndex through CardReaderDispatch and sets
 * assetDataBeingSent so only one send is outstanding. InternalListener receives the reader's
 * results: success advances assetIndex and sends the next asset, immediately or after a delay, and
 * an error may schedule a quiet retry or is reported. The external Listener is fetched from
 * cardReaderListeners on every call. pauseUpdates clears the in-flight flag and stops native
 * sending, and resumeUpdates sends the current asset again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import com.squareup.protos.client.tarkin.AssetUpdateResponse;
import com.squareup.thread.executor.MainThread;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Sends asset updates from the updater server via the card reader, requesting additional work and
 * notifying listeners at the appropriate times.
 */
@Deprecated public class FirmwareUpdater implements ResumesUpdates {

  /**
   * 10000 ms, used both between assets and before a retry when the reader supports updating from a
   * Squid image.
   */
  private static final int SQUID_FWUP_REBOOT_WAIT_TIME_MSEC = 10000;
  /**
   * retryCount rises by one per failure and a retry is scheduled only while it stays below 3:
   * failure 1 gives count 1 and a retry, failure 2 gives count 2 and a retry, failure 3 gives
   * count 3 and is reported.
   */
  private static final int SQUID_FWUP_RETRIES = 3;

  /**
   * Per-asset summary handed to listeners; retryCount is its only mutable field and only error
   * handling changes it.
   */
  public static class AssetDescriptor {
    public final boolean blocking;
    public final Asset.Reboot reboot;
    public final long size;
    public int retryCount;

    public AssetDescriptor(boolean blocking, Asset.Reboot reboot, long size) {
      this.blocking = blocking;
      this.reboot = reboot;
      this.size = size;
      retryCount = 0;
    }

    @Override public String toString() {
      return "AssetDescriptor{" +
          "blocking=" + blocking +
          ", reboot=" + reboot +
          ", size=" + size +
          ", retryCount=" + retryCount +
          '}';
    }
  }

  public enum UpdateType {
    NONE,
    LCR
  }

  /* This is the external receiver of card reader FW update feedback. */
  public interface Listener {
    void onFirmwareUpdateStarted(CardReaderInfo cardReaderInfo,
        List<AssetDescriptor> assetDescriptors);

    void sendFirmwareManifestToServer(CardReader cardReader, byte[] manifest,
        AssetUpdateRequest.CommsProtocolVersion lcrVersion);

    void onFirmwareUpdateProgress(CardReaderInfo readerInfo, AssetDescriptor assetDescriptor,
        int percentDone);

    void onFirmwareUpdateComplete(CardReaderInfo cardReaderInfo);

    void onFirmwareUpdateAssetSuccess(CardReaderInfo cardReaderInfo,
        AssetDescriptor assetDescriptor);

    void onFirmwareUpdateError(CardReaderInfo cardReaderInfo, CrsFirmwareUpdateResult updateResult);
  }

  private final CardReaderListeners cardReaderListeners;
  private final Provider<CardReader> cardReader;

  /* This is the internal receiver of card reader FW update feedback. */
  private final InternalListener internalListener;
  private final CardReaderInfo cardReaderInfo;
  private final Provider<CardReaderDispatch> cardReaderDispatch;
  private final MainThread mainThread;
  /**
   * Set when an asset is sent and cleared by success, error, pause or reset;
   * processFirmwareResponse and continueUpdates return early while it is true.
   */
  private boolean assetDataBeingSent;
  private UpdateType updateType;
  /**
   * Parallel to assets by index; assetIndex points at the asset being sent or the next one to
   * send.
   */
  private List<AssetDescriptor> descriptors;
  private int assetIndex;
  private List<Asset> assets;

  public FirmwareUpdater(CardReaderListeners cardReaderListeners,
      Provider<CardReaderDispatch> cardReaderDispatch, Provider<CardReader> cardReader,
      CardReaderInfo cardReaderInfo, MainThread mainThread) {
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderDispatch = cardReaderDispatch;
    this.cardReader = cardReader;
    this.cardReaderInfo = cardReaderInfo;
    this.mainThread = mainThread;
    internalListener = new InternalListener();
    assetDataBeingSent = false;
    updateType = UpdateType.NONE;
  }

  /**
   * Clears only the in-flight flag; assets, descriptors and index are kept, so a later
   * resumeUpdates resends the current asset.
   */
  public void reset() {
    assetDataBeingSent = false;
  }

  public void processFirmwareResponse(AssetUpdateResponse assetUpdateResponse) {
    // Cleared before the in-progress check, so it happens even when the response is then ignored.
    cardReaderInfo.setReaderRequiresFirmwareUpdate(false);
    if (assetDataBeingSent) {
      Timber.tag("FirmwareUpdater").d("#startUpdates called while asset update is already in progress.");
      return;
    }
    // A null or empty response leaves earlier assets, index and update type as they were.
    if (assetUpdateResponse != null && !assetUpdateResponse.assets.isEmpty()) {
      //Updates are for LCR/Squid
      updateType = UpdateType.LCR;
      assets = assetUpdateResponse.assets;
      descriptors = buildAssetDescriptors(assets);
      startApplyingUpdates();
    } else {
      Timber.tag("FirmwareUpdater").d("No firmware updates to perform");
    }
  }

  private void startApplyingUpdates() {
    assetIndex = 0;
    // Recomputed again in continueUpdates before each send.
    cardReaderInfo.setServerRequiresFirmwareUpdate(hasBlockingUpdates(descriptors));

    Timber.tag("FirmwareUpdater")
        .d("Firmware updates to perform: %s", descriptors);
    // The listener hears about the whole list before the first asset is sent.
    externalListener().onFirmwareUpdateStarted(cardReaderInfo, descriptors);
    continueUpdates();
  }

  public void pauseUpdates() {
    // Cleared first so that a later resumeUpdates passes the in-flight check in continueUpdates.
    assetDataBeingSent = false;
    cardReaderDispatch.get().pauseFirmwareUpdate();
  }

  @Override
  public void resumeUpdates() {
    continueUpdates();
  }

  InternalListener getInternalListener() {
    return internalListener;
  }

  int updatesPending() {
    // Example: 3 assets with assetIndex 1 gives 2 pending; after the last success assetIndex
    // equals the size and this gives 0.
    return descriptors == null ? 0 : descriptors.size() - assetIndex;
  }

  AssetDescriptor getCurrentAssetDescriptor() {
    if (descriptors != null && assetIndex >= 0 && assetIndex < descriptors.size()) {
      return descriptors.get(assetIndex);
    }
    return null;
  }

  UpdateType getUpdateType() {
    return updateType;
  }

  private Listener externalListener() {
    return cardReaderListeners.getFirmwareUpdateListener();
  }

  private void continueUpdates() {
    // Delayed retries, delayed next-asset sends and resumes that arrive while a send is
    // outstanding are dropped here.
    if (assetDataBeingSent) {
      Timber.tag("FirmwareUpdater").d("#continueUpdates called while asset update is already in progress.");
      return;
    }

    if (updatesPending() == 0) {
      return;
    }
    // InternalListener checks this flag before handling a success or error callback.
    cardReaderInfo.setFirmwareUpdateInProgress(true);
    cardReaderInfo.setServerRequiresFirmwareUpdate(hasBlockingUpdates(descriptors));
    assetDataBeingSent = true;
    switch (updateType) {
      case LCR: {
        Asset asset = assets.get(assetIndex);
        cardReaderDispatch.get().updateFirmware(asset);
        return;
      }
      default:
        // Only LCR assets are sent; reaching this with NONE and pending assets throws instead of
        // sending.
        throw new IllegalStateException("Attempt to apply asset when update type is `None`.");
    }
  }

  public static List<AssetDescriptor> buildAssetDescriptors(List<Asset> assets) {
    // One descriptor per asset in the same order, which the index-based lookups in
    // InternalListener rely on.
    ArrayList<AssetDescriptor> descriptors = new ArrayList<>(assets.size());
    for (Asset asset : assets) {
      // Size counts encrypted bytes.
      descriptors.add(
          new AssetDescriptor(asset.is_blocking, asset.requires_reboot, asset.encrypted_data.size()));
    }
    return descriptors;
  }

  static boolean hasBlockingUpdates(List<AssetDescriptor> descriptors) {
    // Returns true at the first blocking descriptor; an empty list gives false.
    for (int i = 0; i < descriptors.size(); i++) {
      if (descriptors.get(i).blocking) {
        return true;
      }
    }
    return false;
  }

  class InternalListener implements CardReaderDispatch.FirmwareUpdateListener {

    @Override public void onFirmwareUpdateProgress(int percentDone) {
      // The first count is 1-based (assetIndex + 1) out of the total, while the trailing number is
      // the 0-based index.
      Timber.tag("FirmwareUpdater")
          .d("Firmware update %d/%d - %d%% of %s update #%d complete.", assetIndex + 1, descriptors.size(),
              percentDone, descriptors.get(assetIndex).blocking ? "blocking" : "non-blocking",
              assetIndex);
      externalListener().onFirmwareUpdateProgress(cardReaderInfo, descriptors.get(assetIndex), percentDone);
    }

    @Override public void onFirmwareUpdateSuccess() {
      // Cleared before the in-progress check, so even an unexpected callback lets continueUpdates
      // send again.
      assetDataBeingSent = false;
      if (!cardReaderInfo.isFirmwareUpdateInProgress()) {
        Timber.tag("FirmwareUpdater").d("Cannot receive onFirmwareUpdateSuccess. No update is in progress.");
        return;
      }
      externalListener().onFirmwareUpdateAssetSuccess(cardReaderInfo, descriptors.get(assetIndex));
      // Advanced only after the listener has been given the finished asset's descriptor.
      assetIndex++;
      Timber.tag("FirmwareUpdater").d("Firmware update successful, remaining: %d", updatesPending());
      if (updatesPending() == 0) {
        cardReaderInfo.setFirmwareUpdatesComplete();
        externalListener().onFirmwareUpdateComplete(cardReaderInfo);
        // assets and descriptors are kept after the last asset; only the update type returns to
        // NONE.
        updateType = UpdateType.NONE;
      } else {
        if (cardReaderInfo.supportsFirmwareUpdateFromSquidImage()) {
          // Wait for the reader to reboot before sending the next asset.
          mainThread.executeDelayed(() -> continueUpdates(), SQUID_FWUP_REBOOT_WAIT_TIME_MSEC);
        } else {
          // Without Squid-image support the next asset is sent immediately.
          continueUpdates();
        }
      }
    }

    @Override public void onFirmwareUpdateError(CrsFirmwareUpdateResult result) {
      assetDataBeingSent = false;
      if (!cardReaderInfo.isFirmwareUpdateInProgress()) {
        Timber.tag("FirmwareUpdater").d("Cannot receive onFirmwareUpdateError. No update is in progress.");
        return;
      }
      Timber.tag("FirmwareUpdater").d("Firmware update failed: %s", result);
      // Until the retry actually sends and continueUpdates sets this again, further success or
      // error callbacks are ignored.
      cardReaderInfo.setFirmwareUpdateInProgress(false);
      if (cardReaderInfo.supportsFirmwareUpdateFromSquidImage()) {
        // Quietly retry a few times before reporting the error.
        descriptors.get(assetIndex).retryCount++;
        if (descriptors.get(assetIndex).retryCount < SQUID_FWUP_RETRIES) {
          Timber.tag("FirmwareUpdater").d("Scheduling firmware update retry number %d",
              descriptors.get(assetIndex).retryCount);
          mainThread.executeDelayed(() -> continueUpdates(), SQUID_FWUP_REBOOT_WAIT_TIME_MSEC);
          return;
        }
      }
      // Reached when retries are used up or the reader lacks Squid-image support; assetIndex is
      // not advanced, so resumeUpdates sends the same asset again.
      externalListener().onFirmwareUpdateError(cardReaderInfo, result);
    }

    @Override public void onManifestReceived(byte[] data, boolean updateRequired,
        AssetUpdateRequest.CommsProtocolVersion lcrVersion) {
      // The reader's required flag is recorded on cardReaderInfo before the manifest goes to the
      // server-facing listener.
      cardReaderInfo.setReaderRequiresFirmwareUpdate(updateRequired);
      externalListener().sendFirmwareManifestToServer(cardReader.get(), data, lcrVersion);
    }

    @Override public void onVersionInfo(FirmwareAssetVersionInfo[] firmwareVersions) {
      // Do nothing
    }

    @Override public void onTmsCountryCode(String tmsCountryCode) {
      // Do nothing
    }
  }
}
