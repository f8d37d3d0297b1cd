/*
 * Reads a width and a height from a binary record, then reads five more fields and drops them.
 */
package com.huawei.hms.videoeditor.sdk.engine;

public class SizeRecord extends BaseRecord {
    public int width;

    public int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void readFrom(DataReader reader) {
        BinaryReader binaryReader = (BinaryReader) reader;
        width = binaryReader.readInt();
        height = binaryReader.readInt();
        // These five reads only move the reader past the rest of the record; their values are not
        // kept.
        binaryReader.readField();
        binaryReader.readField();
        binaryReader.readField();
        binaryReader.readField();
        binaryReader.readField();
    }
}
