/*
 * Runs AudioRecordTest.testOpen on its own through the AbstractTestWrapper lifecycle. main hands a
 * CheckHelperTestListener to the inherited run. runTestMethods then invokes the single helper,
 * which checks testInitialize, runs the test, sorts failures from errors and always calls
 * testFinalize.
 */
package ej.audio;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

// @see ej.audio.AudioRecordTest#testOpen
public class _SingleTest_AudioRecordTest_testOpen extends AbstractTestWrapper {

	public _SingleTest_AudioRecordTest_testOpen() {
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
		_run_testOpen();
	}

	private void _run_testOpen() {
		boolean ok = false;
		try {
			// When this returns false the test body is not run, and the finally block still
			// finalizes with ok false.
			if (testInitialize("testOpen")) {
				((AudioRecordTest) this.test).testOpen();
				ok = true;
			}
		} catch (AssertionError assertionError) {
			// A failed assertion is reported as a failure and leaves ok false.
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

	public static void main(String[] args) {
		new _SingleTest_AudioRecordTest_testOpen().run(new CheckHelperTestListener());
	}

}
