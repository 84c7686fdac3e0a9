/*
 * Records video from the camera and microphone to a new file in external storage while a
 * SurfaceView shows the preview. Record builds, prepares and starts a fresh MediaRecorder and
 * swaps which button is enabled. Stop stops and releases the recorder and swaps the buttons back,
 * and onDestroy stops and releases any recorder still live. mRecorder is non-null only between a
 * successful start and its release.
 */
package com.sc.givegiftapp.activity;

import android.graphics.PixelFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sc.givegiftapp.R;
import com.sc.givegiftapp.base.BaseActivity;
import com.sc.givegiftapp.databinding.ActivityRecordVideoBinding;

import java.io.File;

public class RecordVideoActivity extends BaseActivity {
    ActivityRecordVideoBinding binding;

    MediaRecorder mRecorder;
    File videoFile;
    private boolean isRecording = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_video);
        init();
    }

    private void init() {
        initBar();
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.bg_gray).keyboardEnable(true).init();
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        binding.stop.setEnabled(false);//未录像时停止按钮不可点击

        binding.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording needs mounted external storage; otherwise the tap toasts a message and
                // creates no recorder.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(RecordVideoActivity.this, "SD卡不存在，请插入SD卡！", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    //创建视频文件, named by the time it starts so each take keeps its own file
                    String videoName = System.currentTimeMillis() + ".3gp";
                    // The file goes at the top of external storage. getCanonicalFile can throw
                    // IOException, which the catch below handles.
                    videoFile = new File(Environment.getExternalStorageDirectory().getCanonicalFile()+ "/" + videoName);
                    mRecorder = new MediaRecorder();// 创建mediarecorder对象
                    mRecorder.reset();
                    // MediaRecorder needs this order: sources, then output format, then encoders
                    // and video settings, then output file and preview, then prepare and start.
                    // Out-of-order calls throw IllegalStateException, which the catch turns into a
                    // toast.
                    mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); //设置音频源 音频录入源
                    mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA); // 设置视频源 摄像头
                    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP); //设置输出格式 输出为3gp
                    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 设置音频编码
                    mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);// 设置视频编码
                    mRecorder.setVideoSize(1280, 720);// 设置视频的采集大小
                    mRecorder.setVideoFrameRate(20);// 设置视频的采集率 每秒帧数
                    // 8 * 1024 * 1024 = 8,388,608 bits per second.
                    mRecorder.setVideoEncodingBitRate(8 * 1024 * 1024);
                    mRecorder.setOutputFile(videoFile.getAbsolutePath());// 设置输出文件
                    mRecorder.setPreviewDisplay(binding.sView.getHolder().getSurface());// 指定使用SurfaceView来预览视频
                    mRecorder.prepare();// 准备录像
                    mRecorder.start();// 开始录像
                    //录像中只有停止按钮可点击
                    binding.record.setEnabled(false);
                    binding.stop.setEnabled(true);
                    isRecording = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A recorder that failed to prepare or start is let go, and the user told.
                    if (mRecorder != null) {
                        mRecorder.release();
                        mRecorder = null;
                    }
                    Toast.makeText(RecordVideoActivity.this, "录制失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //停止事件
        binding.stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isRecording) {
                    try {
                        mRecorder.stop();
                    } catch (RuntimeException e) {
                        // Stopped before any data was recorded: the empty file is dropped.
                        videoFile.delete();
                        Toast.makeText(RecordVideoActivity.this, "录制失败", Toast.LENGTH_SHORT).show();
                    }
                    mRecorder.release();
                    mRecorder = null;
                    binding.record.setEnabled(true);
                    binding.stop.setEnabled(false);
                }
            }
        });


        // Fixes the preview surface at the same 1280 by 720 as the recorded size, and keeps the
        // screen on while the surface is shown.
        binding.sView.getHolder().setFixedSize(1280, 720); // 设置Surface分辨率
        binding.sView.getHolder().setKeepScreenOn(true);// 屏幕常亮
    }

    /**
     * Leaving while recording stops the take and lets the camera and microphone go.
     */
    @Override
    protected void onDestroy() {
        // An exception from stop is only logged, so release still runs.
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }
}
