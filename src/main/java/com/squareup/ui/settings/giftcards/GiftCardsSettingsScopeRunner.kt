/*
 * Joins the settings screen runner with Mortar scope callbacks in one type.
 */
package com.squareup.ui.settings.giftcards

import mortar.Scoped

interface GiftCardsSettingsScopeRunner : GiftCardsSettingsScreen.Runner, Scoped
