/*
 * Shows a three-day forecast on a settings screen and replaces the screen background with a
 * picture that matches today's weather. onCreate calls fetchWeather, which starts a
 * WeatherPluginTask. updateForecast fills the rows from a forecast list, and filling today's row
 * starts a WeatherBackgroundTask. updateBackground, given the picture list and today's entry,
 * either shows a cached file or downloads one, and saveBackgroundPath records a downloaded file's
 * path in shared preferences and shows it. localCity is shared by these steps: it starts as the
 * saved city, is replaced by today's city name, and prefixes every row label.
 */
package com.obvivex.tv.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.BackgroundManager;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.common.utils.StringUtils2;
import com.obvivex.tv.common.utils.ToastUtil;
import com.obvivex.tv.entities.Weather;
import com.obvivex.tv.entities.WeatherDetail;
import com.obvivex.tv.entities.WeatherRes;
import com.obvivex.tv.task.WeatherBackgroundTask;
import com.obvivex.tv.task.WeatherPluginTask;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

import obvivex.android.common.download.DownloadManager;

/**
 *  天气设置
 */
@SuppressLint("NewApi")
public class SettingWeatherSetupActivity extends BaseActivity {
	
	static final String TAG = SettingWeatherSetupActivity.class.getSimpleName();
	public static final int MSG_UPDATE_BACKG = 0x110001;
	
	private RelativeLayout weatherLayout;
	
	private ImageView todayIcon;
	private CustomTextView todayWeather;
	private CustomTextView todayTemp;
	private CustomTextView todayWind;
	
	private ImageView tomorrowIcon;
	private CustomTextView tomorrowWeather;
	private CustomTextView tomorrowTemp;
	private CustomTextView tomorrowWind;
	
	private ImageView afterdayIcon;
	private CustomTextView afterdayWeather;
	private CustomTextView afterdayTemp;
	private CustomTextView afterdayWind;
	
	private ImageView bgImage;
	private Bitmap background;
	
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;

	/*天气数据任务*/
	private WeatherPluginTask weatherTask;
	
	/*天气背景*/
	private WeatherBackgroundTask backgroundTask;
	/**
	 * Null until fetchWeather reads a saved city or today's forecast sets it; it is joined into
	 * each row label by string concatenation.
	 */
	private String localCity = null;
	Handler handler = new WeatherHandler(this);
	
	/**
	 * Scans every entry without stopping, so when several share a type the last one wins; returns
	 * null for a null or empty list or when nothing matches.
	 */
	private String findPicUrl(List<WeatherRes> datas, String type){
		String picUrl = null;
		if(datas != null && datas.size() > 0){
			for(WeatherRes data : datas){
				if(data.getType().equals(type)){
					picUrl = data.getPic();
				}
			}
		}
		return picUrl;
	}
	
	/**
	 * Fills up to three forecast rows in list order: index 0 is today, 1 tomorrow, 2 the day
	 * after; further entries are ignored. Each day reads only its first detail, and a day with an
	 * empty details list is skipped. A null or empty list shows a toast and leaves the rows
	 * unchanged.
	 */
	void updateForecast(List<Weather> datas, int reqWeatherType){

		if(datas != null && datas.size() > 0){
			for(int i=0; i<datas.size(); i++){
				Weather weather = null;
				if(i == 0){ /*今日*/
					if((weather = datas.get(i)) != null && !weather.getDetails().isEmpty()){
						// Today's city name replaces the saved city, and the tomorrow and
						// day-after rows reuse it, so if today's entry is skipped those rows keep
						// the earlier value.
						localCity = weather.getCity_name();

						/*类型为17且城市为空时，置为空串*/
						if(17 == reqWeatherType
								&& TextUtils.isEmpty(localCity)){
							// 17 is the request type fetchWeather uses when no city is saved, so
							// in that case the labels start with the weather text instead of a
							// missing city.
							localCity = "";
						}
						todayWeather.setText(localCity + "  " + ((WeatherDetail) weather.getDetails().get(0)).getWeather_d());
						todayTemp.setText(((WeatherDetail) weather.getDetails().get(0)).getTemp_hl());
						todayWind.setText(((WeatherDetail) weather.getDetails().get(0)).getWind_p());
						// Loads asynchronously with the options built in initViews, so initViews
						// must run before any forecast is shown.
						ImageLoaderHelper.loadingImage(imageLoader, ((WeatherDetail) weather.getDetails().get(0)).getImage(), todayIcon, displayOptions, null, null);

					    /*更新天气的背景*/
						fetchBackgroundFor(weather);
						
					}
				}else if(i == 1){ /*明天*/
					if((weather = datas.get(i)) != null && !weather.getDetails().isEmpty()){
						tomorrowWeather.setText(localCity + "  " + ((WeatherDetail) weather.getDetails().get(0)).getWeather_d());
						tomorrowTemp.setText(((WeatherDetail) weather.getDetails().get(0)).getTemp_hl());
						tomorrowWind.setText(((WeatherDetail) weather.getDetails().get(0)).getWind_p());
						ImageLoaderHelper.loadingImage(imageLoader, ((WeatherDetail) weather.getDetails().get(0)).getImage(), tomorrowIcon, displayOptions, null,null);
					}
				}else if(i == 2){ /*后天*/
					if((weather = datas.get(i)) != null && !weather.getDetails().isEmpty()){
						afterdayWeather.setText(localCity + "  " + ((WeatherDetail) weather.getDetails().get(0)).getWeather_d());
						afterdayTemp.setText(((WeatherDetail) weather.getDetails().get(0)).getTemp_hl());
						afterdayWind.setText(((WeatherDetail) weather.getDetails().get(0)).getWind_p());
						ImageLoaderHelper.loadingImage(imageLoader, ((WeatherDetail) weather.getDetails().get(0)).getImage(), afterdayIcon, displayOptions, null,null);
					}
				}
			}
		}else{
			// Only a null or empty list reaches this toast; a list whose entries all lack details
			// shows nothing.
			ToastUtil.toastLong(this, getResources().getString(R.string.no_weather_data));
		}
	}
	
