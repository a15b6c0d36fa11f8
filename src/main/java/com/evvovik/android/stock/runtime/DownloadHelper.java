/*
 * Downloads a URL to a local file, preferring the system DownloadManager and falling back to
 * streaming over HttpURLConnection when the download provider is disabled, the system download
 * leaves no data, or it reports failure. Both routes report through the same listeners: status
 * callbacks for progress, success and failure, and a completion callback carrying the saved path.
 * File names come from an MD5 hash of the URL and are placed under DirManager's download directory
 * unless a target directory is given. The HTTP route can show its own progress notification built
 * from NotifyResProvider resources.
 */
package com.evvovik.android.stock.runtime;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import com.evvovik.android.stock.util.Logger;
import com.evvovik.android.stock.util.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class DownloadHelper {

    /**
     * Receives the path of the saved file; called by the receiver logic on the DownloadManager
     * route and after the read loop on the HTTP route.
     */
    public static interface OnDownloadCompleteListener {
        void onDownloadComplete(String filePath);
    }

    /**
     * The HTTP route calls onDownloading at most once per 300 ms and then once with both values
     * equal to the total; the DownloadManager route calls it on each observed change while the
     * status is running.
     */
    public static interface OnDownloadStatusChangeListener {
        void onDownloading(int downloadedBytes, int totalBytes);

        void onDownloadSuccess();

        void onDownloadFailed(String reason);
    }

    public static String makeFileName(String url) {
        StringBuffer sbuf = new StringBuffer(url);
        int dot = sbuf.lastIndexOf(".");
        String tmp = sbuf.substring(0, dot);
        String ext = sbuf.substring(dot, sbuf.length());
        return MD5Util.getMD5(tmp) + ext;
    }

    /**
     * Hashes the whole URL with no extension; downloadUseHttp uses it when a thumbFileUrl is
     * passed.
     */
    public static String makeThumbName(String url) {
        return MD5Util.getMD5(url);
    }

    /**
     * Returns right after enqueuing or starting a fallback thread; results arrive later through
     * the listeners. uiHandler is only forwarded to downloadUseHttp, and the observer below is
     * built without a Handler, so its callbacks are not posted to uiHandler.
     */
    public static void downloadFile(final Handler uiHandler, final Context context,
                                    final String downloadUrl, final String downloadTitle,
                                    final String desc, final OnDownloadCompleteListener onDownloadCompleteListener,
                                    final OnDownloadStatusChangeListener onDownloadStatusChangeListener,
                                    final NotifyResProvider notifyResProvider) throws Exception {
        if (context == null) throw new Exception("Parameter context is not valid;");
        if (downloadUrl == null) throw new Exception("Parameter downloadUrl is not valid;");

        // If the provider package does not exist, PackageManager throws IllegalArgumentException
        // and it escapes this method.
        int state = context.getPackageManager()
                .getApplicationEnabledSetting("com.android.providers.downloads");
        boolean isDownloadManagerValid = true;
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            isDownloadManagerValid = false;
        } else if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            isDownloadManagerValid = false;
        } else if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            isDownloadManagerValid = false;
        }
        // Any of the three disabled states sends the request to the HTTP route on a new thread.
        if (isDownloadManagerValid == false) {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    // execInThread true makes downloadUseHttp show its notification; null destDir
                    // and thumbFileUrl give the same MD5 name in the download directory as below.
                    downloadUseHttp(uiHandler, context, downloadUrl, downloadTitle, desc,
                            onDownloadCompleteListener, onDownloadStatusChangeListener, true, null, null, notifyResProvider);
                }
            });

            thread.start();
            return;
        }

        String fileName = makeFileName(downloadUrl);
        final DownloadManager sysDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Same name and directory the HTTP fallback computes, so either route ends at the same
        // file.
        String destinationPathAndName = DirManager.getInstance().getDownloadDir() + File.separator + fileName;
        final File destinationFile = new File(destinationPathAndName);
        if (!destinationFile.exists()) {
            // Creates the missing directory chain up to the last separator so the system download
            // has somewhere to write.
            File parent = new File(destinationPathAndName.substring(0, destinationPathAndName.lastIndexOf(File.separator)));
            if (!parent.exists()) {
                parent.mkdirs();
            }
        } else {
            // The existing file is removed now, so the system download writes a fresh file.
            destinationFile.delete();
        }
        Uri destinationUri = Uri.fromFile(destinationFile);

        request.setDestinationUri(destinationUri);
        // Without a title, the last path segment of the URL is used, e.g. .../pkg/app.apk gives
        // app.apk, after a fixed prefix.
        request.setTitle("下载" + (downloadTitle == null ? downloadUrl.substring(
                downloadUrl.lastIndexOf(File.separator) + 1) : downloadTitle));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setDescription(desc);
        // The check is strictly greater than HONEYCOMB, so API level 11 itself skips this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        final long downloadId;
        downloadId = sysDownloadManager.enqueue(request);

        final long tmpDownloadId = downloadId;
        // Never registered for broadcasts; the observer below calls onReceive directly on success
        // with an Intent holding this id.
        final BroadcastReceiver tmpDownloadBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId == tmpDownloadId) {
                    try {
                        // A finished entry whose file is missing or empty counts as no data and
                        // starts the HTTP retry instead of the completion callback.
                        if (destinationFile.exists() && destinationFile.length() > 0) {
                            if (onDownloadCompleteListener != null)
                                onDownloadCompleteListener.onDownloadComplete(destinationFile.getPath());
                        } else {
                            // The system download produced no data, retry over plain HTTP
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    downloadUseHttp(uiHandler, context, downloadUrl, downloadTitle,
                                            desc, onDownloadCompleteListener, onDownloadStatusChangeListener, true, null, null, notifyResProvider);
                                }
                            });

                            thread.start();

                        }
                    } catch (Exception e) {
                        Logger.d(DownloadHelper.class.getName(),
                                e.getMessage());
                    }
                }
            }
        };

        // Registered with descendants enabled, so changes to any download under the URI trigger a
        // query for this id.
        ContentObserver contentObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor c = sysDownloadManager.query(query);
                try {
                    if (c != null && c.moveToFirst()) {
                        int statusColumnIndex = c
                                .getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int reasonColumnIndex = c
                                .getColumnIndex(DownloadManager.COLUMN_REASON);
                        int titleColumnIndex = c
                                .getColumnIndex(DownloadManager.COLUMN_TITLE);
                        // Both variables hold column indexes, read with getInt below.
                        int downloadTotalBytes = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                        int downloadBytesSoFar = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                        String title = c.getString(titleColumnIndex);
                        String reason = c.getString(reasonColumnIndex);
                        int totalSize = c.getInt(downloadTotalBytes);
                        int currentSoFar = c.getInt(downloadBytesSoFar);
                        int status = c.getInt(statusColumnIndex);

                        // Paused and pending are ignored; successful and failed unregister this
                        // observer first so later changes no longer reach it.
                        switch (status) {
                            case DownloadManager.STATUS_PAUSED:
                                break;
                            case DownloadManager.STATUS_PENDING:
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                if (onDownloadStatusChangeListener != null)
                                    onDownloadStatusChangeListener.onDownloading(currentSoFar, totalSize);
                                break;
                            // onDownloadSuccess fires before the file is checked, so on an empty
                            // file the listener sees success followed by a whole HTTP retry.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                context.getContentResolver().unregisterContentObserver(this);
                                if (onDownloadStatusChangeListener != null)
                                    onDownloadStatusChangeListener.onDownloadSuccess();
                                Intent intent = new Intent();
                                intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
                                tmpDownloadBroadcastReceiver.onReceive(context, intent);
                                break;
                            // After removing the system entry and reporting the reason text, the
                            // download restarts over HTTP, so onDownloadFailed can be followed by
                            // progress and success from the retry.
                            case DownloadManager.STATUS_FAILED:
                                context.getContentResolver().unregisterContentObserver(this);
                                sysDownloadManager.remove(downloadId);
                                if (onDownloadStatusChangeListener != null)
                                    onDownloadStatusChangeListener.onDownloadFailed(reason);

                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        downloadUseHttp(uiHandler, context, downloadUrl, downloadTitle,
                                                desc, onDownloadCompleteListener, onDownloadStatusChangeListener, true, null, null, notifyResProvider);
                                    }
                                });

                                thread.start();

                                break;
                        }
                    } else {
                        // No row for the id, e.g. after the entry was removed, ends observation
                        // without any callback.
                        context.getContentResolver().unregisterContentObserver(this);
                    }
                    c.close();
                } catch (Exception e) {
                    Logger.d(DownloadHelper.class.getName(),
                            e.getMessage());
                    c.close();
                }
            }
        };

        // This registration is what drives onChange; the observer unregisters itself only on
        // success, failure or a missing row.
        Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, contentObserver);
    }

    /**
     * Blocks the calling thread; execInThread only decides whether a progress notification is
     * shown. Needs a 200 response with a positive Content-Length, streams the body in 10 KB reads
     * into the target file, and reports through the listeners. A failure cancels the notification,
     * deletes the file if it was opened, and calls onDownloadFailed.
     */
    public static void downloadUseHttp(final Handler uiHandler, final Context context,
                                       String urlstr, String downloadTitle,
                                       String desc, final OnDownloadCompleteListener onDownloadCompleteListener,
                                       final OnDownloadStatusChangeListener onDownloadStatusChangeListener,
                                       boolean execInThread, final String destDir, final String thumbFileUrl,
                                       final NotifyResProvider notifyResProvider) {
        // Starts as the target directory and becomes the full target path once it is known
        String filePathAndName = destDir;
        if (context == null) {
            return;
        }

        // newFileLength stays 0 unless Content-Length parses, which the check below turns into a
        // failure.
        int localFileLength = 0, newFileLength = 0;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        // Fixed id used by every notify and cancel here, so two downloads running at once update
        // the same notification.
        final int downloadNotifyId = 1233422;
        Notification updateNotification = null;
        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean hasNotify = false;

        try {
            // notifyResProvider must be non-null here; a null one throws before connecting and is
            // reported as a failed download.
            if (execInThread) {
                hasNotify = true;
                updateNotification = new Notification();
                updateNotification.icon = notifyResProvider.getIconResId();
                updateNotification.tickerText = "";
                updateNotification.when = System.currentTimeMillis();


                RemoteViews contentView = new RemoteViews(context.getPackageName(),
                        notifyResProvider.getLayoutResId());

                String title = downloadTitle == null ? urlstr.substring(
                        urlstr.lastIndexOf(File.separator) + 1) : downloadTitle;
                contentView.setTextViewText(notifyResProvider.getTitleTxtViewId(), "下载" + title);
                // set the content view for the Notification
                updateNotification.contentView = contentView;
                // The ongoing flag keeps the notification until the cancel after the loop or in a
                // catch.
                updateNotification.flags = Notification.FLAG_ONGOING_EVENT;
                PendingIntent intent = PendingIntent.getActivity(context, 1, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
                updateNotification.contentIntent = intent;
                // show the initial progress notification
                mNotificationManager.notify(downloadNotifyId, updateNotification);
            }

            URL url = new URL(urlstr);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();

            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.addRequestProperty("Accept", "*/*");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // Any other status, including redirects, goes to the outer catch while outputStream is
            // still null, so no file is deleted there.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("connect failed!");
            }
            Map<String, List<String>> headers = urlConnection.getHeaderFields();
            // A missing, empty or unparsable header, or one above Integer.MAX_VALUE, leaves
            // newFileLength 0 and fails the download.
            if (headers.get("Content-Length") != null
                    && headers.get("Content-Length") instanceof List
                    && headers.get("Content-Length").size() > 0) {
                String value = headers.get("Content-Length").get(0);
                try {
                    newFileLength = Integer.parseInt(value.toString());
                } catch (Exception e) {
                    Logger.d(DownloadHelper.class.getName(),
                            e.getMessage());
                }
            }

            if (newFileLength == 0) throw new Exception("not good format response");

            // A thumbFileUrl names the file by the hash of that URL instead of urlstr; a null
            // destDir falls back to the download directory.
            String fileName = thumbFileUrl != null ? makeThumbName(thumbFileUrl) : makeFileName(urlstr);
            filePathAndName = destDir == null ? DirManager.getInstance().getDownloadDir() + File.separator + fileName : destDir +
                    File.separator + fileName;
            final File file = new File(filePathAndName);
            // An existing file is kept and FileOutputStream truncates it, so the body is written
            // from the start.
            if (!file.exists()) {
                File tmpDir = new File(filePathAndName.substring(0, filePathAndName.lastIndexOf(File.separator)));
                if (!tmpDir.exists()) {
                    tmpDir.mkdirs();
                }
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            inputStream = urlConnection.getInputStream();
            try {
                localFileLength = 0;
                byte[] buf = new byte[1024 * 10];
                int len = 0;
                long time = System.currentTimeMillis();
                long newTime = 0;
                // The loop ends at end of stream or once the byte count reaches Content-Length;
                // the second test runs after each read, so bytes read past that point are not
                // written.
                while ((len = inputStream.read(buf, 0, buf.length)) > 0 && localFileLength < newFileLength) {
                    outputStream.write(buf, 0, len);
                    localFileLength += len;

                    newTime = System.currentTimeMillis();
                    // Elapsed time above 300 ms gates both the listener and the notification, so
                    // fast downloads report only a few times.
                    if (newTime - time > 300) {
                        time = newTime;
                        if (onDownloadStatusChangeListener != null)
                            onDownloadStatusChangeListener.onDownloading(localFileLength, newFileLength);
                        if (hasNotify && updateNotification != null) {
                            double dl = localFileLength;
                            double fl = newFileLength;
                            // Doubles avoid int overflow in the product; e.g. 500000 of 2000000
                            // bytes gives 500000 * 100 / 2000000 = 25 percent.
                            updateNotification.contentView.setProgressBar(notifyResProvider.getProgressBarId(), 100, (int) ((dl * 100) / fl), false);
                            mNotificationManager.notify(
                                    downloadNotifyId, updateNotification);
                        }
                    }
                }

                outputStream.flush();
                outputStream.close();
                if (hasNotify && updateNotification != null) {
                    mNotificationManager.cancel(downloadNotifyId);
                }
                // On success the notification is cancelled first, then onDownloading(total,
                // total), onDownloadSuccess and onDownloadComplete; each listener block logs its
                // own exception so one failing callback does not skip the next.
                if (onDownloadStatusChangeListener != null) {
                    try {
                        onDownloadStatusChangeListener.onDownloading(newFileLength, newFileLength);
                        onDownloadStatusChangeListener.onDownloadSuccess();
                    } catch (Exception e) {
                        Logger.d(DownloadHelper.class.getName(),
                                e.getMessage());
                    }
                }
                if (onDownloadCompleteListener != null) {
                    try {
                        onDownloadCompleteListener.onDownloadComplete(filePathAndName);
                    } catch (Exception e) {
                        Logger.d(DownloadHelper.class.getName(),
                                e.getMessage());
                    }
                }
                try {
                    inputStream.close();
                    urlConnection.disconnect();
                } catch (Exception e) {
                    Logger.d(DownloadHelper.class.getName(),
                            e.getMessage());

                }
            } catch (Exception e) {
                // A read or write failure removes the partial file and reports the message; the
                // finally block then closes streams and connection on both paths, and an exception
                // there reaches the outer catch.
                if (hasNotify && updateNotification != null) {
                    mNotificationManager.cancel(downloadNotifyId);
                }
                if (file.exists()) {
                    file.delete();
                }
                if (onDownloadStatusChangeListener != null) {
                    try {
                        onDownloadStatusChangeListener.onDownloadFailed(e.getMessage());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            } finally {
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            if (hasNotify && updateNotification != null) {
                mNotificationManager.cancel(downloadNotifyId);
            }

            // outputStream being set shows the file was opened, so only then is it deleted;
            // failures before that leave the disk untouched.
            File file = outputStream != null ? new File(filePathAndName) : null;
            if (file != null && file.exists()) {
                file.delete();
            }

            if (onDownloadStatusChangeListener != null) {
                try {
                    onDownloadStatusChangeListener.onDownloadFailed(e.getMessage());
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 1 KB chunks; FileOutputStream creates dst or truncates an existing one.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete does not remove a
     * non-empty directory. A path that is neither file nor directory, including one that does not
     * exist, throws.
     */
    public static void deleteFile(File file) throws Exception {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                deleteFile(new File(file, children[i]));
            }
            file.delete();
        } else if (file.isFile()) {
            file.delete();
        } else {
            throw new Exception("how a File not a file or a dir?");
        }
    }

    /**
     * Resource ids for the HTTP progress notification: the icon, the RemoteViews layout, and the
     * title TextView and ProgressBar inside that layout.
     */
    public interface NotifyResProvider {
        int getIconResId();

        int getLayoutResId();

        int getTitleTxtViewId();

        int getProgressBarId();
    }
}
