/*
 * Analytics error event that carries a failed captcha task's message and optional status code.
 */
package com.squareup.captcha.impl.recaptcha

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

internal data class CaptchaFailedEvent(
  val errorMessage: String?,
  val errorCode: Int?
) : EventStreamEvent(name = EventStream.Name.ERROR, value = "Captcha Failed")
