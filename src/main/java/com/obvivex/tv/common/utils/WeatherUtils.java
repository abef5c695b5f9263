/*
 * Holds the weather helpers: it starts a weather plugin task that asks by the saved city or by IP,
 * converts weather lists to and from a JSON array, maps air quality numbers to band labels, and
 * reads province and city lists from the app's assets. jsonToWeather reads the same keys
 * weatherToJson writes, so a list written by one can be read back by the other. The province and
 * city list lookups run on AsyncTasks and answer through listener interfaces.
 */
package com.obvivex.tv.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.obvivex.tv.storage.FileUtils;
import com.obvivex.tv.activity.HomeFragmentActivity;
import com.obvivex.tv.entities.City;
import com.obvivex.tv.entities.Province;
import com.obvivex.tv.entities.Weather;
import com.obvivex.tv.entities.WeatherDetail;
import com.obvivex.tv.task.WeatherPluginTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天气模块
 */
@SuppressLint("NewApi")
public class WeatherUtils
{
    /**
     * Tag used for Logger2 output below.
     */
    private static final String TAG = WeatherUtils.class.getSimpleName();
    /**
     * Mode codes given to WeatherPluginTask to pick lookup by IP or by city.
     */
    public static final int LOAD_WEATHER_BY_IP = 17;
    public static final int LOAD_WEATHER_BY_CITY = 34;

    /**
     * 加载天气相关数据（有本地城市时按城市，否则按ip）
     */
    public static WeatherPluginTask loadWeatherData(HomeFragmentActivity activity, Handler handler)
    {
        String jarPath = FileUtils.getFilePath(activity) + File.separator + "ObvivexPlayerUrl.apk";
        // This is the city LocalCityWeatherCallback saves after an IP lookup, so the first run
        // goes by IP and later runs go by city.
        String city = ToolUtils.getSharedPreferences(activity.getApplication(), "user_local_city");
        WeatherPluginTask task;
        if (!TextUtils.isEmpty(city))
        {
            task = new WeatherPluginTask(activity, jarPath, LOAD_WEATHER_BY_CITY, city, new WeatherDetailCallback(handler, activity));
        } else
        {
            // The IP path passes an empty city string and a callback that records the located
            // city.
            task = new WeatherPluginTask(activity, jarPath, LOAD_WEATHER_BY_IP, "", new LocalCityWeatherCallback(handler, activity));
        }
        // The task runs on ToolUtils.FULL_TASK_EXECUTOR and is returned while still running.
        task.executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);

