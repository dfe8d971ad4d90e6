/*
 * Gathers unrelated static helpers: saving, scaling and cropping bitmaps; decimal arithmetic on
 * doubles through BigDecimal; 2D geometry on flat arrays of alternating x and y values; string,
 * color and resource lookups; and HTTPS setup for GRS requests. The geometry helpers share that
 * flat array format, so the output of rectToPoints can be passed to findNearestEdge or
 * clampPointsToRect. The network helpers share static GRS state: initGrsClient fills grsInfo,
 * appContext and grsClient, and getGrsRootUrl calls it when no client exists yet.
 * openHttpsConnection returns a connection with output enabled, which writeHttpBody then writes
 * to.
 */
package app.utils2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.edit.ConfigManager;
import app.utils.AppUtils;
import app.log.LogUtil;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.view.decoration.g_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.util.stream.x_2;

import javax.net.ssl.HttpsURLConnection;

import function.IntToObjectFunction;

import util.DimenUtil;



public final class CommonUtils implements IntToObjectFunction {
   /**
    * Set together with appContext and grsClient only by initGrsClient; holds the issue country
    * code used to build the client.
    */
   public static GrsBaseInfo grsInfo;
   /**
    * The context the current grsClient was built with; initGrsClient compares it by reference to
    * decide whether to rebuild.
    */
   public static Context appContext;
   public static GrsClient grsClient;
   /**
    * Shared instance for callers that need an IntToObjectFunction, such as an array generator.
    */
   public static final CommonUtils INSTANCE = new CommonUtils();

   /** True for null or "". */
   public static boolean isEmpty(String text) {
      return AppUtils.isEmpty(text);
   }

   @Override
   public Object apply(int size) {
      return new Object[size];
   }

