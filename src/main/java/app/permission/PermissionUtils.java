/*
 * Requests runtime permissions and interprets the outcome. checkAndRequest asks the system only
 * for permissions not yet granted, using request code 12, and reports whether all were already
 * granted. The activity's permission result is then passed to handleResult, which calls onSuccess
 * when nothing was denied. Otherwise it walks the denied permissions through checkRationale to
 * choose between showing a rationale and failing.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
  /**
   * With no permissions given, the result is true and no request is made.
   */
  public static boolean checkAndRequest(final Activity activity, final String... permissions) {
    final List<String> deniedPermissions = new ArrayList<>();
    boolean allPermissionsGranted = true;

    // Check permission by system directly
    for (final String permission : permissions) {
      if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
        deniedPermissions.add(permission);
        allPermissionsGranted = false;
      }
    }

    if (!allPermissionsGranted) {
      // The result for this request arrives with code 12, so the activity must match that code
      // before forwarding the result to handleResult.
      final int REQUEST_CODE = 12;
      final String[] temp = new String[deniedPermissions.size()];
      ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(temp), REQUEST_CODE);
    }

    return allPermissionsGranted;
  }

  public static void handleResult(final Activity activity,
                                  @NonNull
                                  final String[] permissions,
                                  @NonNull
                                  final int[] grantResults,
                                  final PermissionCallback callback) {
    // An empty grantResults array leaves deniedIndexes empty, so the callback gets onSuccess.
    final int length = grantResults.length;

    final ArrayList<Integer> deniedIndexes = new ArrayList<>();
    if (length > 0) {

      for (int i = 0; i < length; i++) {
        final int grantResult = grantResults[i];

        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          deniedIndexes.add(i);
        }
      }
    }

    if (deniedIndexes.size() == 0) {
      callback.onSuccess();
    } else {

      // Check if permitted by user, or even never ask
      checkRationale(activity, callback, permissions, deniedIndexes, 0);
    }
  }

  /**
   * This recurses from index calledCheckCount through the denied list and stops at the first
   * permission that needs a rationale. For example, with denied indexes [0, 2] where only
   * permission 2 needs a rationale, it reports onShowRationale; if none needs one, it reports
   * onFailed. deniedIndexes must be non-empty.
   */
  public static void checkRationale(
    final Activity activity,
    final PermissionCallback callback,
    final String[] permissions,
    final ArrayList<Integer> deniedIndexes,
    final int calledCheckCount) {

    if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                                            permissions[deniedIndexes.get(
                                                              calledCheckCount)])) {
      callback.onShowRationale();
    } else if (calledCheckCount < deniedIndexes.size() - 1) {
      checkRationale(activity, callback, permissions, deniedIndexes, calledCheckCount + 1);
    } else {
      callback.onFailed();
    }
  }

  /**
   * Each handleResult call ends in exactly one of these three methods.
   */
  public interface PermissionCallback {
    void onSuccess();

    void onShowRationale();

    void onFailed();
  }
}
