/*
 * Shows the device's contacts to pick from, with a search box above them. The Binding ties the
 * screen to its layout, and its coordinator builds one runner per inflated view through the
 * injected Factory, which passes the RecyclerFactory's dispatchers on to the list. Each rendering
 * sets the back handling, the title and the search text. It then uses the loading state, the
 * number of contacts and the search text to choose which of the spinner, the list and a message is
 * visible.
 */
package com.squareup.ui.crm.edit.contactbook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.crmeditcustomer.internal.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Shows a [ContactBookScreen]: a search box over the list of contacts, or a message when there are
 * none to show.
 */
class ContactBookLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory
) : LayoutRunner<ContactBookScreen> {

  /** Ties ContactBookScreen to its layout, each inflated view getting its own runner. */
  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ContactBookScreen::class.asLegacyScreenKey(),
      R.layout.contact_book,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  /**
   * Injected so that the Binding can make a fresh runner for each view, all sharing one
   * RecyclerFactory.
   */
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(view: View): ContactBookLayoutRunner = ContactBookLayoutRunner(view, recyclerFactory)
  }

  private val actionBar = NohoActionBar.findIn(view)
  private val searchBox = view.findViewById<NohoEditRow>(R.id.contacts_search_box)
  private val content = view.findViewById<View>(R.id.contacts_content)
  private val noContacts = view.findViewById<NohoLabel>(R.id.no_contacts_label)
  private val progress = view.findViewById<View>(R.id.crm_progress)
  /**
   * The recycler takes over the layout's RecyclerView instead of creating its own, and does its
   * work on the RecyclerFactory's main and background dispatchers.
   */
  private val recycler = Recycler.adopt<ContactBookScreen.ContactRow>(
    view.findViewById<RecyclerView>(R.id.contacts_recycler_view)
  ) {
    mainDispatcher = recyclerFactory.mainDispatcher
    backgroundDispatcher = recyclerFactory.backgroundDispatcher
    row<ContactBookScreen.ContactRow, NohoRow> {
      create { context ->
        view = NohoRow(context)
        // Views are reused for different contacts, so each bind replaces the click listener and a
        // tap always calls the onClick of the contact now shown.
        bind { _, contact ->
          view.label = contact.name
          view.description = contact.detail
          view.setOnClickListener { contact.onClick() }
        }
      }
    }
  }

  override fun showRendering(
    rendering: ContactBookScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The system back button and the action bar's up arrow both call the same onBack.
    view.setBackHandler(rendering.onBack)
    actionBar.setConfig(
      actionBar.config.buildUpon()
        .setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
        .setTitle(ResourceString(R.string.crm_contact_book_choose_contact))
        .build()
    )
    searchBox.setWorkflowText(rendering.searchText)
    progress.setVisibleOrGone(rendering.state == ContactBookScreen.State.LOADING)

    val loaded = rendering.state == ContactBookScreen.State.LOADED
    content.setVisibleOrGone(loaded && rendering.contacts.isNotEmpty())
    // The data is set on every rendering, even when the list is hidden, so it is already current
    // when the list appears.
    recycler.data = rendering.contacts.toDataSource()
    // For ERROR the message is no_contacts_message. While LOADING, or once LOADED with 3 contacts,
    // there is no message. When LOADED with none, a search of "ann" gives
    // no_search_results_message and a blank search gives no_contacts_title.
    val message = when {
      rendering.state == ContactBookScreen.State.ERROR -> R.string.crm_contact_book_no_contacts_message
      !loaded || rendering.contacts.isNotEmpty() -> null
      !rendering.searchText.text.isNullOrBlank() -> R.string.crm_contact_book_no_search_results_message
      else -> R.string.crm_contact_book_no_contacts_title
    }
    // The label is hidden when there is no message; its text is only changed when there is one.
    noContacts.setVisibleOrGone(message != null)
    if (message != null) noContacts.setText(message)
  }
}
