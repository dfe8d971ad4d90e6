/*
 * Runs one of three jobs on target with payload, selected by kind. Kind 0 calls startTranslateOut
 * with a DialogYindao6Binding. Kind 1 folds an n0_2.d_2 into a j0_2 and calls its q0 once H
 * reaches zero. Any other value works on a DefaultDrmSessionManager.d_2. Target and payload must
 * match the kind, or a cast throws ClassCastException.
 */
package com.ralvenex.liandianqi.module.dialog

import android.os.Looper
import com.ralvenex.liandianqi.databinding.DialogYindao6Binding
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.h1_2
import com.google.android.exoplayer2.j0_2
import com.google.android.exoplayer2.l1_2
import com.google.android.exoplayer2.n0_2
import com.google.android.exoplayer2.q0_2
import com.google.android.exoplayer2.w1_2
import java.util.Arrays

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as GuideDialogAnimator) { startTranslateOut(payload as DialogYindao6Binding) }
            1 -> with(target as j0_2) {
                val p = payload as n0_2.d_2
                // Only the payload that brings H to zero runs the block below; with H = 3, a
                // payload with c = 2 leaves 1, and only a later one with c = 1 reaches 0.
                H -= p.c
                // I, J and K keep values from earlier payloads until H reaches zero, so the latest
                // payload with d or f set decides them.
                if (p.d) {
                    I = p.e
                    J = true
                }
                if (p.f) {
                    K = p.g
                }
                if (H == 0) {
                    val timeline: w1_2 = p.b.a
                    if (!k0.a.p() && timeline.p()) {
                        l0_2 = -1
                        m0 = 0L
                    }
                    if (!timeline.p()) {
                        // A non-empty timeline must be an l1_2 or this cast throws; its w entries
                        // are copied by index into the b of each element of o.
                        val timelines = Arrays.asList(*(timeline as l1_2).w)
                        n5.a_2.d(timelines.size == o.size)
                        for (i in timelines.indices) {
                            o.get(i).b = timelines.get(i)
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    // A discontinuity is reported only when J is set and either p.b.b differs from
                    // k0.b or p.b.d differs from k0.r.
                    if (J) {
                        if (p.b.b.equals(k0.b) && p.b.d == k0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !p.b.b.a()) {
                                val info: h1_2 = p.b
                                val periodId: q4.p_2 = info.b
                                val positionUs = info.d
                                val periodUid: Any = periodId.a
                                val period: w1_2.b = n
                                timeline.g(periodUid, period)
                                discontinuityWindowStartPositionUs = positionUs + period.r
                            } else {
                                discontinuityWindowStartPositionUs = p.b.d
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // J is cleared before q0, so the next round only sees a J set by its own
                    // payloads.
                    J = false
                    q0(p.b, 1, K, false, positionDiscontinuity, I, discontinuityWindowStartPositionUs, -1)
                }
            }
            else -> with(target as DefaultDrmSessionManager.d_2) {
                val c = payload as q0_2
                val m3 = `this$0`
                // Inside with, the bare p and n are the receiver's own, while m3.p and m3.n belong
                // to the outer instance; a null t throws at the force-unwrap below.
                if (m3.p != 0 && !p) {
                    val looper: Looper = m3.t!!
                    o = m3.e(looper, n, c, /* isPlaceholderSession= */ false)
                    m3.n.add(this)
                }
            }
        }
    }
}
