package com.squareup.ui.help.api

import com.squareup.ui.help.HelpAppletContent

/** The links the help screen lists under learn more, frequently asked questions and troubleshooting. */
interface HelpContentStaticLinks {
  fun forLearnMore(): List<HelpAppletContent>

  fun forFrequentlyAskedQuestions(): List<HelpAppletContent>

  fun forTroubleShooting(): List<HelpAppletContent>
}
