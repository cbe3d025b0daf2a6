/*
 * Reads administrative area rows from the area.db SQLite file, opened at version 1 through the
 * DatabaseHelper base. Both queries bind their integer filters as strings, sort by area_code
 * ascending, and turn each row into an Address through readArea. Each call opens a readable
 * database and closes it together with the cursor before returning, and a query that matches no
 * rows returns null rather than an empty list.
 */
package com.norletor.haowujiayi.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norletor.haowujiayi.core.util.Logger;
import com.norletor.haowujiayi.core.util.db.DatabaseHelper;

import java.util.ArrayList;

public class AreaDbHelper extends DatabaseHelper {
    public AreaDbHelper(Context context) {
        super(context, "area.db", null, 1);
    }

    private Address readArea(Cursor cursor) {
        // Column indexes are looked up by name for every row, so the area table must have columns
        // named area_code, area_name, parent_code and area_level.
        int areaCodeIndex = cursor.getColumnIndex("area_code");
        int areaNameIndex = cursor.getColumnIndex("area_name");
        int parentCodeIndex = cursor.getColumnIndex("parent_code");
        int areaLevelIndex = cursor.getColumnIndex("area_level");
        int areaCode = cursor.getInt(areaCodeIndex);
        // 以下区划代码直接使用城市名
        String areaName;
        // For these four area codes the stored area_name is replaced by a fixed city name; every
        // other code keeps the database value.
        if (areaCode == 110100) {
            areaName = "北京市";
        } else if (areaCode == 120100) {
            areaName = "天津市";
        } else if (areaCode == 310100) {
            areaName = "上海市";
        } else if (areaCode == 500100) {
            areaName = "重庆市";
        } else {
            areaName = cursor.getString(areaNameIndex);
        }
        int parentCode = cursor.getInt(parentCodeIndex);
        int areaLevel = cursor.getInt(areaLevelIndex);
        return new Address(areaCode, areaName, parentCode, areaLevel);
    }
    /**
     * 根据等级获得地址列表
     */
    public ArrayList<Address> getAreasByLevel(int level) {
        ArrayList<Address> addressList;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from area  where area_level= ? order by area_code asc", new String[]{level + ""});
        Logger.logError("1");
        // An empty result closes both handles here and returns null, so callers must check for
        // null before iterating.
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            Logger.logError("2-> null");
            return null;
        }

        addressList = new ArrayList<>();
        cursor.moveToFirst();
        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
            addressList.add(readArea(cursor));
        }
        cursor.close();
        db.close();
        Logger.logError("3->" + addressList.size());
        return addressList;
    }

    /**
     * 根据上级获得地址列表
     */
    public ArrayList<Address> getAreasByParent(int parentCode, int addressLevel) {
        ArrayList<Address> addressList;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from area  where parent_code= ? and area_level = ? order by area_code asc", new String[]{parentCode + "", addressLevel + ""});
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return null;
        }
        addressList = new ArrayList<>();
        cursor.moveToFirst();
        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
            addressList.add(readArea(cursor));
        }
        cursor.close();
        db.close();
        return addressList;
    }

}
