package bytes;

/*
 * Stand-in for a segmented byte string of an I/O library (renamed package, not served by any
 * registry): its segments and the directory that
 * MiscUtils.findSegmentIndex searches.
 */
public final class IntSegment {
    public final byte[][] segments;
    public final int[] directory;

    public IntSegment(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }
}
