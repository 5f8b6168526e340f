package com.squareup.settingsv2

/** A settings row that opens a dialog rather than a page. */
abstract class DialogEntry : SettingsEntry()
