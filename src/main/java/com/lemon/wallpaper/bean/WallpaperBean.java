package com.lemon.wallpaper.bean;

/**
 * One wallpaper as the server sends it. Two beans are equal when their images have the same id, so
 * a copy whose collect flag changed still finds its place in a list.
 */
public class WallpaperBean {
    private ImageInfoBean imageInfo;
    private BaseInfoBean baseInfo;
    private CategoryInfoBean categoryInfo;
    private CreatorInfoBean creatorInfo;

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public CategoryInfoBean getCategoryInfo() {
        return categoryInfo;
    }

    public CreatorInfoBean getCreatorInfo() {
        return creatorInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A bean without imageInfo equals only itself, never another bean that also lacks it.
        if (!(o instanceof WallpaperBean) || imageInfo == null || ((WallpaperBean) o).imageInfo == null) {
            return false;
        }
        return imageInfo.id == ((WallpaperBean) o).imageInfo.id;
    }

    @Override
    public int hashCode() {
        // The hash uses only the id, matching equals. Beans without imageInfo all hash to 0, which
        // is allowed.
        return imageInfo == null ? 0 : Long.hashCode(imageInfo.id);
    }

    public static class ImageInfoBean {
        /**
         * A long defaults to 0, so two beans whose ids were never set compare equal.
         */
        private long id;
        private String url;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * isCollect is 1 when the user has collected the wallpaper, else 0.
     */
    public static class BaseInfoBean {
        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * isCollect is not used by equals or hashCode, so changing it keeps the bean's place in a
         * hashed set.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }

    public static class CategoryInfoBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The author shown in the wallpaper's info dialog, and where the picture comes from.
     */
    public static class CreatorInfoBean {
        private String name;
        private String avatar;
        private String source;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSource() {
            return source;
        }
    }
}
