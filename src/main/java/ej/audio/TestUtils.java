/*
 * Timing comparison with a tolerance, plus sleep and join wrappers that turn an
 * InterruptedException into a test failure.
 */
package ej.audio;

import org.junit.Assert;

class TestUtils {

	private TestUtils() {
		// Nothing to do.
	}

	public static void assertEqualsTolerant(long expected, long actual, long interval) {
		// With expected 960 and interval 48, an actual of 1000 passes and 1010 fails, showing both
		// values.
		if (Math.abs(expected - actual) > interval) {
			Assert.assertEquals(expected, actual);
		}
	}

	public static void sleep(long duration) {
		try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
			Assert.fail();
		}
	}

	public static void joinThread(Thread thread) {
		try {
			thread.join();
		} catch (InterruptedException e) {
			Assert.fail();
		}
	}

}
