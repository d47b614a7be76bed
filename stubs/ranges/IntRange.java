package ranges;

/*
 * Stand-in for the Kotlin runtime's IntRange (renamed package, not served by any registry): start
 * to endInclusive with step 1.
 */
public class IntRange extends IntProgression {
    /** Empty, as its start is past its end. */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
