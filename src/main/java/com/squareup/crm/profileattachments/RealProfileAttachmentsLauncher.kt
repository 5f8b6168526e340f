/*
 * Opens the profile-attachments screens and bottom dialogs by replacing the Flow history with a
 * new screen, and lets callers announce that attachments changed. Each show method builds a fresh
 * ProfileAttachmentsScope from its arguments and passes it to flow.set. The relay is the only
 * state kept between calls.
 */
package com.squareup.crm.profileattachments

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Attachment
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.cards.ProfileAttachmentsImagePreviewScreen
import com.squareup.ui.crm.cards.ProfileAttachmentsOverflowBottomDialog
import com.squareup.ui.crm.cards.ProfileAttachmentsScreen
import com.squareup.ui.crm.cards.ProfileAttachmentsUploadBottomDialog
import com.squareup.ui.crm.flow.ProfileAttachmentsScope
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealProfileAttachmentsLauncher @Inject constructor(
  private val flow: Flow
) : ProfileAttachmentsLauncher {
  override val enabled = true
  /**
   * A PublishRelay keeps no last value, so a refresh reaches only subscribers already listening
   * when refreshAttachments runs.
   */
  private val refreshRelay = PublishRelay.create<Unit>()
  /**
   * hide() exposes the relay as a plain Observable, so subscribers cannot push refresh events
   * themselves.
   */
  override val onAttachmentsRefreshed: Observable<Unit> = refreshRelay.hide()

  override fun showProfileAttachmentsScreen(contact: Contact) {
    flow.set(ProfileAttachmentsScreen(ProfileAttachmentsScope(contact)))
  }

  override fun showUploadFileBottomSheet(contact: Contact) {
    flow.set(ProfileAttachmentsUploadBottomDialog(ProfileAttachmentsScope(contact)))
  }

  override fun showOverflowBottomSheet(contact: Contact, attachment: Attachment) {
    // The attachment goes into the scope with the contact, so the dialog knows which attachment it
    // acts on.
    flow.set(ProfileAttachmentsOverflowBottomDialog(ProfileAttachmentsScope(contact, attachment)))
  }

  override fun showImagePreviewScreen(contact: Contact, attachment: Attachment) {
    flow.set(ProfileAttachmentsImagePreviewScreen(ProfileAttachmentsScope(contact, attachment)))
  }

  override fun refreshAttachments() {
    refreshRelay.accept(Unit)
  }
}
