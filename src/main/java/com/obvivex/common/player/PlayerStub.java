/*
 * Declares an empty final class with no fields or methods.
 */
package com.obvivex.common.player;

public final class PlayerStub {

}
