package com.squareup.balance.core.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int square_card_two_factor_auth_enter_code_message = 2131894367;

    public static final int square_card_two_factor_auth_sending_code = 2131894368;

    public static final int square_card_two_factor_error_expired_token_message = 2131894370;

    public static final int square_card_two_factor_error_expired_token_title = 2131894371;

    public static final int square_card_two_factor_error_generic_message = 2131894372;

    public static final int square_card_two_factor_error_generic_title = 2131894373;

    public static final int square_card_two_factor_error_invalid_token_message = 2131894374;

    public static final int square_card_two_factor_error_invalid_token_title = 2131894375;

    private string() {
    }
  }
}
