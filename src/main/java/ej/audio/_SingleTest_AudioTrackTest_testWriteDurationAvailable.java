/*
 * Lets AudioTrackTest.testWriteDurationAvailable run as its own program: main starts the inherited
 * run with a CheckHelperTestListener, which reaches runTestMethods. The hooks are empty, so this
 * class adds no setup or teardown code. The private runner calls testInitialize first and only
 * then the test, then reports and finalizes.
 */
package ej.audio;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs a single unit test.
 */
public class _SingleTest_AudioTrackTest_testWriteDurationAvailable extends AbstractTestWrapper {
    public _SingleTest_AudioTrackTest_testWriteDurationAvailable() {
        super(AudioTrackTest.class);
    }

    @Override
    protected void runBeforeClassMethods() throws Exception {
    }

    @Override
    protected void runAfterClassMethods() throws Exception {
    }

    @Override
    protected void runBeforeMethods() throws Exception {
    }

    @Override
    protected void runAfterMethods() throws Exception {
    }

    @Override
    protected void runTestMethods() {
        this._run_testWriteDurationAvailable();
    }

    /**
     * Tracks the pass flag locally so the finally block can report a single outcome to
     * testFinalize.
     */
    private void _run_testWriteDurationAvailable() {
        boolean ok = false;
        try {
            if (testInitialize("testWriteDurationAvailable")) {
                ((AudioTrackTest) this.test).testWriteDurationAvailable();
                ok = true;
            }
        } catch (AssertionError e) {
            reportFailure(e);
        } catch (AssumptionViolatedException e) {
            // The message comes from the exception, and the assumption case is treated as a pass,
            // not an error.
            System.err.println("Assumption violated: " + e.getMessage());
            ok = true;
        } catch (Throwable t) {
            reportError(t);
        } finally {
            testFinalize(ok);
        }
    }

    public static void main(String[] args) {
        new _SingleTest_AudioTrackTest_testWriteDurationAvailable().run(new CheckHelperTestListener());
    }
}
