package com.squareup.upgrade.settings

import com.squareup.settingsv2.DialogEntry

/**
 * Dialog entry that provides the means of upgrading to the new experience.
 */
abstract class UpgradeDialogEntry : DialogEntry()
