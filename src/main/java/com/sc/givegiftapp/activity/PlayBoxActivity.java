/*
 * Plays a bundled raw video full screen on a SurfaceView and can chain a second clip. The "flag"
 * and "index" extras pick the clip in onCreate. playVideo only creates the player and registers
 * SurFaceCallback, and loading happens once the surface exists: play resets the player, attaches
 * the surface, opens the raw resource, prepares synchronously and attaches the prepared and
 * completion listeners. surfaceDestroyed saves the playback position so a recreated surface can
 * resume from it, and CompletionListener decides whether to close or to open a new instance for
 * the next clip.
 */
package com.sc.givegiftapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;

public class PlayBoxActivity extends BaseActivity {
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mMediaPlayer;//播放器
    /**
     * Set to true the first time a surface is created and never cleared.
     */
    private boolean hasActiveHolder = false;//是否已设置过Holder
    /**
     * Position in milliseconds saved when the surface goes away during playback; surfaceCreated
     * uses it once and then clears it.
     */
    private int mPosition = 0;
    private SurfaceView mSvVideoPlayer;
    /**
     * Holds a raw resource id rather than a URL.
     */
    private int currentUrl = R.raw.play1;
    private int flag;// 默认0，续播1
    private int index;// flag为1时，下标


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_play_box);
        mSvVideoPlayer = this.findViewById(R.id.surfaceview);
        flag = getIntent().getIntExtra("flag", 0);
        index = getIntent().getIntExtra("index", 0);
        // flag 0 selects play1; flag 1 with index 1 selects play2; flag 1 with another index
        // selects play1; any other flag keeps the default play1.
        if (flag == 0) {
            currentUrl = R.raw.play1;
        } else if (flag == 1) {
            if (index == 1) {
                currentUrl = R.raw.play2;
            } else {
                currentUrl = R.raw.play1;
            }
        }
        playVideo();
    }

    public void playVideo() {
        // Only the player and surface setup happen here; loading waits for surfaceCreated.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mSvVideoPlayer.setVisibility(View.VISIBLE);
            // The surface buffer is fixed to the default display's pixel size.
            mSvVideoPlayer.getHolder().setFixedSize(getScreenWidth(), getScreenHeight());
            mSvVideoPlayer.getHolder().setKeepScreenOn(true);
            mSvVideoPlayer.getHolder().addCallback(new SurFaceCallback());
        }
    }

    /************ SurfaceHolder回调类 *************/
    private final class SurFaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // After onDestroy has nulled the player, late surface events do nothing.
            if (mMediaPlayer == null) return;
            if (!hasActiveHolder) //没有则添加一个
            {
                play(mPosition);
                hasActiveHolder = true;
            }
            // On the first creation mPosition is still zero, so only the block above runs; on a
            // recreated surface this replays from the saved position and clears it.
            if (mPosition > 0)//如果已播放则继续
            {
                play(mPosition);
                mPosition = 0;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (mMediaPlayer == null) return;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mPosition = mMediaPlayer.getCurrentPosition();
            }
        }

        private void play(int position) {
            try {
                AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(currentUrl);
                // Reset returns the player to idle, so a new source can be set even when the
                // player is reused for a recreated surface.
                mMediaPlayer.reset();//重置
                mMediaPlayer.setDisplay(mSvVideoPlayer.getHolder());//设置Holder
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The player holds its own copy of the descriptor once the source is set.
                fileDescriptor.close();
                // This prepare blocks the calling thread until the clip is ready.
                mMediaPlayer.prepare();
                // 设置监听器
                mMediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener());
                mMediaPlayer.setOnPreparedListener(new PreparedListener(position));
                // 设置被播放完后要回调的方法
                mMediaPlayer.setOnCompletionListener(new CompletionListener());

            } catch (Exception e) {
                // Any failure is only logged, and the surface then stays without video.
                e.printStackTrace();
            }
        }
    }

    /********** 视频准备完毕监听方法 *******/
    private final class PreparedListener implements MediaPlayer.OnPreparedListener {
        private int position;

        public PreparedListener(int position) {
            this.position = position;
        }

        @Override
        public void onPrepared(MediaPlayer mMediaPlayer) {
            PlayBoxActivity.this.mMediaPlayer.start();
            // Zero means start from the beginning, so no seek is made.
            if (position > 0) {
                PlayBoxActivity.this.mMediaPlayer.seekTo(position);
            }
        }
    }

    /**********
     * 回缓监听方法
     *******/
    private final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }
    }

    /************* 播放完成监听类 *******************/
    private final class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {

            if (flag == 0) {
                finish();
            } else {
                // Finishing play1 in chained mode opens a new instance with index 1, which selects
                // play2; that instance ends through the final else, so the chain is play1 then
                // play2.
                if (currentUrl == R.raw.play1 && flag == 1) {
                    Intent intent = new Intent(mConetxt, PlayBoxActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mPosition = mMediaPlayer.getCurrentPosition();
            }
            // Nulling the field makes the surface callbacks return early after this point.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }


    private int getScreenWidth() {
        // Window manager's default display width in pixels, used to size the surface.
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    private int getScreenHeight() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }


}
