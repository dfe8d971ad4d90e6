package app.net;

import android.content.Context;

import java.util.Locale;

/**
 * The country code sent to the kits' servers: the SIM's country, else the locale's.
 */
public final class CountryCodeResolver {
    public final String countryCode;

    public CountryCodeResolver(Context context) {
        String code = null;
        if (context != null) {
            android.telephony.TelephonyManager telephony =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            code = telephony == null ? null : telephony.getSimCountryIso();
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        this.countryCode = code.toUpperCase(Locale.ROOT);
    }
}
