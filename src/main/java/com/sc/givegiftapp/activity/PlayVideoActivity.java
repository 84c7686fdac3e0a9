/*
 * Plays a greeting video from the URL in the launching intent's "bean" extra onto a SurfaceView,
 * with one button that plays and pauses. The first tap builds a MediaPlayer and prepares it on a
 * worker thread. Once it is prepared, a one-second CountDownTimer runs for the video's length,
 * counting watched seconds in playTime and remaining seconds in currentTime. Pausing cancels the
 * timer, and resuming starts a new one from currentTime. When the timer ends, or when the user
 * leaves with playTime above zero, greetLog reports the watched seconds, and leaving waits for
 * that report to succeed before the page closes.
 */
package com.sc.givegiftapp.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.net.view.RxLoadDialog;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PlayVideoActivity extends BaseActivity {

    private ImageView imgPlay;
    private LinearLayout llBack;
    private SurfaceView surfaceView;
    /**
     * Null until the first play tap, and null again after completion or a failed load; playVideo
     * reads null as "build a new player" rather than "toggle the current one".
     */
    private MediaPlayer mMediaPlayer;
    private ImageView imgTop;
    private SurfaceHolder surfaceHolder;
    private RxLoadDialog rxLoadDialog;
    //记录播放时长
    private int playTime;
    /**
     * Replaced by every startTimer call, so only the most recent countdown can be cancelled on
     * pause or destroy.
     */
    private  CountDownTimer countDownTimer;
    /**
     * Supplies the video URL (getGreetContent) and the greetCode sent by greetLog; the play and
     * log paths call it without a null check, so the intent must carry it.
     */
    private GreetBean greetBean;
    //是否是开始播放
    private boolean isStartPlaying;
    //当前的剩余时间
    private int currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        getSupportActionBar().hide();
        setContentView(R.layout.activity_play_video);
        llBack = findViewById(R.id.ll_back);
        imgTop = findViewById(R.id.img_top);
        surfaceView = findViewById(R.id.surfaceview);
        imgPlay = findViewById(R.id.img_play);
        // The bean is read under the key "bean"; the share page reads its bean under a different
        // key.
        greetBean = (GreetBean) getIntent().getSerializableExtra("bean");
        Log.i("TAG", FJsonUtils.toJson(greetBean));
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Watched seconds must be reported before leaving, and finish then happens only in
                // greetLog's success callback, so a failed report keeps the page open with a
                // toast.
                if(playTime!=0){
                    greetLog(1);
                }else{
                    finish();
                }
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(greetBean.getGreetContent());
            }
        });
        rxLoadDialog = new RxLoadDialog(this);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 设置回调接口
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * Chooses its path by mMediaPlayer: null builds, wires and prepares a new player for the URL,
     * and otherwise the call toggles between pause and resume and keeps the countdown in step.
     */
    private void playVideo(String url) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // 音频从哪里流出
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 画布
            mMediaPlayer.setDisplay(surfaceHolder);

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    System.out.println("MediaPlayer 出现错误 what : " + what + " , extra : " + extra);
                    return false;
                }
            });

            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    System.out.println("缓冲了的百分比 : " + percent + " %");
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    System.out.println("播放完毕了");
                    imgPlay.setImageResource(R.mipmap.ic_play);
                    imgTop.setVisibility(View.VISIBLE);
                    // Releasing and dropping the player makes the next tap build a fresh one from
                    // the same URL.
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    System.out.println("准备完毕");
                    // Preparation restarts the count of watched seconds, so each fresh playback
                    // reports only its own seconds.
                    isStartPlaying=false;
                    imgTop.setVisibility(View.GONE);
                    playTime=0;
                    imgTop.setVisibility(View.GONE);
                    imgPlay.setImageResource(R.mipmap.ic_pause);
                    rxLoadDialog.dismiss();
                    // getDuration is in milliseconds, so 95400 gives 95 seconds.
                    startTimer(mMediaPlayer.getDuration()/1000);
                }
            });
            // The dialog stays up until onPrepared or loadFailed dismisses it.
            rxLoadDialog.show();
            // prepare() blocks until the source is ready, so it runs off the UI thread. On an error
            // loadFailed runs on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // 设置数据源
                        mMediaPlayer.setDataSource(url);
                        // 同步准备播放
                        mMediaPlayer.prepare();
                        // 开始播放
                        mMediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        runOnUiThread(loadFailed);
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(loadFailed);
                    }

                }
            }.start();
            isStartPlaying=true;
        } else {
            // Example: after a tick with 60500 ms left, currentTime is 60, so pausing cancels the
            // timer and resuming starts a new 60-second countdown.
            if (mMediaPlayer.isPlaying()) {
                // 暂停
                mMediaPlayer.pause();
                imgPlay.setImageResource(R.mipmap.ic_play);
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
            } else {
                // 播放
                mMediaPlayer.start();
                imgPlay.setImageResource(R.mipmap.ic_pause);
                startTimer(currentTime);
            }
        }

    }

    /**
     * The video could not be loaded: the dialog closes, the half-built player goes and the user is
     * told, so the next tap starts again.
     */
    private final Runnable loadFailed = new Runnable() {
        @Override
        public void run() {
            rxLoadDialog.dismiss();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            Toast.makeText(mConetxt, "视频加载失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The parameter hides the field of the same name; it is a count of seconds, turned into
     * milliseconds with a one-second tick interval.
     */
    private void startTimer(int currentTime) {
        countDownTimer=new CountDownTimer(currentTime*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 60500 ms left stores 60, the value a later resume
                // restarts from.
                PlayVideoActivity.this.currentTime=(int)(millisUntilFinished/1000);
                // One increment per tick, so playTime approximates the seconds watched across
                // pauses and resumes.
                playTime++;
            }

            @Override
            public void onFinish() {
                try {
                    // Type 0 reports without closing the page, and any exception from the report
                    // is swallowed so the timer's end cannot crash the activity.
                    greetLog(0);
                }catch (Exception e){

                }

            }
        };
        countDownTimer.start();
    }

    /**
     * Branches on playTime rather than on the player: zero sets the greeting URL on the existing
     * player and prepares it asynchronously, and otherwise it only pauses or resumes without
     * touching the countdown.
     */
    public void playOrPause() {
        if (playTime == 0) {
            try {
                rxLoadDialog.show();
                mMediaPlayer.setDataSource(this, Uri.parse(greetBean.getGreetContent()));
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    playTime = 0;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer = null;
                    imgPlay.setImageResource(R.mipmap.ic_play);
                }
            });
        } else {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                imgPlay.setImageResource(R.mipmap.ic_play);

            } else {
                mMediaPlayer.start();
                imgPlay.setImageResource(R.mipmap.ic_pause);

            }
        }
    }

    /**
     * 礼物日志
     * 1.	当播放计时结束时，调用接口
     * 2.	当点击退出时，调用接口
     *
     * @param type 为1时调用成功后退出页面
     */
    private void greetLog(int type) {
        // Posts opetType "2", the greetCode and the watched seconds as a string, with the token
        // read from shared preferences (defaulting to an empty string).
        ApiSubscribe api = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("opetType", "2");
        map.put("greetCode", greetBean.getGreetCode());
        map.put("seconds", playTime + "");
        Log.i("TAG", FJsonUtils.toJson(map));
        api.greetLog(this, map, SharedPreferencesUtil.getData("token", "").toString(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataFault(String msg, int code) {
                Log.v("zzz", "onNetFault" + msg);
                Toast.makeText(mConetxt, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                // Resetting the count means a later back press finishes at once instead of
                // reporting the same seconds again.
                playTime = 0;
                // Only the exit paths pass 1; the countdown's end passes 0 and the page stays
                // open.
                if (type == 1) {
                    finish();
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow: leave at once if nothing was watched, otherwise report
        // first and let the success callback close the page.
        if(playTime==0){
            finish();
        }else{
            greetLog(1);
        }
    }

    @Override
    protected void onDestroy() {
        // The completion listener has already released and nulled a finished player, so only one
        // that is still held gets released here. The countdown stops with the page.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
