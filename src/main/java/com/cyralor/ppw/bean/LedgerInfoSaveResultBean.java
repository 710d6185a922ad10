/*
 * Returns one int book id, which reads 0 if setBook_id never ran.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class LedgerInfoSaveResultBean extends BaseResponse {
    private int book_id;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getBook_id() {
        return book_id;
    }
}
