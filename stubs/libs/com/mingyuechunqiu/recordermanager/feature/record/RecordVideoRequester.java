// Stand-in for the video-recording requester of RecorderManager (com.mingyuechunqiu.recordermanager,
// the app's locally modified copy), which no Maven registry serves. The camera is a device, so this
// stand-in records nothing: it writes a short file of bytes as the "video", uploads it the way the
// modified library does, and reports the upload as the recording's result.
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.data.exception.RecorderManagerException;
import com.mingyuechunqiu.recordermanager.framework.RMRecordVideoResultCallback;
import com.mingyuechunqiu.recordermanager.util.UploadFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class RecordVideoRequester {

    private static final int ERROR_WRITE = 1;
    private static final int ERROR_UPLOAD = 2;

    public void startRecordVideo(Activity activity, RecordVideoRequestOption option,
                                 final RMRecordVideoResultCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        int type = option.getRecordVideoOption() == null ? 0 : option.getRecordVideoOption().getType();
        int minSeconds = option.getRecordVideoOption() == null ? 1 : option.getRecordVideoOption().getMinDuration();
        final int duration = Math.max(minSeconds, 1) * 1000;

        // No '-' in the name: the app splits the result on '-'.
        final String fileName = "video_" + System.currentTimeMillis() + ".mp4";
        File file = new File(activity.getCacheDir(), fileName);
        byte[] bytes = new byte[4096];
        new Random().nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            callback.onFailure(new RecorderManagerException(ERROR_WRITE, e.getMessage()));
            return;
        }

        UploadFileUtils.with(activity)
                .loadFile(file.getAbsolutePath(), fileName)
                .setBustype(String.valueOf(type))
                .setUpLoadListener(new UploadFileUtils.OnUpLoadListener() {
                    @Override
                    public void onUpload(int progress) {
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void onComplete(final String path, final String id) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponseRecordVideoResult(new RecordVideoResultInfo(duration, path + "-" + id));
                            }
                        });
                    }

                    @Override
                    public void onUploadFailed(final String msg) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(new RecorderManagerException(ERROR_UPLOAD, msg));
                            }
                        });
                    }
                })
                .launch();
    }
}
