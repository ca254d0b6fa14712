/*
 * One page of a paged list: page number, page size, next-page flag and items.
 */
package com.lemon.wallpaper.bean;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreData<T> {
    public int curPage;
    public int hasNext;
    public int pageSize;
    /**
     * 加载更多数据列表
     */
    public List<T> data = new ArrayList<>();
}
