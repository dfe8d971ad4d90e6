/*
 * Implements PuzzleView.b with a callback a that throws a NullPointerException whenever it is
 * called.
 */
package evsalix.callbacks;

import com.huantansheng.easyphotos.models.puzzle.PuzzleView;

public final class PuzzleSelectionListener implements PuzzleView.b {
    @Override
    public void a(com.huantansheng.easyphotos.models.puzzle.a_2 source, int target) {
        throw null;
    }
}
