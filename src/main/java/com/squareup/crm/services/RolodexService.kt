/*
 * Declares the directory endpoints as a Retrofit interface; the annotations have the service
 * registered in the app scope with authenticated requests. Most methods POST a proto request and
 * return a StatusResponse, which RealRolodexServiceHelper turns into SuccessOrFailure through its
 * send(). The file upload and download put the token into the URL path instead of a body. The
 * download returns an AcceptedResponse, and the contact-for-payment call has no caller in the
 * helper.
 */
package com.squareup.crm.services

import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentRequest
import com.squareup.protos.client.instruments.VerifyAndLinkInstrumentResponse
import com.squareup.protos.client.rolodex.AddContactsToGroupsRequest
import com.squareup.protos.client.rolodex.AddContactsToGroupsResponse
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
import com.squareup.protos.client.rolodex.GetContactRequest
import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.protos.client.rolodex.GetMerchantRequest
import com.squareup.protos.client.rolodex.GetMerchantResponse
import com.squareup.protos.client.rolodex.ListContactsRequest
import com.squareup.protos.client.rolodex.ListContactsResponse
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
import com.squareup.protos.client.rolodex.RunMergeAllJobRequest
import com.squareup.protos.client.rolodex.RunMergeAllJobResponse
import com.squareup.protos.client.rolodex.SetContactForPaymentRequest
import com.squareup.protos.client.rolodex.SetContactForPaymentResponse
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
import com.squareup.server.AcceptedResponse
import com.squareup.server.StatusResponse
import com.squareup.services.anvil.ContributesService
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The customer directory's calls: contacts, groups, filters, notes, activity, merges and the files
 * kept on a profile. Every call but the file download carries a proto body and answers with one
 * whose Status decides success.
 */
@RetrofitAuthenticated
@ContributesService(scope = AppScope::class)
interface RolodexService {
  /**
   * One body holds the group, query, filters, sort, whether to return groups, the paging key and
   * the limit; the helper drops blank queries before calling.
   */
  @POST("/1.0/rolodex/list-contacts")
  fun listContacts(@Body request: ListContactsRequest): StatusResponse<ListContactsResponse>

  /**
   * The include_attachments flag in the body decides whether the contact comes back with its
   * files.
   */
  @POST("/1.0/rolodex/get-contact")
  fun getContact(@Body request: GetContactRequest): StatusResponse<GetContactResponse>

  /**
   * Serves both helper upserts; only the email-collection one sets payment_token.
   */
  @POST("/1.0/rolodex/upsert-contact")
  fun upsertContact(@Body request: UpsertContactRequest): StatusResponse<UpsertContactResponse>

  /**
   * The body identifies the contact by its token alone.
   */
  @POST("/1.0/rolodex/delete-contact")
  fun deleteContact(@Body request: DeleteContactRequest): StatusResponse<DeleteContactResponse>

  /**
   * Deletes every contact of a ContactSet in one request.
   */
  @POST("/1.0/rolodex/delete-contacts")
  fun deleteContacts(@Body request: DeleteContactsRequest): StatusResponse<DeleteContactsResponse>

  /** Attaches a contact to a payment taken earlier. */
  @POST("/1.0/rolodex/set-contact-for-payment")
  fun setContact(
    @Body request: SetContactForPaymentRequest
  ): StatusResponse<SetContactForPaymentResponse>

  /**
   * The helper returns this response to its own caller without scheduling it.
   */
  @POST("/1.0/rolodex/lookup-contact-by-reference-id")
  fun lookupContactByReferenceId(
    @Body request: LookupContactByReferenceIdRequest
  ): StatusResponse<LookupContactByReferenceIdResponse>

  /**
   * The body takes an optional group type and the include_counts flag.
   */
  @POST("/1.0/rolodex/list-groups")
  fun listGroups(@Body request: ListGroupsRequest): StatusResponse<ListGroupsResponse>

  /**
   * Creates or updates a group; the helper always sends the group typed as MANUAL_GROUP.
   */
  @POST("/1.0/rolodex/upsert-group")
  fun upsertGroup(@Body request: UpsertGroupRequest): StatusResponse<UpsertGroupResponse>

  /**
   * The v2 path takes a GroupV2, which the helper uses for smart groups.
   */
  @POST("/1.0/rolodex/v2/upsert-group")
  fun upsertGroupV2(@Body request: UpsertGroupV2Request): StatusResponse<UpsertGroupV2Response>

  /**
   * Only the group's token is sent.
   */
  @POST("/1.0/rolodex/delete-group")
  fun deleteGroup(@Body request: DeleteGroupRequest): StatusResponse<DeleteGroupResponse>

