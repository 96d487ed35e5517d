/*
 * Finds files whose names end in ".apk" under a folder tree, skipping names that start with a dot,
 * and hands the list to a Handler. A Builder gives each instance a path, a Handler, a new result
 * list and a new folder queue. scanApkFile lists the root itself, queues each subfolder and runs
 * one queue-draining task per subfolder on a thread pool sized to the processor count. Workers
 * share the concurrent queue and copy-on-write list, and push each subfolder they find back onto
 * the queue. The calling thread blocks until the pool ends, then sends message 35 carrying the
 * list.
 */
package com.fennotix.rock.file.explorer.manager.assist;

import android.os.Handler;
import android.os.Message;

import com.fennotix.rock.file.explorer.manager.file_operations.utils.LogTracer;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ScanApkFileUtil {
  private static final String TAG = "ScanApkFileUtil";
  private CopyOnWriteArrayList<File> mFileResult;
  private ConcurrentLinkedQueue<File> mFileConcurrentLinkedQueue;
  private String mFilePath;

  private Handler mHandler = null;

  public void scanApkFile() {
    if (mFilePath != null && !mFilePath.isEmpty()) {
      File mFileRoot = new File(mFilePath);
      if (mFileRoot.exists() && !mFileRoot.isFile()) {
        // Clearing lets the same instance be scanned again without keeping earlier hits.
        mFileResult.clear();
        File[] files = mFileRoot.listFiles(new FilenameFilter() {
          @Override
          public boolean accept(File dir, String name) {
            return !name.startsWith(".");
          }
        });
        // unreadable folders list as null
        if (files == null) {
          files = new File[0];
        }
        LogTracer.INSTANCE.print(TAG, "scanApkFile files :" + files.length);
        List<Runnable> tasks = new ArrayList<>();
        for (File file : files) {
          if (file.isDirectory()) {
            mFileConcurrentLinkedQueue.offer(file);
            // Each task drains the whole shared queue, so with three subfolders three workers pull
            // from one queue, and a task that starts late may find it already empty and return at
            // once.
            tasks.add(new Runnable() {
              @Override
              public void run() {
                scanFile();
              }
            });
          } else {
            // Matching is on the lower-cased name, so "Game.APK" also counts.
            if (file.getName().toLowerCase().endsWith(".apk")) {
              mFileResult.add(file);
              LogTracer.INSTANCE.print(TAG, "current apk file : " + file.getName());
            }
          }
        }
        ExecutorService mExecutorService =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        for (Runnable runnable : tasks) {
          mExecutorService.submit(runnable);
        }
        // shutdown lets queued tasks finish, and the loop checks once a second, so the caller
        // waits at least a second whenever any task was submitted.
        mExecutorService.shutdown();
        while (!mExecutorService.isTerminated()) {
          try {
            TimeUnit.SECONDS.sleep(1);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
        Message message = Message.obtain();
        message.what = 35;
        // The message carries the list object itself, not a snapshot.
        message.obj = mFileResult;
        mHandler.sendMessage(message);
      }
    }
  }

  private void scanFile() {
    // A worker stops as soon as it sees the queue empty, so folders offered later are taken only
    // by workers still running.
    while (!mFileConcurrentLinkedQueue.isEmpty()) {
      File folder = mFileConcurrentLinkedQueue.poll();
      // another worker may have taken the last queued folder
      if (folder == null) {
        break;
      }
      File[] files = folder.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          return !name.startsWith(".");
        }
      });
      // unreadable folders list as null
      if (files == null) {
        continue;
      }
      for (File file : files) {
        if (file.isDirectory()) {
          mFileConcurrentLinkedQueue.offer(file);
        } else {
          if (file.getName().toLowerCase().endsWith(".apk")) {
            mFileResult.add(file);
            LogTracer.INSTANCE.print(TAG, "current apk file : " + file.getName());
          }
        }
      }
    }
  }

  public static class Builder {
    private final Handler mHandler;
    private String mFilePath;
    public Builder(Handler handler) {
      mHandler = handler;
    }
    public Builder setFilePath(String filePath) {
      this.mFilePath = filePath;
      return this;
    }
    /**
     * Each created instance gets its own list and queue, so instances share no scan state.
     */
    private void applyConfig(ScanApkFileUtil mScanApk) {
      mScanApk.mFilePath = mFilePath;
      mScanApk.mHandler = mHandler;
      mScanApk.mFileResult = new CopyOnWriteArrayList<>();
      mScanApk.mFileConcurrentLinkedQueue = new ConcurrentLinkedQueue<>();
    }
    public ScanApkFileUtil create() {
      ScanApkFileUtil mScanApkScanApkFileUtil = new ScanApkFileUtil();
      applyConfig(mScanApkScanApkFileUtil);
      return mScanApkScanApkFileUtil;
    }
  }
}
