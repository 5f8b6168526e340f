package com.squareup.connectedscalesdata.log

import com.squareup.connectedscalesdata.ConnectedScale
import com.squareup.scales.UnitOfMeasurement
import java.math.BigDecimal

interface ScaleAnalytics {
  /**
   * [connectedScale] is when a scale is connected
   */
  fun logScaleConnected(connectedScale: ConnectedScale)

  /**
   * [connectedScale] is when a scale is disconnected
   */
  fun logScaleDisconnected(connectedScale: ConnectedScale)

  /**
   * [connectedScale] is when a scale is disconnected due to error
   */
  fun logScaleError(connectedScale: ConnectedScale)

  /**
   * [connectedScale] is when a scale weight read is success
   */
  fun logScaleReadSuccess(connectedScale: ConnectedScale)

  /**
   * [connectedScale] is when a scale weight read failed
   */
  fun logScaleReadFail(connectedScale: ConnectedScale)

  /**
   * [connectedScale] is the scale that the weight was read from
   * [type] is to track when user add the item or remove(edit) the item
   * [weightRecorded] what weight of the item recorded
   * [unitSelected] the unit of the weight
   * [measurementType] [net][MeasurementType.NET]
   * [measurementMethod] the way how the transaction measured, could be on [scale][MeasurementMethod.SCALE] or [manual][MeasurementMethod.MANUAL]
   *
   */
  fun logWeighedItemization(
    connectedScale: ConnectedScale,
    type: WeighedItemizationType,
    weightRecorded: BigDecimal,
    unitSelected: UnitOfMeasurement,
    measurementType: MeasurementType,
    measurementMethod: MeasurementMethod,
  )

  /**
   * How the transaction measured, could be on [scale][MeasurementMethod.SCALE] or [manual][MeasurementMethod.MANUAL]
   */
  enum class MeasurementMethod(val value: String) {
    // Callers read the lowercase string through [value], so renaming a constant keeps its string,
    // while editing a string changes it everywhere [value] is read.
    SCALE("scale"),
    MANUAL("manual")
  }

  /**
   * Is when the user add the item or remove the item
   */
  enum class WeighedItemizationType {
    /**
     * There is no separate edit type; the logWeighedItemization doc groups removing and editing
     * under CANCEL.
     */
    ADD,
    CANCEL
  }

  /**
   * NET is the only constant, so every weighed itemization is recorded as a net weight.
   */
  enum class MeasurementType(val value: String) {
    NET("net"),
  }
}
