/*
 * Describes a contact's profile by its token and the sections to show, in list order; every
 * section is a fixed marker object except the action-button section, which carries its own
 * buttons.
 */
package com.squareup.crm.profile

import com.squareup.ui.model.resources.TextModel

data class LiteContactProfileProps(
  val contactToken: String,
  val orderedProfileSections: List<LiteContactProfileSection>
) {
  sealed class LiteContactProfileSection {
    data class ActionButtonsSection(val buttons: List<ActionButton>) : LiteContactProfileSection()
    object InfoSection : LiteContactProfileSection()
    object LoyaltySection : LiteContactProfileSection()
    object CouponsSection : LiteContactProfileSection()
    object LastVisitSection : LiteContactProfileSection()
    object GroupDiscountsSection : LiteContactProfileSection()
    object NotesSection : LiteContactProfileSection()
    object FeedbackSection : LiteContactProfileSection()

    /**
     * Pairs a key string with the label text shown on the button.
     */
    data class ActionButton(
      val actionKey: String,
      val buttonLabel: TextModel<CharSequence>
    )
  }
}
