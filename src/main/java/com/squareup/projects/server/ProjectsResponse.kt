/*
 * Decides success for a standard response wrapper: a ListProjectsResponse counts as successful
 * only when its errors list is empty.
 */
package com.squareup.projects.server

import com.squareup.protos.projects.message.ListProjectsResponse
import com.squareup.server.StandardResponse

class ProjectsResponse<T : Any>(factory: Factory<T>) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean {
    // Any other response type throws an IllegalStateException naming the value, so each new type
    // must be added here.
    return when (response) {
      is ListProjectsResponse -> response.errors.isEmpty()
      else -> error("Missing response type: $response")
    }
  }
}
