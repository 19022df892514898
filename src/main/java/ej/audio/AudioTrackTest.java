/*
 * Exercises AudioTrack playback: opening and closing with one PCM format, rejecting bad formats
 * with specific error codes, the timing of writes and of flush waits, and how blocked calls react
 * to an interrupt. Each test opens its own track in try-with-resources, so the track is closed
 * when the block ends. The timing tests measure with Util.platformTimeMillis and first fill the
 * buffer, so that later writes or waits have to keep pace with playback. The interrupt tests run
 * the blocking call on a second thread, interrupt it after 10 ms and join it before the track is
 * closed.
 */
package ej.audio;

import ej.audio.format.PcmAudioFormat;
import ej.bon.Util;

import org.junit.Assert;
import org.junit.Test;

public class AudioTrackTest {

	/**
	 * Every test plays this one format; the size and duration constants below all give 32 bytes
	 * per millisecond of audio, e.g. 3840 bytes for 120 ms and 30720 bytes for 960 ms.
	 */
	private static final AudioFormat FORMAT = new PcmAudioFormat(16000, 1, 16, false, true);
	/**
	 * Largest buffer size the track is expected to accept; testOpenOutOfMemory asks for two bytes
	 * more.
	 */
	private static final int MAX_BUFFER_SIZE = 3840;
	private static final int MAX_BUFFER_DURATION = 120; // ms
	private static final int MAX_OPEN_CLOSE_DURATION = 100; // ms
	private static final int MAX_LATENCY = 50; // ms
	private static final int MAX_TIMEOUT = 50; // ms
	private static final int LARGE_CHUNK_SIZE = 30720;
	private static final int LARGE_CHUNK_DURATION = 960; // ms

	private static final int SMALL_CHUNK_SIZE = 480;
	/**
	 * 120 >> 3 = 15 ms, the playing time of one 480-byte chunk at 32 bytes per millisecond.
	 */
	private static final int SMALL_CHUNK_DURATION = (MAX_BUFFER_DURATION >> 3); // ms
	private static final int SMALL_NUM_CHUNKS = 64;
	/**
	 * 120 << 3 = 960 ms, the playing time of all 64 small chunks (64 × 480 = 30720 bytes, the same
	 * as one large chunk).
	 */
	private static final int SMALL_TOTAL_DURATION = (MAX_BUFFER_DURATION << 3); // ms

