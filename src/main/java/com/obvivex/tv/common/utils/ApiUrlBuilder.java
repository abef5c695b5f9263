/*
 * Builds the request URLs and request bodies that the TV client sends to its backend, with one
 * method per endpoint, reached through a lazily created singleton. Each builder takes its endpoint
 * either from a fixed base constant or from the value ToolUtils.getSharedPreferences returns for a
 * dotted key. It then adds the appKey/appScrect pair through appendQueryAuth or appendAuthParams,
 * and appends the endpoint's own parameters in a fixed order. Methods that return a String[] give
 * the endpoint and its parameter string separately, with no leading '?'. Free-text values go
 * through URLEncoder or encodeUtf8, while ids, tokens and page numbers are appended exactly as
 * passed in.
 */
package com.obvivex.tv.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvivex.tv.activity.ObviVexApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the singleton reference, every field is a constant. Each builder starts from its own
 * new StringBuffer, so no call affects another call's output.
 */
public class ApiUrlBuilder {
	/**
	 * Host and port are published for use by other classes; no method in this class reads them.
	 */
	public static final String XMPP_IP = "xmpp.tvportal.example";
	public static final int XMPP_POST = 5222;
	/**
	 * These two values become the appKey and appScrect parameters on nearly every request, so
	 * changing them changes every authenticated URL at once.
	 */
	private static final String APP_KEY = "YOUR_APP_KEY";
	private static final String APP_SECRET = "YOUR_APP_SECRET";
	/**
	 * Each base ends with '/', so relative paths such as "api/init.json" are concatenated with no
	 * separator.
	 */
	private final static String API_BASE_URL = "http://api2.tvportal.example/";
	private final static String CLIENT_BASE_URL = "http://client.tvportal.example/";
	private final static String XML_BASE_URL = "http://xml.tvportal.example/";
	private final static String M2_BASE_URL = "http://m2.tvportal.example/";
	private final static String XMPP_PLUGIN_URL = "http://xmpp.tvportal.example:9096/plugins/cooge/newuser";
	private final static String WEIXIN_TICK_URL = "http://m2.tvportal.example/WeiXin/weixin_createTick.action";
	private final static String MV_SEARCH_URL = "http://api2.tvportal.example/api/v1/mv/search.json";

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static ApiUrlBuilder instance;

	private ApiUrlBuilder() {

	}

	/**
	 * Writes the leading '?' and both auth parameters. The caller must append the endpoint first
	 * and then add every further parameter with a leading '&'. Example: a base of "x.json" becomes
	 * "x.json?appKey=K&appScrect=S".
	 */
	private StringBuffer appendQueryAuth(StringBuffer append) {
		return append.append("?").append("appKey=").append(APP_KEY).append("&appScrect=").append(APP_SECRET);
	}

	/**
	 * Same pair as appendQueryAuth but without the '?'. It is used to start a standalone parameter
	 * string that is returned as the second element of a String[] result.
	 */
	private StringBuffer appendAuthParams(StringBuffer append) {
		return append.append("appKey=").append(APP_KEY).append("&appScrect=").append(APP_SECRET);

	}

	/**
	 * Lets optional values through: null comes back as null, which StringBuffer.append then writes
	 * as the text "null" instead of throwing. Otherwise URLEncoder escapes the value, so "a b&c"
	 * becomes "a+b%26c". If UTF-8 is reported as unsupported, the raw value is returned unchanged.
	 */
	private String encodeUtf8(String value) {
		if (value == null) {
			return value;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return value;
		}
	}

	/**
	 * Creates the instance lazily on first use with a plain null check and no locking.
	 */
	public static ApiUrlBuilder getInstance() {
		if (instance == null) {
			instance = new ApiUrlBuilder();
		}
		return instance;
	}

