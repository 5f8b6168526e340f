package com.squareup.paymentprompt

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.squareup.debounce.onClickDebounced
import com.squareup.locale.LocaleFormatter
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/**
 * The buyer's payment prompt: the total (and the kind of transaction), how to pay (an icon and a
 * line of text), and a card that slides in and out of its slot while an insert is possible.
 */
class PaymentPromptView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val upButton: View by lazy { findViewById(R.id.buyer_up_button) }
  private val languageButton: TextView by lazy { findViewById(R.id.buyer_language_button) }
  private val transactionTotal: TextView by lazy { findViewById(R.id.transaction_total) }
  private val transactionType: TextView by lazy { findViewById(R.id.transaction_type_text) }
  private val paymentTypeIcon: ImageView by lazy { findViewById(R.id.payment_type_icon) }
  private val paymentTypeText: TextView by lazy { findViewById(R.id.payment_type_text) }
  private val card: View by lazy { findViewById(R.id.card) }

  private var cardAnimator: ValueAnimator? = null

  fun setOnBackClicked(onBack: () -> Unit) {
    upButton.onClickDebounced { onBack() }
  }

  /** Shows the buyer's language, [locale], on the button that lets them change it. */
  fun showBuyerLanguageSelection(
    locale: Locale,
    onClick: () -> Unit
  ) {
    languageButton.text = LocaleFormatter(locale).displayLanguage()
    languageButton.onClickDebounced { onClick() }
  }

  fun setTransactionTotal(total: TextModel<CharSequence>) {
    transactionTotal.text = total.evaluate(context)
  }

  /** The kind of transaction, such as a purchase; null hides it. */
  fun setTransactionType(type: TextModel<CharSequence>?) {
    transactionType.text = type?.evaluate(context)
    transactionType.visibility = if (type == null) View.GONE else View.VISIBLE
  }

  fun showPaymentEntryType(
    @DrawableRes icon: Int,
    text: TextModel<CharSequence>
  ) {
    paymentTypeIcon.setImageResource(icon)
    paymentTypeText.text = text.evaluate(context)
  }

  /** [visibility] is one of [View.VISIBLE], [View.INVISIBLE] and [View.GONE]. */
  fun setCardVisibility(visibility: Int) {
    card.visibility = visibility
  }

  /** Moves the card into its slot and out again until [stopAnimation]. */
  fun startAnimation() {
    if (cardAnimator?.isRunning == true) return
    val removed = resources.getDimension(R.dimen.payment_prompt_card_removed_offset)
    val inserted = resources.getDimension(R.dimen.payment_prompt_card_inserted_offset)
    cardAnimator = ObjectAnimator.ofFloat(card, View.TRANSLATION_Y, removed, inserted).apply {
      duration = CARD_ANIMATION_MS
      repeatMode = ValueAnimator.REVERSE
      repeatCount = ValueAnimator.INFINITE
      start()
    }
  }

  /** Stops the card where it is taken out of the slot. */
  fun stopAnimation() {
    cardAnimator?.cancel()
    cardAnimator = null
    card.translationY = resources.getDimension(R.dimen.payment_prompt_card_removed_offset)
  }

  override fun onDetachedFromWindow() {
    cardAnimator?.cancel()
    cardAnimator = null
    super.onDetachedFromWindow()
  }

  private companion object {
    const val CARD_ANIMATION_MS = 1_000L
  }
}
