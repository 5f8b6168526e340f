/*
 * Turns the contacts in its props into list rows for a ContactListRendering and emits an output
 * when a row is tapped or when the list nears its end while more contacts exist. The state carries
 * the selected tokens: it is seeded from the props' selection mode and is saved and restored
 * through a parcel-backed snapshot. Rendering maps each contact through toContactSearchResultRow,
 * which builds the row text and numbered accessibility descriptions and binds a selection handler.
 */
package com.squareup.crm.customers.list

import android.os.Parcel
import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.customers.list.impl.R
import com.squareup.crm.models.customer.LiteContact
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.rolodex.Contact
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Anvil binds this class as the ContactListWorkflow for activity scope, so callers inject the
 * interface.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = ContactListWorkflow::class)
internal class RealContactListWorkflow @Inject constructor(
  private val res: Res,
  private val accessibilityDelegateProvider: AccessibilityDelegateProvider
) :
  StatefulWorkflow<ContactListProps, ContactListState, ContactListOutput<Contact>, LayerRendering>(),
  ContactListWorkflow {

  override fun initialState(
    props: ContactListProps,
    snapshot: Snapshot?
  ): ContactListState {
    // Restore the state from the snapshot, if it holds one.
    val restoredState = snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading or nothing is found.
        parcel.setDataPosition(0)
        // The !! throws if the parcel decodes to null, so a corrupt snapshot fails loudly instead
        // of silently resetting the selection.
        val state = parcel.readParcelable<ContactListState>(Snapshot::class.java.classLoader)!!
        // The state has already been read out, so the parcel can go back to the pool.
        parcel.recycle()
        state
      }
    // This fallback applies when there is no snapshot or its bytes are empty: enabled selection
    // starts from the props' tokens, and disabled selection starts empty.
    return restoredState ?: ContactListState(
      when (val selectionMode = props.selectionMode) {
        is ContactListProps.SelectionMode.Enabled -> selectionMode.selectedTokens
        is ContactListProps.SelectionMode.Disabled -> emptySet()
      }
    )
  }

  override fun snapshotState(state: ContactListState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    renderProps: ContactListProps,
    renderState: ContactListState,
    context: RenderContext
  ): LayerRendering {
    // Individual search result rows.
    val searchResultRows: MutableList<ContactListRow> = renderProps.contacts
      .mapIndexed { index, contact ->
        // Render numbers starting at 1, not 0.
        toContactSearchResultRow(
          contact,
          contactIndex = index + 1,
          context
        )
      }
      .toMutableList()

    // Loading spinner if additional results are being requested.
    if (renderProps.showLoading && searchResultRows.isNotEmpty()) {
      // The spinner is added only after existing rows, so an empty list that is loading shows no
      // rows at all.
      searchResultRows.add(ContactListRow.ProgressSpinnerRow)
    }

    return ContactListRendering(
      listRows = searchResultRows,
      accessibilityDelegateProvider = accessibilityDelegateProvider,
      onNearEndOfList = when {
        // A null callback tells the list not to ask for more, so MoreContactsRequested is emitted
        // only while hasMoreContacts is true.
        renderProps.hasMoreContacts -> context.eventHandler { setOutput(ContactListOutput.MoreContactsRequested) }
        else -> null
      }
    )
  }

  private fun LiteContact<*>.toContactListEntry(res: Res) =
    ContactListEntry(
      avatarInitials = avatarInitials,
      primaryDisplayContent = getPrimaryDisplayContent(res),
      secondaryDisplayContent = getSecondaryDisplayContent(res)
    )

  /**
   * contactIndex is already 1-based, so the first contact gets index 1 in both accessibility
   * descriptions.
   */
  private fun toContactSearchResultRow(
    contact: LiteContact<Contact>,
    contactIndex: Int,
    context: RenderContext
  ): ContactListRow.ContactListEntryRow {

    val entry: ContactListEntry = contact.toContactListEntry(res)
    val displayNameContentDescription: String =
      getDisplayNameContentDescription(contactIndex)
    val contactInfoContentDescription: String =
      getContactInfoContentDescription(contactIndex)

    val rowAction =
      context.eventHandler {
        // The output carries the whole LiteContact, not only its token, so the parent gets every
        // field that was rendered.
        setOutput(ContactListOutput.ContactSelected(contact))
      }
    return ContactListRow.ContactListEntryRow(
      contactListEntry = entry,
      displayNameAccessibilityContentDescription = displayNameContentDescription,
      contactInfoAccessibilityContentDescription = contactInfoContentDescription,
      onContactSelected = rowAction
    )
  }

  /** @param contactIndex  Human-readable contact index, starting from 1. */
  private fun getDisplayNameContentDescription(contactIndex: Int): String =
    res.phrase(R.string.contact_list_display_name_description)
      .put("index", contactIndex)
      .format()
      .toString()

  /** @param contactIndex  Human-readable contact index, starting from 1. */
  private fun getContactInfoContentDescription(contactIndex: Int): String =
    res.phrase(R.string.contact_list_contact_info_description)
      .put("index", contactIndex)
      .format()
      .toString()

  companion object {
    const val NEAR_END_OF_LIST = 10
  }
}
