package com.welsalia.stop.watch.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rainy.viewmodel.ViewModelProvider
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.adapter.TopNavigationBarAdapter
import com.welsalia.stop.watch.databinding.ActSettingBinding
import com.welsalia.stop.watch.dialog.TimeSettingsDialogInit
import com.welsalia.stop.watch.fragment.ClockModelFragment
import com.welsalia.stop.watch.vm.SettingVM

/**
 * The clock setup for the platform chosen on the platform list: a countdown tab and a clock tab,
 * each a ClockModelFragment. The title-bar button opens the time display settings; the
 * millisecond rows are left out on the countdown tab, which shows no milliseconds.
 */
class SettingAct : AppCompatActivity() {

    lateinit var binding: ActSettingBinding

    val viewModel: SettingVM by lazy { ViewModelProvider().b(this).a(SettingVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_setting)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.back.setOnClickListener { finish() }
        binding.viewpager.adapter = TopNavigationBarAdapter(
            supportFragmentManager,
            arrayListOf(ClockModelFragment(false), ClockModelFragment(true)),
            arrayOf("倒计时", "时钟")
        )
        binding.tbHeadTab.setupWithViewPager(binding.viewpager)
        viewModel.onSettingsChanged = {
            com.rainy.dialog.b.a(TimeSettingsDialogInit(binding.viewpager.currentItem == 0)).F(this)
        }
    }
}
