/*
 * Describes the payment sounds settings page with a static title, search tags and permission, plus
 * reactive subtitle and visibility flows. Both flows are converted from RxJava observables, so
 * each emission of the card network sounds setting or of the feature flag becomes a new subtitle
 * or visibility value. Opening the page runs the payment sound settings screen workflow through
 * its view builder as a layered screen.
 */
package com.squareup.ui.settings.paymentsounds

import com.squareup.brandaudio.PaymentSoundSettings
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsScreenWorkflow
import com.squareup.checkoutflow.settings.paymentsounds.PaymentSoundSettingsViewBuilder
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.LocalizedTags
import com.squareup.settingsv2.PageEntry
import com.squareup.settingsv2.SettingsPageOutput
import com.squareup.settingsv2.SettingsWorkflowProvider
import com.squareup.settingsv2.Tags
import com.squareup.settingsv2.mapPropsAndOutput
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class PaymentSoundsPageEntry @Inject constructor(
  workflow: PaymentSoundSettingsScreenWorkflow,
  paymentSoundSettings: PaymentSoundSettings,
  viewBuilder: PaymentSoundSettingsViewBuilder,
  features: Features,
) : PageEntry() {

  override val title: TextModel<String> = ResourceString(PAYMENT_SOUNDS_TITLE_ID)

  /**
   * The when is exhaustive over Boolean, so each value maps to exactly one label, and the labels
   * are the same on and off strings the list entry uses.
   */
  override val subtitle: Flow<TextModel<CharSequence>> = paymentSoundSettings
    .allowCardNetworkSoundsObservable.map { allowed ->
      when (allowed) {
        true -> ResourceString(R.string.payment_sounds_list_entry_on)
        false -> ResourceString(R.string.payment_sounds_list_entry_off)
      }
    }.asFlow()

  override val analyticsName: String = PAYMENT_SOUNDS_ANALYTICS

  /**
   * Search tags come from a string array resource covering all regions.
   */
  override val tags: Tags = LocalizedTags(PAYMENT_SOUNDS_ARRAY_ID)

  // The screen workflow takes no props and only reports going back.
  override val workflowProvider: SettingsWorkflowProvider =
    SettingsWorkflowProvider.WorkflowAndViewBuilderProvider.LayeredScreenWorkflowProvider(
      workflow.mapPropsAndOutput(
        { SettingsPageOutput.BackPressed },
        { }
      ),
      viewBuilder
    )

  override val permissions: Set<Permission> = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)

  /**
   * Uses the same feature flag as PaymentSoundsAccess, so this page and the section are gated by
   * one condition.
   */
  override val visibility: Flow<Boolean> =
    features.enabled(Features.Feature.CAN_PLAY_MASTERCARD_EMV_TONES).asFlow()

  companion object {
    private const val PAYMENT_SOUNDS_ANALYTICS = "Payment Sounds"
    private val PAYMENT_SOUNDS_TITLE_ID = R.string.payment_sounds_list_entry_title
    private val PAYMENT_SOUNDS_ARRAY_ID = R.array.payment_sounds_settings_page_search_tags_all_regions
  }
}