	/**
	 * Picks a background type from the first detail's description by testing characters in a fixed
	 * order (晴, 阴, 云, 雨, 雪, 霾) and taking the first hit, so 多云转晴 maps to qing, not yun. An empty
	 * description, or one that matches none of them, leaves the background as it is. The weather
	 * must have at least one detail.
	 */
	void updateBackground(List<WeatherRes> datas, Weather weather){
		Logger2.d("SettingWeatherSetupActivity", "updateBackGround");
		String desc = ((WeatherDetail) weather.getDetails().get(0)).getWeather_d();
		if(!TextUtils.isEmpty(desc)){
			/*晴*/
			if(desc.contains("晴")){
				String picUrl = findPicUrl(datas,"qing");
				String subFile = StringUtils2.subString(picUrl);
				// The path the current picture would have once downloaded, built from the same
				// file name that downloadBackground receives.
				String weatherFilePath = FileUtils.getFilePath(this) + File.separator + subFile;
				String bgFilePath = ToolUtils.getSharedPreferences(this, "weather.qing");
				// The condition holds only when a path was saved under this key and it equals the
				// path for the current URL; any other case takes the download branch.
				if(!TextUtils.isEmpty(bgFilePath) && (TextUtils.isEmpty(bgFilePath) || weatherFilePath.equals(bgFilePath))){
					// The saved path matches but the file is gone, so it is fetched again.
					if(!FileUtils.isFileExists(bgFilePath)){
						downloadBackground("qing", picUrl, subFile);
					}else{
						showBackgroundImage(bgFilePath, R.drawable.bg);
					}
				}else{
					// Either no path is saved yet or the saved path names another file, for
					// example after the picture URL changed, so the new picture is downloaded.
					downloadBackground("qing", picUrl, subFile);
				}
			}else if(desc.contains("阴")){ /*阴*/
				// The remaining branches repeat the qing logic with their own type key; each key
				// must match a key that saveBackgroundPath writes, or the cached file is never
				// found.
				String picUrl = findPicUrl(datas,"ying");
				String subFile = StringUtils2.subString(picUrl);
				String weatherFilePath = FileUtils.getFilePath(this) + File.separator + subFile;
				String bgFilePath = ToolUtils.getSharedPreferences(this, "weather.ying");
				if(!TextUtils.isEmpty(bgFilePath) && (TextUtils.isEmpty(bgFilePath) || weatherFilePath.equals(bgFilePath))){
					if(!FileUtils.isFileExists(bgFilePath)){
						downloadBackground("ying", picUrl, subFile);
					}else{
						showBackgroundImage(bgFilePath, R.drawable.bg);
					}
				}else{
					downloadBackground("ying", picUrl, subFile);
				}
			}else if(desc.contains("云")){ /*多云*/
				String picUrl = findPicUrl(datas,"yun");
				String subFile = StringUtils2.subString(picUrl);
				String weatherFilePath = FileUtils.getFilePath(this) + File.separator + subFile;
				String bgFilePath = ToolUtils.getSharedPreferences(this, "weather.yun");
				if(!TextUtils.isEmpty(bgFilePath) && (TextUtils.isEmpty(bgFilePath) || weatherFilePath.equals(bgFilePath))){
					if(!FileUtils.isFileExists(bgFilePath)){
						downloadBackground("yun", picUrl, subFile);
					}else{
						showBackgroundImage(bgFilePath, R.drawable.bg);
					}
				}else{
					downloadBackground("yun", picUrl, subFile);
				}
			}else if(desc.contains("雨")){ /*下雨*/
				String picUrl = findPicUrl(datas, "yu");
				String subFile = StringUtils2.subString(picUrl);
				String weatherFilePath = FileUtils.getFilePath(this) + File.separator + subFile;
				String bgFilePath = ToolUtils.getSharedPreferences(this, "weather.yu");
				if(!TextUtils.isEmpty(bgFilePath) && (TextUtils.isEmpty(bgFilePath) || weatherFilePath.equals(bgFilePath))){
					if(!FileUtils.isFileExists(bgFilePath)){
						downloadBackground("yu", picUrl, subFile);
					}else{
						showBackgroundImage(bgFilePath, R.drawable.bg);
					}
				}else{
					downloadBackground("yu", picUrl, subFile);
				}
			}else if(desc.contains("雪")){ /*下雪*/
				String picUrl = findPicUrl(datas, "xue");
				String subFile = StringUtils2.subString(picUrl);
				String weatherFilePath = FileUtils.getFilePath(this) + File.separator + subFile;
				String bgFilePath = ToolUtils.getSharedPreferences(this, "weather.xue");
				if(!TextUtils.isEmpty(bgFilePath) && (TextUtils.isEmpty(bgFilePath) || weatherFilePath.equals(bgFilePath))){
					if(!FileUtils.isFileExists(bgFilePath)){
						downloadBackground("xue", picUrl, subFile);
					}else{
						showBackgroundImage(bgFilePath, R.drawable.bg);
					}
				}else{
					downloadBackground("xue", picUrl, subFile);
				}
			}else if(desc.contains("霾")){ /*雾霾*/
				String picUrl = findPicUrl(datas, "mai");
				String subFile = StringUtils2.subString(picUrl);
				String weatherFilePath = FileUtils.getFilePath(this) + File.separator + subFile;
				String bgFilePath = ToolUtils.getSharedPreferences(this, "weather.mai");
				if(!TextUtils.isEmpty(bgFilePath) && (TextUtils.isEmpty(bgFilePath) || weatherFilePath.equals(bgFilePath))){
					if(!FileUtils.isFileExists(bgFilePath)){
						downloadBackground("mai", picUrl, subFile);
					}else{
						showBackgroundImage(bgFilePath, R.drawable.bg);
					}
				}else{
					downloadBackground("mai", picUrl, subFile);
				}
			}
		}
	}
	
