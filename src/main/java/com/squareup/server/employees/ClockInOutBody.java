/*
 * Builds a request body that holds either a clock-in part or a clock-out part. The two factory
 * methods pass a flag to the private constructor, which fills exactly one of the two public fields
 * and leaves the other null.
 */
package com.squareup.server.employees;

public class ClockInOutBody {

  /**
   * Null in bodies made by createClockOut; clockout is null in bodies made by createClockIn.
   */
  public ClockInBody clockin;
  public ClockOutBody clockout;

  public static ClockInOutBody createClockIn(String employeeToken) {
    // A clock-in carries no timecard, so null is passed for it and true selects the clockin
    // branch.
    return new ClockInOutBody(employeeToken, null, true);
  }

  public static ClockInOutBody createClockOut(String employeeToken, String timecardId) {
    return new ClockInOutBody(employeeToken, timecardId, false);
  }

  private ClockInOutBody(String employee_token, String timecardId, boolean clockIn) {
    if (clockIn) {
      clockin = new ClockInBody(employee_token);
    } else {
      clockout = new ClockOutBody(employee_token, timecardId);
    }
  }

  static class ClockInBody {
    public final String employee_token;

    private ClockInBody(String employee_token) {
      this.employee_token = employee_token;
    }
  }

  static class ClockOutBody {
    public final String employee_token;
    public final String timecard_id;

    private ClockOutBody(String employee_token, String timecardId) {
      this.employee_token = employee_token;
      this.timecard_id = timecardId;
    }
  }
}
