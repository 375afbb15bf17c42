/*
 * Downloads a new APK and starts its installation. The public method opens the progress dialog and
 * runs download on an io thread, which writes the response into a file and emits {read, total}
 * pairs. These reach onNext on the main thread, where they update the dialog; onCompleted closes
 * it and calls install. An IOException during the download, or a RuntimeException while starting
 * the installer, closes the dialog and calls LoadFailure. Each call creates a new dialog and
 * overwrites the same file.
 */
package com.tellalin.saas.dispatch.manage.version;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.yz.data.Constants;
import com.yz.data.http.HttpUrl;
import com.yz.data.http.RetrofitService;
import com.tellalin.saas.dispatch.dialog.UpdateVersionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 下载并安装新版本：streams the APK into Constants.filePath while UpdateVersionDialog shows the
 * progress, then hands the file to the package installer. Any failure closes the dialog and
 * calls LoadFailure on the main thread.
 */
public class DownLoadAndSetUpAPK {
    /**
     * The same file name is used for each download, so a new download overwrites the previous APK.
     */
    private static final String APK_NAME = "dispatch.apk";

    /**
     * Replaced on each call; the subscriber works on this field.
     */
    private UpdateVersionDialog updateVersionDialog;

    public void DownLoadAndSetUpAPK(final Activity activity, final String url, final LoadFailure loadFailure) {
        // Shown at 0 before the request starts, so the user sees progress at once even if the
        // connection is slow.
        updateVersionDialog = new UpdateVersionDialog(activity);
        updateVersionDialog.setProgress(0);
        updateVersionDialog.show();
        final File apk = new File(Constants.filePath, APK_NAME);
        // The work starts only once subscribe is called below, and then runs on the io scheduler.
        Observable.create(new Observable.OnSubscribe<long[]>() {
            @Override
            public void call(Subscriber<? super long[]> subscriber) {
                try {
                    download(url, apk, subscriber);
                    // Reached only when the whole file has been written and closed, so onCompleted
                    // means the APK is complete.
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // Only IOException is caught here; other exceptions from download are not
                    // handled inside call.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                // Only the newest progress matters; older ones are dropped when the main thread lags.
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<long[]>() {
                    @Override
                    public void onNext(long[] progress) {
                        // progress = {bytes read, total bytes}; the total is -1 when the server
                        // sends no length, and then only the size read so far is shown.
                        if (progress[1] > 0) {
                            // Example: 5,242,880 of 10,485,760 bytes gives 50, with the size shown
                            // as "5.00M/10.00M".
                            updateVersionDialog.setProgress((int) (progress[0] * 100 / progress[1]));
                            updateVersionDialog.setProgressSize(toMb(progress[0]) + "/" + toMb(progress[1]));
                        } else {
                            // With an unknown total only the amount read so far is shown, for
                            // example "3.00M".
                            updateVersionDialog.setProgressSize(toMb(progress[0]));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is closed before the installer opens, so it does not stay on
                        // top of the installer screen.
                        updateVersionDialog.dismiss();
                        try {
                            install(activity, apk);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            loadFailure.onLoadFailureListener();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The dialog is closed before the caller is told, so the caller can show
                        // its own message.
                        updateVersionDialog.dismiss();
                        loadFailure.onLoadFailureListener();
                    }
                });
    }

    /**
     * Runs on an io thread. Reports {read, total} about once per percent.
     */
    private void download(String url, File apk, Subscriber<? super long[]> subscriber) throws IOException {
        // Same server as RetofitHttp; an absolute downloadUrl ignores the base.
        String baseUrl = System.getProperty("dispatch.baseUrl", HttpUrl.BASE_HTTP_URL);
        // A new Retrofit client with no converters is built for each download; ResponseBody needs
        // no converter.
        RetrofitService.CheckVersion checkVersion = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .build()
                .create(RetrofitService.CheckVersion.class);
        // execute is synchronous, which is fine because download runs on the io scheduler.
        Response<ResponseBody> response = checkVersion.getFile(url).execute();
        ResponseBody body = response.body();
        // An HTTP error or an empty body becomes an IOException, so it reaches onError like a
        // network failure.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("download failed: HTTP " + response.code());
        }
        File dir = apk.getParentFile();
        // If the directory cannot be created, the body is closed before throwing so the connection
        // is released.
        if (!dir.exists() && !dir.mkdirs()) {
            body.close();
            throw new IOException("cannot create " + dir);
        }
        // -1 when the server sends no Content-Length; the percent and progress code below check
        // for that.
        long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out;
        try {
            // Opened in its own try so the body can be closed if the file cannot be opened; past
            // this point the finally block closes both streams.
            out = new FileOutputStream(apk);
        } catch (IOException e) {
            body.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            long read = 0;
            long lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                // With a known total of 10,485,760 bytes, 104,858 bytes read gives 1; with no
                // total the value changes once per MiB, so progress is sent about once per percent
                // or once per megabyte.
                long percent = total > 0 ? read * 100 / total : read / (1024 * 1024);
                // Sending only when the value changes keeps the number of events small compared to
                // one per 8 KB read.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    subscriber.onNext(new long[]{read, total});
                }
            }
            // Flushed before close so every byte is written before onCompleted starts the
            // installer.
            out.flush();
        } finally {
            // Runs on success and failure alike, so the file handle and the connection are
            // released either way.
            out.close();
            in.close();
        }
    }

    /**
     * 安装APK. From Android N on the file goes through the app's FileProvider
     * (authority "<package>.fileprovider", declared in the manifest).
     */
    private void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as its own task, apart from the app's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            // Grants the installer read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // This MIME type makes the system offer the package installer for the file.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    private static String toMb(long bytes) {
        // Binary megabytes with two decimals in the device locale, for example 1,572,864 bytes
        // gives "1.50M".
        return String.format(Locale.getDefault(), "%.2fM", bytes / 1024f / 1024f);
    }

    /**
     * Called on the main thread when the download or the start of the installation fails.
     */
    public interface LoadFailure {
        void onLoadFailureListener();
    }
}
