/*
 * Binds a loyalty enrollment entry rendering onto an inflated layout. The constructor looks up
 * every child view once, and showRendering rebinds texts, visibility, the background theme and
 * click callbacks on each call. Factory passes the injected phone scrubber and merchant image
 * loader into each runner. Binding ties the screen key to the layout resource and builds a
 * LayoutRunnerCoordinator that calls Factory.create for the inflated view. The init block, which
 * runs after the property lookups, adds phone-number scrubbing to the phone field and hides the
 * soft keyboard, waiting for window attach if the view is not yet attached.
 */
package com.squareup.loyalty.enrollment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentEntryScreen.LoyaltyEnrollmentEntryScreenData.TermsOfServiceData
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme.MerchantHeroImage
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentScreen.BackgroundTheme.StarsAnimated
import com.squareup.loyalty.enrollment.PhoneType.ManualPhone
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.loyalty.ui.FlyingStarsBackgroundView
import com.squareup.merchantimages.MerchantImagePicasso
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.setCheckedSilently
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.Views
import com.squareup.util.exhaustive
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
 * The given view must be the root inflated from the entry layout, since every property below is
 * found by id inside it when the runner is built.
 */
class LoyaltyEnrollmentEntryLayoutRunner(
  private val view: View,
  private val phoneNumberScrubber: PhoneNumberScrubber,
  private val merchantImagePicasso: MerchantImagePicasso
) : LayoutRunner<LoyaltyEnrollmentEntryScreen> {
  private val newSale: NohoButton = view.findViewById(R.id.loyalty_new_sale)
  private val title: TextView = view.findViewById(R.id.loyalty_enrollment_title)
  private val subtitle: TextView = view.findViewById(R.id.loyalty_enrollment_subtitle)
  private val viewRewardTermsButton: TextView = view.findViewById(
      R.id.loyalty_enrollment_view_reward_terms
  )
  private val noThanks: NohoButton = view.findViewById(R.id.loyalty_enrollment_button_no_thanks)
  private val checkIn: NohoButton = view.findViewById(R.id.loyalty_enrollment_button_sign_up)
  private val phoneEditText: NohoEditText = view.findViewById(
      R.id.loyalty_enrollment_phone_edit_text
  )
  private val termsOfServiceCheckbox: NohoCheckableRow = view.findViewById(
    R.id.loyalty_enrollment_terms_of_service_checkbox
  )
  private val termsOfServiceCheckboxContainer: View = view.findViewById(
    R.id.loyalty_enrollment_terms_of_service_checkbox_container
  )
  private val middleTermsOfService: TextView = view.findViewById(
    R.id.loyalty_enrollment_middle_terms_of_service
  )
  private val bottomTermsOfService: TextView = view.findViewById(
    R.id.loyalty_enrollment_bottom_terms_of_service
  )
  private val stars = view.findViewById<FlyingStarsBackgroundView>(
      R.id.loyalty_stars_background
  )
  private val receiptSentLayout: ViewGroup = view.findViewById(R.id.receipt_sent_layout)
  /**
   * This id comes from the customers UI module's R class, not this module's, so the receipt-sent
   * layout supplies a label defined there.
   */
  private val receiptSentTitle: TextView = view.findViewById(
      com.squareup.customers.ui.R.id.checkout_receipt_sent_label
  )
  private val merchantImage: ImageView = view.findViewById(R.id.loyalty_enrollment_merchant_image)

  private val merchantImageOverlay: View = view.findViewById(
    R.id.loyalty_enrollment_merchant_image_overlay
  )

  /**
   * Its translucency follows the theme: the 90 percent white background over animated stars, the
   * 50 percent one over the merchant image.
   */
  private val frostedGlass: View = view.findViewById(R.id.loyalty_enrollment_frosted_glass)

  override fun showRendering(
    rendering: LoyaltyEnrollmentEntryScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The exhaustive suffix makes this when an expression, so each BackgroundTheme subtype must
    // have a branch.
    when (rendering.data.backgroundTheme) {
      is StarsAnimated -> {
        stars.ensureAnimationStarted()
        frostedGlass.setBackgroundResource(R.drawable.rounded_rectangle_white_90percent_bg)
      }
      is MerchantHeroImage -> {
        // The overlay view is passed in with the image so both are handled together for the
        // hero-image theme.
        merchantImage.loadMerchantBackground(
            merchantImagePicasso,
            rendering.workflowMerchantImage,
            merchantImageOverlay
        )
        frostedGlass.setBackgroundResource(R.drawable.rounded_rectangle_white_50percent_bg)
      }
    }.exhaustive

    // An empty handler is installed, so a back press leads to no rendering callback from this
    // screen.
    view.setBackHandler { }
    // Click listeners are replaced on every call, so each click reaches the handlers of the
    // rendering shown most recently.
    newSale.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onNewSale()
      }
    })
    newSale.text = rendering.data.newSaleText

    noThanks.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onNoThanks()
      }
    })
    noThanks.text = rendering.data.noThanksText

    checkIn.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        // A prefilled phone takes precedence over the field. For example, with no prefilled phone
        // and a field holding 5551234, onCheckIn receives ManualPhone("5551234"), i.e. the field
        // text after scrubbing.
        rendering.onCheckIn(
          rendering.data.prefilledPhone ?: ManualPhone(phoneEditText.text.toString())
        )
      }
    })
    checkIn.text = rendering.data.signUpText

    title.text = rendering.data.title
    subtitle.text = rendering.data.subtitle
    // When Enabled, the button shows its text and forwards taps to onViewRewardTerms.
    when (val termsButton = rendering.data.viewRewardTermsButton) {
      is LoyaltyEnrollmentEntryScreenData.ViewRewardTermsButton.Enabled -> {
        Views.setVisible(viewRewardTermsButton)
        viewRewardTermsButton.text = termsButton.text
        viewRewardTermsButton.setOnClickListener(
          object : DebouncedOnClickListener() {
            override fun doClick(v: View) {
              rendering.onViewRewardTerms()
            }
          }
        )
      }
      LoyaltyEnrollmentEntryScreenData.ViewRewardTermsButton.Gone -> {
        Views.setGone(viewRewardTermsButton)
        // A no-op listener replaces any callback left from an earlier Enabled rendering.
        viewRewardTermsButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(v: View) {
            // Do nothing because the View is gone and should not be accessible
          }
        })
      }
    }

    // The two terms layouts exclude each other: block text uses only the bottom label, while the
    // checkbox variant shows the checkbox and middle text. Each branch hides the other's views, so
    // switching between variants leaves nothing stale on screen.
    when (val termsOfService = rendering.data.termsOfService) {
      is TermsOfServiceData.BlockTextData -> {
        Views.setGone(termsOfServiceCheckboxContainer)
        Views.setGone(middleTermsOfService)
        bottomTermsOfService.text = termsOfService.text
        Views.setVisible(bottomTermsOfService)
      }
      is TermsOfServiceData.CheckboxWithMiddleTextData -> {
        Views.setVisible(termsOfServiceCheckboxContainer)
        termsOfServiceCheckbox.label = termsOfService.checkboxText
        // The checked state is set silently before the toggle listener is attached, so applying
        // the rendering's own value is not reported back as a user toggle.
        termsOfServiceCheckbox.setCheckedSilently(termsOfService.isChecked)
        termsOfServiceCheckbox.onCheckedChange { _, isChecked ->
          rendering.onCheckboxToggled(isChecked)
        }
        Views.setVisible(middleTermsOfService)
        middleTermsOfService.text = termsOfService.middleText
        Views.setGone(bottomTermsOfService)
      }
    }

    // With a prefilled phone, its value becomes the hint in place of the generic phone hint. The
    // field text itself still comes from phoneText.
    phoneEditText.hint = if (rendering.data.prefilledPhone != null) {
      rendering.data.prefilledPhone!!.phone
    } else {
      rendering.data.phoneTextHint
    }
    phoneEditText.setWorkflowText(rendering.phoneText)

    // Whether check-in is allowed is decided entirely by the rendering data, not by what is typed
    // here.
    checkIn.isEnabled = rendering.data.checkInButtonEnabled
    // The receipt-sent layout and its title label are passed in and updated from the rendering's
    // receiptSent value.
    renderReceiptSent(
        rendering.data.receiptSent,
        receiptSentLayout,
        receiptSentTitle
    )
  }

  /**
   * The injected dependencies live here, so the coordinator can build a runner from just the
   * inflated view.
   */
  class Factory @Inject constructor(
    private val phoneNumberScrubber: PhoneNumberScrubber,
    private val merchantImagePicasso: MerchantImagePicasso
  ) {
    fun create(view: View): LoyaltyEnrollmentEntryLayoutRunner {
      return LoyaltyEnrollmentEntryLayoutRunner(view, phoneNumberScrubber, merchantImagePicasso)
    }
  }

  /**
   * Links the screen's legacy key to the entry layout. The coordinator calls factory::create for
   * each inflated view.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      LoyaltyEnrollmentEntryScreen::class.asLegacyScreenKey(),
      R.layout.loyalty_enrollment_entry,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
      }
  )

  init {
    // The scrubbing watcher reformats the phone text as it is typed, using the injected scrubber.
    phoneEditText.addTextChangedListener(
        object : ScrubbingTextWatcher(phoneNumberScrubber, phoneEditText) {
        }
    )

    // Hiding the keyboard needs a window, so an unattached view waits for onViewAttachedToWindow.
    if (ViewCompat.isAttachedToWindow(view)) {
      Views.hideSoftKeyboard(view)
    } else {
      // The listener removes itself on attach, so the keyboard is hidden only once.
      view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {}

        override fun onViewAttachedToWindow(v: View) {
          // The listener removes itself first, so a later detach and reattach does not hide the
          // keyboard again.
          view.removeOnAttachStateChangeListener(this)
          // Hide the keyboard once the view joins the window.
          Views.hideSoftKeyboard(v)
        }
      })
    }
  }
}