	/**
	 * 加载天气数据
	 */
	final void fetchWeather(){

		// This .apk path under the app's file directory is passed to WeatherPluginTask together
		// with the request type.
		String weatherFilePath = FileUtils.getFilePath(this) + File.separator + "ObvivexPlayerUrl.apk";
		String cityName = ToolUtils.getSharedPreferences(this, "user_local_city");
		// A saved city selects request type 34 with that city and the list callback. With no saved
		// city, type 17 is used with an empty city and the refresh callback, which is the case the
		// type-17 check in updateForecast handles.
		if(!TextUtils.isEmpty(cityName)){
			localCity = cityName;
			weatherTask = new WeatherPluginTask(this, weatherFilePath, 34, localCity, 
					new WeatherListCallback(this));
		}else{
			weatherTask = new WeatherPluginTask(this, weatherFilePath, 17,"", 
					new WeatherRefreshCallback(this));
		}
         
		// The task is kept in a field so onDestroy can cancel it.
		weatherTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		
	}
	
	/**
	 * 加载天气背景
	 * @param weatherInfo
	 */
	private void fetchBackgroundFor(Weather weatherInfo){
		// Each call replaces backgroundTask, so onDestroy can cancel only the latest one; the
		// callback is given today's entry.
		backgroundTask = new WeatherBackgroundTask(this, new WeatherCityCallback(this, weatherInfo));
		backgroundTask.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
	}

	/**
	 * 显示背景图片
	 * @param imageUrl
	 * @param defaultId
	 */
	private void showBackgroundImage(String imageUrl,int defaultId){

		// background is overwritten even when loadBg returns null, but the view changes only for a
		// non-null bitmap, so a failed load keeps the current image.
		background = BackgroundManager.loadBg(this,imageUrl, defaultId,false);
		if(bgImage != null && background != null){
			Logger2.d(TAG, "loadPic ! !");
			bgImage.setImageBitmap(background);
		}
	}
	
