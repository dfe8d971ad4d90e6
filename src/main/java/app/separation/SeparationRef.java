package app.separation;

import java.lang.ref.Reference;

/** A weak hold on the object whose downloads may still be recorded. */
public final class SeparationRef {
    public Reference reference;
}
