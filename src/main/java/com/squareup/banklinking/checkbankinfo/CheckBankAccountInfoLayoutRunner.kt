/*
 * Drives the bank-account entry form, filling it from each CheckBankAccountInfoScreen rendering
 * and turning valid input into a BankAccountDetails for the screen's onLinkBank callback.
 * showRendering runs on every rendering and picks one of two layouts by country: for JP, bank and
 * branch rows filled from the rendering; for all others, free-text institution number fields
 * labelled through CountryResources. The account type is the one piece of state kept across
 * renderings, set by the checkable group listener or forced to CHECKING. On the continue tap,
 * isValidInput checks the fields in a fixed order and reports the first failure through
 * onInvalidBankInfo before anything is sent.
 */
package com.squareup.banklinking.checkbankinfo

import android.graphics.Typeface
import android.text.Editable
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.squareup.CountryCode
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.JP
import com.squareup.CountryCode.US
import com.squareup.address.CountryResources
import com.squareup.banklinking.InstitutionNumberUtil
import com.squareup.banklinking.R.string.missing_account_holder
import com.squareup.banklinking.R.string.missing_account_number
import com.squareup.banklinking.R.string.missing_account_type
import com.squareup.banklinking.R.string.missing_required_info_field
import com.squareup.banklinking.R.string.routing_account_number_match_headline
import com.squareup.banklinking.R.string.routing_account_number_match_prompt
import com.squareup.banklinking.RoutingNumberUtil
import com.squareup.banklinking.impl.R
import com.squareup.banklinking.impl.R.string.invalid_account_holder_name_message
import com.squareup.banklinking.impl.R.string.invalid_account_holder_name_title
import com.squareup.debounce.DebouncedTextWatcher
import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.protos.client.bankaccount.BankAccountDetails
import com.squareup.protos.client.bankaccount.BankAccountType
import com.squareup.protos.client.bankaccount.BankAccountType.BUSINESS_CHECKING
import com.squareup.protos.client.bankaccount.BankAccountType.CHECKING
import com.squareup.protos.client.bankaccount.BankAccountType.INVESTMENT
import com.squareup.protos.client.bankaccount.BankAccountType.SAVINGS
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.text.span
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Strings
import com.squareup.util.findById
import com.squareup.util.getValue
import com.squareup.util.onDetach
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.widgets.warning.WarningIds
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Binds one inflated check_bank_account_info_view to renderings; the view and spinner are held for
 * the runner's lifetime, so every view reference below is looked up once at construction.
 */
