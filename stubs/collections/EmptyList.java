package collections;

import java.util.AbstractList;

/*
 * Stand-in for the Kotlin runtime's EmptyList (renamed package, not served by any registry): the
 * shared empty immutable list.
 */
public final class EmptyList extends AbstractList<Object> {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
