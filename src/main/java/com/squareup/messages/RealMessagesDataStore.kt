/*
 * Serves the messaging screens by calling a protobuf messages service and a GraphQL layer, and
 * turns each call's success or failure into a sealed result type. Conversation fetches read from
 * and write to a shared ConversationSummaryCache, so a later fetch with shouldReadFromCache set
 * can return what an earlier fetch stored. Utterance pages are built from server utterances merged
 * with GraphQL dialogue feedback and appointment reservations for the same time window, then
 * sorted newest first. The first page also marks the newest transcript as read and loads medium
 * consent. Paging hands back client cursors that carry the server cursor plus the page settings,
 * and the next-page methods turn them back into requests.
 */
package com.squareup.messages

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.messages.ConversationListResult.ConversationListError
import com.squareup.messages.ConversationListResult.ConversationListFetchSuccess
import com.squareup.messages.ConversationListResult.ConversationListFromCache
import com.squareup.messages.ConversationResult.ConversationError
import com.squareup.messages.ConversationResult.ConversationSuccess
import com.squareup.messages.CreateCouponResult.CreateCouponError
import com.squareup.messages.CreateCouponResult.CreateCouponSuccess
import com.squareup.messages.FetchAttachmentsResult.FetchAttachmentsError
import com.squareup.messages.FetchAttachmentsResult.FetchAttachmentsSuccess
import com.squareup.messages.ListMediumsResult.ListMediumsError
import com.squareup.messages.ListMediumsResult.ListMediumsSuccess
import com.squareup.messages.MarkAsUnreadResult.MarkAsUnreadError
import com.squareup.messages.MarkAsUnreadResult.MarkAsUnreadSuccess
import com.squareup.messages.RequestSMSMarketingConsentResult.RequestSMSMarketingConsentError
import com.squareup.messages.RequestSMSMarketingConsentResult.RequestSMSMarketingConsentSuccess
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.BlockedBySeller
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.NoActionableError
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.RateLimited
import com.squareup.messages.SendMessageResult.SendMessageError.SendMessageActionableError.RequiresSMSMarketingConsent
import com.squareup.messages.UpcomingAppointmentsResult.UpcomingAppointmentsError
import com.squareup.messages.UpcomingAppointmentsResult.UpcomingAppointmentsSuccess
import com.squareup.messages.UtterancesResult.UtterancesError
import com.squareup.messages.UtterancesResult.UtterancesSuccess
import com.squareup.messages.graphql.GraphQLServiceLayer
import com.squareup.messages.model.ConversationClientCursor
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.UtteranceClientCursor
import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.model.builder.MessagesUtterancePreviewBuilder
import com.squareup.money.v2.toMoneyV2
import com.squareup.protos.common.Money
import com.squareup.protos.messenger.v2.ConsentStatus.DENIED_BY_AI
import com.squareup.protos.messenger.v2.Cursor
import com.squareup.protos.messenger.v2.GetAttachmentsRequest
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket
import com.squareup.protos.messenger.v2.GetUtterancesRequest
import com.squareup.protos.messenger.v2.GetUtterancesResponse
import com.squareup.protos.messenger.v2.ListMediumsRequest
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.RequestConsentRequest
import com.squareup.protos.messenger.v2.SendMessageRequest
import com.squareup.protos.messenger.v2.SendMessageResponse
import com.squareup.protos.messenger.v2.Status.Code.BLOCKED_BY_SELLER
import com.squareup.protos.messenger.v2.Status.Code.CONSENT_DENIED
import com.squareup.protos.messenger.v2.Status.Code.RATE_LIMITED
import com.squareup.protos.messenger.v2.Transcript
import com.squareup.protos.messenger.v2.UpdateTranscriptRequest
import com.squareup.protos.messenger.v2.UpdateUtteranceRequest
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.protos.messenger.v2.Utterance.Metadata
import com.squareup.protos.messenger.v2.Utterance.SpeakerType
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import com.squareup.util.Clock
import javax.inject.Inject
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * Fetches and manipulates data from the messages service.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealMessagesDataStore @Inject constructor(
  private val conversationSummaryCache: ConversationSummaryCache,
  private val messagesService: MessagesService,
  private val messagesDataMapper: MessagesDataMapper,
  @MerchantToken private val merchantToken: String,
  @UserToken private val unitToken: String,
  private val graphQLServiceLayer: GraphQLServiceLayer,
  private val clock: Clock,
  private val idempotencyKeyGenerator: IdempotencyKeyGenerator
) : MessagesDataStore {

  /**
   * Sends every requested id in one request and maps each returned attachment through the mapper.
   * A ShowFailure outcome of any kind becomes the bare FetchAttachmentsError, with no detail kept.
   */
  override suspend fun fetchAttachments(attachmentIds: List<Long>): FetchAttachmentsResult {
    val request = GetAttachmentsRequest.Builder()
      .attachment_ids(attachmentIds)
      .build()
    return when (val result = messagesService.getAttachments(request).awaitSuccessOrFailure()) {
      is HandleSuccess ->
        FetchAttachmentsSuccess(result.response.attachments.map { messagesDataMapper.attachmentSummary(it) })
      is ShowFailure -> FetchAttachmentsError
    }
  }

  /**
   * Fetches the conversation for a given [customerToken] or, if there is none, for the given [transcriptId].
   */
  override suspend fun fetchConversation(
    customerToken: String?,
    transcriptId: Long?,
    shouldReadFromCache: Boolean
  ): ConversationResult {
    // The cache key is built from customerToken and a set holding transcriptId, which is empty
    // when transcriptId is null. ConversationCacheKey.get may return null, and then the cache is
    // skipped.
    if (shouldReadFromCache) {
      val cacheKey = ConversationCacheKey.get(customerToken, setOfNotNull(transcriptId))

      // A null key and a cache miss both fall through to the network request below.
      val conversationFromCache = cacheKey?.let(conversationSummaryCache::get)
      if (conversationFromCache != null) {
        return ConversationSuccess(conversationFromCache)
      }
    }

    // customerToken takes priority when both identifiers are given. With neither, error() throws
    // IllegalStateException before any request is sent. That also happens after a cache miss.
    val request = GetConversationsRequest.Builder()
      .merchant_token(merchantToken)
      .run {
        if (customerToken != null) {
          customer_token(customerToken)
        } else if (transcriptId != null) {
          transcript_id(transcriptId)
        } else {
          error("Invalid request: no customerToken or transcriptId provided")
        }
      }
      .build()
    // transcriptId is passed to the mapper along with every returned conversation. A failure
    // leaves the cache untouched.
    return when (val result = messagesService.getConversations(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> {
        val conversation = messagesDataMapper.conversationSummary(
          conversations = result.response.conversations,
          requestTranscriptId = transcriptId
        )
        // Storing the mapped summary lets a later call with shouldReadFromCache true return it
        // without a request.
        conversationSummaryCache.put(conversation)
        ConversationSuccess(conversation)
      }
      is ShowFailure -> ConversationError
    }
  }

  override suspend fun fetchFirstConversationsPage(
    numberOfConversations: Int,
    bucket: Bucket,
    shouldReadFromCache: Boolean
  ): ConversationListResult {
    // The cache counts as a hit only if at least one cached summary is in the requested bucket; an
    // empty filtered list goes to the network. On a hit every cached summary in that bucket is
    // returned, whatever numberOfConversations is, and no cursor is passed.
    if (shouldReadFromCache) {
      val conversationListFromCache = conversationSummaryCache.toList().filter { it.bucket == bucket }

      if (conversationListFromCache.isNotEmpty()) {
        return ConversationListFromCache(conversationListFromCache)
      }
    }

    // The first page is requested without a cursor; only the page size and bucket are set.
    val request = GetConversationsRequest(
      merchant_token = merchantToken,
      page_size = numberOfConversations,
      bucket = bucket
    )
    return when (val result = messagesService.getConversations(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> {
        val response = result.response
        val conversationSummaries =
          messagesDataMapper.conversationSummaries(
            response.conversations,
            bucket
          )
        // putAll adds this page to the cache, so the cache keeps growing as pages are loaded.
        conversationSummaryCache.putAll(conversationSummaries)

        // Example: a page size of 20, bucket B and server cursor C give
        // ConversationClientCursor(20, B, C). fetchNextConversationsPage turns that back into a
        // request with page_size 20, bucket B and cursor C.
        ConversationListFetchSuccess(
          conversations = conversationSummaries,
          cursor = response.cursor?.let { serverCursor ->
            // The *next* cursor is "one page ahead", there's no next cursor if we've reached the end of the list
            ConversationClientCursor(
              pageSize = numberOfConversations,
              bucket = bucket,
              serverCursor = serverCursor
            )
          }
        )
      }
      is ShowFailure -> ConversationListError
    }
  }

  /**
   * The request is rebuilt entirely from the cursor, so page size and bucket stay fixed across
   * pages. This path never reads the cache, but it still writes each page into it.
   */
  override suspend fun fetchNextConversationsPage(
    cursor: ConversationClientCursor
  ): ConversationListResult {
    val request = GetConversationsRequest(
      merchant_token = merchantToken,
      page_size = cursor.pageSize,
      bucket = cursor.bucket,
      cursor = cursor.serverCursor
    )
    return when (val result = messagesService.getConversations(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> {
        val response = result.response
        val conversationSummaries =
          messagesDataMapper.conversationSummaries(response.conversations, cursor.bucket)
        conversationSummaryCache.putAll(conversationSummaries)

        // copy keeps pageSize and bucket and swaps in only the server cursor from this response.
        ConversationListFetchSuccess(
          conversations = conversationSummaries,
          cursor = response.cursor?.let { serverCursor ->
            // The *next* cursor is "one page ahead", there's no next cursor if we've reached the end of the list
            cursor.copy(serverCursor = serverCursor)
          }
        )
      }
      is ShowFailure -> ConversationListError
    }
  }

  /**
   * The window runs from now to 30 days ahead. Example: a clock reading of 1,000,000 ms gives an
   * end of 1,000,000 + 2,592,000,000 = 2,593,000,000 ms.
   */
  override suspend fun fetchUpcomingAppointments(
    customerToken: String
  ): UpcomingAppointmentsResult {
    // Only IllegalStateException is turned into UpcomingAppointmentsError; any other exception
    // propagates to the caller.
    val response = try {
      val start = clock.currentTimeMillis
      val end = start + UPCOMING_APPOINTMENT_TIME_RANGE_MS
      graphQLServiceLayer.queryAppointmentReservations(customerToken, start, end)
    } catch (e: IllegalStateException) {
      return UpcomingAppointmentsError
    }

    // Mapping is guarded as well, so one reservation that fails to map turns the whole result into
    // an error instead of a partial list. transcriptId is null because these reservations are not
    // tied to a transcript.
    return try {
      UpcomingAppointmentsSuccess(
        response.map { messagesDataMapper.appointmentReservationSummary(reservation = it, transcriptId = null) }
      )
    } catch (e: IllegalStateException) {
      UpcomingAppointmentsError
    }
  }

  /**
   * getUtterancesRequestFor rejects an empty transcriptIds set. The first page carries no cursor,
   * and utterancesFor relies on that to treat it as the initial request.
   */
  override suspend fun fetchFirstUtterancesPage(
    customerToken: String?,
    transcriptIds: Set<Long>,
    numberOfUtterances: Int
  ): UtterancesResult {
    val request = getUtterancesRequestFor(
      transcriptIds = transcriptIds,
      pageSize = numberOfUtterances
    )
    return utterancesFor(customerToken, request)
  }

  override suspend fun fetchNextUtterancesPage(cursor: UtteranceClientCursor): UtterancesResult {
    val request = getUtterancesRequestFor(
      transcriptIds = cursor.transcriptIds,
      pageSize = cursor.pageSize,
      utterancesCursor = cursor.serverCursor
    )
    // The cursor is passed through so that the GraphQL window for this page can end at the
    // cursor's lastPageStartMillis.
    return (utterancesFor(cursor.customerToken, request, cursor))
  }

  /**
   * medium and consent_status are both asserted non-null with !!, so a missing one throws
   * NullPointerException. If a medium appears twice, associate keeps the last entry.
   */
  override suspend fun listMediums(customerToken: String): ListMediumsResult {
    return when (val result = listMediumsResultFor(customerToken)) {
      is HandleSuccess -> {
        val mediumsWithConsent = result.response
          .mediums_with_consent
          .associate { mediumWithConsent ->
            mediumWithConsent.medium!! to mediumWithConsent.consent_status!!
          }
        ListMediumsSuccess(mediumsWithConsent)
      }
      is ShowFailure -> ListMediumsError
    }
  }

  override suspend fun sendMessage(
    utterance: MerchantUtterance,
    customerToken: String?,
    utteranceIdToDelete: Long?
  ): SendMessageResult {
    // A missing clientId throws IllegalArgumentException before any request is built.
    val clientId = requireNotNull(utterance.clientId) {
      "The provided utterance should have its clientId populated before it's sent."
    }

    val request = SendMessageRequest.Builder()
      .run {
        // The transcript id is used only when the customer token is null and the utterance has a
        // transcript. Every other case sets seller key, customer token, medium and
        // confirmed_consent, even when the customer token is null.
        if (customerToken == null && utterance.transcriptId != null) {
          // The customer token is unknown, so provide the transcript instead.
          transcript_id(utterance.transcriptId)
        } else {
          seller_key(unitToken)
            .customer_token(customerToken)
            .medium(utterance.medium)
            .confirmed_consent(true)
        }
      }
      .message(utterance.text)
      .idempotency_key(idempotencyKeyGenerator.generateIdempotencyKey())
      .speaker_type(SpeakerType.MERCHANT)
      .metadata(
        Metadata(
          client_id = clientId,
          coupon = utterance.coupon
        )
      )
      .build()
    // A successful response must include transcript_id, because !! throws otherwise. The preview
    // is built from a copy that carries the server's transcript id, and a null preview throws
    // IllegalArgumentException.
    val result = when (val successOrFailure = messagesService.sendMessage(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> {
        val transcriptId = successOrFailure.response.transcript_id!!
        val sentPreviewModel = requireNotNull(
          MessagesUtterancePreviewBuilder.buildPreviewModel(
            utterance.copy(transcriptId = transcriptId),
            isRead = true
          )
        ) { "Expected to generate a not-null sentPreviewModel for sent utterance: $utterance" }
        SendMessageResult.SendMessageSuccess(
          transcriptId = transcriptId,
          sentPreviewModel = sentPreviewModel
        )
      }
      is ShowFailure -> {
        // Only a Rejected response has a body to read. Any other failure leaves response null,
        // which gives a null transcriptId and NoActionableError.
        val response =
          (successOrFailure.received as? ReceivedResponse.Okay.Rejected<SendMessageResponse>)?.response
        SendMessageResult.SendMessageError(
          transcriptId = response?.transcript_id,
          actionableError = response.asActionableError()
        )
      }
    }

    // This runs after the send outcome is known, on both success and failure. The soft-delete is
    // awaited, but its outcome is ignored and never changes the returned result.
    if (utteranceIdToDelete != null) {
      // Soft-delete the given utterance regardless of the send outcome.
      softDeleteUtterance(utteranceIdToDelete)
    }

    return result
  }

  override suspend fun requestSMSMarketingConsent(
    customerToken: String?,
    transcriptId: Long?
  ): RequestSMSMarketingConsentResult {
    // customerToken takes priority. Otherwise only the transcript id is set, and the request is
    // sent even if that id is also null.
    val smsMarketingConsentRequest = RequestConsentRequest.Builder()
    val request = if (customerToken != null) {
      smsMarketingConsentRequest
        .seller_key(unitToken)
        .customer_token(customerToken)
        .medium(Medium.SMS)
    } else {
      smsMarketingConsentRequest.transcript_id(transcriptId)
    }.build()
    return when (messagesService.requestConsent(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> RequestSMSMarketingConsentSuccess
      is ShowFailure -> RequestSMSMarketingConsentError
    }
  }

  override suspend fun createCoupon(
    customerToken: String,
    amount: Money?,
    percentage: Int?,
    expirationMillis: Long?
  ): CreateCouponResult {
    // amount is converted to MoneyV2 only when present. Only IllegalStateException is caught; it
    // is logged at WARN and returned as CreateCouponError.
    val couponMetadata = try {
      graphQLServiceLayer.createCoupon(
        customerToken,
        amount?.toMoneyV2(),
        percentage,
        expirationMillis
      )
    } catch (e: IllegalStateException) {
      logcat(LogPriority.WARN) { "Failed to create a coupon via mutation.\n${e.asLog()}" }
      return CreateCouponError
    }

    return CreateCouponSuccess(couponMetadata)
  }

  override suspend fun markAsUnread(conversation: ConversationSummary): MarkAsUnreadResult {
    // Throws IllegalArgumentException, with no request sent, when the conversation has no
    // previewModel or the preview has no transcriptId.
    val transcriptId = conversation.previewModel?.transcriptId
      ?: throw IllegalArgumentException("Can't mark conversation as unread if it doesn't have a previewModel with a transcriptId.")

    // read_until is set to 0L. The mark-as-read step in utterancesFor compares read_until with the
    // newest utterance's id, so a later first-page load whose newest id is not 0 writes that id
    // back.
    val request = UpdateTranscriptRequest(
      idempotency_key = idempotencyKeyGenerator.generateIdempotencyKey(),
      transcript = Transcript.Builder()
        .id(transcriptId)
        .read_until(0L)
        .build()
    )

    return when (messagesService.updateTranscript(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> MarkAsUnreadSuccess
      is ShowFailure -> MarkAsUnreadError
    }
  }

  /**
   * Shared by both utterance-page methods. It fetches the page, marks it read on the first page,
   * resolves consent statuses, merges the GraphQL summaries and builds the next client cursor.
   */
  private suspend fun utterancesFor(
    customerToken: String?,
    request: GetUtterancesRequest,
    requestCursor: UtteranceClientCursor? = null
  ): UtterancesResult {
    // A failure returns early, so neither mark-as-read nor the consent lookup happens.
    val response = when (val utterancesResult = messagesService.getUtterances(request).awaitSuccessOrFailure()) {
      is HandleSuccess -> utterancesResult.response
      is ShowFailure -> return UtterancesError
    }

    // Only the first page has no cursor; that alone decides mark-as-read, consent source and the
    // GraphQL window end.
    val isInitialRequest = request.cursor == null
    // Transcripts are keyed by id for the lookup below; !! asserts each returned transcript has an
    // id.
    val transcripts = response.transcripts.associateBy { it.id!! }
    // The first utterance is treated as the newest. calculateGraphQLQueryStartMillis likewise
    // treats the last one as the oldest.
    val lastUtteranceSummary = response.utterances.firstOrNull()

    // getValue throws NoSuchElementException if that utterance's transcript is not in the
    // response.
    val lastUtterance = lastUtteranceSummary?.let { transcripts.getValue(it.transcript_id!!) }
    // Example: read_until 41 and newest utterance id 42 send an update setting read_until to 42.
    // If it is already 42, no call is made. The update's outcome is ignored.
    if (isInitialRequest && lastUtteranceSummary != null && lastUtterance != null &&
      lastUtterance.read_until != lastUtteranceSummary.id
    ) {
      // Mark-as-read logic. Update the transcript's read_until field if it's not been updated
      // already. If the merchant hasn't opened this utterance before, the remote read_until & the
      // local lastUtteranceId will be different.
      val transcriptId = lastUtteranceSummary.transcript_id!!
      updateTranscriptReadUntil(transcriptId, lastUtteranceSummary.id as Long)
    }

    // On the first page, fetch the consent statuses for the customer's mediums when a customer token is known
    val mediumsWithConsent = if (!isInitialRequest) {
      // Later pages do not call listMediums. They take consent from each returned transcript, and
      // !! asserts it is present.
      response.transcripts.map { it.medium_with_consent!! }
    } else when (val result = customerToken?.let { listMediumsResultFor(it) }) {
      is HandleSuccess -> result.response.mediums_with_consent
      is ShowFailure -> error(result.received)
      // With no customer token, consent also falls back to the transcripts. A listMediums failure
      // on the first page throws through error() instead of returning UtterancesError.
      null -> response.transcripts.map { it.medium_with_consent!! }
    }
    // A medium listed twice keeps its last consent status, because associate overwrites earlier
    // entries.
    val consentStatuses = mediumsWithConsent.associate { it.medium!! to it.consent_status!! }

    // requestCursor is null on the first page, which calculateGraphQLQueryEndMillis requires to
    // pick the current time.
    val utterances = buildCombinedSummariesList(customerToken, request, response, requestCursor)

    // lastPageStartMillis is the spokenAtMillis of the oldest entry in the merged, sorted list,
    // and it becomes the next page's GraphQL window end. utterances.last() throws if the merged
    // list is empty while a server cursor exists.
    return UtterancesSuccess(
      utterances = utterances,
      mediumsWithConsentStatus = consentStatuses,
      cursor = response.cursor?.let { serverCursor ->
        // The *next* cursor is "one page ahead", there's no next cursor if we've reached the end of the list
        UtteranceClientCursor(
          customerToken = customerToken,
          transcriptIds = request.transcript_ids.toSet(),
          pageSize = request.utterance_page_size!!,
          lastPageStartMillis = utterances.last().spokenAtMillis,
          serverCursor = serverCursor
        )
      }
    )
  }

  /**
   * Merges three sources into one list: filtered server utterances plus, only when a customer
   * token is known, GraphQL feedback and reservations in one shared time window. GraphQL failures
   * drop only that source; the page itself is still returned.
   */
  private suspend fun buildCombinedSummariesList(
    customerToken: String?,
    request: GetUtterancesRequest,
    response: GetUtterancesResponse,
    cursor: UtteranceClientCursor?
  ): List<UtteranceSummary> {
    // Server utterances are added first, so utterances.firstOrNull() below is the newest server
    // utterance when one survived the filter.
    val utterances = mutableListOf<UtteranceSummary>()

    // Gather & add server utterances
    utterances.addAll(
      response.utterances
        .filter { it.hasSupportedSpeakerType && !it.isSoftDeleted && !it.isRedundantFromDialogue }
        .map { messagesDataMapper.utteranceSummary(it) }
    )

    // The window spans from the oldest loaded server utterance back to the previous page's start,
    // so each page's GraphQL items fall between its server utterances.
    val graphQLStart = calculateGraphQLQueryStartMillis(response)
    val graphQLEnd = calculateGraphQLQueryEndMillis(request, cursor)
    // Example: first page, now 10,000 ms, oldest server utterance 4,000 ms and a server cursor
    // present give the window [4,000, 10,000]. An end at or before the start throws
    // IllegalStateException.
    check(graphQLEnd > graphQLStart) { "End ($graphQLEnd) must be > start ($graphQLStart)." }

    // Gather & add dialogue feedback utterances from GraphQL
    try {
      // Each feedback item is tagged with the transcript of the first summary in the list. With no
      // server utterances that is null.
      utterances.addAll(
        getCustomerFeedbackSummaries(
          customerToken = customerToken,
          start = graphQLStart,
          end = graphQLEnd,
          transcriptId = utterances.firstOrNull()?.transcriptId,
        )
      )
    } catch (e: IllegalStateException) {
      // Only IllegalStateException is swallowed and logged; the page continues without feedback.
      utterances.logcat(LogPriority.WARN) { "Failed to fetch dialogue feedback.\n${e.asLog()}" }
    }

    // Gather & add appointment reservation utterances from GraphQL
    try {
      // The feedback entries were appended after the server utterances, so the first element, and
      // hence the transcript, is unchanged when server utterances exist.
      utterances.addAll(
        getAppointmentReservationSummaries(
          customerToken = customerToken,
          start = graphQLStart,
          end = graphQLEnd,
          transcriptId = utterances.firstOrNull()?.transcriptId
        )
      )
    } catch (e: IllegalStateException) {
      // As with feedback, a failure drops only the reservations and the page still returns.
      utterances.logcat(LogPriority.WARN) { "Failed to fetch appointment reservations.\n${e.asLog()}" }
    }

    // IMPORTANT: sort them in descending order. Note: the Kotlin sort is guaranteed to be stable,
    // so for any items that are considered equal, their order is guaranteed to match their
    // order in the original list.
    return utterances.sortedByDescending(UtteranceSummary::spokenAtMillis)
  }

  /**
   * An empty transcriptIds set throws IllegalArgumentException. A null cursor means the first
   * page.
   */
  private fun getUtterancesRequestFor(
    transcriptIds: Set<Long>,
    pageSize: Int,
    utterancesCursor: Cursor? = null
  ): GetUtterancesRequest {
    require(transcriptIds.isNotEmpty()) {
      "A non-empty list of transcriptIds is required to fetch utterances"
    }
    return GetUtterancesRequest.Builder()
      .transcript_ids(transcriptIds.toList())
      .utterance_page_size(pageSize)
      .cursor(utterancesCursor)
      .build()
  }

  /**
   * Sets the transcript's read_until to the given utterance id. The service outcome is awaited but
   * discarded.
   */
  private suspend fun updateTranscriptReadUntil(transcriptId: Long, lastUtteranceId: Long) {
    val request = UpdateTranscriptRequest.Builder()
      .transcript(
        Transcript.Builder()
          .id(transcriptId)
          .read_until(lastUtteranceId)
          .build()
      )
      .build()
    messagesService.updateTranscript(request).awaitSuccessOrFailure()
  }

  /**
   * Marks the utterance soft-deleted in its metadata; the isSoftDeleted filter then hides it from
   * later pages. The outcome is ignored.
   */
  private suspend fun softDeleteUtterance(utteranceId: Long) {
    val request = UpdateUtteranceRequest.Builder()
      .utterance(
        Utterance.Builder()
          .id(utteranceId)
          .metadata(Metadata.Builder().soft_deleted(true).build())
          .build()
      )
      .build()
    messagesService.updateUtterance(request).awaitSuccessOrFailure()
  }

  /**
   * Fetch and return a list of dialogue feedback utterances from GraphQL. If no customer token is
   * provided, return an empty list
   */
  private suspend fun getCustomerFeedbackSummaries(
    customerToken: String?,
    start: Long,
    end: Long,
    transcriptId: Long?
  ): List<UtteranceSummary> {
    // Each feedback item is mapped with the given transcriptId, which may be null.
    return customerToken?.let { token ->
      graphQLServiceLayer.queryDialogueFeedback(token, start, end)
        .map { messagesDataMapper.feedbackUtteranceSummary(feedback = it, transcriptId = transcriptId) }
    } ?: emptyList()
  }

  /**
   * Fetch and return a list of appointment reservation summary utterances from GraphQL. If no
   * customer token is provided, return an empty list.
   */
  private suspend fun getAppointmentReservationSummaries(
    customerToken: String?,
    start: Long,
    end: Long,
    transcriptId: Long?
  ): List<UtteranceSummary> {
    // Each reservation is mapped with the given transcriptId, unlike fetchUpcomingAppointments,
    // which always passes null.
    return customerToken?.let { token ->
      graphQLServiceLayer.queryAppointmentReservations(token, start, end)
        .map { messagesDataMapper.appointmentReservationSummary(reservation = it, transcriptId = transcriptId) }
    } ?: emptyList()
  }

  /**
   * Returns the raw success-or-failure so each caller chooses its own handling: listMediums maps
   * it to a result, while utterancesFor throws on failure.
   */
  private suspend fun listMediumsResultFor(customerToken: String) =
    ListMediumsRequest.Builder()
      .merchant_token(merchantToken)
      .customer_token(customerToken)
      .build()
      .let(messagesService::listMediums)
      .awaitSuccessOrFailure()

  /**
   * Three cases. On the last page the window reaches 365 days before the oldest utterance, so
   * older GraphQL items still appear. On any other page it starts at the oldest utterance. With no
   * utterances it starts 365 days before now.
   */
  private fun calculateGraphQLQueryStartMillis(utterancesResponse: GetUtterancesResponse): Long {
    val oldestLoadedServerUtteranceCreationTime = utterancesResponse
      .utterances
      .lastOrNull()
      ?.spoken_at_millis

    return when {
      // Example: oldest utterance at 40,000,000,000 ms with no server cursor gives a start of
      // 40,000,000,000 − 31,536,000,000 = 8,464,000,000 ms.
      isLastPage(utterancesResponse) && oldestLoadedServerUtteranceCreationTime != null -> oldestLoadedServerUtteranceCreationTime - FALLBACK_GRAPHQL_QUERY_RANGE_MS
      oldestLoadedServerUtteranceCreationTime != null -> oldestLoadedServerUtteranceCreationTime
      else -> clock.currentTimeMillis - FALLBACK_GRAPHQL_QUERY_RANGE_MS
    }
  }

  /**
   * The first page ends at now. Later pages end at the previous page's oldest entry, and a missing
   * cursor throws IllegalStateException.
   */
  private fun calculateGraphQLQueryEndMillis(
    utterancesRequest: GetUtterancesRequest,
    cursor: UtteranceClientCursor?
  ): Long {
    return if (isFirstPage(utterancesRequest)) {
      clock.currentTimeMillis
    } else {
      cursor?.lastPageStartMillis
        ?: error("We are not loading the first page, however we do not have a cursor!")
    }
  }

  private fun isFirstPage(utterancesRequest: GetUtterancesRequest) =
    utterancesRequest.cursor == null

  private fun isLastPage(utterancesResponse: GetUtterancesResponse) =
    utterancesResponse.cursor == null

  /**
   * CONSENT_DENIED maps to RequiresSMSMarketingConsent only when consent_status is DENIED_BY_AI;
   * any other consent status falls to NoActionableError. A null response or status also gives
   * NoActionableError.
   */
  private fun SendMessageResponse?.asActionableError(): SendMessageActionableError {
    val status = this?.status
    return when {
      status?.code == CONSENT_DENIED &&
        status?.consent_status == DENIED_BY_AI -> RequiresSMSMarketingConsent
      status?.code == RATE_LIMITED -> RateLimited
      status?.code == BLOCKED_BY_SELLER -> BlockedBySeller
      else -> NoActionableError
    }
  }

  /**
   * Any speaker type outside these four, including a null one, is dropped from the page.
   */
  private val Utterance.hasSupportedSpeakerType: Boolean
    get() = speaker_type in setOf(SpeakerType.SERVICE, SpeakerType.MERCHANT, SpeakerType.BOT, SpeakerType.CUSTOMER)

  // Whether the utterance's metadata marks it as soft-deleted
  private val Utterance.isSoftDeleted get() = metadata?.soft_deleted == true

  // Dialogue utterances we already query for separately
  private val Utterance.isRedundantFromDialogue get() = metadata?.dialogue_conversation_token != null

  /**
   * 365 days is 31,536,000,000 ms and 30 days is 2,592,000,000 ms; both are computed as Long to
   * avoid Int overflow.
   */
  companion object {
    /**
     * The fallback query range (365 days) used for fetching dialogue feedback or appointments from GraphQL, for when
     * the merchant opens an empty conversation or loads the last page of a conversation.
     */
    const val FALLBACK_GRAPHQL_QUERY_RANGE_MS = 365L * 24 * 60 * 60 * 1000

    /** The time range (from now) used for querying upcoming appointments (in ms). */
    const val UPCOMING_APPOINTMENT_TIME_RANGE_MS = 30L * 24 * 60 * 60 * 1000
  }
}
