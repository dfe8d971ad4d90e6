package com.huantansheng.easyphotos.models.puzzle;

import android.content.Context;
import android.view.View;

/** Stands for EasyPhotos' puzzle canvas (com.huantansheng.easyphotos.models.puzzle.PuzzleView): its piece selection callback type. */
public class PuzzleView extends View {
    /** Told when a piece is picked (OnPieceSelectedListener). */
    public interface b {
        void a(a_2 piece, int position);
    }

    public PuzzleView(Context context) {
        super(context);
    }
}
