/*
 * Renders a stream of payment-schedule screens into an edit view, rebuilding only the parts whose
 * shape has changed on each emission. attach binds the views and styles once, then each screen
 * updates the action bar, back handler, the two toggle rows, the null-state message and up to two
 * tagged PaymentPlanSection children of sectionContainer (deposit and balance split). Each section
 * is found by its view tag, so a section is added when its data appears, removed when it becomes
 * null, and otherwise given fresh data and callbacks. User edits travel back only through the
 * screen's callback lambdas, and Factory adapts a generic Screen stream into the typed stream this
 * class consumes.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.squareup.coordinators.Coordinator
import com.squareup.currency_db.Currencies
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.features.invoices.widgets.DisplayType
import com.squareup.glyph.GlyphTypeface
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.BalanceSplitHelperTextData
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.BalanceSplitSection
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.DepositHelperTextData
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked.InstallmentClicked
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.TextUpdatedEvent
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.TextUpdatedEvent.Installment
import com.squareup.invoices.workflow.edit.paymentschedule.PaymentPlanSection.AddAnotherPaymentButton
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.money.ForMoney
import com.squareup.money.MoneyDigitsKeyListenerFactory
import com.squareup.noho.NohoCheckableRow
import com.squareup.phrase.Phrase
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.span
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.disposeOnDetach
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow.pos.ui.setBackHandler
import io.reactivex.Observable
import javax.inject.Inject

internal class EditPaymentScheduleCoordinator private constructor(
  private val screens: Observable<EditPaymentScheduleScreen>,
  private val currencyCode: CurrencyCode,
  @ForMoney private val moneyLocaleDigitsKeyListenerFactory: MoneyDigitsKeyListenerFactory,
  private val unitFormatter: PerUnitFormatter,
) : Coordinator() {

  /**
   * The lateinit views and styles below are assigned in attach, via bindViews or directly, before
   * the subscription starts, so reading them before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: MarinActionBar
  private lateinit var sectionContainer: LinearLayout
  private lateinit var nullStateMessageView: MessageView
  private lateinit var toggleRequestDepositRow: NohoCheckableRow
  private lateinit var toggleSplitBalanceRow: NohoCheckableRow
  /**
   * Both spans are built from the attached view's context; the medium weight marks amounts in
   * helper text, and red is added on top of it only when an amount is invalid.
   */
  private lateinit var mediumWeightStyle: CharacterStyle
  private lateinit var redCharacterStyle: CharacterStyle

  /**
   * Recomputed from currencyCode on every read rather than cached; it is read only when a new
   * section view is inflated.
   */
  private val currencySymbol: String
    get() = Currencies.getCurrencySymbol(currencyCode)

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)
    mediumWeightStyle = FontSpan(
        view.context,
        MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
    )

    redCharacterStyle = ForegroundColorSpan(
        ContextCompat.getColor(view.context, R.color.payment_request_amount_invalid)
    )

    screens
        .subscribe { screen ->
          updateActionBar(view.resources, screen.cancelClicked, screen.saveClicked)
          // Re-registered on every emission so the back gesture always invokes the cancel callback
          // of the latest screen, not one captured from an earlier render.
          view.setBackHandler { screen.cancelClicked.invoke() }

          // Detach listeners so setting the checked state below doesn't trigger them.
          toggleRequestDepositRow.onCheckedChange = null
          toggleSplitBalanceRow.onCheckedChange = null

          toggleRequestDepositRow.isChecked = screen.requestInitialDeposit
          toggleSplitBalanceRow.isChecked = screen.splitBalance

          // Reattach listeners after the checked state is set.
          toggleRequestDepositRow.onCheckedChange { _, isChecked -> screen.toggleRequestDeposit(isChecked) }
          toggleSplitBalanceRow.onCheckedChange { _, isChecked -> screen.toggleBalanceSplit(isChecked) }

          // In LIMITED_TRIAL display type, show the trial title with the split label as description.
          if (screen.balanceSplitDisplayType == DisplayType.LIMITED_TRIAL) {
            toggleSplitBalanceRow.label = view.context.resources.getString(
                com.squareup.features.invoices.widgets.R.string.limited_time_trial_title
            )
            toggleSplitBalanceRow.labelAppearanceId =
                com.squareup.features.invoices.widgets.R.style.TextAppearance_Invoices_LimitedTrial_Black
            toggleSplitBalanceRow.description = view.context.resources.getString(R.string.split_balance_into_milestones)
            toggleSplitBalanceRow.descriptionAppearanceId =
                com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Label
          } else {
            toggleSplitBalanceRow.label = view.context.resources.getString(R.string.split_balance_into_milestones)
            toggleSplitBalanceRow.labelAppearanceId =
                com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Label
            toggleSplitBalanceRow.description = null
          }

          nullStateMessageView.setVisibleOrGone(screen.showNullState)

          // Deposit is handled before balance; because the deposit view is inserted at index 0 and
          // balance is appended, their relative order stays deposit first whichever appears first.
          displayDepositSection(view.resources, screen)
          displayBalanceSection(view.resources, screen)
        }
        .disposeOnDetach(view)
  }

  private fun displayDepositSection(
    res: Resources,
    screen: EditPaymentScheduleScreen,
  ) {
    // A null depositSection means no deposit is requested, and any existing deposit view is
    // removed.
    val deposit = screen.depositSection

    if (deposit != null) {
      if (!hasSection(SectionTag.DEPOSIT)) {
        // The deposit section always has exactly two rows, the deposit and the remaining balance,
        // matching the two-element rowDataList passed to setData below.
        val depositView = paymentPlanView(
            numberOfRows = 2,
            sectionName = res.getString(R.string.deposit_request_all_caps)
        )
        depositView.setSectionTag(SectionTag.DEPOSIT)
        // Index 0 keeps the deposit above the balance section even when the balance section was
        // added on an earlier emission.
        sectionContainer.addView(depositView, 0)
      }
      getSection(SectionTag.DEPOSIT)
          .setData(
              isPercentage = deposit.isPercentage,
              rowDataList = listOf(deposit.depositRow, deposit.balanceRow),
              helperText = deposit.helperText.toCharSequence(res),
              onMoneyChanged = { _, text ->
                screen.textUpdated.invoke(TextUpdatedEvent.Deposit(text, isPercentage = false))
              },
              percentChanged = { _, text ->
                screen.textUpdated.invoke(TextUpdatedEvent.Deposit(text, isPercentage = true))
              },
              paymentRequestClicked = { rowIndex ->
                val clicked = when (rowIndex) {
                  // Row 0 is the deposit row; every other index, which in a two-row section is
                  // only row 1, reports a balance click.
                  0 -> PaymentRequestClicked.DepositClicked
                  else -> PaymentRequestClicked.BalanceClicked
                }
                screen.paymentRequestClicked.invoke(clicked)
              },
              amountTypeChanged = { isPercentage ->
                screen.amountTypeChanged.invoke(
                    isPercentage, true
                )
              }
          )
    } else {
      // Safe to call when the section is absent, because removeSection checks hasSection first.
      removeSection(SectionTag.DEPOSIT)
    }
  }

  private fun displayBalanceSection(
    res: Resources,
    screen: EditPaymentScheduleScreen,
  ) {
    val balanceSection = screen.balanceSplitSection
    if (balanceSection != null) {
      if (!hasSection(SectionTag.BALANCE)) {
        addBalanceSection(balanceSection, res)
      } else {
        val existingBalanceSection = getSection(SectionTag.BALANCE)
        // The row count is fixed when a section is inflated, so a change in the number of
        // installments, e.g. 3 existing rows against 4 new installmentRows, forces the view to be
        // removed and inflated again; same-sized data reuses the view. A rebuilt section is
        // appended at the end of the container.
        if (existingBalanceSection.rowCount != balanceSection.installmentRows.size) {
          removeSection(SectionTag.BALANCE)
          addBalanceSection(balanceSection, res)
        }
      }

      // When no payment can be added, the button is given the Disabled state instead of a click
      // callback.
      val addAnotherPaymentButton =
        if (balanceSection.canAddPayment) {
          AddAnotherPaymentButton.Show(screen.addAnotherPaymentClicked)
        } else {
          AddAnotherPaymentButton.Disabled
        }

      // The index passed to the text and click callbacks is the row position, forwarded unchanged
      // as the installment index, so rows and installmentRows must stay in the same order.
      getSection(SectionTag.BALANCE)
          .setData(
              isPercentage = balanceSection.isPercentage,
              anotherPaymentButton = addAnotherPaymentButton,
              rowDataList = balanceSection.installmentRows,
              helperText = balanceSection.helperText.toCharSequence(res),
              onMoneyChanged = { index, newAmount ->
                screen.textUpdated.invoke(
                    Installment(
                        newAmount, isPercentage = false, index = index
                    )
                )
              },
              percentChanged = { index, newPercentage ->
                screen.textUpdated.invoke(
                    Installment(
                        newPercentage, isPercentage = true, index = index
                    )
                )
              },
              paymentRequestClicked = { rowIndex ->
                screen.paymentRequestClicked.invoke(
                    InstallmentClicked(
                        index = rowIndex
                    )
                )
              },
              amountTypeChanged = { isSelected ->
                screen.amountTypeChanged.invoke(
                    isSelected, false
                )
              }
          )
    } else {
      removeSection(SectionTag.BALANCE)
    }
  }

  /**
   * Only adds the view and tags it; the caller fills it with data afterwards through getSection.
   */
  private fun addBalanceSection(
    balanceSection: BalanceSplitSection,
    res: Resources,
  ) {
    val balanceView = paymentPlanView(
        numberOfRows = balanceSection.installmentRows.size,
        sectionName = res.getString(R.string.balance_split_all_caps)
    )
    balanceView.setSectionTag(SectionTag.BALANCE)
    sectionContainer.addView(balanceView)
  }

  /**
   * The inflated section takes its row count and header from the caller, while the key listener
   * factory, unit formatter and currency symbol come from this coordinator, so every section
   * shares the same money input handling.
   */
  private fun paymentPlanView(
    numberOfRows: Int,
    sectionName: String,
  ): PaymentPlanSection {
    return PaymentPlanSection.inflateFromParent(
        parent = sectionContainer,
        moneyKeyListenerFactory = moneyLocaleDigitsKeyListenerFactory,
        unitFormatter = unitFormatter,
        rowCount = numberOfRows,
        headerText = sectionName,
        currencySymbol = currencySymbol
    )
  }

  /**
   * Builds a fresh action bar config on each emission, so the X up button and Save button always
   * call the current screen's callbacks.
   */
  private fun updateActionBar(
    res: Resources,
    close: () -> Unit,
    save: () -> Unit,
  ) {
    val actionBarConfig = MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
            GlyphTypeface.Glyph.X,
            res.getString(R.string.payment_schedule)
        )
        .showUpButton { close() }
        .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
        .showPrimaryButton { save() }
        .build()
    actionBar.config = actionBarConfig
  }

  /**
   * Fills the deposit helper template with the deposit amount in medium weight and the invoice
   * total unstyled.
   */
  private fun DepositHelperTextData.toCharSequence(res: Resources): CharSequence {
    return Phrase.from(res, R.string.payment_schedule_deposit_section)
        .put(
            "deposit_amount",
            depositAmount.span(mediumWeightStyle)
        )
        .put("invoice_amount_money", invoiceAmount)
        .format()
  }

  /**
   * Picks the percentage or money template from isPercentage; in both, an invalid amount gets the
   * red span on top of medium weight. After formatting, balanceSplitString is appended in
   * parentheses, e.g. a formatted sentence followed by " (x)" when balanceSplitString is "x".
   */
  private fun BalanceSplitHelperTextData.toCharSequence(res: Resources): CharSequence {
    return if (isPercentage) {
      val uiPercentage = if (isValid) {
        balanceSplitAmount.span(mediumWeightStyle)
      } else {
        balanceSplitAmount.span(
            redCharacterStyle,
            mediumWeightStyle
        )
      }
      Phrase.from(
          res,
          R.string.payment_schedule_balance_section_percentage
      )
          .put("percentage", uiPercentage)
          .put("balance_amount_money", balanceAmount)
          .put("number", number)
          .format()
          .let { SpannableStringBuilder.valueOf(it).append(" ($balanceSplitString)") }
    } else {
      val uiPrice = if (isValid) {
        balanceSplitAmount.span(mediumWeightStyle)
      } else {
        balanceSplitAmount.span(redCharacterStyle, mediumWeightStyle)
      }
      Phrase.from(
          res,
          R.string.payment_schedule_balance_section_money
      )
          .put("money", uiPrice)
          .put("balance_amount_money", balanceAmount)
          .put("number", number)
          .format()
          .let { SpannableStringBuilder.valueOf(it).append(" ($balanceSplitString)") }
    }
  }

  /**
   * The action bar is looked up by a shared container id and its presenter is kept, so
   * updateActionBar configures the presenter rather than the view itself.
   */
  private fun bindViews(view: View) {
    actionBar = view.findById<ActionBarView>(com.squareup.containerconstants.R.id.stable_action_bar)
        .presenter
    toggleRequestDepositRow = view.findById(R.id.request_deposit_toggle)
    toggleSplitBalanceRow = view.findById(R.id.split_balance_toggle)
    sectionContainer = view.findById(R.id.section_container)
    nullStateMessageView = view.findById(R.id.null_state_message)
  }

  /**
   * The string values are what is stored in View.tag and compared in getSection and hasSection, so
   * the two values must stay distinct.
   */
  private enum class SectionTag(val tag: String) {
    DEPOSIT("payment-plan-deposit-section"),
    BALANCE("payment-plan-balance-section")
  }

  private fun View.setSectionTag(sectionTag: SectionTag) {
    tag = sectionTag.tag
  }

  /**
   * Uses first, which throws NoSuchElementException when no child has the tag, so callers only
   * call it after hasSection or right after adding the section; a tagged child that is not a
   * PaymentPlanSection would fail the cast.
   */
  private fun getSection(tag: SectionTag): PaymentPlanSection =
    sectionContainer.children.first { it.tag == tag.tag } as PaymentPlanSection

  /**
   * Scans every child of sectionContainer, so tagged views placed there by anything else would
   * also match.
   */
  private fun hasSection(tag: SectionTag) = sectionContainer.children.any { it.tag == tag.tag }

  private fun removeSection(tag: SectionTag) {
    if (hasSection(tag)) {
      sectionContainer.removeView(getSection(tag))
    }
  }

  /**
   * Injected dependencies are held here and handed to the private constructor, which is the only
   * way this coordinator is created.
   */
  internal class Factory @Inject constructor(
    private val currencyCode: CurrencyCode,
    @ForMoney private val moneyLocaleDigitsKeyListenerFactory: MoneyDigitsKeyListenerFactory,
    private val unitFormatter: PerUnitFormatter,
  ) {
    fun build(screen: Observable<out Screen<*, *>>): EditPaymentScheduleCoordinator {
      // Each emitted rendering is unwrapped from its layer and cast, so any rendering that is not
      // an EditPaymentScheduleScreen throws ClassCastException inside the stream.
      val screens = screen.map { it.unwrapLayerRendering as EditPaymentScheduleScreen }
      return EditPaymentScheduleCoordinator(
          screens,
          currencyCode,
          moneyLocaleDigitsKeyListenerFactory,
          unitFormatter,
      )
    }
  }
}
