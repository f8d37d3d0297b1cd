package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

/**
 * Draft form of what may be edited on an asset; a new one allows everything.
 */
public class HVEDataEditAbility {
}
