package com.obvivex.app.res;

/**
 * Attribute resource ids.
 */
public final class AttrRes {
}
