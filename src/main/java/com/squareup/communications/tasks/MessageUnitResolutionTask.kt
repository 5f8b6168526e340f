/*
 * Queued task that reports one engagement action for a single request token. Its service is filled
 * through CommunicationsTasksComponent in injectTask. receivedResponse then sends the request and
 * maps the reply to a SimpleResponse.
 */
package com.squareup.communications.tasks

import com.squareup.communications.service.MessageUnitService
import com.squareup.protos.messageservice.service.Action
import com.squareup.protos.messageservice.service.TrackEngagementRequest
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Okay.Accepted
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import mortar.MortarScope

/**
 * Task that sends a resolution request for a single Message Unit with a given
 * [com.squareup.protos.messageservice.service.TrackEngagementRequest.request_token].
 */
data class MessageUnitResolutionTask(
  private val requestToken: String,
  private val action: Action
) : Retrofit2Task<SimpleResponse, CommunicationsTasksComponent>() {

  /**
   * The field is transient, so serialization skips it; it must be re-injected before
   * receivedResponse, or the lateinit access throws.
   */
  @Transient @Inject internal lateinit var messageUnitService: MessageUnitService

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    val request = createTrackEngagementRequest()
    return messageUnitService
        .trackEngagement(request)
        .receivedResponse()
        .map { response ->
          response.map { SimpleResponse(response is Accepted) }
        }
  }

  private fun createTrackEngagementRequest(): TrackEngagementRequest {
    // The request is rebuilt on each call from the stored token and action.
    return TrackEngagementRequest.Builder()
        .request_token(requestToken)
        .action(action)
        .build()
  }

  override fun injectTask(
    component: CommunicationsTasksComponent,
    scope: MortarScope
  ) = component.inject(this)

  override fun secureCopyWithoutPIIForLogs(): Any {
    return this // No PII here.
  }
}
