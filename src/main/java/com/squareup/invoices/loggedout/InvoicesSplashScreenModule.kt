/*
 * Builds the logged-out splash screen configuration as a Dagger provider. It has five pages in a
 * fixed order, each with the shared logo, an image and a caption, plus the screen colours and two
 * button styles. The country comes from a telephony guess made once per call. That guess changes
 * the captions of the third and fifth pages only.
 */
package com.squareup.invoices.loggedout

import com.squareup.CountryCode
import com.squareup.invoicesloggedout.R
import com.squareup.location.CountryCodeGuesser
import com.squareup.splash.TextAboveImageSplashScreenConfig
import com.squareup.splash.TextAboveImageSplashScreenConfig.ButtonConfig
import com.squareup.splash.TextAboveImageSplashScreenConfig.PageIndicatorConfig
import com.squareup.splash.TextAboveImageSplashScreenConfig.SplashPage
import com.squareup.splash.TextAboveImageSplashScreenConfig.StylingConfig
import dagger.Module
import dagger.Provides

@Module
object InvoicesSplashScreenModule {
  /**
   * The provider is unscoped, so a new config is built and the country guessed again on each
   * injection; nothing here caches the result.
   */
  @Provides fun provideTextAboveSplashScreenConfig(
    countryCodeGuesser: CountryCodeGuesser
  ): TextAboveImageSplashScreenConfig {
    val countryCode = countryCodeGuesser.tryTelephony()
    // The create-account button uses the screen background colour for its text, while the sign-in
    // button has its own text colour; back navigation is enabled.
    return TextAboveImageSplashScreenConfig(
        pages = listOf(
            SplashPage(
                icon = LOGO_ID,
                image = R.drawable.invoices_splash_page_square_invoices,
                text = R.string.invoices_splash_page_square_invoices
            ),
            SplashPage(
                icon = LOGO_ID,
                image = R.drawable.invoices_splash_page_send_invoices_and_estimates,
                text = R.string.invoices_splash_page_send_invoices_and_estimates
            ),
            SplashPage(
                icon = LOGO_ID,
                image = R.drawable.invoices_splash_page_get_paid_fast,
                text = if (countryCode == CountryCode.US) {
                  // Only the US gets the square_card caption; any other value from the guesser
                  // falls to the plain get_paid_fast caption.
                  R.string.invoices_splash_page_get_paid_fast_square_card
                } else R.string.invoices_splash_page_get_paid_fast
            ),
            SplashPage(
                icon = LOGO_ID,
                image = R.drawable.invoices_splash_page_deposit_or_installment,
                text = R.string.invoices_splash_page_deposit_and_installment
            ),
            SplashPage(
                icon = LOGO_ID,
                image = R.drawable.invoices_splash_page_no_monthly_fees,
                text = if (countryCode == CountryCode.US) {
                  // Here the US gets the plain resource and every other value gets the
                  // no_invoice_fee variant, the opposite of the third page, where the US gets the
                  // longer name.
                  R.string.invoices_splash_page_no_monthly_fees
                } else R.string.invoices_splash_page_no_monthly_fees_no_invoice_fee
            )
        ),
        styling = StylingConfig(
            backgroundColor = R.color.invoices_splash_screen_background_color,
            backButtonEnabled = true,
            pageIndicatorConfig = PageIndicatorConfig(
                highlightColor = R.color.invoices_splash_screen_indicator_highlight_color,
                matteColor = R.color.invoices_splash_screen_indicator_matte_color
            ),
            createAccountButtonConfig = ButtonConfig(
                text = com.squareup.splash.R.string.splash_page_create_account,
                background = R.color.invoices_splash_screen_create_account_background_color,
                textColor = R.color.invoices_splash_screen_background_color
            ),
            signInButtonConfig = ButtonConfig(
                text = R.string.invoices_splash_screen_already_use_square,
                background = R.color.invoices_splash_screen_sign_in_background_color,
                textColor = R.color.invoices_splash_screen_sign_in_text_color
            )
        )
    )
  }

  /**
   * Every page uses this same logo drawable from the shared splash module.
   */
  private val LOGO_ID = com.squareup.splash.R.drawable.ic_logo
}
