/*
 * Stores small strings (a location value, an installation id, an echo-calibration marker and a
 * version value) in separate files in the app's private files directory, one string per file. Each
 * public method builds its file path and hands off to readFile or writeFile. IOException is
 * swallowed there, so callers get null or false instead of an exception.
 */
package org.linphone;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

class MyFile {
	private static final String INSTALLATION = "INSTALLATION";
	
	/**
	 * Returns null when the file is missing or unreadable; an existing empty file yields "".
	 */
	public static String readLocationFile(Context context) {
		File installation = new File(context.getFilesDir(), "LOCATION");
		try {
			String UUID =  readFile(installation);
			if (UUID != null)
				return UUID;
		} catch (IOException e) {
		}
		return null;
	}
	
	public static void writeLocationFile(Context context, String UUID) {
		File installation = new File(context.getFilesDir(), "LOCATION");
		try {
			writeFile(installation, UUID.getBytes());
		} catch (IOException e) {
		}
	}
	
	public static String readInstallationFile(Context context) {
		File installation = new File(context.getFilesDir(), INSTALLATION);
		String UUID = null;
		try {
			UUID =  readFile(installation);
		} catch (IOException e) {
		}
		return UUID;
	}
	
	public static void writeInstallationFile(Context context, String UUID) {
		File installation = new File(context.getFilesDir(), INSTALLATION);
		try {
			writeFile(installation, UUID.getBytes());
		} catch (IOException e) {
		}
	}
	
	/**
	 * True only when the stored text equals the given value exactly; a missing file makes readFile
	 * throw FileNotFoundException, which is caught here and gives false.
	 */
	public static boolean checkEchoCalibrationFile(Context context, String UUID) {
		File file = new File(context.getFilesDir(), "ECHOCALIBRATION");
		try {
			String FileUUID =  readFile(file);
			if (FileUUID.equals(UUID))
				return true;
		} catch (IOException e) {
		}
		return false;
	}
	
	public static void writeEchoCalibrationFile(Context context, String UUID) {
		File file = new File(context.getFilesDir(), "ECHOCALIBRATION");
		try {
			writeFile(file, UUID.getBytes());
		} catch (IOException e) {
		}
	}
	
	public static void removeEchoCalibrationFile(Context context, String UUID) {
		File file = new File(context.getFilesDir(), "ECHOCALIBRATION");
		try {
			file.delete();
		} catch (Exception e) {
		}
	}
	
	public static String readVersionFile(Context context) {
		File file = new File(context.getFilesDir(), "VERSION");
		try {
			String UUID =  readFile(file);
			if (UUID != null)
				return UUID;
		} catch (IOException e) {
		}
		return null;
	}
	
	public static void writeVersionFile(Context context, String data) {
		File file = new File(context.getFilesDir(), "VERSION");
		try {
			writeFile(file, data.getBytes());
		} catch (IOException e) {
		}
	}
	
	/**
	 * Sizes the buffer from the file length and decodes with the platform default charset, the
	 * same one getBytes uses in the writers, so text round-trips; finally closes the file even
	 * when the read fails.
	 */
	private static String readFile(File file) throws IOException {
		RandomAccessFile f = new RandomAccessFile(file, "r");
		try {
			byte[] bytes = new byte[(int)f.length()];
			f.readFully(bytes);
			return new String(bytes);
		} finally {
			f.close();
		}
	}

	/**
	 * FileOutputStream truncates existing content, so each write replaces the stored string rather
	 * than appending.
	 */
	private static void writeFile(File file, byte[] bytes) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}
}
