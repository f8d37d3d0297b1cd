package com.huawei.hms.videoeditor.ai.internal.client;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Objects Class
 *
 */
public class Objects {

    /**
     * Returns true if the given arguments are equals, and false otherwise.
     *
     * @param a Object a
     * @param b Object b
     * @return Whether a equals b
     */
    public static boolean equal(final Object a, final Object b) {
        // Two nulls count as equal; a null a with a non-null b is false without calling equals.
        return a == b || (a != null && a.equals(b));
    }


    /**
     * Generates the hash code based on the given objects.
     *
     * @param objects Objects used to generate hash code
     * @return Hash code
     */
    public static int hashCode(final Object... objects) {
        // Hash depends on both the order and the values of the arguments; a null array hashes to
        // 0.
        return Arrays.hashCode(objects);
    }

    /**
     * Generates toString by the given object
     *
     * @param object Object used to generate string
     * @return {@link ToStringHelper}
     */
    public static ToStringHelper toStringHelper(final Object object) {
        return new ToStringHelper(object);
    }

    /**
     * ToStringHelper Class:Used for class conversion to string
     *
     */
    public static final class ToStringHelper {

        public Object obj;

        /**
         * A LinkedHashMap keeps attributes in insertion order. A repeated key replaces the value
         * but keeps its first position.
         */
        public Map<String, Object> attributes = new LinkedHashMap<String, Object>();

        /**
         *
         * @param obj Object parameter
         */
        private ToStringHelper(final Object obj) {
            this.obj = obj;
        }

        /**
         * Stores the attribute and attribute value in a map table in key-value pairs
         *
         * @param key attribute
         * @param value attribute value
         * @return this helper
         */
        public ToStringHelper attribute(final String key, final Object value) {
            attributes.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuffer out = new StringBuffer(71);
            Iterator<Map.Entry<String, Object>> it;
            Map.Entry<String, Object> entry;
            // A null obj throws NullPointerException here.
            out.append(obj.getClass().getName());
            out.append("{");
            it = attributes.entrySet().iterator();
            while (it.hasNext()) {
                entry = it.next();
                String key;
                Object value;
                key = entry.getKey();
                value = entry.getValue();
                if (value == null) {
                    out.append(key + "=null");
                } else {
                    if (obj.getClass().isPrimitive()) {
                        out.append(key + "=" + value.toString());
                    } else {
                        out.append(key + "={" + value.toString() + "}");
                    }
                }
                out.append(",");
            }
            // Drops the trailing separator. For Foo with a=1 and b=null the result is "<Foo class
            // name>{a={1},b=null}"; with no attributes it is "<name>{}".
            if (out.charAt(out.length() - 1) == ',') {
                out.deleteCharAt(out.length() - 1);
            }
            out.append("}");
            return out.toString();
        }

    }
}