	/**
	 * Only behaviorJson is URL-encoded. token and behaviorType are appended raw, so they must
	 * already be URL-safe. A null behaviorJson makes URLEncoder throw.
	 */
	public String getAddBehavioralURL(String behaviorJson, String token, String behaviorType) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.addBehavioral");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token);
		sb.append("&behaviorType=").append(behaviorType);
		sb.append("&behaviorJson=").append(URLEncoder.encode(behaviorJson, "UTF-8"));
		return sb.toString();
	}

	/**
	 * ids is sent exactly as given, so any list separator inside it reaches the server unescaped.
	 */
	public String getAddFriendsURL(String token, String ids) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.addFriends");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token);
		sb.append("&ids=").append(ids);
		return sb.toString();
	}

	/**
	 * Uses a fixed ad host instead of a stored endpoint. title and type are appended without
	 * encoding.
	 */
	public String getAdvertDramaURL(String title, String type) {
		String url = "http://ad.tvportal.example/adsync/tvAd/getDemandAd.do";
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&title=").append(title).append("&type=").append(type);
		return sb.toString();
	}

	public String getAdvertOnliveURL(String channelId) {
		String url = "http://ad.tvportal.example/adsync/tvAd/getLiveChannelAd.do";
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&channelId=").append(channelId);
		return sb.toString();
	}

	/**
	 * The only endpoint here with neither auth parameters nor a query string.
	 */
	public String getApiInitJsonURL() {
		return API_BASE_URL + "api/init.json";
	}

	/**
	 * Returns {endpoint, parameters} instead of a single URL. Parameters left empty or null are
	 * omitted from the JSON object rather than sent as blank fields.
	 */
	public String[] getAutoCommitSuggestionURL(String userId, String title, String source, String version, String device, String code, String link, String mark, String token)
			throws UnsupportedEncodingException {
		String url = API_BASE_URL + "api/v1/analyse/addAutoFeedBack.json";
		StringBuffer sb = new StringBuffer();
		// The parameter string starts with "?appKey=...", and the leading '?' is cut off by
		// substring(1) at the end.
		appendQueryAuth(sb);
		String jsonValue = null;
		try {
			JSONObject json = new JSONObject();
			if (!TextUtils.isEmpty(userId)) {
				json.put("userId", userId);
			}
			if (!TextUtils.isEmpty(title)) {
				json.put("title", title);
			}
			if (!TextUtils.isEmpty(source)) {
				json.put("source", source);
			}
			if (!TextUtils.isEmpty(version)) {
				json.put("version", version);
			}
			if (!TextUtils.isEmpty(device)) {
				json.put("device", device);
			}
			if (!TextUtils.isEmpty(code)) {
				json.put("code", code);
			}
			if (!TextUtils.isEmpty(link)) {
				json.put("link", link);
			}
			if (!TextUtils.isEmpty(mark)) {
				json.put("mark", mark);
			}
			jsonValue = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The whole JSON text is URL-encoded into one feedbackJson value. For example, {"title":"a
		// b"} becomes %7B%22title%22%3A%22a+b%22%7D.
		sb.append("&feedbackJson=").append(URLEncoder.encode(jsonValue, "UTF-8")).append("&feedBackType=").append("autoClient").append("&token=").append(token);
		// Index 0 is the endpoint and index 1 is the parameter string without the '?'. Example:
		// "appKey=K&appScrect=S&feedbackJson=...&feedBackType=autoClient&token=T".
		return new String[] { url, sb.toString().substring(1) };
	}

	/**
	 * query is appended directly after appScrect with no separator, so it must begin with '&'.
	 * Example: "&mac=M" yields "appKey=K&appScrect=S&mac=M".
	 */
	public String[] getAutoRegisterURL(String query) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.autoRegister");
		StringBuffer sb = new StringBuffer();
		appendAuthParams(sb).append(query);
		return new String[] { url, sb.toString() };
	}

	/**
	 * Builds a fixed API path plus the auth parameters only.
	 */
	public String getBackGroundInfosURL() {
		String videoDetail = "api/v1/launcher/default/bg.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(videoDetail);
		return appendQueryAuth(sb).toString();
	}

	/**
	 * Parameter order is token, pageNo, pageSize, behaviorType, videoType, and all of them are
	 * appended unencoded.
	 */
	public String getBehavioralURL(String token, String pageNo, String pageSize, String behaviorType, String videoType) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.behavioral");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		sb.append("&behaviorType=").append(behaviorType);
		sb.append("&videoType=").append(videoType);
		return sb.toString();
	}

	/**
	 * Sends the stored endpoint with auth parameters only.
	 */
	public String getChannelCategory() {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.column.category");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		return appendQueryAuth(sb).toString();
	}

	/**
	 * All five filter values go through URLEncoder, so each must be non-null; pass an empty string
	 * to send a blank filter.
	 */
	public String getChannelChildrenFilter(String columnType, String pageSize, String pageNo, String type, String year, String region, String ageSeg, String firstLetter)
			throws UnsupportedEncodingException {
		String channelFilterURL = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.channel.childTech");
		StringBuffer sb = new StringBuffer();
		sb.append(channelFilterURL);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		sb.append("&type=").append(URLEncoder.encode(type, "UTF-8")).append("&year=").append(URLEncoder.encode(year, "UTF-8"));
		sb.append("&region=").append(URLEncoder.encode(region, "UTF-8")).append("&ageSeg=").append(URLEncoder.encode(ageSeg, "UTF-8")).append("&firstLetter=")
				.append(URLEncoder.encode(firstLetter, "UTF-8"));
		return sb.toString();
	}

	/**
	 * typeIds is appended raw after the auth pair.
	 */
	public String getChannelClassifyListByTypeURL(String typeIds) {
		String videoDetail = API_BASE_URL + "api/v1/epg/liveCate.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb).append("&typeIds=").append(typeIds);
		return sb.toString();
	}

	public String getChannelClassifyURL() {
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append("api/v1/epg/liveAssorted.json");
		return appendQueryAuth(sb).toString();
	}

	/**
	 * mode=new is sent on every call, alongside columnType.
	 */
	public String getChannelFeature(String columnType) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "edit.feature.config");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&mode=new");
		return sb.toString();
	}

	/**
	 * Shares the stored endpoint with getChannelTopicVideoData. This variant encodes tags and adds
	 * a token.
	 */
	public String getChannelFeatureVideoData(String columnType, String tags, String pageNo, String pageSize, String token) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "edit.feature.detail");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&tags=").append(URLEncoder.encode(tags, "UTF-8")).append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize).append("&token=").append(token);
		return sb.toString();
	}

	/**
	 * source, type, year and region are encoded and must be non-null. The paging and ordering
	 * values are appended as given.
	 */
	public String getChannelFilter(String columnType, String orderNo, String pageSize, String pageNo, String source, String type, String year, String region)
			throws UnsupportedEncodingException {
		String channelFilterURL = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.channel");
		StringBuffer sb = new StringBuffer();
		sb.append(channelFilterURL);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&orderNo=").append(orderNo).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);

		sb.append("&source=").append(URLEncoder.encode(source, "UTF-8")).append("&type=").append(URLEncoder.encode(type, "UTF-8"));
		sb.append("&year=").append(URLEncoder.encode(year, "UTF-8")).append("&region=").append(URLEncoder.encode(region, "UTF-8"));
		return sb.toString();
	}

	/**
	 * type, firstLetter and region are encoded and must therefore be non-null.
	 */
	public String getChannelStarFilter(String columnType, String pageSize, String pageNo, String type, String firstLetter, String region) throws UnsupportedEncodingException {
		String channelFilterURL = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "top.star");
		StringBuffer sb = new StringBuffer();
		sb.append(channelFilterURL);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		sb.append("&type=").append(URLEncoder.encode(type, "UTF-8")).append("&firstLetter=").append(URLEncoder.encode(firstLetter, "UTF-8"));
		sb.append("&region=").append(URLEncoder.encode(region, "UTF-8"));
		return sb.toString();
	}

	/**
	 * Same endpoint as getChannelFeatureVideoData, but tags is appended without encoding and no
	 * token is sent.
	 */
	public String getChannelTopicVideoData(String columnType, String tags, String pageNo, String pageSize) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "edit.feature.detail");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&tags=").append(tags).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	public String getCheckUpdateURL(int version) {
		String updateUrl = "IService/IService_update.do?device=tv_new&version=" + version + "&oem=DemoOem";
		StringBuffer sb = new StringBuffer();
		sb.append(CLIENT_BASE_URL).append(updateUrl);
		return sb.toString();
	}

	/**
	 * Both branches send the same parameters and the same fixed commentType. The only difference
	 * is that a non-empty timeStr is encoded and inserted before columnType.
	 */
	public String getCommentForDanmuURL(String pageNo, String pageSize, String videoId, String columnType, String timeStr) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.comment");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		if (TextUtils.isEmpty(timeStr)) {
			sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
			sb.append("&commentType=").append("weibo_sina");
			sb.append("&videoId=").append(videoId).append("&columnType=").append(columnType);
		} else {
			sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
			sb.append("&commentType=").append("weibo_sina");
			sb.append("&videoId=").append(videoId);
			sb.append("&timeStr=").append(URLEncoder.encode(timeStr, "UTF-8"));
			sb.append("&columnType=").append(columnType);
		}
		return sb.toString();
	}

	/**
	 * Uses the same stored endpoint as getCommentForDanmuURL, but here the caller chooses
	 * commentType.
	 */
	public String getCommentURL(String pageNo, String pageSize, String commentType, String videoId, String columnType) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.comment");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		sb.append("&commentType=").append(commentType);
		sb.append("&videoId=").append(videoId).append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * Returns {endpoint, parameters} with no auth pair. Only crashLog is URL-encoded, so it must
	 * be non-null; the device fields are appended raw.
	 */
	public String[] getCommitCrashLogURL(Context context, String deviceId, String manufacturer, String model, String osVersion, String appVersion, String crashLog)
			throws UnsupportedEncodingException {
		String uploadDatabaseUrl = CLIENT_BASE_URL + "IService/IService_appBugLog.do";
		StringBuffer dataSb = new StringBuffer();
		dataSb.append("deviceId=").append(deviceId);
		dataSb.append("&manufacturer=").append(manufacturer);
		dataSb.append("&model=").append(model);
		dataSb.append("&osVersion=").append(osVersion);
		dataSb.append("&appVersion=").append(appVersion);
		dataSb.append("&crashLog=").append(URLEncoder.encode(crashLog, "UTF-8"));
		return new String[] { uploadDatabaseUrl, dataSb.toString() };
	}

	/**
	 * Follows the same pattern as getAutoCommitSuggestionURL: empty fields are skipped in the
	 * JSON, the JSON is encoded into feedbackJson, and the '?' is trimmed off the returned
	 * parameter string.
	 */
	public String[] getCommitSuggestionURL(String contact, String content, String device, String title, String token) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "analyse.addFeedBack");
		StringBuffer sb = new StringBuffer();
		appendQueryAuth(sb);
		String jsonValue = null;
		try {
			JSONObject json = new JSONObject();
			if (!TextUtils.isEmpty(contact)) {
				json.put("contact", contact);
			}
			if (!TextUtils.isEmpty(content)) {
				json.put("content", content);
			}
			if (!TextUtils.isEmpty(device)) {
				json.put("device", device);
			}
			if (!TextUtils.isEmpty(title)) {
				json.put("title", title);
			}
			jsonValue = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sb.append("&feedbackJson=").append(URLEncoder.encode(jsonValue, "UTF-8")).append("&feedBackType=").append("client").append("&token=").append(token);
		return new String[] { url, sb.toString().substring(1) };
	}

	/**
	 * type=tv is fixed. channelId and dates are appended unencoded.
	 */
	public String getCurrentChannelEpgURL(String channelId, String dates) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "epg.channelEpg");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&channelId=").append(channelId).append("&dates=").append(dates).append("&type=").append("tv");
		return sb.toString();
	}

	/**
	 * All five values, including delAll, are sent raw in this order after the auth pair.
	 */
	public String getDelBehaviorURL(String token, String classId, String videoId, String behaviorType, String delAll) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.delBehavioral");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token);
		sb.append("&classId=").append(classId);
		sb.append("&videoId=").append(videoId);
		sb.append("&behaviorType=").append(behaviorType);
		sb.append("&delAll=").append(delAll);
		return sb.toString();
	}

	/**
	 * Mirrors getAddFriendsURL with a different stored endpoint key.
	 */
	public String getDelFriendsURL(String token, String ids) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.delFriends");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token);
		sb.append("&ids=").append(ids);
		return sb.toString();
	}

	/**
	 * degree selects the parameter set. Any value other than "page" or "all" returns only the
	 * endpoint and the auth pair.
	 */
	public String getDrama(String columnType, String id, String pageNo, String pageSize, String keyEn, String degree) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.drama");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		if ("page".equals(degree)) {// paged request
			sb.append("&columnType=").append(columnType).append("&id=").append(id).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&key_en=")
					.append(keyEn);
		} else if ("all".equals(degree)) {// whole list, no paging
			sb.append("&columnType=").append(columnType).append("&id=").append(id).append("&key_en=").append(keyEn);
		}

		return sb.toString();
	}

	/**
	 * type selects the parameter set: 2 adds friendId after behaviorType, 1 leaves it out, and any
	 * other value sends only the auth pair.
	 */
	public String getFriendBehavioral(String token, String pageNo, String pageSize, String behaviorType, int type, String friendId) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "friend.behavioral");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		if (type == 2) {
			sb.append("&token=").append(token).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&behaviorType=").append(behaviorType)
					.append("&friendId=").append(friendId);
		} else if (type == 1) {
			sb.append("&token=").append(token).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&behaviorType=").append(behaviorType);
		}
		return sb.toString();
	}

	/**
	 * Paging comes before token here, unlike most builders in this class.
	 */
	public String getFriendsURL(String pageNo, String pageSize, String token) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.friends");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&token=").append(token);
		return sb.toString();
	}

	/**
	 * Same ads service as getRecommendationAppsURL and getSplashImageURL; only the position value
	 * differs between them.
	 */
	public String getGetWeatherBackGroundResURL() {
		String forFeedBackURL = "IService/IService_getAdsInfo.do?position=play2";
		StringBuffer sb = new StringBuffer();
		sb.append(CLIENT_BASE_URL).append(forFeedBackURL);
		return sb.toString();
	}

	/**
	 * Static JSON path on the XML host, with no query string.
	 */
	public String getHomeSpecialVideoInfoURL() {
		return XML_BASE_URL + "Launcher/Z.json";
	}

	/**
	 * Sends the stored launcher endpoint with columnType after the auth pair.
	 */
	public String getHomeVideoURL(String columnType) {
		String videoDetail = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "launcher.init");
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * Integer paging values are appended in decimal, so pageSize 20 becomes "&pageSize=20".
	 */
	public String getHotNewsOrSportsURL(String columnType, int pageNo, int pageSize) {
		String videoDetail = "api/v1/edit/news.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		return sb.toString();
	}

	/**
	 * Appends only the auth pair and the paging values.
	 */
	public String getHotOnlineEpg(String pageNo, String pageSize) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "epg.currentHotEpg");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * columnType comes after the paging values for this endpoint.
	 */
	public String getHotProgram(String pageNo, String pageSize, String columnType) {
		String videoDetail = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "epg.hotProgram");
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * pageNo and pageSize are ints and are written as decimal text.
	 */
	public String getHotSearchWrodsURL(int pageNo, int pageSize, String columnType) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.words");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * columnTag is encoded and must be non-null. rec is written as "true" or "false".
	 */
	public String getInfoURL(String pageNo, String pageSize, String columnType, String columnTag, boolean rec) throws UnsupportedEncodingException {
		String videoDetail = "api/v1/compose/information.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType);
		sb.append("&columnTag=").append(URLEncoder.encode(columnTag, "UTF-8"));
		sb.append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo).append("&rec=").append(rec);
		return sb.toString();
	}

	/**
	 * Same layout as getInfoURL but without the rec flag.
	 */
	public String getJoyURL(String pageNo, String pageSize, String columnType, String columnTag) throws UnsupportedEncodingException {
		String videoDetail = "api/v1/compose/joy.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType);
		sb.append("&columnTag=").append(URLEncoder.encode(columnTag, "UTF-8"));
		sb.append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		return sb.toString();
	}

	/**
	 * Fixed API path; unlike getCommentURL, it does not use a stored endpoint.
	 */
	public String getObvivexCommentURL(String pageNo, String pageSize, String commentType, String videoId, String columnType) {
		String videoDetail = "api/v1/video/comments.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType);
		sb.append("&videoId=").append(videoId).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&commentType=").append(commentType);
		return sb.toString();
	}

	/**
	 * Returns {endpoint, parameters}. userId goes through URLEncoder and must be non-null, while
	 * userpwd may be null because it goes through encodeUtf8.
	 */
	public String[] getLoginURL(String userId, String userpwd, String isAuto) throws java.io.UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.login");
		StringBuffer sb = new StringBuffer();
		appendAuthParams(sb);
		sb.append("&userId=").append(URLEncoder.encode(userId, "UTF-8"));
		sb.append("&userpwd=").append(encodeUtf8(userpwd));
		sb.append("&isAuto=").append(isAuto);
		return new String[] { url, sb.toString() };
	}

	/**
	 * Sends only the token after the auth pair.
	 */
	public String getLogoutURL(String token) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.loginOut");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token);
		return sb.toString();
	}

	/**
	 * Builds the buffer inline and adds only the auth pair.
	 */
	public String getMVCategoryTagsURL() {
		String videoDetail = API_BASE_URL + "api/v1/video/mv/category.json";
		return appendQueryAuth(new StringBuffer().append(videoDetail)).toString();
	}

	/**
	 * The add, list-all, delete and paged-list MV builders below all use fixed API paths and take
	 * the token right after the auth pair.
	 */
	public String getMVCollectAddURL(String token, String id) {
		String videoDetail = API_BASE_URL + "api/v1/mv/addBehavioral.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&token=").append(token).append("&id=").append(id);
		return sb.toString();
	}

	public String getMVCollectAllURL(String token) {
		String videoDetail = API_BASE_URL + "api/v1/mv/behavioralAll.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&token=").append(token);
		return sb.toString();
	}

	/**
	 * delAll is placed before id in the query.
	 */
	public String getMVCollectDelURL(String token, String id, String delAll) {
		String videoDetail = API_BASE_URL + "api/v1/mv/delBehavioral.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&token=").append(token).append("&delAll=").append(delAll).append("&id=").append(id);
		return sb.toString();
	}

	public String getMVCollectURL(String token, int pageNo, int pageSize) {
		String videoDetail = API_BASE_URL + "api/v1/mv/behavioral.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&token=").append(token).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * area, artistSort and videoTag go through encodeUtf8 and may be null. videoSort uses
	 * URLEncoder directly and must be non-null. year, artistGenre, orderBy, bigImg and sort are
	 * appended raw.
	 */
	public String getMVConcertURL(String area, String year, String artistSort, String videoSort, String videoTag, String artistGenre, String orderBy, int pageNo, int pageSize,
			String bigImg, String sort) throws UnsupportedEncodingException {
		String videoDetail = API_BASE_URL + "api/v1/mv/q.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&area=").append(encodeUtf8(area)).append("&year=").append(year);
		sb.append("&artistSort=").append(encodeUtf8(artistSort)).append("&videoSort=").append(URLEncoder.encode(videoSort, "UTF-8")).append("&videoTag=").append(encodeUtf8(videoTag));
		sb.append("&artistGenre=").append(artistGenre).append("&orderBy=").append(orderBy).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		sb.append("&bigImg=").append(bigImg).append("&sort=").append(sort);
		return sb.toString();
	}

	/**
	 * Uses the same endpoint as getMVConcertURL, but year, artistGenre and bigImg are sent as
	 * empty values, and orderBy and sort are fixed. All four string arguments must be non-null.
	 */
	public String getMVFilterURL(String area, String artistSort, String videoSort, String videoTag, int pageNo, int pageSize) throws UnsupportedEncodingException {
		String videoDetail = API_BASE_URL + "api/v1/mv/q.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&area=").append(URLEncoder.encode(area, "UTF-8")).append("&year=");
		sb.append("&artistSort=").append(URLEncoder.encode(artistSort, "UTF-8")).append("&videoSort=").append(URLEncoder.encode(videoSort, "UTF-8"));
		sb.append("&videoTag=").append(URLEncoder.encode(videoTag, "UTF-8")).append("&artistGenre=").append("&orderBy=").append("publishTime");
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		// 默认值
		sb.append("&bigImg=").append("&sort=").append("-1");
		return sb.toString();
	}

	/**
	 * Sends only the paging values after the auth pair.
	 */
	public String getMVIndexURL(int pageNo, int pageSize) {
		String videoDetail = API_BASE_URL + "api/v1/top/mv/index.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * tags is encoded; sort is an int and image is appended raw.
	 */
	public String getMVRadioURL(String tags, int sort, String image, int pageNo, int pageSize) throws UnsupportedEncodingException {
		String videoDetail = API_BASE_URL + "api/v1/edit/feature/mv/detail.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&tags=").append(URLEncoder.encode(tags, "UTF-8")).append("&sort=").append(sort).append("&image=").append(image).append("&pageNo=").append(pageNo)
				.append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * columnType is URL-encoded here, unlike in most other builders.
	 */
	public String getMVRankingList(String columnType, int pageNo, int pageSize) throws UnsupportedEncodingException {
		String videoDetail = API_BASE_URL + "api/v1/top/mv/top/yinyuetai.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(URLEncoder.encode(columnType, "UTF-8")).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		;
		return sb.toString();
	}

	/**
	 * t9 maps to t9_index as follows: 5 sends "5", -1 sends an empty value, and 3 is first set to
	 * "3" and then replaced with "1". vals is encoded and must be non-null.
	 */
	public String getMVSearchURL(int pageNo, int pageSize, int t9, String vals) throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		String t9str = "";
		// -1 sends an empty index, 3 is sent as 1
		if (t9 != -1) {
			t9str = String.valueOf(t9);
		}
		if (t9 == 3) {
			t9str = String.valueOf(1);
		}
		StringBuffer append = buffer.append(MV_SEARCH_URL);
		appendQueryAuth(append);
		append.append("&t9_index=").append(t9str).append("&vals=").append(URLEncoder.encode(vals, "UTF-8")).append("&pageNo=").append(pageNo).append("&pageSize=")
				.append(pageSize);
		return append.toString();
	}

	/**
	 * Returns {endpoint, parameters}. channelIds is appended raw after the auth pair.
	 */
	public String[] getMyChannelsURL(String channelIds) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "epg.myChannelEpg");
		StringBuffer sb = new StringBuffer();
		appendAuthParams(sb);
		sb.append("&channelIds=").append(channelIds);
		return new String[] { url, sb.toString() };
	}

	/**
	 * Fixed sports index path with paging values only.
	 */
	public String getNewsNavigationURL(int pageNo, int pageSize) {
		String forFeedBackURL = "api/v1/compose/sports/index.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(forFeedBackURL);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * Uses the same stored endpoint as getPlayUrl but with a news parameter set. Only linkUrl is
	 * encoded, and it may be null.
	 */
	public String getNewsPlayUrl(String classId, String playerId, String linkUrl, String msgType, String flash) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.play");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&classId=").append(classId).append("&playerId=").append(playerId);
		sb.append("&linkUrl=").append(encodeUtf8(linkUrl)).append("&msgType=").append(msgType);
		sb.append("&flash=").append(flash);
		return sb.toString();
	}

	/**
	 * id and timeLine are appended raw.
	 */
	public String getNewsTopic(String id, String timeLine) {
		String forFeedBackURL = "api/v1/compose/news/subject.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(forFeedBackURL);
		appendQueryAuth(sb);
		sb.append("&id=").append(id).append("&timeLine=").append(timeLine);
		return sb.toString();
	}

	/**
	 * title is encoded and must be non-null. classId and date are appended as given.
	 */
	public String getOnlineSameProgram(String title, String classId, String date) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "epg.sameProgram");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&title=").append(URLEncoder.encode(title, "UTF-8")).append("&classId=").append(classId).append("&date=").append(date);
		return sb.toString();
	}

	public String getPlayUrl(String columnType, String linkUrl, String source, String videoId, String playerId, String webId, String subTitle, String hd) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.play");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&linkUrl=").append(encodeUtf8(linkUrl));
		sb.append("&source=").append(source).append("&videoId=").append(videoId);
		sb.append("&playerId=").append(playerId).append("&webId=").append(webId);
		sb.append("&subTitle=").append(subTitle).append("&hd=").append(hd);
		return sb.toString();
	}

	// columnTag is not sent
	public String getPremiereURL(String columnTag, String columnType, int pageNo, int pageSize) throws UnsupportedEncodingException {
		String videoDetail = API_BASE_URL + "api/v1/top/mv/premiere.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(URLEncoder.encode(columnType, "UTF-8")).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		;
		return sb.toString();
	}

	/**
	 * Fixed path with paging values only.
	 */
	public String getPrereleaseAreaURL(String pageNo, String pageSize) {
		String forFeedBackURL = "api/v1/top/subject/fresh.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(forFeedBackURL);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * The search key is encoded and must be non-null.
	 */
	public String getQueryUserURL(String key, String pageNo, String pageSize) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.friends.q");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&key=").append(URLEncoder.encode(key, "UTF-8")).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * Builds the query by hand instead of calling appendQueryAuth, so videoId and columnType come
	 * before appKey and appScrect. The returned value is the buffer contents only.
	 */
	public String getRecommendIti(String columnType, String pageNo, String pageSize, String videoId) {
		StringBuffer sbUrl = new StringBuffer();
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "recmd.iti");
		sbUrl.append(url);
		String url2 = "http://203.0.113.51/json/";

		sbUrl.append("?videoId=").append(videoId).append("&columnType=").append(columnType).append("&appKey=").append(APP_KEY).append("&appScrect=").append(APP_SECRET);
		sbUrl.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);

		url = url2 + columnType + "/" + videoId + ".json";
		return sbUrl.toString();
	}

	/**
	 * Appends columnType, token and pageSize; no pageNo is sent.
	 */
	public String getRecommendItu(String columnType, String token, String pageSize) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "recmd.itu");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&token=").append(token).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * Same as getRecommendItu but without columnType, and it uses a different stored key.
	 */
	public String getRecommendItuMix(String token, String pageSize) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "recmd.itu.mix");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&token=").append(token).append("&pageSize=").append(pageSize);
		return sb.toString();
	}

	/**
	 * name is encoded and must be non-null.
	 */
	public String getRecommendPeopleRelated(String columnType, String pageNo, String pageSize, String name) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "recmd.people.related");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize);
		sb.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
		return sb.toString();
	}

	/**
	 * Fixed client path whose position value is already in the query.
	 */
	public String getRecommendationAppsURL() {
		String url = "IService/IService_getAdsInfo.do?position=play1";
		StringBuffer sb = new StringBuffer();
		sb.append(CLIENT_BASE_URL).append(url);
		return sb.toString();
	}

	/**
	 * Returns {endpoint, parameters}. userId and username must be non-null, userpwd and email may
	 * be null, and sex and birthday are appended raw.
	 */
	public String[] getRegisterURL(String userId, String userpwd, String username, String email, String sex, String birthday) throws UnsupportedEncodingException {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.register");
		StringBuffer sb = new StringBuffer();
		appendAuthParams(sb);
		sb.append("&userId=").append(URLEncoder.encode(userId, "UTF-8"));
		sb.append("&userpwd=").append(encodeUtf8(userpwd));
		sb.append("&username=").append(URLEncoder.encode(username, "UTF-8"));
		sb.append("&email=").append(encodeUtf8(email));
		sb.append("&sex=").append(sex);
		sb.append("&birthday=").append(birthday);
		return new String[] { url, sb.toString() };
	}

	/**
	 * The t9 rule is the same as in getMVSearchURL, but the endpoint comes from the "video.q" key
	 * and t9_index is the last parameter.
	 */
	public String getSearchURL(int pageNo, int pageSize, String columnType, String key, int t9) throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		String t9str = "";
		// -1 sends an empty index, 3 is sent as 1
		if (t9 != -1) {
			t9str = String.valueOf(t9);
		}
		if (t9 == 3) {
			t9str = String.valueOf(1);
		}
		StringBuffer append = buffer.append(ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.q"));
		appendQueryAuth(append);
		append.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&columnType=").append(columnType).append("&key=")
				.append(URLEncoder.encode(key, "UTF-8")).append("&t9_index=").append(t9str);
		return append.toString();
	}

	/**
	 * Identical to the five-argument overload, except that params is appended after an '&' without
	 * encoding, so it must be a ready-made fragment such as "a=1&b=2".
	 */
	public String getSearchURL(int pageNo, int pageSize, String columnType, String key, int t9, String params) throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		String t9str = "";
		// -1 sends an empty index, 3 is sent as 1
		if (t9 != -1) {
			t9str = String.valueOf(t9);
		}
		if (t9 == 3) {
			t9str = String.valueOf(1);
		}
		StringBuffer append = buffer.append(ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.q"));
		appendQueryAuth(append);
		append.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&columnType=").append(columnType).append("&key=")
				.append(URLEncoder.encode(key, "UTF-8")).append("&t9_index=").append(t9str).append("&").append(params);
		return append.toString();
	}

	/**
	 * typeStr, pageSize and pageNo are appended raw in this order.
	 */
	public String getSocialRecommend(String typeStr, String pageSize, String pageNo) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "top.social");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&typeStr=").append(typeStr).append("&pageSize=").append(pageSize).append("&pageNo=").append(pageNo);
		return sb.toString();
	}

	/**
	 * Returns the ads endpoint with the splash position and no auth parameters.
	 */
	public String getSplashImageURL() {
		String url = "IService/IService_getAdsInfo.do?position=bg_tv";
		StringBuffer sb = new StringBuffer();
		sb.append(CLIENT_BASE_URL).append(url);
		return sb.toString();
	}

	/**
	 * columnTag, typeName and tagName are each encoded and must be non-null.
	 */
	public String getSportThrDataURL(int pageNo, int pageSize, String columnType, String columnTag, String typeName, String tagName) throws UnsupportedEncodingException {
		String videoDetail = "api/v1/compose/sports.json";
		StringBuffer sb = new StringBuffer();
		sb.append(API_BASE_URL).append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&columnType=").append(columnType);
		sb.append("&columnTag=").append(URLEncoder.encode(columnTag, "UTF-8")).append("&typeName=").append(URLEncoder.encode(typeName, "UTF-8")).append("&tagName=")
				.append(URLEncoder.encode(tagName, "UTF-8"));
		return sb.toString();
	}

	/**
	 * Reads the endpoint from stored settings; name is encoded.
	 */
	public String getStarDetail(String name) throws UnsupportedEncodingException {
		String starUrl = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "top.starProfile");
		StringBuffer sb = new StringBuffer();
		sb.append(starUrl);
		appendQueryAuth(sb);
		sb.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
		return sb.toString();
	}

	/**
	 * Same as getStarDetail but with a fixed API path instead of a stored one.
	 */
	public String getStarGroupDetail(String name) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		String starUrl = API_BASE_URL + "api/v1/top/star/profiles.json";
		;
		sb.append(starUrl);
		appendQueryAuth(sb);
		sb.append("&name=").append(URLEncoder.encode(name, "UTF-8"));
		return sb.toString();
	}

	/**
	 * No auth pair is added: the query starts with code, which is appended raw.
	 */
	public String getTokenURL(String code) {
		StringBuffer sb = new StringBuffer();
		sb.append(ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "oauth.accessToken"));
		sb.append("?code=").append(code);
		return sb.toString();
	}

	/**
	 * dimension comes last, after the paging values.
	 */
	public String getTopRank(String columnType, String dimension, String pageNo, String pageSize) {
		String videoDetail = API_BASE_URL + "api/v1/top/cmmr.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&pageNo=").append(pageNo);
		sb.append("&pageSize=").append(pageSize).append("&dimension=").append(dimension);
		return sb.toString();
	}

	/**
	 * focusType comes first, and token comes last.
	 */
	public String getTopUserURL(String focusType, String pageNo, String pageSize, String token) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "top.userFocus");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&focusType=").append(focusType).append("&pageNo=").append(pageNo);
		sb.append("&pageSize=").append(pageSize).append("&token=").append(token);
		return sb.toString();
	}

	/**
	 * Appends one parameter per line in the order albumId, pageNo, pageSize, columnType.
	 */
	public String getTopicDetails(String albumId, String pageNo, String pageSize, String columnType) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "edit.albumInfo");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&albumId=").append(albumId);
		sb.append("&pageNo=").append(pageNo);
		sb.append("&pageSize=").append(pageSize);
		sb.append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * The cid and cname pairs are joined into one string and URL-encoded as a whole, so the server
	 * receives them nested inside the single param value. Example: "zb=zb&cid=5&cname=x" becomes
	 * "zb%3Dzb%26cid%3D5%26cname%3Dx".
	 */
	public String getUploadOnlineURL(String openId, String cid, String cname) {
		StringBuffer sb = new StringBuffer();
		String param = null;
		String parame = "zb=zb" + "&cid=" + cid + "&cname=" + cname;
		try {

			param = URLEncoder.encode(parame, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The '?' is part of the path literal, which is why openId follows directly with no
		// leading '&'.
		sb.append(M2_BASE_URL).append("b2b-tv/wxtv/pushShake.json?");
		sb.append("openId=");
		sb.append(openId);
		sb.append("&param=");
		sb.append(param);

		return sb.toString();
	}

	/**
	 * Uses the same nested-param scheme as getUploadOnlineURL. vid, type, videoTitle and
	 * videoTypes are joined first and then encoded together.
	 */
	public String getUploadTVURL(String openId, String vid, String videoTitle, String videoTypes, String type) {
		StringBuffer sb = new StringBuffer();
		String param = null;
		String parame = "vid=" + vid + "&type=" + type + "&videoTitle=" + videoTitle + "&videoTypes=" + videoTypes;

		try {

			param = URLEncoder.encode(parame, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		sb.append(M2_BASE_URL).append("b2b-tv/wxtv/pushShake.json?");
		sb.append("openId=");
		sb.append(openId);
		sb.append("&param=");
		sb.append(param);

		return sb.toString();
	}

	/**
	 * Uses the same endpoint and order as getAddBehavioralURL, but catches the encoding exception
	 * instead of declaring it. If encoding fails, the query ends at "&behaviorJson=".
	 */
	public String getUserSaveVideoPlayerHistory(String token, String behaviorType, String behaviorJson) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "behavior.addBehavioral");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		try {
			sb.append("&token=").append(token).append("&behaviorType=").append(behaviorType).append("&behaviorJson=").append(URLEncoder.encode(behaviorJson, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * videoType is the last parameter, after token and behaviorType.
	 */
	public String getVideoCollectAllURL(String token, String behaviorType, String videoType) {
		String videoDetail = API_BASE_URL + "api/v1/behavior/behavioralAll.json";
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&token=").append(token).append("&behaviorType=").append(behaviorType);
		sb.append("&videoType=").append(videoType);// 电视剧还是综艺等分类
		return sb.toString();
	}

	/**
	 * columnType and id are appended raw after the auth pair.
	 */
	public String getVideoDetail(String columnType, String id) {
		String url = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "video.detail");
		StringBuffer sb = new StringBuffer();
		sb.append(url);
		appendQueryAuth(sb);
		sb.append("&columnType=").append(columnType).append("&id=").append(id);
		return sb.toString();
	}

	/**
	 * The endpoint is stored under "epg.watch.focus"; only paging and columnType follow.
	 */
	public String getWatchFocus(String pageNo, String pageSize, String columnType) {
		String videoDetail = ToolUtils.getSharedPreferences(ObviVexApp.getContext(), "epg.watch.focus");
		StringBuffer sb = new StringBuffer();
		sb.append(videoDetail);
		appendQueryAuth(sb);
		sb.append("&pageNo=").append(pageNo).append("&pageSize=").append(pageSize).append("&columnType=").append(columnType);
		return sb.toString();
	}

	/**
	 * Fixed endpoint with uid as its only parameter, and no auth pair.
	 */
	public String getWeiXinImage(String uid) {
		StringBuffer sb = new StringBuffer();
		sb.append(WEIXIN_TICK_URL);
		sb.append("?uid=").append(uid);
		return sb.toString();
	}

	/**
	 * MAC is the only parameter, and it is appended unencoded.
	 */
	public String getXXMPInfo(String mac) {
		StringBuffer sb = new StringBuffer();
		sb.append(XMPP_PLUGIN_URL);
		sb.append("?MAC=").append(mac);
		return sb.toString();
	}

	/**
	 * Returns a query fragment that begins with '&', so it is meant to be appended to an existing
	 * query, not used on its own. The result has the form "&license=true&deviceInfoJson=<encoded
	 * JSON>".
	 */
	public String outputDeviceInfoJsons(Context context) {
		String id = SystemInfoUtils.getDeviceId(context);
		String mobileModel = SystemInfoUtils.getMobileModel();
		JSONObject json = new JSONObject();
		try {
			// The device id is URL-encoded inside the JSON, and the JSON text is encoded again
			// below, so the id arrives encoded twice.
			json.put("id", URLEncoder.encode(id, "UTF-8"));
			json.put("platform", "android");
			json.put("mobileModel", mobileModel);
			Log.e("INFO", json.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		// license is set to "true" here and is not changed anywhere in the method.
		String deviceInfoJson = "", licenceSign = "true";
		try {
			// If encoding fails, deviceInfoJson stays empty and the fragment ends at
			// "&deviceInfoJson=".
			deviceInfoJson = URLEncoder.encode(json.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		StringBuffer sb = new StringBuffer();
		sb.append("&license=").append(licenceSign);
		sb.append("&deviceInfoJson=").append(deviceInfoJson);
		return sb.toString();
	}
}
