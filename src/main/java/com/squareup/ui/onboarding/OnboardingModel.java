/*
 * Mutable holder for the data the onboarding flow gathers and for the flags that steer it. create
 * derives the restart and prompt flags from the launch mode, and the screens then read and write
 * fields through plain accessors. Several getters derive values instead of returning the raw
 * field: the business key prefers the subcategory, the shipping name falls back to the personal
 * name, and the shipping address falls back to the personal address and then Address.EMPTY. The
 * error state stored here is what OnboardingErrorScreen requires before it loads.
 */
package com.squareup.ui.onboarding;

import com.squareup.address.Address;
import com.squareup.onboarding.OnboardingStarter;
import com.squareup.protos.common.Money;
import com.squareup.server.activation.ActivationResources;
import com.squareup.server.activation.ActivationStatus;
import com.squareup.server.activation.QuizQuestion;
import com.squareup.ui.SquareDate;
import com.squareup.util.Strings;

public class OnboardingModel {
  /**
   * Not final, unlike the launch mode, because the flow may change the destination through its
   * setter.
   */
  private OnboardingStarter.DestinationAfterOnboarding destinationAfterOnboarding;
  /**
   * These three flags start false, and their setters can only turn them on; no method clears them.
   */
  private boolean shouldPromptActivate;
  private boolean showLaterInPersonalInfo;
  private boolean isRestart;
  /**
   * Must be set before OnboardingErrorScreen loads, or that screen throws.
   */
  private ActivationStatus.State activationErrorState;
  private String phoneNumber;

  private ActivationResources.BusinessCategory businessCategory;
  private ActivationResources.BusinessSubcategory businessSubcategory;
  private String businessName;
  private String ein;
  private String lastSsn;
  /**
   * Stored and returned as the same array, with no copy, so changes by a caller are seen here.
   */
  private QuizQuestion[] quizQuestions;
  private String shippingName;
  private Address shippingAddress;
  private Address personalAddress;
  private SquareDate birthDate;
  private String personalFirstName;
  private String personalLastName;
  private ActivationResources.RevenueEntry revenue;
  private Money tax;
  private Money salePrice;

  /**
   * Fixed at construction and read back only through getActivationLaunchMode.
   */
  private final OnboardingStarter.ActivationLaunchMode activationLaunchMode;

  /**
   * Package-private; create also sets the flags from the launch mode, while calling this directly
   * leaves them false.
   */
  OnboardingModel(OnboardingStarter.ActivationLaunchMode activationLaunchMode,
      OnboardingStarter.DestinationAfterOnboarding destinationAfterOnboarding) {
    this.activationLaunchMode = activationLaunchMode;
    this.destinationAfterOnboarding = destinationAfterOnboarding;
  }

  public static OnboardingModel create(OnboardingStarter.ActivationLaunchMode activationLaunchMode,
      OnboardingStarter.DestinationAfterOnboarding destinationAfterOnboarding) {
    final OnboardingModel model = new OnboardingModel(activationLaunchMode,
        destinationAfterOnboarding);

    // Switching on an enum throws NullPointerException for a null value, so create needs a
    // non-null launch mode.
    switch (activationLaunchMode) {
      // SETUP_GUIDE and RESTART mark a restart only; PROMPT marks both a prompt and a restart;
      // every other mode leaves both flags false.
      case SETUP_GUIDE:
      case RESTART:
        model.setRestart();
        break;

      case PROMPT:
        model.setShouldPromptActivate();
        model.setRestart();
        break;

      default:
        break;
    }

    return model;
  }

  public OnboardingStarter.ActivationLaunchMode getActivationLaunchMode() {
    return activationLaunchMode;
  }

  public String getLastSsn() {
    return lastSsn;
  }

  public void setLastSsn(String lastSsn) {
    this.lastSsn = lastSsn;
  }

  /**
   * The subcategory key wins when a subcategory is set. Otherwise the category key is used, and
   * the result is null when neither is set.
   */
  public String getBusinessKey() {
    return businessSubcategory != null
        ? businessSubcategory.key
        : businessCategory == null ? null : businessCategory.key;
  }

  /**
   * True if either the category or the subcategory asks to skip, for example a category flag of
   * false with a subcategory flag of true.
   */
  public boolean skipBusinessInfo() {
    return (businessCategory != null && businessCategory.skip_business_info)
        || (businessSubcategory != null && businessSubcategory.skip_business_info);
  }

  public ActivationResources.BusinessCategory getBusinessCategory() {
    return businessCategory;
  }

