// Part of the back-end stand-in: the seller's conversations with customers (MessengerService),
// as the Messages applet reads and adds to them. Each account's conversations are kept in memory:
// one per customer, with one transcript on the customer's medium (text message unless given) and
// its utterances. Tests seed them (`store(server).startConversation(account, ...)`, and a
// customer's message with `receive`).
//
// GetConversations answers the conversations in the request's bucket (all active unless moved),
// the one owning a transcript or those of a customer, newest message first, paged by the page
// size with an offset cursor. GetUtterances answers the utterances of the given transcripts, newest
// first, paged the same way, with the transcripts. UpdateTranscript keeps how far the seller has
// read (a conversation is read once that reaches its newest utterance), UpdateUtterance keeps an
// utterance's deletion, ListMediums answers a customer's mediums with their consent, RequestConsent
// marks consent requested. SendMessage adds the seller's message to the transcript named (or to the
// customer's, starting one when there is none), sent at once; a repeated idempotency key gets the
// first answer, a blank message or unknown transcript is refused, and a medium whose consent was
// denied refuses it with CONSENT_DENIED and that status. ExecuteGraphQL answers the appointment
// reservations query with the customer's appointments (`store(server).book(...)`) that start in
// the query's window (microseconds), soonest first, and the dialogue feedback query with none; any
// other query is refused. A customer's message may carry photos (`receive` with their URLs), each an
// attachment whose link holds for a while (an hour unless given); GetAttachments answers the
// account's attachments asked for with new links (a new token, an hour from now), leaving out
// those it doesn't know.
package com.squareup.fakeserver

import com.squareup.protos.messenger.v2.Attachment
import com.squareup.protos.messenger.v2.ConsentStatus
import com.squareup.protos.messenger.v2.Conversation
import com.squareup.protos.messenger.v2.Cursor
import com.squareup.protos.messenger.v2.ExecuteGraphQLRequest
import com.squareup.protos.messenger.v2.ExecuteGraphQLResponse
import com.squareup.protos.messenger.v2.GetAttachmentsRequest
import com.squareup.protos.messenger.v2.GetAttachmentsResponse
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket
import com.squareup.protos.messenger.v2.GetConversationsResponse
import com.squareup.protos.messenger.v2.GetUtterancesRequest
import com.squareup.protos.messenger.v2.GetUtterancesResponse
import com.squareup.protos.messenger.v2.ListMediumsRequest
import com.squareup.protos.messenger.v2.ListMediumsResponse
import com.squareup.protos.messenger.v2.Medium
import com.squareup.protos.messenger.v2.MediumWithConsent
import com.squareup.protos.messenger.v2.RequestConsentRequest
import com.squareup.protos.messenger.v2.RequestConsentResponse
import com.squareup.protos.messenger.v2.SendMessageRequest
import com.squareup.protos.messenger.v2.SendMessageResponse
import com.squareup.protos.messenger.v2.Status
import com.squareup.protos.messenger.v2.Transcript
import com.squareup.protos.messenger.v2.UpdateTranscriptRequest
import com.squareup.protos.messenger.v2.UpdateTranscriptResponse
import com.squareup.protos.messenger.v2.UpdateUtteranceRequest
import com.squareup.protos.messenger.v2.UpdateUtteranceResponse
import com.squareup.protos.messenger.v2.Utterance
import com.squareup.protos.messenger.v2.Utterance.SpeakerType

object MessagesEndpoints : Endpoints {
  private const val SERVICE = "/services/squareup.messenger.v2.MessengerService"

