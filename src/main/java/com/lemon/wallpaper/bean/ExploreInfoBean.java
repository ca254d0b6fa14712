/*
 * Groups an avatar, a nickname and a collection count with a list of WallpaperBean entries.
 */
package com.lemon.wallpaper.bean;

import java.util.ArrayList;
import java.util.List;

public class ExploreInfoBean {
    public String avatar;
    public String nickname;
    public int collectionCount;
    public List<WallpaperBean> imageVos = new ArrayList<>();
}
