/*
 * Plays one video taken from the intent's "url" and "titlke" extras in a StandardGSYVideoPlayer,
 * where both the fullscreen and back buttons leave the screen. onCreate sets the layout and then
 * calls init, which assigns the player and the OrientationUtils. The pause, resume and destroy
 * callbacks then forward to the player and release listeners.
 */
package com.welsalia.stop.watch.act;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import listener.ItemClickListener;

import com.welsalia.stop.watch.R;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimplePlayer extends AppCompatActivity {
    public StandardGSYVideoPlayer player;
    public OrientationUtils orientationUtils;

    public final void init() {
        player = findViewById(R.id.detail_player);
        String content = getIntent().getStringExtra("url");
        player.setUp(content, true, getIntent().getStringExtra("titlke"));
        //增加title
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, player);

        //全屏按键直接关闭页面
        player.getFullscreenButton().setOnClickListener(v -> {
            finish();
        });

        //设置返回按键功能
        player.setIsTouchWiget(true);
        player.getBackButton().setOnClickListener(v -> SimplePlayer.this.onBackPressed());

        player.setNeedOrientationUtils(false);
        player.startPlayLogic();
    }

    @Override
    public final void onBackPressed() {
        // Clears the player's callbacks before the activity finishes, so none of them run into an
        // activity that is going away.
        player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play);
        init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ItemClickListener.release();
        // orientationUtils is assigned only in init, so the check covers a destroy that happens
        // before init has finished.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        player.onVideoResume();
    }

}
