/*
 * Represents one renderer instance. It keeps the transport, position and media info reported to
 * control points, launches the on-screen player through intents and drives it via a
 * MediaplayerService. setURI or setJSON loads content and posts TRANSITIONING. The nested listener
 * then turns player events into transport states, and each real change is published, together with
 * the allowed actions, through the AVTransport LastChange. Loading an image sets a picture flag
 * that makes play, pause and seek do nothing and reports zero position and duration.
 */
package com.obvivex.dlna.dmr.players;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obvivex.dlna.dmr.interfaces.MediaEventListener;
import com.obvivex.dlna.utils.ParserJson;

import java.net.URI;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.avtransport.lastchange.AVTransportVariable;
import org.teleal.cling.support.lastchange.LastChange;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.TransportAction;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportState;

public class RenderMediaPlayer {

	private static final String TAG = "RenderMediaPlayer";
	private final UnsignedIntegerFourBytes instanceId;
	private MediaplayerService mediaPlayer;
	private RenderMediaListener mListener;
	
	/**
	 * Volatile because getCurrentTransportInfo reads it without the lock that
	 * transportStateChanged holds while replacing it.
	 */
	private volatile TransportInfo currentTransportInfo;
	private PositionInfo currentPositionInfo;
	private MediaInfo currentMediaInfo;
	
	/**
	 * Duration and position in whole seconds, written by RenderMediaListener from millisecond
	 * callbacks.
	 */
	int mDuration;
	int mPosition;
	private final LastChange avTransportLastChange;
	private final LastChange renderingControlLastChange;
	/**
	 * True while the loaded item is an image; setURI sets it for image MIME types, and loading
	 * other media clears it.
	 */
	private boolean bPicture;
	
	
	public RenderMediaPlayer(UnsignedIntegerFourBytes instanceId,LastChange avTransportLastChange,LastChange renderingControlLastChange){
		this.instanceId =  instanceId;
		this.avTransportLastChange = avTransportLastChange;
		this.renderingControlLastChange = renderingControlLastChange;
		mediaPlayer = new MediaplayerService();
		mListener = new RenderMediaListener(this);
		
		this.currentTransportInfo =  new TransportInfo();
		this.currentPositionInfo = new PositionInfo();
		this.currentMediaInfo = new MediaInfo();
		bPicture = false;
	}
	
	public LastChange getAvTransportLastChange() {
		return avTransportLastChange;
	}

	
	public MediaInfo getCurrentMediaInfo(){
		
		int duration = mDuration;
		// Images report zero; otherwise an mDuration of 95 seconds becomes a time string of 1
		// minute 35 seconds.
		String sDuration = ModelUtil.toTimeString(bPicture?0:mDuration);
		currentMediaInfo.setMediaInfo(sDuration);
		return currentMediaInfo;
	}

	public PositionInfo getCurrentPositionInfo() {
		
		int duration = mDuration;
		int positon = mPosition;
		
		if(bPicture){
			positon = 0;
			duration = 0;
		}else{
			// Position is read live from the player in milliseconds and divided by 1000 rather
			// than taken from mPosition, so 95500 ms gives 95 seconds.
			positon = mediaPlayer.getPosition()/1000;
			duration = mDuration;
		}
		
		String sDuration = ModelUtil.toTimeString(duration);
		String sposiition = ModelUtil.toTimeString(positon);
		String strRelTimePosition = ModelUtil.toTimeString(positon);
		currentPositionInfo.setPositionInfo(sDuration,sposiition,strRelTimePosition);
		return currentPositionInfo;
	}

	public synchronized TransportAction[] getCurrentTransportActions() {
		TransportAction[] actions;
		TransportState state = currentTransportInfo.getCurrentTransportState();
		// STOPPED allows only Play; TRANSITIONING or any other state yields null rather than an
		// empty array.
		switch (state) {
		case STOPPED:
			actions = new TransportAction[]{TransportAction.Play};
			break;
		case PLAYING:
			actions = new TransportAction[]{
					TransportAction.Stop,
					TransportAction.Pause,
					TransportAction.Seek
			};
			break;
		case PAUSED_PLAYBACK:
			actions = new TransportAction[]{
					TransportAction.Stop,
					TransportAction.Pause,
					TransportAction.Seek,
					TransportAction.Play
			};
			break;
		default:
			actions = null;
		}
		return actions;
	}

	public TransportInfo getCurrentTransportInfo() {
		return currentTransportInfo;
	}

	public UnsignedIntegerFourBytes getInstanceId() {
		return instanceId;
	}

	public LastChange getRenderingControlLastChange() {
		return renderingControlLastChange;
	}

	public double getVolume() {
		return mediaPlayer.getVolume();
	}

	public void pause() {
		if(!bPicture)
			mediaPlayer.pause();
	}

	public void play () {
		if(!bPicture)
			mediaPlayer.play();

	}

	public void seek(long newPosition) {
		if(!bPicture)
			mediaPlayer.seek(newPosition);
	}
	
	public void setCtrlJSON(String json, String type, Context context){
		ParserJson.parserControlJson(json, context);
	}

