/*
 * Pairs a month's English name with its two-digit number, and getList supplies all twelve in
 * calendar order, January "01" through December "12".
 */
package com.velrivex.restaurant.model;

import java.util.ArrayList;
import java.util.List;

public class MonthModel {
    String mMonthName, mMonthNumber;

    public MonthModel(String mMonthName, String mMonthNumber) {
        this.mMonthName = mMonthName;
        this.mMonthNumber = mMonthNumber;
    }

    public String getmMonthName() {
        return mMonthName;
    }

    public void setmMonthName(String mMonthName) {
        this.mMonthName = mMonthName;
    }

    public String getmMonthNumber() {
        return mMonthNumber;
    }

    public void setmMonthNumber(String mMonthNumber) {
        this.mMonthNumber = mMonthNumber;
    }

    /**
     * Builds a fresh ArrayList on each call, so callers may change it without affecting later
     * calls.
     */
    public static List<MonthModel> getList() {
        List<MonthModel> list = new ArrayList<>();
        // Numbers are zero-padded two-character strings, e.g. "09" for September, so they keep
        // fixed width when joined into date text.
        list.add(new MonthModel("January", "01"));
        list.add(new MonthModel("February", "02"));
        list.add(new MonthModel("March", "03"));
        list.add(new MonthModel("April", "04"));
        list.add(new MonthModel("May", "05"));
        list.add(new MonthModel("June", "06"));
        list.add(new MonthModel("July", "07"));
        list.add(new MonthModel("August", "08"));
        list.add(new MonthModel("September", "09"));
        list.add(new MonthModel("October", "10"));
        list.add(new MonthModel("November", "11"));
        list.add(new MonthModel("December", "12"));
        return list;
    }
}
