/*
 * Runs the suite's generated entry points with System.out captured, then checks the lines they
 * print: one "Class.method: PASSED" or "Class.method: FAILED: reason" line per test, then one "n
 * passed, m failed" line. The run helper captures the printed lines and assertAllPassed checks
 * them all at once. The last test first holds some of the audio device's shared memory, so that
 * the entry point's open fails.
 */
package ej.audio;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Assert;
import org.junit.Test;

import ej.audio.format.PcmAudioFormat;

/**
 * Runs the entry points as their main does and reads what they print.
 */
public class EntryPointsTest {

	/**
	 * The old System.out is put back in finally, so an exception thrown by main can't leave later
	 * tests printing into the capture. Splitting on \R accepts both \n and \r\n. split drops the
	 * trailing empty string after the last newline, so there is one element per printed line.
	 */
	private static List<String> run(Consumer<String[]> main) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			main.accept(new String[0]);
		} finally {
			System.setOut(out);
		}
		return Arrays.asList(printed.toString().split("\\R"));
	}

	private static void assertAllPassed(int tests, List<String> lines) {
		String printed = String.join("\n", lines);
		Assert.assertEquals(printed, tests + 1, lines.size());
		Assert.assertTrue(printed, lines.subList(0, tests).stream().allMatch(line -> line.endsWith(": PASSED")));
		Assert.assertEquals(printed, tests + " passed, 0 failed", lines.get(tests));
	}

	@Test
	public void wholeSuiteRunsRecordTestsThenTrackTests() {
		List<String> lines = run(_AllTestClasses::main);
		assertAllPassed(28, lines);
		// The suite prints all 11 record tests before all 17 track tests, with a single count line
		// for all 28 rather than one per class.
		Assert.assertTrue(lines.subList(0, 11).stream().allMatch(line -> line.startsWith("AudioRecordTest.")));
		Assert.assertTrue(lines.subList(11, 28).stream().allMatch(line -> line.startsWith("AudioTrackTest.")));
	}

	@Test
	public void classWrappersRunTheirOwnTests() {
		List<String> record = run(_AllTests_AudioRecordTest::main);
		assertAllPassed(11, record);
		Assert.assertEquals("AudioRecordTest.testReadTimeout: PASSED", record.get(10));

		List<String> track = run(_AllTests_AudioTrackTest::main);
		assertAllPassed(17, track);
		Assert.assertEquals("AudioTrackTest.testWaitForFlushedTimeout: PASSED", track.get(16));
	}

	@Test
	public void singleTestRunsOnlyThatTest() {
		Assert.assertEquals(Arrays.asList("AudioRecordTest.testOpen: PASSED", "1 passed, 0 failed"),
				run(_SingleTest_AudioRecordTest_testOpen::main));
	}

	@Test
	public void openThatTheMemoryCannotHoldIsReportedFailed() {
		List<String> lines;
		// The device memory count is static for the whole JVM. Holding a 2-byte buffer leaves 3838
		// of its 3840 bytes, and the test expects testWrite's open to fail with -3 on that.
		// Try-with-resources frees the 2 bytes again, so later tests can open their buffers.
		try (AudioTrack held = new AudioTrack(new PcmAudioFormat(16000, 1, 16, false, true), 2)) {
			lines = run(_SingleTest_AudioTrackTest_testWrite::main);
		}
		Assert.assertEquals(lines.toString(), 2, lines.size());
		// The reason is the exception's toString: its class name, then its message, which the
		// AudioException constructor ends with " (error -3)".
		Assert.assertTrue(lines.get(0), lines.get(0).startsWith("AudioTrackTest.testWrite: FAILED: ej.audio.AudioException"));
		Assert.assertTrue(lines.get(0), lines.get(0).endsWith("(error -3)"));
		Assert.assertEquals("0 passed, 1 failed", lines.get(1));
	}

}
