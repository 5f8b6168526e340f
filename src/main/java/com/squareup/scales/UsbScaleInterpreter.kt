package com.squareup.scales

import java.util.BitSet
import javax.inject.Inject
import timber.log.Timber

/**
 * Interprets weight data transmitted by
 * a USB scale.
 */
class UsbScaleInterpreter @Inject constructor() {
    /**
     * Decoded weight response.
     */
    sealed class WeightResponse {
        /**
         * Normal weight reading.
         */
        data class NormalWeightResponse(
            val weight: Double,
            val unit: UnitOfMeasurement,
            val numberOfDecimalPlaces: Int,
            val netOrGross: NetOrGross
        ) : WeightResponse()

        /**
         * Warning for weighing above maximum capacity.
         */
        object OverMaximumWeightResponse : WeightResponse()

        /**
         * Warning for under weighing minimum capacity.
         */
        object UnderMinimumWeightResponse : WeightResponse()

        /**
         * Warning for unstable readings.
         */
        object UnstableReadingResponse : WeightResponse()

        /**
         * Weight reading error.
         */
        object WeightReadingErrorResponse : WeightResponse()

        /**
         * Unrecognized unit error.
         */
        object UnitErrorResponse : WeightResponse()

        /**
         * Response could not be decoded.
         */
        object DecodingResponseError : WeightResponse()
    }

    /**
     * Decoded scale status.
     */
    sealed class ScaleStatus {
        /**
         * Status bits successfully decoded.
         */
        data class ValidStatus(
            val eeproomError: Boolean,
            val ramError: Boolean,
            val stable: Boolean,
            val faultyCalibration: Boolean,
            val romError: Boolean,
            val overCapacity: Boolean,
            val underCapacity: Boolean,
            val netOrGross: NetOrGross
        ) : ScaleStatus()

        /**
         * Status could not be decoded.
         */
        object DecodeError : ScaleStatus()
    }

    /**
     * Request to obtain weight data from the scale.
     */
    val weightDataRequest = byteArrayOf(87, 13)

    /**
     * Status bit positions are BitSet indices over the status bytes. 0–7 fall in the first byte,
     * 8–15 in the second and 16–23 in the third.
     */
    companion object {
        /** Line Feed (starts a weight response). */
        const val LF: Byte = 10

        /** Carriage Return (Status response separator). */
        const val CR: Byte = 13

        /** ETX/Ctrl-C (weight response terminator). */
        const val ETX: Byte = 0x03

        /** Status character ID. */
        const val STATUS: Byte = 0x53

        /** Bit position of EEPROM error. */
        const val STATUS_BIT_EEPROM_ERROR = 3

        /** Bit position of RAM error. */
        const val STABLE_BIT_RAM_ERROR = 2

        /** Bit position indicating motion. */
        const val STATUS_BIT_IN_MOTION = 0

        /** Bit position faulty calibration. */
        const val STATUS2_BIT_FAULTY_CALIBRATION = 11

        /** Bit position ROM error. */
        const val STATUS2_BIT_ROM_ERROR = 10

        /** Bit position over maximum capacity. */
        const val STATUS2_BIT_OVER_CAPACITY = 9

        /** Bit position under minimum capacity. */
        const val STATUS2_BIT_UNDER_CAPACITY = 8

        /** Bit position status third byte: if on then 3 bytes for status, else 2. */
        const val STATUS2_BIT_HAS_3RD_BYTE = 14

        /** Bit position to determine if measurement is NET or GROSS weight. */
        const val STATUS3_BIT_NET_GROSS_WEIGHT = 18
    }

