// Part of the back-end stand-in: the customer directory (contacts, groups, notes). Each signed-in
// account has a directory of its own; a contact saved is then found by get, list and search. The
// merchant's attribute schema (the profile fields the customer editor shows) is the default one.
// A customer's cards on file (`addCardOnFile`, or a card verified and linked from the app: the card
// is authorised for nothing by CardPaymentEndpoints first) come with the contact and make it one of
// the directory's cards-on-file audience group, listed once a card is kept; the card itself is kept
// by CardPaymentEndpoints, which authorises its charges. A card unlinked leaves the contact (and,
// with its last card, the group). A customer's activity (`addPayment`: a payment tied to them) is
// listed newest first. A file uploaded to a customer's profile is kept with the contact (fetched
// with its attachments) and served by its token; it can be renamed and deleted. The list's filter
// templates are the card-on-file one (`HAS_CARD_ON_FILE`: has a card or not), which list-contacts
// applies. Groups are manual (customers added to them) or smart (saved filters: the customers the
// filters pass, counted and listed as the group). Merge proposals are the sets of customers alike
// (the same email address, phone number or name) not dismissed; merging all merges each set as a
// manual merge does. A contact fetched carries the token of its loyalty account (LoyaltyEndpoints)
// among its app fields.
package com.squareup.fakeserver

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.client.bills.AddTender
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.CardSummary
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.bills.PaymentInstrument
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.instruments.InstrumentsOnFile
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.rolodex.AppField
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.AudienceType
import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.BatchActionStatus
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.ContactSetType
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.DeleteAttachmentRequest
import com.squareup.protos.client.rolodex.DeleteAttachmentResponse
import com.squareup.protos.client.rolodex.DeleteContactRequest
import com.squareup.protos.client.rolodex.DeleteContactResponse
import com.squareup.protos.client.rolodex.DeleteContactsRequest
import com.squareup.protos.client.rolodex.DeleteContactsResponse
import com.squareup.protos.client.rolodex.DeleteGroupRequest
import com.squareup.protos.client.rolodex.DeleteGroupResponse
import com.squareup.protos.client.rolodex.DeleteNoteRequest
import com.squareup.protos.client.rolodex.DeleteNoteResponse
import com.squareup.protos.client.rolodex.DismissMergeProposalRequest
import com.squareup.protos.client.rolodex.DismissMergeProposalResponse
import com.squareup.protos.client.rolodex.Event
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.EventType
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantRequest
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupV2
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.protos.client.rolodex.ListContactsRequest
import com.squareup.protos.client.rolodex.ListContactsResponse
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.protos.client.rolodex.ListEventsForContactRequest
import com.squareup.protos.client.rolodex.ListEventsForContactResponse
import com.squareup.protos.client.rolodex.ListFilterTemplatesRequest
import com.squareup.protos.client.rolodex.ListFilterTemplatesResponse
import com.squareup.protos.client.rolodex.ListGroupsRequest
import com.squareup.protos.client.rolodex.ListGroupsResponse
import com.squareup.protos.client.rolodex.ListManualMergeProposalRequest
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse
import com.squareup.protos.client.rolodex.ListMergeProposalRequest
import com.squareup.protos.client.rolodex.ListMergeProposalResponse
import com.squareup.protos.client.rolodex.ManualMergeContactsRequest
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.client.rolodex.Merchant
import com.squareup.protos.client.rolodex.MergeProposal
import com.squareup.protos.client.rolodex.RunMergeAllJobRequest
import com.squareup.protos.client.rolodex.RunMergeAllJobResponse
import com.squareup.protos.client.rolodex.SetContactForPaymentRequest
import com.squareup.protos.client.rolodex.SetContactForPaymentResponse
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileRequest
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse
import com.squareup.protos.client.rolodex.UpdateAttachmentRequest
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse
import com.squareup.protos.client.rolodex.UpsertContactRequest
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.protos.client.rolodex.UpsertGroupRequest
import com.squareup.protos.client.rolodex.UpsertGroupResponse
import com.squareup.protos.client.rolodex.UpsertGroupV2Request
import com.squareup.protos.client.rolodex.UpsertGroupV2Response
import com.squareup.protos.client.rolodex.UpsertNoteRequest
import com.squareup.protos.client.rolodex.UpsertNoteResponse
import com.squareup.protos.client.rolodex.UploadAttachmentResponse
import com.squareup.wire.ProtoAdapter
import java.util.UUID

object RolodexEndpoints : Endpoints {
  private val OK = Status(true, null, null)

