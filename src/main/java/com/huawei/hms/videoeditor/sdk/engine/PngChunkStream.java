/*
 * Serves a PNG byte stream from three regions in order: first an in-memory buffer with the
 * signature, IHDR and any chunks placed by replaceChunk; then the bytes of BinaryReader chunks
 * registered by addChunk; then a fixed IEND chunk. read(byte[], int, int) tracks readPos and
 * chunkIndex across these regions. chunkDataEnd and totalLength are only recomputed in addChunk,
 * so buffer changes must come before the last addChunk.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.CRC32;

public class PngChunkStream extends InputStream {
    public static final byte[] signature = new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
    public static final int signatureLength = signature.length;

    /**
     * Offsets past the signature and the IHDR length and type fields: width at 16, height at 20,
     * and the CRC at 29 after the 13 data bytes.
     */
    public static final int widthOffset = signatureLength + 4 * 2;
    public static final int heightOffset = widthOffset + 4;
    public static final int crcOffset = signatureLength + 4 * 2 + 4 + 9;

    public static final byte[] iendChunk = new byte[]{
            0, 0, 0, 0,     // data length
            'I', 'E', 'N', 'D',    // chunk id, type; must be ASCII chars
            (byte) 0xAE, 0x42, 0x60, (byte) 0x82  // crc
    };
    public static final int iendLength = iendChunk.length;

    /**
     * High byte first: 0x12345678 becomes 12 34 56 78.
     */
    public static void writeIntBigEndian(int value, byte[] b, int off) {
        b[off] = (byte) ((value >> 24) & 0xff);
        b[off + 1] = (byte) ((value >> 16) & 0xff);
        b[off + 2] = (byte) ((value >> 8) & 0xff);
        b[off + 3] = (byte) (value & 0xff);
    }

    public byte[] buffer;
    /**
     * Live bytes in buffer; this can be below buffer.length, since a shrinking chunk never
     * reallocates.
     */
    public int validLength;
    public int totalLength;
    public int chunkDataEnd;
    public CRC32 crc;

    public int readPos;
    public int chunkIndex;

    public ChunkNode head;
    public ArrayList<BinaryReader> chunks;

    public PngChunkStream() {
        this.buffer = new byte[signatureLength + 4 + 4 + 13 + 4];  // header
        this.validLength = this.buffer.length;

        this.readPos = 0;
        this.totalLength = 0;
        this.crc = new CRC32();
        this.chunks = new ArrayList<>(3);

        System.arraycopy(signature, 0, this.buffer, 0, signatureLength);
    }

    public void writeHeader(byte[] header) {
        // Copies IHDR's length, type, data and CRC, 25 bytes in all, so header needs at least that
        // many.
        System.arraycopy(header, 0, this.buffer, signatureLength, 13 + 4 + 4 + 4);

    }

    @Override
    public int read() throws IOException {
        throw new UnsupportedOperationException("not support read by byte because of low performance");
    }

    public void clearChunks() {
        this.chunks.clear();

        this.chunkIndex = 0;
        this.readPos = 0;
    }

    /**
     * Keeps the readers but does not reset their own read positions.
     */
    public void rewind() {
        this.chunkIndex = 0;
        this.readPos = 0;
    }

    /**
     * Locates one chunk inside buffer; nodes link in buffer order, each offset being the previous
     * node's offset plus its size.
     */
    public static class ChunkNode {
        public ChunkNode prev;
        public ChunkNode next;

        public int id;
        public int offset;
        public int size;

        public ChunkNode(int id) {
            this.id = id;
        }

        public static int getId(ChunkNode node) {
            return node.id;
        }
    }

    /**
     * Stores data verbatim as the buffer chunk with chunkId. If no node matches, it appends one at
     * the list end, or at offset 33 if the list is empty. Later bytes and offsets shift by the
     * size change, and empty data unlinks the node. For example, adding 10 bytes to the bare
     * header makes validLength 43; replacing them with 6 bytes gives 39 and keeps the 43-byte
     * array.
     */
    public void replaceChunk(int chunkId, byte[] data) {
        ChunkNode lastNode = null;
        ChunkNode node = this.head;
        while (node != null) {
            if (ChunkNode.getId(node) == chunkId) {
                break;
            } else if(node.next == null) {
                lastNode = node;
            }

            node = node.next;
        }

        if (node == null) {
            node = new ChunkNode(chunkId);
            if (lastNode != null) {
                node.prev = lastNode;
                lastNode.next = node;
                node.offset = lastNode.offset + lastNode.size;
            } else {
                this.head = node;
                node.offset = signatureLength + 4 + 4 + 13 + 4;
            }
        }

        int delta = data.length - node.size;
        this.validLength += delta;

        int start = node.offset + node.size;
        byte[] oldBuffer = this.buffer;
        if (delta > 0 && this.buffer.length < this.validLength) {
            this.buffer = new byte[this.validLength];
            System.arraycopy(oldBuffer, 0, this.buffer, 0, node.offset);
        }

        if (delta != 0) {
            // Moves the bytes after the old chunk by delta; System.arraycopy copes with the
            // overlap.
            System.arraycopy(oldBuffer, start, this.buffer, start + delta, this.validLength - (start + delta));

            for (ChunkNode i = node.next; i != null; i = i.next) {
                i.offset += delta;
            }

            node.size = data.length;
        }

        System.arraycopy(data, 0, this.buffer, node.offset, data.length);

        if (data.length == 0) {
            if (node == this.head) {
                this.head = node.next;
                if (node.next != null) {
                    node.next.prev = null;
                }
            } else {
                node.prev.next = node.next;
                if (node.next != null) {
                    node.next.prev = node.prev;
                }
            }
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Once all totalLength bytes are out, this returns -1 (end of stream). Before any addChunk,
        // totalLength is 0.
        int remainLen = this.totalLength - this.readPos;
        if (remainLen <= 0) {
            return -1;
        }

        len = remainLen > len ? len : remainLen;

        int end = off + len;
        while (len > 0) {
            int readLen;
            if (this.readPos < this.validLength) { // head
                readLen = this.validLength - this.readPos;
                readLen = len < readLen ? len : readLen;
                System.arraycopy(this.buffer, this.readPos, b, end - len, readLen);
            } else if (this.readPos >= this.chunkDataEnd) { // iend chunk
                readLen = this.totalLength - this.readPos;
                readLen = len < readLen ? len : readLen;
                System.arraycopy(iendChunk, this.readPos - this.chunkDataEnd, b, end - len, readLen);
            } else {
                readLen = this.chunkDataEnd - this.readPos;
                readLen = len < readLen ? len : readLen;

                int got = this.chunks.get(this.chunkIndex).readInto(b, end - len, readLen);
                // A short read is taken as the end of the current reader, so the next pass uses
                // the following reader.
                if (got < readLen) { // chunk end
                    readLen = got;
                    this.chunkIndex += 1;
                }
            }

            len -= readLen;
            this.readPos += readLen;
        }

        // Returns the clamped length: totalLength 100, readPos 95 and len 10 return 5.
        return end - off;
    }

    /**
     * Readers of 100 and 50 bytes after a 33-byte buffer give chunkDataEnd 183 and, with the
     * 12-byte IEND, totalLength 195.
     */
    public void addChunk(BinaryReader chunkData) {
        this.chunks.add(chunkData);

        this.chunkDataEnd = this.validLength;
        for (BinaryReader c : this.chunks) {
            this.chunkDataEnd += c.getLength();
        }

        this.totalLength = this.chunkDataEnd + iendLength;
    }

    /**
     * The CRC covers the 17 bytes from offset 12: the chunk type plus the 13 data bytes.
     */
    public void setDimensions(int w, int h) {
        writeIntBigEndian(w, this.buffer, widthOffset);
        writeIntBigEndian(h, this.buffer, heightOffset);

        this.crc.reset();
        this.crc.update(this.buffer, widthOffset - 4, crcOffset - widthOffset + 4);
        writeIntBigEndian((int) this.crc.getValue(), this.buffer, crcOffset);
    }
}
