package com.obvivex.tv.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;
import com.obvivex.tv.entities.ChannelEpgItem;
import com.obvivex.tv.entities.CurrentChannelEpgInfo.ShowInfo;
import com.obvivex.tv.entities.VideoDetailInfo;
import com.obvivex.tv.entities.VideoDetailResourceInfo;

import org.json.JSONObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String, date and schedule helpers.
 */
public class StringUtils2 {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK - 1: SUNDAY is 1, so 周日 comes first.
	 */
	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * Null, "" and the text "null" count as empty.
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only strings count as empty, and "NULL" matches in any case.
		return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
	}

	/**
	 * The part after the last '/', e.g. the file name of a url.
	 */
	public static String subString(String url) {
		if (url == null)
			return null;
		// With no '/', lastIndexOf gives -1 and the whole string is returned; a trailing '/' gives
		// "".
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * Drops spaces, tabs and line breaks.
	 */
	public static String replaceBlank(String str) {
		if (str == null)
			return "";
		// Any ASCII whitespace is removed; \s does not match full-width spaces.
		return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
	}

	/**
	 * Keeps only the digits, e.g. "更新至12集" gives "12".
	 */
	public static String StringFilter(String str) {
		if (str == null)
			return "";
		return Pattern.compile("[^0-9]").matcher(str).replaceAll("").trim();
	}

	public static boolean isNumeric(String str) {
		// Only ASCII digits pass; a sign or a decimal point fails, and null or "" gives false.
		return str != null && str.length() > 0 && Pattern.compile("[0-9]*").matcher(str).matches();
	}

	public static boolean isEmail(String email) {
		return email != null
				&& Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matcher(email.trim()).matches();
	}

	/**
	 * An installed package has its data folder.
	 */
	public static boolean isInstallByread(String packageName) {
		// Any existing folder of that name counts; null gives false.
		return packageName != null && new File("/data/data/" + packageName).exists();
	}

	/**
	 * The show airing at the given time (epoch milliseconds as a string), chosen as
	 * ToolUtils.getCurrentEPGShowInfo does; null when there is none.
	 */
	public static ChannelEpgItem getCurrentShowInfo(List<ShowInfo> showList, String time) {
		ShowInfo current = findCurrentShow(showList, time);
		return current == null ? null : new ChannelEpgItem(current);
	}

	/**
	 * The show after the current one; null when the current one is the last or is unknown.
	 */
	public static ChannelEpgItem getFutureShowInfo(List<ShowInfo> showList, String time) {
		ShowInfo current = findCurrentShow(showList, time);
		if (current == null)
			return null;
		// indexOf finds the first equal entry, and the next entry is taken as the following show,
		// so the list must be in time order.
		int next = showList.indexOf(current) + 1;
		return next < showList.size() ? new ChannelEpgItem(showList.get(next)) : null;
	}

	private static ShowInfo findCurrentShow(List<ShowInfo> showList, String time) {
		try {
			// A time that is null or not a number gives no show.
			return ToolUtils.getCurrentEPGShowInfo(showList, Long.parseLong(time));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Position of the channel in the list by channelId; 0 when it is not there.
	 */
	public static int getChildIndex(ChildChannel channel, ArrayList<ChildChannel> list) {
		if (channel == null || list == null)
			return 0;
		for (int i = 0; i < list.size(); i++) {
			ChildChannel c = list.get(i);
			// A match is the same object or the same non-null channelId; 0 also means the first
			// entry, so a miss cannot be told apart from index 0.
			if (c == channel || (c.channelId != null && c.channelId.equals(channel.channelId)))
				return i;
		}
		return 0;
	}

	/**
	 * QR code of the text as a black-on-white bitmap of the given size.
	 */
	public static Bitmap Create2DCode(String text, int width, int height) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// A quiet zone of one module instead of zxing's default of four.
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
		// The matrix can be larger than requested when the code needs more modules, so its own
		// size sets the bitmap size.
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Row-major: pixel (x, y) is at y * w + x; set modules are opaque black, all
				// others opaque white.
				pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Compares two "yyyy-MM-dd" dates: 1 when the first is later, -1 when earlier, 0 when the same
	 * day or either cannot be read.
	 */
	public static int compareDate(String date1, String date2) {
		// A new format is made per call, because SimpleDateFormat cannot be shared between
		// threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// A null date makes parse throw NullPointerException, which is caught below and gives
			// 0.
			long t1 = format.parse(date1).getTime();
			long t2 = format.parse(date2).getTime();
			return t1 > t2 ? 1 : (t1 < t2 ? -1 : 0);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Day of the week, e.g. "周一".
	 */
	public static String date2Week(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Play-history JSON for the video and source being played: breakPoint is the position reached
	 * and videoLength the whole length, both in the caller's units.
	 */
	public static String getBehavioralJsonParam(VideoDetailInfo detailInfo, VideoDetailResourceInfo resourceInfo,
			String playPosition, String videoLength, Activity activity) {
		// A null value leaves its key out of the JSON; a failing put is logged, and the JSON built
		// so far is returned.
		JSONObject json = new JSONObject();
		try {
			// A null detailInfo or resourceInfo throws NullPointerException, which is caught
			// below.
			json.put("videoId", detailInfo.id);
			json.put("classId", detailInfo.classId);
			json.put("title", detailInfo.title);
			json.put("source", resourceInfo.key);
			json.put("subTitle", resourceInfo.deTitle);
			json.put("breakPoint", playPosition);
			json.put("videoLength", videoLength);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
