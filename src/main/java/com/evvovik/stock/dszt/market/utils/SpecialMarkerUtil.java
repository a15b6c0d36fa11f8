/*
 * Breaks an int marker sum into parts in three ways: decimal digits, set bits matched against the
 * single-bit SPECIAL_MARKER table, or a recursive search for table entries that add up to it.
 */
package com.evvovik.stock.dszt.market.utils;

import java.util.ArrayList;
import java.util.List;

public class SpecialMarkerUtil {

    /**
     * Each public method clears and returns this one static list, so a result is overwritten by
     * the next call and must be copied if kept.
     */
    private static List<Integer> resultArray=new ArrayList<>();

    //特殊标记对应的十进制数，值代表该特殊标记的意义
    public static final int[] SPECIAL_MARKER = { 0x01, 0x02, 0x04, 0x08, 0x10,
            0x20, 0x40, 0x80, 0x100, 0x200, 0x400, 0x800, 0x1000, 0x2000,
            0x4000,0x10000,0x20000,0x40000,0x80000,0x100000,0x200000,0x400000,
            0x800000,0x1000000,0x2000000,0x4000000,0x8000000,0x10000000};


    public static List<Integer> calcYSpecialMarkers(int sumVal)
    {
        resultArray.clear();
        String strSumVal= String.valueOf(sumVal);
        char[] c=new char[strSumVal.length()];
        for(int i=0;i<c.length;i++)
        {
            // Each decimal digit becomes one entry, so 175 gives [1, 7, 5]; a negative value fails
            // to parse at the minus sign.
            resultArray.add(Integer.parseInt(String.valueOf(strSumVal.charAt(i))));
        }
        return resultArray;
    }

    /*提取研报原有特殊标记*/
    public static List<Integer> calcYSpecialMarker(int sumSpecilaMarker)
    {
        resultArray.clear();
        for (int i = 0; i < SPECIAL_MARKER.length; i++) {
            // Tests each table entry in order, so 0x05 yields [1, 4]; bits missing from the table,
            // such as 0x8000, are never reported.
            if ((SPECIAL_MARKER[i] & sumSpecilaMarker) != 0) {
                resultArray.add(SPECIAL_MARKER[i]);
            }
        }
        return resultArray;
    }
    public static List<Integer> calcSpecialMarker(int sumSpecialMaker)
    {
        resultArray.clear();
        // 计算所有特殊标记数量
        for (int i = 0; i < SPECIAL_MARKER.length; ++i)
            calc(i, sumSpecialMaker, resultArray);
        return resultArray;
    }

    /**
     * Depth-first search: appends the entry at index, backs it out if the running total passes
     * max, and leaves it in place when the total equals max; for 5 the list ends as [1, 4].
     */
    private static boolean calc(int index, int max, List<Integer> result) {
        // 若尾节点已大于目标值，则直接跳过
        result.add(SPECIAL_MARKER[index]);

        int res = sumMarker(result);
        if (res == max) return true;
        if (res > max) {
            result.remove(result.size() - 1);
            return false;
        }
        // 组合
        for (int i = index + 1; i < SPECIAL_MARKER.length; ++i)
            if (!calc(i, max, result))
                break;

        result.remove(result.size() - 1);
        return true;
    }

    private static int sumMarker(List<Integer> markers) {
        int sum = 0;
        for (Integer val : markers)
            sum += val;
        return sum;
    }


}
