package com.squareup.crm.services

import com.squareup.Card
import com.squareup.protos.client.Employee
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.ContactSet
import com.squareup.protos.client.rolodex.DeleteAttachmentResponse
import com.squareup.protos.client.rolodex.DeleteContactResponse
import com.squareup.protos.client.rolodex.DeleteContactsResponse
import com.squareup.protos.client.rolodex.DeleteGroupResponse
import com.squareup.protos.client.rolodex.DeleteNoteResponse
import com.squareup.protos.client.rolodex.DismissMergeProposalResponse
import com.squareup.protos.client.rolodex.Filter
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.protos.client.rolodex.GroupV2
import com.squareup.protos.client.rolodex.ListContactsResponse
import com.squareup.protos.client.rolodex.ListContactsSortType
import com.squareup.protos.client.rolodex.ListEventsForContactResponse
import com.squareup.protos.client.rolodex.ListFilterTemplatesResponse
import com.squareup.protos.client.rolodex.ListGroupsResponse
import com.squareup.protos.client.rolodex.ListManualMergeProposalResponse
import com.squareup.protos.client.rolodex.ListMergeProposalResponse
import com.squareup.protos.client.rolodex.LookupContactByReferenceIdResponse
import com.squareup.protos.client.rolodex.ManualMergeContactsResponse
import com.squareup.protos.client.rolodex.MergeProposal
import com.squareup.protos.client.rolodex.Note
import com.squareup.protos.client.rolodex.Reminder
import com.squareup.protos.client.rolodex.RunMergeAllJobResponse
import com.squareup.protos.client.rolodex.UnlinkInstrumentOnFileResponse
import com.squareup.protos.client.rolodex.UpdateAttachmentResponse
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.protos.client.rolodex.UploadAttachmentResponse
import com.squareup.protos.client.rolodex.UpsertContactResponse
import com.squareup.protos.client.rolodex.UpsertGroupResponse
import com.squareup.protos.client.rolodex.UpsertGroupV2Response
import com.squareup.protos.client.rolodex.UpsertNoteResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.server.StatusResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.UUID

/**
 * The customer directory's calls as the screens make them: each builds its request from plain
 * values, runs it on the RPC scheduler and delivers its outcome on the main thread.
 */
interface RolodexServiceHelper {
  /**
   * A page of contacts: of a group (null for all), matching a search term and filters, in the
   * given order, with each contact's groups when [retrieveGroups].
   */
  fun listContacts(
    groupToken: String?,
    searchTerm: String?,
    filters: List<Filter>?,
    sortType: ListContactsSortType?,
    retrieveGroups: Boolean,
    pagingKey: String?,
    pageSize: Int?
  ): Single<SuccessOrFailure<ListContactsResponse>>

  fun getContact(contactToken: String): Single<SuccessOrFailure<GetContactResponse>>

  /** The contact, with the files kept on its profile when [includeAttachments]. */
  fun getContact(
    contactToken: String,
    includeAttachments: Boolean
  ): Single<SuccessOrFailure<GetContactResponse>>

  /** Creates [contact] (one without a token) or updates it; [requestToken] makes a retry harmless. */
  fun upsertContact(
    contact: Contact,
    requestToken: UUID
  ): Single<SuccessOrFailure<UpsertContactResponse>>

  /** Saves the email a buyer gave for a receipt onto [contact], tied to the payment. */
  fun upsertContactForEmailCollection(
    requestToken: UUID,
    paymentToken: String,
    contact: Contact
  ): Single<ReceivedResponse<SimpleResponse>>

  fun deleteContact(contact: Contact): Single<SuccessOrFailure<DeleteContactResponse>>

  fun deleteContacts(contactSet: ContactSet): Single<SuccessOrFailure<DeleteContactsResponse>>

  /** Each time a contact has been saved or contacts deleted through this helper. */
  fun contactsChanged(): Observable<Unit>

  /** The contact a scanned code (a loyalty card or barcode) belongs to. */
  fun lookupContactByReferenceId(referenceId: String): StatusResponse<LookupContactByReferenceIdResponse>

