/*
 * Binds a CapitalPlanScreen rendering to the inflated plan layout. Each showRendering call fills
 * the action bar, back handling, the paid, due and outstanding rows, the manage-plan button and a
 * pie chart of the same figures. Views are looked up once at construction and reused for every
 * rendering, so each call overwrites the texts, colors and listeners it touches. The due row and
 * its two pie slices appear only when displayAmountDue is true. The companion object ties the
 * screen key to the layout and builds runners through LayoutRunnerCoordinator.
 */
package com.squareup.capital.flexloan.plan

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.squareup.capital.flexloan.impl.R
import com.squareup.charts.piechart.PieChart
import com.squareup.charts.piechart.Slice
import com.squareup.charts.piechart.SliceColor
import com.squareup.charts.piechart.renderers.FullPieChartRenderer
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.util.getScreenSize
import com.squareup.util.setGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Thickness given to every slice that buildPieChartSlices creates.
 */
private const val SLICE_THICKNESS = 15f
/**
 * Applied only when the chart has more than one slice, so a lone slice forms an unbroken ring.
 */
private const val GAP_THICKNESS = 0.5f

class CapitalPlanLayoutRunner(private val view: View) : LayoutRunner<CapitalPlanScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  /**
   * Read once at construction; in master-detail mode configureActionBar hides the up button, while
   * setBackHandler still routes back presses.
   */
  private val showBackButton: Boolean = !view.getScreenSize().isMasterDetail
  private val viewInSquareButton: NohoButton = view.findById<NohoButton>(R.id.plan_action_button)

  private val pieChart: PieChart = view.findViewById(R.id.pie_chart)
  private val percentagePaid: NohoLabel = view.findViewById(R.id.percentage_paid)

  private val planBulletImage: ImageView = view.findById<ImageView>(R.id.current_plan_value_image)
  private val currentPlan: NohoLabel = view.findById(R.id.current_plan_value)

  private val paymentRow: LinearLayout = view.findById(R.id.plan_payment_amount_section)
  private val paymentBulletImage: ImageView = view.findById(R.id.plan_payment_amount_image)
  private val paymentMainText: NohoLabel = view.findById(R.id.plan_payment_amount_text)
  private val paymentSubText: NohoLabel = view.findById(R.id.plan_payment_amount_sub_text)
  private val paymentAmountValue: NohoLabel = view.findById(R.id.plan_payment_amount_value)

  private val outstandingBulletImage: ImageView =
      view.findById<ImageView>(R.id.plan_amount_outstanding_image)
  private val outstandingAmountValue: NohoLabel = view.findById(R.id.plan_amount_outstanding_value)

  override fun showRendering(
    rendering: CapitalPlanScreen,
    viewEnvironment: ViewEnvironment
  ) {
    configureActionBar(rendering)
    // Registered again on every rendering so that back invokes the latest rendering's callback,
    // not a stale one.
    view.setBackHandler { rendering.onBack() }

    buildTotalPaidRow(rendering.planScreenData)
    buildPaymentAmount(rendering.planScreenData)
    buildOutstandingAmount(rendering.planScreenData)

    with(viewInSquareButton) {
      text = rendering.planScreenData.buttonLinkText
      // Each rendering replaces the previous listener; the debounced listener drops rapid repeat
      // taps.
      setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(v: View) {
          rendering.onManagePlanButtonClicked()
        }
      })
    }

    percentagePaid.text = rendering.planScreenData.percentPaidText
    // The background slice is recolored with the hero content color, while the data slices are
    // rebuilt from scratch on every rendering.
    pieChart.update {
      backgroundSlice = backgroundSlice.copy(
          color = solidSliceColor(R.color.capital_hero_content_color)
      )
      slices = buildPieChartSlices(rendering.planScreenData, SLICE_THICKNESS)
      (renderer as? FullPieChartRenderer)?.run {
        // The gap is set only if the renderer is a FullPieChartRenderer. With displayAmountDue
        // false there is one slice and the gap is 0; with it true there are three slices and the
        // gap is 0.5.
        gap = if (slices.size > 1) GAP_THICKNESS else 0f
      }
    }
  }

  private fun buildTotalPaidRow(planScreenData: CapitalPlanScreenData) {
    currentPlan.text = planScreenData.totalPaid.toString()
    planBulletImage.setImageColor(R.color.capital_plan_total_paid_bullet)
  }

  private fun buildPaymentAmount(planScreenData: CapitalPlanScreenData) {
    if (planScreenData.displayAmountDue) {
      // Set back to VISIBLE explicitly because the runner is reused, and a row hidden by an
      // earlier rendering would otherwise stay gone.
      paymentRow.visibility = View.VISIBLE
      // One resolved color is shared by the due-date subtext and the amount, while the bullet
      // tints from the same resource id.
      val color = getColor(planScreenData.paymentDueDateColor)
      paymentMainText.text = planScreenData.paymentDueText
      paymentSubText.text = planScreenData.paymentDueDateText
      paymentSubText.setTextColor(color)
      paymentAmountValue.text = planScreenData.paymentDueAmountText
      paymentAmountValue.setTextColor(color)
      paymentBulletImage.setImageColor(planScreenData.paymentDueBulletColor)
    } else {
      paymentRow.setGone()
    }
  }

  private fun buildOutstandingAmount(planScreenData: CapitalPlanScreenData) {
    outstandingAmountValue.text = planScreenData.outstandingAmountText
    outstandingBulletImage.setImageColor(R.color.capital_plan_outstanding_due_bullet)
  }

  /**
   * Tints this image with the color resource [colorId], shorthand for
   * setColorFilter(PorterDuffColorFilter(getColor(colorId), Mode.SRC_IN))
   */
  private fun ImageView.setImageColor(@ColorRes colorId: Int) {
    // SRC_IN keeps the image's alpha shape and replaces its colors with the tint.
    colorFilter = PorterDuffColorFilter(getColor(colorId), PorterDuff.Mode.SRC_IN)
  }

  private fun configureActionBar(rendering: CapitalPlanScreen) {
    // buildUpon starts from the current config, so fields not set here keep their values; the with
    // block returns the builder, which is then built.
    actionBar.config = with(actionBar.config.buildUpon()) {
      if (showBackButton) {
        setUpButton(UpIcon.BACK_ARROW) {
          rendering.onBack()
        }
      } else {
        hideUpButton()
      }
      // The title string comes from the flexloan R class, not the impl R used for layouts and
      // colors.
      setTitle(ResourceString(com.squareup.capital.flexloan.R.string.square_capital))
    }.build()
  }

  private fun buildPieChartSlices(
    planScreenData: CapitalPlanScreenData,
    sliceThickness: Float
  ): List<Slice> {
    // Slices are added in the order paid, due, outstanding, and their lengths come straight from
    // the percent fields without any scaling here.
    val slices = mutableListOf<Slice>()

    with(planScreenData) {
      slices.add(Slice(
          length = percentPaid,
          thickness = sliceThickness,
          color = solidSliceColor(R.color.capital_plan_total_paid_bullet)
      ))
      if (displayAmountDue) {
        slices.add(Slice(
            length = percentDue,
            thickness = sliceThickness,
            color = solidSliceColor(paymentDueBulletColor)
        ))
        slices.add(Slice(
            length = percentOutstanding,
            thickness = sliceThickness,
            color = solidSliceColor(R.color.capital_plan_outstanding_due_bullet)
        ))
      }
    }
    return slices
  }

  @ColorInt
  private fun getColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(view.context, colorId)

  private fun solidSliceColor(@ColorRes colorId: Int): SliceColor {
    return SliceColor.SolidColor(getColor(colorId))
  }

  /**
   * Delegates LayoutBinding to a RealLayoutBinding that maps the screen key to the layout with a
   * default hint and the real inflater, creating a CapitalPlanLayoutRunner for each inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CapitalPlanScreen::class.asLegacyScreenKey(),
      R.layout.capital_current_plan_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CapitalPlanLayoutRunner, viewEnvironment)
      }
  )
}
