package com.squareup.container.inversion;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int card_enter = 0x7f010019;
    public static final int card_exit = 0x7f01001a;
    public static final int scrim_enter = 0x7f01003c;
    public static final int scrim_exit = 0x7f01003d;
    public static final int sheet_enter = 0x7f01003e;
    public static final int sheet_exit = 0x7f01003f;

    private anim() {
    }
  }

  public static final class color {
    public static final int container_scrim = 0x7f0600bd;

    private color() {
    }
  }

  public static final class id {
    public static final int alert_container = 0x7f0a0213;
    public static final int blank_screen = 0x7f0a02d2;
    public static final int card_container = 0x7f0a0373;
    public static final int detail_container = 0x7f0a06d5;
    public static final int detail_stub = 0x7f0a06e8;
    public static final int market_modal_container = 0x7f0a0be6;
    public static final int mortar_dialog_container = 0x7f0a0c51;
    public static final int overview_container = 0x7f0a0e27;
    public static final int overview_detail_single_stub = 0x7f0a0e28;
    public static final int overview_stub = 0x7f0a0e2b;
    public static final int previous_view_analytics = 0x7f0a0f2a;
    public static final int previous_view_log = 0x7f0a0f2b;
    public static final int sheet_container = 0x7f0a118b;

    private id() {
    }
  }

  public static final class layout {
    public static final int blank_screen = 0x7f0d00a3;
    public static final int overview_detail = 0x7f0d04b6;
    public static final int overview_detail_single = 0x7f0d04b7;
    public static final int overview_detail_split = 0x7f0d04b8;

    private layout() {
    }
  }

  public static final class style {
    public static final int CardDialog = 0x7f1300fb;
    public static final int CardDialogAnimation = 0x7f1300fc;
    public static final int ScrimDialog = 0x7f1301f4;
    public static final int ScrimDialogAnimation = 0x7f1301f5;
    public static final int SheetDialog = 0x7f130212;
    public static final int SheetDialogAnimation = 0x7f130213;

    private style() {
    }
  }
}
