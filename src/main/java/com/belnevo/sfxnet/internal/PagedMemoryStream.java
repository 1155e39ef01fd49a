package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import static java.lang.System.arraycopy;

public class PagedMemoryStream extends Stream implements Serializable {

    private boolean canWrite = true;
    private boolean closed = false;
    private boolean expandable = true;
    private int capacity;
    private int mPosition = 0;
    private int length = 0;
    private int blockSize;

    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private static final int BLOCK_COUNT_STEP = 1000;

    private short[][] blocks;
    private int blockIndex = 0;
    private int blockCount;
    private static final long serialVersionUID = 3786795307039388324L;

    private PagedMemoryStream(boolean mock) {
    }

    public PagedMemoryStream() {
        this(true);
        blockSize = DEFAULT_BUFFER_SIZE;
        capacity = blockSize * BLOCK_COUNT_STEP;
        blocks = new short[BLOCK_COUNT_STEP][];
        blocks[0] = new short[blockSize];
        blockCount = BLOCK_COUNT_STEP;
    }

    public PagedMemoryStream(int blockSize) {
        this(true);
        this.blockSize = blockSize;
        capacity = this.blockSize * BLOCK_COUNT_STEP;
        blocks = new short[BLOCK_COUNT_STEP][];
        blocks[0] = new short[this.blockSize];
        blockCount = BLOCK_COUNT_STEP;
    }

    public PagedMemoryStream(short[] buffer) {
        this();
        expandable = false;
        capacity = buffer.length;
        blockSize = Math.max(capacity, 1);
        blocks = new short[1][];
        blocks[0] = new short[blockSize];
        blockCount = 1;
        arraycopy(buffer, 0, blocks[0], 0, capacity);
        length = capacity;
    }

    public PagedMemoryStream(short[] buffer, boolean writable) {
        this();
        if (buffer == null) buffer = new short[0];
        canWrite = writable;
        expandable = false;
        capacity = buffer.length;
        blockSize = Math.max(capacity, 1);
        blocks = new short[1][];
        blocks[0] = new short[blockSize];
        blockCount = 1;
        arraycopy(buffer, 0, blocks[0], 0, capacity);
        length = capacity;
    }

    @Override
    public void disposeStream(boolean disposing) {
        try {
            if (disposing) {
                closed = true;
            }
        } finally {
            super.disposeStream(disposing);
        }
    }

    public short[] toShortArray() {
        return copyToShortArray();
    }

    public short[] copyToShortArray() {
        short[] result = new short[length];
        int count = length / blockSize;
        int reminder = length % blockSize;
        for (int i = 0; i < count; i++) {
            arraycopy(blocks[i], 0, result, i * blockSize, blockSize);
        }
        if (reminder > 0) {
            arraycopy(blocks[count], 0, result, count * blockSize, reminder);
        }
        return result;
    }

    @Override
    public void flush() {
    }

    @Override
    public long getLength() {
        return this.length;
    }

    @Override
    public long getPosition() {
        return mPosition + blockIndex * blockSize;
    }

