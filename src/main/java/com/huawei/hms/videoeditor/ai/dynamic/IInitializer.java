package com.huawei.hms.videoeditor.ai.dynamic;

import android.content.Context;
import android.os.IInterface;

/** Gives an engine's delegate and the context of the module it came from. */
public interface IInitializer {
    IInterface getDynamicDelegate();

    Context getDynamicContext();
}
