/*
 * Uppercases each replacement text in the default locale as it is entered, and is bound as the
 * DeviceCode-qualified MarketTextFormatter in LoggedOutScope.
 */
package com.squareup.ui.login.devicecode

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.ui.market.core.text.MarketSelectableText
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter
import java.util.Locale
import javax.inject.Inject

@DeviceCode
@ContributesBinding(LoggedOutScope::class)
class DeviceCodeFormatter @Inject constructor() : MarketTextFormatter() {
  override fun format(
    changeFrom: MarketSelectableText,
    replacementText: MarketSelectableText
  ): MarketSelectableText {
    // changeFrom is not used, and only the replacement's text is rewritten.
    return replacementText.copy(text = replacementText.text.uppercase(Locale.getDefault()))
  }
}
