/*
 * Builds a CreatorDetails proto naming the employee behind an authorized token, and returns null
 * when employee management is off, when the token is null, or when the resolved employee has no
 * token.
 */
package com.squareup.permissions;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.util.Res;

public class CreatorDetailsHelper {

  /**
   * Creates a {@link CreatorDetails} object from an employee token and {@link EmployeeManagement}.
   */
  public static CreatorDetails forEmployeeToken(String authorizedEmployeeToken,
      EmployeeManagement employeeManagement, Res res) {
    if (employeeManagement.isEldmEnabled()) {
      if (authorizedEmployeeToken == null) {
        return null;
      }

      EmployeeInfo employee;
      // Falls back to the logged-in employee's info when the token matches no known employee, so
      // the details can name the current employee instead.
      if (employeeManagement.getEmployeeByToken(authorizedEmployeeToken) != null) {
        employee = EmployeeInfo.createEmployeeInfo(employeeManagement.getEmployeeByToken(authorizedEmployeeToken));
      } else {
        employee = employeeManagement.getCurrentEmployeeInfo();
      }

      return employee.employeeToken == null ? null
          : new CreatorDetails.Builder()
              .employee(employee.createEmployeeProto(res))
              .build();
    }
    return null;
  }
}
