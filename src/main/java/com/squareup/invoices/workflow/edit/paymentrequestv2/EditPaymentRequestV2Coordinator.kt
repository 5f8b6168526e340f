/*
 * Binds the edit-payment-request layout to a stream of screen renderings, and rewrites every
 * label, visibility and click handler on each emission. Factory unwraps each layered rendering and
 * casts it to EditPaymentRequestV2Screen before building the coordinator. attach binds the views
 * first and only then subscribes, so the lateinit fields are set before update reads them. The
 * subscription is disposed when the view detaches, and every handler calls the callbacks of the
 * most recent screen.
 */
package com.squareup.invoices.workflow.edit.paymentrequestv2

import android.content.res.Resources
import android.view.View
import com.squareup.common.strings.R
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject
import com.squareup.containerconstants.R as ContainerR
import com.squareup.features.invoices.shared.edit.workflow.impl.R as ImplR

internal class EditPaymentRequestV2Coordinator private constructor(
  private val screens: Observable<EditPaymentRequestV2Screen>
) : Coordinator() {
  /**
   * These fields are assigned only in bindViews, which attach calls, so reading any of them before
   * attach throws UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: MarinActionBar
  private lateinit var headerTitleLabel: NohoLabel
  private lateinit var headerSubtitleLabel: NohoLabel
  private lateinit var dueRow: NohoRow
  private lateinit var remindersRow: NohoRow
  private lateinit var remindersHelperText: MessageView
  private lateinit var removePaymentButton: NohoButton

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    // Each emission replaces the previous handlers, so a click acts on the latest screen rather
    // than a stale one.
    screens.subscribe { update(view, it) }
      .disposeOnDetach(view)
  }

  private fun update(view: View, screen: EditPaymentRequestV2Screen) {
    val resources = view.resources

    updateActionBar(resources, screen)

    // The back handler and the action bar's X button both call cancelClicked, so both exits behave
    // the same.
    view.setBackHandler { screen.cancelClicked() }

    headerTitleLabel.text = screen.headerTitle
    headerSubtitleLabel.text = screen.headerSubtitle
    dueRow.label = screen.dueRowLabel
    dueRow.value = screen.dueDateString
    dueRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        screen.dueDateClicked()
      }
    })

    // Hide removes the row and shows the helper text only when one is given. Show hides the helper
    // text and binds the row's value and click.
    when (val rowState = screen.reminderRow) {
      is EditPaymentRequestV2Screen.ReminderRow.Hide -> {
        remindersRow.setGone()
        rowState.helperText?.let { helperText ->
          remindersHelperText.setVisible()
          remindersHelperText.text = helperText
        }
      }
      is EditPaymentRequestV2Screen.ReminderRow.Show -> {
        remindersRow.setVisible()
        remindersHelperText.setGone()
        remindersRow.value = rowState.text
        remindersRow.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rowState.reminderRowClicked()
          }
        })
      }
    }

    removePaymentButton.setVisibleOrGone(screen.showRemovePaymentButton)
    // The listener is attached only while the button is visible, and a gone view receives no
    // clicks.
    if (screen.showRemovePaymentButton) {
      removePaymentButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          screen.removePaymentClicked()
        }
      })
    }
  }

  private fun updateActionBar(
    resources: Resources,
    screen: EditPaymentRequestV2Screen
  ) {
    // The whole config is rebuilt on every update, so the title and both button callbacks follow
    // the current screen.
    actionBar.setConfig(
      MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, screen.actionBarTitle)
        .showUpButton { screen.cancelClicked() }
        .setPrimaryButtonText(resources.getString(R.string.save))
        .showPrimaryButton { screen.saveClicked() }
        .build()
    )
  }

  private fun bindViews(view: View) {
    // The action bar comes from the container's shared id and is driven through its presenter. The
    // other views use this module's ids.
    actionBar = view.findById<ActionBarView>(ContainerR.id.stable_action_bar)
      .presenter
    headerTitleLabel = view.findById(ImplR.id.edit_payment_request_header_title)
    headerSubtitleLabel = view.findById(ImplR.id.edit_payment_request_header_subtitle)
    dueRow = view.findById(ImplR.id.edit_payment_request_due_row)
    remindersRow = view.findById(ImplR.id.edit_payment_request_reminder_row)
    remindersHelperText = view.findById(ImplR.id.edit_payment_request_reminder_helper_text)
    removePaymentButton = view.findById(ImplR.id.remove_payment_request_button)
  }

  class Factory @Inject constructor() {
    fun build(screen: Observable<out Screen<*, *>>): EditPaymentRequestV2Coordinator {
      // The cast throws ClassCastException if an unwrapped rendering is any other screen type.
      return screen
        .map { it.unwrapLayerRendering as EditPaymentRequestV2Screen }
        .let(::EditPaymentRequestV2Coordinator)
    }
  }
}
