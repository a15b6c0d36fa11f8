/*
 * Holds fixed service endpoints and request constants. getQuoteServers reads the quote-server list
 * from a system property, and wrapUrl appends the share suffix to a URL.
 */
package com.evvovik.android.stock.client;

public class NCConfig {

    public static final String BASE_URL = "http://203.0.113.2/";
    public static final String CHAT_URL_API = "https://chat.service.example/api/";
    public static final String H5_BASE_URL = "http://203.0.113.7/";
    public static final String BASE_PLATE_URL = "http://203.0.113.3/";
    public static final String HEADER_CODE = "0";
    public static final String BASE_OPINION_URL = "http://203.0.113.2/";
    public static final String SESSIONID = "?sessionId=";
    public static final String H5_BASE_URL_INFOMATION = "http://203.0.113.7/";
    public static final String BASE_STOCK_URL = "http://203.0.113.2/";
    public static final String BASE_MARKET_URL = "http://203.0.113.1:8246/";
    public static final String BASE_SURVEY_URL = "http://203.0.113.5:8084/diaowen/";
    public static final String BASE_SIMULATE_URL = "http://203.0.113.4:8081/RMS/";

    public static final String CHIP_URL = "http://203.0.113.6:8081/";
    public static final String DEVICE_TYPE = "1";
    public static final String IMAGE_DEVICE_TYPE = "java";
    public static final int PAGE_SIZE = 15;
    public static final String SHARE_TAIL = "&isapp=1";
    /** Setting (system property) naming the quote (TCP) servers: "host:port[,host:port...]". */
    public static final String QUOTE_SERVER_KEY = "quote.server";
    public static final String QUOTE_SERVER_DEFAULT = "127.0.0.1:9100";

    /** The quote servers to try, in order: the quote.server setting, else this machine's default port. */
    public static String[] getQuoteServers() {
        // Entries are split on commas without trimming, so "h1:9100,h2:9100" gives two entries and
        // "h1:9100, h2:9100" leaves a leading space on the second. An unset property gives the
        // single default entry.
        return System.getProperty(QUOTE_SERVER_KEY, QUOTE_SERVER_DEFAULT).split(",");
    }

    /**
     * Only the first "?" counts. "page.html?id=3" becomes "page.html?id=3&isapp=1", and
     * "page.html" becomes "page.html?&isapp=1". A URL that begins with "?" (index 0) is returned
     * unchanged, and a null url throws.
     */
    public static String wrapUrl(String url) {
        if (url.indexOf("?") > 0) {
            url = url + SHARE_TAIL;
        } else if (url.indexOf("?") < 0) {
            url = url + "?" + SHARE_TAIL;
        }
        return url;
    }
}
