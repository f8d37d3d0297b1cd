/*
 * Names the two kinds of media an entry can be: photo or video.
 */
package com.valtaza.picselect.constants;

public class MediaType {

    public enum Type {
        PHOTO, VIDEO
    }
}
