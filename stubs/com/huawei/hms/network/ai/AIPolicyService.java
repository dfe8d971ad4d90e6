// Stand-in for the HMS network kit's AI policy switch (remote, not served): answers off.
package com.huawei.hms.network.ai;

public final class AIPolicyService {
    private AIPolicyService() {
    }

    public static boolean isAiEnable() {
        return false;
    }
}