  fun listGroups(
    groupType: GroupType?,
    includeCounts: Boolean = false
  ): Single<SuccessOrFailure<ListGroupsResponse>>

  fun upsertManualGroup(group: Group, requestToken: UUID): Single<SuccessOrFailure<UpsertGroupResponse>>

  fun upsertSmartGroup(group: GroupV2): Single<SuccessOrFailure<UpsertGroupV2Response>>

  fun deleteGroup(group: Group): Single<SuccessOrFailure<DeleteGroupResponse>>

  fun addContactsToGroup(
    contactSet: ContactSet,
    groupToken: String
  ): Single<SuccessOrFailure<AddContactsToGroupsResponse>>

  fun listFilterTemplates(): Single<SuccessOrFailure<ListFilterTemplatesResponse>>

  fun listEventsForContact(
    contactToken: String,
    pagingKey: String?,
    pageSize: Int?
  ): Single<SuccessOrFailure<ListEventsForContactResponse>>

  /** The employee signed in, who is named as a note's author; null without employee management. */
  fun getCurrentEmployee(): Employee?

  fun createNote(
    contactToken: String,
    note: String,
    reminder: Reminder?,
    requestToken: UUID
  ): Single<SuccessOrFailure<UpsertNoteResponse>>

  fun updateNote(note: Note, text: String): Single<SuccessOrFailure<UpsertNoteResponse>>

  fun deleteNote(note: Note): Single<SuccessOrFailure<DeleteNoteResponse>>

  fun getMerchant(): Single<SuccessOrFailure<GetMerchantResponse>>

  /** Saves the profile fields and the order they show in. */
  fun upsertAttributeSchema(
    attributeDefinitions: List<AttributeSchema.AttributeDefinition>,
    keysInOrder: List<String>
  ): Single<SuccessOrFailure<UpdateAttributeSchemaResponse>>

  fun getManualMergeProposal(
    contactSet: ContactSet
  ): Single<SuccessOrFailure<ListManualMergeProposalResponse>>

  fun manualMergeContacts(
    contactSet: ContactSet,
    requestToken: UUID
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>>

  /** Merges the contacts, keeping the loyalty account that [loyaltyAccountMapping] names. */
  fun manualMergeContacts(
    contactSet: ContactSet,
    requestToken: UUID,
    loyaltyAccountMapping: LoyaltyAccountMapping
  ): Single<SuccessOrFailure<ManualMergeContactsResponse>>

  fun listMergeProposals(pagingKey: String?): Single<SuccessOrFailure<ListMergeProposalResponse>>

  fun dismissMergeProposal(
    mergeProposal: MergeProposal,
    dismissed: Boolean
  ): Single<SuccessOrFailure<DismissMergeProposalResponse>>

  fun runMergeAllJob(): Single<SuccessOrFailure<RunMergeAllJobResponse>>

  /** Checks [card] with its issuer and keeps it on the contact. */
  fun verifyAndLinkCard(
    contactToken: String,
    cardholderName: String,
    card: Card,
    cardData: CardData,
    entryMethod: CardTender.Card.EntryMethod,
    postalCode: String?,
    idempotenceToken: String
  ): Single<SuccessOrFailure<VerifyAndLinkInstrumentResponse>>

  fun unlinkInstrumentOnFile(
    contactToken: String,
    instrumentToken: String
  ): Single<SuccessOrFailure<UnlinkInstrumentOnFileResponse>>

  fun uploadAttachment(
    contactToken: String,
    fileName: String,
    body: RequestBody
  ): Single<SuccessOrFailure<UploadAttachmentResponse>>

  fun updateAttachment(
    attachmentToken: String,
    fileName: String,
    contactToken: String
  ): Single<SuccessOrFailure<UpdateAttachmentResponse>>

  fun deleteAttachment(attachmentToken: String): Single<SuccessOrFailure<DeleteAttachmentResponse>>

  /** The file's bytes, or its thumbnail's. */
  fun downloadAttachment(
    attachmentToken: String,
    thumbnail: Boolean
  ): Single<SuccessOrFailure<ResponseBody>>
}
