/*
 * Reads, writes and deletes byte files in four places an Android Context provides: its private
 * files dir, its cache dir, and its external files and cache dirs. It also reads assets, sizes and
 * deletes folders, and formats byte counts. Each byte[] reader opens a stream through the matching
 * read...InputStream method and drains it with swapStreamToByte, which closes that stream.
 * Failures are logged through Logger and become null, false or a silent return instead of being
 * thrown. Methods using external storage check the mount state first: isCanRead before reading,
 * hasSdcard before writing or deleting.
 */
package com.evvovik.android.stock.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class FileUtil
{
	/**
	 * 用于读取上下文中的文件
	 * 
	 * @param 上下文
	 * @param 文件名
	 * @return 文件的字节流
	 */
	public static byte[] readFile(Context context, String filename)
	{
		// A null or empty name returns null without touching storage; a missing file also gives
		// null, because readFileInputStream returns null for it.
		if (context == null || filename == null || filename.equals(""))
		{
			return null;
		}
		InputStream in = readFileInputStream(context, filename);
		if (in != null)
		{
			return swapStreamToByte(in);
		} else
		{
			return null;
		}

	}

	/**
	 * 用于读取上下文中的缓存文件
	 * 
	 * @param 上下文
	 * @param 文件名
	 * @return 文件的字节流
	 */
	public static byte[] readCache(Context context, String filename)
	{
		if (context == null || filename == null || filename.equals(""))
		{
			return null;
		}
		InputStream in = readCacheInputStream(context, filename);
		if (in != null)
		{
			return swapStreamToByte(in);
		} else
		{
			return null;
		}

	}

	/**
	 * 用于读取SD卡中的文件
	 * 
	 * @param 上下文
	 * @param 文件名
	 * @return 文件的字节流
	 */
	public static byte[] readFileInSdcard(Context context, String filename)
	{
		// A read-only mount passes isCanRead, so reading still works where writeToSdcardInFileDir
		// would return early.
		if (context == null || filename == null || filename.equals("")
				|| !isCanRead())
		{
			return null;
		}
		InputStream in = readSdcardFileInputStream(context, filename);
		if (in != null)
		{
			return swapStreamToByte(in);
		} else
		{
			return null;
		}

	}

	/**
	 * 用于读取SD卡中的缓存文件
	 * 
	 * @param 上下文
	 * @param 文件名
	 * @return 文件的字节流
	 */
	public static byte[] readCacheInSdcard(Context context, String filename)
	{
		// No mount check is made here; readSdcardCacheInputStream does it and returns null when
		// storage cannot be read.
		if (context == null || filename == null || filename.equals(""))
		{
			return null;
		}
		InputStream in = readSdcardCacheInputStream(context, filename);
		if (in != null)
		{
			return swapStreamToByte(in);
		} else
		{
			return null;
		}

	}

	/**
	 * 将输入流转换为字节Byte数组
	 * 
	 * @param 输入流
	 * @return 字节数组
	 */
	private static byte[] swapStreamToByte(InputStream in)
	{
		// data stays null if an IOException interrupts the loop, so callers get null rather than a
		// partial array.
		byte[] data = null;
		byte[] buffer = new byte[1024];
		int len = 0;

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try
		{
			// Each read asks for at most 100 bytes into the 1024-byte buffer, and the loop stops
			// when read returns -1 at end of stream; a 250-byte file takes reads of 100, 100, 50,
			// then -1.
			while ((len = in.read(buffer, 0, 100)) > 0)
			{
				byteArrayOutputStream.write(buffer, 0, len);
			}
			data = byteArrayOutputStream.toByteArray();
		} catch (IOException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} finally
		{
			// This method closes the stream it was given, so callers must not use that stream
			// afterwards.
			try
			{
				byteArrayOutputStream.close();
				in.close();
			} catch (IOException e)
			{
				Logger.d(FileUtil.class.getName(), e.getMessage());
			}
		}
		return data;

	}

	/**
	 * 从存储在指定上下文中的文件中读取输入字节流。
	 * 
	 * @param fileName
	 *            指定上下文中的文件名。
	 * @return 返回用于读取文件的输入流。
	 */
	public static InputStream readFileInputStream(Context context,
			String fileName)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return null;
		}
		// A missing file leaves in as null; the FileNotFoundException is not logged, so null is
		// the only signal.
		InputStream in = null;
		try
		{
			in = context.openFileInput(fileName);
		} catch (FileNotFoundException e)
		{
		}
		// The caller owns the returned stream and must close it.
		return in;
	}

	/**
	 * 将指定的字节缓冲区写入文件。如果指定的文件不存在，则新的文件会被创建。
	 * 
	 * @param fileName
	 *            指定上下文中的文件名。
	 * @param buffer 要被写入的字节缓冲区 。
	 */
	public static void writeFile(Context context, String fileName, byte[] buffer)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return;
		}
		FileOutputStream out = null;
		try
		{
			// MODE_PRIVATE creates the file in the files dir if it is absent and replaces any old
			// content rather than appending.
			out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			// buffer must be non-null; only IOException and its subclass are caught below.
			out.write(buffer);
			out.flush();
		} catch (FileNotFoundException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} catch (IOException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} finally
		{
			// out is null when openFileOutput failed, so close is attempted only on a stream that
			// was opened.
			if (out != null)
			{
				try
				{
					out.close();
				} catch (IOException e)
				{
					Logger.d(FileUtil.class.getName(), e.getMessage());
				}
			}
		}
	}

	/**
	 * 删除文件。
	 * 
	 * @param fileName
	 *            指定上下文中的文件名。
	 * @return 删除成功返回true，否则为false。
	 */
	public static boolean deleteFile(Context context, String fileName)
	{
		// Stays false when context is null, the file is absent, or any exception occurs.
		boolean isDeleted = false;
		try
		{
			if (context != null)
			{
				// The path is built from getFilesDir so that existence can be checked first; the
				// result itself comes from Context.deleteFile.
				File destination = new File(context.getFilesDir().getPath()
						+ File.separator + fileName);
				if (destination != null && destination.exists())
				{
					isDeleted = context.deleteFile(fileName);
				}
			}
		} catch (Exception e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		}
		return isDeleted;
	}

	/**
	 * 打开应用程序Assets目录中的文件，以InputStream方式返回其内容。
	 * 
	 * @param fileName
	 *            文件名称。
	 * @return 返回文件内容的输入流。
	 */
	public static InputStream readAssetsInputStream(Context context,
			String fileName)
	{
		// null is returned for a null or empty name and when the asset cannot be opened; the
		// failure is logged.
		InputStream in = null;
		if (context != null && fileName != null && !fileName.equals(""))
		{
			try
			{
				in = context.getAssets().open(fileName);
			} catch (IOException e)
			{
				Logger.d(FileUtil.class.getName(), e.getMessage());
			}
		}
		return in;
	}

	/***************************************************** 缓存 *******************************************************************/
	/**
	 * 读取缓存文件中的输入流
	 * 
	 * @param context
	 * @param filename
	 * @return
	 */
	public static InputStream readCacheInputStream(Context context,
			String filename)
	{
		if (context == null || filename == null || filename.equals(""))
		{
			return null;
		}
		InputStream in = null;
		try
		{
			File dir = context.getCacheDir();
			File imgFile = new File(dir, filename);
			// Only an existing file is opened, so a missing cache entry yields null with nothing
			// logged.
			if (imgFile.exists())
			{
				in = new FileInputStream(imgFile);
			}
		} catch (FileNotFoundException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		}
		return in;
	}

	/**
	 * 写缓存文件
	 * 
	 * @param context
	 * @param fileName
	 * @param bytes
	 */
	public static void writeCache(Context context, String fileName, byte[] bytes)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return;
		}
		OutputStream out = null;
		try
		{
			File dir = context.getCacheDir();
			File imgFile = new File(dir, fileName);
			// The old file is deleted and then recreated by FileOutputStream, so the content is
			// replaced, never appended to.
			if (imgFile.exists())
			{
				imgFile.delete();
			}
			out = new FileOutputStream(imgFile);
			out.write(bytes);
			out.flush();
		} catch (FileNotFoundException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} catch (IOException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				} catch (IOException e)
				{
					Logger.d(FileUtil.class.getName(), e.getMessage());
				}
			}
		}
	}

	/**
	 * 删除缓存文件。
	 * 
	 * @param fileName
	 *            指定上下文中的文件名。
	 * @return 删除成功返回true，否则为false。
	 */
	public static boolean deleteCacheWithFileName(Context context,
			String fileName)
	{
		// true means the file existed and delete was called on it; false covers a null context or
		// a missing file.
		boolean isDeleted = false;
		if (context != null)
		{
			File dir = context.getCacheDir();
			File imgFile = new File(dir, fileName);
			if (imgFile.exists())
			{
				imgFile.delete();
				isDeleted = true;
			}
		}
		return isDeleted;
	}

	/******************************************** SD卡操作 ********************************************************************/
	
	/**
	 * 从存储在指定上下文的SD卡中的文件中读取输入字节流。
	 * 
	 * @param fileName
	 *            指定上下文的SD卡中的文件名。
	 * @return 返回用于读取文件的输入流。
	 */
	public static InputStream readSdcardFileInputStream(Context context,
			String fileName)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return null;
		}
		if (!isCanRead())
		{
			return null;
		}
		InputStream in = null;
		// getExternalFilesDir(null) is the root of the app's external files dir, with no type
		// subdirectory.
		File imgFile = context.getExternalFilesDir(null);
		File file = new File(imgFile, fileName);
		if (file.exists())
		{
			try
			{
				in = new FileInputStream(file);
			} catch (FileNotFoundException e)
			{
				Logger.d(FileUtil.class.getName(), e.getMessage());
			}
		}
		return in;
	}

	/**
	 * 将指定的字节缓冲区写入文件。如果指定的文件不存在，则新的文件会被创建。
	 * 指定上下文为getExternalFilesDir(null)
	 * 
	 * @param fileName
	 *            指定上下文的文件名。
	 * @param bytes 要被写入的字节缓冲区 。
	 */
	public static void writeToSdcardInFileDir(Context context, String fileName,
			byte[] bytes)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return;
		}
		// Writing needs MEDIA_MOUNTED; a read-only mount returns here without writing.
		if (!hasSdcard())
		{
			return;
		}
		OutputStream out = null;
		try
		{
			File imgFile = context.getExternalFilesDir(null);
			File file = new File(imgFile, fileName);
			if (!file.exists())
			{
				file.createNewFile();
			}
			// FileOutputStream truncates an existing file, so the bytes replace the old content.
			out = new FileOutputStream(file);
			out.write(bytes);
			out.flush();
		} catch (FileNotFoundException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} catch (IOException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				} catch (IOException e)
				{
					Logger.d(FileUtil.class.getName(), e.getMessage());
				}
			}
		}
	}

	/**
	 * 删除文件。 指定上下文为getExternalFilesDir(null)
	 * 
	 * @param fileName
	 *            指定SD卡上下文中的文件名。
	 * @throws FileNotFoundException
	 */
	public static void deleteFileInSdcardWithFileName(Context context,
			String fileName) throws FileNotFoundException
	{
		// Returns quietly for bad input or when storage is not mounted writable; a missing file is
		// not an error.
		if (context == null || fileName == null || fileName.equals(""))
		{
			return;
		}
		if (!hasSdcard())
		{
			return;
		}
		File imgFile = context.getExternalFilesDir(null);
		File file = new File(imgFile, fileName);
		if (file.exists())
		{
			file.delete();
		}
	}

	/***************************************************** SD卡缓存 *********************************************************************/
	/**
	 * 读取SD卡缓存文件中的输入流
	 * 
	 * @param context
	 * @param filename
	 * @return
	 */
	public static InputStream readSdcardCacheInputStream(Context context,
			String filename)
	{
		if (context == null || filename == null || filename.equals(""))
		{
			return null;
		}
		if (!isCanRead())
		{
			return null;
		}
		InputStream in = null;
		// Same lookup as readSdcardFileInputStream, but under getExternalCacheDir instead of the
		// external files dir.
		File dir = context.getExternalCacheDir();
		File file = new File(dir, filename);
		if (file.exists())
		{
			try
			{
				in = new FileInputStream(file);
			} catch (FileNotFoundException e)
			{
				Logger.d(FileUtil.class.getName(), e.getMessage());
			}
		}
		return in;
	}

	/**
	 * 写SD卡中的缓存
	 * 
	 * @param context
	 * @param fileName
	 * @param bytes
	 */
	public static void writeToSdcardInCacheDir(Context context,
			String fileName, byte[] bytes)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return;
		}
		if (!hasSdcard())
		{
			return;
		}
		OutputStream out = null;
		try
		{
			File dir = context.getExternalCacheDir();
			File imgFile = new File(dir, fileName);
			if (!imgFile.exists())
			{
				imgFile.createNewFile();
			}
			// An existing cache file is truncated on open, so the write replaces its content.
			out = new FileOutputStream(imgFile);
			out.write(bytes);
			out.flush();
		} catch (FileNotFoundException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} catch (IOException e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		} finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				} catch (IOException e)
				{
					Logger.d(FileUtil.class.getName(), e.getMessage());
				}
			}
		}
	}

	/**
	 * 删除SD卡下的缓存文件。
	 * 
	 * @param fileName
	 *            指定上下文中的文件名。
	 * @return void
	 */
	public static void deleteCacheInSdcardWithFileName(Context context,
			String fileName)
	{
		if (context == null || fileName == null || fileName.equals(""))
		{
			return;
		}
		if (!hasSdcard())
		{
			return;
		}
		// Deleting needs a writable mount, checked by hasSdcard above; an absent file is ignored.
		File dir = context.getExternalCacheDir();
		File file = new File(dir, fileName);
		if (file.exists())
		{
			file.delete();
		}
	}

	/**
	 * 判断是否挂载了SDCARD
	 * 
	 * @return
	 */
	public static boolean hasSdcard()
	{
		// True only for MEDIA_MOUNTED (read-write); isCanRead also accepts a read-only mount.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			return true;
		}
		return false;
	}

	/**
	 * Accepts MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY; every other state returns false.
	 */
	public static boolean isCanRead()
	{
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			// We can only read the media
			mExternalStorageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED.equals(state))
		{
			mExternalStorageAvailable = true;
		} else
		{
			// Something else is wrong. It may be one of many other states, but
			// all we need to know is we can neither read nor write
			mExternalStorageAvailable = false;
		}
		return mExternalStorageAvailable;
	}

	/**
	 * 判断路径下文件是否存在
	 * 
	 * @param url
	 * @return
	 */
	public static boolean fileIsExists(String url)
	{
		// A null url makes new File throw NullPointerException, which the catch turns into false.
		try
		{
			File f = new File(url);
			if (!f.exists())
			{
				return false;
			}

		} catch (Exception e)
		{
			return false;
		}
		return true;
	}

	/**
	 * 删除文件夹
	 * 
	 * @param file
	 * @return
	 */
	public static long deleteAll(File file)
	{
		// Returns the total bytes of the regular files it removes. Each file's length is added
		// before it is deleted, and nested dirs add their totals recursively; the emptied dir is
		// then removed. For example, a dir with a 300-byte file and a subdir holding a 200-byte
		// file returns 500. Input that is null, missing or not a directory returns 0 and deletes
		// nothing.
		long result = 0;
		if (file != null && file.exists() && file.isDirectory())
		{
			for (File f : file.listFiles())
			{
				if (f.isFile())
				{
					result += f.length();
					f.delete();
				} else if (f.isDirectory())
				{
					result += deleteAll(f);
				}
			}
			file.delete();
		}
		return result;
	}

	/**
	 * Divides by 1024 step by step and returns at the first unit whose value is below 1. For
	 * example, 1536 gives 1.5 KB and then 0.0015 MB, so the result is "1.50KB". Anything under
	 * 1024 is returned as the raw double, e.g. "500.0Byte".
	 */
	public static String getFormatSize(double size)
	{
		double kiloByte = size / 1024;
		if (kiloByte < 1)
		{
			return size + "Byte";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1)
		{
			// The BigDecimal is built from Double.toString, so HALF_UP rounding to two places
			// works on the decimal text of the value.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1)
		{
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1)
		{
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}

	/**
	 * 取得文件夹大小
	 * 
	 * @param f
	 * @return
	 * @throws Exception
	 */

	public static long getFolderSize(java.io.File f) throws Exception
	{
		// Sums file lengths recursively. If listFiles returns null, for a path that is not a
		// readable directory, reading flist.length throws; the catch logs it and returns the size
		// summed so far (0 at the top level).
		long size = 0;
		try
		{
			java.io.File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++)
			{
				if (flist[i].isDirectory())
				{
					size = size + getFolderSize(flist[i]);
				} else
				{
					size = size + flist[i].length();
				}
			}
		} catch (Exception e)
		{
			Logger.d(FileUtil.class.getName(), e.getMessage());
		}
		return size;
	}
}
