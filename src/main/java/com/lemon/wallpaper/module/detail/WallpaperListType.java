/*
 * Gives Gson the full List<? extends WallpaperBean> type that erasure would otherwise lose.
 */
package com.lemon.wallpaper.module.detail;

import com.google.gson.reflect.TypeToken;
import com.lemon.wallpaper.bean.WallpaperBean;

import java.util.List;

public final class WallpaperListType extends TypeToken<List<? extends WallpaperBean>> {}
