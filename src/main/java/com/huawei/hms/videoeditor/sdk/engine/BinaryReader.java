package com.huawei.hms.videoeditor.sdk.engine;

/**
 * Reads a byte range from its start: big-endian 4-byte fields, or raw bytes into a buffer.
 */
public class BinaryReader implements DataReader {
    private final byte[] data;

    private final int offset;

    private final int length;

    private int position;

    public BinaryReader(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    /** Copies up to len bytes into b; fewer means the range has ended. */
    public int readInto(byte[] b, int off, int len) {
        int count = Math.min(len, length - position);
        System.arraycopy(data, offset + position, b, off, count);
        position += count;
        return count;
    }

    public int readInt() {
        int p = offset + position;
        position += 4;
        return ((data[p] & 0xff) << 24) | ((data[p + 1] & 0xff) << 16) | ((data[p + 2] & 0xff) << 8) | (data[p + 3] & 0xff);
    }

    /** Reads a 4-byte field whose value is not needed. */
    public int readField() {
        return readInt();
    }

    public void rewind() {
        position = 0;
    }
}
