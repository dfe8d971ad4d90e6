/*
 * Handles the reply to a speaker-list request. The body is read as UTF-8 and accepted only when
 * retCode is "0" and retData contains a non-empty supportType array. That array is then written to
 * SpeakerCache's preferences under tts_speaker_json if it differs from the stored value. The
 * listener receives 0 on success and 1 on transport failure or any parse failure, meaning the
 * default list is used. After every response, though not after a failure, the cache's locale is
 * refreshed.
 */
package app.tts2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.speech.SpeakerListCallback;
import app.utils.AppUtils;
import locale.LocaleHelper;
import app.log.LogUtil;

import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpeakerListResponseCallback extends Callback<ResponseBody> {
  public final SpeakerCache cache;
  public final long        startTime;
  public final SpeakerCache.LoadListener listener;

  /**
   * The constructor takes a SpeakerListCallback but stores it in a LoadListener field; the result
   * calls below cast it back to SpeakerListCallback.
   */
  public SpeakerListResponseCallback(final SpeakerCache cache,
                                     final SpeakerListCallback listener,
                                     final long startTime) {
    this.cache = cache;
    this.listener = listener;
    this.startTime = startTime;
  }

  @Override
  public final void onFailure(final Submit<ResponseBody> submit, final Throwable throwable) {
    final IOException e = new IOException(throwable);
    cache.getClass();

    LogUtil.log(
      "Use default List; Voice list unavailable:" + e.getMessage());

    if (listener != null) {
      ((SpeakerListCallback) listener).onResult(1);
    }
  }

  @Override
  public final void onResponse(final Submit<ResponseBody> submit,
                               final Response<ResponseBody> response) {
    new StringBuilder("request time is : ").append(System.currentTimeMillis() - startTime).append("ms");

    String speakerListJson = "";
    try {
      // A null body is caught as a NullPointerException. The JSON then stays empty, which leads to
      // the "isEmpty" branch and onResult(1).
      final byte[] bytes = response.getBody().bytes();
      speakerListJson =
        new String(bytes, StandardCharsets.UTF_8);
    } catch (final NullPointerException e) {
      LogUtil.log("Voice list read  error");
    }

    cache.getClass();
    boolean parseResult = false;
    if (!TextUtils.isEmpty(speakerListJson)) {
      final JSONObject speakerListData = AppUtils.parseJsonObject(speakerListJson);
      if (speakerListData != null) {
        final String errCode = AppUtils.getJsonString(speakerListData, "retCode");
        // retCode is compared as the string "0", so anything else, including a missing code, logs
        // the error and reports 1.
        if (!"0".equals(errCode)) {
          LogUtil.log("Response error! errCode=[" + AppUtils.getJsonString(speakerListData, "retCode")
                     + "] retMsg=[" + AppUtils.getJsonString(speakerListData, "retMsg") + "]");
        } else {
          final JSONObject json = AppUtils.parseJsonObject(
            AppUtils.getJsonString(speakerListData, "retData"));
          if (json != null) {
            final JSONArray array = AppUtils.optJsonArray(json, "supportType");
            if (array == null || array.length() == 0) {
              LogUtil.log("Response json not contain supportType");
            } else {
              parseResult = true;
            }
          } else {
            LogUtil.log("Response json incorrect format.");
          }
        }
      } else {
        LogUtil.log("Response json incorrect format.");
      }
    } else {
      LogUtil.log("Voice list isEmpty.");
    }

    if (parseResult) {
      // The document is parsed again because the validation steps keep none of their results;
      // parseResult being true guarantees that speakerList is non-null here.
      final JSONObject data = AppUtils.parseJsonObject(speakerListJson);
      final JSONObject retData = AppUtils.parseJsonObject(AppUtils.getJsonString(data, "retData"));
      final JSONArray speakerList = AppUtils.optJsonArray(retData, "supportType");

      // Stored and new lists are compared as text, defaulting to an empty string, so the first
      // successful response always writes and identical lists never rewrite. Locking on the cache
      // serializes the writes from concurrent callbacks.
      if (!TextUtils.equals(cache.prefs.getString("tts_speaker_json", ""), speakerList.toString())) {
        cache.updated = true;
        final String speakerListString = speakerList.toString();
        synchronized (cache) {
          final SharedPreferences.Editor editor = cache.prefs.edit();
          editor.putString("tts_speaker_json", speakerListString);
          editor.apply();
        }
      }

      if (listener != null) {
        ((SpeakerListCallback) listener).onResult(0);
      }
    } else {//解析错误，使用默认数据
      LogUtil.log("Use default List; Voice list parse error.[" + speakerListJson + "]");
      if (listener != null) {
        ((SpeakerListCallback) listener).onResult(1);
      }
    }

    final String currentLocale = LocaleHelper.getLocale();
    // When the locale has changed, updated is reset to false, even if this same response had just
    // set it to true.
    if (!TextUtils.equals(cache.locale, currentLocale)) {
      cache.updated = false;
      cache.locale = currentLocale;
    }
  }
}
