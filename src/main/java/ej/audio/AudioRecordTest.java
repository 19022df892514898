package ej.audio;

import ej.audio.format.PcmAudioFormat;
import ej.bon.Util;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests {@link AudioRecord}.
 */
public class AudioRecordTest {

	private static final AudioFormat FORMAT = new PcmAudioFormat(16000, 1, 16, false, true);

	/** Maximum allowed buffer size. Longer arrays should not be able to be allocated. */
	private static final int MAX_BUFFER_SIZE = 64 * 60; // 3840B = 120ms

	/** Maximum acceptable open or close duration. */
	private static final int MAX_OPEN_CLOSE_DURATION = 100;

	/** Maximum acceptable buffer latency. */
	private static final int MAX_LATENCY = 50;

	/** Maximum acceptable read timeout. */
	private static final int MAX_TIMEOUT = 50;

	// Configuration for large chunks.
	private static final int LARGE_CHUNK_SIZE = 32 * 960; // 30.720kB
	/**
	 * 30720 bytes / (16000 * 2 bytes/s) = 0.96 s.
	 */
	private static final int LARGE_CHUNK_DURATION = 960; // ms

	// Configuration for small chunks.
	private static final int SMALL_CHUNK_SIZE = 480; // bytes
	/**
	 * 480 bytes at 16000 samples/s and 2 bytes per mono sample give 480 * 1000 / 16000 / 2 = 15
	 * ms; multiplying by 1000 first keeps integer division from truncating to 0.
	 */
	private static final int SMALL_CHUNK_DURATION = SMALL_CHUNK_SIZE * 1000 / 16000 / 2; // 15 ms
	/**
	 * 30720 / 480 = 64 chunks cover exactly one large chunk, so SMALL_TOTAL_DURATION equals
	 * LARGE_CHUNK_DURATION.
	 */
	private static final int SMALL_NUM_CHUNKS = LARGE_CHUNK_SIZE / SMALL_CHUNK_SIZE; // 64
	private static final int SMALL_TOTAL_DURATION = SMALL_CHUNK_DURATION * SMALL_NUM_CHUNKS; // 960 ms

	@Test
	public void testOpen() throws AudioException, AssertionError {
		try (AudioRecord record = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
		}
	}

	@Test
	public void testCloseFree() throws AudioException, AssertionError {
		// Opening again after an explicit close checks that close releases what the first open
		// took.
		new AudioRecord(FORMAT, MAX_BUFFER_SIZE).close();
		try (AudioRecord record = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
		}
	}

	@Test
	public void testOpenOutOfMemory() throws AudioException, AssertionError {
		// Adding 2 bytes is one 16-bit mono frame past the maximum, so only the size can make the
		// open fail.
		try (AudioRecord ignored = new AudioRecord(FORMAT, MAX_BUFFER_SIZE + 2)) {
			Assert.fail("No exception");
		} catch (AudioException ex) {
			// Check exception details.
			Assert.assertEquals(-3, ex.getErrorCode());
		}
	}

	@Test
	public void testOpenUnknownEncoding() throws AudioException, AssertionError {
		AudioFormat format = new AudioFormat() {
			@Override
			protected String getEncoding() {
				return "Unknown";
			}

			@Override
			protected int[] getParameters() {
				return new int[0];
			}
		};
		try (AudioRecord ignored = new AudioRecord(format, MAX_BUFFER_SIZE)) {
			Assert.fail("No exception");
		} catch (AudioException ex) {
			// Check exception details.
			Assert.assertEquals(-2, ex.getErrorCode());
		}
	}

	@Test
	public void testOpenMissingFormatParameters() throws AudioException, AssertionError {
		AudioFormat format = new PcmAudioFormat(16000, 1, 16, false, true) {
			@Override
			protected int[] getParameters() {
				// Keeps the PCM encoding but passes one parameter fewer than PCM supplies.
				return new int[super.getParameters().length - 1];
			}
		};
		try (AudioRecord ignored = new AudioRecord(format, MAX_BUFFER_SIZE)) {
			Assert.fail("No exception");
		} catch (AudioException ex) {
			// Check exception details.
			Assert.assertEquals(-2, ex.getErrorCode());
		}
	}

	@Test
	public void testOpenDuration() throws AudioException, AssertionError {
		long timestamp = Util.platformTimeMillis();
		try (AudioRecord ignored = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
			long duration = Util.platformTimeMillis() - timestamp;
			Assert.assertTrue(duration + "ms", duration <= MAX_OPEN_CLOSE_DURATION);
		}
	}

	@Test
	public void testCloseDuration() throws AudioException, AssertionError {
		long timestamp;
		try (AudioRecord ignored = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
			// Taken as the last step inside the block so the duration covers only the implicit
			// close.
			timestamp = Util.platformTimeMillis();
		}
		long duration = Util.platformTimeMillis() - timestamp;
		Assert.assertTrue(duration + "ms", duration <= MAX_OPEN_CLOSE_DURATION);
	}

