/*
 * Report on one image with contact, reason and attached image URLs.
 */
package com.lemon.wallpaper.bean;

import java.util.List;

public class ImageReportInfo {
    public String imageId;
    public String contactWay;
    public String reportReason;
    public List<String> imageUrls;
}
