/*
 * Callback that delivers one result of type T to its listener.
 */
package com.valtaza.picselect.interfaces;

public interface OnResultListener<T> {
    void onResult(T result);
}
