/*
 * Runs only AudioRecordTest.testCloseDuration through the AbstractTestWrapper lifecycle, so that
 * one test can be launched by itself. main passes a CheckHelperTestListener to the inherited run.
 * runTestMethods makes the single helper call, and the helper gates the test on testInitialize,
 * classifies any throwable and ends with testFinalize.
 */
package ej.audio;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

// @see ej.audio.AudioRecordTest#testCloseDuration
public class _SingleTest_AudioRecordTest_testCloseDuration extends AbstractTestWrapper {

	public _SingleTest_AudioRecordTest_testCloseDuration() {
		super(AudioRecordTest.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// do nothing
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// do nothing
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// do nothing
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// do nothing
	}

	@Override
	protected void runTestMethods() {
		_run_testCloseDuration();
	}

	private void _run_testCloseDuration() {
		boolean ok = false;
		try {
			// If testInitialize returns false the test is skipped and finalized as not passed.
			if (testInitialize("testCloseDuration")) {
				((AudioRecordTest) this.test).testCloseDuration();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (org.junit.AssumptionViolatedException exception) {
			// An assumption violation is logged and counted as a pass.
			System.err.println("Assumption violated: " + exception.getMessage());
			ok = true;
		} catch (Throwable throwable) {
			reportError(throwable);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_AudioRecordTest_testCloseDuration().run(new CheckHelperTestListener());
	}

}
