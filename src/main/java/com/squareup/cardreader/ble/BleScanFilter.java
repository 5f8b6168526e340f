package com.squareup.cardreader.ble;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BleScanFilter {
  private static final int SCAN_RECORD_TYPE_UUID = 6;
  private static final byte[] SCAN_RECORD_TYPE_UUID_BYTES = {
      0x7c, (byte) 0xee, (byte) 0x8f, 0x75, (byte) 0xd8, (byte) 0xbe, 0x17, (byte) 0xb1,
      0x7c, 0x4b, 0x15, 0x08, 0x61, (byte) 0xee, (byte) 0x81, 0x15
  };

  /**
   * A sufficiency filter for {@link BleScanResult}
   *
   * @see BleScanFilter#isCompatibleDevice(byte[])
   *
   * @param scanResult the {@link BleScanResult} to evaluate
   * @return true if the {@link BleScanResult} returned by the framework has a name. False otherwise.
   */
  public boolean isCompatibleDevice(BleScanResult scanResult) {
    // Only the name is checked here. Whether the device wants to pair is checked separately in
    // BleScanner.
    return scanResult.getName() != null;
  }

  /**
   * Create scan filters for a Square PoS reader service
   */
  public List<ScanFilter> createScanFiltersForSquarePos() {
    // Filtering on this service UUID lets the system scanner report only devices that advertise
    // it.
    ParcelUuid serviceUuId = new ParcelUuid(R12Gatt.UUID_LCR_SERVICE);
    ScanFilter scanFilter = new ScanFilter.Builder()
        .setServiceUuid(serviceUuId)
        .build();
    return Collections.singletonList(scanFilter);
  }

  /**
   * A sufficiency filter for {@link android.bluetooth.le.ScanRecord}
   *
   * @param scanRecord the ScanRecord to evaluate
   * @return true if the ScanRecord returned by the framework carries the expected service UUID. False
   *         otherwise.
   */
  public boolean isCompatibleDevice(byte[] scanRecord) {
    SparseArray<byte[]> parsedScanRecord = parseScanRecord(scanRecord);
    byte[] uuidBytes = parsedScanRecord.get(SCAN_RECORD_TYPE_UUID);
    // A record with no type-6 field gives null here, and Arrays.equals then returns false. Only an
    // exact byte match counts as compatible.
    return Arrays.equals(SCAN_RECORD_TYPE_UUID_BYTES, uuidBytes);
  }

  /**
   * Reads length-type-data fields, where the length byte counts the type byte plus the data. For
   * example, bytes 03 06 AA BB give type 6 with data {AA, BB}. A later field of the same type
   * overwrites an earlier one.
   */
  private static SparseArray<byte[]> parseScanRecord(byte[] scanRecord) {
    SparseArray<byte[]> items = new SparseArray<>();

    int i = 0;
    while (i < scanRecord.length) {
      // The mask reads the length as 0..255 rather than a signed byte.
      int len = scanRecord[i++] & 0xFF;
      // Check for the end of the record.
      if (len == 0) {
        break;
      }
      // Stop at a field that runs past the end of the record.
      if (len > scanRecord.length - i) {
        break;
      }

      // Not masked, so a type byte above 0x7F gives a negative key, e.g. 0xFF becomes -1.
      int type = scanRecord[i];
      // Check for the end of the record.
      if (type == 0) {
        break;
      }

      // The data leaves out the type byte, giving len - 1 bytes.
      byte[] data = Arrays.copyOfRange(scanRecord, i + 1, i + len);
      items.put(type, data);
      // Advance
      i += len;
    }
    return items;
  }
}
