/*
 * Records a voice clip from the microphone while the round button is held, shows the seconds as
 * they pass, and then lets the user play the take back, throw it away or upload it and save it as
 * a greeting. Pressing the button runs startRecord and a counter thread that posts one TIME_COUNT
 * message a second to myHandler, which writes tvTime. Letting go runs stopRecord and swaps in the
 * play, cancel and confirm controls. Confirm uploads the file through UploadFileUtils, and a
 * confirmed success dialog leads to saveGreet and the next screen. startRecord sets filePath and
 * fileName, and playback and upload both read them; isRecording is shared by the UI thread and the
 * counter thread.
 */
package com.sc.givegiftapp.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mingyuechunqiu.recordermanager.ProgressDialog;
import com.mingyuechunqiu.recordermanager.UploadSuccessDialog;
import com.mingyuechunqiu.recordermanager.ui.widget.CircleProgressButton;
import com.mingyuechunqiu.recordermanager.util.TimeUtil;
import com.mingyuechunqiu.recordermanager.util.UploadFileUtils;
import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.net.base.ResponseListener;
import com.sc.givegiftapp.net.bean.GreetBean;
import com.sc.givegiftapp.net.subscribe.ApiSubscribe;
import com.sc.givegiftapp.util.FJsonUtils;
import com.sc.givegiftapp.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RecrodAudioActivity extends BaseActivity {
    private CircleProgressButton button;
    private TextView tvTime;
    private CountDownTimer countDownTimer;
    /**
     * currentTime holds the whole seconds left at the last countdown tick and is where a resumed
     * countdown starts; playTime is set to 0 when playback is prepared and goes up by one on each
     * tick.
     */
    private int playTime, currentTime;
    private MediaPlayer mMediaPlayer;
    private ProgressDialog progressDialog;
    /**
     * Taken from the "type" extra, 0 if absent; it goes to the success dialog, is sent as
     * greetType, and decides which screen follows a saved greeting.
     */
    private int type;

    private AppCompatImageView tvBack, tvCancel, tvConfirm;
    private AppCompatTextView tvTimeing;
    private ImageView imgPlay;

    //录音
    MediaRecorder mMediaRecorder;
    /**
     * Written on the UI thread and read by the counter thread's loop; volatile lets that loop see
     * the false written on release and end.
     */
    volatile boolean isRecording;
    /**
     * Touched only by the counter thread: raised once a second while recording, set back to 0 when
     * the loop ends.
     */
    int timeCount;
    String fileName, filePath;

    final int TIME_COUNT = 0x101;
    Thread timeThread;

    /**
     * Each take gets a new timestamped file under this folder at the root of external storage.
     */
    final String audioSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/audiogift/";// 保存录音目录

    /**
     * Built with no Looper argument during field setup on the main thread, so messages from the
     * counter thread are handled on the main thread, where tvTime may be written.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_COUNT) {
                // obj carries whole seconds boxed as an Integer; for example 5 becomes 5000 ms for
                // TimeUtil.getTime.
                int newcount = (int) msg.obj;
                Log.d("meidaRe", "count == " + newcount);
                String timeRecorderStr = TimeUtil.getTime(newcount * 1000).replaceFirst("8", "0");
                tvTime.setText(timeRecorderStr);
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide(); //隐藏标题栏
        setContentView(R.layout.activity_record_audio);
        tvTime = findViewById(R.id.tv_time);
        tvBack = findViewById(R.id.iv_record_video_back);
        button = findViewById(R.id.cpb_record_video_record);
        tvCancel = findViewById(R.id.iv_record_video_cancel);
        tvConfirm = findViewById(R.id.iv_record_video_confirm);
        imgPlay = findViewById(R.id.img_play);

        // An absent extra gives 0, which saveGreet treats as neither 3 nor 4.
        type = getIntent().getIntExtra("type", 0);
        initEvent();
    }

    private void initEvent() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are reset and the take's player and countdown let go; the recorded file
                // and filePath stay until the next startRecord replaces filePath.
                releasePlayback();
                button.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                imgPlay.setVisibility(View.GONE);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is made on each confirm and kept in the field so the upload
                // callbacks can update and dismiss it.
                progressDialog = new ProgressDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "贺卡音频上传中");
                progressDialog.setArguments(bundle);
                progressDialog.show(getFragmentManager(), "progressDialog");
                // Uploads the latest take: filePath and fileName both come from the last
                // startRecord.
                uploadFile(filePath);
            }
        });

        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOrPause();
            }
        });

        // Matches the 100000 that onReleaseProgress hands back to the button.
        button.setMaxProgress(1000 * 100);
        button.setOnCircleProgressButtonListener(new CircleProgressButton.OnCircleProgressButtonListener() {
            @Override
            public boolean onPreProgress(CircleProgressButton circleProgressButton) {
                Log.i("TAG", "===========");
                // A counter from a take released less than a second ago is ended first, so only
                // one thread counts.
                if (timeThread != null) {
                    // interrupt wakes the old thread from its sleep; isRecording is already false,
                    // so its loop ends, and join waits for its closing 0 message.
                    timeThread.interrupt();
                    try {
                        timeThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // isRecording must be true before timeThread starts, or countTime's loop would
                // exit at once and only post 0. A recorder that failed to start is gone.
                startRecord();
                if (mMediaRecorder == null) {
                    return false;
                }
                isRecording = true;
                // Counting runs off the UI thread because countTime sleeps a second per step.
                timeThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        countTime();
                    }
                });
                timeThread.start();
                return true;
            }

            @Override
            public void onCancelProgress(CircleProgressButton circleProgressButton) {
                Log.i("TAG", "+++++++++++++");
            }

            @Override
            public int onReleaseProgress(CircleProgressButton circleProgressButton) {
                Log.i("TAG", "---------------");
                // Guards against a release after a failed start, where onPreProgress returned
                // false and isRecording stayed false.
                if (isRecording) {
                    stopRecord();
                    // isRecording is cleared after stopping; the counter thread leaves its loop
                    // within about a second and posts 0 to reset tvTime.
                    isRecording = false;
                    // A take too short to stop left no file, so the record button stays.
                    if (!TextUtils.isEmpty(filePath)) {
                        tvCancel.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                        tvBack.setVisibility(View.GONE);
                        button.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.VISIBLE);
                    }
                }
                return 100000;
            }

            @Override
            public void onProgress(CircleProgressButton circleProgressButton, float v) {

            }

        });
    }

    /**
     * Works as a three-state toggle: with no player it makes one and starts it once prepared;
     * while playing it pauses and stops the countdown; when paused it resumes and counts down from
     * currentTime.
     */
    public void playOrPause() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // filePath is a plain path parsed as a Uri; prepareAsync returns at once, so
                // playback starts only in onPrepared.
                mMediaPlayer.setDataSource(this, Uri.parse(filePath));
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // No source: the player goes, so the next tap starts again.
                mMediaPlayer.release();
                mMediaPlayer = null;
                return;
            }
            //文件准备完毕的监听器
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    playTime = 0;
                    imgPlay.setImageResource(R.mipmap.ic_pause);
                    // The countdown uses whole seconds cut down from the duration: a 4700 ms take
                    // gives 4, a 4000 ms countdown, while tvTime first shows the full duration.
                    int timer = mMediaPlayer.getDuration() / 1000;
                    String timeRecorderStr = TimeUtil.getTime(mMediaPlayer.getDuration()).replaceFirst("8", "0");
                    tvTime.setText(timeRecorderStr);
                    startTimer(timer);
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and dropping the player makes the next tap create and prepare a
                    // fresh one from filePath.
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    imgPlay.setImageResource(R.mipmap.ic_play);
                }
            });
        } else if (mMediaPlayer.isPlaying()) {
            //正在播放的时候执行暂停操作
            mMediaPlayer.pause();
            imgPlay.setImageResource(R.mipmap.ic_play);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            // 暂停之后的播放
            mMediaPlayer.start();
            imgPlay.setImageResource(R.mipmap.ic_pause);
            // Resumes from the seconds left at the last tick, cut down: a tick at 2600 ms left set
            // currentTime to 2, so the new countdown runs 2 s.
            startTimer(currentTime);
        }
    }

    /**
     * Lets the take's player (playing or paused) and its countdown go; the next play tap starts
     * afresh from filePath.
     */
    private void releasePlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startTimer(int timer) {
        // Each call makes a new timer and replaces the field, so only the latest one can be
        // cancelled; onTick fires at once and then about every second, and millisUntilFinished /
        // 1000 is cut down to whole seconds.
        countDownTimer = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                currentTime = (int) (millisUntilFinished / 1000);
                String timeRecorderStr = TimeUtil.getTime(millisUntilFinished).replaceFirst("8", "0");
                playTime++;
                tvTime.setText(timeRecorderStr);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }


    /**
     * Names the file by the current time to the second plus .m4a, so two takes started within the
     * same second share one path.
     */
    public void startRecord() {
        fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";
        filePath = audioSaveDir + fileName;
        File destDir = new File(audioSaveDir);
        // A plain file already holding the folder's name is deleted so the folder can be made.
        if (!destDir.exists()) {
            destDir.mkdirs();
        } else if (!destDir.isDirectory()) {
            destDir.delete();
            destDir.mkdirs();
        }

        File recordingFile = new File(filePath);
        // The empty file is made ahead of time; a failure here is only logged, and the recorder's
        // own prepare then succeeds or fails.
        if (!recordingFile.exists()) {
            try {
                recordingFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // After stopRecord or recordFailed the field is null, so a take normally gets a new
        // recorder.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }

        try {
            // 设置录音的声音来源  
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制的声音的输出格式（必须在设置声音编码格式之前设置）  
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置声音编码的格式  
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            Log.i("TAG", fileName);
            // MediaRecorder needs this order: source, format, encoder and output file are set
            // before prepare, and prepare before start; a wrong order throws
            // IllegalStateException.
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            Log.i("mediaEr", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            recordFailed();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("mediaEr", "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            recordFailed();
        }

    }

    /**
     * The recorder could not start: it is let go, which tells onPreProgress not to record, and the
     * user is told.
     */
    private void recordFailed() {
        mMediaRecorder.release();
        mMediaRecorder = null;
        Toast.makeText(mConetxt, "录音失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called only while a recorder runs, which onReleaseProgress ensures through
     * isRecording.
     */
    public void stopRecord() {

        try {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (RuntimeException e) {
            Log.e("mediaR", e.toString());
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            File file = new File(filePath);
            if (file.exists())
                file.delete();
            filePath = "";
        }
    }


    /**
     * Returns the number as decimal text; 7 gives "7".
     */
    public static String FormatMiss(int second) {
        return second + "";
    }

    /**
     * Posts the count before each sleep, so 1 shows as soon as recording starts; a 2.5 s take
     * posts 1, 2 and 3, then a closing 0. An interrupt during sleep is only logged, and the loop
     * checks isRecording again.
     */
    private void countTime() {
        while (isRecording) {
            Log.d("mediaRe", "正在录音");
            timeCount++;
            Message msg = Message.obtain();
            msg.what = TIME_COUNT;
            msg.obj = timeCount;
            myHandler.sendMessage(msg);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.d("mediaRec", "结束录音");
        timeCount = 0;
        Message msg = Message.obtain();
        msg.what = TIME_COUNT;
        msg.obj = timeCount;
        myHandler.sendMessage(msg);
    }

    /**
     * Passes fileName along with the path so the upload carries the take's own name.
     */
    private void uploadFile(String path) {
        Log.i("TAG", "=========" + path);
        cutfileupload(path, fileName);
    }

    /**
     * Every callback that touches the dialog or shows a toast goes through runOnUiThread, so the
     * views are handled on the main thread whatever thread UploadFileUtils calls back on.
     */
    private void cutfileupload(String PATH, String name) {
        UploadFileUtils.with(this)
                .loadFile(PATH, name)
                .setBustype("mbustype")
                .setUpLoadListener(new UploadFileUtils.OnUpLoadListener() {
                    @Override
                    public void onUpload(final int progress) {
                        Log.i("TAG", "上传----" + progress + "%");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // progress is passed straight to the dialog made by the confirm
                                // click.
                                progressDialog.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void start() {
                        Log.i("TAG", "上传中");
                    }

                    @Override
                    public void onComplete(final String path, final String id) {
                        Log.i("TAG", "上传100%");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any exception while closing the progress dialog or opening the
                                // success dialog is shown to the user as a failed upload.
                                try {
                                    progressDialog.dismiss();
                                    showSuccessDialog(path, id);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(mConetxt, "上传失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadFailed(final String msg) {
                        Log.i("TAG", "上传失败" + msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mConetxt, "上传失败", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        });
                    }
                })
                .launch();
    }

    /**
     * The upload's path and id are held until the user confirms this dialog; only then is the
     * greeting saved.
     */
    private void showSuccessDialog(String path, String id) {
        Log.i("TAG", "======="+path);
        UploadSuccessDialog successDialog = new UploadSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "贺卡音频上传\n已完成");
        bundle.putInt("type", type);
        successDialog.setArguments(bundle);
        successDialog.setListener(new UploadSuccessDialog.OnSuccessListener() {
            @Override
            public void onConfirm() {
                saveGreet(path, id);
            }
        });
        successDialog.show(getFragmentManager(), "uploadSuccessDialog");
    }

    /**
     * Sends the uploaded path as both greetContent and contentUrl, with contentType "2", the
     * upload id, the orderNo extra as orderCode, and the stored token read with an empty default.
     */
    private void saveGreet(String path, String id) {
        ApiSubscribe apiSubscribe = new ApiSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("greetType", type + "");
        map.put("greetPassword", "");
        map.put("contentType", "2");
        map.put("orderCode", getIntent().getStringExtra("orderNo"));
        map.put("greetContent", path);
        map.put("greetImg", "");
        map.put("contentUrl", path);
        map.put("fileUploadId", id);

        apiSubscribe.saveGreet(this, FJsonUtils.toJson(map), SharedPreferencesUtil.getData("token", "").toString(),
                new ResponseListener<GreetBean>() {
                    @Override
                    public void onNetFault(String errMsg, int errCode) {
                        Log.v("zzz", "onNetFault" + errMsg);
                        // Network and data errors are shown only as toasts, and the screen stays
                        // open so confirm can be tried again.
                        Toast.makeText(mConetxt, errMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String fault, int code) {
                        Log.v("zzz", "onNetFault" + fault);
                        Toast.makeText(mConetxt, fault, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(GreetBean bean, String message) {
                        // Types 3 and 4, or a fromCart extra of 1, go to the share screen with the
                        // forwarded goodBean and orderNo; all other types go to the buy list. Both
                        // paths close this screen.
                        if (type == 3 || getIntent().getIntExtra("fromCart", 0) == 1 || type == 4) {
                            Intent intent = new Intent(mConetxt, CardShareActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("type", type);
                            intent.putExtra("goodBean",getIntent().getSerializableExtra("goodBean"));
                            intent.putExtra("orderNo",getIntent().getStringExtra("orderNo"));
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(mConetxt, ChiTangBuyListActivity.class);
                            intent.putExtra("bean", bean);
                            intent.putExtra("type", type);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing mid-take or mid-play lets the recorder, player and countdown go and ends the
        // counter thread.
        isRecording = false;
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        releasePlayback();
        myHandler.removeCallbacksAndMessages(null);// 移除消息队列的所有消息。避免内存泄露
    }
}
