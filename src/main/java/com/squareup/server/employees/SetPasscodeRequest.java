/*
 * Holds a passcode to set for either an employee or an employee role. Each factory fills one token
 * and leaves the other null. equals and hashCode cover all three fields through Objects, which
 * tolerates nulls. Two requests made with the same token and passcode are therefore equal and hash
 * alike.
 */
package com.squareup.server.employees;

import java.util.Objects;

public class SetPasscodeRequest {
  public final String employee_token;
  public final String employee_role_token;
  public final String passcode;

  public static SetPasscodeRequest createSetEmployeePasscodeRequest(String employeeToken,
      String passcode) {
    return new SetPasscodeRequest(employeeToken, null, passcode);
  }

  public static SetPasscodeRequest createSetRolePasscodeRequest(String roleToken, String passcode) {
    return new SetPasscodeRequest(null, roleToken, passcode);
  }

  private SetPasscodeRequest(String employeeToken, String roleToken, String passcode) {
    this.employee_token = employeeToken;
    this.employee_role_token = roleToken;
    this.passcode = passcode;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SetPasscodeRequest that = (SetPasscodeRequest) o;

    return Objects.equals(employee_token, that.employee_token) && Objects.equals(
        employee_role_token,
        that.employee_role_token) && Objects.equals(passcode, that.passcode);
  }

  @Override public int hashCode() {
    return Objects.hash(employee_token, employee_role_token, passcode);
  }
}
