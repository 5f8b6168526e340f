/*
 * Each call builds its request proto from plain arguments, sends it through RolodexService and
 * returns a Single of SuccessOrFailure. Most calls pass through send(), which runs the network
 * work on the RPC scheduler and delivers on the main one. Calls that change contacts also pass
 * through changingContacts(), which feeds the shared contactsChanged relay. Two calls skip send():
 * the reference-id lookup returns the raw response, and the email-collection upsert only moves its
 * subscription onto the RPC scheduler. One instance lives per logged-in scope.
 */
package com.squareup.crm.services

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.Card
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.permissions.CreatorDetailsHelper
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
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
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantRequest
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.protos.client.rolodex.GroupV2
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
import com.squareup.protos.client.rolodex.LookupContactByReferenceIdRequest
import com.squareup.protos.client.rolodex.LookupContactByReferenceIdResponse
import com.squareup.protos.client.rolodex.ManualMergeContactsRequest
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.client.rolodex.MergeProposal
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.client.rolodex.Reminder
import com.squareup.protos.client.rolodex.RunMergeAllJobRequest
import com.squareup.protos.client.rolodex.RunMergeAllJobResponse
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileRequest
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse
import com.squareup.protos.client.rolodex.UpdateAttachmentRequest
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaRequest
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.protos.client.rolodex.UploadAttachmentResponse
import com.squareup.protos.client.rolodex.UpsertContactRequest
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.protos.client.rolodex.UpsertGroupRequest
import com.squareup.protos.client.rolodex.UpsertGroupResponse
import com.squareup.protos.client.rolodex.UpsertGroupV2Request
import com.squareup.protos.client.rolodex.UpsertGroupV2Response
import com.squareup.protos.client.rolodex.UpsertNoteRequest
import com.squareup.protos.client.rolodex.UpsertNoteResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.server.StandardResponse
import com.squareup.server.StatusResponse
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import com.squareup.util.Res
import com.squareup.util.Unique
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.UUID
import javax.inject.Inject

/**
 * The customer directory's calls through [RolodexService]: each request is built from the
 * caller's values, sent on the RPC scheduler, and its outcome delivered on the main thread. Notes
 * are signed with the employee signed in, when employee management is on.
 */
