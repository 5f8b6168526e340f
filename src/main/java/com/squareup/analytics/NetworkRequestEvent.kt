package com.squareup.analytics

import com.squareup.eventstream.v2.AppEvent

/** One HTTP call the app made and the server answered: what was sent, the answer and its time. */
class NetworkRequestEvent(
  private val network_request_http_method: String?,
  private val network_request_request_uri: String?,
  private val network_request_content_type: String?,
  private val network_request_base_url: String?,
  private val network_request_request_size: Long,
  private val network_request_response_size: Long,
  private val network_request_response_status: Int,
  private val network_request_duration_ms: Long,
  private val network_request_speleo_id: String?,
) : AppEvent("network_request")
