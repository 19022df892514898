/*
 * Stand-in for the ej.junit runtime's AbstractAllTestClassesWrapper (not served by any registry):
 * runs several test classes under one listener.
 */
package ej.junit;

public abstract class AbstractAllTestClassesWrapper {

	private CheckHelperTestListener listener;

	protected abstract void runTestClasses();

	protected void wrapperRunTestClass(AbstractTestWrapper wrapper) {
		wrapper.runClass(this.listener);
	}

	/**
	 * Runs all the test classes and prints one closing count for all of them.
	 */
	public void run(CheckHelperTestListener listener) {
		this.listener = listener;
		runTestClasses();
		listener.runEnded();
	}

}
