package com.squareup.cardreaders;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites a reader's reported PTS firmware version to its SCRP form when the firmware
 * supports it.
 */
public class SCRPFirmwareVersionHelper {

  /**
   * minimum PTS firmware to detect SCRP reader is 2.12
   */
  private static final int MIN_SCRP_FW_MAJOR_VERSION = 2;
  private static final int MIN_SCRP_FW_MINOR_VERSION = 12;

  /**
   * Groups 2 and 3 capture the second and third dot-separated numbers. For "PTS.1.2.12", group 2
   * is "2" and group 3 is "12", which counts as version 2.12.
   */
  private static final Pattern PTS_MINOR_FW_VERSION_PATTERN = Pattern.compile("PTS\\.([0-9])+\\.([0-9]+)\\.([0-9]+)(\\.[0-9]+)?");

  private static final int FW_MAJOR_VERSION_GROUP = 2;
  private static final int FW_MINOR_VERSION_GROUP = 3;

  /**
   * Swaps "PTS" for "SCRP" in the firmware version only if pinblock format V2 is enabled, the
   * version has the PTS form and the firmware version is at least 2.12. Otherwise the version is
   * returned unchanged.
   */
  public static String convertFwVersionToSCRPIfRequired(String ptsVersion, boolean pinblockFormatV2Enabled) {
    // A null version and a disabled flag both return the input untouched.
    if (ptsVersion == null || !pinblockFormatV2Enabled) {
      return ptsVersion;
    }

    Matcher matcher = PTS_MINOR_FW_VERSION_PATTERN.matcher(ptsVersion);
    if (!matcher.matches()) {
      return ptsVersion;
    }

    // The groups hold digits only, so parsing fails only on overflow, for example an 11-digit
    // number. In that case the version is returned unchanged.
    try {
      int minor = Integer.parseInt(matcher.group(FW_MAJOR_VERSION_GROUP));
      int scrp = Integer.parseInt(matcher.group(FW_MINOR_VERSION_GROUP));
      if (supportsSCRP(minor, scrp)) {
        ptsVersion = ptsVersion.replace("PTS", "SCRP");
      }
    } catch (NumberFormatException happy_to_ignore) {
    }
    return ptsVersion;
  }

  private static boolean supportsSCRP(int minor, int crp) {
    // Any major version above 2 qualifies, whatever the minor. For example, 3.0 returns true, 2.11
    // returns false and 2.12 returns true.
    if (minor > MIN_SCRP_FW_MAJOR_VERSION) {
      return true;
    }

    if (minor == MIN_SCRP_FW_MAJOR_VERSION && crp >= MIN_SCRP_FW_MINOR_VERSION) {
      return true;
    }

    return false;
  }
}
