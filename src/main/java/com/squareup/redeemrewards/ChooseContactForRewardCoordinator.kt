/*
 * Drives the contact-picking screen for redeeming rewards. It binds the layout's views, feeds the
 * search box's trimmed text into the contact loader, and shows or hides the progress bar, list,
 * message and search box to match the loader's visual state. Renderings arrive on the screens
 * observable. Each one updates the action bar, back handler and search text, and supplies the
 * callbacks that receive search changes, contact clicks, close and use-code presses. While a
 * rendering reports isLoading, onScreen shows only the progress bar and the visual-state
 * subscription ignores updates, and every subscription is tied to the view through subscribeWith.
 */
package com.squareup.redeemrewards

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.coordinators.Coordinator
import com.squareup.crm.RolodexContactLoader
import com.squareup.crm.RolodexContactLoaderHelper
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_ALL
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_CUSTOMERS_FOUND
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_FAILED_TO_LOAD
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_AT_ALL
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_NO_CUSTOMERS_FOUND
import com.squareup.crm.RolodexContactLoaderHelper.VisualState.SHOWING_PROGRESS_SPINNER
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.UpIcon
import com.squareup.redeemrewards.impl.R
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.XableEditText
import com.squareup.ui.crm.cards.contact.UnscopedContactListViewV2
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.withLatestFrom
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The same loader instance is given to the contact list and receives search terms from two paths:
 * user edits through the relay, and each non-loading rendering in onScreen.
 */
