// Stand-in for UploadFileUtils of RecorderManager (com.mingyuechunqiu.recordermanager), a class the
// app's locally modified copy adds and no Maven registry serves. Uploads a file to the app's
// backend in 512 KiB slices: isUpload first (a known md5 needs no upload), then one doUpload per
// slice. The reply to the last slice carries the file's url and fileUploadId.
package com.mingyuechunqiu.recordermanager.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFileUtils {

    private static final int CHUNK_SIZE = 512 * 1024;

    private String path;
    private String fileName;
    private String bustype;
    private OnUpLoadListener listener;

    /**
     * The context is not needed: the upload goes straight to the backend.
     */
    public static UploadFileUtils with(Context context) {
        return new UploadFileUtils();
    }

    public UploadFileUtils loadFile(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
        return this;
    }

    public UploadFileUtils setBustype(String bustype) {
        this.bustype = bustype;
        return this;
    }

    public UploadFileUtils setUpLoadListener(OnUpLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Uploads on a worker thread; the listener is called on that thread.
     */
    public void launch() {
        final String base = BaseUrlConfig.BASE_URL_API;
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.start();
                try {
                    upload(base);
                } catch (IOException | RuntimeException e) {
                    listener.onUploadFailed(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private void upload(String base) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            listener.onUploadFailed("file not found: " + path);
            return;
        }
        String md5 = md5(file);
        OkHttpClient client = new OkHttpClient();

        Request check = new Request.Builder().url(url(base, "common/fileSliceUpload/isUpload", md5).build()).get().build();
        JsonObject reply = call(client, check);
        if (reply == null || finished(reply)) {
            return;
        }

        long length = file.length();
        int chunks = (int) Math.max(1, (length + CHUNK_SIZE - 1) / CHUNK_SIZE);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            for (int chunk = 0; chunk < chunks; chunk++) {
                byte[] bytes = new byte[(int) Math.min(CHUNK_SIZE, length - (long) chunk * CHUNK_SIZE)];
                in.seek((long) chunk * CHUNK_SIZE);
                in.readFully(bytes);
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName,
                                RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                        .build();
                HttpUrl url = url(base, "common/fileSliceUpload/doUpload", md5)
                        .addQueryParameter("chunk", String.valueOf(chunk))
                        .addQueryParameter("chunks", String.valueOf(chunks))
                        .build();
                reply = call(client, new Request.Builder().url(url).post(body).build());
                if (reply == null) {
                    return;
                }
                listener.onUpload((chunk + 1) * 100 / chunks);
            }
        }
        if (!finished(reply)) {
            listener.onUploadFailed("no file in the last reply");
        }
    }

    private HttpUrl.Builder url(String base, String endpoint, String md5) {
        HttpUrl url = HttpUrl.parse(base + endpoint);
        if (url == null) {
            throw new IllegalArgumentException("bad base url: " + base);
        }
        return url.newBuilder()
                .addQueryParameter("md5", md5)
                .addQueryParameter("fileName", fileName)
                .addQueryParameter("bustype", bustype);
    }

    /**
     * Returns the reply envelope, or null after reporting a failed call.
     */
    private JsonObject call(OkHttpClient client, Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                listener.onUploadFailed("HTTP " + response.code());
                return null;
            }
            JsonObject reply = new Gson().fromJson(text, JsonObject.class);
            if (reply == null || !reply.has("code") || reply.get("code").getAsInt() != 200) {
                JsonElement msg = reply == null ? null : reply.get("msg");
                listener.onUploadFailed(msg == null || msg.isJsonNull() ? "upload refused" : msg.getAsString());
                return null;
            }
            return reply;
        }
    }

    /**
     * Reports completion when the reply's data names the uploaded file.
     */
    private boolean finished(JsonObject reply) {
        JsonElement data = reply.get("data");
        if (data == null || !data.isJsonObject()) {
            return false;
        }
        JsonElement url = data.getAsJsonObject().get("url");
        JsonElement id = data.getAsJsonObject().get("fileUploadId");
        if (url == null || url.isJsonNull() || id == null || id.isJsonNull()) {
            return false;
        }
        listener.onComplete(url.getAsString(), id.getAsString());
        return true;
    }

    private static String md5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public interface OnUpLoadListener {
        void onUpload(int progress);

        void start();

        void onComplete(String path, String id);

        void onUploadFailed(String msg);
    }
}
