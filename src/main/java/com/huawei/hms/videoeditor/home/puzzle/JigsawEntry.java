/*
 * Static entry points that open PinChangTuActivity or PuzzleActivity with a list of photo paths
 * and a theme. Each screen can be opened plainly, for a result with a request code, or with a
 * Callback kept in the shared static sCallback. BasePuzzleActivity.save hands the finished bitmap
 * to that callback and then clears it. Overloads without a ThemeMode use NIGHT.
 */
package com.huawei.hms.videoeditor.home.puzzle;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.home.joint.PinChangTuActivity;

import java.util.ArrayList;

import stark.common.basic.constant.ThemeMode;

/**
 * 对外点拼图入口
 *
 */
public class JigsawEntry {

    /**
     * Receives the puzzle view rendered to a bitmap when save runs, in place of a gallery file.
     */
    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    /**
     * A single shared slot: a second launch with a callback replaces the earlier one.
     * BasePuzzleActivity sets it to null after delivering a result and in onDestroy.
     */
    public static JigsawEntry.Callback sCallback;

    public static void enterPinChangTu(Activity context, ThemeMode mode, ArrayList<String> paths, boolean showBackgroundView) {
        PinChangTuActivity.start(context, mode, paths, showBackgroundView);
    }

    public static void enterPinChangTuForRet(Activity context, ThemeMode mode, ArrayList<String> paths, boolean showBackgroundView, @NonNull Integer requestCode) {
        PinChangTuActivity.startForRet(context, mode, paths, showBackgroundView, requestCode);
    }

    public static void enterPinChangTuWithCallback(Activity context, ThemeMode mode, ArrayList<String> paths, boolean showBackgroundView,
            JigsawEntry.Callback callback) {
        PinChangTuActivity.start(context, mode, paths, showBackgroundView);
        JigsawEntry.sCallback = callback;
    }

    public static void enterPuzzle(Activity context, ThemeMode mode, ArrayList<String> paths) {
        PuzzleActivity.start(context, mode, paths);
    }

    public static void enterPuzzleForRet(Activity context, ThemeMode mode, ArrayList<String> paths, @NonNull Integer requestCode) {
        PuzzleActivity.startForRet(context, mode, paths, requestCode);
    }

    public static void enterPuzzleWithCallback(Activity context, ThemeMode mode, ArrayList<String> paths, JigsawEntry.Callback callback) {
        PuzzleActivity.start(context, mode, paths);
        // The callback is stored after the launch call; BasePuzzleActivity first reads it when
        // save runs on the opened screen.
        JigsawEntry.sCallback = callback;
    }

    public static void enterPinChangTu(Activity context, ArrayList<String> paths) {
        // This shortest overload also turns showBackgroundView on.
        enterPinChangTu(context, ThemeMode.NIGHT, paths, true);
    }

    public static void enterPinChangTuForRet(Activity context, ArrayList<String> paths, boolean showBackgroundView, @NonNull Integer requestCode) {
        enterPinChangTuForRet(context, ThemeMode.NIGHT, paths, showBackgroundView, requestCode);
    }

    public static void enterPinChangTuWithCallback(Activity context, ArrayList<String> paths, boolean showBackgroundView,
            JigsawEntry.Callback callback) {
        enterPinChangTuWithCallback(context, ThemeMode.NIGHT, paths, showBackgroundView, callback);
    }

    public static void enterPuzzle(Activity context, ArrayList<String> paths) {
        enterPuzzle(context, ThemeMode.NIGHT, paths);
    }

    public static void enterPuzzleForRet(Activity context, ArrayList<String> paths, @NonNull Integer requestCode) {
        enterPuzzleForRet(context, ThemeMode.NIGHT, paths, requestCode);
    }

    public static void enterPuzzleWithCallback(Activity context, ArrayList<String> paths, JigsawEntry.Callback callback) {
        enterPuzzleWithCallback(context, ThemeMode.NIGHT, paths, callback);
    }
}
