package com.squareup.flowlegacy;

public final class R {
  private R() {}

  public static final class id {
    public static final int date_picker;
    public static final int editor;
    public static final int timePicker = 2131366725;

    static {
      date_picker = 2131363458;
      editor = 2131363840;
    }

    private id() {}
  }

  public static final class layout {
    public static final int date_of_birth_popup;
    public static final int editor_dialog;
    public static final int time_picker_popup = 2131559941;

    static {
      date_of_birth_popup = 2131558873;
      editor_dialog = 2131559024;
    }

    private layout() {}
  }
}
