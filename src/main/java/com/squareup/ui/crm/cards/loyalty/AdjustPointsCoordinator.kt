/*
 * Binds the adjust-points screen to its runner by setting up the action bar, the reason rows and
 * the amount field, then feeding runner streams back into the UI. Each edit to the amount field is
 * limited by a QuantityScrubber and passed to runner.enterAdjustment. The runner's
 * currentAdjustment stream then enables Save and rewrites the balance preview. The reason group
 * reports its choice to runner.setAdjustReason and re-checks Save itself. A loading-state stream
 * switches between the progress bar and the content, and posts or clears one keyed error in the
 * errors bar.
 */
package com.squareup.ui.crm.cards.loyalty

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.crmscreens.R
import com.squareup.debounce.DebouncedOnEditorActionListener
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.glyph.GlyphTypeface
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason.PointsAccidentallyAwarded
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason.SuspiciousActivity
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.DecrementPointsReason.TransactionRefunded
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.IncrementPointsReason.ComplimentaryPoints
import com.squareup.loyalty.LoyaltyServiceHelper.AdjustPointsReason.IncrementPointsReason.MissedPointsInTransaction
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.PointsTermsFormatter
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.LabelPlugin
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.text.QuantityScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen.AdjustPointsLoadingState
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen.AdjustPointsLoadingState.LOADING
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen.Runner.AdjustmentType.ADD_POINTS
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen.Runner.AdjustmentType.REMOVE_POINTS
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

