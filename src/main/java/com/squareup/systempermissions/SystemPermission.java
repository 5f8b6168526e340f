package com.squareup.systempermissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The Android permissions the app asks for, each as the manifest permissions it stands for. */
public enum SystemPermission {
  LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
  STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
  PHONE(Manifest.permission.READ_PHONE_STATE),
  MICROPHONE(Manifest.permission.RECORD_AUDIO),
  CAMERA(Manifest.permission.CAMERA),
  CONTACTS(Manifest.permission.READ_CONTACTS);

  /** The permissions the app needs to work at all; the device-settings screen asks for these. */
  public static final SystemPermission[] PRIMARY_SYSTEM_PERMISSIONS = {LOCATION, STORAGE, PHONE};

  private final String[] permissionNames;

  SystemPermission(String... permissionNames) {
    this.permissionNames = permissionNames;
  }

  /** Held when every manifest permission it stands for is granted. */
  public boolean hasPermission(Context context) {
    for (String name : permissionNames) {
      if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * True when the user denied it without "never ask again", so the system dialog may be shown
   * again.
   */
  public boolean hasSelectivelyDenied(Activity activity) {
    for (String name : permissionNames) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) return true;
    }
    return false;
  }

  /** Shows the system dialog; the result comes back to the activity with {@code requestCode}. */
  public void requestPermission(Activity activity, int requestCode) {
    ActivityCompat.requestPermissions(activity, permissionNames.clone(), requestCode);
  }

  /** The permission standing for the manifest permission {@code permissionName}. */
  public static SystemPermission fromPermissionName(String permissionName) {
    for (SystemPermission permission : values()) {
      for (String name : permission.permissionNames) {
        if (name.equals(permissionName)) return permission;
      }
    }
    throw new IllegalArgumentException("Unknown permission " + permissionName);
  }

  /** The {@link #name()}s of the permissions held now. */
  public static Collection<String> allGrantedNames(Context context) {
    List<String> granted = new ArrayList<>();
    for (SystemPermission permission : values()) {
      if (permission.hasPermission(context)) granted.add(permission.name());
    }
    return granted;
  }
}
