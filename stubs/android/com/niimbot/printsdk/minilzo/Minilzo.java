/*
 * Stand-in for the printer SDK's native miniLZO binding (not served by any registry): LZO1X
 * compression, handed on to the served pure-Java org.anarres.lzo:lzo-core.
 */
package com.niimbot.printsdk.minilzo;

import org.anarres.lzo.LzoAlgorithm;
import org.anarres.lzo.LzoCompressor;
import org.anarres.lzo.LzoLibrary;
import org.anarres.lzo.LzoTransformer;
import org.anarres.lzo.lzo_uintp;

import java.util.Arrays;

public class Minilzo {

    /** The first len bytes of data, LZO1X-compressed. */
    public static byte[] compress(byte[] data, int len) {
        LzoCompressor compressor = LzoLibrary.getInstance().newCompressor(LzoAlgorithm.LZO1X, null);
        byte[] out = new byte[len + compressor.getCompressionOverhead(len)];
        lzo_uintp outLen = new lzo_uintp(out.length);
        int result = compressor.compress(data, 0, len, out, 0, outLen);
        if (result != LzoTransformer.LZO_E_OK) {
            throw new IllegalStateException("LZO1X compression failed: " + result);
        }
        return Arrays.copyOf(out, outLen.value);
    }
}
