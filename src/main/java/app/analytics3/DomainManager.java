/*
 * Holds a primary and a backup report URL for analytics. setDomain stores an URL only when its
 * host, or the host's last two labels, hashes to one of the trusted SHA-256 values in
 * SdkConstants, unless TimelineViewModel.skipDomainCheck is set. A rejected URL is stored as "",
 * so callers see an empty slot rather than the untrusted address.
 */
package app.analytics3;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.materials.MaterialUtils;

import config.SdkConstants;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class DomainManager {
    /**
     * Slot written by setDomain type 1.
     */
    public final UrlConfig backupStore;
    public Context context;
    public String env;
    /**
     * Slot written by setDomain type 0.
     */
    public final UrlConfig primaryStore;

    public DomainManager(Context context) {
        if (context != null) {
            // Keeps the application context rather than the caller's; a null context leaves the
            // field null.
            this.context = context.getApplicationContext();
        }
        this.primaryStore = new UrlConfig();
        this.backupStore = new UrlConfig();
    }

    /**
     * Stores the url in the primary (type 0) or backup (type 1) slot. Unless the check is
     * switched off, an url whose https host does not match a trusted hash is stored as "".
     */
    public final void setDomain(int type, String url) {
        boolean allowed;
        if (TimelineViewModel.skipDomainCheck) {
            allowed = true;
        } else {
            String[] hashes = SdkConstants.trustedDomainHashes;
            int index = 0;
            while (true) {
                // Only the first 16 entries of trustedDomainHashes are compared.
                if (index >= 16) {
                    allowed = false;
                    break;
                }
                String hash = hashes[index];
                String host;
                // An empty url keeps host empty, so it can never match and is stored as "".
                if (TextUtils.isEmpty(url)) {
                    host = url;
                } else {
                    host = null;
                    try {
                        // Only network URLs that are not plain http get a host; http URLs and URI
                        // syntax errors leave host null and are rejected.
                        if (URLUtil.isNetworkUrl(url) && !url.toLowerCase(Locale.US).startsWith("http:")) {
                            host = new URI(url).getHost();
                        }
                    } catch (URISyntaxException e) {
                        e.getMessage();
                    }
                }
                boolean matches = false;
                if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(hash)) {
                    // last two labels of the host, e.g. "b.c" for "a.b.c"
                    String topDomain;
                    if (!TextUtils.isEmpty(host)) {
                        String[] labels = host.split("\\.");
                        if (labels.length < 2) {
                            topDomain = "";
                        } else {
                            topDomain = new StringBuffer().append(labels[labels.length - 2]).append(".")
                                    .append(labels[labels.length - 1]).toString();
                        }
                    } else {
                        topDomain = host;
                    }
                    if (!TextUtils.isEmpty(topDomain)) {
                        // An exact host hash match accepts at once; a match on only the last two
                        // labels also requires a dotted subdomain prefix.
                        if (hash.equals(MaterialUtils.sha256Hex(host))) {
                            matches = true;
                        } else if (hash.equals(MaterialUtils.sha256Hex(topDomain))) {
                            try {
                                String prefix = host.substring(0, host.length() - topDomain.length());
                                // Example: host "a.b.c" with top domain "b.c" leaves prefix "a.",
                                // which ends in "." and uses only letters, digits, dots and
                                // hyphens, so it matches.
                                matches = prefix.endsWith(".") && prefix.matches("^[A-Za-z0-9.-]+$");
                            } catch (IndexOutOfBoundsException e) {
                                e.getMessage();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                }
                if (matches) {
                    allowed = true;
                    break;
                }
                index++;
            }
        }
        if (!allowed) {
            url = "";
        }
        // Types other than 0 or 1 store nothing.
        if (type == 0) {
            this.primaryStore.url = url;
        } else if (type != 1) {
            return;
        } else {
            this.backupStore.url = url;
        }
    }
}
