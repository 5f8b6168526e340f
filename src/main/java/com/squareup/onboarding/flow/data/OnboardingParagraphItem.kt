/*
 * Wraps a paragraph component, exposing its label, its text parsed as HTML with a ListTagParser,
 * and a ParagraphStyle chosen by name.
 */
package com.squareup.onboarding.flow.data

import com.squareup.protos.client.onboard.Component
import com.squareup.text.html.HtmlText
import com.squareup.text.html.ListTagParser
import java.util.Locale

class OnboardingParagraphItem(
  component: Component
) : OnboardingComponentItem(component) {
  fun label(): CharSequence = stringProperty("label")

  fun html(): CharSequence {
    val rawHtml = stringProperty("text")
    return HtmlText.fromHtml(rawHtml, ListTagParser())
  }

  fun style(): ParagraphStyle {
    val propertyValue = stringProperty("style", ParagraphStyle.NONE.name)
        .uppercase(Locale.ROOT)
    return ParagraphStyle.values().firstOrNull { it.name == propertyValue } ?: ParagraphStyle.NONE
  }
}
