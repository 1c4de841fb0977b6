/*
 * Estimates how many seconds of recording remain before external storage fills or, when an output
 * file is set, before that file reaches its size limit, and records which limit applies. Free
 * blocks and file length grow in coarse steps, so it remembers when each last changed and
 * subtracts the seconds elapsed since then. reset must set the sample times to -1 and setBitrate
 * must give a nonzero rate before getRemainingSeconds runs. pause freezes this clock and resume
 * shifts the samples forward.
 */
package com.welvorix.bootleg;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.welvorix.silence.AudioPlayer;

import java.io.File;

public class RemainingTimeEstimator {
	private File file;
	private long maxFileSize;
	private int bytesPerSecond;
	private long freeSpaceSampleTime;
	private long lastAvailableBlocks;
	private long fileSampleTime;
	private long lastFileLength;
	private File storageDir;
	private boolean paused;
	private long pauseTime;
	private int status = STATUS_NORMAL;
	
	public static final int STATUS_FILE_LIMIT = 1;
	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_SPACE_LIMIT = 2;
	

	
	public RemainingTimeEstimator() {
		storageDir = Environment.getExternalStorageDirectory();
	}
	
	
	public void reset() {
	    status = STATUS_NORMAL;
	    freeSpaceSampleTime = -1;
	    fileSampleTime = -1;
	}
	
	// bitrate in bits per second
	public void setBitrate(int bitrate) {
	    // Example: 128000 gives 16000 bytes per second.
	    bytesPerSecond = bitrate / 8;
	}
	
	public void setOutputFile(File file, long maxFileSize) {
	    this.file = file;
	    this.maxFileSize = maxFileSize;
	}
	
	public int getStatus() {
	    return status;
	}
	
	/**
	 * Reports space only while more than one block is free.
	 */
	@SuppressLint("NewApi") public boolean hasFreeSpace() {
		StatFs stat = new StatFs(storageDir.getAbsolutePath());
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
	    	if (stat.getAvailableBlocksLong() <= 1L) {
	    		return false;
	    	}
	    }else {
	    	if (stat.getAvailableBlocks() <= 1) {
	    		return false;
	    	}
	    }
	    return true;
	}
	
	private long currentTime() {
	    // While paused the clock stands still, so the elapsed-time deduction stops growing.
	    return paused ? pauseTime : System.currentTimeMillis();
	}

	public void pause() {
	    paused = true;
	    pauseTime = System.currentTimeMillis();
	}
	
	public void resume() {
	    if (paused) {
	        // The samples move on by the pause, so the paused time is not taken off the estimate.
	        long pauseLength = System.currentTimeMillis() - pauseTime;
	        if (freeSpaceSampleTime != -1) freeSpaceSampleTime += pauseLength;
	        if (fileSampleTime != -1) fileSampleTime += pauseLength;
	    }
	    paused = false;
	}
	
	@SuppressLint("NewApi") public long getRemainingSeconds() {
	    StatFs stat = new StatFs(storageDir.getAbsolutePath());
	    long availableBlocks;
	    long blockSize;
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
	    	availableBlocks = stat.getAvailableBlocksLong();
	        blockSize = stat.getBlockSizeLong();
	    }else {
	    	availableBlocks = stat.getAvailableBlocks();
	        blockSize = stat.getBlockSize();
	    }
	    
	    long now = currentTime();
	    if (freeSpaceSampleTime == -1 || availableBlocks != lastAvailableBlocks) {
	        freeSpaceSampleTime = now;
	        lastAvailableBlocks = availableBlocks;
	    }
	    // Example: 1,000,000 free blocks of 4096 bytes at 16000 bytes per second give 256000
	    // seconds, less whole seconds since the block count changed.
	    long remaining = (availableBlocks * blockSize) / bytesPerSecond - (now - freeSpaceSampleTime) / 1000;
	    if (file == null) {
	        status = STATUS_SPACE_LIMIT;
	    }else {
	        file = new File(file.getAbsolutePath());
	        long fileLength = file.length();
	        if (fileSampleTime == -1 || fileLength != lastFileLength) {
	            fileSampleTime = now;
	            lastFileLength = fileLength;
	        }
	        // check file size limit
	        long usecs = (maxFileSize - fileLength) / bytesPerSecond - (now - fileSampleTime) / 1000 - 1;
	        // A tie counts as the file limit.
	        status = remaining < usecs ? STATUS_SPACE_LIMIT : STATUS_FILE_LIMIT;
	        remaining = Math.min(remaining, usecs);
	    }
	    
	    return remaining;
	}
	
	public String formatSize(long size) {
		String suffix = null;
		// Integer division truncates: 5,242,880 bytes gives 5120 then 5, printed "5MB"; 1000 bytes
		// stays below 1024 and prints "1,000" with no suffix.
		if (size >= 1024) {
			suffix = "KB";
			size /= 1024;
			if (size >= 1024) {
				suffix = "MB";
				size /= 1024;
			}
		}
		StringBuilder resultBuilder = new StringBuilder(Long.toString(size));
		
		// Commas go in from the right every three digits; inserting leftward never shifts the
		// positions still to come, so "1234567" becomes "1,234,567".
		int commaOffset = resultBuilder.length() - 3;
		while (commaOffset > 0) {
			resultBuilder.insert(commaOffset, ',');
			commaOffset -= 3;
		}
		
		if(suffix != null) {
			resultBuilder.append(suffix);
		}
		return resultBuilder.toString();
	}
	
	public String formatDuration(long sec) {
	    StringBuilder timeStringBuilder = new StringBuilder();
	    // The leading minus marks a countdown. Example: 3725 gives -01:02:05.
	    timeStringBuilder.append("-");
	    
	    // Hours do not wrap at 24: 90000 seconds gives 25, 0 and 0.
	    long h = sec / 3600;
	    long m = (sec % 3600) / 60;
	    sec = sec % 60;
	    
	    timeStringBuilder.append(AudioPlayer.twoDigits(h)).append(":")
	        .append(AudioPlayer.twoDigits(m)).append(":")
	        .append(AudioPlayer.twoDigits(sec));
	    
	    return timeStringBuilder.toString();
	}
	
}
