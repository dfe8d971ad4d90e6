/*
 * A mutable cursor for one list layout pass: remaining space, current position, item and layout
 * directions, and the start and end lines, with shouldLayout defaulting to true.
 */
package app.layout;

public final class LayoutState {

    public boolean shouldLayout = true;

    public int available;

    /**
     * 当前位置
     */
    public int currentPosition;

    public int itemDirection;

    public int layoutDirection;

    public int startLine = 0;

    public int endLine = 0;

    public boolean stackFromEnd;

    public boolean reverseLayout;

    @Override
    public String toString() {
        // stackFromEnd, reverseLayout and shouldLayout are not printed.
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }
}
