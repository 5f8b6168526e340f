package com.squareup.settingsv2

/** A baseline (always offered) category of settings that opens one workflow page. */
abstract class WorkflowBaselineCategory : PageEntry()
