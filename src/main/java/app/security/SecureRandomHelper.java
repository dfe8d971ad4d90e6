/*
 * Returns a new 16-byte random array from one lazily created shared SecureRandom: the strong
 * instance from API 26 on, SHA1PRNG before that. If the algorithm is missing, the error is logged
 * and the array is returned unfilled.
 */
package app.security;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import app.log.LogUtil;

public final class SecureRandomHelper {
  public static SecureRandom random;

  public static byte[] generateBytes() {
    byte[] iv = new byte[16];
    try {
      if (random == null) {
        random = Build.VERSION.SDK_INT >= 26
          ? SecureRandom.getInstanceStrong()
          : SecureRandom.getInstance("SHA1PRNG");
      }

      random.nextBytes(iv);
    } catch (NoSuchAlgorithmException e) {
      LogUtil.log(e.getMessage() + "");
    }

    return iv;
  }
}
