package com.huawei.hms.videoeditor.ai.dynamic.policy;

import android.content.Context;

/** Chooses the context an engine module runs from. */
public interface IContextPolicy {
    Context getDynamicContext(Context appContext, String moduleName);
}
