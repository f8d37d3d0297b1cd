/*
 * Callback that hands a listener a clicked item and its position.
 */
package com.valtaza.picselect.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
