/*
 * Checks how FirmwareUpdateResult turns the reader's integer results into feature results: 0 and
 * INVALID_IMAGE_VERSION's nativeIndex map to their CrFirmwareFeatureResult entries, NONE's index
 * maps to null, and isSuccess is true for 0 but false for SEND_DATA's index.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE_VERSION
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FirmwareUpdateResultTest {
  @Test fun readerResultsMapToFeatureResultsAndUnknownOnesToNull() {
    assertEquals(CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS, FirmwareUpdateResult.getByIntegerValue(0))
    assertEquals(
        CR_FIRMWARE_UPDATE_FEATURE_RESULT_INVALID_IMAGE_VERSION,
        FirmwareUpdateResult.getByIntegerValue(FirmwareUpdateResult.INVALID_IMAGE_VERSION.nativeIndex)
    )
    // NONE's 255 is outside the reader's run of results.
    assertNull(FirmwareUpdateResult.getByIntegerValue(FirmwareUpdateResult.NONE.nativeIndex))
    // isSuccess takes the raw integer, so entries are passed by their nativeIndex rather than as
    // enum values.
    assertTrue(FirmwareUpdateResult.isSuccess(0))
    assertFalse(FirmwareUpdateResult.isSuccess(FirmwareUpdateResult.SEND_DATA.nativeIndex))
  }
}
