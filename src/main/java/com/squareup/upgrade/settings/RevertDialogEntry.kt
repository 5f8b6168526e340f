package com.squareup.upgrade.settings

import com.squareup.settingsv2.DialogEntry

/**
 * Dialog entry that provides the means of reverting from the new experience.
 */
abstract class RevertDialogEntry : DialogEntry()
