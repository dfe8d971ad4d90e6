package com.welsalia.stop.watch.act

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.rainy.viewmodel.ViewModelProvider
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.databinding.ActVideoBinding
import com.welsalia.stop.watch.vm.VideoVm

/**
 * The video tutorials reached from the platform list: two cards, each playing its video in
 * SimplePlayer.
 */
class VideoAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActVideoBinding = DataBindingUtil.setContentView(this, R.layout.act_video)
        val vm = ViewModelProvider().b(this).a(VideoVm::class.java)
        binding.viewModel = vm
        val first = "秒杀悬浮时钟使用教程"
        binding.video1.setData(first, R.drawable.watch_video_cover, R.drawable.watch_video_play, Color.parseColor("#427AFB")) {
            play(vm.firstVideoUrl, first)
        }
        val second = "添加秒杀平台教程"
        binding.video2.setData(second, R.drawable.watch_video_cover, R.drawable.watch_video_play, Color.parseColor("#427AFB")) {
            play(vm.secondVideoUrl, second)
        }
    }

    /** SimplePlayer reads the title under "titlke". */
    private fun play(url: String, title: String) {
        startActivity(Intent(this, SimplePlayer::class.java).putExtra("url", url).putExtra("titlke", title))
    }
}
