/*
 * Gathers JSON helpers built on Gson. toJson and every fromJson overload use one shared Gson held
 * in GsonHolder. The formatJson methods parse text into a tree and reprint it with the Gson from
 * GsonFactory. On failure, the String version returns its input unchanged and the Object version
 * returns the exception message.
 */
package com.obvetor.shouft.merchants.helper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import json.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    public static class GsonHolder {
        /**
         * Created once, when GsonHolder is first used; every caller shares this single
         * default-configured instance.
         */
        private static Gson gson = new Gson();

        private GsonHolder() {
        }

        public static Gson getGson() {
            return gson;
        }
    }

    private static Gson create() {
        return GsonHolder.getGson();
    }

    /**
     * Any parse failure is swallowed, so the input comes back exactly as given.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            json = GsonFactory.getGson().toJson(el);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * First serializes the object with the shared Gson, then reparses and reprints that output.
     */
    public static String formatJson(Object object) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(object));
            return GsonFactory.getGson().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * Gson throws JsonSyntaxException on malformed text and returns null for a null json string.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

}
