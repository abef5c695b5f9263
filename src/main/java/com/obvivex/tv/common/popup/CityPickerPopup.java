/*
 * A full-screen, focusable popup with a province list and a city list. The constructor finds both
 * lists, loads the provinces and the province-ID-to-city map from WeatherUtils, and shows the
 * first province's cities. Selecting or clicking a province reloads the city list from cityMap,
 * selecting a city moves its highlight, and clicking a city saves it and dismisses. The listener
 * classes read these package-private fields directly.
 */
package com.obvivex.tv.common.popup;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.CitySelectListener;
import com.obvivex.tv.adapter.WeatherCityAdapter;
import com.obvivex.tv.adapter.WeatherSetupAdapter;
import com.obvivex.tv.common.utils.WeatherUtils;
import com.obvivex.tv.entities.City;
import com.obvivex.tv.entities.Province;

import java.util.List;
import java.util.Map;

public class CityPickerPopup extends PopupWindow {
	Context context;
	CitySelectListener callback;
	WeatherCityAdapter cityAdapter;
	WeatherSetupAdapter provinceAdapter;
	/**按省份编号分组的城市数据**/
	Map<Integer, List<City>> cityMap;
	/**省列表**/
	private ListView provinceList;
	/**市列表**/
	private ListView cityList;
	
	public CityPickerPopup(Context context, View anchorView, CitySelectListener callback) {
		super(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		this.context = context;
		this.callback = callback;
		// Listeners are attached only after loadData, since they dereference provinceAdapter,
		// cityAdapter and cityMap.
		this.findViews(anchorView);
		this.loadData();
		this.bindListeners();
	}

	private void bindListeners() {
		provinceList.setOnItemSelectedListener(new ProvinceSelectListener(this));
		provinceList.setOnItemClickListener(new ProvinceClickListener(this));
		cityList.setOnItemSelectedListener(new CityItemSelectedListener(this));
		cityList.setOnItemClickListener(new CityClickListener(this));
	}

	private void findViews(View anchorView) {
		provinceList = (ListView) anchorView.findViewById(R.id.province_list);
		cityList = (ListView) anchorView.findViewById(R.id.city_list);
	}

	/** 加载数据 **/
	private void loadData() {
		List<Province> provinceData = WeatherUtils.initProvinces(context);
		provinceAdapter = new WeatherSetupAdapter(context, provinceData);
		provinceList.setAdapter(provinceAdapter);
		provinceAdapter.notifyDataSetChanged();

		cityMap = WeatherUtils.initCitys(context);
		cityAdapter = new WeatherCityAdapter(context);
		cityList.setAdapter(cityAdapter);

		provinceAdapter.notifyDataSetChanged();
		// The first province starts highlighted, so the first city list matches it.
		provinceAdapter.setSelected(0);
		provinceAdapter.notifyDataSetChanged();

		// Assumes at least one province; an empty list would make temp null here.
		Province temp = (Province) provinceList.getItemAtPosition(0);
		List<City> data = cityMap.get(temp.getProID());
		cityAdapter.addData(data);
	}
	
	/**
	 * Shows the popup at the bottom of the given parent with a translucent background.
	 */
	public void show(View parent) {
		setFocusable(true);
		setBackgroundDrawable(new PaintDrawable(context.getResources().getColor(R.color.bg_back_alpha)));
		setAnimationStyle(R.style.PopupwindowAnimBottom);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