  /** One conversation: its customer, its one transcript and the utterances on it, oldest first. */
  class Thread(
    val id: String,
    val customer: Conversation.Customer,
    val transcriptId: Long,
    val medium: Medium,
    var consent: ConsentStatus,
    var bucket: Bucket = Bucket.ACTIVE,
    var readUntil: Long = 0L,
    val utterances: MutableList<Utterance> = mutableListOf()
  ) {
    val name: String get() = listOfNotNull(customer.given_name, customer.surname).joinToString(" ")
    val newest: Utterance? get() = utterances.lastOrNull { it.metadata?.soft_deleted != true }
    val read: Boolean get() = newest?.let { readUntil >= it.id!! } ?: true
    val lastSpokenAt: Long get() = utterances.lastOrNull()?.spoken_at_millis ?: 0L

    fun transcript() = Transcript(
      id = transcriptId,
      read_until = readUntil,
      medium_with_consent = MediumWithConsent(medium = medium, consent_status = consent)
    )

    fun conversation() = Conversation(
      id = id,
      display_name = Conversation.DisplayName(
        name = name,
        initials = listOfNotNull(customer.given_name, customer.surname)
          .mapNotNull { it.firstOrNull()?.uppercase() }.joinToString("")
      ),
      conversation_customers = listOf(customer),
      owned_transcripts = listOf(transcript()),
      preview_utterance = newest,
      read = read
    )
  }

  /** An appointment a customer booked; [startMillis] is when it starts. */
  class Appointment(
    val customerToken: String,
    val reservationId: String,
    val startMillis: Long,
    val itemName: String,
    val staffName: String,
    /** The reservation status's number (3: accepted). */
    val statusCode: Int = 3
  )

  class Store {
    private val threads = HashMap<String, MutableList<Thread>>()
    private val appointments = HashMap<String, MutableList<Appointment>>()
    private val sent = HashMap<String, MutableList<SendMessageRequest>>()
    private val answered = HashMap<String, SendMessageResponse>()
    /** Each account's attachments by id, with their current links. */
    private val attachments = HashMap<String, MutableMap<Long, Attachment>>()
    private var nextId = 1000L

    /**
     * Starts a conversation of [account] with a customer ([customerToken], named [givenName]
     * [surname]) on [medium]; returns its transcript's id.
     */
    @Synchronized
    fun startConversation(
      account: String,
      customerToken: String,
      givenName: String,
      surname: String? = null,
      phone: String? = "+15555550100",
      medium: Medium = Medium.SMS,
      consent: ConsentStatus = ConsentStatus.GRANTED_TRANSACTIONAL
    ): Long = newThread(account, customerToken, givenName, surname, phone, medium, consent).transcriptId

    /**
     * A message from the customer arrives on transcript [transcriptId], [agoMillis] before now,
     * with the photos at [photoUrls] (JPEG images), whose links hold for [linkLifetimeMillis].
     */
    @Synchronized
    fun receive(
      account: String,
      transcriptId: Long,
      text: String,
      agoMillis: Long = 0L,
      photoUrls: List<String> = emptyList(),
      linkLifetimeMillis: Long = LINK_LIFETIME_MILLIS
    ): Utterance {
      val thread = checkNotNull(thread(account, transcriptId)) { "no transcript $transcriptId" }
      val photos = photoUrls.map { url ->
        val id = nextId++
        link(Attachment(id = id, hash = "photo-$id", url = url, mime_type = "image/jpeg"), linkLifetimeMillis)
          .also { attachments.getOrPut(account) { mutableMapOf() }[id] = it }
      }
      return add(thread, Utterance(
        text = text,
        spoken_at_millis = System.currentTimeMillis() - agoMillis,
        medium = thread.medium,
        speaker_type = SpeakerType.CUSTOMER,
        send_status = Utterance.SendStatus.SENT,
        attachments = photos
      ))
    }

    /** [account]'s attachments among [ids], each given a new link. */
    @Synchronized
    fun attachments(account: String, ids: List<Long>): List<Attachment> {
      val kept = attachments[account] ?: return emptyList()
      return ids.mapNotNull { id -> kept[id]?.let { link(it, LINK_LIFETIME_MILLIS).also { fresh -> kept[id] = fresh } } }
    }

    /** [attachment] with a new token, its link ending [lifetimeMillis] from now. */
    private fun link(attachment: Attachment, lifetimeMillis: Long): Attachment {
      val token = "link-${nextId++}"
      val base = attachment.url!!.substringBefore('?')
      return attachment.copy(
        token = token,
        expires_at_millis = System.currentTimeMillis() + lifetimeMillis,
        url = "$base?token=$token"
      )
    }

