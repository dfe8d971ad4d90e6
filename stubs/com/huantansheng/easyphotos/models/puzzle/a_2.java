package com.huantansheng.easyphotos.models.puzzle;

/** Stands for EasyPhotos' puzzle piece (com.huantansheng.easyphotos.models.puzzle.PuzzlePiece, R8-named). */
public final class a_2 {
}
