/*
 * Holds a response's code, method and msg strings as public fields that start null.
 */
package com.obvivex.tv.entities;

public class ApiResponse {
	public String code;
	public String method;
	public String msg;
}
