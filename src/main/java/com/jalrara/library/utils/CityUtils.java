package com.jalrara.library.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrara.library.bean.CityBean;
import com.jalrara.library.bean.JsonBean;
import com.jalrara.library.bean.RegionBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Region data of the province / city / district picker, read from assets/province.json (a list of
 * provinces with their cities and districts as children).
 */
public class CityUtils {
    private static final String FILE_NAME = "province.json";

    /**
     * Returns a JsonBean holding the three option lists of the linked picker: the provinces, the
     * cities of each province and the districts of each city. A level without children gets an
     * empty list; a missing or unreadable file gives three empty lists.
     */
    public static JsonBean initJsonData(Context context) {
        List<JsonBean> provinces = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), "UTF-8")) {
            List<JsonBean> read = new Gson().fromJson(reader, new TypeToken<List<JsonBean>>() {
            }.getType());
            if (read != null) {
                provinces = read;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items = new ArrayList<>();
        for (JsonBean province : provinces) {
            ArrayList<CityBean> cities = new ArrayList<>();
            ArrayList<ArrayList<RegionBean>> regions = new ArrayList<>();
            if (province.getChildren() != null) {
                for (CityBean city : province.getChildren()) {
                    cities.add(city);
                    regions.add(city.getChildren() == null ? new ArrayList<RegionBean>() : new ArrayList<>(city.getChildren()));
                }
            }
            options2Items.add(cities);
            options3Items.add(regions);
        }
        JsonBean allBean = new JsonBean();
        allBean.setOptions1Items(provinces);
        allBean.setOptions2Items(options2Items);
        allBean.setOptions3Items(options3Items);
        return allBean;
    }
}
