/*
 * Stand-in for the platform audio library's AudioTrack (not served by any registry), playing on the
 * simulated device of AudioChannel. Nothing is heard: the data is only timed.
 */
package ej.audio;

/**
 * Plays audio data: playback drains the buffer at the format's byte rate.
 */
public class AudioTrack extends AudioChannel {

	/** When all the data queued so far will have been played. */
	private long playedAt;
	private float volume = 1f;

	public AudioTrack(AudioFormat format, int bufferSize) {
		super(format, bufferSize);
		this.playedAt = System.nanoTime();
	}

	/**
	 * Queues at once as much as the buffer has room for, then takes the rest as playback drains the
	 * buffer. An interrupt ends the write.
	 *
	 * @return the bytes taken.
	 */
	public int writeBuffer(byte[] buffer, int offset, int length) {
		int taken = 0;
		while (true) {
			long now = System.nanoTime();
			long queued = bytesIn(Math.max(0, this.playedAt - now));
			int count = (int) Math.min(this.bufferSize - queued, length - taken);
			if (count > 0) {
				this.playedAt = Math.max(this.playedAt, now) + nanosFor(count);
				taken += count;
			}
			if (taken == length || !pause()) {
				return taken;
			}
		}
	}

	/**
	 * Waits until all the queued data has been played.
	 *
	 * @return true once it has, false when the wait is interrupted.
	 */
	public boolean waitForBufferFlushed() {
		while (System.nanoTime() - this.playedAt < 0) {
			if (!pause()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The volume is only stored and nothing reads it, so in this stub it changes nothing, unlike
	 * the platform's AudioTrack, which applies it to what is played.
	 */
	public void setVolume(float volume) {
		this.volume = volume;
	}

}
