/*
 * Declares an empty final class with no members; it holds no state or behavior.
 */
package com.obvivex.common.player.consts;

public final class PlayerConstsK {
}
