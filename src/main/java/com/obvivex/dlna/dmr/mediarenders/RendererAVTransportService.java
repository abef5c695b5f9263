/*
 * Handles AVTransport actions for the renderer. Each action looks up the player for its instance
 * ID in the shared map and delegates to it; an unknown ID raises INVALID_INSTANCE_ID.
 * setAVTransportURI does the most work. Metadata with a fixed prefix is routed to the player's
 * JSON handler. Otherwise it finds a MIME type from the metadata, DIDL-Lite, an HTTP probe or the
 * rtsp scheme, unescapes and checks the URI, and passes the URI, type, context and a title to the
 * player.
 */
package com.obvivex.dlna.dmr.mediarenders;

import android.content.Context;
import android.util.Log;

import com.obvivex.dlna.dmr.players.RenderMediaPlayer;
import com.obvivex.dlna.utils.ParserJson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Map;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.types.ErrorCode;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;
import org.teleal.cling.support.avtransport.AVTransportErrorCode;
import org.teleal.cling.support.avtransport.AVTransportException;
import org.teleal.cling.support.avtransport.AbstractAVTransportService;
import org.teleal.cling.support.contentdirectory.DIDLParser;
import org.teleal.cling.support.lastchange.LastChange;
import org.teleal.cling.support.model.DeviceCapabilities;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PlayMode;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.SeekMode;
import org.teleal.cling.support.model.StorageMedium;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportSettings;
import org.teleal.cling.support.model.item.Item;
import org.teleal.common.util.URIUtil;

public class RendererAVTransportService extends AbstractAVTransportService {
private Context context;
	/**
	 * The base class keeps the LastChange that fireLastChange later sends out; the player map is
	 * the one owned by MediaRender.
	 */
	protected RendererAVTransportService(LastChange lastChange, Map<UnsignedIntegerFourBytes, RenderMediaPlayer> players,Context context) {
		super(lastChange);
		this.players = players;
		this.context=context;
	}
	/**
	 * Shared lookup used by every action that needs a player; a missing entry becomes
	 * INVALID_INSTANCE_ID rather than a null.
	 */
	protected RenderMediaPlayer getInstance(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		RenderMediaPlayer mp = getPlayers().get(instanceId);
		if (mp != null) {
			return mp;
		} else {
			throw new AVTransportException(AVTransportErrorCode.INVALID_INSTANCE_ID);
		}
	}

	private final Map<UnsignedIntegerFourBytes, RenderMediaPlayer> players;
	private final static String TAG = "RendererAVTransportService";
	
