/*
 * Receives both caught ("bandage") and uncaught exceptions from the base protection handler and
 * reports them the same way. Each path logs the message, then reportThrowable prints the stack
 * trace and every cause into a string. It caps that string's byte length and posts it with the
 * message as a crash event under code "999".
 */
package com.huawei.hms.videoeditor;

import com.huawei.hms.videoeditor.sdk.hianalytics.CrashInfo;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.CrashEvent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Arrays;

public class CrashHandler extends com.huawei.secure.android.common.activity.protect.c {
    public CrashHandler(HVEEditorLibraryApplication application) {}

    @Override
    public void onBandageExceptionHappened(Throwable throwable) {
        SmartLog.e("HVEEditorLibraryApplication[onBandageExceptionHappened]", throwable.getMessage());
        reportThrowable(throwable);
    }

    @Override
    public void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
        SmartLog.e("HVEEditorLibraryApplication[onUncaughtExceptionHappened]", throwable.getMessage());
        reportThrowable(throwable);
    }

    // Collects the stack trace, cut to at most 10017 bytes, and reports it to analytics
    private void reportThrowable(Throwable throwable) {
        if (throwable == null) {
            SmartLog.e("HVEEditorLibraryApplication", "throwable is null");
            return;
        }

        String errorMessage = throwable.getMessage();
        StringBuilder stringBuilder = new StringBuilder();
        try (StringWriter stringWriter = new StringWriter();
             PrintWriter writer = new PrintWriter(stringWriter)) {
            throwable.printStackTrace(writer);
            // Walks the cause chain so that each cause's trace is also written after the top-level
            // one.
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(writer);
            }
            String log = stringWriter.toString();
            byte[] logByte = log.getBytes(Charset.defaultCharset());
            int logLen = logByte.length;

            SmartLog.e("ThrowableUtils","logLen is " + logLen);
            // The cap counts bytes in the default charset, not characters. For example, a
            // 12000-byte trace keeps bytes 0 to 10016. A multi-byte character cut at the edge is
            // decoded as a replacement character.
            if (logLen > 10017) {
                logByte = Arrays.copyOfRange(logByte, 0, 10017);
                log = new String(logByte, Charset.defaultCharset());
            }
            stringBuilder.append(log);
        } catch (IOException exception) {
            SmartLog.e("ThrowableUtils", "getStackTrace is failed：" + exception.getMessage());
        }
        String result = stringBuilder.toString();
        CrashInfo crashInfo = new CrashInfo(errorMessage, result);
        CrashEvent.post("999", crashInfo);
    }
}
