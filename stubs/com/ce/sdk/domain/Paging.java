// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain;

import java.io.Serializable;

/**
 * Paging of a list: page size (count), current page (from 1), number of pages and number of items.
 */
public class Paging implements Serializable {

    private int count;
    private int currentPage;
    private int totalPages;
    private int total;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
