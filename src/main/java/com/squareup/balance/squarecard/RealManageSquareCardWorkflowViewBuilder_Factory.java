/*
 * Assembles RealManageSquareCardWorkflowViewBuilder from nine view builders: mail order, the
 * manage card screen, two-factor enrollment, activation, cancellation, phone number entry, card
 * customization, onboarding auth and address entry. The constructor and create only store the
 * providers. get resolves every provider and passes the results by position to newInstance, which
 * calls the target constructor. Arguments are matched by position, so the order in the
 * constructor, create, get and newInstance must stay identical.
 */
package com.squareup.balance.squarecard;

import com.squareup.address.workflow.AddressViewBuilder;
import com.squareup.balance.onboarding.auth.OnboardingAuthViewBuilder;
import com.squareup.balance.squarecard.activate.ActivateSquareCardViewBuilder;
import com.squareup.balance.squarecard.addnumber.AddPhoneNumberViewBuilder;
import com.squareup.balance.squarecard.cancel.CancelSquareCardViewBuilder;
import com.squareup.balance.squarecard.customization.CardCustomizationViewBuilder;
import com.squareup.balance.twofactorauth.BalanceEnrollTwoFactorAuthViewBuilder;
import com.squareup.mailorderv2.MailOrderViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManageSquareCardWorkflowViewBuilder_Factory implements Factory<RealManageSquareCardWorkflowViewBuilder> {
  /**
   * The nine provider fields are final and set once in the constructor, so a factory instance
   * resolves from the same providers for its whole life.
   */
  private final Provider<MailOrderViewBuilder> mailOrderViewFactoryProvider;

  private final Provider<ManageSquareCardViewBuilder> manageSquareCardViewFactoryProvider;

  private final Provider<BalanceEnrollTwoFactorAuthViewBuilder> balanceTwoFactorAuthViewFactoryProvider;

  private final Provider<ActivateSquareCardViewBuilder> activateSquareCardViewFactoryProvider;

  private final Provider<CancelSquareCardViewBuilder> cancelSquareCardViewFactoryProvider;

  private final Provider<AddPhoneNumberViewBuilder> addPhoneNumberViewFactoryProvider;

  private final Provider<CardCustomizationViewBuilder> cardCustomizationViewFactoryProvider;

  private final Provider<OnboardingAuthViewBuilder> onboardingAuthViewFactoryProvider;

  private final Provider<AddressViewBuilder> addressViewBuilderProvider;

  /**
   * No view builder is created here; a null provider only surfaces as a NullPointerException once
   * get reaches it.
   */
  public RealManageSquareCardWorkflowViewBuilder_Factory(
      Provider<MailOrderViewBuilder> mailOrderViewFactoryProvider,
      Provider<ManageSquareCardViewBuilder> manageSquareCardViewFactoryProvider,
      Provider<BalanceEnrollTwoFactorAuthViewBuilder> balanceTwoFactorAuthViewFactoryProvider,
      Provider<ActivateSquareCardViewBuilder> activateSquareCardViewFactoryProvider,
      Provider<CancelSquareCardViewBuilder> cancelSquareCardViewFactoryProvider,
      Provider<AddPhoneNumberViewBuilder> addPhoneNumberViewFactoryProvider,
      Provider<CardCustomizationViewBuilder> cardCustomizationViewFactoryProvider,
      Provider<OnboardingAuthViewBuilder> onboardingAuthViewFactoryProvider,
      Provider<AddressViewBuilder> addressViewBuilderProvider) {
    this.mailOrderViewFactoryProvider = mailOrderViewFactoryProvider;
    this.manageSquareCardViewFactoryProvider = manageSquareCardViewFactoryProvider;
    this.balanceTwoFactorAuthViewFactoryProvider = balanceTwoFactorAuthViewFactoryProvider;
    this.activateSquareCardViewFactoryProvider = activateSquareCardViewFactoryProvider;
    this.cancelSquareCardViewFactoryProvider = cancelSquareCardViewFactoryProvider;
    this.addPhoneNumberViewFactoryProvider = addPhoneNumberViewFactoryProvider;
    this.cardCustomizationViewFactoryProvider = cardCustomizationViewFactoryProvider;
    this.onboardingAuthViewFactoryProvider = onboardingAuthViewFactoryProvider;
    this.addressViewBuilderProvider = addressViewBuilderProvider;
  }

  @Override
  public RealManageSquareCardWorkflowViewBuilder get() {
    // Each provider is resolved again on every call, in this order: mail order, manage card,
    // two-factor, activate, cancel, add phone number, customization, onboarding auth, address.
    // Whether two calls share builder instances depends on how those providers are scoped. All
    // nine parameter types differ, so a reordering here fails to compile instead of silently
    // swapping builders.
    return newInstance(mailOrderViewFactoryProvider.get(), manageSquareCardViewFactoryProvider.get(), balanceTwoFactorAuthViewFactoryProvider.get(), activateSquareCardViewFactoryProvider.get(), cancelSquareCardViewFactoryProvider.get(), addPhoneNumberViewFactoryProvider.get(), cardCustomizationViewFactoryProvider.get(), onboardingAuthViewFactoryProvider.get(), addressViewBuilderProvider.get());
  }

  /**
   * Static entry point for graph wiring; it forwards to the constructor, so the returned factory
   * holds the same nine provider references in the same order.
   */
  public static RealManageSquareCardWorkflowViewBuilder_Factory create(
      Provider<MailOrderViewBuilder> mailOrderViewFactoryProvider,
      Provider<ManageSquareCardViewBuilder> manageSquareCardViewFactoryProvider,
      Provider<BalanceEnrollTwoFactorAuthViewBuilder> balanceTwoFactorAuthViewFactoryProvider,
      Provider<ActivateSquareCardViewBuilder> activateSquareCardViewFactoryProvider,
      Provider<CancelSquareCardViewBuilder> cancelSquareCardViewFactoryProvider,
      Provider<AddPhoneNumberViewBuilder> addPhoneNumberViewFactoryProvider,
      Provider<CardCustomizationViewBuilder> cardCustomizationViewFactoryProvider,
      Provider<OnboardingAuthViewBuilder> onboardingAuthViewFactoryProvider,
      Provider<AddressViewBuilder> addressViewBuilderProvider) {
    return new RealManageSquareCardWorkflowViewBuilder_Factory(mailOrderViewFactoryProvider, manageSquareCardViewFactoryProvider, balanceTwoFactorAuthViewFactoryProvider, activateSquareCardViewFactoryProvider, cancelSquareCardViewFactoryProvider, addPhoneNumberViewFactoryProvider, cardCustomizationViewFactoryProvider, onboardingAuthViewFactoryProvider, addressViewBuilderProvider);
  }

  /**
   * Direct construction path for callers that already hold all nine builders; get goes through it
   * too, and it adds no checks of its own before calling the constructor.
   */
  public static RealManageSquareCardWorkflowViewBuilder newInstance(
      MailOrderViewBuilder mailOrderViewFactory, ManageSquareCardViewBuilder manageSquareCardViewFactory,
      BalanceEnrollTwoFactorAuthViewBuilder balanceTwoFactorAuthViewFactory,
      ActivateSquareCardViewBuilder activateSquareCardViewFactory,
      CancelSquareCardViewBuilder cancelSquareCardViewFactory,
      AddPhoneNumberViewBuilder addPhoneNumberViewFactory,
      CardCustomizationViewBuilder cardCustomizationViewFactory,
      OnboardingAuthViewBuilder onboardingAuthViewFactory, AddressViewBuilder addressViewBuilder) {
    return new RealManageSquareCardWorkflowViewBuilder(mailOrderViewFactory, manageSquareCardViewFactory, balanceTwoFactorAuthViewFactory, activateSquareCardViewFactory, cancelSquareCardViewFactory, addPhoneNumberViewFactory, cardCustomizationViewFactory, onboardingAuthViewFactory, addressViewBuilder);
  }
}