	/**
	 * 下载背景
	 * @param type
	 * @param url
	 * @param fileName
	 */
	private void downloadBackground(String type, String url, String fileName){
		// The file is saved into the app's file directory under fileName, and the callback
		// receives the type, URL and name, the same three values that saveBackgroundPath takes.
		DownloadManager.getInstance().downloadFile(url, FileUtils.getFilePath(this), fileName, 
				new WeatherImageDownloadCallback(this, type, url, fileName));
	}
	
	/**
	 * 保存已经下载背景
	 * @param key
	 * @param url
	 * @param fileName
	 */
	final void saveBackgroundPath(String key, String url, String fileName){
		// Must build the path exactly as updateBackground does, or the equals check there fails
		// and the picture is downloaded on every visit.
		String saveFilePath = FileUtils.getFilePath(this) + File.separator + fileName;
		// An unknown key writes no preference, but the file is still shown.
		if("qing".equals(key)){
			ToolUtils.setSharedPreferences(this, "weather.qing", saveFilePath);
		}else if("ying".equals(key)){
			ToolUtils.setSharedPreferences(this, "weather.ying", saveFilePath);
		}else if("yun".equals(key)){
			ToolUtils.setSharedPreferences(this, "weather.yun", saveFilePath);
		}else if("yu".equals(key)){
			ToolUtils.setSharedPreferences(this, "weather.yu", saveFilePath);
		}else if("xue".equals(key)){
			ToolUtils.setSharedPreferences(this, "weather.xue", saveFilePath);
		}else if("mai".equals(key)){
			ToolUtils.setSharedPreferences(this, "weather.mai", saveFilePath);
		}
		showBackgroundImage(saveFilePath, R.drawable.bg);
	}
	
	private void initViews(){
		weatherLayout = (RelativeLayout)findViewById(R.id.weather_sutep_layout);
		weatherLayout.setOnClickListener(new CitySelectClickListener(this));
		
		todayIcon = (ImageView)findViewById(R.id.weather_today_icon);
		todayWeather = (CustomTextView)findViewById(R.id.weather_today_weather);
		todayTemp = (CustomTextView)findViewById(R.id.weather_today_temp);
		todayWind = (CustomTextView)findViewById(R.id.weather_today_wind);

		tomorrowIcon = (ImageView)findViewById(R.id.weather_tomorrow_icon);
		tomorrowWeather = (CustomTextView)findViewById(R.id.weather_tomorrow_weather);
		tomorrowTemp = (CustomTextView)findViewById(R.id.weather_tomorrow_temp);
		tomorrowWind = (CustomTextView)findViewById(R.id.weather_tomorrow_wind);
		
		afterdayIcon = (ImageView)findViewById(R.id.weather_afterday_icon);
		afterdayWeather = (CustomTextView)findViewById(R.id.weather_afterday_weather);
		afterdayTemp = (CustomTextView)findViewById(R.id.weather_afterday_temp);
		afterdayWind = (CustomTextView)findViewById(R.id.weather_afterday_wind);
		
		imageLoader = ImageLoaderHelper.newInstance();
		// These options and the loader are used by updateForecast for all three icons.
		displayOptions = ImageLoaderHelper.configurationOption(R.drawable.top_weather, R.drawable.top_weather);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_weather_setup);
		// Kept in a field because showBackgroundImage later swaps its bitmap.
		bgImage = (ImageView)findViewById(R.id.base_bg_iv);
		this.loadBackground(bgImage);
		
		initViews();
		// Runs after initViews because the forecast it fetches fills those views.
		fetchWeather();
		application.addActivity(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Only a task that is still pending or running and not already cancelled is cancelled,
		// with interruption; the field is cleared in every case.
		if(weatherTask != null && weatherTask.getStatus() != AsyncTask.Status.FINISHED && !weatherTask.isCancelled()){
			weatherTask.cancel(true);
		}
		weatherTask = null;
		
		if(backgroundTask != null && backgroundTask.getStatus() != AsyncTask.Status.FINISHED && !backgroundTask.isCancelled()){
			backgroundTask.cancel(true);
		}
		backgroundTask = null;

		// Only the reference is dropped and a collection requested; the bitmap is not recycled
		// here.
		if (background != null && !background.isRecycled()) {
			background = null;
			System.gc();
		}

		this.finish();
		application.removeActivity(this);

	}
	
	@Override
	protected void onStop() {
		super.onStop();

		Logger2.d(TAG, "onStop() !");

		// Sent each time the screen stops, whether or not the city or the data changed, so
		// receivers of this action hear about every visit.
		Intent weatherIt = new Intent();
		weatherIt.setAction("com.obvivex.tv.receivers.updateWeatherReciver");
		this.sendBroadcast(weatherIt);

	}
	

}
