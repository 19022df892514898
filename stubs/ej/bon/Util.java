/*
 * Stand-in for the platform's ej.bon.Util (not served by any registry): only what the test suite
 * calls.
 */
package ej.bon;

public class Util {

	private Util() {
		// Nothing to do.
	}

	/**
	 * Gets the platform time: a monotonic clock in milliseconds, not the wall clock.
	 */
	public static long platformTimeMillis() {
		return System.nanoTime() / 1_000_000;
	}

}