  private fun failed(title: String) = Status(false, title, null)

  /** The default profile fields: an email address and a phone number. */
  val SCHEMA = AttributeSchema(
      attribute_definitions = listOf(
          AttributeSchema.AttributeDefinition(
              key = "email", name = "Email", type = AttributeSchema.Type.EMAIL, is_default = true
          ),
          AttributeSchema.AttributeDefinition(
              key = "phone", name = "Phone", type = AttributeSchema.Type.PHONE, is_default = true
          )
      ),
      attribute_keys_in_order = listOf("email", "phone"),
      version = "1"
  )

  /**
   * [contact] as the directory keeps it: a name to show made of the profile's names, and the
   * profile's email address and phone number taken from the default fields' values.
   */
  private fun withProfile(contact: Contact): Contact {
    val profile = contact.profile ?: CustomerProfile()
    fun valueOf(key: String) = contact.attributes.firstOrNull { it.key == key }?.data_?.text?.takeIf { it.isNotBlank() }
    val kept = profile.copy(
        email_address = valueOf("email") ?: profile.email_address,
        phone_number = valueOf("phone") ?: profile.phone_number
    )
    val name = listOfNotNull(kept.given_name, kept.surname).filter { it.isNotBlank() }.joinToString(" ")
    return contact.copy(
        profile = kept,
        display_name = name.ifEmpty { null } ?: contact.display_name,
        schema_version = SCHEMA.version
    )
  }

  /** [contact] with the token of the loyalty account it is enrolled under, when it has one. */
  private fun withLoyalty(server: FakeServer, merchant: String, contact: Contact): Contact {
    val account = LoyaltyEndpoints.store(server, merchant).byContact(contact.contact_token) ?: return contact
    val key = "loyalty_account_token"
    return contact.copy(app_fields = contact.app_fields.filter { it.data_type != key } +
        AppField.Builder().data_type(key).text_value(account.token).build())
  }

  /** One account's directory. */
  class Directory(val account: String) {
    val contacts = LinkedHashMap<String, Contact>()
    val groups = LinkedHashMap<String, Group>()
    /** The contact token a request token first saved, so a retried upsert or merge saves nothing twice. */
    val upserts = HashMap<String, String>()
    /** The contact each payment is tied to. */
    val paymentContacts = HashMap<String, String>()
    /** Each contact's activity, as it happened. */
    val events = HashMap<String, MutableList<Event>>()
    /** The bytes of each attachment kept, with their content type, by token. */
    val files = HashMap<String, Pair<String, ByteArray>>()
    /** The card each verify-and-link request token linked, so a retried request links nothing twice. */
    val verifiedLinks = HashMap<String, InstrumentSummary>()
    /** The merge proposals dismissed, each by the tokens of the customers it would merge. */
    val dismissed = HashSet<Set<String>>()
    private var clock = 0L

    /**
     * Whether [contact] is in the group [groupToken]: a smart group's customers are those its
     * filters pass, any other group's those added to it.
     */
    fun isMember(contact: Contact, groupToken: String): Boolean {
      val group = groups[groupToken]
      return if (group?.audience_type == AudienceType.GROUP_V2_SMART) {
        group.filters.all { passes(contact, it) }
      } else {
        contact.group.any { it.group_token == groupToken }
      }
    }

    /** A creation time that keeps the order contacts were made in. */
    fun nextCreatedAt(): Long = maxOf(System.currentTimeMillis(), clock + 1).also { clock = it }

    fun resolve(set: ContactSet?): List<String> = when {
      set == null -> emptyList()
      set.type == ContactSetType.INCLUDED_CONTACTS || set.contact_tokens_included.isNotEmpty() ->
        set.contact_tokens_included.filter { it in contacts }
      else -> contacts.values
          .filter { set.group_token == null || isMember(it, set.group_token!!) }
          .mapNotNull { it.contact_token }
          .filter { it !in set.contact_tokens_excluded }
    }
  }

  class Store {
    private val directories = HashMap<String, Directory>()

    @Synchronized
    fun <T> with(account: String, block: (Directory) -> T): T =
      block(directories.getOrPut(account) { Directory(account) })
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  private fun <Q : Any, A : Any> FakeServer.rpc(
    name: String,
    requests: ProtoAdapter<Q>,
    answers: ProtoAdapter<A>,
    handle: (Directory, Q) -> A
  ) {
    route("POST", "/1.0/rolodex/$name", authenticated = true) { request ->
      val body = request.proto(requests)
      val answer = store(this).with(request.session!!.account) { handle(it, body) }
      protoReply(answers, answer)
    }
  }

