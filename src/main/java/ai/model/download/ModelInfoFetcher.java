/*
 * Requests model metadata from a remote endpoint for one configuration item. queryModelInfo
 * resolves a root URL, builds headers from app identity, country, language and a freshly refreshed
 * access token, and checks the required ones. It then posts a JSON body naming the model and its
 * precision through an HttpClient with custom SSL, hostname checks and timeouts. Only an HTTP 200
 * produces a DownloadResponse, and handleResponse reduces such a response to a string.
 */
package ai.model.download;

import android.content.Context;
import android.text.TextUtils;

import app.modelquery.ModelInfo;
import app.modelquery.ModelQueryRequest;
import app.utils.AppUtils;
import app.config.ProcessHelper;
import appconfig.ConfigHolder;
import modelconfig.DeviceIdUtils;
import net.HttpRequests;
import net.NetworkConfig;
import com.google.gson.Gson;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import device.cpu.PhoneTypeDetector;
import e.ConnectionUtils;
import hostname.HostVerifier;
import http.DownloadResponse;
import app.utils2.CommonUtils;
import app.log.LogUtil;
import ssl.SecureSocketFactory;
import ssl.SecureTrustManager;
import app.net.CountryCodeResolver;
import locale.LanguageUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.UUID;

public final class ModelInfoFetcher {
    /**
     * Held weakly so the fetcher never keeps a Context alive; get() can return null once it is
     * collected.
     */
    public final WeakReference<Context> contextRef;
    public final ConnectionUtils config;

    public final HashMap<String, String> headers;

    public ModelInfoFetcher(WeakReference<Context> contextRef, ConnectionUtils connectionUtils) {
        this.contextRef = contextRef;
        this.config = connectionUtils;
        headers = new HashMap<>();
    }

    public DownloadResponse queryModelInfo(DeviceIdUtils configItem) throws AIException {
        // The root URL is checked before anything else, so an empty result fails fast with
        // AIException code 3.
        String urlList = CommonUtils.getGrsRootUrl(contextRef.get());
        if (TextUtils.isEmpty(urlList)) {
            LogUtil.error("queryModelInfo urlList is null!");
            throw new AIException("Query Url List failed", 3);
        }
        Context context = contextRef.get();
        // A collected context falls back to the one cached in ConfigHolder, which the app info and
        // country code lookups below need.
        if (context == null) {
            context = ConfigHolder.getInstance().context;
        }
        ProcessHelper appInfo = ConfigHolder.getInstance().appInfo != null ?
                ConfigHolder.getInstance().appInfo : ProcessHelper.create(context);
        // configure http request headers
        HashMap<String, String> headers = new HashMap<>();
        // A new random UUID per call gives every request a distinct X-Request-ID.
        UUID uuid = UUID.randomUUID();
        headers.put("Content-Type", "application/json");
        headers.put("X-Request-ID", String.valueOf(uuid));
        headers.put("X-User-Agent", "X-User-Agent");
        headers.put("appId", appInfo.appId);
        headers.put("HMS-APPLICATION-ID", appInfo.appId);
        headers.put("X-Package-Name", appInfo.packageName);
        headers.put("X-Country-Code", new CountryCodeResolver(context).countryCode);
        headers.put("supplierId", "supplierId");
        headers.put("accept", "application/json");
        headers.put("certFingerprint", appInfo.certFingerprint);
        ConfigHolder.getInstance();
        // The token is refreshed while holding ConfigHolder.lock and only afterwards read into the
        // Authorization header.
        synchronized (ConfigHolder.lock) {
            ConfigHolder.refresh();
        }
        headers.put("Authorization", "Bearer " + ConfigHolder.getInstance().accessToken);
        headers.put("X-Language", LanguageUtils.getLanguage());
        headers.put("X-SDK-Version", "1.5.0.301");
        // validate the mandatory headers
        boolean invalid;
        String appId = headers.get("appId");
        // Checks run in the order app id, Authorization, package name; the first failure logs its
        // own reason, and any failure ends in AIException code 3. An empty token yields exactly
        // "Bearer ", which counts as missing.
        if (appId != null && !appId.isEmpty()) {
            String authorization = headers.get("Authorization");
            if (authorization != null && !authorization.equals("Bearer ")) {
                String packageName = headers.get("X-Package-Name");
                if (packageName != null && !packageName.isEmpty()) {
                    invalid = false;
                } else {
                    LogUtil.error("header file package_name is empty");
                    invalid = true;
                }
            } else {
                LogUtil.error("Http request Authorization is empty");
                invalid = true;
            }
        } else {
            LogUtil.error("Http request app_id is empty");
            invalid = true;
        }
        if (invalid) {
            LogUtil.error("queryModelInfo headers is invalid!");
            throw new AIException("Create Http request header failed", 3);
        }
        String url = urlList + "/v1/bravevel/download/model/list";
        // collapse repeated slashes after the scheme separator
        int schemeEnd = url.indexOf("//");
        String encodeUrl = url.substring(0, schemeEnd) + "//" + url.substring(schemeEnd + 2).replaceAll("/+", "/");
        int stringBuilder = LogUtil.level;
        // The body carries the model name and the precision PhoneTypeDetector reports for that
        // name, serialized with Gson.
        ModelQueryRequest requestData = new ModelQueryRequest(configItem.getModelName(), PhoneTypeDetector.getPrecision(configItem.getModelName()));
        String requestJson = new Gson().toJson(requestData);
        LogUtil.debug("requestJson==" + requestJson);
        Response response = null;
        try {
            Context requestContext = contextRef.get();
            int timeout = NetworkConfig.connectTimeout;
            HttpClient.Builder builder = new HttpClient.Builder();
            try {
                // If building the socket factory or trust manager throws, the error is only logged
                // and neither they nor the interceptor are added, but the hostname verifier and
                // timeouts below still are.
                builder.sslSocketFactory(SecureSocketFactory.create(requestContext), new SecureTrustManager(requestContext))
                        .addNetworkInterceptor(new NetworkConfig.RequestInterceptor());
            } catch (IllegalAccessException | GeneralSecurityException | IOException e) {
                LogUtil.error(e.getMessage());
            }
            builder.hostnameVerifier(new HostVerifier()).connectTimeout(NetworkConfig.connectTimeout)
                    .readTimeout(NetworkConfig.readTimeout).writeTimeout(NetworkConfig.writeTimeout);
            response = HttpRequests.post(builder.build(), encodeUrl, headers, requestJson);
        } catch (IOException e) {
            LogUtil.error("post failed: " + e.getMessage());
            throw new AIException("queryModelInfo post failed", 3);
        }
        int code = response.getCode();
        LogUtil.debug("queryModelInfo response code: " + code);
        // Only 200 is wrapped for the caller; 401 hands a wrapped response to
        // AppUtils.checkDownloadResponse and returns null, and every other code returns null.
        DownloadResponse downloadResponse = code == 200 ? new DownloadResponse(response) : null;
        switch (code) {
            case 401: {
                AppUtils.checkDownloadResponse(new DownloadResponse(response));
                return null;
            }
            default: return downloadResponse;
        }
    }

    /**
     * Returns null for a null response; otherwise parses the body as ModelInfo, logs the raw body
     * and returns an empty string, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public String handleResponse(DeviceIdUtils configItem, DownloadResponse response) {
        if (response == null) {
            return null;
        } else {
            String body = (String) response.body;
            new Gson().fromJson(body, ModelInfo.class);
            LogUtil.error("download model failed:" + body);
            return "";
        }
    }
}
