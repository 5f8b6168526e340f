/*
 * Binds an EditBusinessInformationScreen rendering onto the edit business information layout.
 * Every view is looked up once when the runner is built, and each call to showRendering pushes all
 * text, images, the checkbox and the listeners again from the new rendering. The profile image is
 * loaded as is, while the featured image is resized and cropped to a fixed size. The nested
 * Factory links the screen key to the layout and builds one runner per inflated view, passing in
 * the shared Picasso.
 */
package com.squareup.businessinformation.edit

import android.view.View
import android.widget.ImageView
import com.squareup.businessinformation.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.UpIcon
import com.squareup.picasso.Picasso
import com.squareup.register.widgets.AspectRatioImageView
import com.squareup.ui.model.resources.ResourceString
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

class EditBusinessInformationLayoutRunner(
  private val view: View,
  private val picasso: Picasso,
) : LayoutRunner<EditBusinessInformationScreen> {
  /**
   * Found once here, but its config is rebuilt on every rendering.
   */
  private val actionBar = NohoActionBar.findIn(view)

  /**
   * Each of these fields is declared non-null, so if the inflated layout lacks one of these ids,
   * building the runner fails right away instead of failing later in showRendering.
   */
  private val profileImage: ImageView = view.findViewById(R.id.profile_image)
  private val changeLogoButton: NohoButton = view.findViewById(R.id.change_logo_button)

  private val businessName: NohoEditRow = view.findViewById(R.id.business_name)
  private val nickname: NohoEditRow = view.findViewById(R.id.nickname)
  private val businessBio: NohoEditRow = view.findViewById(R.id.business_bio)
  private val mobileBusiness: NohoCheckableRow = view.findViewById(R.id.mobile_business)
  private val addressLine1: NohoEditRow = view.findViewById(R.id.address_line_1)
  private val addressLine2: NohoEditRow = view.findViewById(R.id.address_line_2)
  private val city: NohoEditRow = view.findViewById(R.id.address_city)
  private val state: NohoEditRow = view.findViewById(R.id.address_state)
  private val zipCode: NohoEditRow = view.findViewById(R.id.address_zip_code)

  private val phone: NohoEditRow = view.findViewById(R.id.phone)
  private val email: NohoEditRow = view.findViewById(R.id.email)

  private val website: NohoEditRow = view.findViewById(R.id.website)
  private val twitter: NohoEditRow = view.findViewById(R.id.twitter)
  private val facebook: NohoEditRow = view.findViewById(R.id.facebook)
  private val instagram: NohoEditRow = view.findViewById(R.id.instagram)
  private val featuredImage: AspectRatioImageView = view.findViewById(R.id.featured_image)

  override fun showRendering(
    rendering: EditBusinessInformationScreen,
    viewEnvironment: ViewEnvironment,
  ) {
    // System back and the up arrow set below both route to the same onBack callback.
    view.setBackHandler(rendering.onBack)

    // Loaded without resizing, unlike the featured image further down.
    picasso
      .load(rendering.profileImageUrl)
      .into(profileImage)

    // Debounced so a burst of quick taps doesn't call onLogoChange once per tap.
    changeLogoButton.setOnClickListener(Debouncers.debounce {
      rendering.onLogoChange()
    })

    businessName.setWorkflowText(rendering.businessName)
    nickname.setWorkflowText(rendering.nickname)

    // Only the bio row is switched to multi-line, so long bios wrap; the other rows keep their
    // default line mode.
    businessBio.setSingleLine(false)
    businessBio.setWorkflowText(rendering.businessBio)

    mobileBusiness.setChecked(rendering.mobileBusiness)

    addressLine1.setWorkflowText(rendering.addressLine1)
    addressLine2.setWorkflowText(rendering.addressLine2)

    city.setWorkflowText(rendering.city)
    state.setWorkflowText(rendering.state)
    zipCode.setWorkflowText(rendering.zipCode)

    phone.setWorkflowText(rendering.phone)
    email.setWorkflowText(rendering.email)

    website.setWorkflowText(rendering.website)
    twitter.setWorkflowText(rendering.twitter)
    facebook.setWorkflowText(rendering.facebook)
    instagram.setWorkflowText(rendering.instagram)

    // Scaled to cover 1200x800 and then trimmed to it; for a 1600x800 source the scale is
    // max(1200/1600, 800/800) = 1, so 200 pixels are cut from each side of the width.
    picasso
      .load(rendering.featuredImageUrl)
      .resize(EditBusinessInformationLayoutRunner.WIDTH, EditBusinessInformationLayoutRunner.HEIGHT)
      .centerCrop()
      .into(featuredImage)

    // buildUpon starts from the current config, so settings not overridden here carry over from
    // one rendering to the next.
    actionBar.config = actionBar.config.buildUpon()
      .apply {
        setUpButton(UpIcon.BACK_ARROW, rendering.onBack)

        setTitle(ResourceString(R.string.edit_business_information))

        setTitleCentered(true)

        // The primary Save action calls the rendering's onSave callback.
        setActionButton(NohoActionButtonStyle.PRIMARY, ResourceString(R.string.save_title)) {
          rendering.onSave()
        }
      }
      .build()
  }

  /**
   * Registers the screen key, layout resource and inflater, and wraps a fresh runner for each
   * inflated view in a LayoutRunnerCoordinator.
   */
  class Factory @Inject constructor(
    picasso: Picasso,
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    EditBusinessInformationScreen::class.asLegacyScreenKey(),
    R.layout.edit_business_information,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens,
        { view: View -> EditBusinessInformationLayoutRunner(view, picasso) },
        viewEnvironment
      )
    }
  )

  /**
   * Target size in pixels for the featured image, a 3:2 aspect ratio.
   */
  companion object {
    const val WIDTH = 1200
    const val HEIGHT = 800
  }
}