    /**
     * Expects the bytes up to and including a CR, optionally led by the STATUS byte. At least two
     * status bytes are required, or three when bit 14 is set. Callers always pass a non-empty
     * array, so reading message[0] cannot go out of bounds.
     */
    private fun decodeStatus(message: ByteArray): ScaleStatus {
        // This method should be called with all bytes after subfield ID already skipped.
        var start = 0
        val isSdLcStatusField = message[0] == STATUS
        if (isSdLcStatusField) {
            start = 1
        }
        // If the CR comes right after the start, the slice is empty and is rejected by the size
        // check below.
        val endCr = message.indexOf(CR)
        if (endCr == -1) {
            Timber.tag("UsbScaleInterpreter").w("Couldn't decode status: no CR")
            return ScaleStatus.DecodeError
        }
        val statusBytes = message.sliceArray(IntRange(start, endCr - 1))
        // BitSet.valueOf numbers bits from the least significant bit of the first byte, so bit n
        // is bit n % 8 of status byte n / 8. For example, bit 14 is bit 6 of the second byte, and
        // bit 18 is bit 2 of the third.
        val statusBits = BitSet.valueOf(statusBytes)
        if (statusBytes.size < 2) {
            Timber.tag("UsbScaleInterpreter").w("Couldn't decode status: only ${statusBytes.size} bytes!")
            return ScaleStatus.DecodeError
        }

        val hasSecondByte = statusBits.get(STATUS2_BIT_HAS_3RD_BYTE)

        if (hasSecondByte && statusBytes.size < 3) {
            Timber.tag("UsbScaleInterpreter").w("Couldn't decode status: only ${statusBytes.size} bytes and 3rd byte expected!")
            return ScaleStatus.DecodeError
        }

        val netOrGrossWeight =
            when {
                // Net/gross is only carried in the third byte, so without it the value stays
                // UNKNOWN.
                !hasSecondByte -> NetOrGross.UNKNOWN
                statusBits.get(STATUS3_BIT_NET_GROSS_WEIGHT) -> NetOrGross.NET
                else -> NetOrGross.GROSS
            }

        return ScaleStatus.ValidStatus(
            eeproomError = statusBits.get(STATUS_BIT_EEPROM_ERROR),
            ramError = statusBits.get(STABLE_BIT_RAM_ERROR),
            stable = !statusBits.get(STATUS_BIT_IN_MOTION),
            faultyCalibration = statusBits.get(STATUS2_BIT_FAULTY_CALIBRATION),
            romError = statusBits.get(STATUS2_BIT_ROM_ERROR),
            overCapacity = statusBits.get(STATUS2_BIT_OVER_CAPACITY),
            underCapacity = statusBits.get(STATUS2_BIT_UNDER_CAPACITY),
            netOrGross = netOrGrossWeight
        )
    }

