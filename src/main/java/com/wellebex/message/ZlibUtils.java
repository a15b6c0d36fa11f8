/*
 * Inflates a zlib stream fully into memory and deflates a byte array with default settings. Each
 * method creates its own Inflater or Deflater and ends it so that native memory is freed.
 */
package com.wellebex.message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * zlib (deflate) helpers for the protocol template file.
 */
public class ZlibUtils {

	public static byte[] decompress(InputStream is) throws IOException {
		Inflater inflater = new Inflater();
		InflaterInputStream in = new InflaterInputStream(is, inflater);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Keeps reading until read returns no more bytes, collecting the whole inflated output
			// in memory.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			// end() runs even when reading throws, releasing the inflater's native buffers.
			inflater.end();
		}
	}

	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		// The starting capacity is only a size guess; the stream grows as needed.
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			// Each pass writes however many bytes deflate produced, possibly none, and the loop
			// repeats until finished() reports that all input and the stream trailer have been
			// written.
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return out.toByteArray();
	}
}
