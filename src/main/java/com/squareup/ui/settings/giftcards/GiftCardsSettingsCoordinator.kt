/*
 * Binds the gift card settings screen to its scope runner. attach looks up the views, wires the
 * listeners, then renders each screenData emission: a spinner while loading, an error bar on a
 * load or save failure, and the eGift toggle, design count, load-amount bounds and policy text
 * once settings arrive. Edits reach the runner only through callbacks that are rebound on every
 * emission, so they always act on the latest state. Text watchers pause while the coordinator
 * writes text itself, so its own writes are not reported back as edits.
 */
package com.squareup.ui.settings.giftcards

import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.money.MaxMoneyScrubber
import com.squareup.money.MoneyMath
import com.squareup.money.PriceLocaleHelper
import com.squareup.noho.AccessoryType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.common.Money
import com.squareup.text.EmptyTextWatcher
import com.squareup.text.Formatter
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.subscribeWith
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

private const val ERROR_LOAD_KEY = "ERROR_LOAD_KEY"

class GiftCardsSettingsCoordinator @Inject constructor(
  private val runner: RealGiftCardsSettingsScopeRunner,
  private val res: Res,
  private val errorsBarPresenter: ErrorsBarPresenter,
  private val moneyFormatter: Formatter<Money>,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val manageAddOnHelper: ManageAddOnHelper
) : Coordinator() {
  /**
   * Set first in attach, and every lazy view below resolves against it, so none of them may be
   * read before attach. lazy caches on first read, so those views stay bound to the first attached
   * view.
   */
  private lateinit var view: View
  private lateinit var minWatcher: MinMaxTextWatcher
  private lateinit var maxWatcher: MinMaxTextWatcher

  private val animTimeMs: Int by lazy {
    view.resources.getInteger(android.R.integer.config_shortAnimTime)
  }

  private val actionBar: NohoActionBar by lazy { NohoActionBar.findIn(view) }
  private val content: View by lazy { Views.findById<View>(view, R.id.giftcards_settings_scroll_view) }
  private val progressBar: View by lazy { Views.findById<View>(view, R.id.giftcards_settings_loading) }
  private val eGiftCardInPosToggle: NohoCheckableRow by lazy {
    Views.findById<NohoCheckableRow>(view, R.id.giftcards_settings_enable_sell_egift_in_pos)
  }
  private val plasticLink: MessageView by lazy {
    Views.findById<MessageView>(view, R.id.giftcards_settings_plastic_description)
  }
  private val eGiftCardContent: LinearLayout by lazy {
    Views.findById<LinearLayout>(view, R.id.giftcards_settings_egiftcard_content)
  }
  private val designsRow: NohoRow by lazy {
    Views.findById<NohoRow>(view, R.id.giftcards_settings_designs_row)
  }
  private val minAmount: NohoEditText by lazy {
    Views.findById<NohoEditText>(view, R.id.giftcards_settings_egift_min)
  }
  private val maxAmount: NohoEditText by lazy {
    Views.findById<NohoEditText>(view, R.id.giftcards_settings_egift_max)
  }
  private val policy: NohoEditText by lazy {
    Views.findById<NohoEditText>(view, R.id.giftcards_settings_custom_policy)
  }

  override fun attach(view: View) {
    this.view = view

    view.setBackHandler { runner.goBack() }
    plasticLink.text = LinkSpan.Builder(view.context)
        .pattern(runner.orderCardsDescriptionResId, "square_dashboard")
        .url(R.string.giftcards_url)
        .clickableText(R.string.giftcards_settings_plastic_description_link_text)
        .asPhrase()
        .format()

    minWatcher = MinMaxTextWatcher(minAmount, runner.minMinLoadAmount, runner.maxMaxLoadAmount)
    maxWatcher = MinMaxTextWatcher(maxAmount, runner.minMinLoadAmount, runner.maxMaxLoadAmount)
    policy.addTextChangedListener(policyWatcher)

    // Load errors and save errors share one key, and only one message is shown at a time.
    errorsBarPresenter.setMaxMessages(1)
    designsRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        runner.showViewDesigns()
      }
    })

    // The up button appears only when the runner asks for it. It hides the soft keyboard before
    // going back, while the back handler set above goes back directly.
    runner.showBackButton()
        .subscribeWith(view) { showUp ->
          actionBar.setConfig(
              NohoActionBar.Config.Builder()
                  .apply {
                    setTitle(ResourceString(R.string.giftcards_settings_title))
                    setTitleCentered(true)
                    if (showUp) {
                      setUpButton(UpIcon.BACK_ARROW) {
                        Views.hideSoftKeyboard(view)
                        runner.goBack()
                      }
                    } else {
                      hideUpButton()
                    }
                  }
                  .build()
          )
        }

    runner.screenData()
        .subscribeWith(view) { state ->
          if (state is ScreenData.Loading) {
            Views.setVisibleOrGone(progressBar, true)
            Views.setVisibleOrGone(content, false)
            errorsBarPresenter.clearErrors()
          } else if (state is ScreenData.ErrorLoading) {
            Views.fadeOutToGone(progressBar, animTimeMs)
            errorsBarPresenter.addError("ERROR_LOAD_KEY", res.getString(R.string.giftcards_settings_load_error))
          } else if (state is ScreenData.Settings) {
            Views.fadeOutToGone(progressBar, animTimeMs)
            Views.fadeIn(content, animTimeMs)
            if (state.failedToSave) {
              errorsBarPresenter.addError("ERROR_LOAD_KEY", res.getString(R.string.giftcards_settings_save_error))
            } else {
              errorsBarPresenter.clearErrors()
            }
            val eGiftCard = state.isEGiftCardVisible
            eGiftCardInPosToggle.setChecked(state.isEGiftCardVisible)
            // The listener is set again on each emission, so a toggle passes the newest state to
            // the runner.
            eGiftCardInPosToggle.onCheckedChange { _, isVisible -> runner.updateEnabledInPosSettings(state, isVisible) }
            Views.setVisibleOrGone(eGiftCardContent, eGiftCard)
            if (eGiftCard) {
              // Visible eGift settings are expected to carry an order configuration; the not-null
              // assertion throws if one is missing.
              val config = state.order_configuration!!
              // A null token list counts as zero designs. Only exactly one design uses the
              // singular string, so zero is shown with the plural string.
              val numDesigns = config.enabled_theme_tokens?.size ?: 0
              designsRow.value =
                  if (numDesigns == 1) res.getString(R.string.giftcards_settings_egiftcard_designs_amount_singular)
                  else Phrase.from(view, R.string.giftcards_settings_egiftcard_designs_amount_plural)
                      .put("amount", numDesigns)
                      .format()
                      .toString()
              designsRow.accessory = AccessoryType.DISCLOSURE
              // The bounds keep the two fields from crossing. Example: a stored min of 10 and max
              // of 50, with a runner floor of 1 and ceiling of 500, let the min field accept 1 to
              // 50 and the max field accept 10 to 500. If the stored min exceeds the stored max,
              // the smaller value is shown as the min.
              minWatcher.update(MoneyMath.min(config.min_load_amount, config.max_load_amount),
                  runner.minMinLoadAmount, MoneyMath.min(runner.maxMaxLoadAmount, config.max_load_amount)) {
                runner.updateMinAmount(state, it)
              }
              maxWatcher.update(MoneyMath.max(config.min_load_amount, config.max_load_amount),
                  MoneyMath.max(runner.minMinLoadAmount, config.min_load_amount),
                  runner.maxMaxLoadAmount) {
                runner.updateMaxAmount(state, it)
              }

              // Server text is copied in only while the field is blank, so later emissions do not
              // overwrite what the user is typing. Pausing keeps that write from being reported as
              // an edit.
              if (policy.text.isNullOrBlank()) {
                policyWatcher.paused = true
                policy.setText(config.custom_policy ?: "")
                policyWatcher.paused = false
              }
              policyWatcher.onChange = { runner.updatePolicy(state, it) }
            }
          }
        }

    // Paired with stopHelping in detach.
    manageAddOnHelper.startHelping(AddOnIdentifier.FirstParty(SquareAddOn.GiftCard), view)
  }

  override fun detach(view: View) {
    manageAddOnHelper.stopHelping()
  }

  // Paused while the policy text is set programmatically, so that no change is reported.
  private val policyWatcher = object : EmptyTextWatcher() {
    var paused = false
    // Replaced on each Settings emission; until the first one arrives, edits are ignored.
    var onChange: (String) -> Unit = {}
    override fun afterTextChanged(s: Editable?) {
      if (!paused) {
        onChange(s.toString())
      }
    }
  }

  /**
   * Formats and validates one money field. A scrubber caps typed input at the current max, and
   * only values within the current bounds are passed to the callback.
   */
  inner class MinMaxTextWatcher(
    private val view: NohoEditText,
    initialMin: Money,
    initialMax: Money
  ) : EmptyTextWatcher() {
    private var paused = false
    private val scrubber = MaxMoneyScrubber(priceLocaleHelper, moneyFormatter, initialMax)
    /**
     * Starts as a no-op, so nothing is reported until update supplies a callback.
     */
    private var onNewValidValue: (Money) -> Unit = {}
    private var min = initialMin
    private var max = initialMax

    init {
      priceLocaleHelper.configure(view).addScrubber(scrubber)
      priceLocaleHelper.setHintToZeroMoney(view)
      view.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {
      if (!paused) {
        priceLocaleHelper.extractMoney(s)?.let { newVal ->
          if (MoneyMath.inRange(priceLocaleHelper.extractMoney(s), min, max)) {
            onNewValidValue(newVal)
          }
        }
      }
    }

    fun update(
      currentValue: Money,
      newMin: Money,
      newMax: Money,
      onNewValidValue: (Money) -> Unit
    ) {
      // Paused so that setting the text below does not report the value back. The text is replaced
      // only when it differs from the formatted value, which avoids rewriting the field while the
      // user types.
      paused = true
      this.min = newMin
      this.max = newMax
      scrubber.setMax(newMax)
      moneyFormatter.format(currentValue).toString().let {
        if (it != view.text.toString()) {
          view.setText(it)
        }
      }
      this.onNewValidValue = onNewValidValue
      paused = false
    }
  }
}
