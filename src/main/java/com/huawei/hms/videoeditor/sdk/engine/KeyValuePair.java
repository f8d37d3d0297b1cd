package com.huawei.hms.videoeditor.sdk.engine;

/**
 * KeyValuePair
 */
public class KeyValuePair {
    public String key; //key
    public String value; //value

    /**
     * Key value pair.
     *
     * @param key   key
     * @param value value
     */
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Construction method
     */
    public KeyValuePair() {
    }

    /**
     * get key
     *
     * @return key
     */
    public String getKey() {
        return key;
    }


    /**
     * Get value
     *
     * @return value
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the pair in the form key=value.
     *
     * @return the pair as key=value.
     */
    @Override
    public String toString() {
        // A null key or value prints as "null". Key "a" with value "b" gives "a=b".
        return key + "=" + value;
    }
}
