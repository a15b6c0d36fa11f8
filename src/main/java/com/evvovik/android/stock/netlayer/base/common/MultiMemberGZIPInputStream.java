package com.evvovik.android.stock.netlayer.base.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

/**
 * 支持解压多gzip压缩
 */
public class MultiMemberGZIPInputStream extends GZIPInputStream {


    private boolean eos; // EOS reached?

    private MultiMemberGZIPInputStream parent, child;

    /**
     * -1 means no size was given, so follow-on members use the default buffer size.
     */
    private int size = -1;


    public MultiMemberGZIPInputStream(InputStream in, int bufferSize) throws IOException {
        // The pushback wrapper lets bytes the inflater read past one member's end go back to the
        // stream for the next member. Its capacity equals bufferSize, which bounds how much can be
        // unread.
        super(new PushbackInputStream(in, bufferSize), bufferSize);
        size = bufferSize;
    }

    public MultiMemberGZIPInputStream(InputStream in) throws IOException {
        super(new PushbackInputStream(in, 1024));
    }

    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream parent) throws IOException {
        super(parent.in);
        // Follow-on readers always link to the first stream, so its child is the newest member and
        // read() delegates only one hop.
        this.parent = (parent.parent == null) ? parent : parent.parent;
        this.parent.child = this;
    }

    private MultiMemberGZIPInputStream(MultiMemberGZIPInputStream parent, int bufferSize) throws IOException {
        super(parent.in, bufferSize);
        size = bufferSize;
        this.parent = (parent.parent == null) ? parent : parent.parent;
        this.parent.child = this;
    }


    /**
     * Reads uncompressed data. Will read data across multiple gzip
     * blocks if the input is concated GZIP files or data streams.
     *
     * @return the actual number of bytes read, or -1 if the end of the stream is reached
     */
    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        if (eos) {
            return -1;
        }
        if (child != null) {
            return child.read(buf, off, len);
        }

        int numRead = super.read(buf, off, len);

        if (numRead == -1) {
            // Check this block for tailing junk (8 bytes are the gzip trailer)
            int nUnsuedBlock = inf.getRemaining() - 8;
            if (nUnsuedBlock > 0) {
                // There are unuses bytes in the inf. Push back to PBIS
                ((PushbackInputStream) in).unread(this.buf, this.len - nUnsuedBlock,
                        nUnsuedBlock);
            } else {
                // The inf unused byte size <= gzip tailling size,
                // no more block
                byte[] b = new byte[1];
                // Check more data by reading one byte from PBIS
                int nRead = in.read(b, 0, 1);
                if (nRead == -1) {
                    // No more data from PBIS
                    eos = true;
                    return -1;
                } else {
                    // Push back to PBIS
                    ((PushbackInputStream) in).unread(b, 0, 1);
                }
            }

            // Read another block from PBIS
            MultiMemberGZIPInputStream gzis =
                    size == -1 ?
                            new MultiMemberGZIPInputStream(this) :
                            new MultiMemberGZIPInputStream(this, size)
                    ;
            // Constructing gzis already consumed the next gzip header, so non-gzip bytes fail
            // there.
            return gzis.read(buf, off, len);

        }
        return numRead;
    }

}