  /** The filter templates served: whether a customer has a card on file. */
  val FILTER_TEMPLATES = listOf(
      Filter.Builder()
          .type(Filter.Type.HAS_CARD_ON_FILE)
          .display_name("Card on file")
          .hcof_has_card_on_file_options(
              listOf(Filter.Option("true", "Has a card on file"), Filter.Option("false", "Has no card on file"))
          )
          .build()
  )

  /** Whether [contact] passes [filter]; a filter of a type not served passes all. */
  private fun passes(contact: Contact, filter: Filter): Boolean = when (filter.type) {
    Filter.Type.HAS_CARD_ON_FILE -> filter.hcof_has_card_on_file?.value?.let {
      contact.instruments_on_file?.instrument.orEmpty().isNotEmpty() == (it == "true")
    } ?: true
    else -> true
  }

  private fun matches(contact: Contact, term: String): Boolean {
    val profile = contact.profile
    return listOfNotNull(
        contact.display_name, profile?.given_name, profile?.first_name, profile?.last_name,
        profile?.company_name, profile?.email_address, profile?.email, profile?.phone_number
    ).any { it.contains(term, ignoreCase = true) }
  }

  /**
   * One contact made of [contacts], the first of them ahead: each profile field the first one
   * holds, else the next one's; the groups, notes, attachments, app fields and attributes of all
   * (a group or attribute key once); the earliest creation time.
   */
  private fun merged(contacts: List<Contact>): Contact {
    val profiles = contacts.mapNotNull { it.profile }
    fun pick(field: (CustomerProfile) -> String?) = profiles.firstNotNullOfOrNull { p -> field(p)?.takeIf { it.isNotBlank() } }
    val profile = CustomerProfile(
        given_name = pick { it.given_name }, first_name = pick { it.first_name }, last_name = pick { it.last_name },
        surname = pick { it.surname }, company_name = pick { it.company_name },
        email_address = pick { it.email_address }, email = pick { it.email }, phone_number = pick { it.phone_number },
        address = profiles.firstNotNullOfOrNull { it.address }, birthday = profiles.firstNotNullOfOrNull { it.birthday },
        reference_id = pick { it.reference_id }
    )
    return contacts.first().copy(
        contact_token = null,
        display_name = contacts.firstNotNullOfOrNull { c -> c.display_name?.takeIf { it.isNotBlank() } },
        profile = profile,
        created_at_ms = contacts.mapNotNull { it.created_at_ms }.minOrNull(),
        group = contacts.flatMap { it.group }.distinctBy { it.group_token },
        note = contacts.flatMap { it.note },
        attachments = contacts.flatMap { it.attachments },
        app_fields = contacts.flatMap { it.app_fields },
        attributes = contacts.flatMap { it.attributes }.distinctBy { it.key },
        instruments_on_file = contacts.flatMap { it.instruments_on_file?.instrument.orEmpty() }
            .takeIf { it.isNotEmpty() }?.let { InstrumentsOnFile.Builder().instrument(it).build() }
    )
  }

  /**
   * Merges [dir]'s customers [tokens] into one new customer (see [merged]), who takes over their
   * payments and activity; answers the new customer.
   */
  private fun mergeContacts(dir: Directory, tokens: List<String>): Contact {
    val saved = withProfile(merged(tokens.map { dir.contacts.getValue(it) })).copy(contact_token = UUID.randomUUID().toString())
    tokens.forEach { dir.contacts.remove(it) }
    dir.contacts[saved.contact_token!!] = saved
    for ((payment, contact) in dir.paymentContacts.entries.toList()) {
      if (contact in tokens) dir.paymentContacts[payment] = saved.contact_token!!
    }
    dir.events[saved.contact_token!!] = tokens.flatMap { dir.events.remove(it).orEmpty() }.toMutableList()
    return saved
  }

