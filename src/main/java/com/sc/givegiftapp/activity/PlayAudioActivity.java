/*
 * Plays a greeting's audio from the URI in the GreetBean passed as the "bean" extra, shows the
 * time left, and reports to the server how long it was listened to. playOrPause builds the
 * MediaPlayer on the first tap. The prepared callback starts playback and a one-second
 * CountDownTimer. Each tick stores the seconds left in currentTime and adds one to playTime, and
 * pausing cancels the timer while resuming restarts it from currentTime. greetLog sends playTime
 * when the countdown ends (type 0, page stays) or when the user leaves with playTime above zero
 * (type 1, page closes only after a successful report).
 */
package com.sc.givegiftapp.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mingyuechunqiu.recordermanager.util.TimeUtil;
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

public class PlayAudioActivity extends BaseActivity {

    private LinearLayout llBack;
    private TextView tvTime;
    private ImageView imgPlay;
    private GreetBean greetBean;
    private MediaPlayer mMediaPlayer;
    private RxLoadDialog rxLoadDialog;
    private CountDownTimer countDownTimer;
    /**
     * Ticks counted since the last fresh start or the last successful report, about one per second
     * played. It is not reset on pause or resume, so it keeps adding up across pauses, and zero
     * means there is nothing to report on leaving.
     */
    private int playTime;
    /**
     * Whole seconds left at the last tick, used to restart the countdown on resume; for example,
     * pausing with 37,400 ms left stores 37, so the restarted timer runs 37 s.
     */
    private int currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_play_audio);
        llBack = findViewById(R.id.ll_back);
        tvTime = findViewById(R.id.tv_time);
        imgPlay = findViewById(R.id.img_play);
        // playOrPause and greetLog both dereference greetBean without a null check, so the
        // launching intent has to supply it.
        greetBean = (GreetBean) getIntent().getSerializableExtra("bean");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With listening time accrued, the report goes first and the page closes only in
                // its success callback; onBackPressed follows the same rule.
                if (playTime != 0) {
                    greetLog(1);
                } else {
                    finish();
                }

            }
        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOrPause();
            }
        });
        rxLoadDialog = new RxLoadDialog(this);
    }

    /**
     * The first tap builds the player and prepares it asynchronously. Later taps toggle pause and
     * resume. After completion the player is released and null, so the next tap reloads it from
     * scratch.
     */
    public void playOrPause() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                rxLoadDialog.show();
                // The greeting's content string is used directly as the media URI.
                mMediaPlayer.setDataSource(PlayAudioActivity.this, Uri.parse(greetBean.getGreetContent()));
                mMediaPlayer.prepareAsync();

            } catch (IOException e) {
                e.printStackTrace();
                // No source: the dialog closes and the player goes, so the next tap starts again.
                rxLoadDialog.dismiss();
                mMediaPlayer.release();
                mMediaPlayer = null;
                return;
            }

            // The listeners are attached after prepareAsync has returned; preparation finishes
            // later and reports through these callbacks.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    mMediaPlayer.start();
                    // Resetting here makes the count cover only this playback.
                    playTime = 0;
                    imgPlay.setImageResource(R.mipmap.ic_pause);
                    // Integer division truncates, so a 65,800 ms clip gives a 65 s countdown that
                    // ends before the audio does.
                    int seconds = mMediaPlayer.getDuration() / 1000;// 秒
                    String time = TimeUtil.getTime(mMediaPlayer.getDuration()).replaceFirst("8", "0");
                    tvTime.setText(time);
                    startTimer(seconds);
                    rxLoadDialog.dismiss();
                }
            });

            // 被播放完后要回调的方法
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and nulling sends the next tap back through the build path; the
                    // countdown is separate and runs on to its own onFinish.
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    imgPlay.setImageResource(R.mipmap.ic_play);
                }
            });
        } else {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                imgPlay.setImageResource(R.mipmap.ic_play);
                if (countDownTimer != null) {
                    // Stopping the ticks keeps playTime from growing while nothing plays.
                    countDownTimer.cancel();
                }
            } else {
                mMediaPlayer.start();
                imgPlay.setImageResource(R.mipmap.ic_pause);
                startTimer(currentTime);
            }
        }
    }

    private void startTimer(int Seconds) {
        // Stored in the field so pause and onDestroy can cancel it; each fresh start or resume
        // replaces the previous timer.
        countDownTimer = new CountDownTimer(Seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished：剩 下 的 毫秒
                currentTime = (int) (millisUntilFinished / 1000);
                String time = TimeUtil.getTime(millisUntilFinished).replaceFirst("8", "0");
                // One increment per tick, so the reported seconds count ticks rather than measured
                // playback time.
                playTime++;
                tvTime.setText(time);

            }

            @Override
            public void onFinish() {
                //计时结束调用
                try {
                    // Type 0 reports without closing the page; any exception thrown while starting
                    // the request is swallowed.
                    greetLog(0);
                } catch (Exception e) {

                }

            }
        }.start();
    }


    /**
     * Sends greetCode and playTime with the saved token (an empty string when none is stored). On
     * failure the message is shown and playTime is kept, so a later back press tries again.
     */
    private void greetLog(int type) {
        ApiSubscribe subscribe = new ApiSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("opetType", "2");
        params.put("greetCode", greetBean.getGreetCode());
        params.put("seconds", playTime + "");
        Log.i("TAG", FJsonUtils.toJson(params));
        subscribe.greetLog(this, params, SharedPreferencesUtil.getData("token", "").toString(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String message, int errorCode) {
                        Log.v("zzz", "onNetFault" + message);
                        android.widget.Toast.makeText(mConetxt, message, android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String message, int errorCode) {
                        Log.v("zzz", "onNetFault" + message);
                        android.widget.Toast.makeText(mConetxt, message, android.widget.Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(Object data, String message) {
                        // With playTime back at zero, a later back press closes the page directly.
                        playTime = 0;
                        if (type == 1) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (playTime == 0) {
            finish();
        } else {
            greetLog(1);
        }

    }

    @Override
    protected void onDestroy() {
        if (null != mMediaPlayer) {
            // The player is released here, and the timer is cancelled next, so no callback runs
            // after the page is gone.
            mMediaPlayer.release();
        }
        // The countdown stops with the page, so no report is sent from it afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();

    }
}