class ChooseContactForRewardCoordinator(
  private val screens: Observable<Screen<*, *>>,
  @RedeemRewardRolodexContactLoader private val contactLoader: RolodexContactLoader
) : Coordinator() {
  /**
   * Set by bindViews at the start of attach; reading any of these earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var view: View
  private lateinit var actionBar: NohoActionBar
  private lateinit var searchBox: XableEditText
  private lateinit var contactList: UnscopedContactListViewV2
  private lateinit var progress: ProgressBar
  private lateinit var message: MessageView

  /**
   * Emits the trimmed text on every edit, including edits caused by setText in onScreen; those
   * echoes are filtered out by comparison with the screen's term.
   */
  private val searchTermChanged = PublishRelay.create<String>()

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    // Trigger loading and showing search results.
    searchBox.addTextChangedListener(object : EmptyTextWatcher() {
      override fun afterTextChanged(editable: Editable) {
        // The predicate strips spaces and control characters at both ends, so "  ann " is sent as
        // "ann".
        searchTermChanged.accept(editable.toString().trim { it <= ' ' })
      }
    })

    searchBox.setOnEditorActionListener(object : DebouncedOnEditorActionListener() {
      override fun doOnEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed; other actions return false so their default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          Views.hideSoftKeyboard(searchBox.editText)
          return true
        }
        return false
      }
    })

    contactLoader.setRestrictToSearchingOnly(false)

    contactList.init(contactLoader, 0)

    val onScreen = screens.map {
      // Throws ClassCastException if the unwrapped rendering is any other screen type.
      it.unwrapLayerRendering as ChooseContactForRewardScreen
    }

    val visualStates = RolodexContactLoaderHelper.visualStateOf(contactLoader, null)

    // Nothing is emitted until both sources have emitted once, and pairs from a loading screen are
    // dropped so they cannot override the progress-only layout that onScreen sets.
    Observables.combineLatest(visualStates, onScreen)
        .filter { (_, screen) -> !screen.isLoading }
        .subscribeWith(view) { (visualState, _) ->
          when (visualState) {
            SHOWING_CUSTOMERS_ALL, SHOWING_CUSTOMERS_FOUND -> {
              Views.setGone(progress)
              Views.setVisible(contactList)
              Views.setGone(message)
              Views.setVisible(searchBox)
            }
            // The message view is hidden while loading.
            SHOWING_PROGRESS_SPINNER -> {
              Views.setVisible(progress)
              Views.setGone(contactList)
              Views.setGone(message)
              Views.setVisible(searchBox)
            }
            SHOWING_NO_CUSTOMERS_AT_ALL, SHOWING_NO_CUSTOMERS_FOUND, SHOWING_FAILED_TO_LOAD -> {
              Views.setGone(progress)
              Views.setGone(contactList)
              // Failure gets its own text, while both empty states share the search-empty text.
              val msgId = if (visualState == SHOWING_FAILED_TO_LOAD) {
                com.squareup.crm.R.string.crm_failed_to_load_customers
              } else {
                com.squareup.crm.R.string.crm_contact_search_empty
              }
              message.text = view.resources.getString(msgId)
              Views.setVisible(message)
              Views.setVisible(searchBox)
            }
            else -> throw IllegalStateException("Unexpected visual state ${visualState.name}")
          }
        }

    // Whenever search term changes, notify listener.
    searchTermChanged
        .withLatestFrom(onScreen)
        .subscribeWith(view) { (searchTerm, screen) ->
          if (searchTerm != screen.searchTerm) {
            // Equal terms are skipped, so the echo from onScreen's setText is not sent back.
            // Example: the screen holds "bo" and the user types "bob", so the loader gets
            // SearchTerm("bob", true) and the callback receives "bob"; an empty term gives false.
            // Because of withLatestFrom, edits made before the first rendering are dropped.
            contactLoader.setSearchTerm(
                RolodexContactLoader.SearchTerm(searchTerm, !Strings.isEmpty(searchTerm))
            )
            screen.onSearchTermChanged.invoke(searchTerm)
          }
        }

    // Whenever a customer is clicked, notify listener.
    contactList.onContactClicked()
        .withLatestFrom(onScreen)
        .subscribeWith(view) { (contact, screen) ->
          screen.onContactClicked.invoke(contact)
        }

    // Hide the soft keyboard once the view is detached.
    if (ViewCompat.isAttachedToWindow(view)) {
      // While attached, the keyboard is hidden on the first detach and the listener then removes
      // itself so it runs once; an unattached view has its keyboard hidden at once.
      view.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
          view.removeOnAttachStateChangeListener(this)
          Views.hideSoftKeyboard(v)
        }
      })
    } else {
      Views.hideSoftKeyboard(view)
    }

    // Each rendering reconfigures the action bar, back handler and search state.
    onScreen.subscribeWith(view, this::onScreen)
  }

  private fun bindViews(view: View) {
    // The qualified this is needed because the parameter named view shadows the field.
    this@ChooseContactForRewardCoordinator.view = view
    this@ChooseContactForRewardCoordinator.actionBar = NohoActionBar.findIn(view)
    this@ChooseContactForRewardCoordinator.searchBox = Views.findById(view, R.id.crm_search_box)
    this@ChooseContactForRewardCoordinator.contactList = Views.findById(view, R.id.crm_contact_list)
    this@ChooseContactForRewardCoordinator.progress = Views.findById(view, R.id.crm_search_progress_bar)
    this@ChooseContactForRewardCoordinator.message = Views.findById(view, R.id.crm_search_message)
  }

  internal fun onScreen(screen: ChooseContactForRewardScreen) {
    // buildUpon starts from the current config, so settings not changed here carry over between
    // renderings.
    val config = actionBar.config.buildUpon()
        .setUpButton(UpIcon.X) { screen.onClose.invoke() }
        .setTitle(FixedText(screen.title))

    actionBar.config = if (!screen.isLoading) {
      // Offer entering a code instead of choosing a contact.
      config.setActionButton(
          NohoActionButtonStyle.SECONDARY,
          ResourceString(com.squareup.redeemrewards.workflow.R.string.redeem_rewards_use_code)
      ) { screen.onUseCodeClicked.invoke() }
    } else {
      // While loading, the use-code action is removed, leaving only the close button and title.
      config.hideAction()
    }.build()

    // Replaced on every rendering so that back always calls the latest screen's onClose.
    view.setBackHandler {
      screen.onClose()
    }

    if (screen.isLoading) {
      // Show only the progress bar while loading.
      Views.setVisible(progress)
      Views.setGone(message)
      Views.setGone(searchBox)
      Views.setGone(contactList)
    } else {
      // Text is set only when it differs, which avoids resetting the cursor while typing. The
      // watcher emission caused by setText carries the screen's own term, so the relay subscriber
      // ignores it.
      if (searchBox.editText.text?.toString() != screen.searchTerm) {
        searchBox.setText(screen.searchTerm)
      }
      // Runs on every non-loading rendering, even when the text was already equal, so the loader
      // always matches the screen's term.
      contactLoader.setSearchTerm(
          RolodexContactLoader.SearchTerm(screen.searchTerm, !Strings.isEmpty(screen.searchTerm))
      )
    }
  }

  /**
   * Every create call from this factory passes the same injected loader, so callers only supply
   * the screens stream.
   */
  class Factory @Inject constructor(
    @RedeemRewardRolodexContactLoader private val contactLoader: RolodexContactLoader
  ) {
    fun create(screens: Observable<Screen<*, *>>): ChooseContactForRewardCoordinator {
      return ChooseContactForRewardCoordinator(
          screens,
          contactLoader
      )
    }
  }
}
