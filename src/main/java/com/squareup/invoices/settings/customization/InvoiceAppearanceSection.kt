/*
 * Defines the invoice appearance settings section. It reuses the public profile section's access
 * rules, which are built from the account status settings. Opening it shows the invoices
 * customization screen rooted in the main activity scope. Its list entry places it under the
 * INVOICES grouping.
 */
package com.squareup.invoices.settings.customization

import com.squareup.applet.AppletSection
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen
import com.squareup.invoices.settings.IposSettingGrouping
import com.squareup.invoicesapp.settings.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.main.MainActivityScope
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.merchantprofile.PublicProfileSection
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class InvoiceAppearanceSection @Inject constructor(
  settings: AccountStatusSettings
) : AppletSection(PublicProfileSection.Access(settings)) {

  /**
   * Declared open so it can be subclassed; its label uses settings_section_invoice_appearance
   * rather than the invoice_appearance_title string used by the branding section.
   */
  open class ListEntry @Inject constructor(
    section: InvoiceAppearanceSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
    section,
    IposSettingGrouping.INVOICES,
    R.string.settings_section_invoice_appearance,
    res,
    device
  )

  /**
   * A new screen key is created on each call, always parented to the main activity scope.
   */
  override fun getInitialScreen(): ContainerTreeKey {
    return InvoicesCustomizationScreen(MainActivityScope.INSTANCE)
  }
}
