/*
 * Activity that shows pictures sent for DLNA playback, one at a time, with zoom, rotation,
 * playlist navigation and a timed slide show. onCreate registers a PictureProxy with a
 * MediaplayerService, reads "playURI" and "title" from the intent, wires the control bar buttons,
 * records the screen size, starts the network speed loop and posts MSG_LOAD_PICTURE to
 * loadHandler. downloadPicture and readStream copy the picture into one cache file,
 * decodeScaledBitmap decodes it into originalBitmap, and showOriginalBitmap fits it to the screen
 * through fitBitmap. The volatile isStopLoading flag is checked between these steps so a load can
 * be aborted with an exception. Keys and control bar options call applyTransform and fitBitmap on
 * originalBitmap, which stays the source of every view.
 */
package com.obvivex.common.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.dlna.dmr.interfaces.MediaEventListener;
import com.obvivex.dlna.dmr.players.MediaplayerService;
import com.obvivex.dlna.dmr.players.PlayList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PictureShowerNew extends Activity {
	public static final String TAG = "PictureShower";
	/**
	 * Upper bound used by isValidSpeed: a byte difference of 8 MiB or more between two samples is
	 * discarded, as is a negative one.
	 */
	public static final long MAX_SPEED_SIZE = 8 * 1024 * 1024;
	private static final int MSG_LOAD_PICTURE =2;

	private static final int MODE_FIT = 0;
	private static final int MODE_ALT = 1;
	private static final String TEMP_FILE_NAME = "tempDLNAPictureFile";
	/**
	 * Message code that updateNetworkSpeed posts to loadHandler with a one second delay.
	 */
	static final int MSG_UPDATE_SPEED =290;
	/**
	 * Index into rotationAngles, kept within 0 to 3 by options 1 and 2 of onOptionsItemSelected.
	 */
	int rotationIndex = 0;
	private int modeIndex = MODE_FIT;
	/**
	 * Set on each fitBitmap call; zoom multiplies these by 1.3 and un-zoom reapplies them
	 * unchanged.
	 */
	private float scaleFactorX = 0; // the zoom to factor fit screen
	private float scaleFactorY = 0; // the zoom to factor fit screen
	/**
	 * Filled from DisplayMetrics in onCreate and stay 0 until then, so fitBitmap needs onCreate to
	 * have run.
	 */
	private float screenHeight = 0;
	private float screenWidth = 0;
	private final int[] modes = { MODE_FIT, 3 }; // fit mode, alternative mode
	private final int[] rotationAngles = { 0, 90, 180, 270 }; // need rotation
																// the picture
																// clockwise

	
	private ImageView imageView ; 
	/**
	 * Recycled before each new transform unless it equals originalBitmap, because later transforms
	 * still read from originalBitmap.
	 */
	private Bitmap displayBitmap = null; // what we see.
	boolean isPlayListAvailable = false;
	/**
	 * Changed only when applyTransform succeeds, so a failed zoom leaves the state as it was.
	 */
	private boolean isZoomed = false;
	public boolean mIsSlideShowMode = false;
	private PictureShowerTimerTask slideShowTask;
	private Bitmap originalBitmap = null; // used to do ZOOM features.
	boolean isMenuVisible = false;
	boolean restoreOnClose = false;
	int panelState = 0;
	
	public float scaleOrg = 0;
	volatile boolean isRunning = true ; 
	volatile boolean isCancelled = false ;
	/**
	 * Checked before and after connecting and after each buffer read; when true the load throws
	 * and showLoadFailed shows no toast.
	 */
	volatile boolean isStopLoading =false ; 
	
	private MediaplayerService mediaPlayerService;
	ExecutorService executor = Executors.newSingleThreadExecutor();
	LinkedList<String> history = new LinkedList<String>();
	private String title;
	String playUri ;
	LinearLayout  controlBar ;
	MediaEventListener mediaEventListener ; 
	
	/**
	 * Creates the service only when the field is null; onDestroy clears it, so a later call would
	 * build a fresh instance.
	 */
	private void initMediaService() {
		if (mediaPlayerService == null) {
			mediaPlayerService = new MediaplayerService();
		}
	}

	/**
	 * Returns nothing on success and reports a stop request or any failure as an exception.
	 */
	void downloadPicture(String url) throws Exception {
		if (isStopLoading)
		{
			throw new Exception ("stopLoading this image");
		}
		URL u = new URL(url); 
		URLConnection con = u.openConnection();
		con.connect();
		if (isStopLoading)
		{
			throw new Exception ("stopLoading this image");
		}
		readStream(con.getInputStream());
	}

	/**
	 * A null playlist or a null next or previous URL leaves the current picture as it is;
	 * otherwise playUri and history are updated before the load message is sent.
	 */
	private void navigatePicture(boolean isNextPicture) {
		initMediaService() ; 
		PlayList pl = mediaPlayerService.getPlayList();
		if (pl != null) {
			String url = null;
			if (isNextPicture) {
				url = pl.getNextURL();
			} else {
				url = pl.getPreURL();
			}
			if (url != null) {
				playUri = url ; 
				history.addLast(url);
				Message msg = new Message() ; 
				msg.what =MSG_LOAD_PICTURE ; 
				loadHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Example: on the first call lastRxBytes is 0, so a total of 50,000,000 received bytes gives a
	 * difference over 8 MiB that is rejected rather than shown as a speed.
	 */
	private boolean isValidSpeed(long speed) {
		return speed >= 0 && speed < MAX_SPEED_SIZE;
	}

	/**
	 * Scales and rotates bm by the given factors without recomputing a fit, which is what the zoom
	 * steps need.
	 */
	private boolean applyTransform(Bitmap bm, float sX, float sY, int rotate) {
		boolean isSuccessfulXform = false;
		if (bm == null) {
			return isSuccessfulXform;
		}
		int imageWidth = bm.getWidth(); // get orig image size
		int imageHeight = bm.getHeight();

		Matrix m = new Matrix(); // matrix for transforms
		// The Y factor is passed as the horizontal scale; in fit mode both factors are equal, so
		// their order has no effect there.
		m.postScale(sY, sX); // scale by scaleFactor
		m.postRotate(rotate); // rotate to specified angle

		// recycle any existing bitmap
		if ((displayBitmap != null) && (!displayBitmap.equals(originalBitmap))){
			displayBitmap.recycle();
			displayBitmap = null;
		}

		displayBitmap = Bitmap.createBitmap(bm, 0, 0, imageWidth, imageHeight, m, true);

		// check successful transform
		if (displayBitmap != null) {
			imageView.setImageBitmap(displayBitmap);
			isSuccessfulXform = true;
		}

		return isSuccessfulXform;
	}

	/**
	 * Transform and Mode display function. Always resets internal scale factors
	 * for zooming.
	 * 
	 * @return boolean true if successful, false otherwise.
	 * 
	 */
	private boolean fitBitmap(Bitmap bm, int mode, int rotate) {
		boolean isSuccessfulXform = false;
		if (bm == null) {
			return isSuccessfulXform;
		}
		int imageWidth = bm.getWidth(); // get orig image size
		int imageHeight = bm.getHeight();
		float scaleX = 0f;
		float scaleY = 0f;
		switch (mode) {
			case MODE_FIT: {
				// At 90 or 270 degrees the image's width ends up vertical, so it is measured
				// against screen height; for example a 1920x1080 screen and a 4000x3000 image at
				// 90 degrees give 1080/4000 = 0.27 and 1920/3000 = 0.64.
				if ((rotate == 90) || (rotate == 270)) {
					scaleX = screenHeight / imageWidth;
					scaleY = screenWidth / imageHeight;
				} else {
					scaleX = screenWidth / imageWidth;
					scaleY = screenHeight / imageHeight;
				}
				// The smaller factor keeps the aspect ratio and the whole image on screen: 0.27 in
				// the example, giving 1080x810, which shows as 810 wide and 1080 tall after
				// rotation.
				scaleX = (scaleX > scaleY) ? scaleY : scaleX;
				scaleY = scaleX;
				break;
			}
			
		}
		// set the last used scale factors for zooming
		scaleFactorX = scaleX;
		scaleFactorY = scaleY;
		Matrix m = new Matrix(); // matrix for transforms
		m.postScale(scaleY, scaleX); // scale by scaleFactor
		m.postRotate(rotate); // rotate to specified angle

		// recycle any existing bitmap
		if ((displayBitmap != null) && (!displayBitmap.equals(originalBitmap))) {
			displayBitmap.recycle();
			displayBitmap = null;
		}

		displayBitmap = Bitmap.createBitmap(bm, 0, 0, imageWidth, imageHeight, m, true);

		// check successful transform
		if (displayBitmap != null) {
			imageView.setImageBitmap(displayBitmap);
			if (mediaEventListener !=null )
			{
				mediaEventListener.pause();
			}
			isSuccessfulXform = true;
		}
		return isSuccessfulXform;
	}

	/**
	 * One fixed file in the cache directory, so each download overwrites the previous picture.
	 */
	final String getTempFilePath() {
		return new StringBuilder(getCacheDir().getPath()).append("/").append(TEMP_FILE_NAME).toString();
	}
	private void showLoadingText(String txt)
	{
		
	}
	/**
	 * Two-pass decode: the first pass reads only the bounds, and the second decodes with a sample
	 * size that keeps the image near 1920x1080, a fixed size rather than the measured screen.
	 */
	final void decodeScaledBitmap() {
		BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
		bitmapOption.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(getTempFilePath(), bitmapOption);
		bitmapOption.inJustDecodeBounds = false;
		bitmapOption.inDither = false; // Disable Dithering mode
		bitmapOption.inPreferredConfig = Bitmap.Config.ARGB_8888; // Set default
																	// decode
																	// format to
																	// ARGB_8888
		final int imageWidth = bitmapOption.outWidth;
		final int imageHeight = bitmapOption.outHeight;

		final int DISPLAY_WIDTH = 1920;
		final int DISPLAY_HEIGHT = 1080;
		// Example: 4000x3000 gives ceil(2.08) = 3 and ceil(2.78) = 3, so inSampleSize is 3, which
		// the decoder may round to a power of two; an image within 1920x1080 keeps scale 1.
		final int scaleWidth = (int) Math.ceil((imageWidth / (float) DISPLAY_WIDTH));
		final int scaleHeight = (int) Math.ceil((imageHeight / (float) DISPLAY_HEIGHT));
		int scale = 1;

		if ((scaleWidth > 1) || (scaleHeight > 1)) {
			scale = Math.max(scaleWidth, scaleHeight);
		}
		bitmapOption.inSampleSize = scale;
		originalBitmap = BitmapFactory.decodeFile(getTempFilePath(), bitmapOption);
	}

	/**
	 * Resets to fit mode but keeps the current rotation, and returns false when no bitmap has been
	 * decoded.
	 */
	final boolean showOriginalBitmap() {
		boolean isSuccessfulXform = false;

		if (mediaEventListener !=null )
		{
			mediaEventListener.pause();
		}
		
		if (originalBitmap == null) {
			// log error,this shoud not be happen.
			Logger2.i("picture shower", "m original bitmap is null");
		} else {
			modeIndex = MODE_FIT;

			isSuccessfulXform = fitBitmap(originalBitmap, modes[modeIndex], rotationAngles[rotationIndex]);
		}
		return isSuccessfulXform;
	}


	final void showNext() {
		navigatePicture(true);
	}

	private void showPrevious() {
		navigatePicture(false);
	}

	final void showLoadFailed() {
		if (!isStopLoading)
		{
			Toast.makeText(getApplicationContext(), StringResources.player_loading_fail, Toast.LENGTH_SHORT).show();
		}
	}

	private long lastRxBytes;
	/**
	 * Samples the total received bytes, shows the difference since the last sample as a speed, and
	 * schedules itself again through MSG_UPDATE_SPEED one second later.
	 */
	final void updateNetworkSpeed() {
		long speed = getRxBytesFromNetwork(this);
		long ret = speed - lastRxBytes;
		if (isValidSpeed(ret)) {
			StringBuilder sb = new StringBuilder(getString(StringResources.player_loading));
			sb.append(" ").append(getString(StringResources.network_speed));
			// Example: a difference of 300,000 bytes is over 1024, so it is shown as 300000 / 1024
			// = 292 KB/S with integer division.
			if (ret <= 1024) {
				sb.append(ret).append("Bytes/s");
			} else {
				sb.append(ret / 1024).append("KB/S");
			}
			showLoadingText(sb.toString());
		}
		// Stored even when the difference was rejected, so the next sample is measured from the
		// latest total.
		lastRxBytes = speed;
		loadHandler.sendEmptyMessageDelayed(MSG_UPDATE_SPEED, 1000);
	}

	public long getRxBytesFromNetwork(Context context) {
		// When TrafficStats cannot be loaded the method returns this constant every time, so
		// successive differences are 0.
		long ret =65535; // returned when TrafficStats is not available
		try {
			ClassLoader classLoader = context.getClassLoader();
			classLoader.loadClass("android.net.TrafficStats");
			ret = TrafficStats.getTotalRxBytes();
		} catch (ClassNotFoundException e) {
			Logger2.i("getRxBytesFromNetwork", "not surport TrafficStats");
		}
		return ret;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initMediaService() ; 
		PictureProxy listener =new PictureProxy(this);
		this.mediaPlayerService.registerPlayer(listener);
		Logger2.i("picture shower","on create") ; 
		try 
		{
			
			playUri =this.getIntent().getStringExtra("playURI");
			title =this.getIntent().getStringExtra("title");
			Logger2.i("==播放DLNA图片:", title) ; 
			if (mediaPlayerService.getPlayList() !=null)
			{
				isPlayListAvailable =true;
			}else
			{
				isPlayListAvailable =false;
			}
			setContentView(LayoutRes.picture_viewer);
			imageView = (ImageView) findViewById(IdRes.image);
			controlBar = (LinearLayout) findViewById(IdRes.picture_control_bar);
			findViewById(IdRes.picture_option_zoom).setOnClickListener(new Option0ClickListener(this));
			findViewById(IdRes.picture_option_rotate_right).setOnClickListener(new Option1ClickListener(this));
			findViewById(IdRes.picture_option_rotate_left).setOnClickListener(new Option2ClickListener(this));
			findViewById(IdRes.picture_option_close).setOnClickListener(new PictureShowerNewClickListener(this));
			// The screen size must be known before the first load because fitBitmap divides it by
			// the image size.
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenHeight = dm.heightPixels;
			screenWidth = dm.widthPixels;
			updateNetworkSpeed() ;
			history.addLast(playUri);
			Message msg = new Message() ; 
			msg.what =MSG_LOAD_PICTURE ; 
			loadHandler.sendMessage(msg);
		} catch (Exception e) {
			Logger2.i("picture shower ","there is something wrong in try block") ; 
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		if (mediaPlayerService !=null)
		{
			
			mediaPlayerService =null;
		}
		if (mediaEventListener !=null)
		{
			mediaEventListener.stop();
		}
		if (mIsSlideShowMode) {
			stopSlideShow(); // stop the slide show and clean up resources.
		}

			super.onDestroy();

		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes a visible control bar and consumes the key; otherwise it stops any
		// slide show and lets the default handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isMenuVisible){
				controlBar.setVisibility(View.INVISIBLE);
				isMenuVisible =false ; 
				return true;
			}
			if (mIsSlideShowMode) {
				stopSlideShow(); // this will clean up the resources.
			}
			return super.onKeyDown(keyCode, event);
		}

		// During a slide show any key other than back only stops the show and is consumed.
		if (mIsSlideShowMode) // any other key ends slide show mode and cleans up resources
		{
			stopSlideShow();
			mIsSlideShowMode = false;
			return true;
		}

		switch (keyCode) {

		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_INSERT:
			// Zooms to 1.3 times the fit scale at the current rotation; the key still returns
			// false, so it is not reported as handled.
			if (!isZoomed) {
				if (applyTransform(originalBitmap, scaleFactorX * 1.3f, scaleFactorY * 1.3f,
						rotationAngles[rotationIndex])) {
					isZoomed = true;
				}
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_FORWARD:
			if (isZoomed) {
				if (applyTransform(originalBitmap, scaleFactorX, scaleFactorY, rotationAngles[rotationIndex])) {
					isZoomed = false;
				}
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_MEDIA_NEXT:
			
			// Navigation runs only while the control bar is hidden; otherwise the key just returns
			// false.
			if (!isMenuVisible)
			{
				showNext();
			}
			return false;
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
		{
					if (!isMenuVisible)
					{
						showPrevious();
					}				
				return false;
		}
		case KeyEvent.KEYCODE_MENU:

			if (isMenuVisible==false)
			{
				isMenuVisible =true ;
				controlBar.setVisibility(View.VISIBLE);
				controlBar.getChildAt(0).requestFocus();
			}else
			{
				controlBar.setVisibility(View.GONE);
				isMenuVisible =false;
			}
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		playUri =this.getIntent().getStringExtra("playURI");
		initMediaService() ; 
		if (mediaPlayerService.getPlayList() !=null)
		{
			isPlayListAvailable =true;
		}else
		{
			isPlayListAvailable =false;
		}
		history.addLast(playUri);
		Message msg = new Message() ; 
		msg.what =MSG_LOAD_PICTURE ; 
		loadHandler.sendMessage(msg);
		
	}

	/**
	 * 0 toggles zoom, 1 rotates clockwise, 2 rotates counterclockwise, 3 starts the slide show;
	 * other ids are ignored.
	 */
	public void onOptionsItemSelected(int itemId) {
		switch (itemId) {
		case 0:
			if (isZoomed) // in zoom mode
			{
				if (applyTransform(originalBitmap, scaleFactorX, scaleFactorY, rotationAngles[rotationIndex])) {
					isZoomed = false; // returned to scaled image,so need to set
										// other false
				}
			} else // not currently in zoom mode
			{
				if (applyTransform(originalBitmap, scaleFactorX * 1.3f, scaleFactorY * 1.3f,
						rotationAngles[rotationIndex])) {
					isZoomed = true;
				}
			}
			break;

		case 1:
			// Wraps around: index 3 (270 degrees) plus one becomes 0 (0 degrees).
			rotationIndex = rotationIndex + 1;
			if (rotationIndex > (rotationAngles.length - 1)) {
				rotationIndex = 0;
			}
			// Refitting recomputes the scale factors for the new angle, so a later zoom starts
			// from the rotated fit.
			fitBitmap(originalBitmap, modes[modeIndex], rotationAngles[rotationIndex]);
			break;

		case 2:
			// Wraps around: index 0 minus one becomes 3, that is 270 degrees.
			rotationIndex = rotationIndex - 1;
			if (rotationIndex < 0) {
				rotationIndex = 3;
			}
			fitBitmap(originalBitmap, modes[modeIndex], rotationAngles[rotationIndex]);
			break;

		case 3:
			startSlideShow();
			break;

	
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_UP) && controlBar.isShown()) {
			controlBar.setVisibility(View.GONE);
		}
		return true;
	}

	

	/**
	 * Both handlers are created when the activity instance is constructed.
	 */
	Handler uiHandler = new PictureCleanupHandler(this);
	Handler loadHandler = new PictureShowerHandler(this);

	/**
	 * Replaces the temp file with the stream's contents, copied in 512 KiB chunks; all three
	 * streams are closed in finally, including on failure.
	 */
	public void readStream(InputStream inputStream) throws Exception {
	    
	    if (inputStream == null )
	    {
	    	throw new Exception("stream is null");
	    }
	    
	    File file = null;
	    FileOutputStream fos = null ; 
	    BufferedOutputStream bos = null;
	    BufferedInputStream in =null;
	    try 
	    {
	    	in = new BufferedInputStream(inputStream);
		    file = new File(getTempFilePath());
		    
		    
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			} else {
				file.createNewFile();
			}
	    	
		    fos = new FileOutputStream(file);

		    bos= new BufferedOutputStream(fos);
			byte[] localBuffer = new byte[1024*1024/2];
			int len =0 ; 
			
			while((len=in.read(localBuffer)) != -1)
		   {
				if (isStopLoading)
				{
					throw new Exception ("stopLoading this image");
				}
				bos.write(localBuffer, 0, len);
		   }
		 
		} catch (Exception e) {
			// Every exception, including a stop request, is rethrown wrapped in a plain Exception.
			throw new Exception (e);
		
		} catch (Error e) {
			System.gc();
			throw new Error (e);
		} finally {
			if(bos!= null)
			{
				bos.close();
			}
			if (in !=null)
			{
				in.close();
			}
			if (inputStream !=null)
			{
				inputStream.close();
			}
		}
	}
	//定时器任务相关哦


	public void startSlideShow() {
		// The task is created only when none exists; its first run comes after 1 ms and then every
		// 5000 ms.
		mIsSlideShowMode = true; // turns on slide show mode
		if (slideShowTask == null) {
			slideShowTask = new PictureShowerTimerTask(this);
		}
		

		slideShowTask.timer.scheduleAtFixedRate(slideShowTask, 1, 5000);
	}

	/**
	 * Stop slide show
	 */
	public void stopSlideShow() {
		// Cancels and purges the timer and drops the task, so the next startSlideShow builds a new
		// one.
		mIsSlideShowMode = false; // turn off the slide show flag
		
			slideShowTask.timer.cancel();
			slideShowTask.timer.purge();
			slideShowTask = null;
		
	}

}
