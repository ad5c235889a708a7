/*
 * Base for one-way conversions: subclasses write map for a single value, and the list overload
 * calls it once per element.
 */
package com.welriria.core.classes;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a value of type [A] into a value of type [B]. Subclasses implement the single value
 * mapping; lists are mapped element by element, keeping their order.
 *
 * Written in Java so that Kotlin subclasses may declare the value and the result nullable (a
 * mapper that yields null for a missing or incomplete value) or not, as the mapping requires.
 */
public abstract class Mapper<A, B> {

    public abstract B map(A value);

    /** Null for a null list. */
    public List<B> map(List<A> values) {
        if (values == null) return null;
        List<B> result = new ArrayList<>(values.size());
        // Each element, null included, goes through map, so the result has the same size and order
        // as the input.
        for (A value : values) result.add(map(value));
        return result;
    }
}
