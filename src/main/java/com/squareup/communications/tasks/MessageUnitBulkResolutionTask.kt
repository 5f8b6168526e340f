/*
 * Queued task that sends one bulk engagement request covering several request tokens with a shared
 * action and message-state change. injectTask first fills the service through the nested
 * Component. receivedResponse then builds the request and turns the server reply into a
 * SimpleResponse.
 */
package com.squareup.communications.tasks

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.communications.service.MessageUnitService
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.messageservice.service.Action
import com.squareup.protos.messageservice.service.BulkTrackEngagementRequest
import com.squareup.protos.messageservice.service.MessageStateChange
import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Okay.Accepted
import com.squareup.server.SimpleResponse
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.Transient
import mortar.MortarScope

/**
 * Task that bulk resolves a group of Message Units with the same action.
 */
data class MessageUnitBulkResolutionTask(
  private val requestTokens: List<String>,
  private val action: Action,
  private val messageStateChange: MessageStateChange,
) : Retrofit2Task<SimpleResponse, MessageUnitBulkResolutionTask.Component>() {

  /**
   * The field is transient, so serialization skips it. It must be set again by injectTask before
   * receivedResponse runs, or the lateinit access throws.
   */
  @Transient @Inject internal lateinit var messageUnitService: MessageUnitService

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> {
    val request = createBulkTrackEngagementRequest()
    return messageUnitService
        .bulkTrackEngagement(request)
        .receivedResponse()
        .map { response ->
          response.map { SimpleResponse(response is Accepted) }
        }
  }

  private fun createBulkTrackEngagementRequest(): BulkTrackEngagementRequest {
    // All tokens go into the one request, so every listed unit gets the same action and state
    // change.
    return BulkTrackEngagementRequest.Builder()
        .request_token(requestTokens)
        .action(action)
        .change_message_state(messageStateChange)
        .build()
  }

  override fun injectTask(
    component: Component,
    scope: MortarScope,
  ) = component.inject(this)

  /**
   * Returning the same instance means the data class toString, with the tokens, action and state
   * change, is what gets logged.
   */
  override fun secureCopyWithoutPIIForLogs(): Any {
    return this // No PII here.
  }

  /**
   * Contributing this to the logged-in scope gives that component the inject method that
   * injectTask calls.
   */
  @ContributesTo(LoggedInScope::class)
  interface Component {
    fun inject(task: MessageUnitBulkResolutionTask)
  }
}