	@Test
	public void testRead() throws AudioException, AssertionError {
		try (AudioRecord audioRecord = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] expected = new byte[LARGE_CHUNK_SIZE];
			for (int i = 0; i < expected.length; i++) {
				// The position pattern lets untouched bytes be told apart from written ones.
				expected[i] = (byte) i;
			}

			// Read data in the middle of the array.
			int bytesRead = audioRecord.readBuffer(expected, expected.length / 4, expected.length / 2);
			Assert.assertEquals(expected.length / 2, bytesRead);

			// First and last part of the array should not be updated. Middle part should be updated.
			// We allow 5% error due to various buffering.
			int outErrors = 0;
			int inErrors = 0;
			for (int i = 0; i < expected.length; i++) {
				if (expected[i] != (byte) i) {
					if (i < expected.length / 4 || i >= expected.length * 3 / 4) {
						outErrors += 1;
					} else {
						inErrors += 1;
					}
				}
			}
			Assert.assertEquals(0, outErrors);
			// Recorded bytes that happen to match the pattern count as unchanged; 5% of 15360 is
			// 768 bytes.
			TestUtils.assertEqualsTolerant(expected.length / 2, inErrors, expected.length / 2 * 5 / 100);
		}
	}

	@Test
	public void testReadDurationLargeChunk() throws AudioException, AssertionError {
		try (AudioRecord audioRecord = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
			// Prime the record device.
			audioRecord.readBuffer(new byte[32], 0, 32);

			// Read some data.
			long timestamp = Util.platformTimeMillis();
			byte[] buffer = new byte[LARGE_CHUNK_SIZE];
			audioRecord.readBuffer(buffer, 0, buffer.length);
			long duration = Util.platformTimeMillis() - timestamp;

			// We expect the duration to be corresponding to the whole length of the array. 5% of error.
			TestUtils.assertEqualsTolerant(LARGE_CHUNK_DURATION, duration, LARGE_CHUNK_DURATION * 5 / 100);
		}
	}

	@Test
	public void testReadDurationSmallChunks() throws AudioException, AssertionError {
		try (AudioRecord audioRecord = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
			// Prime the record device.
			audioRecord.readBuffer(new byte[32], 0, 32);

			// Read small amount of data multiple times.
			long timestamp = Util.platformTimeMillis();
			for (int chunkIndex = 0; chunkIndex < SMALL_NUM_CHUNKS; chunkIndex++) {
				// We expect the duration to correspond to the small array, plus the maximum latency.
				long currentTimestamp = Util.platformTimeMillis();
				byte[] buffer = new byte[SMALL_CHUNK_SIZE];
				audioRecord.readBuffer(buffer, 0, buffer.length);
				long currentDuration = Util.platformTimeMillis() - currentTimestamp;
				// Each 15 ms read may take up to 15 + 50 = 65 ms.
				Assert.assertTrue(currentDuration + "ms", currentDuration <= SMALL_CHUNK_DURATION + MAX_LATENCY);
			}

			// We expect the whole duration to correspond to the large array. We allow 5% of error.
			long duration = Util.platformTimeMillis() - timestamp;
			// 5% of 960 ms allows 48 ms either way.
			TestUtils.assertEqualsTolerant(SMALL_TOTAL_DURATION, duration, SMALL_TOTAL_DURATION * 5 / 100);
		}
	}

	/**
	 * Tests that an interrupt during a read operation also stops the read operation.
	 */
	@Test
	public void testReadTimeout() throws AudioException, AssertionError {
		try (final AudioRecord audioRecord = new AudioRecord(FORMAT, MAX_BUFFER_SIZE)) {
			// Prime the record device.
			audioRecord.readBuffer(new byte[32], 0, 32);

			// Start a reading thread, then interrupt it.
			Thread thread = new Thread("testReadTimeout") {
				@Override
				public void run() {
					long timestamp = Util.platformTimeMillis();
					byte[] buffer = new byte[LARGE_CHUNK_SIZE];
					int bytesRead = audioRecord.readBuffer(buffer, 0, buffer.length);
					long duration = Util.platformTimeMillis() - timestamp;

					// An interrupted read must return a partial count, neither zero nor the full
					// buffer.
					Assert.assertTrue(bytesRead + "B", bytesRead > 0 && bytesRead < buffer.length);
					// The read starts about 10 ms before the interrupt, so it must end within 55
					// ms.
					Assert.assertTrue(duration + "ms", duration <= 5 + MAX_TIMEOUT);
				}
			};
			thread.start();
			// Gives the thread time to enter readBuffer before the interrupt.
			TestUtils.sleep(10);
			thread.interrupt();
			TestUtils.joinThread(thread);
		}
	}
}
