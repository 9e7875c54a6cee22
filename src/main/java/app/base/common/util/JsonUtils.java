/*
 * Serializes any object to a JSON string with one shared Gson instance.
 */
package app.base.common.util;

import com.google.gson.Gson;

/**
 * JSON 转换
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