class CheckBankAccountInfoLayoutRunner(
  private val view: View,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<CheckBankAccountInfoScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)

  private val accountHolderField: EditText = view.findById(R.id.account_holder_field)
  private val primaryInstitutionNumber: NohoLabel = view.findById(R.id.primary_institution_number)
  private val primaryInstitutionNumberField: EditText =
    view.findById(R.id.primary_institution_number_field)
  private val secondaryInstitutionNumber: NohoLabel =
    view.findById(R.id.secondary_institution_number)
  private val secondaryInstitutionNumberField: EditText =
    view.findById(R.id.secondary_institution_number_field)
  private val jpBankInformation: NohoLabel = view.findById(R.id.jp_bank_information)
  private val jpBank: NohoRow = view.findById(R.id.jp_bank)
  private val jpBranch: NohoRow = view.findById(R.id.jp_branch)
  private val accountNumberField: EditText = view.findById(R.id.account_number_field)
  private val accountType: NohoLabel = view.findById(R.id.account_type)
  private val accountTypeField: NohoCheckableGroup = view.findById(R.id.account_type_field)
  private val businessChecking: NohoCheckableRow = view.findById(R.id.business_checking)
  private val investment: NohoCheckableRow = view.findById(R.id.investment)
  private val finePrint: MessageView = view.findById(R.id.fine_print)
  private val directDebitLogo: ImageView = view.findById(R.id.direct_debit_logo)
  private val directDebitGuarantee: MessageView = view.findById(R.id.direct_debit_guarantee)
  private val continueButton: Button = view.findById(R.id.continue_button)

  /**
   * Chosen account type, kept between renderings; null means none is chosen yet, which makes
   * isValidInput fail with missing_account_type.
   */
  private var bankAccountType: BankAccountType? = null

  /**
   * Re-runs US routing number validation on the primary field after edits; it is a single instance
   * so that it can be removed and re-added without stacking listeners.
   */
  private val routingNumberWatcher = object : DebouncedTextWatcher() {
    override fun doAfterTextChanged(s: Editable) {
      RoutingNumberUtil.validateRoutingNumber(primaryInstitutionNumberField.getValue(), primaryInstitutionNumberField)
    }
  }

  /**
   * Called for each new rendering, so every branch must both show what it needs and hide what
   * another country may have shown earlier, because views keep their state between calls.
   */
  override fun showRendering(
    rendering: CheckBankAccountInfoScreen,
    viewEnvironment: ViewEnvironment
  ) {
    glassSpinner.setSpinnerState(view.context, spinnerData(rendering.showSpinner))

    // Back press and the X up button both call onCancel, so both leave the screen the same way.
    view.setBackHandler {
      rendering.onCancel()
    }

    actionBar.setConfig(
      NohoActionBar.Config.Builder()
          .setTitle(ResourceString(com.squareup.onboardingv1legacy.R.string.add_bank_account))
          .setUpButton(UpIcon.X) { rendering.onCancel() }
          .build()
    )

    // JP replaces the typed institution number fields with bank and branch picker rows; each
    // configure method hides the other layout's views.
    if (rendering.countryCode != CountryCode.JP) {
      configureInstitutionNumberFields(rendering.countryCode)
    } else {
      configureJpBankInformationRows(rendering)
    }

    // Business checking is offered only outside JP and investment only in JP; the group itself is
    // shown only where showAccountType is true.
    businessChecking.setVisibleOrGone(rendering.countryCode != JP)
    investment.setVisibleOrGone(rendering.countryCode == JP)

    accountTypeField.setVisibleOrGone(rendering.countryCode.showAccountType())
    accountType.setVisibleOrGone(rendering.countryCode.showAccountType())

    // If we aren't a country that asks for more specific account type, make sure we default it.
    if (rendering.countryCode.showAccountType().not()) {
      // Without this default, countries with no visible type picker could never pass the account
      // type check, since bankAccountType would stay null.
      bankAccountType = CHECKING
    }

    // Evaluates the country's fine print model now; an empty model, used for countries without
    // fine print, yields blank text and hides the label.
    val finePrintText = finePrint(rendering.countryCode).evaluate(view.context)
    finePrint.text = finePrintText
    finePrint.setVisibleOrGone(!finePrintText.isBlank())

    // The direct debit logo and guarantee link appear only for GB; the guarantee text is only
    // built when it will be visible.
    directDebitLogo.setVisibleOrGone(rendering.countryCode == GB)
    if (rendering.countryCode == GB) {
      directDebitGuarantee.text = directDebitGuarantee().evaluate(view.context)
    }

    directDebitGuarantee.setVisibleOrGone(rendering.countryCode == GB)

    // The listener is replaced on each rendering so the click always validates and reports to the
    // latest rendering's callbacks.
    continueButton.setOnClickListener { onPrimaryButtonClicked(rendering) }
  }

  /**
   * Shows the JP bank and branch picker rows, whose values come from the rendering rather than
   * from typed input.
   */
  private fun configureJpBankInformationRows(rendering: CheckBankAccountInfoScreen) {
    // Hide static US bank info since we are showing dynamic JP bank info.
    primaryInstitutionNumber.setGone()
    primaryInstitutionNumberField.setGone()
    secondaryInstitutionNumber.setGone()
    secondaryInstitutionNumberField.setGone()

    jpBank.onClickDebounced {
      rendering.onSelectBank()
    }

    // A branch can be chosen only after a bank; with a bank set, the branch row shows its name or
    // a prompt and becomes clickable.
    if (rendering.jpBank != null) {
      jpBank.value = rendering.jpBank!!.primaryName

      jpBranch.value = rendering.jpBranch?.primaryName
          ?: view.resources.getText(R.string.select_a_branch)
      jpBranch.onClickDebounced { rendering.onSelectBranch() }
      jpBranch.isEnabled = true
    } else {
      // With no bank chosen the branch row is disabled, and no new click handler is attached to it
      // in this branch.
      jpBank.value = view.resources.getText(R.string.select_a_bank)

      jpBranch.value = view.resources.getText(R.string.select_a_branch)
      jpBranch.isEnabled = false
    }

    jpBankInformation.setVisible()
    jpBank.setVisible()
    jpBranch.setVisible()
  }

  /**
   * Labels, hints and shows the typed institution number fields for a non-JP country, hiding the
   * JP rows.
   */
  private fun configureInstitutionNumberFields(countryCode: CountryCode) {
    jpBankInformation.setGone()
    jpBank.setGone()
    jpBranch.setGone()

    val resources = view.resources

    // The same string resource is used as both the label and the field hint.
    val primaryInstitutionNumberTextRes = CountryResources.primaryInstitutionNumber(countryCode)
    primaryInstitutionNumber.setText(primaryInstitutionNumberTextRes)
    primaryInstitutionNumberField.setHint(primaryInstitutionNumberTextRes)
    // Removing first keeps repeated renderings from adding the watcher more than once; it is only
    // re-added for US.
    primaryInstitutionNumberField.removeTextChangedListener(routingNumberWatcher)
    if (countryCode == US) {
      // For US, validation also runs when the field gains focus, in addition to debounced runs
      // after text changes.
      primaryInstitutionNumberField.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          RoutingNumberUtil.validateRoutingNumber(primaryInstitutionNumberField.getValue(), primaryInstitutionNumberField)
        }
      }

      primaryInstitutionNumberField.addTextChangedListener(routingNumberWatcher)
    } else {
      // Clears any US focus listener left by an earlier rendering for a different country.
      primaryInstitutionNumberField.setOnFocusChangeListener(null)
    }
    primaryInstitutionNumber.setVisible()
    primaryInstitutionNumberField.setVisible()

    // A value of -1 from CountryResources means the country has no secondary number, and both the
    // label and field are hidden.
    val secondaryInstitutionNumberTextRes = CountryResources.secondaryInstitutionNumber(countryCode)
    if (secondaryInstitutionNumberTextRes != -1) {
      secondaryInstitutionNumber.text = resources.getText(secondaryInstitutionNumberTextRes)
      secondaryInstitutionNumberField.hint = resources.getText(secondaryInstitutionNumberTextRes)

      secondaryInstitutionNumber.setVisible()
      secondaryInstitutionNumberField.setVisible()
    } else {
      secondaryInstitutionNumber.setGone()
      secondaryInstitutionNumberField.setGone()
    }
  }

  /**
   * Builds the details only after every check in isValidInput passes; a failed check has already
   * reported the problem, so nothing is sent.
   */
  private fun onPrimaryButtonClicked(screen: CheckBankAccountInfoScreen) {
    if (isValidInput(screen)) {
      val bankAccountDetailsBuilder = BankAccountDetails.Builder()
          .account_name(accountHolderField.getValue())
          .primary_institution_number(primaryInstitutionNumber(screen))

      // The secondary number is set only when it has non-blank text, so countries without one
      // leave the field unset.
      if (secondaryInstitutionNumber(screen).isNotBlank()) {
        bankAccountDetailsBuilder.secondary_institution_number(secondaryInstitutionNumber(screen))
      }

      // The account type is either the user's choice or CHECKING forced in showRendering;
      // isValidInput has already rejected null.
      val bankAccountDetails = bankAccountDetailsBuilder
          .account_number(accountNumberField.getValue())
          .account_type(bankAccountType)
          .build()
      screen.onLinkBank(bankAccountDetails)
    }
  }

  /**
   * Maps the rendering's spinner flag to a non-debounced spinner state, so showing and hiding
   * follow the flag directly.
   */
  private fun spinnerData(show: Boolean): GlassSpinnerState {
    return GlassSpinnerState.Factory.showNonDebouncedSpinner(show)
  }

  /**
   * Checks fields in a fixed order and stops at the first failure, reporting a title and message
   * pair and, for most checks, focusing the field to correct; the order decides which message the
   * user sees when several fields are wrong.
   */
  private fun isValidInput(screen: CheckBankAccountInfoScreen): Boolean {
    if (Strings.isBlank(accountHolderField.getValue())) {
      screen.onInvalidBankInfo(WarningIds(missing_required_info_field, missing_account_holder))
      accountHolderField.requestFocus()
      return false
    }

    // For JP the holder name must also consist only of characters from the two Zengin sets in the
    // companion object.
    if (screen.countryCode == JP) {
      // Account holder name may only contain Zengin characters
      if (!ZENGIN_REGEX.matches(accountHolderField.getValue())) {
        screen.onInvalidBankInfo(
            WarningIds(
                invalid_account_holder_name_title,
                invalid_account_holder_name_message
            )
        )
        accountHolderField.requestFocus()
        return false
      }
    }

    // Validation of the primary number is per country; for JP the number is the chosen bank's
    // code, not field text.
    if (!InstitutionNumberUtil.isPrimaryInstitutionNumber(
            screen.countryCode,
            primaryInstitutionNumber(screen)
        )
    ) {
      screen.onInvalidBankInfo(
          WarningIds(
              missing_required_info_field,
              CountryResources.invalidPrimaryInstitutionNumberMessage(screen.countryCode)
          )
      )
      primaryInstitutionNumberField.requestFocus()
      return false
    }

    // For JP the secondary number is the chosen branch's code, so a missing branch is caught here.
    if (!InstitutionNumberUtil.isSecondaryInstitutionNumber(
            screen.countryCode,
            secondaryInstitutionNumber(screen)
        )
    ) {
      screen.onInvalidBankInfo(
          WarningIds(
              missing_required_info_field,
              CountryResources.invalidSecondaryInstitutionNumberMessage(screen.countryCode)
          )
      )
      secondaryInstitutionNumberField.requestFocus()
      return false
    }

    // An account number equal to the primary field's text is rejected next; these two checks and
    // the type check move no focus.
    if (Strings.isBlank(accountNumberField.getValue())) {
      screen.onInvalidBankInfo(WarningIds(missing_required_info_field, missing_account_number))
      accountNumberField.requestFocus()
      return false
    }

    if (accountNumberField.getValue() == primaryInstitutionNumberField.getValue()) {
      screen.onInvalidBankInfo(
          WarningIds(routing_account_number_match_headline, routing_account_number_match_prompt)
      )
      return false
    }

    if (bankAccountType == null) {
      screen.onInvalidBankInfo(WarningIds(missing_required_info_field, missing_account_type))
      return false
    }

    return true
  }

  /**
   * Returns the chosen bank's code for JP, or empty text when no bank is chosen yet, and the
   * primary field's text for every other country.
   */
  private fun primaryInstitutionNumber(screen: CheckBankAccountInfoScreen) =
    when (screen.countryCode) {
      JP -> screen.jpBank?.code ?: ""
      else -> primaryInstitutionNumberField.getValue()
    }

  /**
   * Returns the chosen branch's code for JP, or empty text when none is chosen, and the secondary
   * field's text otherwise.
   */
  private fun secondaryInstitutionNumber(screen: CheckBankAccountInfoScreen) =
    when (screen.countryCode) {
      JP -> screen.jpBranch?.code ?: ""
      else -> secondaryInstitutionNumberField.getValue()
    }

  /**
   * Only JP, US and CA show the account type picker; every other country is forced to CHECKING.
   */
  private fun CountryCode.showAccountType(): Boolean {
    return when (this) {
      JP, US, CA -> true
      else -> false
    }
  }

  /**
   * Picks the country's legal text model: a plain string for US, phrases with spans for AU and GB,
   * and an empty model for all other countries.
   */
  private fun finePrint(countryCode: CountryCode): TextModel<CharSequence> {
    return when (countryCode) {
      US -> {
        ResourceCharSequence(R.string.bank_account_fine_print)
      }
      AU -> {
        // The direct debit request text is made bold before being inserted into the AU phrase as
        // fixed text.
        val boldDirectDebitRequest = view.resources.getText(R.string.direct_debit_request)
            .span(StyleSpan(Typeface.BOLD))
        // Both seller agreement placeholders receive the same link text and AU URL, so the phrase
        // can mention the agreement twice.
        PhraseModel(R.string.bank_account_fine_print_au)
            .with("direct_debit_request", FixedText(boldDirectDebitRequest))
            .with(
                "square_seller_agreement_one",
                LinkSpanModel(
                    R.string.square_seller_agreement,
                    R.string.square_seller_agreement_url_au,
                    com.squareup.noho.R.color.noho_text_button_link_enabled
                )
            )
            .with(
                "square_seller_agreement_two",
                LinkSpanModel(
                    R.string.square_seller_agreement,
                    R.string.square_seller_agreement_url_au,
                    com.squareup.noho.R.color.noho_text_button_link_enabled
                )
            )
      }
      // The GB phrase gets a single learn more link with its own URL.
      GB -> {
        PhraseModel(R.string.bank_account_fine_print_gb)
            .with(
                "learn_more",
                LinkSpanModel(
                    R.string.learn_more_with_arrow,
                    R.string.learn_more_url_gb,
                    com.squareup.noho.R.color.noho_text_button_link_enabled
                )
            )
      }
      else -> TextModel.empty
    }
  }

  /**
   * Builds the GB-only link to the direct debit guarantee, in the same link colour used by the
   * fine print.
   */
  private fun directDebitGuarantee(): TextModel<CharSequence> {
    return LinkSpanModel(
        R.string.read_the_direct_debit_guarantee,
        R.string.direct_debit_guarantee_url,
        com.squareup.noho.R.color.noho_text_button_link_enabled
    )
  }

  /**
   * Runs once per view, unlike showRendering, so listeners that do not depend on the rendering are
   * attached here.
   */
  init {
    // Clears the spinner when the view is detached, so a spinner shown by the last rendering does
    // not outlive this screen.
    view.onDetach {
      glassSpinner.clearSpinnerState(view.context)
    }

    // Maps the checked row id to an account type; any other id, including one with nothing
    // checked, sets the type back to null.
    accountTypeField.setOnCheckedChangeListener { _, checkedId, _ ->
      bankAccountType = when (checkedId) {
        R.id.checking -> CHECKING
        R.id.business_checking -> BUSINESS_CHECKING
        R.id.savings -> SAVINGS
        R.id.investment -> INVESTMENT
        else -> null
      }
    }
  }

  /**
   * Injected factory that supplies the shared GlassSpinner, so that the coordinator only needs to
   * pass the inflated view.
   */
  class Factory @Inject constructor(
    private val glassSpinner: GlassSpinner
  ) {
    fun create(view: View): CheckBankAccountInfoLayoutRunner {
      return CheckBankAccountInfoLayoutRunner(view, glassSpinner)
    }
  }

  /**
   * Registers this runner for CheckBankAccountInfoScreen: the screen key, layout and default hint
   * are paired, and each inflated view gets a coordinator that creates a runner through the
   * factory.
   */
  class Binding(
    checkBankAccountInfoLayoutRunnerFactory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CheckBankAccountInfoScreen::class.asLegacyScreenKey(),
      R.layout.check_bank_account_info_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            checkBankAccountInfoLayoutRunnerFactory::create,
            viewEnvironment
        )
      }
  )

  /**
   * Character sets for the JP account holder name check, joined into one regex below.
   */
  companion object {
    // Full-width characters accepted in JP holder names.
    private const val ZENGIN_FULL_WIDTH_CHARACTERS = "\u3000" +
        "\uFF08\uFF09" +
        "\uFF0B" +
        "\uFF0C\uFF0D\uFF0E\uFF0F" +
        "\uFF10\uFF11\uFF12\uFF13\uFF14" +
        "\uFF15\uFF16\uFF17\uFF18\uFF19" +
        "\uFF1A" +
        "\uFF1F" +
        "\uFF41\uFF42\uFF43\uFF44\uFF45\uFF46\uFF47\uFF48\uFF49\uFF4A\uFF4B\uFF4C\uFF4D" +
        "\uFF4E\uFF4F\uFF50\uFF51\uFF52\uFF53\uFF54\uFF55\uFF56\uFF57\uFF58\uFF59\uFF5A" +
        "\uFF21\uFF22\uFF23\uFF24\uFF25\uFF26\uFF27\uFF28\uFF29\uFF2A\uFF2B\uFF2C\uFF2D" +
        "\uFF2E\uFF2F\uFF30\uFF31\uFF32\uFF33\uFF34\uFF35\uFF36\uFF37\uFF38\uFF39\uFF3A" +

        // Katakana full-width characters
        "\u30A2" +

        "\u30A4" +

        "\u30A6" +
        "\u30F4" +

        "\u30A8" +

        "\u30AA" +

        "\u30AB" +
        "\u30AD" +

        "\u30AF" +

        "\u30B1" +

        "\u30B3" +

        "\u30B5" +
        "\u30B7" +

        "\u30B9" +

        "\u30BB" +

        "\u30BD" +

        "\u30BF" +
        "\u30C1" +

        "\u30C4" +

        "\u30C6" +

        "\u30C8" +

        "\u30CA" +
        "\u30CB" +
        "\u30CC" +
        "\u30CD" +

        "\u30CE" +

        "\u30CF" +
        "\u30D2" +
        "\u30D5" +

        "\u30D8" +

        "\u30DB" +

        "\u30DE" +
        "\u30DF" +

        "\u30E0" +

        "\u30E1" +

        "\u30E2" +

        "\u30E4" +

        "\u30E6" +

        "\u30E8" +

        "\u30E9" +
        "\u30EA" +
        "\u30EB" +
        "\u30EC" +

        "\u30ED" +

        "\u30EF" +
        "\u30F2" +
        "\u30F3" +

        "\u309B" +

        "\u309C" +

        "\u30A1" +
        "\u30A3" +

        "\u30A5" +

        "\u30A7" +

        "\u30A9" +
        "\u30C3" +
        "\u30E3" +

        "\u30E5" +

        "\u30E7" +

        "\u30FC" +
        "\u30EE" +
        "\u30F5" +

        "\u30F6" +

        "\u30AC" +

        "\u30AE" +

        "\u30B0" +

        "\u30B2" +
        "\u30B4" +

        "\u30B6" +

        "\u30B8" +

        "\u30BA" +

        "\u30BC" +
        "\u30BE" +

        "\u30C0" +
        "\u30C2" +
        "\u30C5" +
        "\u30C7" +

        "\u30C9" +

        "\u30D0" +
        "\u30D3" +
        "\u30D6" +
        "\u30D9" +

        "\u30DC" +

        "\u30D1" +
        "\u30D4" +
        "\u30D7" +
        "\u30DA" +

        "\u30DD"

    // Half-width characters accepted in JP holder names, including ASCII letters, digits and some
    // punctuation.
    private const val ZENGIN_HALF_WIDTH_CHARACTERS = " " +
        "'()+,-./" +
        "0123456789:?" +
        "abcdefghijklmnopqrstuvwxyz" +
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +

        // Katakana half-width characters
        "\uFF71" +
        "\uFF72" +
        "\uFF73" +
        "\uFF74" +
        "\uFF75" +
        "\uFF76" +
        "\uFF77" +
        "\uFF78" +
        "\uFF79" +
        "\uFF7A" +
        "\uFF7B" +
        "\uFF7C" +
        "\uFF7D" +
        "\uFF7E" +
        "\uFF7F" +
        "\uFF80" +
        "\uFF81" +
        "\uFF82" +
        "\uFF83" +
        "\uFF84" +
        "\uFF85" +
        "\uFF86" +
        "\uFF87" +
        "\uFF88" +
        "\uFF89" +
        "\uFF8A" +
        "\uFF8B" +
        "\uFF8C" +
        "\uFF8D" +
        "\uFF8E" +
        "\uFF8F" +
        "\uFF90" +
        "\uFF91" +
        "\uFF92" +
        "\uFF93" +
        "\uFF94" +
        "\uFF95" +
        "\uFF96" +
        "\uFF97" +
        "\uFF98" +
        "\uFF99" +
        "\uFF9A" +
        "\uFF9B" +
        "\uFF9C" +
        "\uFF66" +
        "\uFF9D" +
        "\uFF9E" +
        "\uFF9F" +
        "\uFF67" +
        "\uFF68" +
        "\uFF69" +
        "\uFF6A" +
        "\uFF6B" +
        "\uFF6F" +
        "\uFF6C" +
        "\uFF6D" +
        "\uFF6E" +
        "\uFF70" +
        "\u30EE" +
        "\u30F5" +
        "\u30F6"

    // Both sets are placed inside one bracket class with a plus, and matches requires the whole
    // name to consist only of listed characters, with at least one of them.
    private val ZENGIN_REGEX = "[$ZENGIN_HALF_WIDTH_CHARACTERS$ZENGIN_FULL_WIDTH_CHARACTERS]+".toRegex()
  }
}
