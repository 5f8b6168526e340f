package com.squareup.scales

import android.hardware.usb.UsbDevice
import com.felhr.usbserial.UsbSerialDevice
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cdx.analytics.PeripheralAnalytics
import com.squareup.cdx.analytics.ScaleAnalyticsLogger
import com.squareup.scales.ScaleEvent.NoReadingEvent
import com.squareup.scales.ScaleEvent.StableReadingEvent
import com.squareup.scales.ScaleEvent.UnstableReadingEvent
import com.squareup.scales.ScaleTracker.ConnectionType
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.scales.ScaleTracker.Manufacturer
import com.squareup.scales.UsbScaleInterpreter.WeightResponse
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.DecodingResponseError
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.NormalWeightResponse
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.OverMaximumWeightResponse
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.UnderMinimumWeightResponse
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.UnitErrorResponse
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.UnstableReadingResponse
import com.squareup.scales.UsbScaleInterpreter.WeightResponse.WeightReadingErrorResponse
import com.squareup.settings.server.Features
import com.squareup.thread.executor.MainThread
import io.reactivex.Observable
import java.math.BigDecimal

/**
 * Gets scale data from a scale connected on a physical USB port. This will poll for weight data as
 * long as [onDisconnected] is not called.
 */
internal class UsbScale internal constructor(
  private val usbScaleInterpreter: UsbScaleInterpreter,
  private val mainThread: MainThread,
  private val usbDevice: UsbDevice,
  private val realScaleTracker: RealScaleTracker,
  private val serial: UsbSerialDevice,
  private val scaleAnalytics: ScaleAnalyticsLogger,
  features: Features
) : Scale {
  /**
   * Read once at construction. The flag picks both the polling period and the buffered decode
   * strategy.
   */
  private val fastPolling = features.isEnabled(Features.Feature.FAST_SCALE_POLLING)

  val pollingPeriod: Long =
    if (fastPolling) FAST_READ_FROM_SCALE_PERIOD_MILLIS
    else READ_FROM_SCALE_PERIOD_MILLIS

  /**
   * If this is non-null then we are able to read from the scale.
   */
  private var connectedScale: HardwareScale? = null

  /**
   * Once this reaches [NUM_CONSECUTIVE_ERRORS_TO_DISCONNECT] we disconnect from the scale.
   */
  private var consecutiveReadErrors = 0

  /**
   * Used to avoid logging analytics for duplicate events.
   */
  private var lastScaleEvent: ScaleEvent? = null

  private var active = true

  private var scaleBytesBuffer = mutableListOf<Byte>()

  private val scaleEventRelay = BehaviorRelay.create<ScaleEvent>()

  override val scaleEvents: Observable<ScaleEvent> = scaleEventRelay.hide()

  /**
   * Only stable readings carry a unit. Repeated readings in the same unit emit nothing new.
   */
  override val unitOfMeasurement = scaleEvents
      .ofType(StableReadingEvent::class.java)
      .map { it.unitOfMeasurement }
      .distinctUntilChanged()

  /**
   * Service each scale by polling for weight data every [pollingPeriod].
   */
  @Throws(InterruptedException::class)
  fun readScaleData() {
    while (active) {
      val weightData = if (fastPolling) tryFastReadFromScale() else tryReadFromScale()

      // Track errors and disconnect if necessary.
      connectedScale?.run {
        // Errors are counted only once a scale is connected. A failed USB read (null) and an
        // undecodable response both count. Five in a row removes the scale and ends polling
        // directly, without reaching the final disconnect call below.
        if (weightData != null && weightData !is DecodingResponseError) {
          consecutiveReadErrors = 0
        } else if (++consecutiveReadErrors >= NUM_CONSECUTIVE_ERRORS_TO_DISCONNECT) {
          isNotConnected()
          return
        }
      }

      // Make sure we are connected.
      if (weightData != null) {
        // Only a decodable response registers the scale. Garbage bytes on an unknown device never
        // add it to the tracker.
        if (connectedScale == null && weightData !is DecodingResponseError) {
          // Set connectedScale to non-null.
          isConnected()
        }
      }

      // Do something with our response.
      if (weightData != null) {
        handleWeightResponse(weightData)
      }

      // Wait & lather, rinse & repeat.
      if (!active) break
      // An interrupt during the sleep propagates out of this method.
      Thread.sleep(pollingPeriod)
    }

    isNotConnected()
  }

  /**
   * Attempts to read from the scale, but will return null if there's any error reading or
   * writing that will cause the response to be corrupted from reading over USB.
   */
  private fun readWeightResponseBytes(): ByteArray? {
    val responseBuffer = ByteArray(MAX_RESPONSE_LENGTH)

    // Try to send the command
    val command = usbScaleInterpreter.weightDataRequest
    val bytesWritten = serial.syncWrite(command, USB_TIMEOUT_MILLIS)
    // A partial write is treated like a failed read and counts toward the disconnect limit.
    if (bytesWritten != command.size) return null

    // Synchronously read the weight data.
    val bytesRead = serial.syncRead(responseBuffer, USB_TIMEOUT_MILLIS)
    // Only whether anything arrived is checked. The whole fixed-size array is handed on, so the
    // decoder sees zero padding past the bytes read.
    if (bytesRead <= 0) return null

    return responseBuffer
  }

  /**
   * Attempts to read the weight data from the scale.
   * Will return [WeightResponse] if the data could be decoded or null if there was an error with
   * reading over USB.
   */
  private fun tryReadFromScale(): WeightResponse? {
    val responseBuffer = readWeightResponseBytes() ?: return null
    return usbScaleInterpreter.decodeWeightResponse(responseBuffer)
  }

  /**
   * Attempts to read the weight data from the scale and decodes once it's found a complete response
   * in the scale byte buffer.
   * Will return [WeightResponse] if a complete data packet could be decoded out of the buffer or
   * null if there was an error with reading over USB or no decoded response is found from the
   * current buffer.
   */
  private fun tryFastReadFromScale(): WeightResponse? {
    val responseBuffer = readWeightResponseBytes() ?: return null

    // Read the scale polling response and add to the buffer
    addToBuffer(responseBuffer, scaleBytesBuffer)

    // The decoder returns the bytes left over after a complete packet, plus the decoded response
    // or null. Packets can be split across reads, so the buffer is replaced only when a response
    // was found.
    val result = usbScaleInterpreter.decodeWeightResponseInBuffer(scaleBytesBuffer.toByteArray())

    val updatedBuffer = result.first
    val weightResponse = result.second

    if(weightResponse != null) {
      scaleBytesBuffer = updatedBuffer.toMutableList()
    } else {
      // With no complete packet the bytes keep accumulating. Once they reach the limit they are
      // dropped, so an unparseable stream cannot grow without bound. For example, two 18-byte
      // reads make 36 bytes, and a third makes 54, which clears it.
      if(scaleBytesBuffer.size >= BYTE_BUFFER_SIZE_LIMIT) {
        scaleBytesBuffer.clear()
      }
    }

    return weightResponse
  }

  /**
   * Updates current buffer with the latest scale response.
   * Ignores redundant bytes (indicated by 0 bytes at the end of the data packet)
   * from the new incoming data packet and only adds the non-redundant bytes out of the new packet.
   */
  private fun addToBuffer(currentResponse: ByteArray, buffer: MutableList<Byte>) {
    var lastIndex = currentResponse.size - 1
    // The response array is always 18 bytes, so bytes the read did not fill stay zero and are
    // trimmed here. The loop stops at index 0, so at least one byte is always appended, even for
    // an all-zero array.
    while (lastIndex > 0 && currentResponse[lastIndex] == 0.toByte()) lastIndex--
    buffer.addAll(currentResponse.slice(0..lastIndex))
  }

  /**
   * Call to mark a scale as no longer available, such as if it were disconnected from USB. This
   * will remove the scale from our tracker and send the appropriate analytics.
   */
  private fun isNotConnected() {
    // Does nothing if no response ever registered the scale.
    connectedScale?.let { scale ->
      connectedScale = null
      mainThread.execute { realScaleTracker.removeScale(scale) }

      scaleAnalytics.logScaleDisconnected(getScaleAnalytics(scale))
    }
  }

  private fun isConnected() {
    val newConnectedScale = HardwareScale(usbDevice.deviceName, null, Manufacturer.UNKNOWN,
        ConnectionType.USB)
    mainThread.execute { realScaleTracker.addScale(newConnectedScale, this@UsbScale) }
    scaleAnalytics.logScaleConnected(getScaleAnalytics(newConnectedScale))
    connectedScale = newConnectedScale
  }

  /**
   * Marks the scale as disconnected and stops polling.
   */
  fun onDisconnected() {
    isNotConnected()
    active = false
  }

  /**
   * Transforms a scale's weight response into a [ScaleEvent] that is sent across [scaleEvents] stream.
   */
  fun handleWeightResponse(weightData: WeightResponse) {
    val scaleDataEvent = when (weightData) {
      is NormalWeightResponse -> StableReadingEvent(
          connectedScale,
          weightData.unit,
          weightData.weight,
          weightData.numberOfDecimalPlaces,
          weightData.netOrGross)

      is OverMaximumWeightResponse -> NoReadingEvent(connectedScale, Status.OVER_MAXIMUM_WEIGHT)
      is UnderMinimumWeightResponse -> NoReadingEvent(connectedScale, Status.UNDER_MINIMUM_WEIGHT)
      is UnstableReadingResponse -> UnstableReadingEvent(connectedScale)
      is WeightReadingErrorResponse -> NoReadingEvent(connectedScale, Status.ERROR)
      is UnitErrorResponse -> NoReadingEvent(connectedScale, Status.DECODING_ERROR)
      is DecodingResponseError -> NoReadingEvent(connectedScale, Status.DECODING_ERROR)
    }

    // Every event reaches subscribers, duplicates included. Only the analytics below are
    // deduplicated. The relay is updated on the main thread, not the polling thread.
    mainThread.execute { scaleEventRelay.accept(scaleDataEvent) }

    // Don't log analytics for duplicate events.
    val toPropagate = if (scaleDataEvent == lastScaleEvent) {
      null
    } else {
      scaleDataEvent
    }

    if (toPropagate != null) {
      lastScaleEvent = toPropagate
      when (toPropagate) {
        is StableReadingEvent -> {
          scaleAnalytics.logScaleReadSuccess(getScaleAnalytics(
              scale = connectedScale,
              weightData = toPropagate))
        }
        is NoReadingEvent -> {
          scaleAnalytics.logScaleReadFail(getScaleAnalytics(
              scale = connectedScale,
              description = toPropagate))
        }
        is UnstableReadingEvent -> {
          // Unstable readings are not logged.
        }
      }
    }
  }

  private fun getScaleAnalytics(
    scale: HardwareScale?,
    weightData: StableReadingEvent? = null,
    description: NoReadingEvent? = null
  ): PeripheralAnalytics.ScaleAnalytics {
    return PeripheralAnalytics.ScaleAnalytics(
        inputDeviceId = scale?.deviceName ?: "",
        manufacturerName = scale?.manufacturer?.toString() ?: "",
        connectionType = scale?.connectionType?.toString() ?: "",
        measurementUnit = weightData?.unitOfMeasurement?.toString() ?: "",
        weightReading = weightData?.run { BigDecimal.valueOf(weight).toPlainString() } ?: "",
        netOrGross = weightData?.netOrGross?.toString() ?: "",
        noReadingDescription = description?.status?.toString() ?: ""
    )
  }

  companion object {
    /** Maximum length in bytes that we will ever read. */
    private const val MAX_RESPONSE_LENGTH = 18
    /** How many consecutive read errors before we disconnect? */
    private const val NUM_CONSECUTIVE_ERRORS_TO_DISCONNECT = 5
    /** Period for reading from the scale in milliseconds. */
    private const val READ_FROM_SCALE_PERIOD_MILLIS = 1000L
    private const val FAST_READ_FROM_SCALE_PERIOD_MILLIS = 200L
    /** USB timeout in milliseconds for reading and writing. */
    private const val USB_TIMEOUT_MILLIS = 500
    private const val BYTE_BUFFER_SIZE_LIMIT = 40
  }
}