   public static String saveBitmapAsPng(Context context, Bitmap bitmap, String fileName) {
      String absolutePath = context.getFilesDir().getAbsolutePath();
      File file = new File(absolutePath + File.separator + fileName);
      // An existing file is deleted first; if the delete fails the write still goes ahead and
      // overwrites it.
      if (file.exists() && !file.delete()) {
         LogUtil.logDebug("saveBitmap file.delete fail");
      }

      FileOutputStream stream = null;
      try {
         stream = new FileOutputStream(file);
         // Quality 100 is given, but PNG is lossless, so the value does not change the output.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         stream.flush();
         stream.close();
      } catch (IOException e) {
         LogUtil.logInfo(e.getMessage());
         return "";
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               LogUtil.logInfo(e.getMessage());
            }
         }
      }

      // The path is returned only when the write did not fail; otherwise "" is returned.
      return absolutePath + File.separator + fileName;
   }

   // Compares the given dotted version with "1.1.0.305": 1 if newer, -1 if older, 0 if equal.
   public static int compareVersion(String version) {
      String reference = "1.1.0.305";
      // An exact string match returns 0 without parsing, so only differing versions need to be
      // numeric.
      if (version.equals(reference)) {
         return 0;
      } else {
         String[] parts = version.split("\\.");
         String[] referenceParts = reference.split("\\.");
         int common = Math.min(parts.length, referenceParts.length);

         int index;
         int difference = 0;
         for(index = 0; index < common; ++index) {
            // Each segment is parsed as an int, so a non-numeric segment such as "1.a" throws
            // NumberFormatException; the first unequal segment decides, e.g. "1.2" gives 2 - 1 = 1
            // at index 1 and returns 1.
            difference = Integer.parseInt(parts[index]) - Integer.parseInt(referenceParts[index]);
            if (difference != 0) {
               break;
            }
         }

         // With all shared segments equal, the longer version wins only if its extra segments are
         // non-zero: "1.1.0.305.1" gives 1, "1.1.0" gives -1 because 305 remains, and
         // "1.1.0.305.0" gives 0.
         if (difference == 0) {
            for(int rest = index; rest < parts.length; ++rest) {
               if (Integer.parseInt(parts[rest]) > 0) {
                  return 1;
               }
            }

            for(int rest = index; rest < referenceParts.length; ++rest) {
               if (Integer.parseInt(referenceParts[rest]) > 0) {
                  return -1;
               }
            }

            return 0;
         } else if (difference <= 0) {
            index = -1;
         } else {
            index = 1;
         }

         return index;
      }
   }

   public static HttpsURLConnection openHttpsConnection(Context context, String url, String serviceName) throws IOException {
      // Returns null for a null or empty URL, and below for any URL whose connection is not HTTPS,
      // so callers must check for null.
      if (TextUtils.isEmpty(url)) {
         return null;
      }
      URLConnection urlConnection = new URL(url).openConnection();
      if (urlConnection instanceof HttpsURLConnection) {
         HttpsURLConnection connection = (HttpsURLConnection) urlConnection;
         try {
            connection.setSSLSocketFactory(x_2.a(context));
            connection.setHostnameVerifier(x_2.o);
         } catch (IllegalArgumentException e) {
            Logger.w("URLConnectionHelper", "init https ssl socket failed.");
         }
         connection.setConnectTimeout(10000);
         connection.setReadTimeout(10000);
         // Output is enabled here so that writeHttpBody can send a request body on the same
         // connection.
         connection.setDoOutput(true);
         connection.setUseCaches(false);

         String userAgent;
         if (context == null) {
            // Without a context only the fixed library token can be sent, since package name and
            // version are unknown.
            userAgent = String.format(Locale.ROOT, "NetworkKit-grs/%s", "5.0.10.302");
         } else {
            // The application context from ContextHolder is preferred over the given context for
            // both the package name and the package manager lookup.
            String packageName = (ContextHolder.getAppContext() == null ? context : ContextHolder.getAppContext())
                    .getPackageName();
            if (ContextHolder.getAppContext() != null) {
               context = ContextHolder.getAppContext();
            }
            PackageManager packageManager = context.getPackageManager();
            String versionName;
            try {
               versionName = packageManager.getPackageInfo(context.getPackageName(), 16384).versionName;
            } catch (PackageManager.NameNotFoundException e) {
               Logger.w("AgentUtil", "", e);
               // A package that cannot be found leaves an empty version in the header instead of
               // failing the request.
               versionName = "";
            }
            String release = Build.VERSION.RELEASE;
            String model = Build.MODEL;
            userAgent = String.format(Locale.ROOT, "%s/%s (Linux; Android %s; %s) NetworkKit-grs/%s %s", packageName,
                    versionName, release, model, "5.0.10.302", TextUtils.isEmpty(serviceName) ? "no_service_name" : serviceName);
         }

         Logger.d("URLConnectionHelper", "request to grs server with a User-Agent header is:" + userAgent);
         connection.setRequestProperty("User-Agent", userAgent);
         return connection;
      }

      Logger.w("URLConnectionHelper", "urlConnection is not an instance of HttpsURLConnection");
      return null;
   }

   public static String getGrsRootUrl(Context context) {
      // Builds the client on first use; after that the existing client is reused whatever context
      // is passed.
      if (grsClient == null) {
         initGrsClient(context);
      }

      String url = grsClient.synGetGrsUrl("com.huawei.cloud.hms.audioeditorkit", "ROOT");
      // A null or empty lookup result is turned into "", so callers never get null.
      if (!TextUtils.isEmpty(url)) {
         return url;
      } else {
         return "";
      }
   }

   public static synchronized void initGrsClient(Context context) {
      // Synchronized so concurrent callers do not build two clients; it rebuilds only when there
      // is no client or a different context object is passed.
      if (grsClient != null && appContext == context) {
         return;
      }
      appContext = context;
      grsInfo = new GrsBaseInfo();
      // The country code is resolved from the context and stored in grsInfo before the client is
      // built from it.
      grsInfo.setSerCountry(GrsApp.getInstance().getIssueCountryCode(appContext));
      grsClient = new GrsClient(appContext, grsInfo);
   }

   public static boolean isSpecialModel() {
      String model = AppUtils.getSystemProperty("ro.product.model", "");
      boolean special;
      // Matches each prefix anywhere in the model string, so "XNAM-1" also counts as special.
      if (!model.contains("NAM-") && !model.contains("NLJ-") && !model.contains("RTE-") && !model.contains("REX-")) {
         special = false;
      } else {
         special = true;
      }

      return special;
   }

   public static String getActionString(int actionId, FragmentActivity activity) {
      // Ids of zero or below, or a null activity, give "" without any resource lookup.
      if (actionId > 0 && activity != null) {
         int identifier = activity.getResources()
                 .getIdentifier("action_" + actionId, "string", activity.getPackageName());
         if (identifier != 0) {
            return activity.getResources().getString(identifier);
         }
         // Ids without their own string fall back to a shared label: 29 and 30 reuse action_28, 35
         // reuses action_15, 24 and 39 reuse action_11, and 47 and 50 reuse the replace menu
         // label; any other id gives "".
         if (actionId == 29 || actionId == 30) {
            return activity.getResources().getString(R.string.action_28);
         }
         if (actionId == 35) {
            return activity.getResources().getString(R.string.action_15);
         }
         if (actionId == 24 || actionId == 39) {
            return activity.getResources().getString(R.string.action_11);
         }
         if (actionId == 47 || actionId == 50) {
            return activity.getResources().getString(R.string.cut_second_menu_replace);
         }
         return "";
      }

      return "";
   }

   public static String saveBitmapAsJpg(ContextWrapper wrapper, Bitmap bitmap, String projectName, String fileName) {
      String absolutePath = wrapper.getFilesDir().getAbsolutePath();
      String separator = File.separator;
      ConfigManager.getInstance();
      // Files go under the app files directory, then the configured root path, then "project/" and
      // the project name, e.g. files/<root>project/demo/cover.jpg.
      String dirPath = absolutePath + separator + ConfigManager.getRootPath() + "project/" + projectName;
      File dir = new File(dirPath);
      if (!dir.exists() && !dir.mkdirs()) {
         int defaultValue = LogUtil.DEFAULT_VALUE;
         return "";
      }

      File file = new File(dirPath + separator + fileName);
      // Unlike saveBitmapAsPng, a failed delete of an old file aborts and returns "".
      if (file.exists() && !file.delete()) {
         LogUtil.logInfo("saveBitmap file.delete fail");
         return "";
      }

      FileOutputStream stream = null;
      try {
         stream = new FileOutputStream(file);
         // When compress returns false the stream is only closed in finally, and the path is still
         // returned.
         if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
            stream.flush();
            stream.close();
         }
      } catch (Exception e) {
         LogUtil.logInfo(e.getMessage());
         return "";
      } finally {
         // The bitmap is recycled on every path once the try starts, success included, so callers
         // must not draw or reuse it after this call.
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }

         if (stream != null) {
            try {
               stream.close();
            } catch (IOException e) {
               LogUtil.logInfo(e.getMessage());
            }
         }
      }

      return dirPath + File.separator + fileName;
   }

   public static void saveBitmapToDir(Bitmap bitmap, String dirPath, String fileName) {
      File dir = new File(dirPath);
      // Each early return here leaves the bitmap unrecycled; recycling happens only once writing
      // has been attempted.
      if (!dir.exists() && !dir.mkdirs()) {
         LogUtil.logDebug("saveBitmap fileDir.mkdirs fail");
         return;
      }

      String separator = File.separator;
      File file = new File(dirPath + separator + fileName);
      if (file.exists() && !file.delete()) {
         LogUtil.logDebug("saveBitmap file.delete fail");
         return;
      }

      // The try-with-resources closes the stream even after the explicit close inside; closing
      // twice is allowed for FileOutputStream.
      try (FileOutputStream stream = new FileOutputStream(file)) {
         if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
            stream.flush();
            stream.close();
         }
      } catch (Exception e) {
         LogUtil.logInfo(e.getMessage());
         // On failure the bitmap is recycled before returning, so it is unusable after this call
         // whatever the outcome.
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }
         return;
      } catch (Throwable e) {
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }
         throw e;
      }

      if (!bitmap.isRecycled()) {
         bitmap.recycle();
      }

      new StringBuilder(dirPath).append(separator).append(fileName);
   }

   public static Bitmap scaleBitmap(Bitmap bitmap, double targetWidth, double targetHeight) {
      float width = bitmap.getWidth();
      float height = bitmap.getHeight();
      Matrix matrix = new Matrix();
      // Scales each axis on its own, so aspect ratio is not kept: a 200x100 bitmap to 100x100
      // gives factors 0.5 and 1.0; filtering is enabled for smoother results.
      matrix.postScale((float) targetWidth / width, (float) targetHeight / height);
      return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
   }

   public static Bitmap cropCenterSquare(Bitmap bitmap, int size) {
      // A null bitmap or a size of zero or less gives null.
      if (bitmap != null && size > 0) {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         if (width >= size && height >= size) {
            // Centers the square, e.g. a 300x200 bitmap with size 100 starts at (100, 50); a
            // bitmap smaller than size in either dimension is returned unchanged.
            int xTopLeft = (width - size) / 2;
            int yTopLeft = (height - size) / 2;
            LogUtil.logInfo("xTopLeft = " + xTopLeft + " yTopLeft=" + yTopLeft);
            try {
               bitmap = Bitmap.createBitmap(bitmap, xTopLeft, yTopLeft, size, size);
            } catch (Exception e) {
               // A failed crop returns null rather than the original bitmap.
               return null;
            }
         }
         return bitmap;
      }
      return null;
   }

   // Returns the polygon edge (x1, y1, x2, y2) closest to the given point.
   public static float[] findNearestEdge(float[] point, float[] corners) {
      int length = corners.length;
      float minDistance = Float.POSITIVE_INFINITY;
      float[] nearestEdge = null;

      // Corners are x,y pairs, and the modulo wraps the last vertex back to the first, e.g. with 8
      // values the last edge uses indices 6, 7, 0 and 1.
      for(int index = 0; index < length; index += 2) {
         float[] edge = new float[4];
         edge[0] = corners[index];
         edge[1] = corners[(index + 1) % length];
         edge[2] = corners[(index + 2) % length];
         edge[3] = corners[(index + 3) % length];
         float[] offset = projectPoint(point, edge);
         // Degenerate edges, whose two ends coincide, give an empty array and are skipped; if
         // every edge is skipped or corners is empty the result is null.
         if (offset.length < 2) {
            continue;
         }
         // This is the distance to the infinite line through the edge, since projectPoint does not
         // clamp to the segment ends.
         float distance = (float)Math.sqrt((double)(offset[1] * offset[1] + offset[0] * offset[0]));
         if (distance < minDistance) {
            minDistance = distance;
            nearestEdge = edge;
         }
      }

      return nearestEdge;
   }

   // Returns the vector from the point to its projection on the line, or an empty array for a degenerate line.
   public static float[] projectPoint(float[] point, float[] line) {
      float startX = line[0];
      float endX = line[2];
      float startY = line[1];
      float endY = line[3];
      float dx = endX - startX;
      float dy = endY - startY;
      if (dx == 0.0F && dy == 0.0F) {
         return new float[0];
      } else {
         float pointX = point[0];
         float pointY = point[1];
         // t is the dot product of (point - start) with the direction, divided by the squared
         // length; e.g. line (0,0)-(10,0) and point (3,4) give t = 30/100 = 0.3 and the result (0,
         // -4).
         float t = ((pointY - startY) * dy + (pointX - startX) * dx) / (dy * dy + dx * dx);
         return new float[]{dx * t + startX - pointX, t * dy + startY - pointY};
      }
   }

   public static boolean hasMultipleFormatSpecifiers(String text) {
      // Each match is a '%' followed by non-'%' characters and ending in a digit, e.g. "%1$s and
      // %2$d" gives two matches and returns true, while "%s %d" gives none.
      Matcher matcher = Pattern.compile("%[^%]*\\d").matcher(text);

      int count;
      for(count = 0; matcher.find(); ++count) {
      }

      boolean multiple;
      if (count >= 2) {
         multiple = true;
      } else {
         multiple = false;
      }

      return multiple;
   }

   public static void checkCheckedException(Throwable throwable) {
      // Passes AppUtils.checkArgument whether the throwable is non-null and is neither a
      // RuntimeException nor an Error; the message includes the throwable's string form.
      AppUtils.checkArgument(throwable != null && !(throwable instanceof RuntimeException) && !(throwable instanceof Error),
              "Not a checked exception: " + throwable);
   }

   public static void closeQuietly(Closeable closeable) {
      if (closeable == null) {
         return;
      }

      try {
         // IOExceptions and any other Exceptions from close are logged and swallowed; Errors still
         // propagate.
         closeable.close();
      } catch (IOException e) {
         LogUtil.logInfo(e.getMessage());
      } catch (Exception e) {
         LogUtil.logInfo(e.getMessage());
      }
   }

   public static double multiplyDouble(double first, double second) {
      // Going through Double.toString keeps the decimal form, e.g. 0.1 * 3 gives 0.3 rather than
      // 0.30000000000000004; the product is then rounded half up to 10 places.
      return roundScale((new BigDecimal(Double.toString(first))).multiply(new BigDecimal(Double.toString(second))).doubleValue(), 10);
   }

   public static double subtractDouble(double first, double second) {
      // No rounding is applied; e.g. 0.3 - 0.1 gives exactly 0.2.
      return (new BigDecimal(Double.toString(first))).subtract(new BigDecimal(Double.toString(second))).doubleValue();
   }

   public static double divideDouble(double dividend, double divisor) {
      // A zero divisor returns the dividend unchanged instead of throwing; otherwise the quotient
      // is rounded half up (mode 4) to 10 places, e.g. 1 / 3 gives 0.3333333333.
      return divisor == 0.0D ? dividend : (new BigDecimal(Double.toString(dividend))).divide(new BigDecimal(Double.toString(divisor)), 10, 4).doubleValue();
   }

   public static double divideSafely(double dividend, double divisor) {
      // Same result as divideDouble: zero divisor returns the dividend, otherwise 10 places half
      // up.
      return divisor == 0.0D ? dividend : divideScaled(dividend, divisor, 10);
   }

   public static double divideScaled(double dividend, double divisor, int scale) {
      if (scale >= 0) {
         // A zero divisor is not caught here and makes BigDecimal throw ArithmeticException.
         return (new BigDecimal(Double.toString(dividend))).divide(new BigDecimal(Double.toString(divisor)), scale, 4).doubleValue();
      } else {
         throw new IllegalArgumentException("The scale must be a positive integer or zero");
      }
   }

   public static double roundDouble(double value, int scale) {
      if (scale >= 0) {
         // Dividing by 1 with a scale rounds half up on the decimal string, e.g.
         // roundDouble(2.345, 2) gives 2.35.
         return (new BigDecimal(Double.toString(value))).divide(new BigDecimal("1"), scale, 4).doubleValue();
      } else {
         throw new IllegalArgumentException("The scale must be a positive integer or zero");
      }
   }

   public static double roundScale(double value, int scale) {
      if (scale >= 0) {
         return (new BigDecimal(Double.toString(value))).divide(new BigDecimal("1"), scale, 4).doubleValue();
      } else {
         throw new IllegalArgumentException("The scale must be a positive integer or zero");
      }
   }

   public static double multiplyAndRound(double first, double second) {
      // Gives the same result as multiplyDouble.
      return roundDouble((new BigDecimal(Double.toString(first))).multiply(new BigDecimal(Double.toString(second))).doubleValue(), 10);
   }

   public static double multiplyRounded(double first, double second, int scale) {
      return roundScale((new BigDecimal(Double.toString(first))).multiply(new BigDecimal(Double.toString(second))).doubleValue(), scale);
   }

   public static int getDrawableId(Context context, String name) {
      try {
         // getIdentifier returns 0 for a missing name; any exception, such as from a null name or
         // context, also gives 0.
         return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
      } catch (Exception e) {
         return 0;
      }
   }

   public static int getStringId(Context context, String name) {
      try {
         return context.getResources().getIdentifier(name, "string", context.getPackageName());
      } catch (Exception e) {
         return 0;
      }
   }

   public static boolean isWithinExponentRange(double value) {
      boolean within;
      // Math.getExponent returns 1024 for NaN and infinity, so those give false and every finite
      // value gives true.
      if (Math.getExponent(value) <= 1023) {
         within = true;
      } else {
         within = false;
      }

      return within;
   }

   public static double getSizeForLevel(int level) {
      double baseSize = 1000.0;
      switch(level) {
      case 1:
         // Levels 1 and 2 go through divideSafely, so they are rounded to 10 places: level 1 gives
         // 166.6666666667 and level 2 gives 333.3333333333.
         return divideSafely(baseSize, 6.0);
      case 2:
         return divideSafely(baseSize, 3.0);
      case 3:
         return baseSize / 2.0;
      case 4:
         return baseSize;
      case 5:
         return baseSize * 2.0;
      case 6:
         return baseSize * 3.0;
      case 7:
         return baseSize * 5.0;
      case 8:
         return baseSize * 10.0;
      case 9:
         return baseSize * 20.0;
      default:
         // Any level outside 1 to 9, including 0 and negatives, gives 100.
         return 100.0;
      }
   }

   public static float[] rectToPoints(RectF rect) {
      // Corners run top-left, top-right, bottom-right, bottom-left, which gives the polygon edges
      // in order when read as pairs.
      float[] points = new float[8];
      points[0] = rect.left;
      points[1] = rect.top;
      points[2] = rect.right;
      points[3] = rect.top;
      points[4] = rect.right;
      points[5] = rect.bottom;
      points[6] = rect.left;
      points[7] = rect.bottom;
      return points;
   }

   public static void clampPointsToRect(RectF rect, float[] points) {
      // Arrays of fewer than two values are left alone; otherwise the array is expected to hold
      // whole x,y pairs and is changed in place.
      if (points.length < 2) {
         return;
      }

      for(int index = 0; index < points.length; index += 2) {
         // Each x is held between left and right and each y between top and bottom, e.g. (-5, 50)
         // in rect (0,0,10,10) becomes (0, 10).
         points[index] = Math.max(Math.min(points[index], rect.right), rect.left);
         int next = index + 1;
         points[next] = Math.max(Math.min(points[next], rect.bottom), rect.top);
      }

   }

   // Intersection point of the lines through the two segments, or an empty array if they are parallel.
   public static float[] lineIntersection(float[] first, float[] second) {
      float x1 = first[0];
      float y1 = first[1];
      float x2 = first[2];
      float y2 = first[3];
      float x3 = second[0];
      float y3 = second[1];
      float x4 = second[2];
      float y4 = second[3];
      float dx12 = x1 - x2;
      float dy12 = y1 - y2;
      float dx24 = x2 - x4;
      float dy42 = y4 - y2;
      float dx34 = x3 - x4;
      float dy34 = y3 - y4;
      // Zero denominator means parallel or coincident lines; otherwise the point is found along
      // the first line from (x2, y2), and may lie outside both segments.
      float denominator = dy12 * dx34 - dx12 * dy34;
      if (denominator == 0.0F) {
         return new float[0];
      } else {
         // Example: (0,0)-(2,2) and (0,2)-(2,0) give denominator 8 and t = 4 / 8 = 0.5, so the
         // point is (1, 1).
         float t = (dy34 * dx24 + dy42 * dx34) / denominator;
         return new float[]{dx12 * t + x2, t * dy12 + y2};
      }
   }

   public static boolean containsPoint(RectF rect, float x, float y) {
      boolean contains;
      // Edges are inclusive, so a point exactly on the border counts as inside.
      if (!(x > rect.right) && !(x < rect.left) && !(y > rect.bottom) && !(y < rect.top)) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }

   public static boolean nearlyEqual(float first, float second) {
      // The float difference is compared against a double tolerance of one millionth.
      return Math.abs(first - second) < 1.0E-6D;
   }

   public static boolean greaterThan(double first, double second) {
      // new BigDecimal(double) uses the exact binary value, so no decimal rounding happens; NaN or
      // infinity makes the constructor throw NumberFormatException.
      return (new BigDecimal(first)).compareTo(new BigDecimal(second)) > 0;
   }

   public static String formatOneDecimal(double value) {
      // The integer part is optional in the pattern, so 0.5 gives ".5" and 12.34 gives "12.3";
      // DecimalFormat rounds half even with the default locale's separator.
      return (new DecimalFormat("#.0")).format(value);
   }

   public static BigDecimal divideToOneDecimal(String dividend, String divisor) {
      // Rounds half up to one place, e.g. "7" and "2" give 3.5 and "1" and "3" give 0.3; bad
      // number text or a zero divisor throws.
      return (new BigDecimal(dividend)).divide(new BigDecimal(divisor), 1, 4);
   }

   public static boolean isNullOrEmpty(String text) {
      boolean empty;
      // Whitespace-only text such as " " counts as not empty here, unlike isBlank.
      if (text != null && text.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      return empty;
   }

   public static boolean isNotEmpty(String text) {
      boolean notEmpty;
      if (text != null && text.length() != 0) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      return notEmpty;
   }

   public static boolean hasText(String text) {
      return !TextUtils.isEmpty(text);
   }

   public static boolean floatEquals(float first, float second) {
      // The tolerance is 1e-7, ten times tighter than nearlyEqual.
      return Math.abs(first - second) < 1.0E-7F;
   }

   // True for null, empty, or text made only of spaces, tabs, carriage returns and line feeds.
   public static boolean isBlank(String text) {
      if (text != null && !"".equals(text)) {
         int length = text.length();
         int index = 0;

         while(true) {
            if (index >= length) {
               break;
            }

            char charAt = text.charAt(index);
            boolean isSpace;
            if (charAt == ' ') {
               isSpace = true;
            } else {
               isSpace = false;
            }

            boolean isWhitespace;
            if (isSpace) {
               isWhitespace = true;
            } else if (charAt == "\t".charAt(0)) {
               isWhitespace = true;
            } else if (charAt == "\r".charAt(0)) {
               isWhitespace = true;
            } else if (charAt == "\n".charAt(0)) {
               isWhitespace = true;
            } else {
               isWhitespace = false;
            }

            if (isWhitespace == false) {
               return false;
            }

            ++index;
         }
      }

      return true;
   }

   // Weighted luminance of an RGB color above a brightness threshold.
   public static boolean isLightColor(int color) {
      boolean light;
      // The weights 15, 75 and 38 sum to 128, so shifting the sum right by 7 gives a weighted
      // average from 0 to 255; white gives 255 and is light, while gray 0xC8C8C8 gives exactly 200
      // and is not.
      if ((color & 0xff) * 15 + (((color & 0xff00) >> 8) * 75 + ((color & 0xff0000) >> 16) * 38) >> 7 > 200) {
         light = true;
      } else {
         light = false;
      }

      return light;
   }

   public static SpannableStringBuilder colorDigits(int color, String text) {
      SpannableStringBuilder builder = new SpannableStringBuilder(text);

      for(int index = 0; index < text.length(); ++index) {
         char charAt = text.charAt(index);
         if (charAt >= '0' && charAt <= '9') {
            // Each ASCII digit gets its own span, e.g. "Step 12" colors index 5 and index 6
            // separately; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span edge is
            // not colored.
            builder.setSpan(new ForegroundColorSpan(color), index, index + 1, 33);
         }
      }

      return builder;
   }

   public static g_2 createItemDecoration(int colorRes, Context context) {
      // The 16dp value is converted to pixels and the color resource is resolved before both are
      // passed to the constructor.
      return new g_2(context, DimenUtil.dpToPx(context, 16.0F), ContextCompat.getColor(context, colorRes));
   }

   public static void writeHttpBody(HttpsURLConnection connection, String body) throws IOException {
      // A null body is logged and nothing is written, while an empty string still opens the output
      // stream and writes zero bytes.
      if (body == null) {
         Logger.i("URLConnectionHelper", "sendHttpBody: The Body Data is Null");
         return;
      }

      OutputStream stream = null;
      try {
         stream = connection.getOutputStream();
         // The body is sent as UTF-8; write errors propagate to the caller, and the stream is
         // still closed in finally.
         stream.write(body.getBytes("UTF-8"));
         stream.flush();
      } finally {
         IoUtils.closeSecure(stream);
      }
   }
}
