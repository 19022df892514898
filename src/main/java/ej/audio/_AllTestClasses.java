package ej.audio;

import ej.junit.AbstractAllTestClassesWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Runs the test classes of this package.
 */
public class _AllTestClasses extends AbstractAllTestClassesWrapper {

	@Override
	protected void runTestClasses() {
		// Record tests run before track tests, in this order, under CheckHelperTestListener when
		// started from main.
		wrapperRunTestClass(new _AllTests_AudioRecordTest());
		wrapperRunTestClass(new _AllTests_AudioTrackTest());
	}

	/**
	 * Runs all the performed test classes.
	 *
	 * @param args
	 *            none.
	 */
	public static void main(String[] args) {
		new _AllTestClasses().run(new CheckHelperTestListener());
	}

}