        return task;
    }

    /**
     * 获取空气质量描述
     */
    public static String getAirQualityStr(String air_quality)
    {
        String result = "";

        // A string that does not parse leaves 0, and 0 or a negative value matches no band, so the
        // result is "".
        int air_qualityInt = 0;
        try
        {
            air_qualityInt = Integer.parseInt(air_quality);
        } catch (NumberFormatException e)
        {
        }
        // Bands include their upper bound: "50" gives 优, "51" gives 良, "120" falls in 101 to 150
        // and gives 轻度污染, and anything above 300 gives 严重污染.
        if (air_qualityInt > 0 && air_qualityInt <= 50)
        {
            result = "优";
        } else if (air_qualityInt > 50 && air_qualityInt <= 100)
        {
            result = "良";
        } else if (air_qualityInt > 100 && air_qualityInt <= 150)
        {
            result = "轻度污染";
        } else if (air_qualityInt > 150 && air_qualityInt <= 200)
        {
            result = "中度污染";
        } else if (air_qualityInt > 200 && air_qualityInt <= 300)
        {
            result = "重度污染";
        } else if (air_qualityInt > 300)
        {
            result = "严重污染";
        }

        return result;
    }

    /**
     * weatherList转json字符串
     */
    public static String weatherToJson(List<Weather> weatherList)
    {
        // A null or empty list returns null rather than "[]".
        String result = null;
        if (weatherList != null && weatherList.size() > 0)
        {
            JSONArray jarray = new JSONArray();
            // A JSONException ends the loop, but the array built up to that point is still turned
            // into a string.
            try
            {
                for (Weather weather : weatherList)
                {
                    JSONObject json = new JSONObject();
                    json.put("city_name", weather.getCity_name());
                    json.put("mmdd", weather.getMmdd());
                    json.put("week_w", weather.getWeek_w());
                    JSONArray jDetails = new JSONArray();
                    // Each day's details become a nested array under "details", in list order.
                    for (WeatherDetail weatherDetail : weather.getDetails())
                    {
                        JSONObject jweatherDetail = new JSONObject();
                        jweatherDetail.put("day_nd", weatherDetail.getDay_nd());
                        jweatherDetail.put("image", weatherDetail.getImage());
                        jweatherDetail.put("temp_hl", weatherDetail.getTemp_hl());
                        jweatherDetail.put("weather_d", weatherDetail.getWeather_d());
                        jweatherDetail.put("wind_d", weatherDetail.getWind_d());
                        jweatherDetail.put("wind_p", weatherDetail.getWind_p());
                        jweatherDetail.put("air_quality", weatherDetail.getAir_quality());
                        jDetails.put(jweatherDetail);
                    }
                    json.put("details", jDetails);
                    jarray.put(json);
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            result = jarray.toString();
        }
        return result;
    }

    /**
     * json字符串转WeatherList
     */
    public static List<Weather> jsonToWeather(String json)
    {
        // A null or empty string returns null; a malformed string also returns null because the
        // catch resets the list.
        List<Weather> weatherList = null;
        if (!TextUtils.isEmpty(json))
        {
            try
            {
                weatherList = new ArrayList<Weather>();
                JSONArray jWeathers = new JSONArray(json);
                for (int i = 0; i < jWeathers.length(); ++i)
                {
                    Weather weather = new Weather();
                    JSONObject jWeather = jWeathers.getJSONObject(i);
                    // isNull is true for a missing key as well as a JSON null, so either becomes
                    // "".
                    weather.setCity_name(jWeather.isNull("city_name") ? "" : jWeather.getString("city_name"));
                    weather.setMmdd(jWeather.isNull("mmdd") ? "" : jWeather.getString("mmdd"));
                    weather.setWeek_w(jWeather.isNull("week_w") ? "" : jWeather.getString("week_w"));
                    List<WeatherDetail> details = new ArrayList<WeatherDetail>();
                    // "details" is required: if it is absent getJSONArray throws and the whole
                    // result becomes null.
                    JSONArray jdetails = jWeather.getJSONArray("details");
                    for (int ii = 0; ii < jdetails.length(); ++ii)
                    {
                        WeatherDetail detail = new WeatherDetail();
                        JSONObject jdetail = (JSONObject) jdetails.get(ii);
                        detail.setDay_nd(jdetail.isNull("day_nd") ? "" : jdetail.getString("day_nd"));
                        detail.setImage(jdetail.isNull("image") ? "" : jdetail.getString("image"));
                        detail.setTemp_hl(jdetail.isNull("temp_hl") ? "" : jdetail.getString("temp_hl"));
                        detail.setWeather_d(jdetail.isNull("weather_d") ? "" : jdetail.getString("weather_d"));
                        detail.setWind_d(jdetail.isNull("wind_d") ? "" : jdetail.getString("wind_d"));
                        detail.setWind_p(jdetail.isNull("wind_p") ? "" : jdetail.getString("wind_p"));
                        String air_quality = jdetail.isNull("air_quality") ? "" : jdetail.getString("air_quality");
                        detail.setAir_quality(air_quality);
                        details.add(detail);
                        // The label comes from the raw string, so "75" gives 良 and "" gives "";
                        // setting it after add still updates the listed detail, since the list
                        // holds the same reference.
                        detail.setAir_qualityStr(getAirQualityStr(air_quality));
                    }
                    weather.setDetails(details);
                    weatherList.add(weather);
                }
            } catch (JSONException e)
            {
                weatherList = null;
                e.printStackTrace();
            }
        }
        return weatherList;
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(String provinceID, CityListListener listener)
    {
        // The listener is answered on the UI thread with the list, or with null when it is empty.
        new CityListTask(listener).execute(new String[]{""});
    }

    /**
     * 获取省份列表
     */
    public static void getProvinceList(ProvinceListListener listener)
    {
        // The listener is answered on the UI thread with the list, or with null when it is empty.
        new ProvinceListTask(listener).execute(new String[]{""});
    }

    /**
     * 获取各省份下所有的城市
     * Integer 表示省的ID
     * List 表示当前省下的所有城市
     *
     */
    public static Map<Integer, List<City>> initCitys(Context context)
    {
        Map<Integer, List<City>> citys = null;
        BufferedInputStream bin_city = null;
        try
        {
            // The whole "citys.json" asset is read into one buffer whose size comes from
            // available().
            bin_city = new BufferedInputStream(context.getResources().getAssets()
                    .open("citys.json"));
            int length_city = bin_city.available();
            byte[] buffer_city = new byte[length_city];
            bin_city.read(buffer_city);
            String jsonStr = EncodingUtils.getString(buffer_city, "UTF-8");
            Logger2.debug(TAG, jsonStr);
            citys = new HashMap<Integer, List<City>>();
            // Cities are grouped by ProID: entries with ProID 1, 1, 2 give two keys, and key 1
            // holds two cities in file order, not sorted by CitySort.
            JSONArray jcitys = new JSONArray(jsonStr);
            for (int i = 0; i < jcitys.length(); ++i)
            {
                City city = new City();
                JSONObject jcity = (JSONObject) jcitys.get(i);
                int pro = jcity.getInt("ProID");
                city.setCityID(jcity.getInt("CityID"));
                city.setName(jcity.getString("name"));
                city.setProID(pro);
                city.setCitySort(jcity.getInt("CitySort"));
                if (citys.containsKey(jcity.getInt("ProID")))
                {
                    citys.get(pro).add(city);
                } else
                {
                    List<City> init_city = new ArrayList<City>();
                    init_city.add(city);
                    citys.put(pro, init_city);
                }
                Logger2.debug(TAG, city.toString());
            }
        } catch (IOException e)
        {
            Logger2.debug(TAG, "init citys ioException :" + e.getMessage());
            // An IO or parse failure returns null rather than a partly filled map.
            citys = null;
        } catch (JSONException e)
        {
            Logger2.debug(TAG, "init citys jsonException :" + e.getMessage());
            citys = null;
        } finally
        {
            try
            {
                bin_city.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return citys;
    }


    /**
     * 中国省份列表
     */
    public static List<Province> initProvinces(Context context)
    {
        List<Province> provinces = null;
        BufferedInputStream bin_pro = null;
        try
        {
            // The whole "provinces.json" asset is read into one buffer whose size comes from
            // available().
            bin_pro = new BufferedInputStream(context.getResources().getAssets()
                    .open("provinces.json"));
            int length_pro = bin_pro.available();
            byte[] buffer_pro = new byte[length_pro];
            bin_pro.read(buffer_pro);
            String jsonStr = EncodingUtils.getString(buffer_pro, "UTF-8");
            Logger2.debug(TAG, jsonStr);
            provinces = new ArrayList<Province>();
            JSONArray jprovinces = new JSONArray(jsonStr);
            for (int i = 0; i < jprovinces.length(); ++i)
            {
                Province pro = new Province();
                JSONObject jpro = (JSONObject) jprovinces.get(i);
                pro.setProID(jpro.getInt("ProID"));
                pro.setName(jpro.getString("name"));
                pro.setProSort(jpro.getInt("ProSort"));
                pro.setProRemark(jpro.getString("ProRemark"));
                // Provinces keep their file order; ProSort is stored but not used for sorting.
                provinces.add(pro);
                Logger2.debug(TAG, pro.toString());
            }
        } catch (IOException e)
        {
            // Neither catch resets the result, so a parse error after the list is created returns
            // the provinces read so far.
            Logger2.debug(TAG, "init provinces ioException :" + e.getMessage());
        } catch (JSONException e)
        {
            Logger2.debug(TAG, "init provinces jsonException :" + e.getMessage());
        } finally
        {
            try
            {
                bin_pro.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return provinces;
    }
}
