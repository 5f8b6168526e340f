/*
 * Holds the string and drawable resource ids for each tutorial page and builds the text spoken for
 * a page. The companion list is indexed by page number. It has seven content pages (0 to 6), then
 * a blank page at index 7 that reuses the last image. textForAccessibility reads a page's strings
 * from the buyer-locale resources, joins the title and message, and lowercases the result in that
 * locale.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.buyer.language.BuyerLocaleOverride

/**
 * A plain holder of resource ids, exposed only through getters.
 */
class TutorialPageResources(
  private val titleId: Int,
  private val messageId: Int,
  private val screenImageDrawableId: Int
) {
  fun getTitleId() = titleId

  fun getMessageId() = messageId

  fun getScreenImageDrawableId() = screenImageDrawableId

  companion object {
    /**
     * Position in this list is the page number, so reordering or inserting entries shifts every
     * page after that point, and page 7 must stay last.
     */
    val tutorialPages = listOf(
      TutorialPageResources(
        titleId = R.string.tutorial_p0_title,
        messageId = R.string.tutorial_p0_message,
        screenImageDrawableId = R.drawable.tutorial_screen_0
      ),
      TutorialPageResources(
        titleId = R.string.tutorial_p1_title,
        messageId = R.string.tutorial_p1_message,
        screenImageDrawableId = R.drawable.tutorial_screen_1
      ),
      TutorialPageResources(
        titleId = R.string.tutorial_p2_title,
        messageId = R.string.tutorial_p2_message,
        screenImageDrawableId = R.drawable.tutorial_screen_2
      ),
      TutorialPageResources(
        titleId = R.string.tutorial_p3_title,
        messageId = R.string.tutorial_p3_message,
        screenImageDrawableId = R.drawable.tutorial_screen_3
      ),
      TutorialPageResources(
        titleId = R.string.tutorial_p4_title,
        messageId = R.string.tutorial_p4_message,
        screenImageDrawableId = R.drawable.tutorial_screen_4
      ),
      TutorialPageResources(
        titleId = R.string.tutorial_p5_title,
        messageId = R.string.tutorial_p5_message,
        screenImageDrawableId = R.drawable.tutorial_screen_5
      ),
      TutorialPageResources(
        titleId = R.string.tutorial_p6_title,
        messageId = R.string.tutorial_p6_message,
        screenImageDrawableId = R.drawable.tutorial_screen_6
      ),
      // Blank last page that reuses the final screen image.
      TutorialPageResources(
        titleId = R.string.empty_string,
        messageId = R.string.empty_string,
        screenImageDrawableId = R.drawable.tutorial_screen_6
      ),
    )

    // Text read by accessibility services for a page: the title (if any) and the message,
    // lowercased in the buyer's locale.
    fun textForAccessibility(
      page: Int,
      buyerLocaleOverride: BuyerLocaleOverride
    ): String {
      // page must be 0 to 7, since any other index throws IndexOutOfBoundsException.
      val tutorialPage = tutorialPages[page]
      val title = buyerLocaleOverride.buyerRes.getString(tutorialPage.getTitleId())
      var text = buyerLocaleOverride.buyerRes.getString(tutorialPage.getMessageId())
      // A blank title, as on the last page, leaves just the message; otherwise title "Step" and
      // message "Tap" become "Step. Tap".
      if (title.isNotBlank()) text = "$title. $text"
      // Passing the buyer locale applies that language's casing rules instead of the device
      // default, so the result can differ, for example, for Turkish dotted and dotless i.
      return text.lowercase(buyerLocaleOverride.buyerLocale)
    }
  }
}
