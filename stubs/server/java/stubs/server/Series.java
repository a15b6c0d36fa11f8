// Stand-in server part: intraday and K-line series computed from a stock's row in stocks.csv
// (a walk seeded by the code that opens at open, touches high and low, and ends at price).
package stubs.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class Series {
    public static class Point {
        public int time;      // hhmm
        public double price, avg, vol, amt;
    }

    public static class Bar {
        public String date;   // yyyyMMdd
        public int time;      // hhmmss, 0 for day bars and longer
        public double open, high, low, close, preClose, vol, amt;
    }

    /** The 240 trading minutes 09:31..11:30, 13:01..15:00 as hhmm. */
    public static int minuteTime(int i) {
        int m = i < 120 ? 9 * 60 + 31 + i : 13 * 60 + 1 + (i - 120);
        return (m / 60) * 100 + m % 60;
    }

    public static List<Point> minutes(Stocks.Stock s) {
        int n = 240;
        Random r = new Random(s.code.hashCode());
        double[] p = new double[n];
        for (int i = 0; i < n; i++) {
            double t = i / (double) (n - 1);
            p[i] = s.open + (s.price - s.open) * t + (r.nextDouble() - 0.5) * (s.high - s.low) * 0.6 * Math.sin(Math.PI * t);
        }
        int hi = 1 + r.nextInt(n - 2), lo = 1 + r.nextInt(n - 2);
        if (lo == hi) lo = hi == 1 ? 2 : hi - 1;
        p[hi] = s.high;
        p[lo] = s.low;
        p[0] = s.open;
        p[n - 1] = s.price;
        double[] w = new double[n];
        double wsum = 0;
        for (int i = 0; i < n; i++) wsum += w[i] = 0.5 + r.nextDouble() + (i < 30 || i > 210 ? 1 : 0);
        List<Point> out = new ArrayList<>();
        double cv = 0, ca = 0;
        for (int i = 0; i < n; i++) {
            Point pt = new Point();
            pt.time = minuteTime(i);
            pt.price = round(Math.min(s.high, Math.max(s.low, p[i])));
            pt.vol = Math.round(s.volume * w[i] / wsum);
            pt.amt = Math.round(pt.vol * pt.price);
            cv += pt.vol;
            ca += pt.amt;
            pt.avg = round(cv == 0 ? pt.price : ca / cv);
            out.add(pt);
        }
        return out;
    }

    /** Daily bars ending today (the data file's day), oldest first. */
    public static List<Bar> days(Stocks.Stock s, int count) {
        Random r = new Random(s.code.hashCode() * 31L);
        List<Bar> rev = new ArrayList<>();
        Bar today = new Bar();
        today.open = s.open;
        today.high = s.high;
        today.low = s.low;
        today.close = s.price;
        today.preClose = s.preClose;
        today.vol = s.volume;
        today.amt = s.amount;
        rev.add(today);
        double close = s.preClose;
        for (int i = 1; i < count; i++) {
            Bar b = new Bar();
            b.close = round(close);
            double chg = (r.nextDouble() - 0.5) * 0.06;
            b.preClose = round(close / (1 + chg));
            b.open = round(b.preClose * (1 + (r.nextDouble() - 0.5) * 0.02));
            b.high = round(Math.max(b.open, b.close) * (1 + r.nextDouble() * 0.015));
            b.low = round(Math.min(b.open, b.close) * (1 - r.nextDouble() * 0.015));
            b.vol = Math.round(s.volume * (0.6 + r.nextDouble() * 0.8));
            b.amt = Math.round(b.vol * (b.high + b.low + b.close) / 3);
            rev.add(b);
            close = b.preClose;
        }
        Calendar c = tradeDay();
        List<Bar> out = new ArrayList<>();
        for (Bar b : rev) {
            b.date = String.format("%1$tY%1$tm%1$td", c);
            do c.add(Calendar.DAY_OF_MONTH, -1);
            while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
            out.add(0, b);
        }
        return out;
    }

    /** Minute bars of today grouped by {@code size} minutes. */
    public static List<Bar> minuteBars(Stocks.Stock s, int size) {
        List<Point> m = minutes(s);
        List<Bar> out = new ArrayList<>();
        String date = String.format("%1$tY%1$tm%1$td", tradeDay());
        double prev = s.preClose;
        for (int i = 0; i < m.size(); i += size) {
            Bar b = new Bar();
            b.date = date;
            b.preClose = prev;
            b.open = i == 0 ? s.open : m.get(i - 1).price;
            b.high = b.low = b.open;
            for (int j = i; j < Math.min(i + size, m.size()); j++) {
                Point p = m.get(j);
                b.high = Math.max(b.high, p.price);
                b.low = Math.min(b.low, p.price);
                b.close = p.price;
                b.vol += p.vol;
                b.amt += p.amt;
                b.time = p.time * 100;
            }
            prev = b.close;
            out.add(b);
        }
        return out;
    }

    /** Day bars merged into groups: by week ("w"), month ("m") or year ("y"). */
    public static List<Bar> merge(List<Bar> days, String by) {
        List<Bar> out = new ArrayList<>();
        Bar cur = null;
        String key = null;
        for (Bar d : days) {
            String k = key(d.date, by);
            if (cur == null || !k.equals(key)) {
                cur = new Bar();
                cur.open = d.open;
                cur.high = d.high;
                cur.low = d.low;
                cur.preClose = d.preClose;
                out.add(cur);
                key = k;
            }
            cur.date = d.date;
            cur.high = Math.max(cur.high, d.high);
            cur.low = Math.min(cur.low, d.low);
            cur.close = d.close;
            cur.vol += d.vol;
            cur.amt += d.amt;
        }
        return out;
    }

    private static String key(String date, String by) {
        if ("y".equals(by)) return date.substring(0, 4);
        if ("m".equals(by)) return date.substring(0, 6);
        Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)) - 1, Integer.parseInt(date.substring(6)));
        return c.get(Calendar.YEAR) + "-" + c.get(Calendar.WEEK_OF_YEAR);
    }

    /** Today, or the last weekday before it. */
    public static Calendar tradeDay() {
        Calendar c = Calendar.getInstance();
        while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            c.add(Calendar.DAY_OF_MONTH, -1);
        return c;
    }

    public static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
