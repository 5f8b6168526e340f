/*
 * Shows a ViewBusinessInformationScreen rendering on the inflated business-information layout. The
 * runner looks up its child views once at construction. Each showRendering call then copies every
 * text field, starts Picasso loads for the profile and featured images, and rebuilds the action
 * bar, so a new rendering fully replaces the previous one. Back handling and the Edit button call
 * the rendering's own callbacks. Factory ties the layout to the screen's legacy key and makes one
 * runner per inflated view, all sharing the injected Picasso.
 */
package com.squareup.businessinformation.view

import android.view.View
import android.widget.ImageView
import com.squareup.businessinformation.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.picasso.Picasso
import com.squareup.register.widgets.AspectRatioImageView
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class ViewBusinessInformationLayoutRunner(
  private val view: View,
  private val picasso: Picasso
) : LayoutRunner<ViewBusinessInformationScreen> {

  /**
   * Looked up once per inflated view and reused for every rendering, so each of these ids must
   * exist in this layout.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val profileImage = view.findViewById<ImageView>(R.id.profile_image)
  private val businessName = view.findViewById<NohoRow>(R.id.business_name)
  private val internalNickname = view.findViewById<NohoRow>(R.id.internal_nickname)
  private val businessBio = view.findViewById<NohoLabel>(R.id.business_bio)
  private val mobileBusiness = view.findViewById<NohoRow>(R.id.mobile_business)
  private val businessAddress = view.findViewById<NohoLabel>(R.id.business_address)
  private val phone = view.findViewById<NohoRow>(R.id.phone)
  private val email = view.findViewById<NohoRow>(R.id.email)
  private val website = view.findViewById<NohoRow>(R.id.website)
  private val twitter = view.findViewById<NohoRow>(R.id.twitter)
  private val facebook = view.findViewById<NohoRow>(R.id.facebook)
  private val instagram = view.findViewById<NohoRow>(R.id.instagram)
  private val featuredImage = view.findViewById<AspectRatioImageView>(R.id.featured_image)
  private val showPhoto = view.findViewById<NohoRow>(R.id.show_photo)
  private val preferredLanguage = view.findViewById<NohoRow>(R.id.language)

  override fun showRendering(
    rendering: ViewBusinessInformationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // System back and the up arrow set below both go to onBack, so the two paths end the same way.
    view.setBackHandler(rendering.onBack)

    // Picasso loads asynchronously, and a newer request into the same ImageView replaces the
    // earlier one, so quick re-renders show the latest URL.
    picasso.load(rendering.profileImageUrl)
        .into(profileImage)

    businessName.value = rendering.businessName
    internalNickname.value = rendering.internalNickname
    businessBio.text = rendering.businessBio
    // setValueId takes a string resource id, not text, so mobileBusiness must be a resource id.
    mobileBusiness.setValueId(rendering.mobileBusiness)
    businessAddress.text = rendering.businessAddress
    phone.value = rendering.phone
    email.value = rendering.email
    website.value = rendering.website
    twitter.value = rendering.twitter
    facebook.value = rendering.facebook
    instagram.value = rendering.instagram

    // Decodes the featured image at a fixed 1200 by 800 pixels, a 3:2 ratio, before it reaches the
    // view.
    picasso.load(rendering.featuredImageUrl)
        .resize(WIDTH, HEIGHT)
        .into(featuredImage)

    // Like mobileBusiness, showPhoto is passed as a string resource id rather than as text.
    showPhoto.setValueId(rendering.showPhoto)
    preferredLanguage.value = rendering.preferredLanguage

    // Starts from the bar's current config and overrides the up button, centered title and
    // secondary Edit action. The config is rebuilt on every rendering so the callbacks point at
    // the newest rendering.
    actionBar.setConfig(actionBar.config.buildUpon().apply {
      setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
      setTitle(ResourceString(R.string.business_information))
      setTitleCentered(true)
      setActionButton(
          NohoActionButtonStyle.SECONDARY,
          ResourceString(com.squareup.common.strings.R.string.edit)
      ) {
        rendering.onEdit()
      }
    }.build())
  }

  companion object {
    /**
     * Pixel size used to resize the featured image.
     */
    const val WIDTH = 1200
    const val HEIGHT = 800
  }

  // Binds the screen's legacy key to the layout and creates a runner for each inflated view.
  class Factory @Inject constructor(
    picasso: Picasso
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ViewBusinessInformationScreen::class.asLegacyScreenKey(),
      R.layout.view_business_information,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View -> ViewBusinessInformationLayoutRunner(view, picasso) },
            viewEnvironment
        )
      }
  )
}
