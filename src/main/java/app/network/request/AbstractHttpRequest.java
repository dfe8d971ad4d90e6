/*
 * Turns request parameters into a prepared HTTP request, and response text back into a typed
 * result, for subclasses that supply the default URL, method, parameters and response object.
 * buildRequest resolves the URL, adds identity, auth, language and app-version headers, then fills
 * a POST body or GET query pairs from createRequestBody, and signs the request when the params ask
 * for it. parseEnvelope reads the shared envelope first and copies its timeout and auth token onto
 * the subclass's response.
 */
package app.network.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.utils.AppUtils;
import app.utils2.CommonUtils;

import appconfig.AppConfig;
import appconfig.AppInfo;
import appconfig.ConfigHolder;

import appcontext.AppContext;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import country.CountryInfo;

import httpbase.BaseRequest;
import httpbase.RequestParams;

import text.encoding.Utf8Text;

import httpclient.PreparedRequest;

import app.network.HttpRequest;
import http.HttpResponse;

import json.ItemClickListener;
import json.JsonBuilder;
import json.JsonParser;

import media.bundle.StringBuilders;

import app.edit.NameValuePair;
import query.QueryParams;

import app.log.LogUtil;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * Abstract Network Request
 */
public abstract class AbstractHttpRequest<E extends RequestParams, R extends RequestConfig2>
    extends BaseRequest<E, R> {

    /**
     * Throws IOException when neither the params nor getDefaultUrl give a domain, or when the path
     * is empty; both cases only log and leave request null for the single check below. The cast
     * assumes every HttpRequest passed here is a RequestParams.
     */
    @Override
    public final PreparedRequest buildRequest(HttpRequest httpRequest) throws IOException {
        RequestParams param = (RequestParams) httpRequest;
        PreparedRequest request = null;
        String domainUrl = param.url;
        String path = param.getPath();
        if (CommonUtils.isNullOrEmpty(domainUrl)) {
            domainUrl = getDefaultUrl();
        }
        if (CommonUtils.isNullOrEmpty(domainUrl)) {
            LogUtil.logInfo(path + " HttpRequest Url domain is empty");
        } else {
            String httpsPath = param.getPath();
            if (CommonUtils.isNullOrEmpty(httpsPath)) {
                LogUtil.logInfo("HttpRequest Url path is empty");
            } else {
                param.url = domainUrl;
                String url = domainUrl + httpsPath;
                request = new PreparedRequest(getMethod(), url);
                request.extra = param.extra;
            }
        }
        if (request == null) {
            throw new IOException("HttpRequest url error");
        }
        AppConfig appConfig = AppConfig.getInstance();
        AppInfo info = AppConfig.getInstance().info;
        Context context = appConfig.context;
        if (info != null) {
            info = AppConfig.getInstance().info;
        } else {
            info = AppInfo.fromContext(context);
        }

        request.addHeader("X-Request-ID", String.valueOf(UUID.randomUUID()));
        request.addHeader("X-Package-Name", info.packageName);
        request.addHeader("X-Country-Code", new CountryInfo(context).countryCode);
        request.addHeader("HMS-APPLICATION-ID", info.appId);
        request.addHeader("certFingerprint", info.certFingerprint);
        AppConfig.getInstance();
        // The token is loaded while holding AppConfig.LOCK, and ConfigHolder's accessToken is read
        // into the Authorization header only after that block ends; reversing the order would send
        // the token held before the load.
        synchronized (AppConfig.LOCK) {
            AppConfig.loadToken();
        }
        request.addHeader("Authorization", "Bearer " + ConfigHolder.getInstance().accessToken);
        request.addHeader("X-Language", ItemClickListener.getLanguage());
        request.addHeader("X-SDK-Version", "1.5.0.301");

        // Version code of the running app, 0 when it cannot be read.
        Context appContext = AppContext.getContext();
        // A missing app context gives an empty name, not null, so the null branch below is reached
        // only if getPackageName itself returns null.
        String packageName;
        if (appContext != null) {
            packageName = appContext.getPackageName();
        } else {
            packageName = "";
        }
        int versionCode = 0;
        if (packageName == null) {
            LogUtil.logWarn("want to get current version code but no get packageName!");
        } else {
            Context currentContext = AppContext.getContext();
            if (currentContext == null) {
                LogUtil.logWarn("want to get current version code but no get application context!");
            } else {
                PackageManager packageManager = currentContext.getPackageManager();
                if (packageManager != null) {
                    try {
                        // Any lookup failure, whether an unknown package or a runtime error, only
                        // logs and leaves versionCode at 0, and the X-APP-Version header is still
                        // sent with that 0.
                        versionCode = packageManager.getPackageInfo(packageName, 16384).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.logInfo("not find version for the package name:".concat(packageName));
                    } catch (RuntimeException e) {
                        LogUtil.logInfo(StringBuilders.of("RuntimeException, e=").append(e.getMessage()).toString());
                    }
                } else {
                    LogUtil.logWarn("want to get current version code but no get package manager!");
                }
            }
        }
        request.addHeader("X-APP-Version", String.valueOf(versionCode));

        // POST sends the builder's JSON text as a UTF-8 body and GET spreads its params map into
        // query pairs; any other method gets neither.
        if (request.method.equals(HttpMethod.POST)) {
            JsonBuilder builder = createRequestBody((E) param);
            request.body = new Utf8Text(builder.toString());
        }

        if (request.method.equals(HttpMethod.GET)) {
            JsonBuilder jsonBuilder = createRequestBody((E) param);
            Map<String, Object> params = jsonBuilder.params;
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object rawValue = entry.getValue();
                    String value = rawValue == null ? null : rawValue.toString();
                    QueryParams queryParams = request.queryParams;
                    // Blank keys and values are not added.
                    if (key != null && !"".equals(key.trim()) && value != null && !"".equals(value.trim())) {
                        // The pairs map is keyed by the trimmed key, so " id " and "id" collide
                        // and the entry iterated last wins. Non-String values go through toString,
                        // so Integer 5 becomes "5".
                        String trimmedKey = key.trim();
                        NameValuePair pair = new NameValuePair(trimmedKey, value.trim());
                        queryParams.pairs.put(trimmedKey, pair);
                    }
                }
            }
        }

        // The signature is the SHA-256 hex of the params prefix, the path, a slash and the
        // language: prefix P, path /v1/items and language en hash the string P/v1/items/en. Signed
        // requests are marked as not encrypted.
        if (param.signed) {
            String prefix = JsonParser.buildPrefix(param);
            String suffix = param.getPath();
            String language = ItemClickListener.getLanguage();
            String reqContent = prefix + suffix + "/" + language;
            String signature = AppUtils.sha256Hex(reqContent);
            request.signature = signature;
            request.signed = true;
            request.encrypted = false;
        }
        
        return request;
    }

    /**
     * Returns null for empty text or when the envelope does not parse. Otherwise it returns the
     * subclass's createResponse result, which may itself be null, with the envelope's
     * timeoutMillis and authToken copied over. The text is parsed twice, once as the envelope and
     * once by the subclass.
     */
    @Override
    public final RequestConfig2 parseEnvelope(String response) {
        if (!TextUtils.isEmpty(response)) {
            RequestConfig2 config = JsonParser.fromJson(response, RequestConfig2.class);
            if (config != null) {
                RequestConfig2 dataResponse = (RequestConfig2) createResponse(response);
                if (dataResponse != null) {
                    dataResponse.timeoutMillis = config.timeoutMillis;
                    dataResponse.authToken = config.authToken;
                }
                LogUtil.logWarn(" no data response ");
                return dataResponse;
            }
        }
        return null;
    }

    @Override
    public final void handleResponse(HttpRequest httpRequest, HttpResponse responseConfigs) {
        // Intentionally empty.
    }

    /**
     * The subclass's buildParams; they become the POST body or the GET query pairs.
     */
    public JsonBuilder createRequestBody(final E entity) { return buildParams(entity); }

}
