package com.test;

/**
 * A shared do-nothing hook with no state and no effect.
 */
public final class Noop {

	/** Does nothing. */
	public static void doNothing() {
	}
}