  public void setBusinessCategory(ActivationResources.BusinessCategory businessCategory) {
    this.businessCategory = businessCategory;
  }

  public void setBusinessSubcategory(ActivationResources.BusinessSubcategory businessSubcategory) {
    this.businessSubcategory = businessSubcategory;
  }

  /**
   * When business info is skipped this is null even if a name was set; otherwise an unset name
   * becomes an empty string.
   */
  public String getBusinessName() {
    return skipBusinessInfo() ? null : Strings.nullToEmpty(businessName);
  }

  public void setBusinessName(String businessName) {
    this.businessName = businessName;
  }

  public OnboardingStarter.DestinationAfterOnboarding getDestinationAfterOnboarding() {
    return destinationAfterOnboarding;
  }

  public void setDestinationAfterOnboarding(OnboardingStarter.DestinationAfterOnboarding nextDestination) {
    this.destinationAfterOnboarding = nextDestination;
  }

  public String getEin() {
    return ein;
  }

  public void setEin(String ein) {
    this.ein = ein;
  }

  public QuizQuestion[] getQuizQuestions() {
    return quizQuestions;
  }

  public void setQuizQuestions(QuizQuestion[] quizQuestions) {
    this.quizQuestions = quizQuestions;
  }

  /**
   * A blank shipping name, such as null or only spaces, falls back to the personal name, so "  "
   * returns "Ann Lee" when the first and last names are set.
   */
  public String getShippingName() {
    String shippingName = Strings.nullToEmpty(this.shippingName);

    return Strings.nullToEmpty(Strings.isBlank(shippingName) ? getPersonalName() : shippingName);
  }

  /**
   * A first name "Ann" with no last name gives "Ann " with a trailing space, a last name "Lee"
   * alone gives "Lee", and no names give "".
   */
  public String getPersonalName() {
    return Strings.nullToEmpty(personalFirstName).isEmpty()
        ? Strings.nullToEmpty(personalLastName)
        : Strings.nullToEmpty(personalFirstName) + " " + Strings.nullToEmpty(personalLastName);
  }

  public String getPersonalFirstName() {
    return personalFirstName;
  }

  public void setPersonalFirstName(String personalFirstName) {
    this.personalFirstName = personalFirstName;
  }

  public String getPersonalLastName() {
    return personalLastName;
  }

  public void setPersonalLastName(String personalLastName) {
    this.personalLastName = personalLastName;
  }

  public void setShippingName(String shippingName) {
    this.shippingName = shippingName;
  }

  /**
   * Never null: an unset shipping address falls back to the personal address, and then to
   * Address.EMPTY.
   */
  public Address getShippingAddress() {
    return shippingAddress != null
        ? shippingAddress
        : personalAddress != null
            ? personalAddress
            : Address.EMPTY;
  }

  public void setShippingAddress(Address shippingAddress) {
    this.shippingAddress = shippingAddress;
  }

  /**
   * Unlike getShippingAddress, this returns null when no personal address is set.
   */
  public Address getPersonalAddress() {
    return personalAddress;
  }

  public void setPersonalAddress(Address personalAddress) {
    this.personalAddress = personalAddress;
  }

  public SquareDate getBirthDate() {
    return birthDate;
  }

  public void setBirthDate(SquareDate birthDate) {
    this.birthDate = birthDate;
  }

  public ActivationStatus.State getActivationErrorState() {
    return activationErrorState;
  }

  public void setActivationErrorState(ActivationStatus.State state) {
    this.activationErrorState = state;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setShouldPromptActivate() {
    shouldPromptActivate = true;
  }

  public boolean shouldPromptActivate() {
    return shouldPromptActivate;
  }

  public boolean showLaterInPersonalInfo() {
    return showLaterInPersonalInfo;
  }

  public void setShowLaterInPersonalInfo() {
    this.showLaterInPersonalInfo = true;
  }

  public boolean isRestart() {
    return isRestart;
  }

  public void setRestart() {
    isRestart = true;
  }

  public void setRevenue(ActivationResources.RevenueEntry revenue) {
    this.revenue = revenue;
  }

  public ActivationResources.RevenueEntry getRevenue() {
    return revenue;
  }

  public Money getTax() {
    return tax;
  }

  public void setTax(Money tax) {
    this.tax = tax;
  }

  public Money getSalePrice() {
    return salePrice;
  }

  public void setSalePrice(Money salePrice) {
    this.salePrice = salePrice;
  }
}