    /** [appointment] is booked with [account]. */
    @Synchronized
    fun book(account: String, appointment: Appointment) {
      appointments.getOrPut(account) { mutableListOf() } += appointment
    }

    /** [account]'s appointments with [customerToken] starting from [fromMillis] until [untilMillis], soonest first. */
    @Synchronized
    fun appointments(account: String, customerToken: String?, fromMillis: Long, untilMillis: Long): List<Appointment> =
      appointments[account].orEmpty()
        .filter { it.customerToken == customerToken && it.startMillis >= fromMillis && it.startMillis < untilMillis }
        .sortedBy { it.startMillis }

    /** The messages the seller sent from [account], oldest first. */
    @Synchronized
    fun sent(account: String): List<SendMessageRequest> = sent[account].orEmpty().toList()

    /** Transcript [transcriptId]'s utterances, oldest first. */
    @Synchronized
    fun utterances(account: String, transcriptId: Long): List<Utterance> =
      thread(account, transcriptId)?.utterances?.toList().orEmpty()

    /** How far the seller has read transcript [transcriptId]. */
    @Synchronized
    fun readUntil(account: String, transcriptId: Long): Long? = thread(account, transcriptId)?.readUntil

    @Synchronized
    fun conversations(account: String, request: GetConversationsRequest): GetConversationsResponse {
      val matching = threads[account].orEmpty()
        .filter { request.bucket == null || request.bucket == Bucket.UNKNOWN_BUCKET || it.bucket == request.bucket }
        .filter { request.customer_token == null || it.customer.token == request.customer_token }
        .filter { request.transcript_id == null || it.transcriptId == request.transcript_id }
        .sortedByDescending { it.lastSpokenAt }
      val (page, cursor) = page(matching, request.page_size, request.cursor)
      return GetConversationsResponse(
        status = SUCCESS,
        conversations = page.map { it.conversation() },
        cursor = cursor
      )
    }

    @Synchronized
    fun utterances(account: String, request: GetUtterancesRequest): GetUtterancesResponse? {
      val transcripts = request.transcript_ids.map { thread(account, it) ?: return null }
      val all = transcripts.flatMap { it.utterances }
        .sortedWith(compareByDescending<Utterance> { it.spoken_at_millis }.thenByDescending { it.id })
      val (page, cursor) = page(all, request.utterance_page_size, request.cursor)
      return GetUtterancesResponse(
        status = SUCCESS,
        utterances = page,
        transcripts = transcripts.map { it.transcript() },
        cursor = cursor
      )
    }

    @Synchronized
    fun updateTranscript(account: String, transcript: Transcript?): Boolean {
      val thread = transcript?.id?.let { thread(account, it) } ?: return false
      transcript.read_until?.let { thread.readUntil = it }
      return true
    }

    @Synchronized
    fun updateUtterance(account: String, utterance: Utterance?): Boolean {
      val id = utterance?.id ?: return false
      for (thread in threads[account].orEmpty()) {
        val index = thread.utterances.indexOfFirst { it.id == id }
        if (index < 0) continue
        val kept = thread.utterances[index]
        val deleted = utterance.metadata?.soft_deleted ?: return true
        thread.utterances[index] = kept.copy(
          metadata = (kept.metadata ?: Utterance.Metadata()).copy(soft_deleted = deleted)
        )
        return true
      }
      return false
    }

    @Synchronized
    fun mediums(account: String, customerToken: String?): List<MediumWithConsent> =
      threads[account].orEmpty().filter { it.customer.token == customerToken }
        .map { MediumWithConsent(medium = it.medium, consent_status = it.consent) }

    @Synchronized
    fun requestConsent(account: String, transcriptId: Long?, customerToken: String?, medium: Medium?): Boolean {
      val thread = transcriptId?.let { thread(account, it) }
        ?: threads[account].orEmpty().firstOrNull { it.customer.token == customerToken && it.medium == medium }
        ?: return false
      thread.consent = ConsentStatus.DENIED_CONSENT_REQUESTED
      return true
    }

