package com.squareup.server.employees;

import com.squareup.server.account.status.EmployeesEntity;
import java.util.Collections;
import java.util.List;

/** One page of the merchant's employees; the cursor names the next page and is null on the last. */
public class EmployeesResponse {
  private final List<EmployeesEntity> employees;
  private final String cursor;

  public EmployeesResponse(List<EmployeesEntity> employees, String cursor) {
    this.employees = employees;
    this.cursor = cursor;
  }

  public List<EmployeesEntity> getEmployees() {
    return employees == null ? Collections.emptyList() : employees;
  }

  public String getCursor() {
    return cursor;
  }
}
