package com.squareup.settingsv2

/** An add-on category of settings that opens one workflow page. */
abstract class WorkflowAddOnCategory : PageEntry()
