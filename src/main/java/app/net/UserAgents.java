package app.net;

import android.content.Context;
import android.os.Build;

/** The default User-Agent: the system's http.agent, else one built from the Android release and model. */
public final class UserAgents {
    private UserAgents() {
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        if (agent != null && !agent.isEmpty()) {
            return agent;
        }
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