	/**
	 * Reports network as the only storage medium, whatever instance ID is passed.
	 */
	public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
		return new DeviceCapabilities(new StorageMedium[] { StorageMedium.NETWORK });
	}

	public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
		Log.e(TAG,"...... getTransportSettings");
		return new TransportSettings(PlayMode.NORMAL);
	}

	public void stop(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		Log.d(TAG,"...... stop");
		RenderMediaPlayer mp = getInstance(instanceId);
		mp.stop();
	}

	public void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
		Log.d(TAG,"...... play");
		RenderMediaPlayer mp = getInstance(instanceId);
		mp.play();
	}

	public void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		Log.d(TAG,"...... pause");
		RenderMediaPlayer mp = getInstance(instanceId);
		mp.pause();

	}

	public void record(UnsignedIntegerFourBytes instanceId) {
		Log.d("Render", "### TODO: Not implemented: Record");
	}

	/**
	 * For REL_TIME, any fraction after the first '.' is dropped: "00:01:30.500" becomes
	 * "00:01:30", which is 90 s, so 90000 ms is passed. For ABS_COUNT, "12" becomes 12000. An
	 * unknown unit or another mode throws IllegalArgumentException. So does a bad number, since
	 * NumberFormatException is a subclass. Each of these is reported as SEEKMODE_NOT_SUPPORTED.
	 */
	public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
		Log.d(TAG,"...... seek");
		RenderMediaPlayer mp = getInstance(instanceId);
		try {
			SeekMode seekMode = SeekMode.valueOrExceptionOf(unit);
			if (SeekMode.REL_TIME.equals(seekMode)) {
				int colonIndex = target.indexOf('.');
				// A '.' at index 0 is not stripped, because only positive indexes cut the string.
				String strip = colonIndex > 0 ? target.substring(0, colonIndex) : target;
				mp.seek(ModelUtil.fromTimeString(strip) * 1000);
			} else if (SeekMode.ABS_COUNT.equals(seekMode)) {
				long trackset = Long.parseLong(target);
				mp.seek(trackset * 1000);
			} else {
				throw new IllegalArgumentException();
			}
		} catch (IllegalArgumentException e) {
			throw new AVTransportException(AVTransportErrorCode.SEEKMODE_NOT_SUPPORTED, "Unsupported seek mode: " + unit);
		}
	}

	public void next(UnsignedIntegerFourBytes instanceId) {
		Log.d("Render", "### TODO: Not implemented: Next");
	}

	public void previous(UnsignedIntegerFourBytes instanceId) {
		Log.d("Render", "### TODO: Not implemented: Previous");
	}

	public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) {
		Log.d("Render", "### TODO: Not implemented: SetNextAVTransportURI");
	}

	public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
		Log.d("Render", "### TODO: Not implemented: SetPlayMode");
	}

	public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		RenderMediaPlayer mp = getInstance(instanceId);
		TransportInfo info = mp.getCurrentTransportInfo();
		Log.d(TAG,"...... getTransportInfo ="+info.getCurrentTransportState());
		return info;
	}

	public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		RenderMediaPlayer mp = getInstance(instanceId);
		return mp.getCurrentMediaInfo();
	}
	/**
	 * metaData starts empty and stays empty unless the metadata yields a type. When it is empty,
	 * the URI scheme decides the type further down.
	 */
	public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String curi, String curiurimeta) throws AVTransportException {
		RenderMediaPlayer mp = getInstance(instanceId);
		String metaData = "";
		if (curiurimeta != null) {
			// Metadata with this prefix goes to the player's JSON handler with the raw URI, and
			// the method returns at once. URI unescaping, validation and type detection are all
			// skipped.
			if (curiurimeta.startsWith("kanketv")) {
				mp.setJSON(curi, curiurimeta,context);
				return;
			} else {
				metaData = curiurimeta;
				// Metadata that already begins with video, audio or image is used as the type as
				// it is. Anything else is parsed as DIDL-Lite, taking the MIME part of the first
				// item's first resource, e.g. "http-get:*:video/mp4:*" gives "video/mp4". Any
				// parse failure leaves it empty.
				if (!(metaData.startsWith("video") || metaData.startsWith("audio") || metaData.startsWith("image"))) {
					metaData = "";
					try {
						metaData = ((Item) new DIDLParser().parse(curiurimeta).getItems().get(0)).getFirstResource().getProtocolInfo().getContentFormatMimeType().toString();
					} catch (Exception e) {

					}
				}
			}
		}
		String type = metaData;
		URI uri = null;
		try {
			// XML-escaped ampersands are undone before parsing, e.g. "a?x=1&amp;y=2" becomes
			// "a?x=1&y=2". A null or malformed URI lands in the catch and is reported as
			// INVALID_ARGS.
			curi = curi.replaceAll("&amp;", "&");
			uri = new URI(curi);
		} catch (Exception ex) {
			throw new AVTransportException(ErrorCode.INVALID_ARGS, "CurrentURI can not be null or malformed");
		}
		// Only an empty type triggers detection. http: URIs are probed over the network, and rtsp:
		// gets a fixed MPEG type. Other schemes, including https:, keep the empty string. The
		// probe returns null instead of throwing on an I/O error, so type can reach the player as
		// null.
		if (type.equals("")) {
			if (curi.startsWith("http:")) {
				try {
					type = getMineType(URIUtil.toURL(uri));
				} catch (Exception e) {
					throw new AVTransportException(AVTransportErrorCode.RESOURCE_NOT_FOUND, e.getMessage());
				}
			} else if (curi.startsWith("rtsp:")) {
				type = "video/mpeg:*";
			}
		}
		// The title comes from the raw metadata, which can be null when none was sent.
		String name = ParserJson.createVideoTitle(curiurimeta);
		mp.setURI(uri, type,context, name);
	}

	/**
	 * Opens a GET with 3-second connect and read timeouts and returns the Content-Type header,
	 * e.g. "video/mp4". It returns null when the header is absent or an IOException occurs; the
	 * stack trace is printed and nothing is thrown.
	 */
	private String getMineType(URL url) {
		String type = null;
		try {
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setConnectTimeout(3000);
			urlConnection.setReadTimeout(3000);
			urlConnection.connect();
			type = urlConnection.getContentType();
			urlConnection.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return type;
	}

	public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
		Log.d("Render", "### TODO: Not implemented: SetRecordQualityMode");
	}

	/**
	 * Joins the player's current allowed actions into one string, e.g. "Play,Stop,Seek".
	 */
	public String getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		return ModelUtil.toCommaSeparatedList(getInstance(instanceId).getCurrentTransportActions());
	}

	/**
	 * The position info is logged on every poll before being returned.
	 */
	public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
		RenderMediaPlayer mp = getInstance(instanceId);
		PositionInfo info = mp.getCurrentPositionInfo();
		Log.d(TAG,"...... getPositionInfo ="+info);
		return info;
	}

	protected Map<UnsignedIntegerFourBytes, RenderMediaPlayer> getPlayers() {
		return players;
	}
}