	@Test
	public void testOpen() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
		}
	}

	@Test
	public void testCloseFree() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
		}
		// A second track of the same size is opened after the first has been closed, and it must
		// open without error.
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
		}
	}

	@Test
	public void testOpenOutOfMemory() {
		try {
			// Two bytes above the maximum; the constructor must throw AudioException with code -3,
			// and the fail call is reached only if it does not.
			try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE + 2)) {
				Assert.fail("No exception");
			}
		} catch (AudioException e) {
			Assert.assertEquals(-3, e.getErrorCode());
		}
	}

	@Test
	public void testOpenUnknownEncoding() {
		// A format with an unrecognised encoding name and no parameters; opening it must fail with
		// code -2.
		AudioFormat unknownFormat = new AudioFormat() {

			@Override
			protected String getEncoding() {
				return "Unknown";
			}

			@Override
			protected int[] getParameters() {
				return new int[0];
			}

		};
		try {
			try (AudioTrack track = new AudioTrack(unknownFormat, MAX_BUFFER_SIZE)) {
				Assert.fail("No exception");
			}
		} catch (AudioException e) {
			Assert.assertEquals(-2, e.getErrorCode());
		}
	}

	@Test
	public void testOpenMissingFormatParameters() {
		// Same PCM format, but its parameter array is one entry shorter; opening it must also fail
		// with code -2.
		AudioFormat missingParameterFormat = new PcmAudioFormat(16000, 1, 16, false, true) {

			@Override
			protected int[] getParameters() {
				return new int[super.getParameters().length - 1];
			}

		};
		try {
			try (AudioTrack track = new AudioTrack(missingParameterFormat, MAX_BUFFER_SIZE)) {
				Assert.fail("No exception");
			}
		} catch (AudioException e) {
			Assert.assertEquals(-2, e.getErrorCode());
		}
	}

	@Test
	public void testOpenDuration() {
		long t0 = Util.platformTimeMillis();
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			long delta = Util.platformTimeMillis() - t0;
			Assert.assertTrue(delta + "ms", delta <= MAX_OPEN_CLOSE_DURATION);
		}
	}

	@Test
	public void testCloseDuration() {
		long t0;
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			// The start time is taken inside the block, so the measured delta covers only the
			// implicit close at the block's end.
			t0 = Util.platformTimeMillis();
		}
		long delta = Util.platformTimeMillis() - t0;
		Assert.assertTrue(delta + "ms", delta <= MAX_OPEN_CLOSE_DURATION);
	}

	@Test
	public void testSetVolume() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			track.setVolume(0.5f);
		}
	}

	@Test
	public void testWrite() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] buffer = new byte[LARGE_CHUNK_SIZE];
			// The chunk is eight times the buffer size, so the call must wait for playback to make
			// room, and it must still report every byte as written.
			int written = track.writeBuffer(buffer, 0, buffer.length);
			Assert.assertEquals(buffer.length, written);
		}
	}

	@Test
	public void testWriteDurationAvailable() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] bufferToBrim = new byte[32];
			// This 32-byte write and the following 3808-byte write total exactly MAX_BUFFER_SIZE,
			// so the second one fits in free space and must return within 5 ms.
			track.writeBuffer(bufferToBrim, 0, bufferToBrim.length);
			long t0 = Util.platformTimeMillis();
			byte[] buffer = new byte[MAX_BUFFER_SIZE - bufferToBrim.length];
			track.writeBuffer(buffer, 0, buffer.length);
			long writingTime = Util.platformTimeMillis() - t0;
			Assert.assertTrue(writingTime + "ms", writingTime <= 5);
		}
	}

	@Test
	public void testWriteDurationLargeChunk() {
		// Fill buffer to the brim.
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] bufferToBrim = new byte[32];
			track.writeBuffer(bufferToBrim, 0, bufferToBrim.length);
			byte[] buffer = new byte[MAX_BUFFER_SIZE - bufferToBrim.length];
			track.writeBuffer(buffer, 0, buffer.length);
			long t0 = Util.platformTimeMillis();
			byte[] chunk = new byte[LARGE_CHUNK_SIZE];
			// With the buffer full, 30720 bytes can only be accepted as playback frees room, so
			// the call should take about 960 ms; the tolerance is 960 / 20 = 48 ms.
			track.writeBuffer(chunk, 0, chunk.length);
			long writingTime = Util.platformTimeMillis() - t0;
			TestUtils.assertEqualsTolerant(LARGE_CHUNK_DURATION, writingTime, LARGE_CHUNK_DURATION / 20); // 5%
		}
	}

	@Test
	public void testWriteDurationSmallChunks() {
		// Fill buffer to the brim.
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] bufferToBrim = new byte[32];
			track.writeBuffer(bufferToBrim, 0, bufferToBrim.length);
			byte[] buffer = new byte[MAX_BUFFER_SIZE - bufferToBrim.length];
			track.writeBuffer(buffer, 0, buffer.length);
			long t0 = Util.platformTimeMillis();
			for (int i = 0; i < SMALL_NUM_CHUNKS; i++) {
				long chunkT0 = Util.platformTimeMillis();
				byte[] chunk = new byte[SMALL_CHUNK_SIZE];
				track.writeBuffer(chunk, 0, chunk.length);
				long chunkWritingTime = Util.platformTimeMillis() - chunkT0;
				// Each 480-byte chunk may block for its 15 ms of playback plus up to 50 ms of
				// latency.
				Assert.assertTrue(chunkWritingTime + "ms", chunkWritingTime <= SMALL_CHUNK_DURATION + MAX_LATENCY);
			}
			long writingTime = Util.platformTimeMillis() - t0;
			// All 64 chunks together must take 960 ms, within 48 ms.
			TestUtils.assertEqualsTolerant(SMALL_TOTAL_DURATION, writingTime, SMALL_TOTAL_DURATION / 20); // 5%
		}
	}

	@Test
	public void testWriteTimeout() {
		// Fill buffer to the brim.
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] bufferToBrim = new byte[32];
			track.writeBuffer(bufferToBrim, 0, bufferToBrim.length);
			byte[] buffer = new byte[MAX_BUFFER_SIZE - bufferToBrim.length];
			track.writeBuffer(buffer, 0, buffer.length);
			Thread thread = new Thread("testWriteTimeout") {

				@Override
				public void run() {
					long t0 = Util.platformTimeMillis();
					byte[] dataToWrite = new byte[LARGE_CHUNK_SIZE];
					// Runs on its own thread because the write blocks on the full buffer; the main
					// thread interrupts it after 10 ms, so the write must return early with a
					// partial byte count and within 55 ms.
					int written = track.writeBuffer(dataToWrite, 0, dataToWrite.length);
					long writingTime = Util.platformTimeMillis() - t0;
					Assert.assertTrue(written + "B", written > 0 && written < dataToWrite.length);
					Assert.assertTrue(writingTime + "ms", writingTime <= 55);
				}

			};
			thread.start();
			// The 10 ms sleep lets the worker reach the blocking write before the interrupt, and
			// the join keeps the track open until the worker is done, since leaving the try block
			// closes it.
			TestUtils.sleep(10);
			thread.interrupt();
			TestUtils.joinThread(thread);
		}
	}

	@Test
	public void testWaitForFlushed() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			// On a fresh track there is nothing to drain, so the wait returns true; after a full
			// buffer is written it must also return true once that audio has played.
			boolean flushed = track.waitForBufferFlushed();
			Assert.assertTrue(flushed);
			byte[] buffer = new byte[MAX_BUFFER_SIZE];
			track.writeBuffer(buffer, 0, buffer.length);
			flushed = track.waitForBufferFlushed();
			Assert.assertTrue(flushed);
		}
	}

	@Test
	public void testWaitForFlushedDurationEmpty() {
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			long t0 = Util.platformTimeMillis();
			track.waitForBufferFlushed();
			long delta = Util.platformTimeMillis() - t0;
			Assert.assertTrue(delta + "ms", delta <= 5);
		}
	}

	@Test
	public void testWaitForFlushedDurationFull() {
		// Fill buffer to the brim.
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] bufferToBrim = new byte[32];
			track.writeBuffer(bufferToBrim, 0, bufferToBrim.length);
			byte[] buffer = new byte[MAX_BUFFER_SIZE - bufferToBrim.length];
			track.writeBuffer(buffer, 0, buffer.length);
			long t0 = Util.platformTimeMillis();
			track.waitForBufferFlushed();
			long delta = Util.platformTimeMillis() - t0;
			// A full buffer holds 120 ms of audio, so the wait should last about that long, within
			// 12 ms.
			TestUtils.assertEqualsTolerant(MAX_BUFFER_DURATION, delta, MAX_BUFFER_DURATION / 10); // 10%
		}
	}

	@Test
	public void testWaitForFlushedTimeout() {
		// Fill buffer to the brim.
		try (AudioTrack track = new AudioTrack(FORMAT, MAX_BUFFER_SIZE)) {
			byte[] bufferToBrim = new byte[32];
			track.writeBuffer(bufferToBrim, 0, bufferToBrim.length);
			byte[] buffer = new byte[MAX_BUFFER_SIZE - bufferToBrim.length];
			track.writeBuffer(buffer, 0, buffer.length);
			Thread thread = new Thread("testWaitForFlushedTimeout") {

				@Override
				public void run() {
					long t0 = Util.platformTimeMillis();
					// Blocks on a full 120 ms buffer; the interrupt at about 10 ms must make it
					// return false within 55 ms.
					boolean flushed = track.waitForBufferFlushed();
					long delta = Util.platformTimeMillis() - t0;
					Assert.assertFalse(flushed);
					Assert.assertTrue(delta + "ms", delta <= 55);
				}

			};
			thread.start();
			TestUtils.sleep(10);
			thread.interrupt();
			TestUtils.joinThread(thread);
		}
	}

}
