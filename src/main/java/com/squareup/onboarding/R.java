package com.squareup.onboarding;

public final class R {

  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int onboarding_help_url;

    static {
      onboarding_help_url = 2131891752;
    }
  }

}
