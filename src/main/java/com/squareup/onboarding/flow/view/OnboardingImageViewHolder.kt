/*
 * Binds an image row: it loads the item's URL into the image view through Picasso, resized to the
 * item's size unless that size is ORIGINAL. Picasso is injected from the parent component in init,
 * before any bind.
 */
package com.squareup.onboarding.flow.view

import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.dagger.Components
import com.squareup.onboarding.flow.OnboardingInputHandler
import com.squareup.onboarding.flow.OnboardingWorkflowParentComponent
import com.squareup.onboarding.flow.data.ImageSize
import com.squareup.onboarding.flow.data.OnboardingImageItem
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.picasso.Picasso
import com.squareup.util.Views
import javax.inject.Inject

class OnboardingImageViewHolder(
  inputHandler: OnboardingInputHandler,
  parent: ViewGroup
) : OnboardingComponentViewHolder<OnboardingImageItem>(
    inputHandler,
    parent,
    R.layout.onboarding_component_image
) {
  @Inject internal lateinit var picasso: Picasso

  private val imageView: ImageView = Views.findById(itemView, R.id.onboarding_image)

  init {
    Components.componentInParent(context, OnboardingWorkflowParentComponent::class.java).inject(this)
  }

  override fun onBindComponent(component: OnboardingImageItem) {
    // An empty URL clears the drawable and returns, so a recycled holder does not keep showing a
    // previous item's image.
    if (component.url().isEmpty()) {
      imageView.setImageDrawable(null)
      return
    }

    val imageSize = component.imageSize()
    val creator = picasso.load(component.url())
    // Non-original sizes use the same dimension resource for width and height, giving a square
    // target. ORIGINAL keeps the image's natural size.
    if (imageSize != ImageSize.ORIGINAL) {
      creator.resizeDimen(imageSize.sizeResId, imageSize.sizeResId)
    }
    creator.into(imageView)
  }
}
