/*
 * Stand-in for the ej.junit runtime's AbstractTestWrapper (not served by any registry): the base of
 * the generated wrappers that run the tests of one class.
 */
package ej.junit;

public abstract class AbstractTestWrapper {

	private final Class<?> testClass;
	private CheckHelperTestListener listener;

	/**
	 * The instance of the test class that the current test runs on.
	 */
	protected Object test;

	public AbstractTestWrapper(Class<?> testClass) {
		this.testClass = testClass;
	}

	protected abstract void runBeforeClassMethods() throws Exception;

	protected abstract void runAfterClassMethods() throws Exception;

	protected abstract void runBeforeMethods() throws Exception;

	protected abstract void runAfterMethods() throws Exception;

	protected abstract void runTestMethods();

	/**
	 * Starts the given test on a fresh instance of the test class.
	 *
	 * @return false, with the error reported, when the instance or the before-methods hook fails.
	 */
	protected boolean testInitialize(String name) {
		this.listener.testStarted(this.testClass.getSimpleName(), name);
		try {
			this.test = this.testClass.getDeclaredConstructor().newInstance();
			runBeforeMethods();
			return true;
		} catch (Throwable t) {
			reportError(t);
			return false;
		}
	}

	protected void reportFailure(AssertionError error) {
		String message = error.getMessage();
		this.listener.testFailure(message != null ? message : error.toString());
	}

	protected void reportError(Throwable throwable) {
		this.listener.testFailure(throwable.toString());
	}

	protected void testFinalize(boolean ok) {
		try {
			runAfterMethods();
		} catch (Throwable t) {
			reportError(t);
		}
		this.listener.testEnded(ok);
	}

	/**
	 * Runs the tests of the class and prints the closing count.
	 */
	public void run(CheckHelperTestListener listener) {
		runClass(listener);
		listener.runEnded();
	}

	void runClass(CheckHelperTestListener listener) {
		this.listener = listener;
		try {
			runBeforeClassMethods();
			runTestMethods();
			runAfterClassMethods();
		} catch (Exception e) {
			throw new IllegalStateException(this.testClass.getName() + ": class setup or teardown failed", e);
		}
	}

}
