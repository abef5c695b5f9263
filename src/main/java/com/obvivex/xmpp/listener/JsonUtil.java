package com.obvivex.xmpp.listener;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * populates all of the fields on the specified object
	 * 
	 * @param populated
	 *            - object to get the fields set on
	 * @param clazz
	 *            - the class type
	 * @param obj
	 *            - json reprsentation of the object
	 * @return
	 */
	private static Object populateFields(Object populated, Class<?> clazz,
			JSONObject obj) {
		// Each declared field, including private and static ones, is set from the JSON value under
		// its own name. A field whose key is missing or whose type is not String throws, is
		// skipped, and keeps its default.
		Field[] fields = clazz.getDeclaredFields();
		for (int x = 0; x < fields.length; x++) {
			Field currentField = fields[x];
			currentField.setAccessible(true);
			try {
				String fieldName = fields[x].getName();
				currentField.set(populated, obj.getString(fieldName));
			} catch (Exception e) {
				// just swallow exceptions on fields so we can populate the
				// fields properly that we need
			}
		}
		return populated;
	}

	/**
	 * creates a new instance of the specified class by populating all of the
	 * fields on the current class as well as all of the fields on the super
	 * class
	 * 
	 * @param clazz
	 *            the class that defines the type to create
	 * @param obj
	 *            the json representation of the object
	 * @return the new populated object of type clazz
	 * @throws JSONException
	 *             in case the json is not in the expected format
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public static Object fromJson(Class<?> clazz, String obj)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		// Malformed JSON throws JSONException before any instance is created.
		JSONObject json = new JSONObject(obj);
		return fromJson(clazz, json);
	}

	/**
	 * creates a new instance of the specified class by populating all of the
	 * fields on the current class as well as all of the fields on the super
	 * class
	 * 
	 * @param clazz
	 *            the class that defines the type to create
	 * @param obj
	 *            the json representation of the object
	 * @return the new populated object of type clazz
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public static Object fromJson(Class<?> clazz, JSONObject obj)
			throws IllegalAccessException, InstantiationException {
		// Needs an accessible no-argument constructor.
		Object created = clazz.newInstance();
		created = populateFields(created, clazz, obj);
		// Only the direct superclass is filled, not deeper ancestors. For a class extending Object
		// this pass sets nothing.
		created = populateFields(created, clazz.getSuperclass(), obj);
		return created;
	}
}