    @Override
    public void setPosition(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("Out of range.");
        }
        if (closed) {
            throw new ExecutionException("The stream is closed.");
        }
        if (value > length) {
            value = length;
        }
        blockIndex = (int) (value / blockSize);
        mPosition = (int) (value % blockSize);
    }

    @Override
    public int readByte() {
        if (closed) {
            throw new ExecutionException("The current stream instance is closed");
        } else {
            if (getPosition() == length) {
                return -1;
            } else {
                short result = blocks[blockIndex][mPosition];
                if (mPosition == blockSize - 1) {
                    blockIndex++;
                    mPosition = 0;
                } else {
                    mPosition++;
                }
                return result;
            }
        }
    }

    @Override
    public void writeByte(short value) {
        if (!canWrite) {
            throw new NotSupportedException();
        }
        if (closed) {
            throw new ExecutionException("The current stream is closed.");
        }
        if (!expandable && getPosition() >= capacity) {
            throw new NotSupportedException();
        }
        ensureCapacity(1);
        blocks[blockIndex][mPosition] = value;
        if (mPosition == blockSize - 1) {
            blockIndex++;
            mPosition = 0;
            // A fixed-size buffer has no block past its end, and a block already written is kept.
            if (blockIndex < blockCount && blocks[blockIndex] == null)
                blocks[blockIndex] = new short[blockSize];
        } else {
            mPosition++;
        }
        if (getPosition() > length) {
            length = (int) getPosition();
        }
    }

    private void ensureCapacity(int requiredSpace) {
        // a fixed-size buffer cannot grow, but it may be filled up to its last slot
        if (!expandable) {
            if (getPosition() + requiredSpace > capacity) {
                throw new NotSupportedException();
            }
            return;
        }
        // an expandable stream always keeps a block free past the end
        while (getPosition() + requiredSpace >= capacity) {
            growCapacity();
        }
    }

    private void growCapacity() {
        if (!expandable) {
            return;
        }
        short[][] newBlocks = new short[blockCount + BLOCK_COUNT_STEP][];
        for (int i = 0; i <= blockIndex; i++) {
            newBlocks[i] = new short[blockSize];
            arraycopy(blocks[i], 0, newBlocks[i], 0, blocks[i].length);
        }
        blockCount += BLOCK_COUNT_STEP;
        capacity = blockCount * blockSize;
        blocks = null;
        blocks = newBlocks;
    }

    @Override
    public int read(short[] buffer, int offset, int count) {
        if (closed) {
            throw new ExecutionException("The stream is closed.");
        }
        short[] tempBuffer = new short[buffer.length];
        int read = readShorts(tempBuffer, offset, count);
        if (read != -1) {
            for (int i = offset; i < offset + read; i++) {
                buffer[i] = tempBuffer[i];
            }
        }
        return read;
    }

    @Override
    public int readShorts(short[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new NullArgumentException();
        }
        if (offset < 0 || count < 0) {
            throw new ArgumentOutOfRangeException("Offset or count is negative.");
        }
        if (buffer.length - offset < count) {
            throw new InvalidArgumentException();
        }
        if (closed) {
            throw new ExecutionException("The stream is closed.");
        }
        if (getPosition() == length) {
            return 0;
        } else if (getPosition() + count >= length) {
            count = length - (int) getPosition();
        }
        if (count <= blockSize - mPosition) {
            arraycopy(blocks[blockIndex], mPosition, buffer, offset, count);
            mPosition += count;
            if (mPosition == blockSize) {
                mPosition = 0;
                blockIndex++;
            }
            return count;
        } else {
            int fullBlocks;
            int firstPartLength = (blockSize - mPosition);
            arraycopy(blocks[blockIndex], mPosition, buffer, offset, firstPartLength);
            mPosition = 0;
            fullBlocks = (count - firstPartLength) / blockSize;
            for (int i = 0; i < fullBlocks; i++) {
                blockIndex++;
                arraycopy(blocks[blockIndex], mPosition, buffer, offset + firstPartLength + i * blockSize, blockSize);
            }
            int writeCount = (count - firstPartLength) % blockSize;
            blockIndex++;
            arraycopy(blocks[blockIndex], mPosition, buffer, firstPartLength + offset + fullBlocks * blockSize, writeCount);
            mPosition += writeCount;
            return firstPartLength + blockSize * fullBlocks + writeCount;
        }
    }

    @Override
    public void write(short[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new NullArgumentException();
        }
        if (!canWrite) {
            throw new NotSupportedException();
        }
        if (offset < 0 || count < 0) {
            throw new ArgumentOutOfRangeException("offset or count are negative.");
        }
        if (buffer.length - offset < count) {
            throw new InvalidArgumentException();
        }
        if (closed) {
            throw new ExecutionException("The current stream instance is closed.");
        }
        if (!expandable && getPosition() + count > capacity) {
            throw new NotSupportedException();
        }
        ensureCapacity(count);
        if (count < blockSize - mPosition) {
            arraycopy(buffer, offset, blocks[blockIndex], mPosition, count);
            mPosition += count;
        } else {
            int fullBlocks;
            int firstPartLength = (blockSize - mPosition);
            arraycopy(buffer, offset, blocks[blockIndex], mPosition, firstPartLength);
            mPosition = 0;
            fullBlocks = (count - firstPartLength) / blockSize;
            for (int i = 0; i < fullBlocks; i++) {
                blockIndex++;
                if (blocks[blockIndex] == null)
                    blocks[blockIndex] = new short[blockSize];
                arraycopy(buffer, firstPartLength + blockSize * i + offset, blocks[blockIndex], 0, blockSize);
            }

            int writeCount = (count - firstPartLength) % blockSize;
            blockIndex++;
            // A fixed-size buffer filled to its end has no next block, and a block already written
            // is kept.
            if (blockIndex < blockCount && blocks[blockIndex] == null)
                blocks[blockIndex] = new short[blockSize];
            if (writeCount > 0)
                arraycopy(buffer, fullBlocks * blockSize + firstPartLength + offset, blocks[blockIndex], 0, writeCount);
            mPosition += writeCount;
        }
        if (getPosition() > length) {
            length = (int) getPosition();
        }
    }

    public void writeTo(Stream target) {
        short[] data = toShortArray();
        target.write(data, 0, data.length);
    }

    @Override
    public boolean canRead() {
        return closed ? false : true;
    }

    @Override
    public boolean canWrite() {
        if (closed) {
            return false;
        } else {
            return canWrite;
        }
    }

    @Override
    public boolean canSeek() {
        if (closed) {
            return false;
        }
        return true;
    }

    @Override
    public long seek(long offset, int origin) {
        if (origin == SeekOrigin.Begin.mUnderlyingValue.mValue)
            setPosition(offset);
        else
            if (origin == SeekOrigin.Current.mUnderlyingValue.mValue)
                setPosition(getPosition() + offset);
            else
                if (origin == SeekOrigin.End.mUnderlyingValue.mValue)
                    setPosition(getLength() + offset);
        return getPosition();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Private member for serialization
        stream.writeByte(1);
        stream.writeBoolean(canWrite);
        stream.writeBoolean(closed);
        stream.writeBoolean(expandable);
        stream.writeInt(capacity);
        stream.writeInt(mPosition);
        stream.writeInt(length);
        stream.writeInt(blockSize);
        stream.writeInt(blockIndex);
        stream.writeInt(blockCount);
        stream.writeObject(blocks);
        return;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Private member for serialization
        int SERIALIZATION_VERSION = stream.readByte();

        canWrite = stream.readBoolean();
        closed = stream.readBoolean();
        expandable = stream.readBoolean();
        capacity = stream.readInt();
        mPosition = stream.readInt();
        length = stream.readInt();
        blockSize = stream.readInt();
        blockIndex = stream.readInt();
        blockCount = stream.readInt();
        blocks = (short[][]) stream.readObject();

        return;
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

}
