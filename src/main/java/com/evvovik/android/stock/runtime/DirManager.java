/*
 * Resolves the app's working directories under two roots: a private directory from
 * Application.getDir and a "smstock" folder on external storage. One lazily built instance holds
 * both roots in static fields, and each getter appends a fixed subfolder name. The getter hands
 * creation of that subfolder to ExecuterSvr and returns the path at once, so the folder may not
 * exist yet when the caller first uses it. The cache methods treat every key of the
 * SharedPreferences file named "DirManager" as a directory path to measure or delete.
 */
package com.evvovik.android.stock.runtime;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.evvovik.android.stock.util.FileUtil;
import com.evvovik.android.stock.util.Logger;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class DirManager {
	private static DirManager theDirManager;
	private static Application theApp;
	private static File publicDir;
	private static File privateDir;
	private static String baseAppDir = "smstock";
	private static String logDir = "log";		
	private static String crashLogDir = "crashLog";
	private static String httpCacheDir = "httpCache";
	private static String imageCacheDir = "imageCache";
	private static String shareDir = "share";
	private static String downloadDir = "download";
	private static String pdfDir="pdfs";
	private static String videoDir="video";
	private DirManager() {
	}

	private DirManager(Application app) {
		DirManager.theApp = app;
		initBaseDirs();		
	}
	
	/**
	 * Sets both roots. It is called from the constructor and again from makeBaseDirsOK, so it must
	 * tolerate running many times.
	 */
	private void initBaseDirs(){
		try {
			// If theApp is null this throws, the catch swallows it, and privateDir stays null.
			// Every private-root getter then returns null.
			privateDir = theApp.getDir(baseAppDir,Context.MODE_PRIVATE);
			final File tmpDir = privateDir;
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
		} catch (Exception e) {
		}

		// Any failure here, such as the storage call throwing, leaves publicDir null rather than
		// half-set. The mkdirs result is ignored, so isBaseDirsOK is the real check.
		try {
			publicDir = new File(Environment.getExternalStorageDirectory()
					.getPath()
					+ File.separator
					+ baseAppDir);
			if (publicDir.exists() == false) {
				publicDir.mkdirs();
			}
		} catch (Exception e) {
			publicDir = null;
		}
	}
	/**
	 * The null checks come first so the short-circuit && never calls exists or canRead on a
	 * missing root.
	 */
	public boolean isBaseDirsOK(){
		return publicDir != null && privateDir != null && publicDir.exists()
				&& privateDir.exists() && publicDir.canRead()
				&& publicDir.canWrite() && privateDir.canRead()
				&& privateDir.canWrite();
	}
	
	/**
	 * Rebuilds both roots and reports whether they are usable. The public-root getters call this
	 * before each use.
	 */
	public boolean makeBaseDirsOK(){
		initBaseDirs();
		return isBaseDirsOK();
	}

	/**
	 * Synchronized so concurrent first calls build only one instance. RtEnv must already hold the
	 * Application under KEY_THE_APP; otherwise the instance is built with a null app and its
	 * private paths resolve to null.
	 */
	public synchronized static DirManager getInstance() {
		if (theDirManager == null){
			theDirManager = new DirManager((Application)RtEnv.getData(RtEnv.KEY_THE_APP));
		}				
		return theDirManager;
	}
	public String getLogDir() {
		try {
			// If privateDir is null this throws, and the method returns null instead of a path.
			// The other private-root getters work the same way.
			String tmpPath = privateDir.getPath() + File.separator + logDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
	
	public String getCrashLogDir(){
		
		try {
			String tmpPath = privateDir.getPath() + File.separator + crashLogDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}


	public String getHttpCacheDir() {
		try {
			String tmpPath = privateDir.getPath() + File.separator
					+ httpCacheDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}

	public String getImageCacheDir() {
		try {
			String tmpPath = privateDir.getPath() + File.separator
					+ imageCacheDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}

	public String getShareDir() {
		// Runs initBaseDirs again on every call, which also re-queues creation of the private
		// root, so that a root made unusable since startup is rebuilt before use.
		makeBaseDirsOK();
		try {
			// A null publicDir throws here and is turned into a null return.
			String tmpPath = publicDir.getPath() + File.separator + shareDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
	public String getDownloadDir() {
		makeBaseDirsOK();
		try {
			String tmpPath = publicDir.getPath() + File.separator + downloadDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
	
	public String getPdfDir() {
		try {
			String tmpPath = privateDir.getPath() + File.separator + pdfDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
	
	public String getVideoRecordDir() {
		makeBaseDirsOK();
		try {
			String tmpPath = publicDir.getPath() + File.separator + videoDir;
			final File tmpDir = new File(tmpPath);
			ExecuterSvr.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					if (tmpDir.exists() == false) {
						tmpDir.mkdirs();
					}
				}
			});
			recordDirInSP(tmpDir.getAbsolutePath());
			return tmpDir.getAbsolutePath();
		} catch (Exception e) {
			return null;
		}
	}
	
	// Recording of directories is currently disabled.
	private static void recordDirInSP(String absolutePath) {
	}

	/**
	 * The array is sized from the same map it is filled from, so it holds exactly one entry per
	 * stored key. An empty preferences file gives an empty array.
	 */
	public String[] getDirsInSP() {
		Context context = (Context) RtEnv.getData(RtEnv.KEY_THE_APP);
		SharedPreferences sp = context.getSharedPreferences(
				DirManager.class.getSimpleName(),
				Context.MODE_PRIVATE);
		Map<String, ?> map = sp.getAll();
		String[] dirs = new String[map.size()];
		int i = 0;
		for (Iterator<String> iterator = map.keySet().iterator(); iterator
				.hasNext();) {
			String key = iterator.next();
			dirs[i] = key;
			i++;
		}
		return dirs;
	}

	/**
	 * The sum runs over every path from getDirsInSP. An exception ends the loop, logs the message
	 * and returns the bytes counted so far.
	 */
	public long getCacheSize() {
		long size = 0L;
		String[] dirs = getDirsInSP();
		try {
			for (int i = 0; i < dirs.length; i++) {
				File dir = new File(dirs[i]);
				size += FileUtil.getFolderSize(dir);
			}
		} catch (Exception e) {
		    Logger.d(getClass().getName(), e.getMessage());
		}
		return size;
	}

	/**
	 * Integer division truncates. For example, 1,572,864 bytes (1.5 MB) gives 1, and anything
	 * under 1,048,576 bytes gives 0.
	 */
	public long getCacheSizeMB() {
		return getCacheSize() / (1024 * 1024);
	}

	public void clearCache() {
		String[] dirs = getDirsInSP();
		for (int i = 0; i < dirs.length; i++) {
			File dir = new File(dirs[i]);
			FileUtil.deleteAll(dir);
		}
	}

	/**
	 * fullSize is measured once before any deletion, so it stays the fixed total. The cleared
	 * count adds each deleteAll return value, so after each directory the listener gets a running
	 * total. The listener may be null.
	 */
	public void clearCacheWithListener(ClearCacheListener listener) {
		String[] dirs = getDirsInSP();
		long fullSize = getCacheSize();
		long fullClearedSize = 0;
		for (int i = 0; i < dirs.length; i++) {
			File dir = new File(dirs[i]);
			fullClearedSize += FileUtil.deleteAll(dir);
			if (null != listener) {
				listener.onProgress(dirs[i], fullSize, fullClearedSize);
			}
		}

	}

	/**
	 * Receives one call per directory, after that directory is deleted, with the directory path,
	 * the total measured up front and the running cleared total.
	 */
	public static interface ClearCacheListener {
		/**
		 * @param fullSize
		 *            bytes
		 * @param clearedSize
		 *            bytes
		 */
		void onProgress(String dir, long fullSize, long clearedSize);
	}

}
