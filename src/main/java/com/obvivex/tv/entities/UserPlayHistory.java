/*
 * Serializable wrapper around a single public string msg field.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class UserPlayHistory implements Serializable{
public String msg;
}