    /** Sends [request] from [account]; null when it names no transcript or customer, or is blank. */
    @Synchronized
    fun send(account: String, request: SendMessageRequest): SendMessageResponse? {
      val key = request.idempotency_key?.let { "$account/$it" }
      key?.let { answered[it] }?.let { return it }
      if (request.message.isNullOrBlank()) return null
      val thread = when {
        request.transcript_id != null -> thread(account, request.transcript_id) ?: return null
        request.customer_token != null -> {
          val medium = request.medium ?: Medium.SMS
          threads[account].orEmpty().firstOrNull { it.customer.token == request.customer_token && it.medium == medium }
            ?: newThread(account, request.customer_token, null, null, null, medium, ConsentStatus.GRANTED_BY_DEFAULT)
        }
        else -> return null
      }
      val response = if (thread.consent in DENIED) {
        SendMessageResponse(
          status = Status(code = Status.Code.CONSENT_DENIED, consent_status = thread.consent),
          transcript_id = thread.transcriptId
        )
      } else {
        val utterance = add(thread, Utterance(
          text = request.message,
          spoken_at_millis = System.currentTimeMillis(),
          medium = thread.medium,
          speaker_type = request.speaker_type ?: SpeakerType.MERCHANT,
          send_status = Utterance.SendStatus.SENT,
          metadata = request.metadata
        ))
        thread.readUntil = utterance.id!!
        sent.getOrPut(account) { mutableListOf() } += request
        SendMessageResponse(status = SUCCESS, transcript_id = thread.transcriptId, utterance_id = utterance.id)
      }
      key?.let { answered[it] = response }
      return response
    }

    private fun thread(account: String, transcriptId: Long): Thread? =
      threads[account].orEmpty().firstOrNull { it.transcriptId == transcriptId }

    private fun newThread(
      account: String,
      customerToken: String,
      givenName: String?,
      surname: String?,
      phone: String?,
      medium: Medium,
      consent: ConsentStatus
    ): Thread = Thread(
      id = "conversation-${nextId++}",
      customer = Conversation.Customer(
        token = customerToken,
        given_name = givenName,
        surname = surname,
        phone_number = phone
      ),
      transcriptId = nextId++,
      medium = medium,
      consent = consent
    ).also { threads.getOrPut(account) { mutableListOf() } += it }

    private fun add(thread: Thread, utterance: Utterance): Utterance =
      utterance.copy(id = nextId++, transcript_id = thread.transcriptId).also { thread.utterances += it }

    /** The page of [all] at [cursor] (an offset) of [size] (all when none), and the next one's cursor. */
    private fun <T> page(all: List<T>, size: Int?, cursor: Cursor?): Pair<List<T>, Cursor?> {
      val from = cursor?.token?.toIntOrNull() ?: 0
      val to = if (size == null || size <= 0) all.size else minOf(all.size, from + size)
      val page = if (from < all.size) all.subList(from, to) else emptyList()
      return page to (if (to < all.size) Cursor(token = to.toString()) else null)
    }
  }

  /** How long an attachment's link holds. */
  const val LINK_LIFETIME_MILLIS = 60 * 60 * 1000L

  private val SUCCESS = Status(code = Status.Code.SUCCESS)
  private val FAILED = Status(code = Status.Code.UNKNOWN_CODE)
  private val DENIED = setOf(
    ConsentStatus.DENIED_BY_DEFAULT,
    ConsentStatus.DENIED_BY_AI,
    ConsentStatus.DENIED_CONSENT_REQUESTED,
    ConsentStatus.REVOKED
  )

  fun store(server: FakeServer): Store = server.state { Store() }

  /** The whole-number argument [name] of a GraphQL [query]. */
  private fun argument(query: String, name: String): Long =
    Regex("\\b$name: (-?\\d+)").find(query)?.groupValues?.get(1)?.toLong()
      ?: throw BadRequest("no $name in the query")

