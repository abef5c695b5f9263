/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyletro.push;

public class PushMarker {
}
