/*
 * Builds an alert dialog that shows a reward breakdown: the amount, the instant discount, the
 * total, an optional description and an optional link. The content comes from the first screen
 * emitted by the injected stream. create takes that one emission, unwraps its layer rendering and
 * casts it to RewardsDialogScreen, and createDialog fills the layout from it. The companion
 * registers this factory as the dialog binding for RewardsDialogScreen.
 */
package com.squareup.balance.activity.ui.detail.noho.rewards

import android.app.Dialog
import android.content.Context
import android.view.View
import com.squareup.balance.activity.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setVisibleOrGone
import com.squareup.util.setVisibleOrInvisible
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

public class RewardsDialogFactory @Inject constructor(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  /**
   * Only the first emission is used. The Single fails if the stream completes empty, or if the
   * unwrapped rendering is not a RewardsDialogScreen, because the cast throws inside map.
   */
  override fun create(context: Context): Single<out Dialog> =
    screens.firstOrError().map { screen ->
      createDialog(
        context = context,
        screen = screen.unwrapLayerRendering as RewardsDialogScreen
      )
    }

  private fun createDialog(
    context: Context,
    screen: RewardsDialogScreen
  ): Dialog = ThemedAlertDialog.Builder(context).apply {
    // The view is inflated with no parent because the builder attaches it through setView.
    val layout =
      View.inflate(context, R.layout.balance_activity_community_reward_layout, null).apply {
        val amountLabel: NohoLabel = findViewById(com.squareup.balance.activity.impl.R.id.community_reward_amount_value)
        val descriptionLabel: NohoLabel = findViewById(com.squareup.balance.activity.impl.R.id.community_reward_description)
        val discountLabel: NohoLabel = findViewById(com.squareup.balance.activity.impl.R.id.community_reward_instant_discount_value)
        val totalLabel: NohoLabel = findViewById(com.squareup.balance.activity.impl.R.id.community_reward_total_value)
        val descriptionLinkLabel: NohoLabel = findViewById(com.squareup.balance.activity.impl.R.id.community_reward_description_link)
        amountLabel.text = screen.amount
        discountLabel.text = screen.instantDiscount
        totalLabel.text = screen.total
        descriptionLinkLabel.setVisibleOrGone(screen.showDescriptionLink)
        // The check is by reference against the TextModel.empty instance, which RewardsWorkflow
        // passes for non-community rewards. Invisible, unlike gone, keeps the label's space in the
        // layout. The text is evaluated only when the label will show.
        descriptionLabel.setVisibleOrInvisible(screen.modifierDescription !== TextModel.empty)
        if (screen.modifierDescription !== TextModel.empty) {
          descriptionLabel.text = screen.modifierDescription.evaluate(context)
        }
        // The link tap is forwarded as is. RewardsWorkflow decides what it does, and the link is
        // hidden unless showDescriptionLink is true.
        descriptionLinkLabel.setOnClickListener {
          screen.onLinkTapped.invoke()
        }
      }
    setTitle(screen.title.evaluate(context))
    setView(layout)
    setCancelable(true)
    setPositiveButton(com.squareup.common.strings.R.string.ok)
    // Every dismissal of this dialog reports back through onDismiss, which the workflow turns into
    // its Unit output.
    setOnDismissListener { screen.onDismiss.invoke() }
  }.create()

  /**
   * Binding is delegated so the dialog host can build this factory, via its constructor, whenever
   * a RewardsDialogScreen is shown.
   */
  public companion object : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
    RewardsDialogScreen::class, ::RewardsDialogFactory
  )
}
