/*
 * Supplies the taxes page to the settings list. The constructor picks the workflow provider once
 * from the account's tax settings, so changing that setting takes effect only when the entry is
 * built again. Title, analytics name, permission and search tags are fixed values. The subtitle
 * turns an enabled-tax count into text through taxCountText, first from the counter and then from
 * a catalog read.
 */
package com.squareup.ui.settings.taxes

import com.squareup.cogs.Cogs
import com.squareup.permissions.Permission
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflow
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflowViewBuilder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.SettingsWorkflowProvider.LegacyWorkflowProvider
import com.squareup.settingsv2.SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory
import com.squareup.settingsv2.mapPropsAndOutput
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.taxes.tax.EnabledTaxCounter
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * The taxes page of settings. With rule-based taxes on, the page runs the rule-based taxes
 * workflow; otherwise it is the legacy taxes list. The subtitle counts the enabled taxes.
 */
class TaxesPageEntry @Inject constructor(
  ruleBasedTaxesWorkflow: RuleBasedTaxesWorkflow,
  ruleBasedTaxesWorkflowViewFactory: RuleBasedTaxesWorkflowViewBuilder,
  private val cogs: Cogs,
  factory: SettingsLegacyWorkflowFactory,
  accountSettings: AccountStatusSettings,
  private val enabledTaxCounter: EnabledTaxCounter
) : PageEntry() {
  override val title: TextModel<String> = ResourceString(R.string.tax_taxes)

  /** The tax settings are read once, when the entry is built. */
  override val workflowProvider: SettingsWorkflowProvider =
    if (accountSettings.taxSettings.isRuleBasedTaxesEnabled) {
      // In the rule-based case the workflow's props and output are adapted by mapPropsAndOutput
      // with TaxesPageEntryBackPressed and TaxesPageEntryPropsHandler, and the rule-based view
      // builder draws its layered screens.
      LayeredScreenWorkflowProvider(
        ruleBasedTaxesWorkflow.mapPropsAndOutput(TaxesPageEntryBackPressed, TaxesPageEntryPropsHandler),
        ruleBasedTaxesWorkflowViewFactory
      )
    } else {
      // In the legacy case the taxes list workflow is built from the legacy workflow factory.
      LegacyWorkflowProvider(TaxesPageEntryListWorkflow(factory))
    }

  override val analyticsName: String = "Taxes"

  /**
   * This is the same permission that checkout settings sections take when they are given none, so
   * one grant opens both.
   */
  override val permissions: Set<Permission> = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)

  /**
   * The common tags apply in every region, with extra tag arrays for es and ie; which set is used
   * is left to LocalizedTags.
   */
  override val tags: Tags = LocalizedTags(
    commonTags = R.array.taxes_settings_page_search_tags_all_regions,
    esTags = R.array.taxes_settings_page_search_tags_es,
    ieTags = R.array.taxes_settings_page_search_tags_ie
  )

  /**
   * On each collection the counter's last count comes first, then the count read from the
   * catalog.
   */
  override val subtitle: Flow<TextModel<CharSequence>> =
    Observable.fromCallable { enabledTaxCounter.count }
      .concatWith(cogs.asSingle { local -> local.readAllTaxes().count { it.isEnabled } })
      .map { taxCountText(it) }
      .asFlow()

  /**
   * The phrase is picked by count. 0 gives the plain zero string, which has no placeholder. 1
   * gives the singular phrase with count "1". Any other value, such as 3, gives the plural phrase
   * with count "3".
   */
  private fun taxCountText(taxCount: Int): TextModel<CharSequence> = when (taxCount) {
    0 -> ResourceCharSequence(R.string.tax_count_zero)
    1 -> PhraseModel(R.string.tax_count_one).with("count", taxCount.toString())
    else -> PhraseModel(R.string.tax_count_two_or_more).with("count", taxCount.toString())
  }
}
