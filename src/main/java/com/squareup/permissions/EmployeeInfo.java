/*
 * Holds an employee's first name, last name and token as immutable fields. An instance is built
 * from one of three employee representations or from a Builder, and a null source maps to the
 * shared EMPTY instance, whose fields are all null. The token decides identity: equality, hashing,
 * isEmpty and proto creation all depend on whether it is null.
 */
package com.squareup.permissions;

import com.squareup.employees.R;
import com.squareup.protos.client.Employee;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.util.Res;

/**
 * Holds information about the employee data we need to track ephemerally.
 */
public class EmployeeInfo {
  /**
   * Shared instance with every field null; isEmpty matches it by reference and also by its null
   * token.
   */
  public static final EmployeeInfo EMPTY = new Builder().build();
  /**
   * Proto with no fields set, returned by createEmployeeProtoNonNull when this instance has no
   * token.
   */
  public static final Employee EMPTY_EMPLOYEE_PROTO = new Employee.Builder().build();

  public final String firstName;
  public final String lastName;
  public final String employeeToken;

  private EmployeeInfo(String firstName, String lastName, String employeeToken) {
    this.employeeToken = employeeToken;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public static EmployeeInfo createEmployeeInfo(Employee employee) {
    return employee == null ? EMPTY
        : new Builder().employeeToken(employee.employee_token)
            .firstName(employee.first_name)
            .lastName(employee.last_name)
            .build();
  }

  public static EmployeeInfo createEmployeeInfo(com.squareup.permissions.Employee employee) {
    return employee == null ? EMPTY
        : new Builder().employeeToken(employee.token)
            .firstName(employee.firstName)
            .lastName(employee.lastName)
            .build();
  }

  public static EmployeeInfo createEmployeeInfo(EmployeesEntity employee) {
    return employee == null ? EMPTY
        : new Builder().employeeToken(employee.token)
            .firstName(employee.first_name)
            .lastName(employee.last_name)
            .build();
  }

  /**
   * Returns true if an EmployeeInfo has not been populated with data.
   */
  public static boolean isEmpty(EmployeeInfo employeeInfo) {
    // An instance built with names but no token still counts as empty.
    return employeeInfo == null || employeeInfo == EMPTY || employeeInfo.employeeToken == null;
  }

  public Employee createEmployeeProto(Res res) {
    // A null token yields null even when names are present, so callers must handle null or use
    // createEmployeeProtoNonNull.
    return employeeToken == null ? null : new Employee.Builder()
        .employee_token(employeeToken)
        .first_name(firstName)
        .last_name(lastName)
        .read_only_full_name(getFullName(res))
        .build();
  }

  /**
   * Creates Employee proto if not null or a default version.
   * Used to avoid null values in Payment Models.
   * */
  public Employee createEmployeeProtoNonNull(Res res) {
    final Employee employee = createEmployeeProto(res);
    return employee == null ? EMPTY_EMPLOYEE_PROTO : employee;
  }

  @Override public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof EmployeeInfo)) {
      return false;
    }
    final EmployeeInfo that = (EmployeeInfo) object;
    // Equality and hashCode use the token alone, so names are ignored; instances without a token
    // are equal to each other.
    return employeeToken == null ? that.employeeToken == null
        : employeeToken.equals(that.employeeToken);
  }

  @Override public int hashCode() {
    // Matches equals: every tokenless instance hashes to 0, whatever its names.
    return employeeToken == null ? 0 : employeeToken.hashCode();
  }

  /**
   * When both names are present, they are formatted through the localized full-name phrase. When
   * one is missing, the other is returned alone, so a first name of "Ana" with a null last name
   * gives "Ana". When both are missing, the result is null.
   */
  public String getFullName(Res res) {
    if (firstName != null && lastName != null) {
      return res.phrase(R.string.crm_employee_full_name)
          .put("first_name", firstName)
          .put("last_name", lastName)
          .format()
          .toString();
    } else if (firstName == null) {
      return lastName;
    } else {
      return firstName;
    }
  }

  /**
   * Unset fields stay null, so new Builder().build() gives an instance that is equal to EMPTY but
   * is not the same reference.
   */
  public static class Builder {
    private String firstName;
    private String lastName;
    private String employeeToken;

    public Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder employeeToken(String employeeToken) {
      this.employeeToken = employeeToken;
      return this;
    }

    public EmployeeInfo build() {
      return new EmployeeInfo(firstName, lastName, employeeToken);
    }
  }
}
