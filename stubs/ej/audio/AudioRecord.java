/*
 * Stand-in for the platform audio library's AudioRecord (not served by any registry), recording on
 * the simulated device of AudioChannel. The simulated input is silence.
 */
package ej.audio;

import java.util.Arrays;

/**
 * Records audio data from its open on, at the format's byte rate. What is not read before the
 * buffer is full is lost.
 */
public class AudioRecord extends AudioChannel {

	private final long startedAt;
	/** The bytes read or lost since the start. */
	private long consumed;

	public AudioRecord(AudioFormat format, int bufferSize) {
		super(format, bufferSize);
		this.startedAt = System.nanoTime();
	}

	/**
	 * Fills the given range with recorded samples, waiting for them as needed. An interrupt ends the
	 * read.
	 *
	 * @return the bytes read.
	 */
	public int readBuffer(byte[] buffer, int offset, int length) {
		int count = 0;
		while (true) {
			long recorded = bytesIn(System.nanoTime() - this.startedAt);
			this.consumed = Math.max(this.consumed, recorded - this.bufferSize);
			int n = (int) Math.min(recorded - this.consumed, length - count);
			Arrays.fill(buffer, offset + count, offset + count + n, (byte) 0);
			this.consumed += n;
			count += n;
			if (count == length || !pause()) {
				return count;
			}
		}
	}

}
