/*
 * Turns activity details and one modifier into a RewardsDialogScreen. A COMMUNITY_REWARD modifier
 * gets its own title, a description and a visible link that opens a browser page. Every other
 * modifier type gets the general title, an empty description and no link. All money values are
 * formatted with the injected formatter. Dismissing the dialog emits Unit so the parent can stop
 * rendering this workflow.
 */
package com.squareup.balance.activity.ui.detail.noho.rewards

import com.squareup.balance.activity.impl.R
import com.squareup.protos.bizbank.UnifiedActivityDetails
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BrowserLauncher
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

public class RewardsWorkflow @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val moneyFormatter: Formatter<Money>
) : StatelessWorkflow<RewardsProps, Unit, RewardsDialogScreen>() {
  override fun render(
    renderProps: RewardsProps,
    context: RenderContext
  ): RewardsDialogScreen {
    val descriptionModel: TextModel<CharSequence>
    val showDescriptionLink: Boolean
    val title: TextModel<CharSequence>

    // Each branch assigns all three vals, so adding a type means setting every one of them.
    when (renderProps.modifier.modifier_type) {
      UnifiedActivityDetails.Modifier.ModifierType.COMMUNITY_REWARD -> {
        // For example, a description of "2%" is inserted into the phrase's modifier_description
        // slot. A null description falls back to a fixed string, so community rewards always show
        // some text.
        descriptionModel =
          renderProps.modifier.modifier_amount_description
              ?.let { modifierAmountDescription ->
                PhraseModel(R.string.community_reward_description)
                  .with("modifier_description", modifierAmountDescription)
              }
              ?: ResourceString(R.string.community_reward_description_empty)
        title = ResourceString(R.string.community_reward_title)
        showDescriptionLink = true
      }
      else -> {
        // This exact empty instance is what makes the dialog hide the description label.
        descriptionModel = TextModel.empty
        title = ResourceString(R.string.general_reward_title)
        showDescriptionLink = false
      }
    }
    // Gross is the pre-discount amount, net becomes the total, and the modifier amount is the
    // discount line.
    val amount: CharSequence = moneyFormatter.format(renderProps.details.gross_amount)
    val total: CharSequence = moneyFormatter.format(renderProps.details.net_amount)
    val instantDiscount: CharSequence = moneyFormatter.format(renderProps.modifier.modifier_amount)
    // Routed through eventHandler so a dismissal runs as a workflow action and emits output.
    val onDismiss: () -> Unit = context.eventHandler { setOutput(Unit) }
    // A plain lambda, not an event handler, so a link tap only opens the browser and produces no
    // output.
    val onLinkTap: () -> Unit = { browserLauncher.launchBrowser(R.string.community_reward_browser_url) }
    return RewardsDialogScreen(
      title = title,
      amount = amount,
      instantDiscount = instantDiscount,
      total = total,
      modifierDescription = descriptionModel,
      showDescriptionLink = showDescriptionLink,
      onDismiss = onDismiss,
      onLinkTapped = onLinkTap
    )
  }
}
