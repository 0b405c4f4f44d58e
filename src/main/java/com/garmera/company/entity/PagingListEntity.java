/*
 * Generic page wrapper where T is the item type, for example PagingListEntity<NewsEntity> for one
 * page of news rows.
 */
package com.garmera.company.entity;

import java.util.List;

/**
 * One page of a list: total counts all items, hasNextPage tells whether another page follows.
 */
public class PagingListEntity<T> {

    private List<T> list;
    /**
     * The primitive fields default to false and 0 when not filled, so a missing hasNextPage reads
     * as the last page and a missing total reads as zero.
     */
    private boolean hasNextPage;
    private int total;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getTotal() {
        return total;
    }
}