    /**
     * Takes a byte packet containing a full USB scale weight response (including response terminator
     * and status bits) and decodes it. Note that this packet must start with the leading LF of a
     * possible weight response and include all neccessary header and footer bytes, but can
     * additionally have extra data after the terminator (which will be ignored).
     */
    fun decodeWeightResponse(response: ByteArray): WeightResponse {
        // Only the first ETX counts. Anything after it is dropped before decoding.
        val terminator = response.indexOf(ETX)
        if (terminator == -1) {
            Timber.tag("UsbScaleInterpreter").w("Couldn't decode weight response: no ETX!")
            return WeightResponse.DecodingResponseError
        }

        val fullResponse = response.sliceArray(0..terminator)
        if (fullResponse[0] != LF) {
            Timber.tag("UsbScaleInterpreter").w("Couldn't decode weight response: no leading LF!")
            return WeightResponse.DecodingResponseError
        }

        if (fullResponse.size < 2) {
            Timber.tag("UsbScaleInterpreter").w("Couldn't decode weight response: length = ${fullResponse.size}")
            return WeightResponse.DecodingResponseError
        }

        var weightReading: Double?
        val unit: UnitOfMeasurement?
        val status: ScaleStatus?
        var numberOfDecimalPlaces: Int?
        if (fullResponse[1] == STATUS) {
            // The slice still begins with the STATUS byte, which decodeStatus skips.
            status = decodeStatus(fullResponse.sliceArray(IntRange(1, fullResponse.size - 1)))
            weightReading = null
            unit = null
            numberOfDecimalPlaces = null
        } else {
            if (fullResponse.size < 12) {
                Timber.tag("UsbScaleInterpreter").w("Couldn't decode weight response: length = ${fullResponse.size} and weight expected!")
                return WeightResponse.DecodingResponseError
            }
            // Fixed layout after the LF: bytes 1..6 hold the weight text and bytes 7..8 the unit.
            // Status parsing starts at byte 11, so bytes 9..10 are not read. The size check above
            // guarantees index 11 exists.
            val weightStringBytes = response.sliceArray(IntRange(1, 6))
            val weightString = String(weightStringBytes)
            val unitStringBytes = response.sliceArray(IntRange(7, 8))
            val unitString = String(unitStringBytes).trim()
            weightReading = weightString.toDoubleOrNull()
            unit = stringToUnit(unitString)
            // Counts the digits after the dot, e.g. "  1.25" has length 6 and its dot at 3, giving
            // 6 - 3 - 1 = 2. Text with no dot gives 0.
            numberOfDecimalPlaces = if (weightString.contains('.')) weightString.length - weightString.indexOf('.') - 1 else 0
            status = decodeStatus(fullResponse.sliceArray(IntRange(11, fullResponse.size - 1)))
        }
        // Capacity and motion flags are checked before unit and weight, so an over-capacity or
        // unstable reading is reported even when the weight text does not parse. A status-only
        // response has no unit, so without those flags it ends as UnitErrorResponse.
        return if (status is ScaleStatus.ValidStatus) {
            if (status.overCapacity) {
                WeightResponse.OverMaximumWeightResponse
            } else if (status.underCapacity) {
                WeightResponse.UnderMinimumWeightResponse
            } else if (!status.stable) {
                WeightResponse.UnstableReadingResponse
            } else if (unit == null) {
                WeightResponse.UnitErrorResponse
            } else if (numberOfDecimalPlaces == null) {
                WeightResponse.WeightReadingErrorResponse
            } else if (weightReading != null) {
                WeightResponse.NormalWeightResponse(weightReading, unit, numberOfDecimalPlaces, status.netOrGross)
            } else {
                WeightResponse.WeightReadingErrorResponse
            }
        } else {
            WeightResponse.DecodingResponseError
        }
    }

    /**
     * Helper function to handle buffering and possibly containing
     * a weight response (not terminated or unterminated).
     * Returns a pair of the remaining bytes (possibly empty) and the response (possibly null).
     */
    fun decodeWeightResponseInBuffer(scaleBytes: ByteArray): Pair<ByteArray, WeightResponse?> {
        var startResponseLocation = -1
        var endResponseLocation = -1
        // An ETX seen before the first LF is ignored. The response spans from the first LF to the
        // next ETX.
        for (index in scaleBytes.indices) {
            if (startResponseLocation == -1 && scaleBytes[index] == LF) {
                startResponseLocation = index
            }
            if (startResponseLocation != -1 && scaleBytes[index] == ETX) {
                endResponseLocation = index
                break
            }
        }
        return if (startResponseLocation != -1 && endResponseLocation != -1) {
            // Bytes before the LF are discarded, and the bytes after the ETX are kept for the next
            // call.
            val rem = scaleBytes.sliceArray(IntRange(endResponseLocation + 1, scaleBytes.size - 1))
            val response = decodeWeightResponse(scaleBytes.sliceArray(IntRange(startResponseLocation, endResponseLocation)))
            Pair(rem, response)
        } else {
            // With no complete LF…ETX frame, the whole buffer is returned unchanged so more bytes
            // can be appended to it.
            Pair(scaleBytes, null)
        }
    }

    /**
     * Takes the trimmed two-byte unit field, so "G " becomes "G". Unknown text maps to null, which
     * leads to UnitErrorResponse.
     */
    private fun stringToUnit(unit: String?) =
        when (unit) {
            "G", "GM" -> UnitOfMeasurement.G
            "KG" -> UnitOfMeasurement.KG
            "LB" -> UnitOfMeasurement.LB
            "OZ" -> UnitOfMeasurement.OZ
            else -> null
        }
}
