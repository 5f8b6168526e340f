/*
 * Declares the scale events that can be logged, one method per event, each taking the scale's
 * analytics data.
 */
package com.squareup.cdx.analytics

import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleAnalytics

interface ScaleAnalyticsLogger {
  fun logScaleConnected(scaleAnalytics: ScaleAnalytics)
  fun logScaleDisconnected(scaleAnalytics: ScaleAnalytics)
  fun logScaleReadSuccess(scaleAnalytics: ScaleAnalytics)
  fun logScaleReadFail(scaleAnalytics: ScaleAnalytics)
}
