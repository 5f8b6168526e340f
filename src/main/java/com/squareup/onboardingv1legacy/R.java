package com.squareup.onboardingv1legacy;

public final class R {

  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int business_address_subheading = 2131886760;
    public static final int onboarding_activate_in_app = 2131891706;
    public static final int onboarding_activate_message = 2131891707;
    public static final int access_funds_message = 2131886130;
    public static final int activation_call_to_action_no_free_reader = 2131886209;
    public static final int access_funds_cta = 2131886129;
    public static final int bank_call_to_action = 2131886634;
    public static final int world_finish_account_subtitle = 2131895278;
    public static final int activation_account_title = 2131886208;
    public static final int add_bank_account = 2131886270;
    public static final int finalize_account_setup = 2131889704;
  }
}
