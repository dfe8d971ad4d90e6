package country;

import android.content.Context;

import app.net.CountryCodeResolver;

/** The country code the audio kit's requests send. */
public final class CountryInfo {
    public final String countryCode;

    public CountryInfo(Context context) {
        this.countryCode = new CountryCodeResolver(context).countryCode;
    }
}
