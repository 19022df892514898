/*
 * Stand-in for the ej.junit runtime's CheckHelperTestListener (not served by any registry): prints
 * one line per test and a closing count.
 */
package ej.junit;

public class CheckHelperTestListener {

	private String currentTest;
	private String failureReason;
	private int passed;
	private int failed;

	void testStarted(String className, String methodName) {
		this.currentTest = className + "." + methodName;
		this.failureReason = null;
	}

	/**
	 * Keeps the first reason given for the current test.
	 */
	void testFailure(String reason) {
		if (this.failureReason == null) {
			this.failureReason = reason;
		}
	}

	void testEnded(boolean ok) {
		if (ok && this.failureReason == null) {
			this.passed++;
			System.out.println(this.currentTest + ": PASSED");
		} else {
			this.failed++;
			System.out.println(this.currentTest + ": FAILED: " + this.failureReason);
		}
	}

	void runEnded() {
		System.out.println(this.passed + " passed, " + this.failed + " failed");
	}

}
