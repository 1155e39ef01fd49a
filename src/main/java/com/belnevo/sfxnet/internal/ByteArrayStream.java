/*
 * Exposes a slice of a byte array, starting at offset and running for length bytes, as a
 * read-only, seekable Stream whose reads deliver bytes as shorts. Position is counted from the
 * start of the slice. read copies at most length minus position bytes and converts them with
 * Byte.toShortArray before placing them in the caller's buffer. Disposal drops the array reference
 * and zeroes the bounds and the position.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * A stream backed by a byte[] array.
 */
class ByteArrayStream extends Stream {

    private byte[] data;
    /**
     * Where the slice begins inside data; the next byte to read sits at index offset + position.
     */
    private int offset;
    private int length;
    private int position;

    /**
     * Constructor for class ByteArrayStream.
     * 
     * @param data
     * @param offset
     * @param length
     */
    public ByteArrayStream(byte[] data, int offset, int length) {
        super();
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.position = 0;
    }

    @Override
    public void disposeStream(boolean disposing) {
        this.data = null;
        this.offset = 0;
        this.length = 0;
        this.position = 0;

        super.disposeStream(disposing);
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public long getLength() {
        return this.length;
    }

    @Override
    public long getPosition() {
        return this.position;
    }
    
    @Override
    public void setPosition(long position) {
        // Set directly: the base seek calls setPosition, so going through seek would recurse.
        this.position = (int) position;
    }

    @Override
    public void flush() {
    }

    @Override
    public int read(short[] buffer, int offset, int count) {
        // Bytes left is length minus position, capped by count; e.g. length 10, position 7 and
        // count 5 give n = 3, and at the end of the slice n is 0, so nothing is copied and 0 is
        // returned.
        int n = length - position;
        if (count < n)
            n = count;
        
        if (n > 0) {
            byte[] bytes = new byte[n];
            System.arraycopy(data, this.offset + position, bytes, 0, n);
            System.arraycopy(com.belnevo.sfxnet.System.Byte.toShortArray(bytes), 0, buffer, offset, n);
        }
        position += n;
        
        return n; 
    }

    @Override
    public void write(short[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }
}
