/*
 * Holds an empty class with no members.
 */
package com.huawei.hms.videoeditor.ai.humantracking;

public class HumanTrackingUtils {

}
