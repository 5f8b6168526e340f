package com.squareup.debitcard.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int debit_card_input_editor=0x7f0a0695;

    public static final int instant_deposits_link_debit_card_glyph_message=0x7f0a0a2b;

    public static final int instant_deposits_link_debit_card_progress=0x7f0a0a2c;

    public static final int instant_deposits_link_debit_card_progress_text=0x7f0a0a2d;

    public static final int save=0x7f0a10e3;

    public static final int verify_card_change_failure_message=0x7f0a1463;

    public static final int verify_card_change_success_message=0x7f0a1464;

    private id() {
    }
  }

  public static final class layout {
    public static final int link_debit_card_result_view=0x7f0d038f;

    public static final int link_debit_card_view=0x7f0d0390;

    public static final int verify_card_change_failure_view=0x7f0d064b;

    public static final int verify_card_change_success_view=0x7f0d064c;

    public static final int verifying_card_change_view=0x7f0d064d;

    private layout() {
    }
  }

  public static final class string {
    public static final int verify_card_change_failure_message=0x7f122391;

    public static final int verify_card_change_failure_title=0x7f122392;

    public static final int verify_card_change_success_message=0x7f122393;

    public static final int verify_card_change_success_title=0x7f122394;

    private string() {
    }
  }
}
