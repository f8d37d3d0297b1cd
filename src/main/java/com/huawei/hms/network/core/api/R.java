package com.huawei.hms.network.core.api;

public final class R {
    public static final class array {
        /**
         * Resource id of the network services array.
         */
        public static final int huawei_module_network_services = 0x7f030003;
    }
}
