package com.squareup.permissions

import com.squareup.receiving.ReceivedResponse

/** A page of employees could not be fetched: [receivedResponse] is what the server sent instead. */
class FetchEmployeesException(
  val receivedResponse: ReceivedResponse<*>
) : RuntimeException("Failed to fetch employees: $receivedResponse")