	public void setJSON(String json, String type, Context contenxt) {
		// Takes the text after the first slash, so a type of x/play gives play; with no slash,
		// indexOf returns -1 and the whole string is used.
		String last = type.substring(type.indexOf("/")+1);
		if ("play".equals(last)){
			transportStateChanged(TransportState.TRANSITIONING);//提示控制点先正在搜集数据
			bPicture = false;
			mediaPlayer.addMediaListener(mListener);
			mediaPlayer.setURL(json,last);
			mediaPlayer.setPlayList(null);
			Intent intent = ParserJson.parserPlayIntent(json);
			if(intent!=null)
				contenxt.startActivity(intent);
		}else {
			// Any other suffix is treated as a control message, and setCtrlJSON does not use the
			// type it is passed.
			setCtrlJSON(json, last, contenxt);
		}
	}

	public void setMute(boolean mute) {
		mediaPlayer.setMute(mute);

	}

	public void setURI(URI uri, String meta, Context context,String title) {
		
		Log.d(TAG, uri.toString());
		
		this.currentMediaInfo = new MediaInfo(uri.toString(), "");
		this.currentPositionInfo = new PositionInfo(0L, "", uri.toString());

        // The new URI is evented before the MIME check, so even a null meta still updates the
        // media info, the position info and the URI variables.
        getAvTransportLastChange().setEventedValue(getInstanceId(),new AVTransportVariable.AVTransportURI(uri),new AVTransportVariable.CurrentTrackURI(uri));
	
		// With no MIME type the method returns without touching the player or the transport state.
		if (null == meta){
			Log.d(TAG, "mine type is null...");
			return;
		}else {
			Log.d(TAG, "mineType is "+meta);
		}

		// Reset so the previous item's duration is not reported until the player sends a new one.
		mDuration = 0;

		if (meta.startsWith("image")){
			transportStateChanged(TransportState.TRANSITIONING);//提示控制点先正在搜集数据
			bPicture = true;
			// Only the image branch guards these player calls; an exception is printed and the
			// image activity is still launched.
			try {
				mediaPlayer.addMediaListener(mListener);
				mediaPlayer.setURL(uri.toString(),meta);
				mediaPlayer.setPlayList(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("".equals(title)) title = "未知";

			Intent intent = new Intent();
            intent.setAction("dlnaPlayImageNew");
            intent.putExtra("playURI", uri.toString());
            intent.putExtra("title", title);
            intent.putExtra("isDLNALocal", true);
            // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP removes any
            // activities above an existing instance of the target in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		
		}else{
			transportStateChanged(TransportState.TRANSITIONING);//提示控制点先正在搜集数据
			bPicture = false;
			
			
			mediaPlayer.addMediaListener(mListener);
			mediaPlayer.setURL(uri.toString(),meta);
            mediaPlayer.setPlayList(null);

          if ("".equals(title)) title = "未知";
          if (meta.contains("application/vnd.apple.mpegurl")){
        	  // HLS playlists are handed to the player as mp4
        	  meta = "video/mp4";
          }
          Intent intent = new Intent();
          intent.setDataAndType(Uri.parse(uri.toString()), meta);
          intent.setAction("startVideoPlay");
          intent.putExtra("title", title);
          intent.putExtra("isDLNALocal", true);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public void setVolume(double desiredVolume) {
			mediaPlayer.setVolume((int)desiredVolume);

	}
	
	public void stop() {
		// STOPPED is posted here directly, so control points see the stop even without a player
		// event; a later stop from the listener is then dropped as no change.
		mediaPlayer.stop();
		transportStateChanged(TransportState.STOPPED);
	}

	protected synchronized void transportStateChanged(TransportState newState){
		TransportState oldState = currentTransportInfo.getCurrentTransportState();
		// Events are posted only on a real change, and the TransportInfo is replaced before
		// getCurrentTransportActions runs because the actions are computed from it.
		if (!oldState.equals(newState)){
			this.currentTransportInfo = new TransportInfo(newState);
			Log.d("RendererAVTransportService", "...... transportStateChanged "+oldState + " to "+newState);
			getAvTransportLastChange().setEventedValue(
							getInstanceId(),
							new AVTransportVariable.TransportState(newState),
							new AVTransportVariable.CurrentTransportActions(getCurrentTransportActions()));
		}
	}

	/**
	 * Static nested class with an explicit player reference; each callback either converts a
	 * millisecond value to whole seconds or maps a player event onto a transport state.
	 */
	public static class RenderMediaListener implements MediaEventListener {

		final RenderMediaPlayer player;
		protected RenderMediaListener (RenderMediaPlayer player){
			this.player = player;
		}

		public void durationChanged(int d) {
			// Integer division truncates, e.g. 125999 ms becomes 125 seconds.
			player.mDuration = d/1000;
		}

		public void endOfMedia() {
			player.transportStateChanged(TransportState.STOPPED);
		}

		public void pause() {
			player.transportStateChanged(TransportState.PAUSED_PLAYBACK);
		}

		public void positionChanged(int position) {
			player.mPosition = position/1000;
		}

		public void start() {
			player.transportStateChanged(TransportState.PLAYING);
		}

		public void stop() {
			player.transportStateChanged(TransportState.STOPPED);
		}
	}
}
