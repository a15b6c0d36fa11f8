/*
 * Holds a date string and an untyped, publicly mutable data list.
 */
package com.evvovik.stock.dszt.user.others;

import java.util.ArrayList;
import java.util.List;

public class DataStyleA {
    public String date = null; //数据的更新日期
    public List data = new ArrayList();
}
