/*
 * Runs the listed tests of AudioTrackTest in a fixed sequence through the AbstractTestWrapper
 * lifecycle. main creates the wrapper and passes a CheckHelperTestListener to the inherited run,
 * which reaches runTestMethods. runTestMethods then calls seventeen _run_ helpers one after
 * another. Each helper gates its test on testInitialize, calls it on the inherited this.test
 * object cast to AudioTrackTest, and classifies any throwable. It then hands a pass or fail flag
 * to testFinalize from a finally block. The before/after hooks are empty, so each test method
 * alone sets up and releases what it uses.
 */
package ej.audio;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_AudioTrackTest extends AbstractTestWrapper {

	public _AllTests_AudioTrackTest() {
		// Passes AudioTrackTest.class up to the base wrapper. The casts in the helpers depend on
		// this.test being an AudioTrackTest, and any other type would be caught and reported as an
		// error.
		super(AudioTrackTest.class);
	}

	/**
	 * Empty, so no shared state is prepared before the first test.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// do nothing
	}

	/**
	 * Empty, so nothing is released after the last test has been finalized.
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		// do nothing
	}

	/**
	 * Empty, so no per-test preparation runs.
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
	 * The order is fixed here: open and close tests first, then volume, then write, then
	 * wait-for-flushed. A throwable from one test is absorbed by its helper, so the later tests
	 * still run.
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
		_run_testSetVolume();
		_run_testWrite();
		_run_testWriteDurationAvailable();
		_run_testWriteDurationLargeChunk();
		_run_testWriteDurationSmallChunks();
		_run_testWriteTimeout();
		_run_testWaitForFlushed();
		_run_testWaitForFlushedDurationEmpty();
		_run_testWaitForFlushedDurationFull();
		_run_testWaitForFlushedTimeout();
	}

	private void _run_testOpen() {
		// Starts false, so a skipped test or any thrown problem other than a violated assumption
		// reaches testFinalize as not passed.
		boolean ok = false;
		try {
			// A false result from testInitialize skips the body while still passing through the
			// finally block with ok false.
			if (testInitialize("testOpen")) {
				((AudioTrackTest) this.test).testOpen();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			// An AssertionError means a check inside the test failed and is reported as a failure,
			// not as an error.
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			// A violated assumption is printed to standard error and then treated as a pass by
			// setting ok to true.
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			// Any other throwable, such as a runtime exception from the audio calls or a failed
			// cast, is reported as an error. It must remain the last catch clause, because Java
			// rejects a subclass catch after its superclass.
			reportError(throwable);
		} finally {
			// Always executed, so every helper finalizes its test once with the flag computed
			// above.
			testFinalize(ok);
		}
	}

	private void _run_testCloseFree() {
		boolean ok = false;
		try {
			if (testInitialize("testCloseFree")) {
				((AudioTrackTest) this.test).testCloseFree();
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
				((AudioTrackTest) this.test).testOpenOutOfMemory();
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
				((AudioTrackTest) this.test).testOpenUnknownEncoding();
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
				((AudioTrackTest) this.test).testOpenMissingFormatParameters();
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
				((AudioTrackTest) this.test).testOpenDuration();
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
				((AudioTrackTest) this.test).testCloseDuration();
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
	 * Follows the same gate, catch and finalize shape as _run_testOpen. Only the name passed to
	 * testInitialize and the invoked method change, and these two are kept identical.
	 */
	private void _run_testSetVolume() {
		boolean ok = false;
		try {
			if (testInitialize("testSetVolume")) {
				((AudioTrackTest) this.test).testSetVolume();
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

	private void _run_testWrite() {
		boolean ok = false;
		try {
			if (testInitialize("testWrite")) {
				((AudioTrackTest) this.test).testWrite();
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
	 * The write tests vary in how data is offered, either by amount available, one large chunk or
	 * many small chunks. Each variant runs in its own helper, so one failing variant does not hide
	 * the others.
	 */
	private void _run_testWriteDurationAvailable() {
		boolean ok = false;
		try {
			if (testInitialize("testWriteDurationAvailable")) {
				((AudioTrackTest) this.test).testWriteDurationAvailable();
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

	private void _run_testWriteDurationLargeChunk() {
		boolean ok = false;
		try {
			if (testInitialize("testWriteDurationLargeChunk")) {
				((AudioTrackTest) this.test).testWriteDurationLargeChunk();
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

	private void _run_testWriteDurationSmallChunks() {
		boolean ok = false;
		try {
			if (testInitialize("testWriteDurationSmallChunks")) {
				((AudioTrackTest) this.test).testWriteDurationSmallChunks();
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

	private void _run_testWriteTimeout() {
		boolean ok = false;
		try {
			if (testInitialize("testWriteTimeout")) {
				((AudioTrackTest) this.test).testWriteTimeout();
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
	 * The four wait-for-flushed helpers close the sequence, so they run after all the write tests
	 * have finished.
	 */
	private void _run_testWaitForFlushed() {
		boolean ok = false;
		try {
			if (testInitialize("testWaitForFlushed")) {
				((AudioTrackTest) this.test).testWaitForFlushed();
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

	private void _run_testWaitForFlushedDurationEmpty() {
		boolean ok = false;
		try {
			if (testInitialize("testWaitForFlushedDurationEmpty")) {
				((AudioTrackTest) this.test).testWaitForFlushedDurationEmpty();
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

	private void _run_testWaitForFlushedDurationFull() {
		boolean ok = false;
		try {
			if (testInitialize("testWaitForFlushedDurationFull")) {
				((AudioTrackTest) this.test).testWaitForFlushedDurationFull();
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
	 * Last helper in the sequence. Its testFinalize call is the final one before runTestMethods
	 * returns.
	 */
	private void _run_testWaitForFlushedTimeout() {
		boolean ok = false;
		try {
			if (testInitialize("testWaitForFlushedTimeout")) {
				((AudioTrackTest) this.test).testWaitForFlushedTimeout();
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
	 * Entry point that runs the full AudioTrackTest sequence, passing a CheckHelperTestListener to
	 * the inherited run.
	 */
	public static void main(String[] args) {
		new _AllTests_AudioTrackTest().run(new CheckHelperTestListener());
	}

}