  override fun install(server: FakeServer) {
    server.route("POST", "$SERVICE/GetConversations", authenticated = true) { request ->
      val body = request.proto(GetConversationsRequest.ADAPTER)
      protoReply(GetConversationsResponse.ADAPTER, store(server).conversations(request.session!!.account, body))
    }
    server.route("POST", "$SERVICE/GetUtterances", authenticated = true) { request ->
      val body = request.proto(GetUtterancesRequest.ADAPTER)
      protoReply(
        GetUtterancesResponse.ADAPTER,
        store(server).utterances(request.session!!.account, body) ?: GetUtterancesResponse(status = FAILED)
      )
    }
    server.route("POST", "$SERVICE/GetAttachments", authenticated = true) { request ->
      val body = request.proto(GetAttachmentsRequest.ADAPTER)
      protoReply(
        GetAttachmentsResponse.ADAPTER,
        GetAttachmentsResponse(
          status = SUCCESS,
          attachments = store(server).attachments(request.session!!.account, body.attachment_ids)
        )
      )
    }
    server.route("POST", "$SERVICE/UpdateTranscript", authenticated = true) { request ->
      val body = request.proto(UpdateTranscriptRequest.ADAPTER)
      val done = store(server).updateTranscript(request.session!!.account, body.transcript)
      protoReply(UpdateTranscriptResponse.ADAPTER, UpdateTranscriptResponse(status = if (done) SUCCESS else FAILED))
    }
    server.route("POST", "$SERVICE/UpdateUtterance", authenticated = true) { request ->
      val body = request.proto(UpdateUtteranceRequest.ADAPTER)
      val done = store(server).updateUtterance(request.session!!.account, body.utterance)
      protoReply(UpdateUtteranceResponse.ADAPTER, UpdateUtteranceResponse(status = if (done) SUCCESS else FAILED))
    }
    server.route("POST", "$SERVICE/ListMediums", authenticated = true) { request ->
      val body = request.proto(ListMediumsRequest.ADAPTER)
      protoReply(
        ListMediumsResponse.ADAPTER,
        ListMediumsResponse(
          status = SUCCESS,
          mediums_with_consent = store(server).mediums(request.session!!.account, body.customer_token)
        )
      )
    }
    server.route("POST", "$SERVICE/RequestConsent", authenticated = true) { request ->
      val body = request.proto(RequestConsentRequest.ADAPTER)
      val done = store(server).requestConsent(
        request.session!!.account, body.transcript_id, body.customer_token, body.medium
      )
      protoReply(RequestConsentResponse.ADAPTER, RequestConsentResponse(status = if (done) SUCCESS else FAILED))
    }
    server.route("POST", "$SERVICE/SendMessage", authenticated = true) { request ->
      val body = request.proto(SendMessageRequest.ADAPTER)
      protoReply(
        SendMessageResponse.ADAPTER,
        store(server).send(request.session!!.account, body) ?: SendMessageResponse(status = FAILED)
      )
    }
    server.route("POST", "$SERVICE/ExecuteGraphQL", authenticated = true) { request ->
      val body = request.proto(ExecuteGraphQLRequest.ADAPTER)
      val query = body.query.orEmpty()
      val answer = when {
        query.startsWith("{ dialogue { conversations") -> """{"data":{"dialogue":{"conversations":[]}}}"""
        query.startsWith("{ appointments { reservations") -> {
          val from = argument(query, "occurrenceStartAt") / 1000
          val until = argument(query, "occurrenceEndAt") / 1000
          val reservations = store(server).appointments(request.session!!.account, body.customer_token, from, until)
            .map {
              mapOf(
                "reservationId" to it.reservationId,
                "dateStart" to it.startMillis * 1000,
                "itemNames" to listOf(it.itemName),
                "staffNames" to listOf(it.staffName),
                "statusCode" to it.statusCode
              )
            }
          Json.gson.toJson(mapOf("data" to mapOf("appointments" to mapOf("reservations" to reservations))))
        }
        else -> null
      }
      protoReply(
        ExecuteGraphQLResponse.ADAPTER,
        if (answer != null) ExecuteGraphQLResponse(status = SUCCESS, response = answer)
        else ExecuteGraphQLResponse(status = FAILED, response = """{"errors":[{"message":"unsupported query"}]}""")
      )
    }
  }
}
