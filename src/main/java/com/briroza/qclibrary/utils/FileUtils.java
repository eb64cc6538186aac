/*
 * Static helpers for Android file work: creating, copying, moving and deleting files and directory
 * trees, picking storage locations, splicing bytes into files, formatting sizes, caching one
 * serialized object and saving or sniffing images. move is built from copy followed by delDir or
 * delFile. writeObject and readObject share one fixed file under the getDiskCacheDir directory.
 * saveBitmapToFile places its output under the getFilePath root. No state is kept between calls
 * apart from what sits on disk.
 */
package com.briroza.qclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 对文件进行操作的的封装工具类
 *
 * @see #copy(String, String, boolean)
 * @see #delDir(String, boolean)
 * @see #delFile(String)
 * @see #mkDir(String)
 * @see #mkFile(String, boolean)
 * @see #move(String, String, boolean)
 */
public class FileUtils {
	/**
	 * 年月日时分秒形式，精确到秒的格式模板
	 */
	private static final String PATTERN = "yyyyMMddHHmmss";

	/**
	 * 创建文件
	 *
	 * @param filename
	 *            String
	 * @param dir
	 *            boolean
	 * @throws Exception
	 *             IOException
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static void mkFile(String filename, boolean dir) throws Exception {
		File file;

		// Missing parent directories are created first, so createNewFile can succeed on a fresh
		// path; an existing file is left untouched.
		file = new File(filename);
		file.getParentFile().mkdirs();
		file.createNewFile();
	}

	/**
	 * 创建目录
	 *
	 * @param dir
	 *            String
	 */
	public static boolean mkDir(String dir) {
		return new File(dir).mkdirs();
	}

	/**
	 * 删除文件
	 *
	 * @param filename
	 *            String
	 */
	public static boolean delFile(String filename) {

		return (new File(filename)).delete();
	}

	/**
	 * 删除一个目录（可以是空目录或非空目录）
	 *
	 * @param filename
	 *            String
	 */
	public static boolean delDir(String filename, boolean dir) {
		File	delFile;
		int		i;
		int		count;

		// With dir false the path is passed straight to File.delete, which removes only a file or
		// an already empty directory.
		if (dir) {
			delFile = new File(filename);
			if (delFile.isFile()) {
				return delFile.delete();
			}else if (delFile.isDirectory()) {
				if (delFile.listFiles().length == 0) {
					return delFile.delete();
				} else {
					// A non-empty directory is emptied child by child, recursing into
					// subdirectories so each is empty before its own delete; the directory itself
					// is removed last and its result is returned.
					count = delFile.listFiles().length;
					File[] files = delFile.listFiles();
					for (i = 0; i < count; i++) {
						if (files[i].isDirectory())
							delDir(files[i].getAbsolutePath(), true);
						files[i].delete();
					}
					return delFile.delete();
				}
			} else {
				return false;
			}
		}else{
			return (new File(filename)).delete();
		}

	}

	/**
	 * 拷贝文件或者整个目录
	 *
	 * @param s
	 *            resource path
	 * @param d
	 *            to path
	 */
	public static void copy(String s, String d, boolean dir)
			throws Exception {
		int		len;
		File	sFile;
		File	df;

		// Directory mode mirrors the tree at s into d, recursing for each subdirectory; d is
		// created first so the file streams below have a parent to write into.
		if (dir) {
			new File(d).mkdirs();

			File file = new File(s);
			String[] filelist = file.list();
			for (int i = 0; i < filelist.length; i++) {
				// The separator is added only when s lacks one, so "a/" and "a" both give "a/x"
				// for a child named x.
				if (s.endsWith(File.separator)) {
					sFile = new File(s + filelist[i]);
				} else {
					sFile = new File(s + File.separator + filelist[i]);
				}
				if (sFile.isFile()) {
					// 复制文件
					try (InputStream input = new FileInputStream(sFile);
						 OutputStream output = new FileOutputStream(d + "/"
							+ sFile.getName())) {
						byte[] buffer = new byte[1024];

						while ((len = input.read(buffer)) != -1) {
							output.write(buffer, 0, len);
						}
						output.flush();
					}
				}
				if (sFile.isDirectory()) {
					copy(s + "/" + filelist[i], d + "/" + filelist[i], true);
				}
			}

		}else{
			// File mode does nothing at all when the source is absent; otherwise the target's
			// parents and the target are created before the bytes are streamed in 1024-byte
			// chunks.
			if((new File(s)).exists()){
				df = new File(d);
				df.getParentFile().mkdirs();
				df.createNewFile();
				try (InputStream input = new FileInputStream(s);
					 OutputStream output = new FileOutputStream(df)) {
					byte[] buffer = new byte[1024];

					while ((len = input.read(buffer)) != -1) {
						output.write(buffer, 0, len);
					}
				}
			}
		}
	}

