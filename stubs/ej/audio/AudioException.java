/*
 * Stand-in for the platform audio library's AudioException (not served by any registry).
 */
package ej.audio;

/**
 * Thrown when the audio device refuses an operation. Error codes: -2, the format is not supported
 * (unknown encoding, or not as many parameters as the encoding needs); -3, the buffer can't be
 * allocated.
 */
public class AudioException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public AudioException(int errorCode, String message) {
		super(message + " (error " + errorCode + ")");
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

}
