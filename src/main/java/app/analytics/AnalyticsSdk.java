/*
 * Sets up and drives event reporting. init builds a DomainManager with identifier collection
 * switched off, wires primary and backup ConfigModules into a CacheHolder, and registers the
 * application context with the shared registries and the EventSender. It then publishes the holder
 * as ConfigHolder.instance.pendingConfig, which is what isInitialized checks. track and reportAll
 * do nothing until a logger exists and SdkState is enabled; after that they pass events, or a
 * flush request, to the EventSender singleton using the holder's store key. The other static
 * helpers measure a file in kilobytes and test collections and media URIs, and the class also
 * serves as a Gson constructor that yields empty lists.
 */
package app.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.analytics2.TagRecord;
import app.analytics3.AnalyticsInstance;
import app.analytics3.AnalyticsUtil;
import app.analytics3.CollectOptions;
import app.analytics3.ConfigHolder;
import app.analytics3.ConfigModule;
import app.analytics3.ContextCache;
import app.analytics3.ContextRegistry;
import app.analytics3.DevFlags;
import app.analytics3.DomainManager;
import app.analytics3.EventSender;
import app.analytics3.GlobalConfig;
import app.analytics3.LogConfig;
import app.analytics3.ConfigRouter;
import app.analytics3.SdkState;
import app.analytics3.StringValidator;
import app.bravevel.gateway.CacheHolder;
import app.materials.MaterialUtils;
import consumer.ObjectConsumer;
import app.log.LogUtil;
import settings.ConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsSdk implements ObjectConstructor, ObjectConsumer {
  public static final AnalyticsSdk INSTANCE = new AnalyticsSdk();
  public static       String       scheme  = "https";
  public static       String       host    = "app-api.example";
  public static       int          port    = 443;
  public static       String       appId   = "";
  public static       String       deviceId = "";
  public static ConfigStore config;
  public static TagRecord tracker;

  /**
   * Each call returns a new empty ArrayList, so every object Gson builds through this constructor
   * starts with no elements.
   */
  @Override
  public Object construct() {
    return new ArrayList<>();
  }

  @Override
  public void accept(Object value) {
  }

  /**
   * 配置默认参数
   */
  public static void configure() {
    // MaterialUtils.helper is a shared object, so setting level 3 and enabling it affects every
    // other reader of that same LogConfig.
    final LogConfig configuration = MaterialUtils.helper;
    System.lineSeparator();
    System.lineSeparator();
    "FormalHASDK_2.2.0.313".concat(DevFlags.devMode.booleanValue() ? "-dev" : "");
    System.lineSeparator();
    configuration.level = 3;
    configuration.enabled = true;
  }

  /**
   * 是否已经初始化
   */
  public static boolean isInitialized() {
    // This becomes true only when init has run with a DomainManager whose context is non-null,
    // because pendingConfig is assigned only inside that branch.
    return ConfigHolder.instance.pendingConfig != null;
  }

  /**
   * 初始化上报配置
   */
  public static void init(Context context, String key, String env) {
    // Device ID, UDID and serial collection are disabled on both the primary and the backup store
    // options, so neither store collects those identifiers.
    DomainManager domainManager = new DomainManager(context);

    CollectOptions operStateRest = domainManager.primaryStore.options;
    operStateRest.deviceIdEnabled = false;
    CollectOptions maintStateRest = domainManager.backupStore.options;
    maintStateRest.deviceIdEnabled = false;

    operStateRest.udidEnabled = false;
    maintStateRest.udidEnabled = false;

    operStateRest.serialEnabled = false;
    maintStateRest.serialEnabled = false;

    // Domain slots 0 and 1 both receive the same key.
    domainManager.setDomain(0, key);
    domainManager.setDomain(1, key);
    // env is kept on the manager and read again further down as the candidate app ID.
    domainManager.env = env;
    // With a null context none of the steps below run: pendingConfig stays unset and isInitialized
    // keeps returning false.
    if (domainManager.context != null) {
      CacheHolder constants = new CacheHolder();
      ConfigModule argument =
        new ConfigModule(domainManager.primaryStore);
      ((ConfigRouter) constants.guard).operConfig = argument;
      ConfigModule backupConfig =
        new ConfigModule(domainManager.backupStore);
      ((ConfigRouter) constants.guard).maintConfig = backupConfig;

      if (ContextRegistry.instance == null) {
        synchronized (ContextRegistry.class) {
          if (ContextRegistry.instance == null) {
            ContextRegistry.instance = new ContextRegistry();
          }
        }
      }
      ContextRegistry registry = ContextRegistry.instance;
      Context appContext = domainManager.context;
      boolean registered;
      // Under ContextRegistry.lock, only the first init to reach this point stores its context.
      // Later calls skip the GlobalConfig and ContextCache setup, so the first context wins.
      synchronized (ContextRegistry.lock) {
        registered = registry.context == null;
        if (registered) {
          registry.context = appContext;
        }
      }
      if (registered) {
        GlobalConfig.getInstance().config.context = registry.context;
        GlobalConfig.getInstance().config.packageName = appContext.getPackageName();
        ContextCache contextCache = ContextCache.getInstance();
        if (contextCache.context == null) {
          contextCache.context = appContext;
        }
      }

      AnalyticsInstance aouther = AnalyticsInstance.getInstance();
      Context senderContext = domainManager.context;
      // The sender lock ensures that EventSender.init runs only on the call that sets the
      // instance's context for the first time.
      synchronized (aouther.lock) {
        if (aouther.context == null) {
          aouther.context = senderContext;
          EventSender.getInstance().init(senderContext);
        }
      }

      // pendingConfig is published only after contexts and the sender are registered, so
      // isInitialized turns true once that setup is in place.
      ConfigHolder.instance.pendingConfig = constants;

      if (ContextRegistry.instance == null) {
        synchronized (ContextRegistry.class) {
          if (ContextRegistry.instance == null) {
            ContextRegistry.instance = new ContextRegistry();
          }
        }
      }
      ContextRegistry currentRegistry = ContextRegistry.instance;
      String configuredAppId = domainManager.env;
      // The registry's context may come from an earlier init rather than this call, and its
      // package name is the fallback app ID.
      Context registeredContext = currentRegistry.context;
      if (registeredContext != null) {
        String packageName = registeredContext.getPackageName();
        // 为空或不合法时使用包名
        String resolvedAppId = TextUtils.isEmpty(configuredAppId)
          || !Pattern.compile("[a-zA-Z0-9_][a-zA-Z0-9. _-]{0,255}").matcher(configuredAppId).matches()
          ? packageName : configuredAppId;
        // The env value is used only if it matches the pattern. For example, "my.app-1" is
        // accepted, while "-app" (which starts with a hyphen) or an empty value falls back to the
        // package name.
        GlobalConfig.getInstance().config.appId = resolvedAppId;
      }
    }
  }

  /**
   * 上报自定义事件
   */
  public static void track(LinkedHashMap param, String spaceId, int type) {
    // Events are dropped silently while no logger exists or the SDK is disabled.
    if (AnalyticsUtil.getLogger() == null || !SdkState.INSTANCE.isEnabled()) {
      return;
    }

    // Only types 0 and 1 are accepted; any other value returns without sending.
    if (type != 1 && type != 0) {
      return;
    }

    CacheHolder analyticsUtil = AnalyticsUtil.logger;
    // The space ID must pass the 256-length check, and the holder must have a config for this
    // type.
    if (!StringValidator.isWithinLength(spaceId, 256) || !analyticsUtil.hasConfig(type)) {
      return;
    }

    // The payload is cleared rather than the event being dropped. An empty map, or a map whose
    // only entry is a non-null "constants" or "_constants", becomes null. So does a map with more
    // than 2048 entries or whose text exceeds 204800 characters. In all these cases an event with
    // an empty JSON object is still sent.
    if (param != null) {
      boolean invalid;
      if (param.size() == 0) {
        invalid = true;
      } else invalid = param.size() == 1 && (
        param.get("constants") != null
          || param.get("_constants") != null);

      if (invalid) {
        param = null;
      } else {
        boolean valid =
          param.size() <= 2048
            && param.toString().length() <= 204800;
        if (!valid) {
          param.size();
          param.toString().length();
          param = null;
        }
      }
    }

    AnalyticsInstance aouther = AnalyticsInstance.getInstance();
    String storeKey = (String) analyticsUtil.store;
    aouther.getClass();
    JSONObject event = new JSONObject();

    // Entries are copied in insertion order, with keys cast to String. A JSONException from any
    // put ends the loop, so entries copied before it stay in the event and the rest are lost.
    if (param != null) {
      try {
        for (Object item : param.entrySet()) {
          Map.Entry entry = (Map.Entry) item;
          event.put((String) entry.getKey(), entry.getValue());
        }
      } catch (JSONException ignored) {
      }
    }
    EventSender sender = EventSender.getInstance();
    EventSender.onEvent(storeKey, type, spaceId, event);
  }

  /**
   * 立即上报
   */
  public static void reportAll() {
    // The same gate as track applies: no logger or a disabled SDK means no flush.
    if (AnalyticsUtil.getLogger() != null && SdkState.INSTANCE.isEnabled()) {
      CacheHolder holder = AnalyticsUtil.logger;
      AnalyticsInstance instance = AnalyticsInstance.getInstance();
      String storeKey = (String) holder.store;
      instance.getClass();
      EventSender sender = EventSender.getInstance();
      // The flush of every event type to the configured report URL happens only when the sender
      // has a client; otherwise the call does nothing.
      if (sender.client != null) {
        sender.report(storeKey, "alltype", GlobalConfig.getInstance().config.reportUrl);
      }
    }
  }

  /**
   * 获取文件大小
   *
   * @param filePath 文件路径
   * @return 文件大小（KB）
   */
  public static long getFileSize(String filePath) {
    // Returns 0 for a directory. For a missing path it also tries to create an empty file there,
    // logging the result, and still returns 0.
    File file = new File(filePath);
    long fileSize = 0L;
    if (file.isDirectory()) {
      LogUtil.logInfo("please input file,not directory");
    } else if (file.exists()) {
      FileInputStream fs = null;
      try {
        fs = new FileInputStream(file);
        // The size is the stream's available() value, read while the file is open; the finally
        // block closes the stream whether or not the read failed.
        fileSize = fs.available();
      } catch (IOException e) {
        LogUtil.logInfo("getFileSize IOException");
      } finally {
        try {
          if (fs != null) {
            fs.close();
          }
        } catch (IOException e) {
          LogUtil.logInfo("getFileSize IOException");
        }
      }
    } else {
      try {
        LogUtil.logDebug("file.createNewFile" + file.createNewFile());
      } catch (IOException e) {
        LogUtil.logInfo("getFileSize IOException");
      }
      LogUtil.logInfo("getFileSize file not exists");
    }

    double retuleSize;
    // Formatting with Locale.ROOT keeps '.' as the decimal separator, so Double.valueOf can parse
    // the text on any device locale.
    NumberFormat formatter = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    try {
      retuleSize = (double) Double.valueOf(formatter.format((double) fileSize / 1024.0d));
    } catch (NumberFormatException e) {
      LogUtil.logInfo("" + e.getMessage());
      retuleSize = 0.0d;
    }
    // The two-decimal rounding happens before the cast truncates the value. For example, 1023
    // bytes gives 0.999, which formats as "1.00", giving 1.0 and a result of 1; 1536 bytes gives
    // "1.50", also 1.
    return (long) retuleSize;
  }


  /**
   * 集合为 null 或为空时返回 true
   *
   * @param list List
   */
  public static boolean isEmptyCollection(Collection list) {
    return list == null || list.isEmpty();
  }

  /**
   * A null URI returns false. Otherwise the URI must have the content scheme and the MediaStore
   * authority, so a file-scheme URI or a content URI from another provider also returns false.
   */
  public static boolean isMediaUri(Uri uri) {
    if (null == uri) {
      return false;
    }
    return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
      && MediaStore.AUTHORITY.equals(uri.getAuthority());
  }
}
