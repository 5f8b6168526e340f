package com.squareup.permissions;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.server.account.status.EmployeesEntity;
import com.squareup.util.Res;

import com.squareup.encryption.Pbkdf2Generator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A team member as the device knows them, taken from the account status. A passcode is kept only
 * as its salted PBKDF2 hash, so {@link #hasPasscode} checks a typed passcode without the passcode
 * ever being stored.
 */
public final class Employee implements Parcelable {
  public final String token;
  public final String firstName;
  public final String lastName;
  /** The first letters of the first and last names, upper case ("" when both are blank). */
  public final String initials;
  /** The first of the member's roles, or null. */
  public final String roleToken;
  public final boolean isOwner;
  public final boolean isAccountOwner;
  public final boolean active;
  public final boolean canAccessRegisterWithPasscode;
  public final boolean canTrackTime;
  /** The badge paired with the member, or null when they have none. */
  public final String activeBadgePairingId;
  /** The id of the member's open timecard, or null when they are not clocked in. */
  public final String timecardId;
  /** The permission strings the member was granted. */
  public final Set<String> permissions;
  private final EmployeesEntity.PasscodeOnlyCredential credential;
  private final EmployeesEntity entity;

  private Employee(EmployeesEntity entity) {
    this.entity = entity;
    this.token = entity.token;
    this.firstName = entity.first_name;
    this.lastName = entity.last_name;
    this.initials = (initial(firstName) + initial(lastName)).toUpperCase(java.util.Locale.ROOT);
    this.roleToken =
        entity.employee_role_tokens.isEmpty() ? null : entity.employee_role_tokens.get(0);
    this.isOwner = Boolean.TRUE.equals(entity.is_owner);
    this.isAccountOwner = Boolean.TRUE.equals(entity.is_account_owner);
    this.active = Boolean.TRUE.equals(entity.active);
    this.canAccessRegisterWithPasscode =
        Boolean.TRUE.equals(entity.can_access_register_with_passcode);
    this.canTrackTime = Boolean.TRUE.equals(entity.can_track_time);
    this.activeBadgePairingId = entity.active_badge_pairing_uuid;
    this.timecardId = entity.current_timecard == null ? null : entity.current_timecard.id;
    this.permissions = Collections.unmodifiableSet(new LinkedHashSet<>(entity.permissions));
    this.credential = entity.passcode_only_credential;
  }

  private static String initial(String name) {
    String trimmed = name == null ? "" : name.trim();
    return trimmed.isEmpty() ? "" : trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
  }

  /**
   * The name a list shows for an employee: "First L.", or the one name given. With no name it is
   * an unknown team member, or unassigned when there is no employee ({@code token} null) at all.
   */
  public static String getShortDisplayName(Res res, String firstName, String lastName,
      String token) {
    String first = firstName == null ? "" : firstName.trim();
    String last = lastName == null ? "" : lastName.trim();
    if (first.isEmpty() && last.isEmpty()) {
      return res.getString(token == null ? com.squareup.employees.R.string.employee_short_name_unassigned
          : com.squareup.employees.R.string.employee_short_name_unknown);
    }
    if (first.isEmpty()) return last;
    if (last.isEmpty()) return first;
    return res.phrase(com.squareup.employees.R.string.employee_short_name)
        .put("first_name", first)
        .put("last_initial", initial(last))
        .format()
        .toString();
  }

  public static String getShortDisplayName(Res res, EmployeeInfo info) {
    return getShortDisplayName(res, info.firstName, info.lastName, info.employeeToken);
  }

  /** The name shown where no employee is assigned. */
  public static String getUnassignedName(Res res) {
    return res.getString(com.squareup.employees.R.string.employee_short_name_unassigned);
  }

  public static Employee fromEmployeesEntity(EmployeesEntity entity) {
    return new Employee(entity);
  }

  /** The server's record this employee was read from, as the local store keeps it. */
  public EmployeesEntity toEmployeesEntity() {
    return entity;
  }

  /** This employee as the bill and ticket protos name one. */
  public com.squareup.protos.client.Employee toEmployeeProto() {
    return new com.squareup.protos.client.Employee.Builder()
        .employee_token(token)
        .first_name(firstName)
        .last_name(lastName)
        .build();
  }

  public String token() {
    return token;
  }

  public String roleToken() {
    return roleToken;
  }

  public String activeBadgePairingUuid() {
    return activeBadgePairingId;
  }

  /** The stored hash of the member's passcode, or null when they have none. */
  public String hashedPasscode() {
    return credential == null ? null : credential.hashed_passcode;
  }

  /** True when {@code permissions} holds one the member was granted. */
  public boolean hasAnyPermission(Set<Permission> permissions) {
    for (Permission permission : permissions) {
      if (this.permissions.contains(permission.getPermissionString())) return true;
    }
    return false;
  }

  /**
   * True when {@code passcode} hashes to the stored hash: PBKDF2 with HMAC-SHA256 (as the app
   * hashes passcodes) over the credential's salt and iterations, the hash base64. A member without
   * a passcode has none.
   */
  public boolean hasPasscode(String passcode) {
    if (passcode == null || credential == null || credential.hashed_passcode == null
        || credential.salt == null || credential.iterations == null) {
      return false;
    }
    byte[] expected = Base64.getDecoder().decode(credential.hashed_passcode);
    return MessageDigest.isEqual(expected,
        Pbkdf2Generator.derive(passcode, credential.salt, credential.iterations, expected.length));
  }

  /** Parcelled as the server's record it was read from, and read back from it. */
  public static final Parcelable.Creator<Employee> CREATOR = new Parcelable.Creator<Employee>() {
    @Override public Employee createFromParcel(Parcel in) {
      return new Employee(EmployeesEntity.CREATOR.createFromParcel(in));
    }

    @Override public Employee[] newArray(int size) {
      return new Employee[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    entity.writeToParcel(dest, flags);
  }

  @Override public String toString() {
    return "Employee{token=" + token + ", owner=" + isOwner + "}";
  }
}
