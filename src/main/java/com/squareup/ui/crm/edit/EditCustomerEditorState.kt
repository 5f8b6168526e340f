package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.Group
import com.squareup.ui.model.resources.TextModel
import java.util.UUID

/**
 * The customer editor's form: the [contact] as edited so far, the merchant's attribute [schema]
 * once loaded, and what the form is doing ([phase]).
 */
data class EditCustomerEditorState(
  val contact: Contact,
  val schema: AttributeSchema? = null,
  val phase: Phase = Phase.LoadingSchema(false)
) {
  sealed class Phase {
    /** Loading the merchant's schema; [refreshMerchant] asks the loader for fresh data first. */
    data class LoadingSchema(val refreshMerchant: Boolean) : Phase()

    /** Loading the merchant's groups for the groups picker; [retry] reloads them first. */
    data class LoadingGroups(val retry: Boolean) : Phase()

    /** The form's rows. */
    object ShowingList : Phase()

    /** Picking the values of [selectedEnum]. */
    data class EditingEnum(val selectedEnum: ContactAttribute.EnumAttribute) : Phase()

    /** Picking the customer's manual groups among [allGroups]. */
    data class EditingGroups(val allGroups: List<Group>) : Phase()

    /** Saving the contact through the rolodex service; [requestToken] makes a retry harmless. */
    data class Saving(val requestToken: UUID) : Phase()

    /**
     * A failed request, titled [title]: cancel goes to [cancelState], retry (offered when
     * [retryState] is not null) to [retryState].
     */
    data class ShowingError(
      val title: TextModel<CharSequence>,
      val cancelState: EditCustomerEditorState?,
      val retryState: EditCustomerEditorState?
    ) : Phase()
  }
}
