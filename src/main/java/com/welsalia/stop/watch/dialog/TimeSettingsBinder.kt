package com.welsalia.stop.watch.dialog

import android.app.Dialog
import com.welsalia.stop.watch.databinding.DialogShowBinding
import com.welsalia.stop.watch.vm.SkinState
import kotlin.jvm.internal.Ref
import app.binding2.setGone

class TimeSettingsBinder(private val isHide: Boolean) : (DialogShowBinding, Dialog) -> Unit {
    /**
     * Each row writes into its own ref, and the commit listener copies all four refs into
     * SkinState in one step.
     */
    override fun invoke(binding: DialogShowBinding, dialog: Dialog) {
        // Each starts at its saved value, so a row left untouched keeps it on commit.
        val is24H = Ref.BooleanRef().apply { element = SkinState.is24hData.value == true }
        val isMullDouble = Ref.BooleanRef().apply { element = SkinState.isMillDoubleData.value == true }
        val isHighLight = Ref.BooleanRef().apply { element = SkinState.isHighData.value == true }
        val isNetWorkTime = Ref.BooleanRef().apply { element = SkinState.isNetworkData.value == true }

        binding.imgClose.setOnClickListener(
            DismissClickListener(
                dialog,
                1
            )
        )

        binding.view1.bindOptions(
            "计时方式",
            "24h",
            "12h",
            SkinState.is24hData.value == true,
            Set24HAction(is24H)
        )

        binding.view2.bindOptions(
            "切换方式",
            "网络时间",
            "本机时间",
            SkinState.isNetworkData.value == true,
            SetNetworkTimeAction(isNetWorkTime)
        )

        // Passes `!= true` so the first option ("1位") is checked when the stored value is not
        // true, matching the inversion in SetMullDoubleAction.
        binding.view3.bindOptions(
            "毫秒精度",
            "1位",
            "2位",
            SkinState.isMillDoubleData.value != true,
            SetMullDoubleAction(isMullDouble)
        )

        binding.view4.bindOptions(
            "毫秒重点展示",
            "是",
            "否",
            SkinState.isHighData.value == true,
            SetHighLightAction(isHighLight)
        )

        binding.commit.setOnClickListener(
            TimeSettingsCommitListener(
                is24H,
                isHighLight,
                isMullDouble,
                isNetWorkTime,
                dialog
            )
        )

        // When isHide is true, both millisecond rows are hidden.
        if (isHide) {
            binding.view3.setGone(true)
            binding.view4.setGone(true)
        }
    }
}
