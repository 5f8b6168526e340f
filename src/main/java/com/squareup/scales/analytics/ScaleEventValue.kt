package com.squareup.scales.analytics

import com.squareup.analytics.NamedEvent

/**
 * events used in the context of analytics, distinct from events used in business logic.
 */
/**
 * constant names for scale log events
 */
public enum class ScaleEventValue(public val value: String) : NamedEvent {
  CONNECTED("Scale: Connected"),
  DISCONNECTED("Scale: Disconnected"),
  READ_FAIL("Scale: Read Fail"),
  READ_SUCCESS("Scale: Read Success");

  /**
   * The logged event name is this display string, so renaming a constant keeps its name but
   * editing the string changes it.
   */
  override fun getName(): String = value
}
