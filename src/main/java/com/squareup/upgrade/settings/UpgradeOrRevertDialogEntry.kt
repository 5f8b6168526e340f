/*
 * Picks the dialog entry to show from the local opt-in preference: users who opted in are offered
 * the revert entry, all others the upgrade entry.
 */
package com.squareup.upgrade.settings

import com.squareup.settingsv2.DialogEntry
import com.squareup.upgrade.preference.NewExperienceLocalPreference
import javax.inject.Inject

/** Returns the dialog entry that should be displayed. */
class UpgradeOrRevertDialogEntry @Inject constructor(
  private val useNewExperienceLocalPref: NewExperienceLocalPreference,
  private val upgradeDialogEntry: UpgradeDialogEntry,
  private val revertDialogEntry: RevertDialogEntry,
) {
  /**
   * Computed on every read, so it follows later changes to the preference.
   */
  val entry: DialogEntry
    get() = if (useNewExperienceLocalPref.optedInToNewExperience()) {
      revertDialogEntry
    } else {
      upgradeDialogEntry
    }
}
