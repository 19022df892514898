/*
 * Stand-in for the platform audio library's PcmAudioFormat (not served by any registry).
 */
package ej.audio.format;

import ej.audio.AudioFormat;

/**
 * The PCM encoding. Its parameters are the sample rate, the number of channels, the sample size in
 * bits, then big-endian and signed as 1 or 0.
 */
public class PcmAudioFormat extends AudioFormat {

	private final int sampleRate;
	private final int numChannels;
	private final int sampleSize;
	private final boolean bigEndian;
	private final boolean signed;

	public PcmAudioFormat(int sampleRate, int numChannels, int sampleSize, boolean bigEndian, boolean signed) {
		this.sampleRate = sampleRate;
		this.numChannels = numChannels;
		this.sampleSize = sampleSize;
		this.bigEndian = bigEndian;
		this.signed = signed;
	}

	@Override
	protected String getEncoding() {
		return "PCM";
	}

	@Override
	protected int[] getParameters() {
		return new int[] { this.sampleRate, this.numChannels, this.sampleSize, this.bigEndian ? 1 : 0,
				this.signed ? 1 : 0 };
	}

}
