/*
 * Adapts a no-argument Kotlin callback to a reward ad listener: each reward runs the callback, and
 * the ad info, which may be null, is ignored.
 */
package com.welsalia.stop.watch.fragment;

import com.welsalia.topon.module.reward.RewardAdListener;
import com.anythink.core.api.ATAdInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class RewardCallbackAdapter extends RewardAdListener {
    /**
     * Must be non-null, since it is invoked without a check.
     */
    public final Function0<Unit> callback;

    public RewardCallbackAdapter(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onReward(@Nullable ATAdInfo entity) {
        callback.invoke();
    }
}
