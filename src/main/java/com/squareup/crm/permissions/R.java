package com.squareup.crm.permissions;

public final class R {
  private R() {
  }

  public static final class string {
    /** Shown when we can't definitively say why a field is masked. */
    public static final int crm_field_masked_for_uncertain_reason;
    /** The user doesn't have the permission to view a particular field. */
    public static final int crm_field_user_lacks_view_permission;

    static {
      crm_field_masked_for_uncertain_reason = 2131888367;
      crm_field_user_lacks_view_permission = 2131888369;
    }

    private string() {
    }
  }
}
