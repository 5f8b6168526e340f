/*
 * Binds a hardware-choice row: it prefetches product images, shows title and subtitle, and builds
 * one checkable row per product. Checking a row shows that product's image and disclaimer and
 * reports its key to the input handler. Picasso is injected in init from the parent component, so
 * it is ready before any bind. Each bind first clears the rows, image and caption left by a
 * previous item.
 */
package com.squareup.onboarding.flow.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.dagger.Components
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.OnboardingWorkflowParentComponent
import com.squareup.onboarding.flow.data.OnboardingHardwareItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.picasso.Picasso
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import javax.inject.Inject

class OnboardingHardwareViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingHardwareItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_hardware_list
) {
  /**
   * Filled by the injection in init. Reading it before that throws
   * UninitializedPropertyAccessException.
   */
  @Inject internal lateinit var picasso: Picasso

  private val imageView: ImageView = Views.findById(itemView, R.id.onboarding_hardware_image)
  private val title: MessageView = Views.findById(itemView, R.id.onboarding_hardware_title)
  private val subtitle: MessageView = Views.findById(itemView, R.id.onboarding_hardware_subtitle)
  private val items: NohoCheckableGroup = Views.findById(itemView, R.id.onboarding_hardware_items)
  private val captionView: MessageView = Views.findById(itemView, R.id.onboarding_hardware_disclaimer)

  init {
    Components.componentInParent(context, OnboardingWorkflowParentComponent::class.java).inject(this)
  }

  override fun onBindComponent(component: OnboardingHardwareItem) {
    // Fetches every non-empty product image into Picasso's cache ahead of time, so switching rows
    // can show images without waiting for a new download.
    component.products().filter { it.imageUrl.isNotEmpty() }.forEach {
      picasso.load(it.imageUrl).fetch()
    }

    title.setTextAndVisibility(component.title())
    subtitle.setTextAndVisibility(component.subtitle())

    val selectedKey = component.keySelectedByDefault()

    // The listener is attached before the rows are built and before check runs at the end of this
    // method.
    items.setOnCheckedChangeListener(object : NohoCheckableGroup.OnCheckedChangeListener {
      override fun onCheckedChanged(
        group: NohoCheckableGroup,
        checkedId: Int,
        previousCheckedId: Int
      ) {
        // NO_ID means the selection was cleared, so nothing is shown or reported.
        if (checkedId == View.NO_ID) {
          return
        }

        // The row's tag is the product stored when the row was built below, so this cast relies on
        // every child of items being built there.
        val product = (Views.findById<NohoCheckableRow>(items, checkedId)).tag as OnboardingHardwareItem.Product
        with(this@OnboardingHardwareViewHolder) {
          // A product without an image URL blanks the image instead of leaving the previous
          // product's picture.
          if (product.imageUrl.isEmpty()) {
            imageView.setImageDrawable(null)
          } else {
            picasso.load(product.imageUrl).into(imageView)
          }

          captionView.setTextAndVisibility(product.disclaimer)

          inputHandler.onOutput(component.keyOutput(product.key))
        }
      }
    })

    // Group by key via id.
    var selectedId: Int? = null
    // Resets what a previous bind left: old rows, any pending image load, the image and the
    // caption.
    items.removeAllViews()
    picasso.cancelRequest(imageView)
    imageView.setImageDrawable(null)
    captionView.setTextAndVisibility("")
    for (product in component.products()) {
      val row = NohoCheckableRow(context)
      row.tag = product
      row.label = product.name
      row.description = product.cost
      items.addView(row, NohoCheckableGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      // If several products share the default key, the last matching row is checked.
      if (product.key == selectedKey) {
        selectedId = row.id
      }
    }
    // When no product matches the default key, nothing is checked and the image and caption stay
    // empty.
    if (selectedId != null) {
      items.check(selectedId)
    }
  }

  override fun onHighlightError() {
    items.requestFocus()
  }
}
