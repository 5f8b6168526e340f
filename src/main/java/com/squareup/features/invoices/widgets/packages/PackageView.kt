package com.squareup.features.invoices.widgets.packages

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.features.invoices.widgets.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.noho.R as nohoR
import com.squareup.util.Views

/** A view that shows a summary of the provided details and can be expanded to reveal add-ons. */
class PackageView(context: Context) : RelativeLayout(context) {
  private val titleView: NohoLabel
  private val descriptionView: NohoLabel
  private val serviceDateView: NohoLabel
  private val toggleButton: ImageView
  private val cartContainer: ViewGroup
  private val paymentScheduleContainer: ViewGroup
  private val attachmentsContainer: ViewGroup

  /** The title of the package to display when the view is collapsed. */
  var collapsedTitle: CharSequence = ""
    set(value) {
      // Each text setter reapplies the current state so the change shows at once, collapsed or
      // expanded.
      field = value
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  /** The title of the package to display when the view is expanded. */
  var expandedTitle: CharSequence = ""
    set(value) {
      field = value
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  /**
   * Nullable, unlike the titles. The label's text and visibility are set through
   * Views.setTextAndVisibility.
   */
  var description: CharSequence? = ""
    set(value) {
      field = value
      Views.setTextAndVisibility(descriptionView, value)
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  var serviceDate: CharSequence? = ""
    set(value) {
      field = value
      Views.setTextAndVisibility(serviceDateView, value)
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  /** The cart view to show when this view has been expanded. */
  var cartView: View? = null
    set(value) {
      // The previous view is removed before the new one is added. Setting the same view again
      // removes it and adds it back.
      if (field != null) {
        cartContainer.removeViewAt(cartContainer.indexOfChild(field))
      }

      if (value != null) {
        cartContainer.addView(value)
      }

      field = value
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  /** The payment schedule view to show when this view has been expanded. */
  var paymentScheduleView: View? = null
    set(value) {
      if (field != null) {
        paymentScheduleContainer.removeViewAt(paymentScheduleContainer.indexOfChild(field))
      }

      if (value != null) {
        paymentScheduleContainer.addView(value)
      }

      field = value
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  /** The attachment view to show when this view has been expanded. */
  var attachmentsView: View? = null
    set(value) {
      if (field != null) {
        attachmentsContainer.removeViewAt(attachmentsContainer.indexOfChild(field))
      }

      if (value != null) {
        attachmentsContainer.addView(value)
      }

      field = value
      onCollapsedStateChanged(isCollapsed = isCollapsed)
    }

  /**
   * Determines whether the view has been collapsed or expanded.
   */
  var isCollapsed = true
    set(value) {
      field = value
      onCollapsedStateChanged(isCollapsed = value)
    }

  /**
   * Must come before the findById calls, which look up views from this layout.
   */
  init {
    inflate(context, R.layout.package_view, this)

    background = resources.getDrawable(R.drawable.package_view_background)
    val padding = resources.getDimensionPixelSize(nohoR.dimen.noho_gap_20)
    // The view sets its own full-width params; a parent that adds it with other params overrides
    // them.
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    setPadding(padding, padding, padding, padding)

    titleView = Views.findById(this, R.id.title)
    descriptionView = Views.findById(this, R.id.description)
    serviceDateView = Views.findById(this, R.id.service_date)
    toggleButton = Views.findById(this, R.id.toggle)
    cartContainer = Views.findById(this, R.id.cart_cont)
    paymentScheduleContainer = Views.findById(this, R.id.payment_schedule_cont)
    attachmentsContainer = Views.findById(this, R.id.attachments_cont)

    toggleButton.setOnClickListener(
        object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            toggle()
          }
        }
    )

    // CHANGING animates bounds changes when containers switch between gone and visible on toggle.
    layoutTransition = LayoutTransition()
    layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

    // isCollapsed starts as true, but its setter does not run for the initial value, so the
    // collapsed look is applied here.
    onCollapsedStateChanged(isCollapsed = true)
  }

  /** Toggles the collapsed state of the view. */
  fun toggle() {
    isCollapsed = !isCollapsed
  }

  /**
   * Handles any changes required to the layout when the package's collapsed state changes.
   *
   * @param isCollapsed Whether or not the package is collapsed.
   */
  private fun onCollapsedStateChanged(isCollapsed: Boolean) {
    // Collapsing always hides all three containers. Expanding shows each one only if its view is
    // set.
    if (isCollapsed) {
      titleView.text = collapsedTitle
      titleView.maxLines = COLLAPSED_MAX_LINES
      descriptionView.maxLines = COLLAPSED_MAX_LINES
      serviceDateView.maxLines = COLLAPSED_MAX_LINES
      Views.setGone(cartContainer)
      Views.setGone(paymentScheduleContainer)
      Views.setGone(attachmentsContainer)
      toggleButton.background = resources.getDrawable(R.drawable.package_view_expand)
    } else {
      titleView.text = expandedTitle
      titleView.maxLines = EXPANDED_MAX_LINES
      descriptionView.maxLines = EXPANDED_MAX_LINES
      serviceDateView.maxLines = EXPANDED_MAX_LINES
      Views.setVisibleOrGone(cartContainer, cartView != null)
      Views.setVisibleOrGone(paymentScheduleContainer, paymentScheduleView != null)
      Views.setVisibleOrGone(attachmentsContainer, attachmentsView != null)
      toggleButton.background = resources.getDrawable(R.drawable.package_view_collapse)
    }
  }

  private companion object {
    const val COLLAPSED_MAX_LINES = 3
    /**
     * Int.MAX_VALUE removes the line limit when expanded.
     */
    const val EXPANDED_MAX_LINES = Int.MAX_VALUE
  }
}
