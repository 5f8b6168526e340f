package com.squareup.ui.market.ui.mosaic;

/**
 * The resource ids of the Market mosaic module (none of the committed R files gives one). The
 * resources are declared in res/values/market_mosaic_*.xml and res/drawable, and take these ids
 * through build/public_xml.py; state_error is the one of com.squareup.ui.model.resources.
 */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int toast_progress_sweep = 0x7f010b40;
  }

  public static final class attr {
    private attr() {}

    public static final int state_error = 0x7f04053b;
    public static final int state_indeterminate = 0x7f0405b4;
  }

  public static final class drawable {
    private drawable() {}

    public static final int market_drill_in = 0x7f080b40;
    public static final int selectfield_expand_less = 0x7f080b41;
    public static final int selectfield_expand_more = 0x7f080b42;
    public static final int toast_info = 0x7f080b43;
    public static final int toast_success = 0x7f080b44;
    public static final int toast_warning = 0x7f080b45;
    public static final int toast_error = 0x7f080b46;
    public static final int toast_progress_indeterminate = 0x7f080b47;
    public static final int toast_progress_bar = 0x7f080b48;
  }

  public static final class id {
    private id() {}

    public static final int market_toast_icon = 0x7f0a2b40;
    public static final int market_toast_text = 0x7f0a2b41;
    public static final int market_toast_button_1 = 0x7f0a2b42;
    public static final int market_toast_button_divider = 0x7f0a2b43;
    public static final int market_toast_button_2 = 0x7f0a2b44;
    public static final int market_toast_progress = 0x7f0a2b45;
  }

  public static final class string {
    private string() {}

    public static final int textfield_sideplugin_clear = 0x7f122b40;
    public static final int market_toast_dismiss = 0x7f122b41;
  }

  public static final class style {
    private style() {}

    public static final int ToastDialog = 0x7f130fb4;
  }
}
