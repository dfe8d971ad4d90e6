/*
 * Relays the outcome of an automatic rewarded-video load to a RewardVideoLoader and, on failure,
 * to the user. The success and failure callbacks both call onLoadFinished, so the loader learns
 * that loading ended whichever way it went. Only the failure path also shows a toast on the given
 * activity.
 */
package com.welsalia.stop.watch.fragment;

import androidx.fragment.app.FragmentActivity;

import app.common.ToastUtils;

import com.welsalia.topon.module.reward.RewardVideoLoader;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

import org.jetbrains.annotations.Nullable;

/**
 * 奖励视频广告自动加载监听器
 * 加载结束后通知加载器，加载失败时提示用户
 */
public final class RewardVideoAutoLoadListener implements ATRewardVideoAutoLoadListener {

    /**
     * Must be non-null; both callbacks call it without a check.
     */
    public final RewardVideoLoader listener;
    /**
     * Used only as the context for the failure toast.
     */
    public final FragmentActivity activity;

    /**
     * 构造函数
     *
     * @param listener 奖励视频加载器
     * @param activity Activity组件
     */
    public RewardVideoAutoLoadListener(RewardVideoLoader listener, FragmentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * 监听奖励视频广告自动加载完成
     *
     * @param adUnitId 广告位ID
     */
    @Override
    public final void onRewardVideoAutoLoaded(@Nullable String adUnitId) {
        // 通知加载器加载已结束
        listener.onLoadFinished();
    }

    /**
     * 监听奖励视频广告自动加载失败
     *
     * @param adUnitId 广告位ID
     * @param adError  加载错误信息
     */
    @Override
    public final void onRewardVideoAutoLoadFail(@Nullable String adUnitId, @Nullable AdError adError) {
        // 通知加载器加载已结束
        listener.onLoadFinished();
        // 提示用户
        ToastUtils.show(activity, "视频加载失败，请稍后再试");
    }


}
