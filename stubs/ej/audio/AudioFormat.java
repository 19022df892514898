/*
 * Stand-in for the platform audio library's AudioFormat (not served by any registry).
 */
package ej.audio;

/**
 * The encoding of audio data and its parameters.
 */
public abstract class AudioFormat {

	protected abstract String getEncoding();

	protected abstract int[] getParameters();

}
