/*
 * Declares an authenticated Retrofit endpoint that posts a ListProjectsRequest and returns the
 * reply wrapped in ProjectsResponse, which judges success by the reply's errors list.
 */
package com.squareup.projects.server

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.projects.message.ListProjectsRequest
import com.squareup.protos.projects.message.ListProjectsResponse
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Header asking the server to encode its reply as protobuf.
 */
private const val ACCEPT_PROTOBUF = "Accept: application/x-protobuf"

@RetrofitAuthenticated
@ContributesService(scope = LoggedInScope::class)
interface ProjectsService {
  /**
   * Sent as a POST with the request as the body.
   */
  @Headers(ACCEPT_PROTOBUF)
  @POST("/1.0/seller-projects/list-projects")
  fun listProjects(
    @Body request: ListProjectsRequest,
  ): ProjectsResponse<ListProjectsResponse>
}
