package com.squareup.employees;

public final class R {

  public static final class string {
    public final static int employee_short_name_unknown = 2131889414;  // string/employee_short_name_unknown
    public final static int employee_short_name_unassigned = 2131889413;  // string/employee_short_name_unassigned
    public final static int employee_short_name = 2131889412;  // string/employee_short_name
    public final static int crm_employee_full_name = 2131888356;  // string/crm_employee_full_name

    private string() {}
  }

  private R() {}
}
