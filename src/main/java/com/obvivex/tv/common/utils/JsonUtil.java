/*
 * Turns JSON text into objects in two ways. One uses Gson, either on the whole text or on an inner
 * object. The other uses reflection: it creates an instance and copies string values into fields
 * named like the JSON keys.
 */
package com.obvivex.tv.common.utils;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtil {

    /**
     * Every declared field of clazz, private ones included, is set from json.getString of its
     * name. A missing key, or a field type that cannot hold a String, throws, and that field is
     * skipped silently.
     */
    private static Object fillFields(final Object obj, Class<?> clazz, JSONObject json) {

	final Field[] fields = clazz.getDeclaredFields();

	for (int i = 0; i < fields.length; i++) {

	    fields[i].setAccessible(true);

	    try {
		fields[i].set(obj, json.getString(fields[i].getName()));
	    } catch (final Exception e) {

	    }

	}

	return obj;
    }

    public static <T> T fromGson(String jsonStr, Class<T> objectClass) {
	return new Gson().fromJson(jsonStr, objectClass);
    }

    /**
     * Reads only the object under the "obvivex" key; the whole input must be a JSON object, not an
     * array.
     */
    public static <T> T fromGsonArray(String jsonStr, Class<T> objectClass) {

	JsonParser parser = new JsonParser();

	JsonObject object = parser.parse(jsonStr).getAsJsonObject();

	JsonObject objectResult = object.getAsJsonObject("obvivex");

	return new Gson().fromJson(objectResult, objectClass);
    }

    /**
     * Identical to fromGsonArray; a missing obvivex key gives a null inner object, and Gson
     * returns null for it.
     */
    public static <T> T fromGsonObvivex(String jsonStr, Class<T> objectClass) {

	JsonParser parser = new JsonParser();

	JsonObject object = parser.parse(jsonStr).getAsJsonObject();

	JsonObject objectResult = object.getAsJsonObject("obvivex");

	return new Gson().fromJson(objectResult, objectClass);
    }

    public static <T> T fromJson(Class<T> clazz, String jsonStr)
	    throws IllegalAccessException, InstantiationException,
	    JSONException {
	return fromJson(clazz, new JSONObject(jsonStr));
    }

    public static <T> T fromJson(Class<T> clazz, JSONObject json)
	    throws IllegalAccessException, InstantiationException {
	// clazz needs an accessible no-argument constructor, and only clazz and its direct superclass
	// are filled, not further ancestors.
	final T obj = clazz.newInstance();
	fillFields(obj, clazz, json);
	fillFields(obj, clazz.getSuperclass(), json);
	return obj;
    }
}
