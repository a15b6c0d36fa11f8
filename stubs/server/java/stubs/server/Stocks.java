// Stand-in server part: the fictitious stocks and indices of stubs/server/data/stocks.csv, shared by
// the HTTP stand-in's market routes (and readable by the quote server stand-in).
package stubs.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stocks {
    public static class Stock {
        public String code, name, market, type, industry, concept, region;
        public double preClose, open, high, low, price, volume, amount, totalShares;

        public boolean isIndex() {
            return "index".equals(type);
        }

        /** "600101.SH" */
        public String full() {
            return code + "." + market;
        }

        public double change() {
            return price - preClose;
        }

        public double changeRate() {
            return preClose == 0 ? 0 : (price - preClose) * 100 / preClose;
        }

        public double amplitude() {
            return preClose == 0 ? 0 : (high - low) * 100 / preClose;
        }

        public double turnover() {
            return totalShares == 0 ? 0 : volume * 100 / totalShares;
        }

        public double marketValue() {
            return totalShares * price;
        }
    }

    private static List<Stock> all;

    public static File file() {
        String p = System.getProperty("stubs.stocks");
        if (p != null) return new File(p);
        File f = new File("stubs/server/data/stocks.csv");
        if (!f.exists()) f = new File(System.getProperty("user.dir"), "../stubs/server/data/stocks.csv");
        return f;
    }

    public static synchronized List<Stock> all() {
        if (all == null) {
            List<Stock> list = new ArrayList<>();
            try {
                List<String> lines = Files.readAllLines(file().toPath(), StandardCharsets.UTF_8);
                for (String line : lines.subList(1, lines.size())) {
                    if (line.trim().isEmpty()) continue;
                    String[] c = line.split(",", -1);
                    Stock s = new Stock();
                    s.code = c[0];
                    s.name = c[1];
                    s.market = c[2];
                    s.type = c[3];
                    s.industry = c[4];
                    s.concept = c[5];
                    s.region = c[6];
                    s.preClose = Double.parseDouble(c[7]);
                    s.open = Double.parseDouble(c[8]);
                    s.high = Double.parseDouble(c[9]);
                    s.low = Double.parseDouble(c[10]);
                    s.price = Double.parseDouble(c[11]);
                    s.volume = Double.parseDouble(c[12]);
                    s.amount = Double.parseDouble(c[13]);
                    s.totalShares = Double.parseDouble(c[14]);
                    list.add(s);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + file(), e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    public static List<Stock> stocks() {
        List<Stock> l = new ArrayList<>();
        for (Stock s : all()) if (!s.isIndex()) l.add(s);
        return l;
    }

    /** Finds "600101", "600101.SH", "SH600101", "600101.XSHG" or "sh600101"; an index wins for a bare index code only with its market. */
    public static Stock find(String code) {
        if (code == null) return null;
        String c = code.trim().toUpperCase();
        String market = null;
        int dot = c.indexOf('.');
        if (dot >= 0) {
            market = c.substring(dot + 1);
            c = c.substring(0, dot);
            if (market.startsWith("XSHG") || market.equals("SS")) market = "SH";
            if (market.startsWith("XSHE")) market = "SZ";
        } else if (c.startsWith("SH") || c.startsWith("SZ")) {
            market = c.substring(0, 2);
            c = c.substring(2);
        }
        Stock hit = null;
        for (Stock s : all()) {
            if (!s.code.equals(c)) continue;
            if (market != null && market.equals(s.market)) return s;
            if (hit == null || (market == null && !s.isIndex())) hit = s;
        }
        return hit;
    }

    /** Groups of stocks by "industry", "concept" or "region". */
    public static List<String> groups(String kind) {
        List<String> names = new ArrayList<>();
        for (Stock s : stocks()) {
            String g = group(s, kind);
            if (!g.isEmpty() && !names.contains(g)) names.add(g);
        }
        return names;
    }

    public static String group(Stock s, String kind) {
        return "concept".equals(kind) ? s.concept : "region".equals(kind) ? s.region : s.industry;
    }
}
