package com.squareup.invoices.home

/** Data used to render the various home cards. */
sealed class HomeCardData {
  /** Title of the home card. */
  abstract val titleResId: Int

  /** What to do in case the whole card is clicked. */
  abstract val onCardClicked: () -> Unit

  /** What to do in response to the primary button being clicked. */
  abstract val onCardPrimaryButtonClicked: () -> Unit

  /** Card showing a metric together with a link. */
  data class MetricHomeCardData(
    override val titleResId: Int,
    override val onCardClicked: () -> Unit,
    override val onCardPrimaryButtonClicked: () -> Unit,
    val linkIconResId: Int,
    val linkTextResId: Int,
    val metric: String,
    val shouldShowPrimaryButton: Boolean = true
  ) : HomeCardData()

  /** Rating card with a primary and a secondary button. */
  data class RatingHomeCardData(
    override val titleResId: Int,
    override val onCardClicked: () -> Unit,
    override val onCardPrimaryButtonClicked: () -> Unit,
    val onCardSecondaryButtonClicked: () -> Unit,
    val primaryButtonResId: Int,
    val secondaryButtonResId: Int
  ) : HomeCardData()

  /** Prompt that links to the setup guide. */
  data class SetupGuideIntroHomeCardData(
    override val titleResId: Int,
    override val onCardClicked: () -> Unit,
    override val onCardPrimaryButtonClicked: () -> Unit,
    val subtitleResId: Int
  ) : HomeCardData()
}
