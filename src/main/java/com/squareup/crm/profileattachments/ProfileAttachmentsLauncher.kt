package com.squareup.crm.profileattachments

import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.Contact
import io.reactivex.Observable

/** Opens the screens of the files kept on a customer's profile. */
interface ProfileAttachmentsLauncher {
  /** Whether the profile offers its files at all. */
  val enabled: Boolean

  /** Emits each time the files were changed and should be read again. */
  val onAttachmentsRefreshed: Observable<Unit>

  fun showProfileAttachmentsScreen(contact: Contact)

  fun showUploadFileBottomSheet(contact: Contact)

  fun showOverflowBottomSheet(contact: Contact, attachment: Attachment)

  fun showImagePreviewScreen(contact: Contact, attachment: Attachment)

  fun refreshAttachments()
}
