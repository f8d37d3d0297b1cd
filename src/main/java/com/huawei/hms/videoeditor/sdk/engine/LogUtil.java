/*
 * Static helpers that build log messages by string concatenation and send them to SmartLog, with
 * the tag as the last argument of each logging helper. logIOException, logException, logInt,
 * logIntPair, logObject and logStrings log at error level. logFloat and logIntAppend log at debug
 * level, and logInfo logs at info level. The remaining helpers only build strings.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;

public class LogUtil {
    /**
     * Appends the message to the caller's builder, so that builder is modified as well as returned
     * as a string.
     */
    public static String exceptionMessage(IOException e, StringBuilder appendMsg) {
        appendMsg.append(e.getMessage());
        return appendMsg.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String appendJoined(StringBuilder stringBuilder, String str1, String str2) {
        return stringBuilder.append(str1).append(str2).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithLong(String str, long j, String str1) {
        return new StringBuilder().append(str).append(j).append(str1);
    }

    public static StringBuilder appendChar(StringBuilder stringBuilder, String str, char c, String str2) {
        stringBuilder.append(str).append(c).append(str2);
        return stringBuilder;
    }

    /**
     * The exception text goes after the prefix, for example "query local db failed：" followed by
     * the message; a null message appends "null".
     */
    public static void logIOException(IOException e, StringBuilder stringBuilder, String s) {
        stringBuilder.append(e.getMessage());
        SmartLog.e(s, stringBuilder.toString());
    }

    public static void logException(Exception e, StringBuilder stringBuilder, String s) {
        stringBuilder.append(e.getMessage());
        SmartLog.e(s, stringBuilder.toString());
    }

    public static void logInt(String str, int i, String s) {
        SmartLog.e(s, str + i);
    }

    public static void logIntPair(String str1, int i1, String str2, int i2, String s) {
        SmartLog.e(s, str1 + i1 + str2 + i2);
    }

    public static void logObject(String str, Object o, String s) {
        SmartLog.e(s, str + o);
    }

    public static void logStrings(String str1, String str2, String s) {
        SmartLog.e(s, str1 + str2);
    }

    public static void logFloat(StringBuilder stringBuilder, float f, String s) {
        stringBuilder.append(f);
        SmartLog.d(s, stringBuilder.toString());
    }

    /**
     * Logs at debug level, unlike the error-level int helpers above; the int is appended to the
     * caller's builder.
     */
    public static void logIntAppend(StringBuilder stringBuilder, int i, String s) {
        stringBuilder.append(i);
        SmartLog.d(s, stringBuilder.toString());
    }

    public static StringBuilder newBuilderPair(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static void logInfo(String str, Object o, String s) {
        SmartLog.i(s, str + o);
    }
}
