/*
 * Gathers every view builder the Manage Square Card workflow uses into one
 * OverridingPosViewBuilder and binds it as ManageSquareCardWorkflowViewBuilder. Builders that need
 * dependencies arrive through the constructor. The others, such as BillingViewBuilder,
 * SquareCardHomeViewBuilder, the card ordering builders, HowItWorksViewBuilder,
 * ActivateVirtualSquareCardViewBuilder and CheckingInfoCarouselViewBuilder, are passed in directly
 * as values. The class has no body, so all of its behaviour comes from the superclass.
 */
package com.squareup.balance.squarecard

import com.squareup.address.workflow.AddressViewBuilder
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.onboarding.auth.OnboardingAuthViewBuilder
import com.squareup.balance.squarecard.activate.ActivateSquareCardViewBuilder
import com.squareup.balance.squarecard.addnumber.AddPhoneNumberViewBuilder
import com.squareup.balance.squarecard.billingaddress.BillingViewBuilder
import com.squareup.balance.squarecard.cancel.CancelSquareCardViewBuilder
import com.squareup.balance.squarecard.carousel.CheckingInfoCarouselViewBuilder
import com.squareup.balance.squarecard.customization.CardCustomizationViewBuilder
import com.squareup.balance.squarecard.home.SquareCardHomeViewBuilder
import com.squareup.balance.squarecard.order.activatevirtual.ActivateVirtualSquareCardViewBuilder
import com.squareup.balance.squarecard.order.businessname.CardOrderingBusinessNameViewBuilder
import com.squareup.balance.squarecard.order.howitworks.HowItWorksViewBuilder
import com.squareup.balance.squarecard.order.prep.CardOrderingPrepViewBuilder
import com.squareup.balance.squarecard.order.success.CardOrderingSuccessViewBuilder
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.mailorderv2.MailOrderViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

/**
 * boundType is stated because the class has two supertypes, and only
 * ManageSquareCardWorkflowViewBuilder should receive the binding. The internal constructor means
 * code outside this module gets the class through that binding rather than by constructing it.
 */
@ContributesBinding(ActivityScope::class, boundType = ManageSquareCardWorkflowViewBuilder::class)
class RealManageSquareCardWorkflowViewBuilder @Inject internal constructor(
  mailOrderViewFactory: MailOrderViewBuilder,
  manageSquareCardViewFactory: ManageSquareCardViewBuilder,
  balanceTwoFactorAuthViewFactory: BalanceEnrollTwoFactorAuthViewBuilder,
  activateSquareCardViewFactory: ActivateSquareCardViewBuilder,
  cancelSquareCardViewFactory: CancelSquareCardViewBuilder,
  addPhoneNumberViewFactory: AddPhoneNumberViewBuilder,
  cardCustomizationViewFactory: CardCustomizationViewBuilder,
  onboardingAuthViewFactory: OnboardingAuthViewBuilder,
  addressViewBuilder: AddressViewBuilder
) : OverridingPosViewBuilder(
  addressViewBuilder,
  manageSquareCardViewFactory,
  BillingViewBuilder,
  mailOrderViewFactory,
  activateSquareCardViewFactory,
  SquareCardHomeViewBuilder,
  cancelSquareCardViewFactory,
  addPhoneNumberViewFactory,
  balanceTwoFactorAuthViewFactory,
  onboardingAuthViewFactory,
  CardOrderingPrepViewBuilder,
  CardOrderingSuccessViewBuilder,
  CardOrderingBusinessNameViewBuilder,
  cardCustomizationViewFactory,
  HowItWorksViewBuilder,
  ActivateVirtualSquareCardViewBuilder,
  CheckingInfoCarouselViewBuilder
), ManageSquareCardWorkflowViewBuilder