  /** What makes two customers look alike: the same email address, phone number or name. */
  private fun likenessKeys(contact: Contact): List<String> {
    val profile = contact.profile
    return listOfNotNull(
        (profile?.email_address ?: profile?.email)?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }?.let { "email:$it" },
        profile?.phone_number?.filter { it.isDigit() }?.takeIf { it.length >= 7 }?.let { "phone:$it" },
        contact.display_name?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }?.let { "name:$it" }
    )
  }

  /**
   * The merge proposals of [dir] not dismissed: each set of two or more customers linked by
   * likeness (one alike to another alike to a third makes one set), with the customer they would
   * make, in the directory's order.
   */
  private fun mergeProposals(dir: Directory): List<MergeProposal> {
    val contacts = dir.contacts.values.toList()
    val parent = IntArray(contacts.size) { it }
    fun root(i: Int): Int {
      var r = i
      while (parent[r] != r) r = parent[r]
      return r
    }
    val firstWith = HashMap<String, Int>()
    contacts.forEachIndexed { i, contact ->
      for (key in likenessKeys(contact)) {
        val other = firstWith.getOrPut(key) { i }
        parent[root(i)] = root(other)
      }
    }
    return contacts.indices.groupBy { root(it) }.values
        .filter { it.size > 1 }
        .map { set -> set.map { contacts[it] } }
        .filter { set -> set.mapNotNull { it.contact_token }.toSet() !in dir.dismissed }
        .map { MergeProposal(it, withProfile(merged(it))) }
  }

  override fun install(server: FakeServer) {
    server.rpc("upsert-contact", UpsertContactRequest.ADAPTER, UpsertContactResponse.ADAPTER) { dir, req ->
      val contact = req.contact ?: return@rpc UpsertContactResponse(failed("No contact"), null)
      val earlier = req.request_token?.let { dir.upserts[it] }
      if (earlier != null) return@rpc UpsertContactResponse(OK, dir.contacts[earlier])
      val token = contact.contact_token
      if (token != null && token !in dir.contacts) {
        return@rpc UpsertContactResponse(failed("Customer not found"), null)
      }
      val saved = withProfile(contact).copy(
          contact_token = token ?: UUID.randomUUID().toString(),
          created_at_ms = dir.contacts[token]?.created_at_ms ?: dir.nextCreatedAt()
      )
      dir.contacts[saved.contact_token!!] = saved
      req.request_token?.let { dir.upserts[it] = saved.contact_token!! }
      if (req.payment_token != null) dir.paymentContacts[req.payment_token!!] = saved.contact_token!!
      UpsertContactResponse(OK, saved)
    }
    server.rpc("get-merchant", GetMerchantRequest.ADAPTER, GetMerchantResponse.ADAPTER) { _, _ ->
      GetMerchantResponse(OK, Merchant(SCHEMA, SCHEMA.version))
    }
    server.rpc("get-contact", GetContactRequest.ADAPTER, GetContactResponse.ADAPTER) { dir, req ->
      val contact = dir.contacts[req.contact_token]
          ?: return@rpc GetContactResponse(failed("Customer not found"), null)
      val found = withLoyalty(server, dir.account, contact)
      GetContactResponse(OK, if (req.include_attachments == true) found else found.copy(attachments = emptyList()))
    }
    server.rpc("list-contacts", ListContactsRequest.ADAPTER, ListContactsResponse.ADAPTER) { dir, req ->
      var found = dir.contacts.values.toList()
      req.group_token?.let { group -> found = found.filter { dir.isMember(it, group) } }
      req.query?.takeIf { it.isNotBlank() }?.let { term -> found = found.filter { matches(it, term.trim()) } }
      found = found.filter { contact -> req.filters.all { passes(contact, it) } }
      found = when (req.sort_type) {
        ListContactsSortType.CREATED_AT_DESCENDING -> found.sortedByDescending { it.created_at_ms ?: 0L }
        else -> found.sortedBy { it.display_name?.lowercase() ?: "" }
      }
      if (req.retrieve_groups != true) found = found.map { it.copy(group = emptyList()) }
      val start = req.paging_key?.toIntOrNull() ?: 0
      val limit = req.limit?.takeIf { it > 0 } ?: found.size
      val end = minOf(found.size, start + limit)
      val page = if (start < found.size) found.subList(start, end) else emptyList()
      ListContactsResponse(OK, page, if (end < found.size) end.toString() else null)
    }
    server.rpc("delete-contact", DeleteContactRequest.ADAPTER, DeleteContactResponse.ADAPTER) { dir, req ->
      if (dir.contacts.remove(req.contact_token) == null) DeleteContactResponse(failed("Customer not found"))
      else DeleteContactResponse(OK)
    }
    server.rpc("delete-contacts", DeleteContactsRequest.ADAPTER, DeleteContactsResponse.ADAPTER) { dir, req ->
      val tokens = dir.resolve(req.contact_set)
      if (tokens.isEmpty()) return@rpc DeleteContactsResponse(failed("No customers to delete"))
      tokens.forEach { dir.contacts.remove(it) }
      DeleteContactsResponse(OK)
    }
    server.rpc(
        "set-contact-for-payment", SetContactForPaymentRequest.ADAPTER, SetContactForPaymentResponse.ADAPTER
    ) { dir, req ->
      val token = req.contact_token
      if (token == null || token !in dir.contacts || req.payment_token == null) {
        SetContactForPaymentResponse(failed("Customer not found"))
      } else {
        dir.paymentContacts[req.payment_token!!] = token
        SetContactForPaymentResponse(OK)
      }
    }
    server.rpc(
        "list-events-for-contact", ListEventsForContactRequest.ADAPTER, ListEventsForContactResponse.ADAPTER
    ) { dir, req ->
      if (req.contact_token !in dir.contacts) return@rpc ListEventsForContactResponse(failed("Customer not found"))
      val events = dir.events[req.contact_token].orEmpty().sortedByDescending { it.occurred_at?.instant_usec ?: 0L }
      val start = req.paging_key?.toIntOrNull() ?: 0
      val end = minOf(events.size, start + (req.limit?.takeIf { it > 0 } ?: events.size))
      ListEventsForContactResponse(
          OK, if (start < end) events.subList(start, end) else emptyList(), if (end < events.size) end.toString() else null
      )
    }
    server.route("POST", "/1.0/rolodex/contacts/{contact_token}/attachments", authenticated = true) { request ->
      val file = request.formParts()["file"]
      val answer = store(server).with(request.session!!.account) { dir ->
        val contact = dir.contacts[request.pathParam("contact_token")]
        when {
          contact == null -> UploadAttachmentResponse(failed("Customer not found"), null)
          file == null || file.bytes.isEmpty() -> UploadAttachmentResponse(failed("No file"), null)
          else -> {
            val type = file.contentType ?: "application/octet-stream"
            val attachment = Attachment.Builder()
                .attachment_token(UUID.randomUUID().toString())
                .file_name(file.filename)
                .file_type(if (type == "application/pdf") Attachment.FileType.PDF else Attachment.FileType.IMAGE)
                .mime_type(type)
                .content_type(type)
                .created_at(DateTime.Builder().instant_usec(System.currentTimeMillis() * 1000).build())
                .build()
            dir.files[attachment.attachment_token!!] = type to file.bytes
            dir.contacts[contact.contact_token!!] = contact.copy(attachments = contact.attachments + attachment)
            UploadAttachmentResponse(OK, attachment)
          }
        }
      }
      protoReply(UploadAttachmentResponse.ADAPTER, answer)
    }
    server.route("GET", "/1.0/rolodex/attachments/{attachment_token}", authenticated = true) { request ->
      val file = store(server).with(request.session!!.account) { it.files[request.pathParam("attachment_token")] }
      if (file == null) Reply.error(404, "no attachment") else Reply(200, file.first, file.second)
    }
    server.rpc(
        "list-filter-templates", ListFilterTemplatesRequest.ADAPTER, ListFilterTemplatesResponse.ADAPTER
    ) { _, _ ->
      ListFilterTemplatesResponse(OK, FILTER_TEMPLATES)
    }
    server.rpc("list-groups", ListGroupsRequest.ADAPTER, ListGroupsResponse.ADAPTER) { dir, req ->
      val groups = dir.groups.values.filter { req.group_type == null || it.group_type == req.group_type }
      if (req.include_counts == true) {
        val counted = groups.map { g ->
          g.copy(num_customers = dir.contacts.values.count { dir.isMember(it, g.group_token!!) }.toLong())
        }
        ListGroupsResponse(OK, counted, dir.contacts.size)
      } else {
        ListGroupsResponse(OK, groups)
      }
    }
    server.rpc("upsert-group", UpsertGroupRequest.ADAPTER, UpsertGroupResponse.ADAPTER) { dir, req ->
      val group = req.group ?: return@rpc UpsertGroupResponse(failed("No group"), null)
      if (group.display_name.isNullOrBlank()) return@rpc UpsertGroupResponse(failed("A group needs a name"), null)
      val saved = group.copy(group_token = group.group_token ?: UUID.randomUUID().toString())
      dir.groups[saved.group_token!!] = saved
      UpsertGroupResponse(OK, saved)
    }
    server.rpc("delete-group", DeleteGroupRequest.ADAPTER, DeleteGroupResponse.ADAPTER) { dir, req ->
      if (dir.groups.remove(req.group_token) == null) return@rpc DeleteGroupResponse(failed("Group not found"))
      for ((token, contact) in dir.contacts.entries.toList()) {
        dir.contacts[token] = contact.copy(group = contact.group.filter { it.group_token != req.group_token })
      }
      DeleteGroupResponse(OK)
    }
    server.rpc(
        "add-contacts-to-groups", AddContactsToGroupsRequest.ADAPTER, AddContactsToGroupsResponse.ADAPTER
    ) { dir, req ->
      val groups = req.group_tokens.map { dir.groups[it] ?: return@rpc AddContactsToGroupsResponse(failed("Group not found")) }
      val tokens = dir.resolve(req.contact_set)
      for (token in tokens) {
        val contact = dir.contacts.getValue(token)
        val have = contact.group.mapNotNull { it.group_token }.toSet()
        dir.contacts[token] = contact.copy(group = contact.group + groups.filter { it.group_token !in have })
      }
      AddContactsToGroupsResponse(OK, BatchActionStatus(total_success_count = tokens.size))
    }
    server.rpc("upsert-note", UpsertNoteRequest.ADAPTER, UpsertNoteResponse.ADAPTER) { dir, req ->
      val note = req.note ?: return@rpc UpsertNoteResponse(failed("No note"), null)
      val contact = dir.contacts[note.contact_token] ?: return@rpc UpsertNoteResponse(failed("Customer not found"), null)
      val saved = note.copy(note_token = note.note_token ?: UUID.randomUUID().toString())
      val others = contact.note.filter { it.note_token != saved.note_token }
      dir.contacts[contact.contact_token!!] = contact.copy(note = listOf(saved) + others)
      UpsertNoteResponse(OK, saved)
    }
    server.rpc("delete-note", DeleteNoteRequest.ADAPTER, DeleteNoteResponse.ADAPTER) { dir, req ->
      val owner = dir.contacts.values.firstOrNull { c -> c.note.any { it.note_token == req.note_token } }
          ?: return@rpc DeleteNoteResponse(failed("Note not found"))
      dir.contacts[owner.contact_token!!] = owner.copy(note = owner.note.filter { it.note_token != req.note_token })
      DeleteNoteResponse(OK)
    }
    server.rpc(
        "list-manual-merge-proposal", ListManualMergeProposalRequest.ADAPTER, ListManualMergeProposalResponse.ADAPTER
    ) { dir, req ->
      val duplicates = dir.resolve(req.contact_set).map { dir.contacts.getValue(it) }
      if (duplicates.size < 2) return@rpc ListManualMergeProposalResponse(failed("Pick two or more customers"), null)
      ListManualMergeProposalResponse(OK, MergeProposal(duplicates, withProfile(merged(duplicates))))
    }
    server.rpc(
        "manual-merge-contacts", ManualMergeContactsRequest.ADAPTER, ManualMergeContactsResponse.ADAPTER
    ) { dir, req ->
      val earlier = req.request_token?.let { dir.upserts[it] }
      if (earlier != null) return@rpc ManualMergeContactsResponse(OK, dir.contacts[earlier])
      val tokens = dir.resolve(req.contact_set)
      if (tokens.size < 2) return@rpc ManualMergeContactsResponse(failed("Pick two or more customers"), null)
      val saved = mergeContacts(dir, tokens)
      req.request_token?.let { dir.upserts[it] = saved.contact_token!! }
      ManualMergeContactsResponse(OK, saved)
    }
    server.rpc("list-merge-proposals", ListMergeProposalRequest.ADAPTER, ListMergeProposalResponse.ADAPTER) { dir, _ ->
      ListMergeProposalResponse(OK, mergeProposals(dir), null)
    }
    server.rpc(
        "dismiss-merge-proposal", DismissMergeProposalRequest.ADAPTER, DismissMergeProposalResponse.ADAPTER
    ) { dir, req ->
      val tokens = req.merge_proposal?.duplicate_contacts.orEmpty().mapNotNull { it.contact_token }.toSet()
      if (tokens.size < 2) return@rpc DismissMergeProposalResponse(failed("No merge proposal"))
      if (req.dismissed == false) dir.dismissed -= tokens else dir.dismissed += tokens
      DismissMergeProposalResponse(OK)
    }
    server.rpc("run-merge-all-job", RunMergeAllJobRequest.ADAPTER, RunMergeAllJobResponse.ADAPTER) { dir, _ ->
      for (proposal in mergeProposals(dir)) mergeContacts(dir, proposal.duplicate_contacts.map { it.contact_token!! })
      RunMergeAllJobResponse(OK)
    }
    server.rpc("v2/upsert-group", UpsertGroupV2Request.ADAPTER, UpsertGroupV2Response.ADAPTER) { dir, req ->
      val group = req.group ?: return@rpc UpsertGroupV2Response(failed("No group"), null)
      if (group.name.isNullOrBlank()) return@rpc UpsertGroupV2Response(failed("A group needs a name"), null)
      val token = group.group_id_pair?.server_id
      if (token != null && token !in dir.groups) return@rpc UpsertGroupV2Response(failed("Group not found"), null)
      val smart = group.type == GroupV2.Type.SMART
      val saved = Group.Builder()
          .group_token(token ?: UUID.randomUUID().toString())
          .display_name(group.name)
          .group_type(if (smart) GroupType.AUDIENCE_GROUP else GroupType.MANUAL_GROUP)
          .audience_type(if (smart) AudienceType.GROUP_V2_SMART else AudienceType.NONE)
          .filters(if (smart) group.filters else emptyList())
          .build()
      dir.groups[saved.group_token!!] = saved
      val count = dir.contacts.values.count { dir.isMember(it, saved.group_token!!) }
      UpsertGroupV2Response(OK, group.copy(
          group_id_pair = IdPair.Builder().client_id(group.group_id_pair?.client_id).server_id(saved.group_token).build(),
          filters = saved.filters,
          counts = GroupV2.Counts.Builder().num_customers(count).build()
      ))
    }
    server.rpc("delete-attachment", DeleteAttachmentRequest.ADAPTER, DeleteAttachmentResponse.ADAPTER) { dir, req ->
      val owner = dir.contacts.values.firstOrNull { c -> c.attachments.any { it.attachment_token == req.attachment_token } }
          ?: return@rpc DeleteAttachmentResponse(failed("File not found"))
      dir.contacts[owner.contact_token!!] =
        owner.copy(attachments = owner.attachments.filter { it.attachment_token != req.attachment_token })
      dir.files.remove(req.attachment_token)
      DeleteAttachmentResponse(OK)
    }
    server.rpc("update-attachment", UpdateAttachmentRequest.ADAPTER, UpdateAttachmentResponse.ADAPTER) { dir, req ->
      val contact = dir.contacts[req.contact_token] ?: return@rpc UpdateAttachmentResponse(failed("Customer not found"), null)
      val attachment = contact.attachments.firstOrNull { it.attachment_token == req.attachment_token }
          ?: return@rpc UpdateAttachmentResponse(failed("File not found"), null)
      if (req.file_name.isNullOrBlank()) return@rpc UpdateAttachmentResponse(failed("A file needs a name"), null)
      val renamed = attachment.copy(file_name = req.file_name)
      dir.contacts[contact.contact_token!!] =
        contact.copy(attachments = contact.attachments.map { if (it === attachment) renamed else it })
      UpdateAttachmentResponse(OK, renamed)
    }
    server.rpc(
        "unlink-instrument-on-file", UnlinkInstrumentOnFileRequest.ADAPTER, UnlinkInstrumentOnFileResponse.ADAPTER
    ) { dir, req ->
      val contact = dir.contacts[req.contact_token] ?: return@rpc UnlinkInstrumentOnFileResponse(failed("Customer not found"))
      val cards = contact.instruments_on_file?.instrument.orEmpty()
      if (cards.none { it.instrument_token == req.instrument_token }) {
        return@rpc UnlinkInstrumentOnFileResponse(failed("Card not found"))
      }
      val left = cards.filter { it.instrument_token != req.instrument_token }
      dir.contacts[contact.contact_token!!] = contact.copy(
          instruments_on_file = InstrumentsOnFile.Builder().instrument(left).build(),
          group = if (left.isEmpty()) contact.group.filter { it.group_token != CARDS_ON_FILE.group_token } else contact.group
      )
      UnlinkInstrumentOnFileResponse(OK)
    }
    server.rpc(
        "verify-and-link-instrument", VerifyAndLinkInstrumentRequest.ADAPTER, VerifyAndLinkInstrumentResponse.ADAPTER
    ) { dir, req ->
      val contact = dir.contacts[req.contact_token]
          ?: return@rpc VerifyAndLinkInstrumentResponse(failed("Customer not found"), null)
      dir.verifiedLinks[req.idempotence_token]?.let { earlier ->
        return@rpc VerifyAndLinkInstrumentResponse(OK, earlier)
      }
      val card = verifiedCard(server, dir.account, req.card_data)
          ?: return@rpc VerifyAndLinkInstrumentResponse(
              Status(false, "Card declined", "This card could not be verified."), null
          )
      val linked = linkCard(server, dir, contact, card, req.cardholder_name)
      req.idempotence_token?.let { dir.verifiedLinks[it] = linked }
      VerifyAndLinkInstrumentResponse(OK, linked)
    }
  }

  /**
   * Ties [account]'s payment [paymentToken] of unit [unitToken], named [title] (its amount, as the
   * activity list shows it), made at [atMillis], to the customer [contactToken].
   */
  fun addPayment(
    server: FakeServer, account: String, contactToken: String, paymentToken: String, unitToken: String,
    title: String, atMillis: Long
  ) = store(server).with(account) { dir ->
    dir.paymentContacts[paymentToken] = contactToken
    dir.events.getOrPut(contactToken) { mutableListOf() } += Event.Builder()
        .event_token(paymentToken).type(EventType.PAYMENT).title(title).unit_token(unitToken)
        .occurred_at(DateTime.Builder().instant_usec(atMillis * 1000).build())
        .build()
  }

  /** The contact a payment was tied to, if any. */
  fun contactForPayment(server: FakeServer, account: String, paymentToken: String): Contact? =
    store(server).with(account) { dir -> dir.paymentContacts[paymentToken]?.let { dir.contacts[it] } }

  /** The audience group of the customers with a card on file. */
  private val CARDS_ON_FILE = Group.Builder().group_token("cards-on-file").display_name("Cards on File")
      .group_type(GroupType.AUDIENCE_GROUP).audience_type(AudienceType.CARDS_ON_FILE).build()

  /**
   * Keeps the card [number], expiring [month]/[year] (two digits each), on file for [account]'s
   * customer [contactToken] and answers its instrument token.
   */
  fun addCardOnFile(
    server: FakeServer, account: String, contactToken: String, number: String, month: String, year: String
  ): String = store(server).with(account) { dir ->
    val expiry = CardData.KeyedCard.Expiry.Builder().month(month).year(year).build()
    val card = CardData.KeyedCard.Builder().card_number(number).expiry(expiry).build()
    linkCard(server, dir, dir.contacts.getValue(contactToken), card, null).instrument_token!!
  }

  /**
   * Keeps [card] on file for [contact] of [dir] under [cardholder] (else the customer's name): the
   * card itself with CardPaymentEndpoints, its summary with the customer, who joins the
   * cards-on-file group. Answers the summary.
   */
  private fun linkCard(
    server: FakeServer, dir: Directory, contact: Contact, card: CardData.KeyedCard, cardholder: String?
  ): InstrumentSummary {
    val token = CardPaymentEndpoints.store(server).storeCard(contact.contact_token!!, card)
    val number = card.card_number.orEmpty()
    val summary = CardSummary.Builder()
        .card(CardTender.Card.Builder().brand(CardPaymentEndpoints.brand(number)).pan_suffix(number.takeLast(4)).build())
        .expiration_date(card.expiry)
        .cardholder_name(cardholder?.takeIf { it.isNotBlank() } ?: contact.display_name)
        .build()
    val instrument = InstrumentSummary.Builder().instrument_token(token).card(summary).build()
    dir.groups.getOrPut(CARDS_ON_FILE.group_token!!) { CARDS_ON_FILE }
    dir.contacts[contact.contact_token!!] = contact.copy(
        instruments_on_file = InstrumentsOnFile.Builder()
            .instrument(contact.instruments_on_file?.instrument.orEmpty() + instrument).build(),
        group = contact.group.filter { it.group_token != CARDS_ON_FILE.group_token } + CARDS_ON_FILE
    )
    return instrument
  }

  /**
   * The card of [data] (typed in, or read by a reader) once CardPaymentEndpoints has authorised it
   * for nothing, as a card is verified; null when there is no card or it is refused.
   */
  private fun verifiedCard(server: FakeServer, account: String, data: CardData?): CardData.KeyedCard? {
    if (data?.encrypted_keyed_card == null && data?.r12_card == null && data?.r6_card == null) return null
    val cards = CardPaymentEndpoints.store(server)
    val verify = AddTender.Builder()
        .tender(Tender.Builder().build())
        .payment_instrument(PaymentInstrument.Builder().card_data(data).build())
        .build()
    return synchronized(cards) {
      val before = cards.cards().size
      if (cards.authorize(account, verify) == null || cards.cards().size == before) null else cards.cards().last()
    }
  }
}
