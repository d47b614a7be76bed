package ranges;

/*
 * Stand-in for the Kotlin runtime's IntProgression (renamed package, not served by any registry):
 * first, last and step as given.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