	/**
	 * 复制并删除文件或者整个目录
	 *
	 * @param s
	 *            resource path
	 * @param d
	 *            to path
	 */
	public static boolean move(String s, String d, boolean dir)
			throws Exception {
		// The returned value reflects only the deletion of the source; a failing copy throws
		// before anything is deleted.
		copy(s, d, dir);
		if(dir)	//	通过判断目录标识，通 dir = true 删除目录，dir = false 删除文件
		{
			return delDir(s, true);
		}else {
			return delFile(s);
		}
	}


	/**
	 * 获取硬盘缓存的路径地址。
	 * @param context
	 * @return
	 */
	public static String getDiskCacheDir(Context context) {
		String cachePath;
		// The external cache is used when storage is mounted, or when external storage is not
		// removable.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			cachePath = context.getExternalCacheDir().getAbsolutePath();
		} else {
			cachePath = context.getCacheDir().getAbsolutePath();
		}
		return cachePath;
	}

	public static File createTmpFile(Context context,String iniPath)
	{
		String	timeStamp;
		File	tmpFile;
		File	cacheDir;
		String	state;
		File	path;

		// The name has one-second precision, so two calls within the same second return the same
		// path; only the File object is built, nothing is created on disk.
		timeStamp = new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
		state = Environment.getExternalStorageState();
		path = new File(Environment.getExternalStorageDirectory()+iniPath);
		if(state.equals(Environment.MEDIA_MOUNTED))
		{
			if (!path.exists()) {
				path.mkdirs();
			}
			tmpFile = new File(path,timeStamp+".jpg");
		}else{
			cacheDir = context.getCacheDir();
			tmpFile = new File(cacheDir,timeStamp+".jpg");
		}

		return tmpFile;
	}

	public static void createFile(String iniPath)
	{
		String	state;
		File	path;
		File 	cropPath;
		File	file;

		state = Environment.getExternalStorageState();
		path = new File(Environment.getExternalStorageDirectory()+iniPath);
		// Making the crop directory with mkdirs also creates its parent, so the following mkdir
		// usually finds the path already present; nothing is created when external storage is not
		// mounted.
		cropPath = new File(Environment.getExternalStorageDirectory()+iniPath + "/crop");
		if(state.equals(Environment.MEDIA_MOUNTED))
		{
			if (!cropPath.exists())
			{
				cropPath.mkdirs();
			}
			if (!path.exists())
			{
				path.mkdir();
			}
			// 创建一个空媒体隐藏文件，防止扫描，从而阻止显示裁剪过的头像图片
			file = new File(cropPath, ".nomedia");
			if (!file.exists())
			{
				try
				{
					file.createNewFile();
				} catch (IOException e)
				{
					e.printStackTrace();
				}

			}
		}
	}

	public static String getFilePath(Context context) {
		String filePath;
		String state;
		state = Environment.getExternalStorageState();
		// Gives the external storage root when it is mounted, else the internal cache directory;
		// saveBitmapToFile builds its folder under this.
		if(state.equals(Environment.MEDIA_MOUNTED))
		{
			filePath = Environment.getExternalStorageDirectory().getPath();
		}else{
			filePath = context.getCacheDir().getAbsolutePath();
		}
		return filePath;
	}

	/**
	 * 根据扩展名获取MIME类型，未知类型返回null
	 * @param fileExt
	 * @return
	 */
	public static String getMime(String fileExt) {
		// Matching is exact and case sensitive and needs the leading dot, so ".PDF" or "pdf"
		// returns null.
		if (fileExt.equals(".doc")||fileExt.equals(".docx")) {
			return "application/msword";
		} else if (fileExt.equals(".xls")||fileExt.equals(".xlsx")) {
			return "application/vnd.ms-excel";
		} else if (fileExt.equals(".pdf")) {
			return "application/pdf";
		}else if (fileExt.equals(".ppt")||fileExt.equals(".pptx")) {
			return "application/vnd.ms-powerpoint";
		}else if (fileExt.equals(".txt")) {
			return "text/plain";
		}else if (fileExt.equals(".png")||fileExt.equals(".jpeg")||fileExt.equals(".jpg")||fileExt.equals(".gif")) {
			return "image/*";
		}else if (fileExt.equals(".mp4")||fileExt.equals(".3gp")) {
			return "video/*";
		}else if (fileExt.equals(".mp3")||fileExt.equals(".wav")) {
			return "audio/*";
		}else if (fileExt.equals(".html")||fileExt.equals(".htm")) {
			return "text/html";
		}else{
			return null;
		}
	}

	/**
	 * 从offset偏移位置读取sinze个字节
	 *
	 * @param filePath
	 *            文件路径
	 * @param offset
	 *            偏移位置
	 * @param sinze
	 *            大小
	 * @return
	 */
	public static byte[] readFile(String filePath, long offset, int sinze) {
		// A single skip and read are made, so if the file is shorter than offset plus sinze, the
		// bytes not filled stay zero; a missing file or an IO error returns null.
		byte[] buf = new byte[sinze];
		File file = new File(filePath);
		if (!file.exists()) {
			return null;
		}
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(file);
			fis.skip(offset);
			fis.read(buf);
			return buf;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Description:将bytes插入原始文件的offset处
	 *
	 * @param originalFilePath
	 *            原始文件路径
	 * @param offset
	 *            插入的位置
	 * @param bs
	 *            byte
	 * @return boolean
	 */
	public static boolean insertBytes(String originalFilePath, long offset,
									  byte[] bs) {
		RandomAccessFile rf = null;
		FileOutputStream tmpOut = null;
		FileInputStream tmpIn = null;

		File originalFile = new File(originalFilePath);
		// 是否存在文件夹，不存在便创建
		if (!originalFile.getParentFile().exists()) {
			originalFile.getParentFile().mkdirs();
		}
		// The temporary file holds the tail of the original; its random name sits in the same
		// directory as the original.
		File tmpFile = new File(originalFile.getParentFile().getAbsolutePath()
				+ File.separator + "" + Math.random());
		tmpFile.deleteOnExit();
		try {
			rf = new RandomAccessFile(originalFilePath, "rw");
			// An empty file with offset 0 just receives the bytes; otherwise the tail from offset
			// onward is saved, bs overwrites from offset, and the saved tail is written back after
			// it. Example: "abcd", offset 2, bs "XY" gives "abXYcd".
			if (offset == 0 && rf.length() == 0) {
				rf.write(bs);
			} else {
				// 创建临时文件
				tmpOut = new FileOutputStream(tmpFile);
				tmpIn = new FileInputStream(tmpFile);

				byte[] buff = new byte[1024];
				int hasRead = 0;

				rf.seek(offset);
				while ((hasRead = rf.read(buff)) > 0) {
					tmpOut.write(buff, 0, hasRead);
				}

				rf.seek(offset);
				rf.write(bs);

				// The tail is read back from the start of the temporary file, so it lands directly
				// after the inserted bytes.
				while ((hasRead = tmpIn.read(buff)) > 0) {
					rf.write(buff, 0, hasRead);
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (rf != null) {
					rf.close();
				}
				if (tmpFile.exists()) {
					tmpFile.delete();
				}
				if (tmpIn != null) {
					tmpIn.close();
				}
				if (tmpOut != null) {
					tmpOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * 将bytes追加到原始文件的最后面
	 *
	 * @param originalFilePath
	 *            原始文件路径
	 * @param bs
	 *            byte
	 * @return boolean
	 */
	public static boolean insertBytes(String originalFilePath, byte[] bs) {
		RandomAccessFile rf = null;

		File originalFile = new File(originalFilePath);
		// 是否存在文件夹，不存在便创建
		if (!originalFile.getParentFile().exists()) {
			originalFile.getParentFile().mkdirs();
		}
		try {
			rf = new RandomAccessFile(originalFilePath, "rw");
			// Seeking to the current length makes the write an append; a missing file is created
			// empty first by the "rw" mode.
			rf.seek(originalFile.length());
			rf.write(bs);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (rf != null) {
					rf.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * 转换文件大小
	 *
	 * @param fileS
	 *            长度
	 * @return 总大小;
	 */
	public static String getFormatSize(double fileS) {
		String fileSizeString;
		double kiloByte;
		double megaByte;
		double gigaByte;
		double teraByte;

		// Each unit step divides by 1024, and sizes under 1024 bytes give "0KB". The rounding mode
		// is HALF_UP, so 1536 gives "1.50KB".
		kiloByte = fileS / 1024;
		if(kiloByte < 1){
			fileSizeString = "0KB";
		}else {
			// Each branch is reached only when the smaller unit reached 1, so the result is given
			// in the largest unit below 1024. Example: 3145728 bytes gives 3072 KB, then exactly 3
			// MB, printed as "3.00MB".
			megaByte = kiloByte / 1024;
			if (megaByte < 1) {
				fileSizeString = new BigDecimal(Double.toString(kiloByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
			} else {
				gigaByte = megaByte / 1024;
				if (gigaByte < 1) {
					fileSizeString = new BigDecimal(Double.toString(megaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
				} else {
					teraByte = gigaByte / 1024;
					if (teraByte < 1) {
						fileSizeString = new BigDecimal(Double.toString(gigaByte)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
					} else {
						fileSizeString = new BigDecimal(teraByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
					}
				}
			}
		}
		return fileSizeString;
	}

	/**
	 * 对象序列化到文件
	 */
	public static void writeObject(Context context, Object object) {
		FileOutputStream outputStream = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			// Every call overwrites the same "common_tools" file, so only the last written object
			// is kept for readObject.
			String filePath = getDiskCacheDir(context) + File.separator + "common_tools";
			File f = new File(filePath);
			outputStream = new FileOutputStream(f);
			objectOutputStream = new ObjectOutputStream(outputStream);
			objectOutputStream.writeObject(object);
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				outputStream.close();
				objectOutputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从文件反序列得到对象
	 */
	public static Object readObject(Context context) {
		String filePath = getDiskCacheDir(context) + File.separator + "common_tools";
		File file = new File(filePath);
		// Null is returned when no such file exists and also when deserialization fails, because
		// object stays null after the caught exception.
		if (file.isFile()) {
			Object object = null;
			FileInputStream inputStream = null;
			ObjectInputStream objectInputStream = null;
			try {
				inputStream = new FileInputStream(file);
				objectInputStream = new ObjectInputStream(inputStream);
				object = objectInputStream.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream.close();
					objectInputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return object;
		} else {
			return null;
		}
	}

	/**
	 * 将bitmap保存为本地文件
	 * @param context
	 * @param fileName
	 * @param bitmap
	 * @return
	 */
	public static String saveBitmapToFile(Context context, String fileName, Bitmap bitmap) {
		// The target folder under the getFilePath root is created if missing, and any older file
		// with the same name is deleted, so the new JPEG replaces it.
		String filePath = getFilePath(context) + File.separator + "inprojectionlsd" + File.separator + "PptTemp/";

		File bitmapFile = new File(filePath);
		if (!bitmapFile.exists()) {
			bitmapFile.mkdirs();
		}

		bitmapFile = new File(filePath,fileName);
		if(bitmapFile.exists()){
			bitmapFile.delete();
		}

		try {
			FileOutputStream fos = new FileOutputStream(bitmapFile);
			// The bitmap is JPEG-encoded at quality 70 and then recycled, so the caller must not
			// draw it after this call succeeds.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
			fos.flush();
			fos.close();
			bitmap.recycle();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An empty string rather than null signals that no file ended up at the target path.
		String imagePath ="";
		if(bitmapFile.exists()){
			imagePath = bitmapFile.getAbsolutePath();
		}
		return imagePath;
	}

	/**
	 * 判断图片格式,只能判断gif，png，jpg三种。
	 *
	 * @param filepath
	 *            图片的全路径名
	 * @return 图片格式的后缀名
	 */
	public static String getImageType(File filepath) {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filepath);
			byte[] head = new byte[10];
			// Fewer than 10 readable bytes returns null, as does any exception, including a
			// missing file.
			int result = inputStream.read(head);
			if (result != 10) {
				inputStream.close();
				return null;
			} else {

				byte gb = head[0];
				byte ib = head[1];
				byte fb = head[2];
				byte pb = head[1];
				byte nb = head[2];
				byte gb1 = head[3];
				byte jfb1 = head[6];
				byte fb2 = head[7];
				byte ib3 = head[8];
				byte fb3 = head[9];

				// The checks use the well-known signatures: "GIF" at bytes 0 to 2, "PNG" at bytes
				// 1 to 3, and "JFIF" at bytes 6 to 9 of a JFIF JPEG.
				if (gb == 'G' && ib == 'I' && fb == 'F') {
					inputStream.close();
					return "gif";
				} else if (pb == 'P' && nb == 'N' && gb1 == 'G') {
					inputStream.close();
					return "png";
				} else if (jfb1 == 'J' && fb2 == 'F' && ib3 == 'I' && fb3 == 'F') {
					inputStream.close();
					return "jpg";
				} else {
					inputStream.close();
					return null;
				}
			}
		} catch (Exception ex) {
			return null;
		}

	}
}