@SingleIn(LoggedInScope::class)
class RealRolodexServiceHelper @Inject constructor(
  private val rolodexService: RolodexService,
  private val settings: AccountStatusSettings,
  @Main private val mainScheduler: Scheduler,
  @Rpc private val rpcScheduler: Scheduler,
  private val employeeManagement: EmployeeManagement,
  private val res: Res,
  private val unique: Unique,
  private val customerSignupSettings: Preference<CustomerSignupSettings>
) : RolodexServiceHelper {

  /**
   * The shared tail of most calls: converts the response into a Single of SuccessOrFailure,
   * subscribes on rpcScheduler so the request runs off the main thread, and observes on
   * mainScheduler so the result reaches subscribers on the main thread.
   */
  private fun <T> StandardResponse<T>.send(): Single<SuccessOrFailure<T>> =
    successOrFailure().subscribeOn(rpcScheduler).observeOn(mainScheduler)

  /**
   * Emits Unit after a contact upsert, a single or bulk delete, or a merge succeeds. A
   * PublishRelay keeps no value and never terminates, so only current subscribers hear it, and a
   * failed call cannot end the stream for later ones.
   */
  private val contactsChanged = PublishRelay.create<Unit>()

  /** As this call, telling [contactsChanged] once it has succeeded. */
  private fun <T> Single<SuccessOrFailure<T>>.changingContacts(): Single<SuccessOrFailure<T>> =
    doOnSuccess { if (it is SuccessOrFailure.HandleSuccess) contactsChanged.accept(Unit) }

  /**
   * Handed out typed as Observable, so callers can only subscribe. Its emissions come on the main
   * thread, because changingContacts() runs after send()'s observeOn.
   */
  override fun contactsChanged(): Observable<Unit> = contactsChanged

  override fun listContacts(
    groupToken: String?,
    searchTerm: String?,
    filters: List<Filter>?,
    sortType: ListContactsSortType?,
    retrieveGroups: Boolean,
    pagingKey: String?,
    pageSize: Int?
  ): Single<SuccessOrFailure<ListContactsResponse>> {
    // A blank search term is sent as no query at all, so "  " becomes null, and a null filter list
    // becomes an empty one; the other values go in as given, nulls included.
    val request = ListContactsRequest.Builder()
      .group_token(groupToken)
      .query(searchTerm?.takeUnless { it.isBlank() })
      .filters(filters.orEmpty())
      .sort_type(sortType)
      .retrieve_groups(retrieveGroups)
      .paging_key(pagingKey)
      .limit(pageSize)
      .build()
    return rolodexService.listContacts(request).send()
  }

  /**
   * Delegates with includeAttachments false, so the contact comes back without its files.
   */
  override fun getContact(contactToken: String): Single<SuccessOrFailure<GetContactResponse>> =
    getContact(contactToken, false)

  override fun getContact(
    contactToken: String,
    includeAttachments: Boolean
  ): Single<SuccessOrFailure<GetContactResponse>> =
    rolodexService.getContact(
      GetContactRequest.Builder()
        .contact_token(contactToken)
        .include_attachments(includeAttachments)
        .build()
    ).send()

  /**
   * The UUID goes in as its string form; only a HandleSuccess result emits on contactsChanged.
   */
  override fun upsertContact(
    contact: Contact,
    requestToken: UUID
  ): Single<SuccessOrFailure<UpsertContactResponse>> =
    rolodexService.upsertContact(
      UpsertContactRequest.Builder()
        .contact(contact)
        .request_token(requestToken.toString())
        .build()
    ).send().changingContacts()

  /**
   * Sends the upsert with paymentToken attached and reduces the answer to a SimpleResponse
   * carrying only the status. It uses neither send() nor changingContacts(): there is no
   * observeOn, so results arrive on the thread the response is emitted on, and contactsChanged
   * does not emit.
   */
  override fun upsertContactForEmailCollection(
    requestToken: UUID,
    paymentToken: String,
    contact: Contact
  ): Single<ReceivedResponse<SimpleResponse>> =
    rolodexService.upsertContact(
      UpsertContactRequest.Builder()
        .contact(contact)
        .request_token(requestToken.toString())
        .payment_token(paymentToken)
        .build()
    ).receivedResponse()
      .map { received -> received.map { response -> SimpleResponse(response.status) } }
      .subscribeOn(rpcScheduler)

  /**
   * Only the contact's token goes into the request.
   */
  override fun deleteContact(contact: Contact): Single<SuccessOrFailure<DeleteContactResponse>> =
    rolodexService.deleteContact(
      DeleteContactRequest.Builder().contact_token(contact.contact_token).build()
    ).send().changingContacts()

  /**
   * Deletes every contact in the set in one request; success emits once on contactsChanged, not
   * once per contact.
   */
  override fun deleteContacts(contactSet: ContactSet): Single<SuccessOrFailure<DeleteContactsResponse>> =
    rolodexService.deleteContacts(DeleteContactsRequest.Builder().contact_set(contactSet).build())
      .send().changingContacts()

  /**
   * Returns the response unsubscribed and unscheduled; the caller chooses the threads and reads
   * the status itself, and contactsChanged is not told.
   */
  override fun lookupContactByReferenceId(
    referenceId: String
  ): StatusResponse<LookupContactByReferenceIdResponse> =
    rolodexService.lookupContactByReferenceId(
      LookupContactByReferenceIdRequest.Builder().reference_id(referenceId).build()
    )

  override fun listGroups(
    groupType: GroupType?,
    includeCounts: Boolean
  ): Single<SuccessOrFailure<ListGroupsResponse>> =
    rolodexService.listGroups(
      ListGroupsRequest.Builder().group_type(groupType).include_counts(includeCounts).build()
    ).send()

  /**
   * Sends a copy of the group with its type forced to MANUAL_GROUP, whatever type the caller's
   * group had. Group calls do not emit on contactsChanged.
   */
  override fun upsertManualGroup(
    group: Group,
    requestToken: UUID
  ): Single<SuccessOrFailure<UpsertGroupResponse>> =
    rolodexService.upsertGroup(
      UpsertGroupRequest.Builder()
        .group(group.newBuilder().group_type(GroupType.MANUAL_GROUP).build())
        .request_token(requestToken.toString())
        .build()
    ).send()

  /**
   * Smart groups go to the v2 endpoint as given, with no change to their type.
   */
  override fun upsertSmartGroup(group: GroupV2): Single<SuccessOrFailure<UpsertGroupV2Response>> =
    rolodexService.upsertGroupV2(UpsertGroupV2Request.Builder().group(group).build()).send()

  /**
   * Only the group's token is sent.
   */
  override fun deleteGroup(group: Group): Single<SuccessOrFailure<DeleteGroupResponse>> =
    rolodexService.deleteGroup(DeleteGroupRequest.Builder().group_token(group.group_token).build())
      .send()

  /**
   * The endpoint takes a list of group tokens; the single token is wrapped in a one-element list.
   */
  override fun addContactsToGroup(
    contactSet: ContactSet,
    groupToken: String
  ): Single<SuccessOrFailure<AddContactsToGroupsResponse>> =
    rolodexService.addContactsToGroups(
      AddContactsToGroupsRequest.Builder()
        .contact_set(contactSet)
        .group_tokens(listOf(groupToken))
        .build()
    ).send()

  /**
   * The request carries no fields.
   */
  override fun listFilterTemplates(): Single<SuccessOrFailure<ListFilterTemplatesResponse>> =
    rolodexService.listFilterTemplates(ListFilterTemplatesRequest.Builder().build()).send()

  /**
   * The paging key and the page size are passed through as given, nulls included.
   */
  override fun listEventsForContact(
    contactToken: String,
    pagingKey: String?,
    pageSize: Int?
  ): Single<SuccessOrFailure<ListEventsForContactResponse>> =
    rolodexService.listEventsForContact(
      ListEventsForContactRequest.Builder()
        .contact_token(contactToken)
        .paging_key(pagingKey)
        .limit(pageSize)
        .build()
    ).send()

  /**
   * Returns null when isEldmEnabled is false or when there is no current employee info; otherwise
   * it builds the Employee proto with res.
   */
  override fun getCurrentEmployee(): Employee? {
    if (!employeeManagement.isEldmEnabled) return null
    return employeeManagement.currentEmployeeInfo?.createEmployeeProto(res)
  }

  override fun createNote(
    contactToken: String,
    note: String,
    reminder: Reminder?,
    requestToken: UUID
  ): Single<SuccessOrFailure<UpsertNoteResponse>> {
    // The creator details come from the employee token read at call time, so the note records
    // whoever is signed in when it is created.
    val newNote = Note.Builder()
      .contact_token(contactToken)
      .body(note)
      .reminder(reminder)
      .creator_details(
        CreatorDetailsHelper.forEmployeeToken(
          employeeManagement.currentEmployeeToken, employeeManagement, res
        )
      )
      .build()
    return rolodexService.upsertNote(
      UpsertNoteRequest.Builder().note(newNote).request_token(requestToken.toString()).build()
    ).send()
  }

  /**
   * Edits a copy of note in which only the body is replaced, so its token and other fields are
   * kept. The request token comes from unique.generate() on each call, so unlike createNote a
   * repeated call carries a new token.
   */
  override fun updateNote(note: Note, text: String): Single<SuccessOrFailure<UpsertNoteResponse>> =
    rolodexService.upsertNote(
      UpsertNoteRequest.Builder()
        .note(note.newBuilder().body(text).build())
        .request_token(unique.generate())
        .build()
    ).send()

  /**
   * Only the note's token is sent.
   */
  override fun deleteNote(note: Note): Single<SuccessOrFailure<DeleteNoteResponse>> =
    rolodexService.deleteNote(DeleteNoteRequest.Builder().note_token(note.note_token).build())
      .send()

  /**
   * The request carries no fields.
   */
  override fun getMerchant(): Single<SuccessOrFailure<GetMerchantResponse>> =
    rolodexService.getMerchant(GetMerchantRequest.Builder().build()).send()

  /**
   * The definitions and their key order travel together in one AttributeSchema.
   */
  override fun upsertAttributeSchema(
    attributeDefinitions: List<AttributeSchema.AttributeDefinition>,
    keysInOrder: List<String>
  ): Single<SuccessOrFailure<UpdateAttributeSchemaResponse>> =
    rolodexService.updateAttributeSchema(
      UpdateAttributeSchemaRequest.Builder()
        .attribute_schema(
          AttributeSchema.Builder()
            .attribute_definitions(attributeDefinitions)
            .attribute_keys_in_order(keysInOrder)
            .build()
        )
        .build()
    ).send()

  /**
   * Asks for the proposed merge of the set without merging it.
   */
  override fun getManualMergeProposal(
    contactSet: ContactSet
  ): Single<SuccessOrFailure<ListManualMergeProposalResponse>> =
    rolodexService.listManualMergeProposal(
      ListManualMergeProposalRequest.Builder().contact_set(contactSet).build()
    ).send()

  /**
   * Merges without a loyalty mapping: the request's mapping token is null.
   */
  override fun manualMergeContacts(
    contactSet: ContactSet,
    requestToken: UUID
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>> =
    mergeContacts(contactSet, requestToken, null)

  /**
   * Merges and passes the mapping's token along with the set.
   */
  override fun manualMergeContacts(
    contactSet: ContactSet,
    requestToken: UUID,
    loyaltyAccountMapping: LoyaltyAccountMapping
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>> =
    mergeContacts(contactSet, requestToken, loyaltyAccountMapping.loyalty_account_mapping_token)

  /**
   * Shared by both overloads; a successful merge emits on contactsChanged.
   */
  private fun mergeContacts(
    contactSet: ContactSet,
    requestToken: UUID,
    loyaltyAccountMappingToken: String?
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>> =
    rolodexService.manualMergeContacts(
      ManualMergeContactsRequest.Builder()
        .contact_set(contactSet)
        .request_token(requestToken.toString())
        .loyalty_account_mapping_token(loyaltyAccountMappingToken)
        .build()
    ).send().changingContacts()

  /**
   * Only the paging key is sent; pass null for the first page.
   */
  override fun listMergeProposals(
    pagingKey: String?
  ): Single<SuccessOrFailure<ListMergeProposalResponse>> =
    rolodexService.listMergeProposals(ListMergeProposalRequest.Builder().paging_key(pagingKey).build())
      .send()

  /**
   * Sends the whole proposal together with the dismissed flag.
   */
  override fun dismissMergeProposal(
    mergeProposal: MergeProposal,
    dismissed: Boolean
  ): Single<SuccessOrFailure<DismissMergeProposalResponse>> =
    rolodexService.dismissMergeProposal(
      DismissMergeProposalRequest.Builder()
        .merge_proposal(mergeProposal)
        .dismissed(dismissed)
        .build()
    ).send()

  /**
   * The request carries no fields.
   */
  override fun runMergeAllJob(): Single<SuccessOrFailure<RunMergeAllJobResponse>> =
    rolodexService.runMergeAllJob(RunMergeAllJobRequest.Builder().build()).send()

  /**
   * The request carries the contact token, cardholder name, cardData, entry method, optional
   * postal code and idempotenceToken.
   */
  override fun verifyAndLinkCard(
    contactToken: String,
    cardholderName: String,
    card: Card,
    cardData: CardData,
    entryMethod: CardTender.Card.EntryMethod,
    postalCode: String?,
    idempotenceToken: String
  ): Single<SuccessOrFailure<VerifyAndLinkInstrumentResponse>> =
    rolodexService.verifyAndLinkInstrument(
      VerifyAndLinkInstrumentRequest.Builder()
        .contact_token(contactToken)
        .cardholder_name(cardholderName)
        .card_data(cardData)
        .entry_method(entryMethod)
        .postal_code(postalCode)
        .idempotence_token(idempotenceToken)
        .build()
    ).send()

  /**
   * Sends the contact's token and the instrument's token.
   */
  override fun unlinkInstrumentOnFile(
    contactToken: String,
    instrumentToken: String
  ): Single<SuccessOrFailure<UnlinkInstrumentOnFileResponse>> =
    rolodexService.unlinkInstrumentOnFile(
      UnlinkInstrumentOnFileRequest.Builder()
        .contact_token(contactToken)
        .instrument_token(instrumentToken)
        .build()
    ).send()

  /**
   * The file travels as a multipart form part named "file" with fileName as its file name;
   * contactToken goes into the URL path, not the body.
   */
  override fun uploadAttachment(
    contactToken: String,
    fileName: String,
    body: RequestBody
  ): Single<SuccessOrFailure<UploadAttachmentResponse>> =
    rolodexService.uploadAttachment(
      contactToken, MultipartBody.Part.createFormData("file", fileName, body)
    ).send()

  /**
   * Sends the attachment's token, the new fileName and the contact's token in one request.
   */
  override fun updateAttachment(
    attachmentToken: String,
    fileName: String,
    contactToken: String
  ): Single<SuccessOrFailure<UpdateAttachmentResponse>> =
    rolodexService.updateAttachment(
      UpdateAttachmentRequest.Builder()
        .attachment_token(attachmentToken)
        .file_name(fileName)
        .contact_token(contactToken)
        .build()
    ).send()

  /**
   * Only the attachment's token is sent.
   */
  override fun deleteAttachment(
    attachmentToken: String
  ): Single<SuccessOrFailure<DeleteAttachmentResponse>> =
    rolodexService.deleteAttachment(
      DeleteAttachmentRequest.Builder().attachment_token(attachmentToken).build()
    ).send()

  /**
   * The thumbnail flag goes into the query, and the raw body comes back through the same send()
   * threading.
   */
  override fun downloadAttachment(
    attachmentToken: String,
    thumbnail: Boolean
  ): Single<SuccessOrFailure<ResponseBody>> =
    rolodexService.downloadAttachment(attachmentToken, thumbnail).send()
}
