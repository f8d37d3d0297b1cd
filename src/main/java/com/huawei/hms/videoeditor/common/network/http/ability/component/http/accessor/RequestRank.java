package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

/** Rank of a request among others. */
public enum RequestRank {
    NORMAL
}
