/*
 * Builds a page by handing the caller's banner, heading and content blocks straight to page and
 * filling in the header and footer itself. The header's action button shows the sign-in string and
 * runs onSignInClick, while the back control runs onBackClick. The footer holds one primary-rank
 * button that runs onContinueClick.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.impl.R
import com.squareup.onboardingv2.internal.onboardingHeader
import com.squareup.onboardingv2.internal.page
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string

/**
 * Renders the signup page with sign in button
 */
fun UiModelContext<*>.accountCreationPage(
  bannerBlock: (VerticalBlock<*>.() -> Unit)? = null,
  headingBlock: (VerticalBlock<*>.() -> Unit)? = null,
  contentBlock: VerticalBlock<*>.() -> Unit,
  onBackClick: () -> Unit = {},
  onContinueClick: () -> Unit = {},
  onSignInClick: () -> Unit = {}
) = page(
  headerBlock = {
    onboardingHeader(
        actionButtonText = string(R.string.account_creation_sign_in),
        onBackClick = onBackClick,
        onActionClick = onSignInClick
    )
  },
  bannerBlock = bannerBlock,
  headingBlock = headingBlock,
  contentBlock = contentBlock,
  footerBlock = {
    marketButton(style = buttonStyle(Button.Rank.PRIMARY)) {
      // All three callbacks default to empty lambdas, so this continue button does nothing unless
      // the caller passes onContinueClick; its id and label are fixed whatever the caller passes.
      id = R.id.account_creation_create_account_button
      label = string(R.string.account_creation_navigation_continue)
      onClick = onContinueClick
    }
  }
)