class AdjustPointsCoordinator @Inject constructor(
  private val runner: AdjustPointsScreen.Runner,
  private val loyaltySettings: LoyaltySettings,
  private val res: Res,
  private val errorsBar: ErrorsBarPresenter,
  private val formatter: PointsTermsFormatter
) : Coordinator() {
  /**
   * Every lazy view lookup reads the lateinit view field, so none may be touched before attach
   * assigns it, or the access throws.
   */
  private val actionBar: MarinActionBar by lazy { ActionBarView.findIn(view) }
  private val progressBar: View by lazy { Views.findById(view, R.id.crm_progress_bar) }
  private val content: View by lazy { Views.findById(view, R.id.adjust_points_content) }
  private val currentBalanceTextView: TextView by lazy {
    Views.findById(view, R.id.crm_current_balance_calculation)
  }
  private val adjustmentAmount: NohoEditRow by lazy { Views.findById(view, R.id.adjust_points_amount) }
  private val adjustPointsReasonTitle: MarketTextView by lazy {
    Views.findById(view, R.id.adjust_points_reason_title)
  }
  private val reasonCheckGroup: NohoCheckableGroup by lazy {
    Views.findById(view, R.id.reason_checkable_group)
  }
  /**
   * The three reason rows match positions 0, 1 and 2 of the reason list built in attach, both for
   * their labels and in the checked-change handler.
   */
  private val adjustPointsReason1: NohoCheckableRow by lazy {
    Views.findById(view, R.id.adjust_points_reason_1)
  }
  private val adjustPointsReason2: NohoCheckableRow by lazy {
    Views.findById(view, R.id.adjust_points_reason_2)
  }
  private val adjustPointsReason3: NohoCheckableRow by lazy {
    Views.findById(view, R.id.adjust_points_reason_3)
  }
  private val smsDisclaimer: MessageView by lazy { Views.findById(view, R.id.sms_disclaimer) }

  override fun attach(view: View) {
    // Must run before any lazy property below is read, since they all resolve against this field.
    this.view = view
    // The balance is read once per attach, and both the upper bound and every preview string use
    // this snapshot.
    val currentPoints = runner.getLoyaltyStatusPoints().toLong()
    actionBar.setUpButtonGlyphAndText(
        GlyphTypeface.Glyph.X, formatter.plural(R.string.crm_adjust_points_title)
    )
    actionBar.showUpButton { runner.closeAdjustPointsScreen() }
    actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
    // Save starts disabled; the handlers below enable it only when a nonzero amount and a checked
    // reason are both present.
    actionBar.setPrimaryButtonEnabled(false)

    actionBar.showPrimaryButton {
      runner.saveAdjustmentAmount()
    }
    view.setBackHandler { runner.closeAdjustPointsScreen() }

    val stringRes = when (runner.adjustmentType) {
      ADD_POINTS -> R.string.crm_loyalty_adjust_status_add_reason_title
      REMOVE_POINTS -> R.string.crm_loyalty_adjust_status_remove_reason_title
    }
    adjustPointsReasonTitle.text = formatter.plural(stringRes).uppercase(Locale.ROOT)

    // Adding offers two reasons and removing offers three; the list order must match the row ids
    // handled in the checked-change listener.
    val adjustPointsReasons = when (runner.adjustmentType) {
      ADD_POINTS -> mutableListOf(ComplimentaryPoints, MissedPointsInTransaction)
      REMOVE_POINTS -> mutableListOf(PointsAccidentallyAwarded, TransactionRefunded, SuspiciousActivity)
    }
    // Removing points may not take the balance below zero unless the runner allows it.
    val maximumPoints =
      if (runner.canGoNegative() || runner.adjustmentType == ADD_POINTS) {
        MAX_POINTS
      } else {
        // For example, a balance of 250 caps a removal at 250, while a balance of 5000 still caps
        // it at MAX_POINTS, 1000.
        min(MAX_POINTS, currentPoints)
      }

    adjustPointsReason1.label =
        formatter.plural(adjustPointsReasons[0].toStringRes())
    adjustPointsReason2.label =
        formatter.plural(adjustPointsReasons[1].toStringRes())
    // For the two-item add list getOrNull(2) is null, so the third row is hidden and its label set
    // to null; for removal it is shown with the third reason.
    adjustPointsReasons.getOrNull(2).run {
      Views.setVisibleOrGone(adjustPointsReason3, this != null)
      adjustPointsReason3.label =
          this?.let { formatter.plural(it.toStringRes()) }
    }

    // allowZero keeps a typed 0 in the field instead of scrubbing it away; zero still leaves Save
    // disabled.
    val scrubber = QuantityScrubber(maximumPoints).apply {
      allowZero = true
    }
    adjustmentAmount.apply {
      addPlugin(
          LabelPlugin(
              view.context, amountLabel(), com.squareup.noho.R.style.TextAppearance_Widget_Noho_Edit_Label
          )
      )
      setOnEditorActionListener(
          object : DebouncedOnEditorActionListener() {
            override fun doOnEditorAction(
              v: TextView,
              actionId: Int,
              event: KeyEvent?
            ): Boolean {
              // The keyboard's Done action triggers the same save as the primary button; any other
              // action returns false so default handling continues.
              if (actionId == EditorInfo.IME_ACTION_DONE) {
                runner.saveAdjustmentAmount()
                return true
              }
              return false
            }
          }
      )
      // The scrubber rewrites the text so the entered quantity stays within maximumPoints.
      addTextChangedListener(
          ScrubbingTextWatcher(
              scrubber, this
          )
      )
      addTextChangedListener(
          object : DebouncedTextWatcher() {
            override fun doAfterTextChanged(s: Editable) {
              // A cleared field yields an empty digit string whose toInt throws
              // NumberFormatException, so it is reported to the runner as 0.
              val adjustmentValue = try {
                scrubbedAdjustmentValue(s)
              } catch (e: NumberFormatException) {
                0
              }
              runner.enterAdjustment(
                  adjustmentValue
              )
            }
          }
      )
      requestFocus()
    }
    reasonCheckGroup.setOnCheckedChangeListener(
        object : NohoCheckableGroup.OnCheckedChangeListener {
          override fun onCheckedChanged(
            group: NohoCheckableGroup,
            checkedId: Int,
            previousCheckedId: Int
          ) {
            // An unexpected checked id falls back to the first reason rather than passing nothing.
            runner.setAdjustReason(
                when (checkedId) {
                  R.id.adjust_points_reason_1 -> adjustPointsReasons[0]
                  R.id.adjust_points_reason_2 -> adjustPointsReasons[1]
                  R.id.adjust_points_reason_3 -> adjustPointsReasons[2]
                  else -> adjustPointsReasons[0]
                }
            )
            // The amount stream only fires on text changes, so picking a reason re-checks the
            // field here; the blank test runs first so that && skips the parse that would throw on
            // empty text.
            actionBar.setPrimaryButtonEnabled(
                (!Views.getValue(adjustmentAmount).isBlank()) &&
                    (scrubbedAdjustmentValue(adjustmentAmount.text!!) != 0)
            )
          }
        }
    )
    // Each emitted amount re-evaluates Save and rebuilds the balance preview from the snapshot
    // taken at attach.
    runner.currentAdjustment().subscribeWith(view) { enteredAmount: Int ->
      actionBar.setPrimaryButtonEnabled(
          ((enteredAmount != 0) && reasonCheckGroup.isChecked)
      )
      currentBalanceTextView.text =
        when {
          // With zero entered, only the unadjusted current balance is shown.
          enteredAmount == 0 -> {
            formatter.formatPhrase(
                currentPoints,
                R.string.crm_points_current_unadjusted_balance
            )
          }
          // For example, a current balance of 120 and 20 removed fills current 120, removed 20 and
          // total 100, with the points term chosen to agree with 100.
          runner.adjustmentType == REMOVE_POINTS -> {
            res.phrase(R.string.crm_points_negative_adjusted_balance)
              .put("current", formatPoints(currentPoints))
              .put("removed", formatPoints(enteredAmount.toLong()))
              .put("total", formatPoints(currentPoints - enteredAmount))
              .put(
                  "points_terminology",
                  formatter.getTerm((currentPoints - enteredAmount).toInt())
              )
              .format()
              .toString()
          }
          else -> {
            // Adding mirrors removal with a sum, e.g. 120 plus 30 gives a total of 150, and the
            // term is picked from the total.
            res.phrase(R.string.crm_points_positive_adjusted_balance)
              .put("current", formatPoints(currentPoints))
              .put("added", formatPoints(enteredAmount.toLong()))
              .put("total", formatPoints(currentPoints + enteredAmount))
              .put(
                  "points_terminology",
                  formatter.getTerm((currentPoints + enteredAmount).toInt())
              )
              .format()
              .toString()
          }
        }
    }

    // distinctUntilChanged keeps repeated states from toggling views or re-posting the same error.
    runner.adjustPointsLoadingState()
      .distinctUntilChanged()
      .subscribeWith(view) { state ->
        Views.setVisibleOrGone(progressBar, state == LOADING)
        Views.setVisibleOrGone(content, state != LOADING)

        if (state == AdjustPointsLoadingState.ERROR) {
          // The error is keyed by ADJUST_LOYALTY_POINTS so that any later non-error state removes
          // exactly this entry.
          errorsBar.addError(ADJUST_LOYALTY_POINTS, res.getString(R.string.crm_adjust_punches_error))
        } else {
          errorsBar.removeError(ADJUST_LOYALTY_POINTS)
        }
      }
    // Evaluated once per attach; later runner changes do not update the disclaimer's visibility.
    Views.setVisibleOrGone(smsDisclaimer, runner.shouldShowSmsDisclaimer())
  }

  private fun formatPoints(points: Long) = formatter.formatNumber(points)

  /**
   * The field label follows the adjustment direction chosen by the runner.
   */
  private fun amountLabel(): String {
    return if (runner.adjustmentType == ADD_POINTS) {
      formatter.plural(R.string.crm_points_add)
    } else {
      formatter.plural(R.string.crm_points_remove)
    }
  }

  /**
   * Non-digits are stripped before parsing, so "1,000" becomes 1000; text with no digits throws
   * NumberFormatException, which callers must guard against.
   */
  private fun scrubbedAdjustmentValue(editable: Editable) =
    Strings.removeNonDigits(editable.toString()).toInt()

  /**
   * The when has no else branch, so every reason subtype must be mapped here to its label string.
   */
  private fun AdjustPointsReason.toStringRes(): Int {
    return when (this) {
      ComplimentaryPoints -> R.string.crm_loyalty_adjust_status_add_reason_one
      MissedPointsInTransaction -> R.string.crm_loyalty_adjust_status_add_reason_two
      PointsAccidentallyAwarded -> R.string.crm_loyalty_adjust_status_remove_reason_one
      TransactionRefunded -> R.string.crm_loyalty_adjust_status_remove_reason_two
      SuspiciousActivity -> R.string.crm_loyalty_adjust_status_remove_reason_three
    }
  }

  /**
   * Assigned at the start of attach and read by every lazy view property above.
   */
  private lateinit var view: View

  companion object {
    /**
     * Key under which this screen adds and removes its single error in the errors bar.
     */
    private const val ADJUST_LOYALTY_POINTS = "adjust-loyalty-points"
    /**
     * Upper bound on one adjustment in either direction; removal is further limited by the current
     * balance unless negatives are allowed.
     */
    private const val MAX_POINTS = 1000L
  }
}
