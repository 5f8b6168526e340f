/*
 * Drives the referral screen: it looks up its views, sets up the header from the screen's style,
 * then fills the content from the runner's referral data. bindViews must run before anything else,
 * because every view field is lateinit. Loading goes through the shared spinner and fills either a
 * balance section or a no-balance section. Tapping invite hands the stored data to the runner, and
 * both subscriptions end when the view detaches.
 */
package com.squareup.referrals

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.referrals.ReferralScreen.Style.ACTION_BAR
import com.squareup.referrals.ReferralScreen.Style.ACTION_BAR_MAYBE_MASTER_DETAIL
import com.squareup.referrals.ReferralScreen.Style.ONBOARDING
import com.squareup.register.widgets.GlassSpinner
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.MessageView
import flow.path.Path
import javax.inject.Inject

class ReferralCoordinator @Inject constructor(
  private val res: Res,
  private val referralRunner: ReferralRunner,
  private val device: Device,
  private val spinner: GlassSpinner
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var inviteFriendsButton: Button
  private lateinit var laterButton: Button
  private lateinit var messageView: MessageView
  private lateinit var titleView: MessageView
  private lateinit var dueDateView: MessageView
  private lateinit var balanceAmountView: MessageView
  private lateinit var balanceView: LinearLayout
  private lateinit var glyphView: SquareGlyphView
  private lateinit var urlView: TextView

  /**
   * Assigned only in setData, which onReferralTapped reads, so tapping invite relies on error-free
   * data having arrived first.
   */
  private lateinit var referralData: ReferralRunner.ReferralData

  override fun attach(
    view: View
  ) {
    // Must come first: the style branch and the listeners below all touch the lateinit view
    // fields.
    bindViews(view)

    // The screen is read back from the view's context, and the cast assumes this coordinator only
    // ever binds views of a ReferralScreen.
    val screen = Path.get(view.context) as ReferralScreen
    when (screen.style) {
      ONBOARDING -> {
        actionBar.hide()
        laterButton.visibility = View.VISIBLE
        laterButton.setOnClickListener { referralRunner.onUserDismissed() }
        view.setBackgroundResource(com.squareup.marin.R.color.marin_window_background)
      }
      ACTION_BAR -> actionBarWithUp()
      // Phones and portrait screens under 10 inches get a back-arrow up button; other devices get
      // only the title.
      ACTION_BAR_MAYBE_MASTER_DETAIL -> {
        if (device.isPhoneOrPortraitLessThan10Inches()) {
          actionBarWithUp()
        } else {
          actionBarWithoutUp()
        }
      }
      else -> {
      }
    }

    // Debouncing keeps a quick double tap from launching the referral intent twice.
    inviteFriendsButton.setOnClickListener(
        Debouncers.debounce(View.OnClickListener { onReferralTapped() })
    )

    // The spinner transform shows a loading indicator while the data is pending. Emissions with
    // hasError are dropped, leaving the views unchanged. The landscape-phone flag is read again on
    // each emission, so a rotation is picked up on the next data.
    view.disposeOnDetach {
      referralRunner.referralViewData()
          .compose<ReferralRunner.ReferralData>(
              spinner.spinnerTransform(com.squareup.common.strings.R.string.loading)
          )
          .subscribe { data ->
            if (!data.hasError) {
              setData(data, device.isPhone() && device.isLandscape())
            }
          }
    }

    // A separate subscription lets the spinner show or hide itself against this view's context; it
    // is also disposed on detach.
    view.disposeOnDetach {
      spinner.showOrHideSpinner(view.context)
    }
  }

  private fun actionBarWithoutUp() {
    actionBar.setTitleNoUpButton(res.getString(R.string.referral_get_free_processing))
  }

  private fun actionBarWithUp() {
    actionBar.setUpButtonTextBackArrow(res.getString(R.string.referral_get_free_processing))
    // The up button and the onboarding later button both end in onUserDismissed.
    actionBar.showUpButton { referralRunner.onUserDismissed() }
  }

  private fun setData(
    referralData: ReferralRunner.ReferralData,
    isPhoneLandscape: Boolean
  ) {
    this.referralData = referralData

    // The two branches are exclusive: the balance view hides the glyph and title, and the
    // no-balance view hides the balance section and shows the title.
    if (referralData.hasBalance()) {
      setBalanceView(referralData.expiresAt, referralData.balance)
    } else {
      setNoBalanceView(isPhoneLandscape)
    }

    titleView.text = referralData.freeProcessingTitle
    messageView.text = referralData.freeProcessingNote
    inviteFriendsButton.visibility = View.VISIBLE
    urlView.text = referralData.prettyUrl
  }

  private fun setNoBalanceView(isPhoneLandscape: Boolean) {
    balanceView.visibility = View.GONE

    // Only landscape phones drop the glyph, since both isPhone and isLandscape must be true.
    if (isPhoneLandscape) {
      glyphView.visibility = View.GONE
    } else {
      glyphView.visibility = View.VISIBLE
    }
    titleView.visibility = View.VISIBLE
  }

  private fun setBalanceView(
    expiresAt: CharSequence,
    amount: CharSequence
  ) {
    glyphView.visibility = View.GONE
    titleView.visibility = View.GONE
    balanceView.visibility = View.VISIBLE
    dueDateView.text = expiresAt
    balanceAmountView.text = amount
  }

  private fun onReferralTapped() {
    // An Activity is needed to start the referral intent, and any bound view reaches it. urlView
    // is used here.
    val activity: Activity = Views.getActivity(urlView)
    referralRunner.launchReferralIntent(activity, referralData)
  }

  private fun bindViews(view: View) {
    // The action bar comes from the container's stable action bar id rather than this screen's
    // layout, and the coordinator keeps its presenter.
    actionBar = Views.findById<ActionBarView>(
        view, com.squareup.containerconstants.R.id.stable_action_bar
    ).presenter
    inviteFriendsButton = Views.findById(view, R.id.referral_button)
    laterButton = Views.findById(view, R.id.later_button)
    messageView = Views.findById(view, R.id.referral_message)
    titleView = Views.findById(view, R.id.referral_title)
    dueDateView = Views.findById(view, R.id.balance_due_date)
    balanceAmountView = Views.findById(view, R.id.balance_amount)
    balanceView = Views.findById(view, R.id.balance)
    glyphView = Views.findById(view, R.id.referral_glyph)
    urlView = Views.findById(view, R.id.referral_link)
  }
}
