package com.huawei.hms.networkkit.embedded;

public final class R {

    public static final class array {
        public static final int huawei_module_network_services = 2130903043;
    }

    public static final class string {
        public static final int aimodule_exclude_domain;
        public static final int networkkit_httpdns_domain;
        public static final int spec_ip_0;
        public static final int spec_ip_1;
        public static final int spec_ip_2;

        static {
            aimodule_exclude_domain = 2131951725;
            networkkit_httpdns_domain = 2131952858;
            spec_ip_0 = 2131953154;
            spec_ip_1 = 2131953155;
            spec_ip_2 = 2131953156;
        }
    }
}
