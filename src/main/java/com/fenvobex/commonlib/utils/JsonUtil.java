package com.fenvobex.commonlib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {
    /** The "data" array of an API answer as a list of clazz. */
    public static <T> List<T> dataToList(String response, Class<T> clazz) {
        return new Gson().fromJson(JsonParser.parseString(response).getAsJsonObject().get("data"),
                TypeToken.getParameterized(List.class, clazz).getType());
    }
}