  /**
   * Takes many group tokens, though the helper sends exactly one.
   */
  @POST("/1.0/rolodex/add-contacts-to-groups")
  fun addContactsToGroups(
    @Body request: AddContactsToGroupsRequest
  ): StatusResponse<AddContactsToGroupsResponse>

  /**
   * The helper sends an empty request.
   */
  @POST("/1.0/rolodex/list-filter-templates")
  fun listFilterTemplates(
    @Body request: ListFilterTemplatesRequest
  ): StatusResponse<ListFilterTemplatesResponse>

  /**
   * Paged by paging_key and limit for a single contact.
   */
  @POST("/1.0/rolodex/list-events-for-contact")
  fun listEventsForContact(
    @Body request: ListEventsForContactRequest
  ): StatusResponse<ListEventsForContactResponse>

  /**
   * Both new notes and edits use this; an edit resends the whole note with a new body.
   */
  @POST("/1.0/rolodex/upsert-note")
  fun upsertNote(@Body request: UpsertNoteRequest): StatusResponse<UpsertNoteResponse>

  /**
   * Only the note's token is sent.
   */
  @POST("/1.0/rolodex/delete-note")
  fun deleteNote(@Body request: DeleteNoteRequest): StatusResponse<DeleteNoteResponse>

  /**
   * The helper sends an empty request.
   */
  @POST("/1.0/rolodex/get-merchant")
  fun getMerchant(@Body request: GetMerchantRequest): StatusResponse<GetMerchantResponse>

  /**
   * Sends the attribute definitions together with their key order.
   */
  @POST("/1.0/rolodex/update-attribute-schema")
  fun updateAttributeSchema(
    @Body request: UpdateAttributeSchemaRequest
  ): StatusResponse<UpdateAttributeSchemaResponse>

  /**
   * Returns the proposed merge for a set without performing it.
   */
  @POST("/1.0/rolodex/list-manual-merge-proposal")
  fun listManualMergeProposal(
    @Body request: ListManualMergeProposalRequest
  ): StatusResponse<ListManualMergeProposalResponse>

  /**
   * Performs the merge, optionally carrying a loyalty account mapping token.
   */
  @POST("/1.0/rolodex/manual-merge-contacts")
  fun manualMergeContacts(
    @Body request: ManualMergeContactsRequest
  ): StatusResponse<ManualMergeContactsResponse>

  /**
   * Paged by paging_key alone.
   */
  @POST("/1.0/rolodex/list-merge-proposals")
  fun listMergeProposals(
    @Body request: ListMergeProposalRequest
  ): StatusResponse<ListMergeProposalResponse>

  /**
   * Carries the full proposal and a dismissed flag.
   */
  @POST("/1.0/rolodex/dismiss-merge-proposal")
  fun dismissMergeProposal(
    @Body request: DismissMergeProposalRequest
  ): StatusResponse<DismissMergeProposalResponse>

  /**
   * The helper sends an empty request.
   */
  @POST("/1.0/rolodex/run-merge-all-job")
  fun runMergeAllJob(@Body request: RunMergeAllJobRequest): StatusResponse<RunMergeAllJobResponse>

  /** Checks a card with its issuer and keeps it on a contact. */
  @POST("/1.0/rolodex/verify-and-link-instrument")
  fun verifyAndLinkInstrument(
    @Body request: VerifyAndLinkInstrumentRequest
  ): StatusResponse<VerifyAndLinkInstrumentResponse>

  /**
   * Identifies the contact and the instrument by their tokens.
   */
  @POST("/1.0/rolodex/unlink-instrument-on-file")
  fun unlinkInstrumentOnFile(
    @Body request: UnlinkInstrumentOnFileRequest
  ): StatusResponse<UnlinkInstrumentOnFileResponse>

  /**
   * Only the attachment's token is sent.
   */
  @POST("/1.0/rolodex/delete-attachment")
  fun deleteAttachment(
    @Body request: DeleteAttachmentRequest
  ): StatusResponse<DeleteAttachmentResponse>

  /**
   * Sends the attachment's token, the new file name and the contact's token.
   */
  @POST("/1.0/rolodex/update-attachment")
  fun updateAttachment(
    @Body request: UpdateAttachmentRequest
  ): StatusResponse<UpdateAttachmentResponse>

  /** Keeps a file on a contact's profile. */
  @Multipart
  @POST("/1.0/rolodex/contacts/{contact_token}/attachments")
  fun uploadAttachment(
    @Path("contact_token") contactToken: String,
    @Part file: MultipartBody.Part
  ): StatusResponse<UploadAttachmentResponse>

  /** The bytes of a kept file, or of its thumbnail. */
  @GET("/1.0/rolodex/attachments/{attachment_token}")
  fun downloadAttachment(
    @Path("attachment_token") attachmentToken: String,
    @Query("thumbnail") thumbnail: Boolean
  ): AcceptedResponse<ResponseBody>
}
