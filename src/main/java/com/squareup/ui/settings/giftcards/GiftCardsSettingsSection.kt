/*
 * Registers the gift cards page as a settings applet section. Its access check shows it only when
 * EGIFT_CARD_SETTINGS_IN_POS is on. Its list entry sits in the checkout options group under
 * giftcards_settings_title, and screens built on InGiftCardSettingsScreen report this section.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.applet.AppletSection
import com.squareup.container.layer.InSection
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.settings.SettingsAppletSectionsListEntry
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class GiftCardsSettingsSection @Inject constructor(features: Features) :
  AppletSection(Access(features)) {

  override fun getInitialScreen() = GiftCardsSettingsScreen.INSTANCE

  private class Access(private val features: Features) : CheckoutSettingsSectionAccess(
    features
  ) {

    /**
     * Replaces the inherited visibility check with a single feature flag test.
     */
    override fun determineVisibility(): Boolean {
      return features.isEnabled(Features.Feature.EGIFT_CARD_SETTINGS_IN_POS)
    }
  }

  open class ListEntry @Inject constructor(
    section: GiftCardsSettingsSection,
    res: Res,
    device: Device
  ) : SettingsAppletSectionsListEntry(
    section,
    SettingsAppletSectionsListEntry.Grouping.CHECKOUT_OPTIONS,
    TITLE_ID, res,
    device
  )

  /**
   * Base for this section's screens, so each reports GiftCardsSettingsSection as the section it
   * belongs to.
   */
  abstract class InGiftCardSettingsScreen : RegisterTreeKey(), InSection {
    override fun getSection(): Class<*> {
      return GiftCardsSettingsSection::class.java
    }
  }

  companion object {
    @JvmField val TITLE_ID = R.string.giftcards_settings_title
  }
}
