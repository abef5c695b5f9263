/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.obvivex.tv;

public final class EmptyResources {
}
