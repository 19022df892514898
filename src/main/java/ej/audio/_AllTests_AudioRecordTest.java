/*
 * Runs the listed tests of AudioRecordTest one after another through the AbstractTestWrapper
 * lifecycle. main builds the wrapper and calls the inherited run with a CheckHelperTestListener,
 * which reaches runTestMethods. That method calls one _run_ helper per test in a fixed order. Each
 * helper asks testInitialize whether to proceed, then invokes the test on the inherited this.test
 * object. It sorts anything thrown into failure, error or tolerated assumption, and testFinalize
 * is reached on every path. The four before/after hooks are empty, so no set-up or tear-down code
 * runs around the tests.
 */
package ej.audio;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_AudioRecordTest extends AbstractTestWrapper {

	public _AllTests_AudioRecordTest() {
		// Hands AudioRecordTest.class to the base wrapper. Every helper casts this.test to
		// AudioRecordTest, so a mismatch would show up as a ClassCastException inside the try and
		// be reported through reportError.
		super(AudioRecordTest.class);
	}

	/**
	 * Empty, so nothing is prepared once before the whole sequence starts.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// do nothing
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// do nothing
	}

	/**
	 * Empty, so no per-test set-up code runs for any of the tests below.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		// do nothing
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// do nothing
	}

	/**
	 * The helpers run strictly in this order. Each one catches everything its test throws, so a
	 * failing or erroring test does not stop the tests after it. Adding a test takes both a new
	 * helper and a call here.
	 */
	@Override
	protected void runTestMethods() {
		_run_testOpen();
		_run_testCloseFree();
		_run_testOpenOutOfMemory();
		_run_testOpenUnknownEncoding();
		_run_testOpenMissingFormatParameters();
		_run_testOpenDuration();
		_run_testCloseDuration();
		_run_testRead();
		_run_testReadDurationLargeChunk();
		_run_testReadDurationSmallChunks();
		_run_testReadTimeout();
	}

	private void _run_testOpen() {
		// ok is the verdict passed to testFinalize. It becomes true only when the test body
		// returns normally or an assumption is violated.
		boolean ok = false;
		try {
			// When testInitialize returns false the test body is skipped and ok stays false, but
			// the finally block still calls testFinalize.
			if (testInitialize("testOpen")) {
				((AudioRecordTest) this.test).testOpen();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			// A failed assertion goes to reportFailure, kept separate from the error path below,
			// and ok stays false.
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			// A violated assumption is only logged to standard error. ok is then set to true, so
			// the test counts as passed rather than failed.
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			// Catches everything else, including a ClassCastException from the cast above. This
			// clause must stay last, because Java rejects a catch of a subclass placed after its
			// superclass.
			reportError(throwable);
		} finally {
			// Runs on every exit path, so each helper ends with exactly one testFinalize call
			// carrying its verdict.
			testFinalize(ok);
		}
	}

	/**
	 * Same structure as _run_testOpen. The string given to testInitialize is the method name
	 * invoked just below, and the two are kept in step.
	 */
	private void _run_testCloseFree() {
		boolean ok = false;
		try {
			if (testInitialize("testCloseFree")) {
				((AudioRecordTest) this.test).testCloseFree();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOpenOutOfMemory() {
		boolean ok = false;
		try {
			if (testInitialize("testOpenOutOfMemory")) {
				((AudioRecordTest) this.test).testOpenOutOfMemory();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOpenUnknownEncoding() {
		boolean ok = false;
		try {
			if (testInitialize("testOpenUnknownEncoding")) {
				((AudioRecordTest) this.test).testOpenUnknownEncoding();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOpenMissingFormatParameters() {
		boolean ok = false;
		try {
			if (testInitialize("testOpenMissingFormatParameters")) {
				((AudioRecordTest) this.test).testOpenMissingFormatParameters();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOpenDuration() {
		boolean ok = false;
		try {
			if (testInitialize("testOpenDuration")) {
				((AudioRecordTest) this.test).testOpenDuration();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testCloseDuration() {
		boolean ok = false;
		try {
			if (testInitialize("testCloseDuration")) {
				((AudioRecordTest) this.test).testCloseDuration();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testRead() {
		boolean ok = false;
		try {
			if (testInitialize("testRead")) {
				((AudioRecordTest) this.test).testRead();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * The large-chunk and small-chunk read tests run back to back, each in its own helper with its
	 * own verdict.
	 */
	private void _run_testReadDurationLargeChunk() {
		boolean ok = false;
		try {
			if (testInitialize("testReadDurationLargeChunk")) {
				((AudioRecordTest) this.test).testReadDurationLargeChunk();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testReadDurationSmallChunks() {
		boolean ok = false;
		try {
			if (testInitialize("testReadDurationSmallChunks")) {
				((AudioRecordTest) this.test).testReadDurationSmallChunks();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testReadTimeout() {
		boolean ok = false;
		try {
			if (testInitialize("testReadTimeout")) {
				((AudioRecordTest) this.test).testReadTimeout();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Entry point that runs the whole AudioRecordTest sequence, passing a CheckHelperTestListener
	 * to the inherited run.
	 */
	public static void main(String[] args) {
		new _AllTests_AudioRecordTest().run(new CheckHelperTestListener());
	}

}
