/*
 * Empty public class that declares no fields or methods; only the implicit default constructor
 * exists.
 */
package com.obvivex.tv.callback;

public class ReservedHolder {
}
