/*
 * Part of the stand-in for the platform's audio library: the one simulated audio device, whose
 * tracks and records are channels. Its time follows the format's byte rate, reckoned from a
 * monotonic clock.
 */
package ej.audio;

abstract class AudioChannel implements AutoCloseable {

	/** The device's audio buffer memory, shared by all open channels. */
	private static final int MEMORY_SIZE = 3840;
	private static final int PCM_PARAMETERS = 5;
	/** How long a blocked read, write or flush wait sleeps between two checks. */
	private static final int STEP_MS = 2;

	private static int memoryUsed;

	final int bufferSize;
	private final double bytesPerNano;
	private boolean closed;

	/**
	 * @throws AudioException
	 *             -2 when the format is not supported, -3 when the device's memory can't hold the
	 *             buffer.
	 */
	AudioChannel(AudioFormat format, int bufferSize) {
		int[] parameters = format.getParameters();
		if (!"PCM".equals(format.getEncoding())) {
			throw new AudioException(-2, "Unknown encoding: " + format.getEncoding());
		}
		if (parameters.length != PCM_PARAMETERS) {
			throw new AudioException(-2, "PCM needs " + PCM_PARAMETERS + " parameters, got " + parameters.length);
		}
		// Sample rate x channels x sample size in bits / 8.
		this.bytesPerNano = (double) parameters[0] * parameters[1] * parameters[2] / 8 / 1e9;
		synchronized (AudioChannel.class) {
			if (bufferSize > MEMORY_SIZE - memoryUsed) {
				throw new AudioException(-3, "Cannot allocate a buffer of " + bufferSize + " bytes");
			}
			memoryUsed += bufferSize;
		}
		this.bufferSize = bufferSize;
	}

	/** Frees the buffer memory. */
	@Override
	public void close() {
		synchronized (AudioChannel.class) {
			if (!this.closed) {
				this.closed = true;
				memoryUsed -= this.bufferSize;
			}
		}
	}

	/** The bytes that the device plays or records in the given time. */
	long bytesIn(long nanos) {
		return (long) (nanos * this.bytesPerNano);
	}

	/** The time that the device takes to play or record the given bytes. */
	long nanosFor(long bytes) {
		return (long) Math.ceil(bytes / this.bytesPerNano);
	}

	/**
	 * Waits one step.
	 *
	 * @return false when the thread is interrupted.
	 */
	static boolean pause() {
		try {
			Thread.sleep(STEP_MS);
			return true;
		} catch (InterruptedException e) {
			return false;
		}
	}

}
